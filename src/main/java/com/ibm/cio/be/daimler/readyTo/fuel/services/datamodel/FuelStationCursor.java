/*
 * Writes FuelStation entities into the ObjectBox store within a transaction. put first saves any
 * unsaved targets of the entity's three to-one relations, each through its own cursor. It then
 * passes the scalar values and the relation target ids to one native collect call. Finally it
 * writes the returned id back into the entity and attaches the store to it. The property ids are
 * read once from FuelStation_, and FuelStation_ exposes the Factory so the store can open this
 * cursor for each transaction.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.internal.CursorFactory;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;


/**
 * Cursor for "FuelStation".
 */
public final class FuelStationCursor extends Cursor<FuelStation> {
    /**
     * The id comes from FuelStation_'s getter, which returns getObId, so getId and put both use
     * the same obId field.
     */
    private static final FuelStation_.FuelStationIdGetter ID_GETTER = FuelStation_.__ID_GETTER;

    private static final int __ID_compareDistance = FuelStation_.compareDistance.id;
    private static final int __ID_type = FuelStation_.type.id;
    private static final int __ID_propertiesId = FuelStation_.propertiesId.id;
    private static final int __ID_availableFuelStationsResponseToOneId = FuelStation_.availableFuelStationsResponseToOneId.id;
    private static final int __ID_geometryFuelId = FuelStation_.geometryFuelId.id;

    public FuelStationCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, FuelStation_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FuelStation entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(FuelStation entity) {
        // Relation targets are written before this entity because their ids are what get stored in
        // the id columns below. Each temporary target cursor is closed in finally, so it is
        // released even when the put of the target throws.
        ToOne<Properties> properties = entity.getProperties();
        if (properties != null && properties.internalRequiresPutTarget()) {
            Cursor<Properties> targetCursor = getRelationTargetCursor(Properties.class);
            try {
                properties.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<AvailableFuelStationsResponse> availableFuelStationsResponseToOne = entity.getAvailableFuelStationsResponseToOne();
        if (availableFuelStationsResponseToOne != null && availableFuelStationsResponseToOne.internalRequiresPutTarget()) {
            Cursor<AvailableFuelStationsResponse> targetCursor = getRelationTargetCursor(AvailableFuelStationsResponse.class);
            try {
                availableFuelStationsResponseToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Location> geometryFuel = entity.getGeometryFuel();
        if (geometryFuel != null && geometryFuel.internalRequiresPutTarget()) {
            Cursor<Location> targetCursor = getRelationTargetCursor(Location.class);
            try {
                geometryFuel.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String type = entity.getType();
        // A zero property id leaves that slot unwritten, so a null type is stored as absent rather
        // than as a value. compareDistance gets the same treatment two lines below.
        int __id2 = type != null ? __ID_type : 0;
        Double compareDistance = entity.getCompareDistance();
        int __id1 = compareDistance != null ? __ID_compareDistance : 0;

        // Writes the entity in one native call. An obId of 0 gets a new id assigned, while a
        // non-zero obId overwrites that row. The returned id is stored back so that later puts
        // update the same row.
        long id = collect313311(cursor, entity.getObId(),
                3,
                __id2, type, 0, null, 0, null, 0, null,
                __ID_propertiesId, entity.getProperties().getTargetId(), __ID_availableFuelStationsResponseToOneId, entity.getAvailableFuelStationsResponseToOne().getTargetId(), __ID_geometryFuelId, entity.getGeometryFuel().getTargetId(),
                0, 0, 0, 0,
                0, 0, 0, 0.0f,
                __id1,__id1 != 0 ? compareDistance : 0);
        entity.setObId(id);

        // Attaching the store lets the entity's ToOne relations load their targets after the put.
        attachEntity(entity);
        return id;
    }

    private void attachEntity(FuelStation entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Builds one cursor per transaction; FuelStation_ hands this out through getCursorFactory.
     */
    static final class Factory implements CursorFactory<FuelStation> {
        @Override
        public Cursor<FuelStation> createCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
            return new FuelStationCursor(tx, rawCursor, boxStore);
        }
    }
}
