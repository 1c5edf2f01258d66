/*
 * Writes SingleDoubleToLocationArray objects into the store. A Location attached through the ToOne
 * but not yet saved is put first, through a cursor on the Location box. Then value and the link's
 * target id go into one native collect call, and the returned id is written back to the object.
 * Column ids are read once from the SingleDoubleToLocationArray_ descriptor.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.internal.CursorFactory;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;


public final class SingleDoubleToLocationArrayCursor extends Cursor<SingleDoubleToLocationArray> {
    private final static SingleDoubleToLocationArray_.SingleDoubleToLocationArrayIdGetter ID_GETTER = SingleDoubleToLocationArray_.__ID_GETTER;


    /**
     * Store ids cached from the descriptor: 2 for value and 3 for locationToOneId.
     */
    private final static int __ID_value = SingleDoubleToLocationArray_.value.id;
    private final static int __ID_locationToOneId = SingleDoubleToLocationArray_.locationToOneId.id;

    public SingleDoubleToLocationArrayCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SingleDoubleToLocationArray_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SingleDoubleToLocationArray entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public long put(SingleDoubleToLocationArray entity) {
        ToOne<Location> locationToOne = entity.getLocationToOne();
        // Saves a linked Location that still needs storing first, so its id is known before the
        // link column is written.
        if (locationToOne != null && locationToOne.internalRequiresPutTarget()) {
            Cursor<Location> targetCursor = getRelationTargetCursor(Location.class);
            try {
                locationToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        Double value = entity.getValue();
        int __id;
        // A property id of 0 tells collect313311 to skip that slot, so a null value is left unset
        // instead of being unboxed.
        if (value != null) {
            __id = __ID_value;
        } else {
            __id = 0;
        }
        // Arguments come in pairs of property id and value, and unused slots pass id 0. Only two
        // slots are filled: the Location target id in a long slot and value in the double slot.
        // The returned id is the row key, which is newly assigned when obId was 0.
        long id = collect313311(cursor, entity.getObId(), 3,
                0, null, 0, null,
                0, null, 0, null,
                __ID_locationToOneId, entity.getLocationToOne().getTargetId(),
                0, 0L, 0, 0L,
                0, 0, 0, 0,
                0, 0, 0, 0.0f,
                __id, __id != 0 ? value.doubleValue() : 0.0);
        // Written back so a later put of the same object updates this row instead of inserting
        // another.
        entity.setObId(id);

        // Attaching the store lets the object's ToOne load its Location later.
        attachEntity(entity);

        return id;
    }

    private void attachEntity(SingleDoubleToLocationArray entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }

    /**
     * Reached through SingleDoubleToLocationArray_.__CURSOR_FACTORY; builds a cursor for a given
     * transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<SingleDoubleToLocationArray> {
        @Override
        public Cursor<SingleDoubleToLocationArray> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SingleDoubleToLocationArrayCursor(tx, cursor, boxStore);
        }
    }
}
