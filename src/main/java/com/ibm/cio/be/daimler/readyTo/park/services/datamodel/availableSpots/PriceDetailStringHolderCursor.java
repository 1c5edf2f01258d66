/*
 * Writes PriceDetailStringHolder objects to ObjectBox within a transaction. put first stores the
 * linked DetailedPrice if its ToOne needs storing, then sends the priceDetailString text and the
 * price target id in one native collect call. It then copies the returned id into obId and
 * attaches the store to the object. Property ids are read once from PriceDetailStringHolder_,
 * whose cursor factory is the nested Factory that builds one cursor per transaction.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for entity {@link PriceDetailStringHolder}.
 */
public final class PriceDetailStringHolderCursor extends Cursor<PriceDetailStringHolder> {
    private static final PriceDetailStringHolder_.PriceDetailStringHolderIdGetter ID_GETTER =
            PriceDetailStringHolder_.__ID_GETTER;

    private static final int __ID_priceDetailString = PriceDetailStringHolder_.priceDetailString.id;
    private static final int __ID_priceId = PriceDetailStringHolder_.priceId.id;

    public PriceDetailStringHolderCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PriceDetailStringHolder_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PriceDetailStringHolder entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PriceDetailStringHolder entity) {
        ToOne<DetailedPrice> price = entity.getPrice();
        // The target is written first so that getTargetId below reads an assigned id; the target
        // cursor is closed in finally even if that write throws.
        if (price != null && price.internalRequiresPutTarget()) {
            Cursor<DetailedPrice> target = getRelationTargetCursor(DetailedPrice.class);
            try {
                price.internalPutTarget(target);
            } finally {
                target.close();
            }
        }

        String priceDetailString = entity.getPriceDetailString();
        // A property id of 0 marks an unused slot, so a null string is left out of the write
        // instead of being stored.
        int __id3 = priceDetailString != null ? __ID_priceDetailString : 0;

        long __assignedId = collect313311(cursor, entity.obId, 3, __id3, priceDetailString, 0,
                null, 0, null, 0, null, __ID_priceId, entity.getPrice().getTargetId(), 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.obId = __assignedId;

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(PriceDetailStringHolder entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<PriceDetailStringHolder> {
        @Override
        public final Cursor<PriceDetailStringHolder> createCursor(Transaction tx, long cursor,
                                                                  BoxStore boxStore) {
            return new PriceDetailStringHolderCursor(tx, cursor, boxStore);
        }
    }
}
