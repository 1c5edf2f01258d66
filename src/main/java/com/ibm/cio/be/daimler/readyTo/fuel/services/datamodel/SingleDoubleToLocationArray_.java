/*
 * Describes SingleDoubleToLocationArray to the ObjectBox store: table name, entity id 34, three
 * columns and a to-one relation to Location. The cursor reads the column ids declared here when
 * its class loads, and the store reaches the cursor through __CURSOR_FACTORY. __INSTANCE is
 * created before the Property and RelationInfo fields because each of them takes it as its owner,
 * and static fields initialize in source order. The EntityInfo methods return these static values
 * unchanged.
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


public final class SingleDoubleToLocationArray_ implements EntityInfo<SingleDoubleToLocationArray> {


    public final static String __DB_NAME = "SingleDoubleToLocationArray";

    public final static int __ENTITY_ID = 34;

    public final static Class<SingleDoubleToLocationArray> __ENTITY_CLASS = SingleDoubleToLocationArray.class;

    public final static String __ENTITY_NAME = "SingleDoubleToLocationArray";

    public final static CursorFactory<SingleDoubleToLocationArray> __CURSOR_FACTORY = new SingleDoubleToLocationArrayCursor.Factory();

    /**
     * Declared above the properties because static initializers run in source order; the cursor
     * also reads it through this field.
     */
    static final SingleDoubleToLocationArrayIdGetter __ID_GETTER = new SingleDoubleToLocationArrayIdGetter();

    public static final SingleDoubleToLocationArray_ __INSTANCE = new SingleDoubleToLocationArray_();


    /**
     * Key column, flagged by the true argument: position 0, store id 1, with the name repeated as
     * its stored name.
     */
    public final static Property<SingleDoubleToLocationArray> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");
    /**
     * Position 1 and store id 2; the cursor passes this id when writing a non-null value.
     */
    public final static Property<SingleDoubleToLocationArray> value = new Property<>(__INSTANCE, 1, 2, Double.class, "value");
    /**
     * Stores the linked Location's id; the cursor fills it from ToOne.getTargetId on each put.
     */
    public final static Property<SingleDoubleToLocationArray> locationToOneId = new Property<>(__INSTANCE, 2, 3, long.class, "locationToOneId", true);

    /**
     * Order must match each property's position, 0 to 2.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SingleDoubleToLocationArray>[] __ALL_PROPERTIES = new Property[]{
            obId,
            value,
            locationToOneId
    };

    public final static Property<SingleDoubleToLocationArray> __ID_PROPERTY = obId;

    /**
     * To-one link through locationToOneId; the getter returns the entity's ToOne so the store can
     * read or set its Location.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<SingleDoubleToLocationArray, Location> locationToOne =
            new RelationInfo<>(__INSTANCE,Location_.__INSTANCE,locationToOneId, new ToOneGetter<SingleDoubleToLocationArray, Location>() {
                @Override
                public ToOne<Location> getToOne(SingleDoubleToLocationArray entity) {
                    return entity.getLocationToOne();
                }
            });

    @Override
    public Class<SingleDoubleToLocationArray> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<SingleDoubleToLocationArray>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<SingleDoubleToLocationArray> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SingleDoubleToLocationArray> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SingleDoubleToLocationArray> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // Returns the literal 34 instead of __ENTITY_ID, so both must be changed together.
        return 34;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Used by the cursor's getId; returns obId, which is 0 until the first put assigns a key.
     */
    static final class SingleDoubleToLocationArrayIdGetter implements IdGetter<SingleDoubleToLocationArray> {
        @Override
        public long getId(SingleDoubleToLocationArray object) {
            return object.getObId();
        }
    }
}
