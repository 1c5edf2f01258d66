/*
 * Describes the SingleStringToOpeningHour entity to ObjectBox: its names, entity id, three stored
 * properties, the to-one relation to PricesPerOpeningHours, and the cursor factory and id getter
 * the store uses. All metadata hangs off the single __INSTANCE, which every Property and
 * RelationInfo here is built with. SingleStringToOpeningHourCursor reads its property ids and id
 * getter from this class.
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
 * Properties for entity "SingleStringToOpeningHour".
 */
public final class SingleStringToOpeningHour_ implements EntityInfo<SingleStringToOpeningHour> {

    public static final String __DB_NAME = "SingleStringToOpeningHour";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "SingleStringToOpeningHour";

    public static final Class<SingleStringToOpeningHour> __ENTITY_CLASS = SingleStringToOpeningHour.class;

    public static final CursorFactory<SingleStringToOpeningHour> __CURSOR_FACTORY = new SingleStringToOpeningHourCursor.Factory();

    static final SingleStringToOpeningHourIdGetter __ID_GETTER = new SingleStringToOpeningHourIdGetter();

    /**
     * Static fields initialise in text order, so __INSTANCE must stay above the Property and
     * RelationInfo fields that take it; placed below them, they would receive null.
     */
    public final static SingleStringToOpeningHour_ __INSTANCE = new SingleStringToOpeningHour_();

    /**
     * The two numbers are the ordinal, which matches the position in __ALL_PROPERTIES, and the
     * property id that the cursor passes to the store; obId is the id property.
     */
    public final static Property<SingleStringToOpeningHour> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

    public final static Property<SingleStringToOpeningHour> value = new Property<>(__INSTANCE, 1, 2, String.class, "value");

    /**
     * Holds the linked PricesPerOpeningHours id, which the cursor fills from the relation's
     * getTargetId() at each put.
     */
    public final static Property<SingleStringToOpeningHour> pricesPerOpeningHourId = new Property<>(__INSTANCE, 2, 3, long.class, "pricesPerOpeningHourId", true);

    @SuppressWarnings("unchecked")
    public final static Property<SingleStringToOpeningHour>[] __ALL_PROPERTIES = new Property[]{
            obId,
            value,
            pricesPerOpeningHourId
    };

    public final static Property<SingleStringToOpeningHour> __ID_PROPERTY = obId;

    /**
     * Ties the foreign key pricesPerOpeningHourId to the target entity and tells ObjectBox how to
     * reach an entity's ToOne; each entity's own ToOne field is built from this constant.
     */
    public final static RelationInfo<SingleStringToOpeningHour, PricesPerOpeningHours> pricesPerOpeningHour = new RelationInfo<>(__INSTANCE, PricesPerOpeningHours_.__INSTANCE, pricesPerOpeningHourId, new ToOneGetter<SingleStringToOpeningHour, PricesPerOpeningHours>() {
    @Override
    public final ToOne<PricesPerOpeningHours>
    getToOne(SingleStringToOpeningHour entity) {
        return entity.getPricesPerOpeningHour();
    }
});

    @Override
    public final Class<SingleStringToOpeningHour> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public final String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public final Property<SingleStringToOpeningHour>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final Property<SingleStringToOpeningHour> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public final String getDbName() {
        return __DB_NAME;
    }

    @Override
    public final CursorFactory<SingleStringToOpeningHour> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public final IdGetter<SingleStringToOpeningHour> getIdGetter() {
        return __ID_GETTER;
    }

    static final class SingleStringToOpeningHourIdGetter implements IdGetter<SingleStringToOpeningHour> {
        @Override
        public final long getId(SingleStringToOpeningHour object) {
            return object.getObId();
        }
    }

}
