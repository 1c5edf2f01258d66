/*
 * Describes the FuelPrice entity to ObjectBox: its five stored properties, which one is the id,
 * the two to-one relations and how to build a cursor. The singleton instance is created first
 * because every descriptor below takes it as its owner. FuelPriceCursor reads property ids from
 * here, and FuelPrice builds its ToOne objects from the two relation descriptors. The interface
 * methods return the entity id, names and class from the constants declared at the end.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.relation.ToOne;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;

public final class FuelPrice_ implements EntityInfo<FuelPrice> {

    // Must be created before the properties, which reference it.
    public final static FuelPrice_ __INSTANCE = new FuelPrice_();

    /**
     * The second and third arguments are the position in __ALL_PROPERTIES and the property id;
     * positions 0 to 4 match the array order below.
     */
    public final static Property<FuelPrice> fuelType = new Property<>(__INSTANCE, 0, 1, String.class, "fuelType");

    public final static Property<FuelPrice> unit = new Property<>(__INSTANCE, 1, 2, String.class, "unit");

    /**
     * The id column, also exposed as __ID_PROPERTY and read through FuelPriceIdGetter.
     */
    public final static Property<FuelPrice> obId = new Property<>(__INSTANCE, 2, 3, long.class, "obId", true, "obId");

    /**
     * Holds the target id of the priceFuel relation; the RelationInfo below ties this column to
     * the ToOne that FuelPrice exposes, and propertiesId plays the same role for properties.
     */
    public final static Property<FuelPrice> priceFuelId = new Property<>(__INSTANCE, 3, 4, long.class, "priceFuelId", true);

    public final static Property<FuelPrice> propertiesId = new Property<>(__INSTANCE, 4, 5, long.class, "propertiesId", true);

    static final class FuelPriceIdGetter implements IdGetter<FuelPrice> {
        @Override
        public long getId(FuelPrice object) {
            return object.getObId();
        }
    }

    /**
     * Links FuelPrice to PriceFuel through priceFuelId; the getter returns the entity's own ToOne
     * so the store can read or set its target.
     */
    public final static RelationInfo<FuelPrice, PriceFuel> priceFuel = new RelationInfo<>(__INSTANCE, PriceFuel_.__INSTANCE,
            priceFuelId, new ToOneGetter<FuelPrice, PriceFuel>() {
        @Override
        public ToOne<PriceFuel> getToOne(FuelPrice entity) {
            return entity.getPriceFuel();
        }
    });

    public final static RelationInfo<FuelPrice, Properties> properties = new RelationInfo<>(__INSTANCE, Properties_.__INSTANCE,
            propertiesId, new ToOneGetter<FuelPrice, Properties>() {
        @Override
        public ToOne<Properties> getToOne(FuelPrice entity) {
            return entity.getProperties();
        }
    });

    /**
     * The order must stay in step with the position argument of each property above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<FuelPrice>[] __ALL_PROPERTIES = new Property[]{
            fuelType,
            unit,
            obId,
            priceFuelId,
            propertiesId
    };

    public final static Property<FuelPrice> __ID_PROPERTY = obId;

    static final FuelPriceIdGetter __ID_GETTER = new FuelPriceIdGetter();

    public final static CursorFactory<FuelPrice> __CURSOR_FACTORY = new FuelPriceCursor.Factory();

    @Override
    public Class<FuelPrice> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<FuelPrice>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FuelPrice> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FuelPrice> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FuelPrice> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns the same literal as __ENTITY_ID; changing one without the other makes them
        // disagree.
        return 32;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    public final static Class<FuelPrice> __ENTITY_CLASS = FuelPrice.class;

    public final static String __DB_NAME = "FuelPrice";

    public final static int __ENTITY_ID = 32;

    public final static String __ENTITY_NAME = "FuelPrice";
}
