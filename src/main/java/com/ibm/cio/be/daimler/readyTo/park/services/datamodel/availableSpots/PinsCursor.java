/*
 * Writes Pins entities into ObjectBox inside a transaction. put reads each value through the
 * entity's getters, sends the strings in a first partial call and the numbers with the entity id
 * in a completing call that returns the assigned id. It then binds the entity to the store and
 * applies pending changes of its pins relation. Property ids come from Pins_, and Factory is what
 * Pins_ exposes so ObjectBox can create this cursor.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link Pins}. Used for object operations in transactions.
 */
public final class PinsCursor extends Cursor<Pins> {
    /**
     * Reads obId; an id of 0 marks an entity ObjectBox has not stored yet.
     */
    private final static Pins_.PinsIdGetter ID_GETTER = Pins_.__ID_GETTER;

    private final static int __ID_queriedLat = Pins_.queriedLat.id;
    private final static int __ID_queriedLon = Pins_.queriedLon.id;
    private final static int __ID_queriedRequestTs = Pins_.queriedRequestTs.id;
    private final static int __ID_time = Pins_.time.id;
    private final static int __ID_status = Pins_.status.id;
    private final static int __ID_data = Pins_.data.id;
    private final static int __ID_name = Pins_.name.id;
    private final static int __ID_message = Pins_.message.id;

    public PinsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Pins_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Pins entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into the database and applies its pending ToMany changes.
     */
    @Override
    public final long put(Pins entity) {
        // The getters already replace null with defaults, so an unset field is stored as that
        // default, for example a missing queriedLat as -1 and a missing name as "".
        String queriedRequestTs = entity.getQueriedRequestTs();
        int __id_queriedRequestTs = queriedRequestTs != null ? __ID_queriedRequestTs : 0;
        String data = entity.getData();
        int __id_data = data != null ? __ID_data : 0;
        String name = entity.getName();
        int __id_name = name != null ? __ID_name : 0;
        String message = entity.getMessage();
        int __id_message = message != null ? __ID_message : 0;

        // First partial put: string properties
        collect400000(cursor, 0, 1,
                __id_queriedRequestTs, queriedRequestTs, __id_data, data, __id_name, name, __id_message, message);

        // getTime returns a primitive long that is boxed here, as are status, queriedLat and
        // queriedLon below.
        Long time = entity.getTime();
        int __id_time = time != null ? __ID_time : 0;
        Long status = entity.getStatus();
        int __id_status = status != null ? __ID_status : 0;
        Double queriedLat = entity.getQueriedLat();
        int __id_queriedLat = queriedLat != null ? __ID_queriedLat : 0;
        Double queriedLon = entity.getQueriedLon();
        int __id_queriedLon = queriedLon != null ? __ID_queriedLon : 0;

        // Completing put: numeric properties
        long __assignedId = collect002033(cursor, entity.getObId(), 2,
                __id_time, __id_time != 0 ? time.longValue() : 0,
                __id_status, __id_status != 0 ? status.longValue() : 0,
                0, 0, 0, 0, 0, 0, __id_queriedLat, __id_queriedLat != 0 ? queriedLat : 0, __id_queriedLon, __id_queriedLon != 0 ? queriedLon : 0, 0, 0);
        // Writing the assigned id back makes a later put of the same object update that record.
        entity.setObId(__assignedId);

        // Binding comes after the id is known, and the pins ToMany is applied only after this,
        // since the relation needs the owner's assigned id.
        attachEntity(entity);

        // Apply standalone ToMany
        checkApplyToManyToDb(entity.getPins(), Pin.class);

        return __assignedId;
    }

    private void attachEntity(Pins entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * A single instance is kept as Pins_.__CURSOR_FACTORY; it creates a new cursor for each
     * transaction that asks for one.
     */
    static final class Factory implements CursorFactory<Pins> {
        @Override
        public Cursor<Pins> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PinsCursor(tx, cursor, boxStore);
        }
    }
}
