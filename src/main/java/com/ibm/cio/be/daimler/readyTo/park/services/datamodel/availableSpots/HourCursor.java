package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor: transaction-bound data access for given entity type; ID type: long. Be sure to close when finished!
 */
public final class HourCursor extends Cursor<Hour> {
    /**
     * Cached once so each put or getId call skips the lookup.
     */
    private final static Hour_.HourIdGetter ID_GETTER = Hour_.__ID_GETTER;

    private final static int __ID_hour = Hour_.hour.id;
    private final static int __ID_pinId = Hour_.pinId.id;


    public HourCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Hour_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Hour entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database (if already has an ID, update ("upsert")), ensures relations and backlinks.
     *
     * @return The ID of the entity (new or existing)
     */
    @SuppressWarnings("unused")
    @Override
    public final long put(Hour entity) {
        // To-one relation 'pin'
        ToOne<Pin> pin = entity.getPin();
        // The Pin is saved first so it has an ID before that ID is written into pinId below.
        // needsPut skips this when the Pin needs no saving.
        if (pin != null && pin.internalRequiresPutTarget()) {
            Cursor<Pin> targetCursor = getRelationTargetCursor(Pin.class);
            try {
                pin.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the target cursor is released even if putTarget throws.
                targetCursor.close();
            }
        }

        String hour = entity.getHour();
        // getHour never returns null, so the hour slot is always written.
        int __id_hour = hour != null ? __ID_hour : 0;

        // The pin target ID is valid only because the Pin put above already ran. obId 0 inserts,
        // and any other value updates.
        long id = collect313311(
                cursor, entity.getObId(),
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_hour, hour,
                0, null, 0, null, 0, null,
                __ID_pinId, entity.getPin().getTargetId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // Copied back so a later put of the same object updates this row.
        entity.setObId(id);

        attachEntity(entity);

        return id;
    }

    private void attachEntity(Hour entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Hour> {
        @Override
        public final Cursor<Hour> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new HourCursor(tx, cursor, boxStoreForEntities);
        }
    }}
