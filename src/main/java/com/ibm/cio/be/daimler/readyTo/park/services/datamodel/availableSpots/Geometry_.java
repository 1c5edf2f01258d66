/*
 * Describes Geometry to ObjectBox: names, entity id, the obId and type columns, the to-many
 * relation to Location, and the cursor factory and id getter. The relation has no column on
 * Geometry. Instead it is a back link: each Location stores its owner in Location_.geometryId, and
 * GeometryCursor saves the list through checkApplyToManyToDb after writing the Geometry row. Since
 * only obId and type are columns, additionalProperties is not stored.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import java.util.List;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;

/**
 * Properties for entity "Geometry".
 */
public final class Geometry_ implements EntityInfo<Geometry> {

    public static final String __ENTITY_NAME = "Geometry";

    public static final String __DB_NAME = "Geometry";

    public static final int __ENTITY_ID = 8;

    public static final Class<Geometry> __ENTITY_CLASS = Geometry.class;

    public static final CursorFactory<Geometry> __CURSOR_FACTORY = new GeometryCursor.Factory();

    static final GeometryIdGetter __ID_GETTER = new GeometryIdGetter();

    /**
     * Must stay above the Property fields, which are built with it. Static fields initialize in
     * order, so moving it down would give them null.
     */
    public final static Geometry_ __INSTANCE = new Geometry_();

    public final static Property<Geometry> obId =
        new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

    /**
     * GeometryCursor reads this property's id to tag the type string it writes.
     */
    public final static Property<Geometry> type =
        new Property<>(__INSTANCE, 1, 2, String.class, "type");

    @SuppressWarnings("unchecked")
    public final static Property<Geometry>[] __ALL_PROPERTIES = new Property[] {
                    obId,
		    type};

    public final static Property<Geometry> __ID_PROPERTY = obId;

    /**
     * Pairs Geometry.getCoordinates with Location.getGeometry. A Geometry's list is made of the
     * Locations whose geometryId equals its obId.
     */
    public final static RelationInfo<Geometry, Location> coordinates =
        new RelationInfo<>(__INSTANCE, Location_.__INSTANCE,
    new ToManyGetter<Geometry, Location>() {
        @Override
        public final List<Location> getToMany(Geometry entity) {
            return entity.getCoordinates();
        }
    }, Location_.geometryId,
    new ToOneGetter<Location, Geometry>() {
        @Override
        public final ToOne<Geometry> getToOne(Location entity) {
            return entity.getGeometry();
        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public final Property<Geometry>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<Geometry> getEntityClass() {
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

    public final Property<Geometry> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public final IdGetter<Geometry> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final CursorFactory<Geometry> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Used through __ID_GETTER by GeometryCursor.getId; it returns zero for a Geometry that has
     * not been put yet.
     */
    static final class GeometryIdGetter implements IdGetter<Geometry> {
        @SuppressWarnings("ConstantConditions")
        @Override
        public final long getId(Geometry object) {
            return object.getObId();
        }
    }

}
