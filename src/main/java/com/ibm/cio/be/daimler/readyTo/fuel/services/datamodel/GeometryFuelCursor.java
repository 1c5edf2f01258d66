/*
 * Writes GeometryFuel entities for ObjectBox. put saves an unsaved Location target first, then
 * stores the type and the target's id in one native call. It writes the returned id back into obId
 * and attaches the store to the entity. GeometryFuel_ supplies the property ids and exposes the
 * Factory.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.internal.CursorFactory;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;


/**
 * Cursor for "GeometryFuel".
 */
public final class GeometryFuelCursor extends Cursor<GeometryFuel> {
    private static final GeometryFuel_.GeometryFuelIdGetter ID_GETTER = GeometryFuel_.__ID_GETTER;

    private static final int __ID_type = GeometryFuel_.type.id;
    private static final int __ID_coordinatesId = GeometryFuel_.coordinatesId.id;

    public GeometryFuelCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, GeometryFuel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GeometryFuel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(GeometryFuel entity) {
        // The Location is written first so that getTargetId below returns its assigned id instead
        // of 0.
        ToOne<Location> coordinates = entity.getCoordinates();
        if (coordinates != null && coordinates.internalRequiresPutTarget()) {
            Cursor<Location> targetCursor = getRelationTargetCursor(Location.class);
            try {
                coordinates.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String type = entity.getType();
        // GeometryFuel.getType never returns null, so __id1 is always __ID_type and an unset type
        // is stored as an empty string.
        int __id1 = type != null ? __ID_type : 0;

        // Only the type string and coordinatesId are filled in; every other slot passes a zero id
        // and is left unwritten. An entity whose obId is 0 receives a fresh id.
        long id = collect313311(cursor, entity.getObId(),
                3,
                __id1, type, 0, null, 0, null, 0, null,
                __ID_coordinatesId, entity.getCoordinates().getTargetId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0);
        entity.setObId(id);

        // Giving the entity the store lets its coordinates relation load the Location later.
        attachEntity(entity);
        return id;
    }

    private void attachEntity(GeometryFuel entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<GeometryFuel> {
        @Override
        public Cursor<GeometryFuel> createCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
            return new GeometryFuelCursor(tx, rawCursor, boxStore);
        }
    }
}
