/*
 * Describes GeometryPin to ObjectBox: its names, entity id, the three stored properties, the
 * to-one relation to Location, and the factory and id getter. The store reads this metadata
 * through the EntityInfo methods below. GeometryPinCursor reads property ids straight from the
 * static fields when it writes a row. Only obId, type and coordinatesId are columns, so
 * additionalProperties is not persisted.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.ToOneGetter;

/**
 * Properties for entity "GeometryPin".
 */
public final class GeometryPin_ implements EntityInfo<GeometryPin> {

    public static final String __ENTITY_NAME = "GeometryPin";

    public static final String __DB_NAME = "GeometryPin";

    public static final int __ENTITY_ID = 15;

    public static final Class<GeometryPin> __ENTITY_CLASS = GeometryPin.class;

    public static final CursorFactory<GeometryPin> __CURSOR_FACTORY = new GeometryPinCursor.Factory();

    /**
     * Reads obId, which stays zero until the cursor assigns an id on the first put.
     */
    static final GeometryPinIdGetter __ID_GETTER = new GeometryPinIdGetter();

    /**
     * Declared before the Property fields because each is built with this instance. Static fields
     * initialize in order, so moving it lower would hand them null.
     */
    public final static GeometryPin_ __INSTANCE = new GeometryPin_();

    public final static Property<GeometryPin> obId =
        new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

    public final static Property<GeometryPin> type =
        new Property<>(__INSTANCE, 1, 2, String.class, "type");

    /**
     * Holds the id of the Location linked through coordinates, which GeometryPinCursor fills from
     * getTargetId on every put.
     */
    public final static Property<GeometryPin> coordinatesId =
        new Property<>(__INSTANCE, 2, 3, long.class, "coordinatesId", true);

    /**
     * Lists every stored property, and this is the array getAllProperties hands to the store.
     */
    @SuppressWarnings("unchecked")
    public final static Property<GeometryPin>[] __ALL_PROPERTIES = new Property[] {
                    obId,
		    type,
        coordinatesId};

    public final static Property<GeometryPin> __ID_PROPERTY = obId;

    /**
     * Ties the to-one relation to the coordinatesId column and reaches the ToOne through
     * getCoordinates, the same accessor the cursor uses.
     */
    public final static RelationInfo<GeometryPin, Location> coordinates =
        new RelationInfo<>(__INSTANCE, Location_.__INSTANCE, coordinatesId,
    new ToOneGetter<GeometryPin, Location>() {
        @Override
        public final ToOne<Location> getToOne(GeometryPin entity) {
            return entity.getCoordinates();
        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public final Property<GeometryPin>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<GeometryPin> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public final String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public final String getDbName() {
        return __DB_NAME;
    }

    @Override
    public final int getEntityId() {
        return __ENTITY_ID;
    }

    public final Property<GeometryPin> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public final IdGetter<GeometryPin> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final CursorFactory<GeometryPin> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class GeometryPinIdGetter implements IdGetter<GeometryPin> {
        @SuppressWarnings("ConstantConditions")
        @Override
        public final long getId(GeometryPin object) {
            return object.getObId();
        }
    }

}
