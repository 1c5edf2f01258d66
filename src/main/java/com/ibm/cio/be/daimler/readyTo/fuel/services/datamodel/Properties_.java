package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.relation.ToOne;

import java.util.List;

import unnamed.eol;
import unnamed.eop;
import unnamed.eot;
import unnamed.eou;
import unnamed.eoy;
import unnamed.eoz;
import unnamed.epj;

/**
 * Entity metadata for Properties, binding its nine stored properties, its id getter, its cursor
 * factory and three relations.
 */
public final class Properties_ implements eol<Properties> {


    public final static String __DB_NAME = "Properties";

    /**
     * Must stay equal to the literal 36 returned by getEntityId.
     */
    public final static int __ENTITY_ID = 36;

    public final static Class<Properties> __ENTITY_CLASS = Properties.class;

    public final static String __ENTITY_NAME = "Properties";

    public final static eot<Properties> __CURSOR_FACTORY = new PropertiesCursor.Factory();

    static final PropertiesIdGetter __ID_GETTER = new PropertiesIdGetter();

    public static final Properties_ __INSTANCE = new Properties_();


    /**
     * The two numbers run in step, each second number being the first plus one; a new property
     * takes the next pair.
     */
    public final static eop<Properties> brandName = new eop<>(__INSTANCE, 0, 1, String.class, "brandName");
    public final static eop<Properties> idx = new eop<>(__INSTANCE, 1, 2, String.class, "idx");
    public final static eop<Properties> kind = new eop<>(__INSTANCE, 2, 3, String.class, "kind");
    public final static eop<Properties> distance = new eop<>(__INSTANCE, 3, 4, String.class, "distance");
    public final static eop<Properties> colorIndex = new eop<>(__INSTANCE, 4, 5, String.class, "colorIndex");
    public final static eop<Properties> color_index = new eop<>(__INSTANCE, 5, 6, String.class, "color_index");
    public final static eop<Properties> cheapest = new eop<>(__INSTANCE, 6, 7, Boolean.class, "cheapest");
    /**
     * obId is the id property; the id getter reads the same field.
     */
    public final static eop<Properties> obId = new eop<>(__INSTANCE, 7, 8, long.class, "obId", "obId");
    /**
     * Holds the target id for the address relation declared below.
     */
    public final static eop<Properties> addressId = new eop<>(__INSTANCE, 8, 9, long.class, "addressId", (byte) 0);

    /**
     * Order follows each property's first number, 0 through 8.
     */
    @SuppressWarnings("unchecked")
    public final static eop<Properties>[] __ALL_PROPERTIES = new eop[]{
            brandName,
            idx,
            kind,
            distance,
            colorIndex,
            color_index,
            cheapest,
            obId,
            addressId
    };

    public final static eop<Properties> __ID_PROPERTY = obId;

    /**
     * To-one relation to AddressFuel, stored through addressId and read via
     * Properties.getAddress().
     */
    @SuppressWarnings("unchecked")
    public final static epj<Properties, AddressFuel> address =
            new epj<>(__INSTANCE,AddressFuel_.__INSTANCE,addressId, new eoz<Properties>() {
                @Override
                public ToOne<AddressFuel> getToOne(Properties entity) {
                    return entity.getAddress();
                }
            });

    /**
     * To-many relation with no column on Properties; it is matched by FuelPrice_.propertiesId and
     * reads both sides' accessors.
     */
    @SuppressWarnings("unchecked")
    public final static epj<Properties, FuelPrice> fuelPrices =
            new epj<>(__INSTANCE, FuelPrice_.__INSTANCE,
                    new eoy<Properties>() {
                        @Override
                        public List<FuelPrice> getToMany(Properties entity) {
                            return entity.getFuelPrices();
                        }
                    }, FuelPrice_.propertiesId, new eoz<FuelPrice>() {
                @Override
                public ToOne<Properties> getToOne(FuelPrice entity) {
                    return entity.getProperties();
                }
            });

    /**
     * Same shape as fuelPrices, matched by OpeningHourFuel_.propertiesId.
     */
    @SuppressWarnings("unchecked")
    public final static epj<Properties, OpeningHourFuel> openingHourFuels =
            new epj<>(__INSTANCE, OpeningHourFuel_.__INSTANCE,
                    new eoy<Properties>() {
                        @Override
                        public List<OpeningHourFuel> getToMany(Properties entity) {
                            return entity.getOpeningHourFuels();
                        }
                    }, OpeningHourFuel_.propertiesId, new eoz<OpeningHourFuel>() {
                @Override
                public ToOne<Properties> getToOne(OpeningHourFuel entity) {
                    return entity.getProperties();
                }
            });


    @Override
    public Class<Properties> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public eop<Properties>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public eop<Properties> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public eou<Properties> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public eot<Properties> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Literal copy of __ENTITY_ID; change both together.
     */
    @Override
    public int getEntityId() {
        return 36;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static final class PropertiesIdGetter implements eou<Properties> {
        @Override
        public long getId(Properties object) {
            return object.getObId();
        }
    }
}
