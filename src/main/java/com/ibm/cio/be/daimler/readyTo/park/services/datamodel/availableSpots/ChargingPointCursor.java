/*
 * Writes ChargingPoint objects into ObjectBox. put first stores any related Pin or
 * ChargingPointDescription that still needs saving, each through its own relation cursor. It then
 * sends the four strings and the two relation target ids in two collect calls, writes the returned
 * id back, and attaches the store. Property ids are read once from ChargingPoint_ into static
 * fields, and Factory lets the store create one of these cursors per transaction.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

public final class ChargingPointCursor extends Cursor<ChargingPoint> {
    private static final ChargingPoint_.ChargingPointIdGetter ID_GETTER = ChargingPoint_.__ID_GETTER;
    /**
     * Cached from ChargingPoint_ so that put does no lookups; they must keep matching the ids
     * defined there.
     */
    private static final int __ID_evseId = ChargingPoint_.evseId.id;
    private static final int __ID_evseType = ChargingPoint_.evseType.id;
    private static final int __ID_pod = ChargingPoint_.pod.id;
    private static final int __ID_status = ChargingPoint_.status.id;
    private static final int __ID_pinId = ChargingPoint_.pinId.id;
    private static final int __ID_chargingPointDescriptionId = ChargingPoint_.chargingPointDescriptionId.id;

    public final long getId(ChargingPoint entity) {
        return ID_GETTER.getId(entity);
    }

    private void attachEntity(ChargingPoint entity) {
        // Gives the entity its store so that its ToOne relations can resolve their targets later.
        entity.__boxStore = this.boxStoreForEntities;
    }

    public final long put(ChargingPoint entity) {
        Cursor targetCursor;
        ToOne<Pin> pin = entity.getPin();
        // Targets are saved before the main row so that getTargetId below returns their stored id
        // rather than 0. The relation cursor is closed in finally even when the target put throws.
        if (pin != null && pin.internalRequiresPutTarget()) {
            targetCursor = getRelationTargetCursor(Pin.class);
            try {
                pin.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ChargingPointDescription> chargingPointDescription = entity.getChargingPointDescription();
        if (chargingPointDescription != null && chargingPointDescription.internalRequiresPutTarget()) {
            targetCursor = getRelationTargetCursor(ChargingPointDescription.class);
            try {
                chargingPointDescription.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String evseId = entity.getEvseId();
        // A null value would be sent with property id 0, but the getters turn null into an empty
        // string, so the real id is always sent in practice.
        int i = evseId != null ? __ID_evseId : 0;
        String evseType = entity.getEvseType();
        int i2 = evseType != null ? __ID_evseType : 0;
        String pod = entity.getPod();
        int i3 = pod != null ? __ID_pod : 0;
        String status = entity.getStatus();
        // String properties are collected first, then the relation ids together with the object id
        collect400000(this.cursor, 0, 1, i, evseId, i2, evseType, i3, pod, status != null ? __ID_status : 0, status);
        // This second call carries the entity's obId, the two relation ids and otherwise zero or
        // null slots. It returns the id the row was stored under.
        long collect313311 =
            collect313311(this.cursor, entity.getObId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_pinId, entity.getPin().getTargetId(), __ID_chargingPointDescriptionId, entity.getChargingPointDescription().getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // Written back so that the object carries the id of its stored row, and a later put passes
        // that id again.
        entity.setObId(collect313311);
        attachEntity(entity);
        return collect313311;
    }

    public ChargingPointCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChargingPoint_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<ChargingPoint> {
        public final Cursor<ChargingPoint> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new ChargingPointCursor(tx, cursorHandle, boxStore);
        }
    }
}
