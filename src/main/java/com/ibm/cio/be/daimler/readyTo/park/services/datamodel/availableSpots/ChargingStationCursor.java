/*
 * Writes ChargingStation objects into an ObjectBox store. A put first stores any unsaved Pin held
 * by the pin relation, so that the Pin's key is known. It then sends the four string properties
 * and the pin key to the native cursor in two collect calls. Finally it copies the returned key
 * into the entity and attaches the store.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity {@link ChargingStation}.
 */
public final class ChargingStationCursor extends Cursor<ChargingStation> {
    private final static ChargingStation_.ChargingStationIdGetter ID_GETTER = ChargingStation_.__ID_GETTER;

    /**
     * These property ids are read once from ChargingStation_. A slot passed with id 0 is skipped
     * by the collect calls, which is how null strings are left out.
     */
    private final static int __ID_id = ChargingStation_.id.id;
    private final static int __ID_name = ChargingStation_.name.id;
    private final static int __ID_note = ChargingStation_.note.id;
    private final static int __ID_serialNumber = ChargingStation_.serialNumber.id;
    private final static int __ID_pinId = ChargingStation_.pinId.id;


    public ChargingStationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChargingStation_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ChargingStation entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ChargingStation entity) {
        ToOne<Pin> pin = entity.getPin();
        // Only a target that still has to be stored is written. The write goes through a cursor on
        // the same transaction, which is closed even if the write throws. Afterwards getTargetId
        // below returns the new Pin key.
        if (pin != null && pin.internalRequiresPutTarget()) {
            Cursor<Pin> targetCursor = getRelationTargetCursor(Pin.class);
            try {
                pin.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String id = entity.getId();
        int __id1 = id != null ? __ID_id : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String note = entity.getNote();
        int __id3 = note != null ? __ID_note : 0;
        String serialNumber = entity.getSerialNumber();
        int __id4 = serialNumber != null ? __ID_serialNumber : 0;

        // Flag 1 starts the put with the strings. The second call, with flag 2, completes it and
        // passes the entity key; a key of 0 asks the store to assign a new one.
        collect400000(cursor, 0,
                1,
                __id1, id,
                __id2, name,
                __id3, note,
                __id4, serialNumber);

        long obId = collect313311(cursor, entity.getObId(),
                2,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_pinId, entity.getPin().getTargetId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);

        entity.setObId(obId);

        attachEntity(entity);
        return obId;
    }

    private void attachEntity(ChargingStation entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<ChargingStation> {
        @Override
        public final Cursor<ChargingStation> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ChargingStationCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
