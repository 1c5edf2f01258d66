/*
 * Writes PriceFuel objects to ObjectBox in one native collect call that carries the currency
 * string and the value, then stores the returned id back in obId. Property ids and the id getter
 * come from PriceFuel_, whose factory creates these cursors.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;


public final class PriceFuelCursor extends Cursor<PriceFuel> {
    private final static PriceFuel_.PriceFuelIdGetter ID_GETTER = PriceFuel_.__ID_GETTER;

    private final static int __ID_currency = PriceFuel_.currency.id;
    private final static int __ID_value = PriceFuel_.value.id;


    public PriceFuelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PriceFuel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PriceFuel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * /
     * * Puts the given PriceFuel in the database.
     * /
     */
    @Override
    public final long put(PriceFuel entity) {
        String currency = entity.getCurrency();
        // getCurrency turns null into an empty string, so this id is always set and the currency
        // slot is always written.
        int __id_currency = currency != null ? __ID_currency : 0;
        Long value = entity.getValue();
        int __id_value = value != null ? __ID_value : 0;
        // getValue returns a primitive that is boxed here, so value is never null and __id_value
        // is always set. An unset price is written as -1; a value of 159 is unboxed and written as
        // 159. Flag 3 makes this one call both start and complete the put.
        long id= collect313311(cursor, entity.getObId(), 3,
                __id_currency, currency,
                0, null,
                0, null,
                0, null,

                __id_value, __id_value == 0 ? 0 : value,
                0, 0,
                0, 0,

                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);

        entity.setObId(id);
        return id;
    }

    static final class Factory implements CursorFactory<PriceFuel> {
        @Override
        public Cursor<PriceFuel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PriceFuelCursor(tx, cursor, boxStore);
        }
    }
}
