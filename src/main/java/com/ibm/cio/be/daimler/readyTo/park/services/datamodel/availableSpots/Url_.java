/*
 * Supplies ObjectBox with the metadata for the Url entity: names, entity id 17, its five
 * properties, the to-one relation to Pin, the cursor factory and the id getter. Each Property and
 * the RelationInfo are built with __INSTANCE, and UrlCursor reads its property ids and id getter
 * from this class.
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
 * Properties for entity "Url".
 */
public final class Url_ implements EntityInfo<Url> {

    public static final String __DB_NAME = "Url";

    public static final int __ENTITY_ID = 17;

    public static final String __ENTITY_NAME = "Url";

    public static final Class<Url> __ENTITY_CLASS = Url.class;

    public static final CursorFactory<Url> __CURSOR_FACTORY = new UrlCursor.Factory();

    static final UrlIdGetter __ID_GETTER = new UrlIdGetter();

    /**
     * Must precede the Property and RelationInfo fields because static fields initialise in text
     * order; declared later, those fields would receive null.
     */
    public final static Url_ __INSTANCE = new Url_();

    public final static Property<Url> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

    public final static Property<Url> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");

    public final static Property<Url> type = new Property<>(__INSTANCE, 2, 3, String.class, "type");

    /**
     * Declared as Boolean, but UrlCursor writes it as a long of 1 or 0 in the property id 4 slot.
     */
    public final static Property<Url> bookable = new Property<>(__INSTANCE, 3, 4, Boolean.class, "bookable");

    public final static Property<Url> pinId = new Property<>(__INSTANCE, 4, 5, long.class, "pinId", true);

    @SuppressWarnings("unchecked")
    public final static Property<Url>[] __ALL_PROPERTIES = new Property[]{
            obId,
            url,
            type,
            bookable,
            pinId
    };

    public final static Property<Url> __ID_PROPERTY = obId;

    /**
     * Binds pinId to the Pin entity and tells ObjectBox how to read a Url's ToOne; the pin field
     * in Url is created from this constant.
     */
    public final static RelationInfo<Url, Pin> pin = new RelationInfo<>(__INSTANCE, Pin_.__INSTANCE, pinId, new ToOneGetter<Url, Pin>() {
    @Override
    public final ToOne<Pin>
    getToOne(Url entity) {
        return entity.getPin();
    }
});

    @Override
    public final Class<Url> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public final String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public final Property<Url>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final Property<Url> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public final String getDbName() {
        return __DB_NAME;
    }

    @Override
    public final CursorFactory<Url> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public final IdGetter<Url> getIdGetter() {
        return __ID_GETTER;
    }

    static final class UrlIdGetter implements IdGetter<Url> {
        @Override
        public final long getId(Url object) {
            return object.getObId();
        }
    }

}
