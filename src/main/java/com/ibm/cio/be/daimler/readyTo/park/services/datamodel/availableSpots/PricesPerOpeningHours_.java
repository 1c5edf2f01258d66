/*
 * Describes the PricesPerOpeningHours entity to ObjectBox: its store name and entity id, the five
 * stored properties with their ordinals and property ids, how an entity's key is read, which
 * cursor writes it, and its three relations. The store reads these static fields through the
 * EntityInfo getters below, which only hand back the constants. Two to-one links are held in the
 * priceForShortInformationId and priceId columns. priceDetails is a to-many backlink listing the
 * SingleStringToOpeningHour objects whose pricesPerOpeningHourId points at this entity. Static
 * fields initialise top to bottom, so __INSTANCE must stay above every Property and RelationInfo
 * that passes it in.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import java.util.List;

import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;

/**
 * Properties for entity "PricesPerOpeningHours".
 */
public final class PricesPerOpeningHours_ implements EntityInfo<PricesPerOpeningHours> {

    /** Internal DB name "PricesPerOpeningHours". */
    public static final String __DB_NAME = "PricesPerOpeningHours";

    /** Entity ID */
    public static final int __ENTITY_ID = 30;

    /** Entity name / simple class name */
    public static final String __ENTITY_NAME = "PricesPerOpeningHours";

    /** Link to the entity class. */
    public static final Class<PricesPerOpeningHours> __ENTITY_CLASS = PricesPerOpeningHours.class;

    /**
     * Builds a PricesPerOpeningHoursCursor whenever the store opens a cursor for this entity
     * inside a transaction.
     */
    public static final CursorFactory<PricesPerOpeningHours> __CURSOR_FACTORY = new PricesPerOpeningHoursCursor.Factory();

    final static PricesPerOpeningHoursIdGetter __ID_GETTER = new PricesPerOpeningHoursIdGetter();

    public final static PricesPerOpeningHours_ __INSTANCE = new PricesPerOpeningHours_();

    /**
     * The first number is the ordinal, which matches the property's position in __ALL_PROPERTIES,
     * and the second is its property id; obId is ordinal 0 and id 1, and is also handed out as
     * __ID_PROPERTY.
     */
    public final static Property<PricesPerOpeningHours> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

    public final static Property<PricesPerOpeningHours> hours = new Property<>(__INSTANCE, 1, 2, String.class, "hours");

    /**
     * Typed as Integer rather than int, so the entity field may hold null.
     */
    public final static Property<PricesPerOpeningHours> calculatedPrice = new Property<>(__INSTANCE, 2, 3, Integer.class, "calculatedPrice");

    /**
     * Stores the target id for the priceForShortInformation relation below, so that relation
     * cannot be declared without this property.
     */
    public final static Property<PricesPerOpeningHours> priceForShortInformationId = new Property<>(__INSTANCE, 3, 4, long.class, "priceForShortInformationId", true);

    public final static Property<PricesPerOpeningHours> priceId = new Property<>(__INSTANCE, 4, 5, long.class, "priceId", true);

    public final static Property<PricesPerOpeningHours>[] __ALL_PROPERTIES = new Property[] {
        obId,
        hours,
        calculatedPrice,
        priceForShortInformationId,
        priceId
    };

    public final static Property<PricesPerOpeningHours> __ID_PROPERTY = obId;

    /**
     * A to-one relation pairs the target's entity info with the column that stores the link and a
     * getter that returns the entity's ToOne holder, through which ObjectBox reads and sets the
     * target.
     */
    public final static RelationInfo<PricesPerOpeningHours, PriceForShortInformation> priceForShortInformation = new RelationInfo<>(__INSTANCE, PriceForShortInformation_.__INSTANCE, priceForShortInformationId, new ToOneGetter<PricesPerOpeningHours, PriceForShortInformation>() {
        @Override
        public ToOne<PriceForShortInformation> getToOne(PricesPerOpeningHours entity) {
            return entity.getPriceForShortInformation();
        }
    });
    
    public final static RelationInfo<PricesPerOpeningHours, Price> price = new RelationInfo<>(__INSTANCE, Price_.__INSTANCE, priceId, new ToOneGetter<PricesPerOpeningHours, Price>() {
        @Override
        public ToOne<Price> getToOne(PricesPerOpeningHours entity) {
            return entity.getPrice();
        }
    });
    
    /**
     * Unlike the to-ones, no column in this entity stores the link: children are found through
     * SingleStringToOpeningHour_.pricesPerOpeningHourId, and the second getter returns each
     * child's ToOne back to its parent. A child appears in getPriceDetails when its own link holds
     * this entity's obId.
     */
    public final static RelationInfo<PricesPerOpeningHours, SingleStringToOpeningHour> priceDetails = new RelationInfo<>(__INSTANCE, SingleStringToOpeningHour_.__INSTANCE,
            new ToManyGetter<PricesPerOpeningHours, SingleStringToOpeningHour>() {
                @Override
                public List<SingleStringToOpeningHour> getToMany(PricesPerOpeningHours entity) {
                    return entity.getPriceDetails();
                }
            }, SingleStringToOpeningHour_.pricesPerOpeningHourId, new ToOneGetter<SingleStringToOpeningHour, PricesPerOpeningHours>() {
                @Override
                public ToOne<PricesPerOpeningHours> getToOne(SingleStringToOpeningHour entity) {
                    return entity.getPricesPerOpeningHour();
                }
            });

    

    @Override
    public Property<PricesPerOpeningHours>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<PricesPerOpeningHours> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PricesPerOpeningHours> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PricesPerOpeningHours> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PricesPerOpeningHours> getEntityClass() {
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
     * Reads the key through getObId, the same value the obId property describes.
     */
    static final class PricesPerOpeningHoursIdGetter implements IdGetter<PricesPerOpeningHours> {
        @Override
        public long getId(PricesPerOpeningHours object) {
            return object.getObId();
        }
    }

}
