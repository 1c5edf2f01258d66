/*
 * Gives ObjectBox the metadata for SingleStringToRestriction: names, entity id 20, three
 * properties, the to-one relation to Pin, the cursor factory and the id getter. Every Property and
 * the RelationInfo are built with the one __INSTANCE, and the cursor takes its property ids and id
 * getter from here.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;

/**
 * Properties for entity "SingleStringToRestriction".
 */
public final class SingleStringToRestriction_ implements EntityInfo<SingleStringToRestriction> {

    public static final String __DB_NAME = "SingleStringToRestriction";

    public static final int __ENTITY_ID = 20;

    public static final String __ENTITY_NAME = "SingleStringToRestriction";

    public static final Class<SingleStringToRestriction> __ENTITY_CLASS = SingleStringToRestriction.class;

    public static final CursorFactory<SingleStringToRestriction> __CURSOR_FACTORY = new SingleStringToRestrictionCursor.Factory();

    static final SingleStringToRestrictionIdGetter __ID_GETTER = new SingleStringToRestrictionIdGetter();

    /**
     * Must be declared before the Property fields below, since static initialisers run top to
     * bottom and those fields would otherwise get a null entity.
     */
    public final static SingleStringToRestriction_ __INSTANCE = new SingleStringToRestriction_();

    /**
     * Arguments are ordinal, property id, type and name; ordinals 0 to 2 follow the order of
     * __ALL_PROPERTIES, and the cursor sends the ids to the store.
     */
    public final static Property<SingleStringToRestriction> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

    public final static Property<SingleStringToRestriction> value = new Property<>(__INSTANCE, 1, 2, String.class, "value");

    /**
     * Stores the linked Pin's id, read from getPin().getTargetId() on each put.
     */
    public final static Property<SingleStringToRestriction> pinId = new Property<>(__INSTANCE, 2, 3, long.class, "pinId", true);

    @SuppressWarnings("unchecked")
    public final static Property<SingleStringToRestriction>[] __ALL_PROPERTIES = new Property[]{
            obId,
            value,
            pinId
    };

    public final static Property<SingleStringToRestriction> __ID_PROPERTY = obId;

    /**
     * Connects pinId to the Pin entity and gives ObjectBox a way to fetch each entity's ToOne; the
     * ToOne field in SingleStringToRestriction is constructed with this constant.
     */
    public final static RelationInfo<SingleStringToRestriction, Pin> pin = new RelationInfo<>(__INSTANCE, Pin_.__INSTANCE, pinId, new ToOneGetter<SingleStringToRestriction, Pin>() {
    @Override
    public final ToOne<Pin>
    getToOne(SingleStringToRestriction entity) {
        return entity.getPin();
    }
});

    @Override
    public final Class<SingleStringToRestriction> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public final String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public final Property<SingleStringToRestriction>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final Property<SingleStringToRestriction> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public final String getDbName() {
        return __DB_NAME;
    }

    @Override
    public final CursorFactory<SingleStringToRestriction> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public final IdGetter<SingleStringToRestriction> getIdGetter() {
        return __ID_GETTER;
    }

    static final class SingleStringToRestrictionIdGetter implements IdGetter<SingleStringToRestriction> {
        @Override
        public final long getId(SingleStringToRestriction object) {
            return object.getObId();
        }
    }

}
