/*
 * Writes Url objects into ObjectBox. put first stores an unsaved Pin, then sends url, type, the
 * Pin id and bookable in one native collect call. The returned id is set on the entity and the
 * store is attached to it. Property ids are copied from Url_ once.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

public final class UrlCursor extends Cursor<Url> {
    private final static Url_.UrlIdGetter ID_GETTER = Url_.__ID_GETTER;

    private final static int __ID_url = Url_.url.id;
    private final static int __ID_type = Url_.type.id;
    private final static int __ID_bookable = Url_.bookable.id;
    private final static int __ID_pinId = Url_.pinId.id;

    static final class Factory implements CursorFactory<Url> {
        @Override
        public final Cursor<Url> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UrlCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public UrlCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Url_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Url entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Url entity) {
        ToOne<Pin> pin = entity.getPin();
        // Putting a Pin that has no id yet, through a Pin cursor closed in all cases, is what
        // gives getTargetId() below a real id.
        if (pin != null && pin.internalRequiresPutTarget()) {
            Cursor<Pin> targetCursor = getRelationTargetCursor(Pin.class);
            try {
                pin.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String url = entity.getUrl();
        int __id1 = url != null ? __ID_url : 0;
        String type = entity.getType();
        int __id2 = type != null ? __ID_type : 0;
        Boolean bookable = entity.getBookable();
        // The getters never return null, so all three ids are non-zero and every field is written.
        int __id3 = bookable != null ? __ID_bookable : 0;

        // url and type use the first two string slots; pinId and then bookable, as 1 or 0, fill
        // the first two long slots; all other slots get zero ids.
        long __assignedId = collect313311(cursor, entity.getObId(), 3, __id1, url, __id2, type, 0, null, 0, null, __ID_pinId, entity.getPin().getTargetId(), __id3, __id3 != 0 ? bookable ? 1 : 0 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // An obId of 0 gets a fresh id from the store; keeping it lets a repeat put update the
        // same record.
        entity.setObId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(Url entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
