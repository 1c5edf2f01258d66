/*
 * Gives ObjectBox static metadata for SingleStringToPinModel: stored name, entity id, the obId,
 * value and pinId property descriptors, an id getter, a cursor factory and the to-one relation to
 * PinModel. The cursor caches the property ids and reuses __ID_GETTER. Each entity's ToOne field
 * is built from the pin relation. The EntityInfo methods only hand back these static fields. The
 * fields refer to each other during class initialization, so their order in the file cannot be
 * changed freely.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.internal;

import io.objectbox.relation.ToOne;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;

/**
 * Static descriptors for SingleStringToPinModel, returned through the EntityInfo overrides below.
 * SingleStringToPinModelCursor reads value and pinId from here.
 */
public final class SingleStringToPinModel_ implements EntityInfo<SingleStringToPinModel> {
    public static final String __DB_NAME = "SingleStringToPinModel";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "SingleStringToPinModel";
    public static final Class<SingleStringToPinModel> __ENTITY_CLASS = SingleStringToPinModel.class;
    public static final CursorFactory<SingleStringToPinModel> __CURSOR_FACTORY = new SingleStringToPinModelCursor.Factory();
    /**
     * Package-private and typed as the concrete class, so the cursor can hold it directly as its
     * ID_GETTER.
     */
    static final SingleStringToPinModelIdGetter __ID_GETTER = new SingleStringToPinModelIdGetter();
    /**
     * Must precede every Property and RelationInfo below; static initialization runs top to
     * bottom, and a later position would pass them null.
     */
    public static final SingleStringToPinModel_ __INSTANCE = new SingleStringToPinModel_();
    /**
     * The second argument is the slot in __ALL_PROPERTIES, matching the array order obId, value,
     * pinId.
     */
    public static final Property<SingleStringToPinModel> obId = new Property<>(__INSTANCE, 0, 1, long.class,
            "obId", true, "obId");
    public static final Property<SingleStringToPinModel> value = new Property<>(__INSTANCE, 1, 2, String.class,
            "value");
    /**
     * Stores the PinModel target id. The cursor fills it from getPin().getTargetId(), and the pin
     * relation below is keyed on it.
     */
    public static final Property<SingleStringToPinModel> pinId = new Property<>(__INSTANCE, 2, 3, long.class,
            "pinId", true);

    /**
     * Listed after its elements are created; moved above them it would hold nulls.
     */
    public static final Property<SingleStringToPinModel>[] __ALL_PROPERTIES = new Property[]{
            obId,
            value,
            pinId
    };
    public static final Property<SingleStringToPinModel> __ID_PROPERTY = obId;
    /**
     * Each SingleStringToPinModel instance reads this field when its ToOne is built, so creating
     * an entity triggers this class's initialization first.
     */
    public static final RelationInfo<SingleStringToPinModel, PinModel> pin = new RelationInfo<>(__INSTANCE, PinModel_.__INSTANCE,
            pinId, new ToOneGetter<SingleStringToPinModel, PinModel>() {
        @Override
        public final ToOne<PinModel> getToOne(SingleStringToPinModel
                                                entity) {
            return entity.getPin();
        }
    });

    @Override
    public final Class<SingleStringToPinModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public final Property<SingleStringToPinModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final Property<SingleStringToPinModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public final IdGetter<SingleStringToPinModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final CursorFactory<SingleStringToPinModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns obId as held, which is 0 for an entity that was never put and never given an id.
     */
    static final class SingleStringToPinModelIdGetter implements IdGetter<SingleStringToPinModel> {
        @Override
        public final long getId(SingleStringToPinModel entity) {
            return entity.getObId();
        }
    }

    @Override
    public final int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public final String getEntityName() {
        return __ENTITY_NAME;
    }
}
