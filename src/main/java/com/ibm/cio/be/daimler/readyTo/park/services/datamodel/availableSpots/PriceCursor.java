/*
 * Stores Price entities in ObjectBox. put first saves any new PriceForShortInformation and Pin
 * targets, then writes the scalar properties and both target ids in a single call, records the
 * assigned id, binds the entity to the store and applies its pricesPerOpeningHours ToMany.
 * Property ids come from Price_, and Factory is how ObjectBox creates this cursor for a
 * transaction.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link Price}. Used for object operations in transactions.
 */
public final class PriceCursor extends Cursor<Price> {
    /**
     * Reads obId; an id of 0 marks a Price not yet stored.
     */
    private final static Price_.PriceIdGetter ID_GETTER = Price_.__ID_GETTER;

    private final static int __ID_currency = Price_.currency.id;
    private final static int __ID_freeouthours = Price_.freeouthours.id;
    private final static int __ID_calculatedPrice = Price_.calculatedPrice.id;
    /**
     * Each relation's target id is stored as its own property next to the scalars.
     */
    private final static int __ID_priceForShortInformationId = Price_.priceForShortInformationId.id;
    private final static int __ID_pinId = Price_.pinId.id;

    public PriceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Price_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Price entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into the database and also puts new, not yet stored targets of its ToOne relations.
     */
    @Override
    public final long put(Price entity) {
        // Targets are stored before the Price so getTargetId in the write below has their assigned
        // ids; otherwise a new target would have no id to store yet.
        ToOne<PriceForShortInformation> relationToOne = entity.getPriceForShortInformation();
        if (relationToOne != null && relationToOne.internalRequiresPutTarget()) {
            Cursor<PriceForShortInformation> targetCursor = getRelationTargetCursor(PriceForShortInformation.class);
            try {
                relationToOne.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the target cursor is released even when the target put
                // throws.
                targetCursor.close();
            }
        }

        ToOne<Pin> pinToOne = entity.getPin();
        if (pinToOne != null && pinToOne.internalRequiresPutTarget()) {
            Cursor<Pin> targetCursor = getRelationTargetCursor(Pin.class);
            try {
                pinToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String currency = entity.getCurrency();
        int __id_currency = currency != null ? __ID_currency : 0;

        // getFreeouthours maps null to false and getCalculatedPrice maps null to -1, so both
        // values are present and stored; freeouthours is written as 1 or 0.
        Boolean freeouthours = entity.getFreeouthours();
        int __id_freeouthours = freeouthours != null ? __ID_freeouthours : 0;
        Double calculatedPrice = entity.getCalculatedPrice();
        int __id_calculatedPrice = calculatedPrice != null ? __ID_calculatedPrice : 0;

        // Single put carrying all properties (first and completing)
        long __assignedId = collect313311(cursor, entity.getObId(), 3,
                __id_currency, currency, 0, null, 0, null, 0, null,
                __ID_priceForShortInformationId, entity.getPriceForShortInformation().getTargetId(),
                __ID_pinId, entity.getPin().getTargetId(),
                __id_freeouthours, __id_freeouthours != 0 ? (freeouthours ? 1 : 0) : 0,
                0, 0, 0, 0, 0, 0, 0, 0, __id_calculatedPrice, __id_calculatedPrice != 0 ? calculatedPrice : 0);
        // Written back before the ToMany is applied, since that relation needs the owner's id.
        entity.setObId(__assignedId);

        // Binds the entity to boxStoreForEntities so its relations resolve against this store.
        attachEntity(entity);

        // Apply standalone ToMany
        checkApplyToManyToDb(entity.getPricesPerOpeningHours(), PricesPerOpeningHours.class);

        return __assignedId;
    }

    private void attachEntity(Price entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * A single instance serves as Price_'s cursor factory, making a new cursor for each
     * transaction that asks for one.
     */
    static final class Factory implements CursorFactory<Price> {
        @Override
        public Cursor<Price> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PriceCursor(tx, cursor, boxStore);
        }
    }
}
