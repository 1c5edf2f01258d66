/*
 * Writes PriceForShortInformation objects to ObjectBox in one native collect call carrying amount
 * and duration, then stores the returned id on the object. The entity has no relations, so no
 * target is written and no store is attached. The nested Factory builds one cursor per transaction
 * for PriceForShortInformation_.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for entity {@link PriceForShortInformation}.
 */
public final class PriceForShortInformationCursor extends Cursor<PriceForShortInformation> {
    private static final PriceForShortInformation_.PriceForShortInformationIdGetter ID_GETTER =
            PriceForShortInformation_.__ID_GETTER;
    private static final int __ID_amount = PriceForShortInformation_.amount.id;
    private static final int __ID_duration = PriceForShortInformation_.duration.id;

    public PriceForShortInformationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PriceForShortInformation_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PriceForShortInformation entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PriceForShortInformation entity) {
        String amount = entity.getAmount();
        // getAmount and getDuration return "" for null, so both ids are always set and a missing
        // value is stored as an empty string.
        int __id1 = amount != null ? __ID_amount : 0;
        String duration = entity.getDuration();
        int __id2 = duration != null ? __ID_duration : 0;

        // Each property travels as an id and value pair; slots with id 0 are unused.
        long __assignedId = collect313311(cursor, entity.getObId(), 3, __id1, amount, __id2, duration,
                0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setObId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<PriceForShortInformation> {
        @Override
        public final Cursor<PriceForShortInformation> createCursor(Transaction tx, long cursor,
                                                                   BoxStore boxStore) {
            return new PriceForShortInformationCursor(tx, cursor, boxStore);
        }
    }
}
