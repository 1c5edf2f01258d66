/*
 * Writes DetailedPrice objects into an ObjectBox store. A put stores unsaved Real and Price
 * targets first so that their keys exist. It then writes hours, currency, both relation keys and
 * the amount in one collect call and copies the returned key into obId. Last, it attaches the
 * store and only then applies pending changes to the price_details list, which needs the owner's
 * key.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity {@link DetailedPrice}.
 */
public final class DetailedPriceCursor extends Cursor<DetailedPrice> {
    private final static DetailedPrice_.DetailedPriceIdGetter ID_GETTER = DetailedPrice_.__ID_GETTER;

    private final static int __ID_hours = DetailedPrice_.hours.id;
    private final static int __ID_currency = DetailedPrice_.currency.id;
    private final static int __ID_calculatedAmount = DetailedPrice_.calculatedAmount.id;
    private final static int __ID_realId = DetailedPrice_.realId.id;
    private final static int __ID_priceId = DetailedPrice_.priceId.id;


    public DetailedPriceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DetailedPrice_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DetailedPrice entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DetailedPrice entity) {
        ToOne<Real> real = entity.getReal();
        if (real != null && real.internalRequiresPutTarget()) {
            Cursor<Real> targetCursor = getRelationTargetCursor(Real.class);
            try {
                real.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Price> price = entity.getPrice();
        if (price != null && price.internalRequiresPutTarget()) {
            Cursor<Price> targetCursor = getRelationTargetCursor(Price.class);
            try {
                price.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // These getters never return null: hours and currency fall back to an empty string, and
        // the amount falls back to -1 boxed as a Double. So all three ids stay set, and an unset
        // amount is stored as -1.
        String hours = entity.getHours();
        int __id1 = hours != null ? __ID_hours : 0;
        String currency = entity.getCurrency();
        int __id2 = currency != null ? __ID_currency : 0;
        Double calculatedAmount = entity.getCalculatedAmount();
        int __id3 = calculatedAmount != null ? __ID_calculatedAmount : 0;

        // Flag 3 opens and completes the put in one call. The slots hold three strings, one byte
        // array, three longs, three ints, one float and one double, with the amount in the last
        // slot.
        long obId = collect313311(cursor, entity.obId,
                3,
                __id1, hours,
                __id2, currency,
                0, null,
                0, null,
                __ID_realId, entity.getReal().getTargetId(),
                __ID_priceId, entity.getPrice().getTargetId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                __id3, __id3 != 0 ? calculatedAmount.doubleValue() : 0);

        entity.obId = obId;

        // The key is known from here on, which the to-many step below needs, because each
        // PriceDetailStringHolder links back to this object through its priceId property.
        attachEntity(entity);

        // apply to-many relations
        checkApplyToManyToDb(entity.getPrice_details(), PriceDetailStringHolder.class);
        return obId;
    }

    private void attachEntity(DetailedPrice entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DetailedPrice> {
        @Override
        public final Cursor<DetailedPrice> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DetailedPriceCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
