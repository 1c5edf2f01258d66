/*
 * Writes PricesPerOpeningHours objects to ObjectBox in a fixed order. Any PriceForShortInformation
 * or Price target that needs storing goes first. One collect call then stores hours,
 * calculatedPrice and both target ids, the assigned id is copied back, the store is attached, and
 * the priceDetails to-many is applied. The nested Factory builds one cursor per transaction for
 * PricesPerOpeningHours_, from which the property ids are read once.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for entity {@link PricesPerOpeningHours}.
 */
public final class PricesPerOpeningHoursCursor extends Cursor<PricesPerOpeningHours> {
    private static final PricesPerOpeningHours_.PricesPerOpeningHoursIdGetter ID_GETTER =
            PricesPerOpeningHours_.__ID_GETTER;

    private static final int __ID_hours = PricesPerOpeningHours_.hours.id;
    private static final int __ID_calculatedPrice = PricesPerOpeningHours_.calculatedPrice.id;
    private static final int __ID_priceForShortInformationId = PricesPerOpeningHours_.priceForShortInformationId.id;
    private static final int __ID_priceId = PricesPerOpeningHours_.priceId.id;

    public PricesPerOpeningHoursCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PricesPerOpeningHours_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PricesPerOpeningHours entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PricesPerOpeningHours entity) {
        ToOne<PriceForShortInformation> priceForShortInformation = entity.getPriceForShortInformation();
        // Each target is written before collect so that getTargetId reads an assigned id; the
        // target cursor is closed in finally even if the write throws.
        if (priceForShortInformation != null && priceForShortInformation.internalRequiresPutTarget()) {
            Cursor<PriceForShortInformation> target = getRelationTargetCursor(PriceForShortInformation.class);
            try {
                priceForShortInformation.internalPutTarget(target);
            } finally {
                target.close();
            }
        }

        ToOne<Price> price = entity.getPrice();
        if (price != null && price.internalRequiresPutTarget()) {
            Cursor<Price> target = getRelationTargetCursor(Price.class);
            try {
                price.internalPutTarget(target);
            } finally {
                target.close();
            }
        }

        String hours = entity.getHours();
        int __id1 = hours != null ? __ID_hours : 0;
        Integer calculatedPrice = entity.getCalculatedPrice();
        // getCalculatedPrice turns null into -1, so this id is always set and a missing price is
        // stored as -1.
        int __id11 = calculatedPrice != null ? __ID_calculatedPrice : 0;
        // The int is widened to long because the slot takes a long; for example, 250 is passed as
        // 250L.
        long __id13 = __id11 != 0 ? calculatedPrice.intValue() : 0L;

        // Target ids for the two ToOne links go in the slots named by
        // __ID_priceForShortInformationId and __ID_priceId; unused slots carry id 0.
        long __assignedId = collect313311(cursor, entity.getObId(), 3, __id1, hours, 0, null, 0, null,
                0, null, __ID_priceForShortInformationId,
                entity.getPriceForShortInformation().getTargetId(), __ID_priceId,
                entity.getPrice().getTargetId(), __id11, __id13, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setObId(__assignedId);

        attachEntity(entity);
        // TO MANY relation: "priceDetails"
        checkApplyToManyToDb(entity.getPriceDetails(), SingleStringToOpeningHour.class);
        return __assignedId;
    }

    private void attachEntity(PricesPerOpeningHours entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<PricesPerOpeningHours> {
        @Override
        public final Cursor<PricesPerOpeningHours> createCursor(Transaction tx, long cursor,
                                                                BoxStore boxStore) {
            return new PricesPerOpeningHoursCursor(tx, cursor, boxStore);
        }
    }
}
