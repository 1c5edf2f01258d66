/*
 * Writes SingleStringToRestriction objects into ObjectBox. put first stores a Pin that has no id
 * yet, then passes the string and the Pin id to one native collect call. It sets the returned id
 * on the entity and attaches the store. Property ids come from SingleStringToRestriction_ once, at
 * class load.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

public final class SingleStringToRestrictionCursor extends Cursor<SingleStringToRestriction> {
    private final static SingleStringToRestriction_.SingleStringToRestrictionIdGetter ID_GETTER = SingleStringToRestriction_.__ID_GETTER;

    private final static int __ID_value = SingleStringToRestriction_.value.id;
    private final static int __ID_pinId = SingleStringToRestriction_.pinId.id;

    static final class Factory implements CursorFactory<SingleStringToRestriction> {
        @Override
        public final Cursor<SingleStringToRestriction> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SingleStringToRestrictionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public SingleStringToRestrictionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SingleStringToRestriction_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SingleStringToRestriction entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SingleStringToRestriction entity) {
        ToOne<Pin> pin = entity.getPin();
        // The Pin must be stored before its id is read for pinId below, so an unsaved Pin is put
        // through its own cursor, which is closed even if that put throws.
        if (pin != null && pin.internalRequiresPutTarget()) {
            Cursor<Pin> targetCursor = getRelationTargetCursor(Pin.class);
            try {
                pin.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String value = entity.getValue();
        // A zero id would skip the slot, but getValue never returns null, so __ID_value, which is
        // 2, is always used and a null value is saved as an empty string.
        int __id1 = value != null ? __ID_value : 0;

        long __assignedId1 = collect313311(cursor, entity.getObId(), 3, __id1, value, 0, null, 0, null, 0, null, __ID_pinId, entity.getPin().getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // With obId 0 the store hands out a new id; keeping it on the entity makes the next put an
        // update.
        entity.setObId(__assignedId1);

        attachEntity(entity);
        return __assignedId1;
    }

    private void attachEntity(SingleStringToRestriction entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
