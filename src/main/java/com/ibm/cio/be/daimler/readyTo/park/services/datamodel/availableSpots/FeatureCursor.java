/*
 * Writes Feature objects into an ObjectBox store. It first stores an unsaved Pin target, then
 * writes the feature and type strings and the pin key in one collect call. It then copies the
 * returned key into the entity and attaches the store.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity {@link Feature}.
 */
public final class FeatureCursor extends Cursor<Feature> {
    private final static Feature_.FeatureIdGetter ID_GETTER = Feature_.__ID_GETTER;

    private final static int __ID_feature = Feature_.feature.id;
    private final static int __ID_type = Feature_.type.id;
    private final static int __ID_pinId = Feature_.pinId.id;


    public FeatureCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Feature_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Feature entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Feature entity) {
        ToOne<Pin> pin = entity.getPin();
        if (pin != null && pin.internalRequiresPutTarget()) {
            // The Pin is written through a cursor on the same transaction, which is closed even if
            // the write throws. Afterwards getTargetId returns the Pin's key.
            Cursor<Pin> targetCursor = getRelationTargetCursor(Pin.class);
            try {
                pin.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // Both getters return an empty string for null, so the ids are always set and a missing
        // value is stored as empty.
        String feature = entity.getFeature();
        int __id2 = feature != null ? __ID_feature : 0;
        String type = entity.getType();
        int __id3 = type != null ? __ID_type : 0;

        // Flag 3 starts and completes the put in one call. A key of 0 lets the store assign a new
        // one.
        long obId = collect313311(cursor, entity.getObId(),
                3,
                __id2, feature,
                __id3, type,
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

    private void attachEntity(Feature entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Feature> {
        @Override
        public final Cursor<Feature> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new FeatureCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
