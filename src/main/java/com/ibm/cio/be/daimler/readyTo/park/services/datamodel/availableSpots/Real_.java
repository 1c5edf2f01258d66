/*
 * Describes the Real entity to ObjectBox: store name, entity id, four properties, the key getter
 * and the cursor factory. RealCursor takes the property ids of hours, amount and duration from
 * here, and the store reaches every constant through the EntityInfo getters, which return them
 * unchanged. __INSTANCE is declared before the properties because static fields initialise in
 * order and each Property takes it as its owner.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Real".
 */
public final class Real_ implements EntityInfo<Real> {

    /** Internal DB name "Real". */
    public static final String __DB_NAME = "Real";

    /** Entity ID */
    public static final int __ENTITY_ID = 6;

    /** Entity name / simple class name */
    public static final String __ENTITY_NAME = "Real";

    /** Link to the entity class. */
    public static final Class<Real> __ENTITY_CLASS = Real.class;

    public static final CursorFactory<Real> __CURSOR_FACTORY = new RealCursor.Factory();

    final static RealIdGetter __ID_GETTER = new RealIdGetter();

    public final static Real_ __INSTANCE = new Real_();

    public final static Property<Real> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

    /**
     * Ordinals follow the positions in __ALL_PROPERTIES (hours 1, amount 2, duration 3), and each
     * property id is one higher; RealCursor.put sends these ids together with the values.
     */
    public final static Property<Real> hours = new Property<>(__INSTANCE, 1, 2, String.class, "hours");

    public final static Property<Real> amount = new Property<>(__INSTANCE, 2, 3, String.class, "amount");

    public final static Property<Real> duration = new Property<>(__INSTANCE, 3, 4, String.class, "duration");

    public final static Property<Real>[] __ALL_PROPERTIES = new Property[] {
        obId,
        hours,
        amount,
        duration
    };

    public final static Property<Real> __ID_PROPERTY = obId;

    @Override
    public Property<Real>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Real> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Real> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Real> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Real> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key from Real.getObId; RealCursor.getId delegates here.
     */
    static final class RealIdGetter implements IdGetter<Real> {
        @Override
        public long getId(Real object) {
            return object.getObId();
        }
    }

}
