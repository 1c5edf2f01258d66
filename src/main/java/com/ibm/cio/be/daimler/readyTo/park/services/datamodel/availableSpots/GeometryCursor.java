package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor: transaction-bound data access for given entity type; ID type: long. Be sure to close when finished!
 */
public final class GeometryCursor extends Cursor<Geometry> {
    /**
     * Looked up once per class so put needs no lookup per call.
     */
    private final static Geometry_.GeometryIdGetter ID_GETTER = Geometry_.__ID_GETTER;

    private final static int __ID_type = Geometry_.type.id;


    public GeometryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Geometry_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Geometry entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database (if already has an ID, update ("upsert")), ensures relations and backlinks.
     *
     * @return The ID of the entity (new or existing)
     */
    @SuppressWarnings("unused")
    @Override
    public final long put(Geometry entity) {
        String type = entity.getType();
        // getType never returns null, so the type slot is always written, as "" when unset.
        int __id_type = type != null ? __ID_type : 0;

        // An obId of 0 stores a new object and gets a fresh ID; a nonzero obId updates that row.
        long id = collect313311(
                cursor, entity.getObId(),
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_type, type,
                0, null, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // The ID must be set before the to-many step below, because each linked Location records
        // this Geometry's ID as its owner.
        entity.setObId(id);

        attachEntity(entity);

        // Relations
        checkApplyToManyToDb(entity.getCoordinates(), Location.class);
        return id;
    }

    private void attachEntity(Geometry entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Handed out through Geometry_.__CURSOR_FACTORY to create cursors for this entity.
     */
    static final class Factory implements CursorFactory<Geometry> {
        @Override
        public final Cursor<Geometry> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new GeometryCursor(tx, cursor, boxStoreForEntities);
        }
    }}
