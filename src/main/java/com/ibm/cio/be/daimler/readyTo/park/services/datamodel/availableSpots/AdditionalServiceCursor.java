/*
 * ObjectBox cursor that writes AdditionalService rows. put first stores the related Pin through
 * that entity's cursor when the to-one link asks for it. It then sends the value and the pin's
 * target id in one native collect call, copies the returned id into obId and attaches the entity
 * to the store. The Factory is what AdditionalService_ hands out to create this cursor.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

public final class AdditionalServiceCursor extends Cursor<AdditionalService> {
    private static final AdditionalService_.AdditionalServiceIdGetter ID_GETTER = AdditionalService_.__ID_GETTER;

    /**
     * Property ids cached from AdditionalService_ for the collect call.
     */
    private static final int __ID_value = AdditionalService_.value.id;
    private static final int __ID_pinId = AdditionalService_.pinId.id;

    public AdditionalServiceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdditionalService_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AdditionalService entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return value - new key
     */
    @Override
    public final long put(AdditionalService entity) {
        {
            ToOne<Pin> pin = entity.getPin();
            // The related Pin is put first so it has an id before getTargetId is read below; the
            // finally closes the target cursor even if that put throws.
            if (pin != null && pin.internalRequiresPutTarget()) {
                Cursor<Pin> targetCursor = getRelationTargetCursor(Pin.class);
                try {
                    pin.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }

        String value = entity.getValue();
        // An id of 0 tells collect to skip the field, but getValue turns null into "", so the
        // value is always sent.
        int __id2 = value != null ? __ID_value : 0;

        // An obId of 0 means a new row and gets a fresh id back; a nonzero obId writes to that
        // row.
        long __assignedId = collect313311(cursor, entity.getObId(),
                3, __id2, value, 0, null, 0, null, 0, null,
                __ID_pinId, entity.getPin().getTargetId(),
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Written back so that a later put of the same object reuses this id.
        entity.setObId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(AdditionalService entity) {
        // Gives the entity its store reference after the put.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<AdditionalService> {
        @Override
        public final Cursor<AdditionalService> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new AdditionalServiceCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
