/*
 * Writes LocationToPinModel entities through an ObjectBox cursor: put reads lat and lng from the
 * reconciling getters, hands them with their property ids and the entity's current obId to the
 * collect call, writes the returned id back, attaches the store and then applies the coordinates
 * relation. The nested Factory lets the store create this cursor for a transaction.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.internal;

import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.SingleDoubleToLocationArray;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class LocationToPinModelCursor extends Cursor<LocationToPinModel> {
    private static final int __ID_lat = LocationToPinModel_.lat.id;
    private static final int __ID_lng = LocationToPinModel_.lng.id;

    private final static LocationToPinModel_.LocationToPinModelIdGetter ID_GETTER = LocationToPinModel_.__ID_GETTER;

    public LocationToPinModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocationToPinModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LocationToPinModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(LocationToPinModel entity) {
        Double lat = entity.getLat();
        // A null value is paired with property id 0, which makes the collect call skip that slot.
        int __id3 = lat != null ? __ID_lat : 0;
        Double lng = entity.getLng();
        int __id4 = lng != null ? __ID_lng : 0;

        long __assignedId = collect002033(cursor, entity.getObId(), 3, 0, 0L, 0, 0L, 0, 0.0F, 0, 0.0F, 0, 0.0F, __id3, __id3 != 0 ? lat : 0, __id4, __id4 != 0 ? lng : 0, 0, 0.0);
        // Writing the id back first lets a new entity, whose obId is 0, carry its assigned id into
        // the relation step below.
        entity.setObId(__assignedId);

        attachEntity(entity);
        checkApplyToManyToDb(entity.getCoordinates(), SingleDoubleToLocationArray.class);
        return __assignedId;
    }

    private void attachEntity(LocationToPinModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<LocationToPinModel> {
        @Override
        public final Cursor<LocationToPinModel> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new LocationToPinModelCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
