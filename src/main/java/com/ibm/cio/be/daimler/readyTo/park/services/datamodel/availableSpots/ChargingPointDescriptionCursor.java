/*
 * Writes ChargingPointDescription objects into ObjectBox with one collect call that carries both
 * strings and the entity's id. It then copies the returned id back onto the object. Factory
 * creates one cursor per transaction handle.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class ChargingPointDescriptionCursor extends Cursor<ChargingPointDescription> {
    private static final ChargingPointDescription_.ChargingPointDescriptionIdGetter ID_GETTER = ChargingPointDescription_.__ID_GETTER;
    private static final int __ID_name = ChargingPointDescription_.name.id;
    private static final int __ID_side = ChargingPointDescription_.side.id;

    public final long getId(ChargingPointDescription entity) {
        return ID_GETTER.getId(entity);
    }

    public final long put(ChargingPointDescription entity) {
        String name = entity.getName();
        // A null string would be sent with property id 0, but the getters return an empty string
        // instead, so both real ids are always sent.
        int i = name != null ? __ID_name : 0;
        String side = entity.getSide();
        long collect313311 =
            collect313311(this.cursor, entity.getObId(), 3, i, name, side != null ? __ID_side : 0, side, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        entity.setObId(collect313311);
        return collect313311;
    }

    public ChargingPointDescriptionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChargingPointDescription_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<ChargingPointDescription> {
        public final Cursor<ChargingPointDescription> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new ChargingPointDescriptionCursor(tx, cursorHandle, boxStore);
        }
    }
}
