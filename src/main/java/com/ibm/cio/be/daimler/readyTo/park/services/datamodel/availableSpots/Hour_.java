/*
 * Describes Hour to ObjectBox: names, entity id, the obId, hour and pinId columns, the to-one
 * relation to Pin, and the factory and id getter. HourCursor reads the hour and pinId property ids
 * from these static fields when it writes a row. The store obtains that cursor through
 * getCursorFactory. additionalProperties has no column and is not persisted.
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
 * Properties for entity "Hour".
 */
public final class Hour_ implements EntityInfo<Hour> {

    public static final String __ENTITY_NAME = "Hour";

    public static final String __DB_NAME = "Hour";

    public static final int __ENTITY_ID = 24;

    public static final Class<Hour> __ENTITY_CLASS = Hour.class;

    /**
     * Creates an HourCursor bound to the given transaction each time the store opens a cursor on
     * Hour.
     */
    public static final CursorFactory<Hour> __CURSOR_FACTORY = new HourCursor.Factory();

    static final HourIdGetter __ID_GETTER = new HourIdGetter();

    /**
     * Declared before the Property fields because they are built with it during static
     * initialization.
     */
    public final static Hour_ __INSTANCE = new Hour_();

    public final static Property<Hour> obId =
        new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

    public final static Property<Hour> hour =
        new Property<>(__INSTANCE, 1, 2, String.class, "hour");

    /**
     * Holds the linked Pin's id, taken from getPin().getTargetId() on every put.
     */
    public final static Property<Hour> pinId =
        new Property<>(__INSTANCE, 2, 3, long.class, "pinId", true);

    @SuppressWarnings("unchecked")
    public final static Property<Hour>[] __ALL_PROPERTIES = new Property[] {
                    obId,
		    hour,
        pinId};

    public final static Property<Hour> __ID_PROPERTY = obId;

    /**
     * Connects the pinId column to Hour.getPin so the store can load and save the ToOne.
     */
    public final static RelationInfo<Hour, Pin> pin =
        new RelationInfo<>(__INSTANCE, Pin_.__INSTANCE, pinId,
    new ToOneGetter<Hour, Pin>() {
        @Override
        public final ToOne<Pin> getToOne(Hour entity) {
            return entity.getPin();
        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public final Property<Hour>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<Hour> getEntityClass() {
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

    public final Property<Hour> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public final IdGetter<Hour> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final CursorFactory<Hour> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns obId, which is zero until the first put.
     */
    static final class HourIdGetter implements IdGetter<Hour> {
        @SuppressWarnings("ConstantConditions")
        @Override
        public final long getId(Hour object) {
            return object.getObId();
        }
    }

}
