package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor: transaction-bound data access for given entity type; ID type: long. Be sure to close when finished!
 */
public final class GeometryPinCursor extends Cursor<GeometryPin> {
    /**
     * Cached once so each put or getId call skips the lookup.
     */
    private final static GeometryPin_.GeometryPinIdGetter ID_GETTER = GeometryPin_.__ID_GETTER;

    private final static int __ID_type = GeometryPin_.type.id;
    private final static int __ID_coordinatesId = GeometryPin_.coordinatesId.id;


    public GeometryPinCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GeometryPin_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GeometryPin entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database (if already has an ID, update ("upsert")), ensures relations and backlinks.
     *
     * @return The ID of the entity (new or existing)
     */
    @SuppressWarnings("unused")
    @Override
    public final long put(GeometryPin entity) {
        // To-one relation 'coordinates'
        ToOne<Location> coordinates = entity.getCoordinates();
        // The target is saved first so it has an ID before that ID is written into coordinatesId
        // below. needsPut skips this when nothing in the target needs saving.
        if (coordinates != null && coordinates.internalRequiresPutTarget()) {
            Cursor<Location> targetCursor = getRelationTargetCursor(Location.class);
            try {
                coordinates.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the target cursor is released even if putTarget throws.
                targetCursor.close();
            }
        }

        String type = entity.getType();
        // getType never returns null, so the type slot is always written.
        int __id_type = type != null ? __ID_type : 0;

        // The target ID written here is only valid because the target put above already ran. obId
        // 0 inserts a new row, and any other value updates.
        long id = collect313311(
                cursor, entity.getObId(),
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_type, type,
                0, null, 0, null, 0, null,
                __ID_coordinatesId, entity.getCoordinates().getTargetId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // Copied back so later puts of the same object update this row instead of adding another.
        entity.setObId(id);

        attachEntity(entity);

        return id;
    }

    private void attachEntity(GeometryPin entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<GeometryPin> {
        @Override
        public final Cursor<GeometryPin> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new GeometryPinCursor(tx, cursor, boxStoreForEntities);
        }
    }}
