/*
 * Describes the Price entity to ObjectBox: entity id 14, six properties and three relations. Two
 * to-one links, to PriceForShortInformation and to Pin, keep their target ids in
 * priceForShortInformationId and pinId. The to-many link to PricesPerOpeningHours is read through
 * getPricesPerOpeningHours. getIdGetter and getCursorFactory give ObjectBox the obId reader and
 * the factory for PriceCursor, and the shared __INSTANCE binds every property and relation to this
 * description.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import java.util.List;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;

/**
 * Property and relation metadata for entity {@link Price}.
 */
public final class Price_ implements EntityInfo<Price> {

    public static final Class<Price> __ENTITY_CLASS = Price.class;
    public static final String __DB_NAME = "Price";
    public static final String __ENTITY_NAME = "Price";

    public static final int __ENTITY_ID = 14;

    /**
     * Declared before the properties and relations that take it, since static fields initialize in
     * textual order.
     */
    public final static Price_ __INSTANCE = new Price_();

    public static final Property<Price> obId =
            new Property<>(__INSTANCE, 0, 1, long.class,
                    "obId", true, "obId");

    public static final Property<Price> currency =
            new Property<>(__INSTANCE, 1, 2,
                    String.class, "currency");
    /**
     * Boolean here and Double below are wrapper types, so these properties can hold null.
     */
    public static final Property<Price> freeouthours =
            new Property<>(__INSTANCE, 2, 3,
                    Boolean.class, "freeouthours");
    public static final Property<Price> calculatedPrice =
            new Property<>(__INSTANCE, 3, 4,
                    Double.class, "calculatedPrice");

    /**
     * Stores the target id of the priceForShortInformation ToOne, as named in the relation below;
     * pinId does the same for pin.
     */
    public static final Property<Price> priceForShortInformationId =
            new Property<>(__INSTANCE, 4, 5, long.class,
                    "priceForShortInformationId", true);

    public static final Property<Price> pinId =
            new Property<>(__INSTANCE, 5, 6, long.class,
                    "pinId", true);

    /**
     * Ordinals 0 to 5 follow this array order.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Price>[] __ALL_PROPERTIES =
            new Property[]{obId, currency, freeouthours, calculatedPrice,
                    priceForShortInformationId, pinId};

    public static final Property<Price> __ID_PROPERTY = obId;

    /**
     * Links the ToOne returned by getPriceForShortInformation to priceForShortInformationId as its
     * stored target id.
     */
    public static final RelationInfo<Price, PriceForShortInformation> priceForShortInformation =
            new RelationInfo<>(__INSTANCE, PriceForShortInformation_.__INSTANCE,
                    priceForShortInformationId, new ToOneGetter<Price, PriceForShortInformation>() {
                @Override
                public final ToOne<PriceForShortInformation>
                getToOne(Price entity) {
                    return entity.getPriceForShortInformation();
                }
            });

    /**
     * Same pattern for the pin link, with pinId as the stored target id.
     */
    public static final RelationInfo<Price, Pin> pin =
            new RelationInfo<>(__INSTANCE, Pin_.__INSTANCE, pinId, new ToOneGetter<Price, Pin>() {
                @Override
                public final ToOne<Pin>
                getToOne(Price entity) {
                    return entity.getPin();
                }
            });

    /**
     * Unlike the two to-one links, this relation names no id property on Price; the getter returns
     * a List and the relation is given the number 6 instead.
     */
    public static final RelationInfo<Price, PricesPerOpeningHours> pricesPerOpeningHours =
            new RelationInfo<>(__INSTANCE, PricesPerOpeningHours_.__INSTANCE, new ToManyGetter<Price, PricesPerOpeningHours>() {
                @Override
                public final List<PricesPerOpeningHours> getToMany(Price entity) {
                    return entity.getPricesPerOpeningHours();
                }
            }, 6);

    @Override
    public final Class<Price> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public final String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public final IdGetter<Price> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final CursorFactory<Price> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class PriceIdGetter implements IdGetter<Price> {
        @Override
        public final long getId(Price object) {
            return object.getObId();
        }
    }

    static final PriceIdGetter __ID_GETTER = new PriceIdGetter();

    public static final CursorFactory<Price> __CURSOR_FACTORY = new PriceCursor.Factory();

    @Override
    public final int getEntityId() {
        return 14;
    }

    @Override
    public final String getDbName() {
        return "Price";
    }

    @Override
    public final Property<Price>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final Property<Price> getIdProperty() {
        return __ID_PROPERTY;
    }

}
