/*
 * Writes Location objects into ObjectBox. The nested Factory builds this cursor for a transaction.
 * put first stores a pending geometry target, then writes the id, latitude, longitude and geometry
 * link in one native collect call. After the write, it copies the assigned id back onto the
 * entity, gives the entity the cursor's BoxStore, and applies pending changes to the coordinates
 * list, in that order.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.SingleDoubleToLocationArray;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

public final class LocationCursor extends Cursor<Location> {
    static final class Factory implements CursorFactory<Location> {
        @Override
        public Cursor<Location> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LocationCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reads the key from obId through Location_'s getter; getId delegates to it.
     */
    private static final Location_.LocationIdGetter ID_GETTER = Location_.__ID_GETTER;

    /**
     * Property ids are copied from Location_ once, at class load; lat, lng and geometryId are 2, 3
     * and 4 there.
     */
    private final static int __ID_lat = Location_.lat.id;
    private final static int __ID_lng = Location_.lng.id;
    private final static int __ID_geometryId = Location_.geometryId.id;

    public LocationCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, Location_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(Location entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the entity in ObjectBox.
     */
    @Override
    public long put(Location entity) {
        ToOne<Geometry> geometry = entity.getGeometry();
        // A new or changed geometry target is stored first, so that getTargetId below yields its
        // id for the link written here. The borrowed target cursor is closed in finally, even if
        // that put throws.
        if (geometry != null && geometry.internalRequiresPutTarget()) {
            Cursor<Geometry> targetCursor = getRelationTargetCursor(Geometry.class);
            try {
                geometry.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // A null latitude or longitude keeps its id at 0, the id the unused slots carry, and
        // passes 0.0 as its value. For example, lat 48.7 with lng null sends id 2 with 48.7 and id
        // 0 with 0.0.
        int __id2 = 0;
        Double lat = entity.getLat();
        if (lat != null) {
            __id2 = __ID_lat;
        }
        int __id3 = 0;
        Double lng = entity.getLng();
        if (lng != null) {
            __id3 = __ID_lng;
        }
        long id = collect002033(cursor, entity.getObId(),
                3, __ID_geometryId, entity.getGeometry().getTargetId(),
                0, 0L,
                0, 0.0F,
                0, 0.0F,
                0, 0.0F,
                __id2, lat != null ? lat : 0.0,
                __id3, lng != null ? lng : 0.0,
                0, 0.0);

        // The returned id is written back so a later put of this object addresses the same record.
        // It is set before the coordinates list is applied, which refers to this entity.
        entity.setObId(id);
        attachEntity(entity);
        checkApplyToManyToDb(entity.getCoordinates(), SingleDoubleToLocationArray.class);
        return id;
    }

    private void attachEntity(Location entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }
}
