/*
 * Model description of GeometryFuel for ObjectBox: three properties, with obId as the id, and the
 * coordinates relation to Location stored in coordinatesId. GeometryFuelCursor reads the property
 * ids defined here. The store gets the cursor factory and the id getter through the EntityInfo
 * methods.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;
import io.objectbox.EntityInfo;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location_;

import io.objectbox.relation.ToOne;


/**
 * Properties for entity "GeometryFuel".
 */
public final class GeometryFuel_ implements EntityInfo<GeometryFuel> {

    public static final Property<GeometryFuel> type;

    public static final Property<GeometryFuel> obId;

    public static final Property<GeometryFuel> coordinatesId;


    @SuppressWarnings("unchecked")
    public static final Property<GeometryFuel>[] __ALL_PROPERTIES;

    public static final Property<GeometryFuel> __ID_PROPERTY;

    /**
     * Initialized before the static block because of textual order, which the Property and
     * RelationInfo constructors below rely on.
     */
    public static final GeometryFuel_ __INSTANCE = new GeometryFuel_();

    public static final RelationInfo<GeometryFuel, Location> coordinates;

    static {
        // Each Property takes the ordinal, then the property id. type is ordinal 0 with id 1, obId
        // is ordinal 1 with id 2, and coordinatesId is ordinal 2 with id 3; GeometryFuelCursor
        // passes these ids to collect313311.
        type = new Property<>(__INSTANCE, 0, 1, String.class, "type");
        obId = new Property<>(__INSTANCE, 1, 2, long.class, "obId", true, "obId");
        coordinatesId = new Property<>(__INSTANCE, 2, 3, long.class, "coordinatesId", true);

        // Listed in ordinal order.
        __ALL_PROPERTIES = new Property[]{
            type,
            obId,
            coordinatesId
        };

        __ID_PROPERTY = obId;

        // Links the relation to Location's entity info and to the coordinatesId column, with a
        // getter that returns the entity's ToOne field.
        coordinates = new RelationInfo<>(__INSTANCE, Location_.__INSTANCE,
        coordinatesId, new ToOneGetter<GeometryFuel, Location>() {
            @Override
            public ToOne<Location> getToOne(GeometryFuel entity) {
                return entity.getCoordinates();
            }
        });
    }

    @Override
    public Class<GeometryFuel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<GeometryFuel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<GeometryFuel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GeometryFuel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GeometryFuel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Supplies obId as the id for getIdGetter and GeometryFuelCursor.getId.
     */
    static final class GeometryFuelIdGetter implements IdGetter<GeometryFuel> {
        @Override
        public long getId(GeometryFuel object) {
            return object.getObId();
        }
    }

    public static final String __DB_NAME = "GeometryFuel";

    /**
     * Entity id in the store's model; it differs from FuelStation's 37.
     */
    public static final int __ENTITY_ID = 39;

    public static final String __ENTITY_NAME = "GeometryFuel";

    public static final Class<GeometryFuel> __ENTITY_CLASS = GeometryFuel.class;

    /**
     * Assigned after the static block and read only through getCursorFactory, once class
     * initialization has finished.
     */
    public static final CursorFactory<GeometryFuel> __CURSOR_FACTORY = new GeometryFuelCursor.Factory();

    static final GeometryFuelIdGetter __ID_GETTER = new GeometryFuelIdGetter();
}
