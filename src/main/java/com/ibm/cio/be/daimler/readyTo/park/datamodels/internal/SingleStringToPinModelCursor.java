/*
 * Writes SingleStringToPinModel entities into an ObjectBox store inside a transaction. put first
 * saves a PinModel target that still needs storing, using that entity's own cursor, then passes
 * the value and the pin's target id to the native collect call. It writes the returned id back
 * into the entity and attaches the store. The nested Factory is what SingleStringToPinModel_
 * exposes as its cursor factory.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

public final class SingleStringToPinModelCursor extends Cursor<SingleStringToPinModel> {
    private static final SingleStringToPinModel_.SingleStringToPinModelIdGetter ID_GETTER = SingleStringToPinModel_.__ID_GETTER;

    /**
     * Property ids are cached once from the descriptor class; they label which argument slots in
     * the collect call carry data.
     */
    private final static int __ID_value = SingleStringToPinModel_.value.id;
    private final static int __ID_pinId = SingleStringToPinModel_.pinId.id;

    public SingleStringToPinModelCursor(Transaction tx, long cursor,
                                        BoxStore boxStoreForEntities) {
        super(tx, cursor, SingleStringToPinModel_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(SingleStringToPinModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return ID of the put entity (might be a new ID)
     */
    @Override
    public final long put(SingleStringToPinModel entity) {
        ToOne<PinModel> pin = entity.getPin();
        // Only a target that still needs saving is put here, so the relation has a target id to
        // record further down.
        if (pin != null && pin.internalRequiresPutTarget()) {
            Cursor<PinModel> targetCursor = getRelationTargetCursor(PinModel.class);
            try {
                pin.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally, so the target cursor is released even when the target put
                // throws.
                targetCursor.close();
            }
        }

        String value = entity.getValue();
        // A property id of 0 marks a slot as empty. getValue never returns null, so this picks
        // __ID_value, and a null field is written as an empty string.
        int __id1 = value != null ? __ID_value : 0;

        // Arguments come in pairs of property id and value, and each pair whose id is 0 is an
        // unused slot. The pin's target id fills the first long slot under __ID_pinId.
        long id = collect313311(this.cursor, entity.getObId(), 3,
                __id1, value, 0, null, 0, null, 0, null,
                __ID_pinId, entity.getPin().getTargetId(), 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Writing the id back makes a later put of the same object update this record instead of
        // adding another.
        entity.setObId(id);

        attachEntity(entity);
        return id;
    }

    private void attachEntity(SingleStringToPinModel
                                      entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<SingleStringToPinModel> {
        @Override
        public final Cursor<SingleStringToPinModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SingleStringToPinModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
