/*
 * Writes Real entities within an ObjectBox transaction: put reads the three text fields, pairs
 * each with its property id from Real_, passes them to one collect call and copies the returned
 * key back onto the entity. The nested Factory is what Real_ registers so the store can create
 * this cursor.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for the Real data object.
 */

public final class RealCursor extends Cursor<Real> {
    private final static Real_.RealIdGetter ID_GETTER = Real_.__ID_GETTER;

    private final static int __ID_hours = Real_.hours.id;
    private final static int __ID_amount = Real_.amount.id;
    private final static int __ID_duration = Real_.duration.id;

    public RealCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Real_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Real entity) {
        return ID_GETTER.getId(entity);
    }

	@Override
	public long put(final Real entity) {
		String hours = entity.getHours();
        // A property id of 0 makes the collect call skip that slot; since Real's getters never
        // return null, the real id is always passed.
        int __id1 = hours != null ? __ID_hours : 0;
        String amount = entity.getAmount();
        int __id2 = amount != null ? __ID_amount : 0;
        String duration = entity.getDuration();
        int __id3 = duration != null ? __ID_duration : 0;

        // Only three string slots are filled; the remaining id and value pairs are zero or null.
        // The call returns the key the store assigned, which for an entity whose obId is 0 is a
        // new one.
        long __assignedId = collect313311(cursor, entity.getObId(), 3, __id1, hours, __id2, amount, __id3, duration, 0, null, 0,
               0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0);
		entity.setObId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<Real> {
        @Override
        public Cursor<Real> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new RealCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
