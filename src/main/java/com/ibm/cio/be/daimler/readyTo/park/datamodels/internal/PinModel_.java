/*
 * Describes the PinModel entity to ObjectBox. This covers its database name and entity ID, one
 * Property per stored field, and its relations to LocationToPinModel, SingleStringToPinModel and
 * SpecificListDataModel. It also says how to read an entity's ID and which factory builds its
 * cursor. The store reads all this through the EntityInfo getters, while PinModelCursor copies
 * property IDs straight from the static fields. Static fields initialize in textual order, so
 * __INSTANCE must come before every Property and RelationInfo that names it, and __ALL_PROPERTIES
 * must come after every property it lists.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.internal;

import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot.SpecificListDataModel;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot.SpecificListDataModel_;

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
 * Properties and relations for entity "PinModel".
 */
public final class PinModel_ implements EntityInfo<PinModel> {
    public static final String __DB_NAME = "PinModel";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "PinModel";

    public static final Class<PinModel> __ENTITY_CLASS = PinModel.class;

    /**
     * Creating the nested Factory does not initialize PinModelCursor. That matters because
     * PinModelCursor's own static fields read properties of this class.
     */
    public static final CursorFactory<PinModel> __CURSOR_FACTORY = new PinModelCursor.Factory();

    /**
     * This must be created before the properties below, which each pass it as their owner; placed
     * lower, they would receive null.
     */
    public static final PinModel_ __INSTANCE = new PinModel_();

    /**
     * The arguments are the owner, the ordinal (the index in __ALL_PROPERTIES), the property ID
     * that PinModelCursor hands to collect, the Java type and the name. Here the ordinal is 2 and
     * the ID is 3; every property's ID is its ordinal plus 1.
     */
    public static final Property<PinModel> maxStay = new Property<>(__INSTANCE, 2, 3, String.class, "maxStay");

    public static final Property<PinModel> id = new Property<>(__INSTANCE, 3, 4, String.class, "id");

    public static final Property<PinModel> parkingName = new Property<>(__INSTANCE, 4, 5, String.class, "parkingName");

    public static final Property<PinModel> street = new Property<>(__INSTANCE, 5, 6, String.class, "street");

    public static final Property<PinModel> parkingCity = new Property<>(__INSTANCE, 6, 7, String.class, "parkingCity");

    public static final Property<PinModel> distance = new Property<>(__INSTANCE, 7, 8, String.class, "distance");

    public static final Property<PinModel> availibility = new Property<>(__INSTANCE, 9, 10, String.class, "availibility");

    public static final Property<PinModel> priceLabel = new Property<>(__INSTANCE, 10, 11, String.class, "priceLabel");

    public static final Property<PinModel> duration = new Property<>(__INSTANCE, 11, 12, String.class, "duration");

    public static final Property<PinModel> spotType = new Property<>(__INSTANCE, 13, 14, String.class, "spotType");

    public static final Property<PinModel> apiID = new Property<>(__INSTANCE, 16, 17, String.class, "apiID");

    public static final Property<PinModel> info = new Property<>(__INSTANCE, 19, 20, String.class, "info");

    /**
     * The int properties are declared after the strings but keep their own ordinals (spotCount is
     * 1), so declaration order here does not decide property order.
     */
    public static final Property<PinModel> spotCount = new Property<>(__INSTANCE, 1, 2, int.class, "spotCount");

    public static final Property<PinModel> spotCapacity = new Property<>(__INSTANCE, 15, 16, int.class, "spotCapacity");

    public static final Property<PinModel> availableSpots = new Property<>(__INSTANCE, 17, 18, int.class, "availableSpots");

    public static final Property<PinModel> unavailableSpots = new Property<>(__INSTANCE, 18, 19, int.class, "unavailableSpots");

    /**
     * price7Kw and price22Kw are nullable Integer, which is why the cursor may skip them. The int
     * properties are always written.
     */
    public static final Property<PinModel> price7Kw = new Property<>(__INSTANCE, 20, 21, Integer.class, "price7Kw");

    public static final Property<PinModel> price22Kw = new Property<>(__INSTANCE, 21, 22, Integer.class, "price22Kw");

    public static final Property<PinModel> currency = new Property<>(__INSTANCE, 22, 23, String.class, "currency");

    public static final Property<PinModel> imageUrl = new Property<>(__INSTANCE, 23, 24, String.class, "imageUrl");

    public static final Property<PinModel> url = new Property<>(__INSTANCE, 24, 25, String.class, "url");

    public static final Property<PinModel> openingHour = new Property<>(__INSTANCE, 25, 26, String.class, "openingHour");

    public static final Property<PinModel> electric = new Property<>(__INSTANCE, 14, 15, boolean.class, "electric");

    public static final Property<PinModel> sortingDistance = new Property<>(__INSTANCE, 8, 9, float.class, "sortingDistance");

    public static final Property<PinModel> sortPrice = new Property<>(__INSTANCE, 12, 13, double.class, "sortPrice");

    /**
     * This property is stored as a String. The extra arguments mark it as not the ID, give its
     * database name, and name the converter and the enum type that map between PinModel.SpotType
     * and the stored string.
     */
    public static final Property<PinModel> spotTypeC = new Property<>(__INSTANCE, 26, 27, String.class, "spotTypeC", false, "spotTypeC", PinModel.SpecificCellTypeConverter.class, PinModel.SpotType.class);

    public static final Property<PinModel> availibilityPark = new Property<>(__INSTANCE, 27, 28, String.class, "availibilityPark", false, "availibilityPark", PinModel.AvailibilityParkConverter.class, PinModel.AvailibilityPark.class);

    /**
     * The true flag marks obId as the ID property, which is also exposed as __ID_PROPERTY.
     */
    public static final Property<PinModel> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

    /**
     * positionId holds the ID of the position target, and the to-one relation below is keyed on
     * it. PinModelCursor fills it from getPosition().getTargetId().
     */
    public static final Property<PinModel> positionId = new Property<>(__INSTANCE, 28, 29, long.class, "positionId", true);

    /**
     * The getter gives the library the entity's ToOne holder for position.
     */
    public static final RelationInfo<PinModel, LocationToPinModel> position = new RelationInfo<>(__INSTANCE, LocationToPinModel_.__INSTANCE, positionId, new ToOneGetter<PinModel, LocationToPinModel>() {
        @Override
        public ToOne<LocationToPinModel> getToOne(PinModel entity) {
            return entity.getPosition();
        }
    });

    /**
     * Each to-many relation passes a getter for its list and a trailing relation number: 1 here,
     * and 2 to 4 for the others. restrictions and features share the SingleStringToPinModel target
     * and are told apart by this number.
     */
    public static final RelationInfo<PinModel, SingleStringToPinModel> restrictions = new RelationInfo<>(__INSTANCE, SingleStringToPinModel_.__INSTANCE, new ToManyGetter<PinModel, SingleStringToPinModel>() {
        @Override
        public List<SingleStringToPinModel> getToMany(PinModel entity) {
            return entity.getRestrictions();
        }
    }, 1);

    public static final RelationInfo<PinModel, SpecificListDataModel> specificListData = new RelationInfo<>(__INSTANCE, SpecificListDataModel_.__INSTANCE, new ToManyGetter<PinModel, SpecificListDataModel>() {
        @Override
        public List<SpecificListDataModel> getToMany(PinModel entity) {
            return entity.getSpecificListData();
        }
    }, 2);

    public static final RelationInfo<PinModel, LocationToPinModel> onStreetCoordinates = new RelationInfo<>(__INSTANCE, LocationToPinModel_.__INSTANCE, new ToManyGetter<PinModel, LocationToPinModel>() {
        @Override
        public List<LocationToPinModel> getToMany(PinModel entity) {
            return entity.getOnStreetCoordinates();
        }
    }, 3);

    public static final RelationInfo<PinModel, SingleStringToPinModel> features = new RelationInfo<>(__INSTANCE, SingleStringToPinModel_.__INSTANCE, new ToManyGetter<PinModel, SingleStringToPinModel>() {
        @Override
        public List<SingleStringToPinModel> getToMany(PinModel entity) {
            return entity.getFeatures();
        }
    }, 4);

    /**
     * The array is ordered by ordinal, from 0 to 28, so each property's index equals its ordinal.
     * getAllProperties returns it.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PinModel>[] __ALL_PROPERTIES = new Property[]{
        obId,
        spotCount,
        maxStay,
        id,
        parkingName,
        street,
        parkingCity,
        distance,
        sortingDistance,
        availibility,
        priceLabel,
        duration,
        sortPrice,
        spotType,
        electric,
        spotCapacity,
        apiID,
        availableSpots,
        unavailableSpots,
        info,
        price7Kw,
        price22Kw,
        currency,
        imageUrl,
        url,
        openingHour,
        spotTypeC,
        availibilityPark,
        positionId
    };

    public static final Property<PinModel> __ID_PROPERTY = obId;

    static final PinModelIdGetter __ID_GETTER = new PinModelIdGetter();

    /**
     * Reads obId. PinModelCursor.getId uses it, and getIdGetter returns it.
     */
    static final class PinModelIdGetter implements IdGetter<PinModel> {
        public long getId(PinModel object) {
            return object.getObId();
        }
    }

    @Override
    public Property<PinModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<PinModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PinModel> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * The store builds PinModelCursor instances through this factory.
     */
    @Override
    public CursorFactory<PinModel> getCursorFactory() {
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

    @Override
    public Class<PinModel> getEntityClass() {
        return __ENTITY_CLASS;
    }
}
