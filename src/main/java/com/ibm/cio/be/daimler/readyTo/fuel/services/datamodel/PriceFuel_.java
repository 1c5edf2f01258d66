/*
 * Describes the PriceFuel entity to ObjectBox: its class, names, entity id, its three properties,
 * obId as the id, how to read an object's id, and which factory builds PriceFuelCursor instances.
 * PriceFuelCursor takes the currency and value ids from the Property fields here and reuses the
 * shared id getter.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.internal.IdGetter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;
import io.objectbox.EntityInfo;

/**
 * Properties for entity "PriceFuel".
 */
public final class PriceFuel_ implements EntityInfo<PriceFuel> {

    public final static Class<PriceFuel> __ENTITY_CLASS = PriceFuel.class;

    public final static String __DB_NAME = "PriceFuel";

    public final static String __ENTITY_NAME = "PriceFuel";

    public final static int __ENTITY_ID = 35;

    public final static CursorFactory<PriceFuel> __CURSOR_FACTORY = new PriceFuelCursor.Factory();
    /**
     * Package-private and shared with PriceFuelCursor as its ID_GETTER.
     */
    final static PriceFuelIdGetter __ID_GETTER = new PriceFuelIdGetter();

    @SuppressWarnings("unchecked")
    public final static PriceFuel_ __INSTANCE = new PriceFuel_();

    // Leave initializing properties here, due to dependencies to INSTANCE
    public static final Property<PriceFuel> currency = new Property<PriceFuel>(PriceFuel_.__INSTANCE, 0, 1, String.class, "currency");
    /**
     * Declared as Long, a nullable column. Ordinals 0 to 2 match the order of __ALL_PROPERTIES,
     * and the third argument is the id the cursor passes to collect.
     */
    public static final Property<PriceFuel> value = new Property<PriceFuel>(PriceFuel_.__INSTANCE, 1, 2, Long.class, "value");
    public static final Property<PriceFuel> obId = new Property<PriceFuel>(PriceFuel_.__INSTANCE, 2, 3, long.class, "obId", true, "obId");

    public static final Property<PriceFuel>[] __ALL_PROPERTIES = new Property[] {
            currency,
            value,
            obId
    };

    public static final Property<PriceFuel> __ID_PROPERTY = obId;

    @Override
    public Class<PriceFuel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<PriceFuel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<PriceFuel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PriceFuel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PriceFuel> getCursorFactory() {
        return __CURSOR_FACTORY;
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

    /**
     * Returns obId unchanged. PriceFuelCursor.put passes it to collect and then overwrites it with
     * the id the store assigns.
     */
    static final class PriceFuelIdGetter implements IdGetter<PriceFuel> {
        @Override
        public long getId(PriceFuel object) {
            return object.getObId();
        }
    }

}
