/*
 * Writes SingleDoubleToPinModel objects to the ObjectBox store within a transaction. put stores
 * the Location target first if it lacks an ID. It then writes the location link and the double
 * value in a single collect call, which returns the assigned ID. That ID goes into obId before the
 * store is attached to the entity. Property IDs are cached from SingleDoubleToPinModel_, and
 * Factory lets the store create this cursor.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.internal;

import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link SingleDoubleToPinModel}.
 */
public final class SingleDoubleToPinModelCursor extends Cursor<SingleDoubleToPinModel> {
    private static final SingleDoubleToPinModel_.SingleDoubleToPinModelIdGetter ID_GETTER = SingleDoubleToPinModel_.__ID_GETTER;

    /**
     * Property IDs are cached from SingleDoubleToPinModel_ so that put avoids a lookup on each
     * call.
     */
    private final static int __ID_value = SingleDoubleToPinModel_.value.id;
    private final static int __ID_locationToOneId = SingleDoubleToPinModel_.locationToOneId.id;

    public SingleDoubleToPinModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SingleDoubleToPinModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SingleDoubleToPinModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID assigned to the entity.
     */
    @Override
    public long put(SingleDoubleToPinModel entity) {
        // Put the to-one relation target first if it still needs an ID.
        {
            ToOne<Location> toOne = entity.getLocationToOne();
            // The Location target is stored first so that getTargetId below has an ID to write
            // into the link.
            if (toOne != null && toOne.internalRequiresPutTarget()) {
                // Ensure to put first to obtain an ID.
                Cursor<Location> targetCursor = getRelationTargetCursor(Location.class);
                try {
                    toOne.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }

        Double value = entity.getValue();
        // getValue never returns null, so this check always picks __ID_value, and a null field is
        // written as -1.0.
        int __id_value = value != null ? __ID_value : 0;

        // One call does the whole write, so flag 3 combines the first-call flag 1 and last-call
        // flag 2 seen in PinModelCursor. The link goes in the first long slot and the value in the
        // final double slot; every other slot passes ID 0.
        long __assignedId = collect313311(cursor, entity.getObId(), 3, 0, null, 0, null, 0, null, 0, null, __ID_locationToOneId, entity.getLocationToOne().getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id_value, __id_value != 0 ? value : 0);
        // Writing the assigned ID back means a later put of the same object updates the stored
        // record.
        entity.setObId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(SingleDoubleToPinModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<SingleDoubleToPinModel> {
        @Override
        public Cursor<SingleDoubleToPinModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SingleDoubleToPinModelCursor(tx, cursor, boxStore);
        }
    }
}
