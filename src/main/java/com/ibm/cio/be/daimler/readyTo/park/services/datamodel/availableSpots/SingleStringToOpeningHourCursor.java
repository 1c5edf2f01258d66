/*
 * Writes SingleStringToOpeningHour objects into ObjectBox inside a transaction. put first stores a
 * relation target that has no id yet, then sends the string and the target's id in one native
 * collect call. It copies the id the store returns back onto the entity and attaches the store to
 * it. Property ids are read once from SingleStringToOpeningHour_ into static fields.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

public final class SingleStringToOpeningHourCursor extends Cursor<SingleStringToOpeningHour> {
    private final static SingleStringToOpeningHour_.SingleStringToOpeningHourIdGetter ID_GETTER = SingleStringToOpeningHour_.__ID_GETTER;

    private final static int __ID_value = SingleStringToOpeningHour_.value.id;
    private final static int __ID_pricesPerOpeningHourId = SingleStringToOpeningHour_.pricesPerOpeningHourId.id;

    static final class Factory implements CursorFactory<SingleStringToOpeningHour> {
        @Override
        public final Cursor<SingleStringToOpeningHour> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SingleStringToOpeningHourCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public SingleStringToOpeningHourCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SingleStringToOpeningHour_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SingleStringToOpeningHour entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SingleStringToOpeningHour entity) {
        ToOne<PricesPerOpeningHours> pricesPerOpeningHour = entity.getPricesPerOpeningHour();
        // A target not yet stored has no id, so it is put first through a PricesPerOpeningHours
        // cursor, closed even on failure, to give the foreign key below a real value.
        if (pricesPerOpeningHour != null && pricesPerOpeningHour.internalRequiresPutTarget()) {
            Cursor<PricesPerOpeningHours> targetCursor = getRelationTargetCursor(PricesPerOpeningHours.class);
            try {
                pricesPerOpeningHour.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String value = entity.getValue();
        // A zero id leaves the string slot unused; because getValue turns null into an empty
        // string, this always picks __ID_value, which is 2.
        int __id1 = value != null ? __ID_value : 0;

        // The string goes in the first string slot and the target id in the first long slot; every
        // other slot gets a zero id.
        long __assignedId1 = collect313311(cursor, entity.getObId(), 3, __id1, value, 0, null, 0, null, 0, null, __ID_pricesPerOpeningHourId, entity.getPricesPerOpeningHour().getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // An obId of 0 makes the store assign a new id; writing it back means a second put of the
        // same object updates that record.
        entity.setObId(__assignedId1);

        attachEntity(entity);
        return __assignedId1;
    }

    private void attachEntity(SingleStringToOpeningHour entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
