/*
 * Writes FuelPrice entities into an ObjectBox store. A put first saves any related PriceFuel or
 * Properties object that still needs storing. It then writes the row with the two string columns
 * and both relation target ids, copies the returned id into the entity and attaches the store to
 * it. The column ids are read once from FuelPrice_.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for "FuelPrice" entity.
 */
public final class FuelPriceCursor extends Cursor<FuelPrice> {
    private static final FuelPrice_.FuelPriceIdGetter ID_GETTER = FuelPrice_.__ID_GETTER;

    /**
     * Property ids taken from the descriptors in FuelPrice_; collect313311 identifies each value
     * it writes by one of these ids.
     */
    private final static int __ID_fuelType = FuelPrice_.fuelType.id;
    private final static int __ID_unit = FuelPrice_.unit.id;
    private final static int __ID_priceFuelId = FuelPrice_.priceFuelId.id;
    private final static int __ID_propertiesId = FuelPrice_.propertiesId.id;


    public FuelPriceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FuelPrice_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FuelPrice entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(FuelPrice entity) {
        // Targets are put before the row so that getTargetId below returns their ids. Each target
        // cursor is closed in finally, even when the put fails.
        ToOne<PriceFuel> priceFuel = entity.getPriceFuel();
        if (priceFuel != null && priceFuel.internalRequiresPutTarget()) {
            Cursor<PriceFuel> targetCursor = getRelationTargetCursor(PriceFuel.class);
            try {
                priceFuel.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Properties> properties = entity.getProperties();
        if (properties != null && properties.internalRequiresPutTarget()) {
            Cursor<Properties> targetCursor = getRelationTargetCursor(Properties.class);
            try {
                properties.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // getFuelType and getUnit never return null, so both ids are always passed and an unset
        // value is stored as an empty string; an id of 0 marks an unused slot in the call.
        String fuelType = entity.getFuelType();
        int __id = fuelType != null ? __ID_fuelType : 0;
        String unit = entity.getUnit();
        int __id2 = unit != null ? __ID_unit : 0;

        long id = collect313311(cursor, entity.getObId(), 3,
                __id, fuelType, __id2, unit, 0, null, 0, null,
                __ID_priceFuelId, entity.getPriceFuel().getTargetId(), __ID_propertiesId, entity.getProperties().getTargetId(), 0, 0L, 0, 0,
                0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // The id that the store assigns is written back so later puts and relation links use this
        // row's id.
        entity.setObId(id);

        attachEntity(entity);
        return id;
    }

    private void attachEntity(FuelPrice entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<FuelPrice> {
        @Override
        public Cursor<FuelPrice> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FuelPriceCursor(tx, cursor, boxStore);
        }
    }
}
