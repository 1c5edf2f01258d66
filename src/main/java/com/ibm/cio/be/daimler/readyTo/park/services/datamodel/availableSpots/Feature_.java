/*
 * Describes the Feature entity to ObjectBox: its names, entity id, four stored properties, key
 * getter, cursor factory and pin relation. FeatureCursor reads its property ids from the static
 * Property fields, and the store reaches the rest through the EntityInfo methods. Static fields
 * initialise in textual order, so __INSTANCE comes before the properties and pinId before the pin
 * relation.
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
 * Properties for entity "Feature".
 */
public final class Feature_ implements EntityInfo<Feature> {

    public static final String __DB_NAME = "Feature";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "Feature";

    public static final Class<Feature> __ENTITY_CLASS = Feature.class;

    public static final CursorFactory<Feature> __CURSOR_FACTORY = new FeatureCursor.Factory();

    static final FeatureIdGetter __ID_GETTER = new FeatureIdGetter();

    public final static Feature_ __INSTANCE = new Feature_();

    /**
     * Ordinals 0 to 3 match the positions in __ALL_PROPERTIES, and each property id is the ordinal
     * plus one. pinId holds the key of the related Pin.
     */
    public final static Property<Feature> obId = new Property<Feature>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

    public final static Property<Feature> feature = new Property<Feature>(__INSTANCE, 1, 2, String.class, "feature");

    public final static Property<Feature> type = new Property<Feature>(__INSTANCE, 2, 3, String.class, "type");

    public final static Property<Feature> pinId = new Property<>(__INSTANCE, 3, 4, long.class, "pinId", true);

    public final static Property<Feature>[] __ALL_PROPERTIES = new Property[]{
            obId,
            feature,
            type,
            pinId
    };

    public final static Property<Feature> __ID_PROPERTY = obId;

    @Override
    public Class<Feature> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<Feature> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Feature> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<Feature>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Feature> getIdProperty() {
        return __ID_PROPERTY;
    }

    /** To-one relation "pin" to target entity Pin. */
    public static final RelationInfo<Feature, Pin> pin = new RelationInfo<>(__INSTANCE, Pin_.__INSTANCE,
            pinId, new ToOneGetter<Feature, Pin>() {
        // Gives the store the ToOne of a feature, so it can read or set the Pin key in pinId.
        @Override
        public ToOne<Pin> getToOne(Feature entity) {
            return entity.getPin();
        }
    });

    static final class FeatureIdGetter implements IdGetter<Feature> {
        @Override
        public long getId(Feature object) {
            // The key is the obId the cursor wrote back after the last put.
            return object.getObId();
        }
    }
}
