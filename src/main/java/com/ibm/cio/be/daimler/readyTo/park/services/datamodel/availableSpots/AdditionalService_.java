/*
 * ObjectBox metadata for AdditionalService. It names the entity, gives it entity id 18, and
 * declares the query properties obId, value and pinId plus the pin relation to Pin.
 * AdditionalServiceCursor reads property ids from here, and the store obtains the cursor factory
 * and id getter through the EntityInfo methods.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;

public final class AdditionalService_ implements EntityInfo<AdditionalService> {

    public static final String __DB_NAME = "AdditionalService";
    public static final int __ENTITY_ID = 18;
    public static final String __ENTITY_NAME = "AdditionalService";

    public static final Class<AdditionalService> __ENTITY_CLASS = AdditionalService.class;

    public static final CursorFactory<AdditionalService> __CURSOR_FACTORY = new AdditionalServiceCursor.Factory();

    static final AdditionalServiceIdGetter __ID_GETTER = new AdditionalServiceIdGetter();

    /**
     * Must stay above the property fields, which each pass it in; static fields initialise in
     * textual order, so moving it below them would hand them null.
     */
    public static final AdditionalService_ __INSTANCE = new AdditionalService_();

    // Symbols below can be used for queries.
    public static final Property<AdditionalService> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");
    /**
     * The stored string column; AdditionalServiceCursor caches its id as __ID_value.
     */
    public static final Property<AdditionalService> value = new Property<>(__INSTANCE, 1, 2, String.class, "value");

    /**
     * pinId has no field in AdditionalService; the cursor fills it from the ToOne's target id.
     */
    public static final Property<AdditionalService> pinId = new Property<>(__INSTANCE, 2, 3, long.class, "pinId", true);

    /**
     * Ties pinId to Pin_ and reaches the link through getPin, so the relation reads and writes the
     * entity's own pin field.
     */
    public static final RelationInfo<AdditionalService, Pin> pin = new RelationInfo<>(__INSTANCE, Pin_.__INSTANCE,
            pinId, new ToOneGetter<AdditionalService, Pin>() {
        @Override
        public ToOne<Pin> getToOne(AdditionalService entity) {
            return entity.getPin();
        }
    });

    /**
     * Same order as the first number given to each property above: 0, 1, 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AdditionalService>[] __ALL_PROPERTIES = new Property[]{
            obId,
            value,
            pinId
    };

    /**
     * obId is the id property, and the IdGetter below reads the same field.
     */
    public static final Property<AdditionalService> __ID_PROPERTY = obId;

    public final Property<AdditionalService> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public final Property<AdditionalService>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<AdditionalService> getEntityClass() {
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

    @Override
    public final CursorFactory<AdditionalService> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<AdditionalService> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads obId directly, so an entity that has never been put reports 0.
     */
    final static class AdditionalServiceIdGetter implements IdGetter<AdditionalService> {
        @Override
        public final long getId(AdditionalService object) {
            return object.getObId();
        }
    }

}
