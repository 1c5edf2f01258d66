/*
 * Describes the Location entity to ObjectBox: its name, numeric entity id, four stored properties
 * with their ordinals and ids, which property is the key, how to read it, which cursor factory
 * writes it, and its two relations. The statics form one shared instance. LocationCursor reads its
 * property ids from here, and the EntityInfo methods at the end return these constants.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.SingleDoubleToLocationArray;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.SingleDoubleToLocationArray_;

import io.objectbox.relation.ToOne;

import java.util.List;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;

public final class Location_ implements EntityInfo<Location> {
    public static final String __DB_NAME = "Location";

    public static final int __ENTITY_ID = 28;
    public static final String __ENTITY_NAME = "Location";

    public static final Class<Location> __ENTITY_CLASS = Location.class;

    public static final CursorFactory<Location> __CURSOR_FACTORY = new LocationCursor.Factory();
    static final LocationIdGetter __ID_GETTER = new LocationIdGetter();
    /**
     * Static fields initialize in declaration order, so __INSTANCE must be created above the
     * Property and RelationInfo fields that take it as their owner. Placed below them, those
     * fields would receive null.
     */
    public final static Location_ __INSTANCE = new Location_();

    /**
     * Reads the primary key from obId; LocationCursor.getId delegates here.
     */
    static final class LocationIdGetter implements IdGetter<Location> {
        @Override
        public long getId(Location object) {
            return object.getObId();
        }
    }

    /**
     * The arguments are owner, ordinal, property id, type and name. Ordinals 0 to 3 match
     * positions in __ALL_PROPERTIES, while ids 1 to 4 are what the cursor passes to the native
     * put.
     */
    public final static Property<Location> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

    /**
     * Uses the boxed Double type, so lat may be null; the cursor then writes it with id 0.
     */
    public final static Property<Location> lat = new Property<>(__INSTANCE, 1, 2, Double.class, "lat");

    public final static Property<Location> lng = new Property<>(__INSTANCE, 2, 3, Double.class, "lng");

    public final static Property<Location> geometryId = new Property<>(__INSTANCE, 3, 4, long.class, "geometryId", true);

    @SuppressWarnings("unchecked")
    public final static Property<Location>[] __ALL_PROPERTIES = new Property[]{
            obId,
            lat,
            lng,
            geometryId
    };
    public final static Property<Location> __ID_PROPERTY = obId;

    /**
     * A to-one link to Geometry whose target id is kept in the geometryId property. The getter
     * hands ObjectBox the entity's ToOne holder.
     */
    public final static RelationInfo<Location, Geometry> geometry = new RelationInfo<>(__INSTANCE, Geometry_.__INSTANCE,
            geometryId, new ToOneGetter<Location, Geometry>() {
        @Override
        public ToOne<Geometry> getToOne(Location entity) {
            return entity.getGeometry();
        }
    });

    /**
     * A to-many link to SingleDoubleToLocationArray, read through getCoordinates.
     * LocationCursor.put applies changes to this list after each write.
     */
    public final static RelationInfo<Location, SingleDoubleToLocationArray> coordinates = new RelationInfo<>(__INSTANCE,
            SingleDoubleToLocationArray_.__INSTANCE, new ToManyGetter<Location, SingleDoubleToLocationArray>() {
        @Override
        public List<SingleDoubleToLocationArray> getToMany(Location entity) {
            return entity.getCoordinates();
        }
    }, 7);

    @Override
    public Class<Location> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Location>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Returns obId, the same key that LocationIdGetter reads.
     */
    public Property<Location> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Location> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Location> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

}
