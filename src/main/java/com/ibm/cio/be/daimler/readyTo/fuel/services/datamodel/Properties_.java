/*
 * Describes the Properties entity to the ObjectBox store: its table name, numeric entity id,
 * cursor factory, id getter, nine stored properties and three relations. Static fields initialize
 * top to bottom, so __INSTANCE must exist before the Property and RelationInfo fields that take it
 * as their owner. The EntityInfo methods at the end hand these static values back to the store.
 * The store writes rows through the cursor factory and reads each object's key through the id
 * getter.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;
import io.objectbox.EntityInfo;
import io.objectbox.relation.ToOne;

import java.util.List;


public final class Properties_ implements EntityInfo<Properties> {


    public final static String __DB_NAME = "Properties";

    public final static int __ENTITY_ID = 36;

    public final static Class<Properties> __ENTITY_CLASS = Properties.class;

    public final static String __ENTITY_NAME = "Properties";

    public final static CursorFactory<Properties> __CURSOR_FACTORY = new PropertiesCursor.Factory();

    /**
     * Declared above __INSTANCE and the properties because static initializers run in source
     * order; a field read by a later initializer must come first.
     */
    static final PropertiesIdGetter __ID_GETTER = new PropertiesIdGetter();

    /**
     * Single shared descriptor that every Property and RelationInfo below is bound to; moving it
     * below them would give them a null owner.
     */
    public static final Properties_ __INSTANCE = new Properties_();


    /**
     * Each Property takes its owning descriptor, its 0-based position in __ALL_PROPERTIES, its
     * 1-based store id, its Java type and its field name. For example, brandName has position 0
     * and id 1.
     */
    public final static Property<Properties> brandName = new Property<>(__INSTANCE, 0, 1, String.class, "brandName");
    public final static Property<Properties> idx = new Property<>(__INSTANCE, 1, 2, String.class, "idx");
    public final static Property<Properties> kind = new Property<>(__INSTANCE, 2, 3, String.class, "kind");
    public final static Property<Properties> distance = new Property<>(__INSTANCE, 3, 4, String.class, "distance");
    public final static Property<Properties> colorIndex = new Property<>(__INSTANCE, 4, 5, String.class, "colorIndex");
    /**
     * colorIndex and color_index are two separate stored columns, with ids 5 and 6, each mapped to
     * its own field.
     */
    public final static Property<Properties> color_index = new Property<>(__INSTANCE, 5, 6, String.class, "color_index");
    public final static Property<Properties> cheapest = new Property<>(__INSTANCE, 6, 7, Boolean.class, "cheapest");
    /**
     * The extra true flag and repeated name mark obId as the key property, the same one exposed as
     * __ID_PROPERTY below.
     */
    public final static Property<Properties> obId = new Property<>(__INSTANCE, 7, 8, long.class, "obId", true, "obId");
    /**
     * Column holding the AddressFuel id for the address relation declared below.
     */
    public final static Property<Properties> addressId = new Property<>(__INSTANCE, 8, 9, long.class, "addressId", true);

    /**
     * Entries must stay in the same order as the positions given to each Property, 0 through 8,
     * because the array index and that position name the same property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Properties>[] __ALL_PROPERTIES = new Property[]{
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

    public final static Property<Properties> __ID_PROPERTY = obId;

    /**
     * To-one link whose target id lives in addressId; the getter returns the entity's ToOne holder
     * so the store can read or set the linked AddressFuel.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<Properties, AddressFuel> address =
            new RelationInfo<>(__INSTANCE,AddressFuel_.__INSTANCE,addressId, new ToOneGetter<Properties, AddressFuel>() {
                @Override
                public ToOne<AddressFuel> getToOne(Properties entity) {
                    return entity.getAddress();
                }
            });

    /**
     * To-many link keyed on the FuelPrice side: each FuelPrice's propertiesId points back here.
     * The first getter yields this entity's list, and the second yields each FuelPrice's ToOne
     * back to it.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<Properties, FuelPrice> fuelPrices =
            new RelationInfo<>(__INSTANCE, FuelPrice_.__INSTANCE,
                    new ToManyGetter<Properties, FuelPrice>() {
                        @Override
                        public List<FuelPrice> getToMany(Properties entity) {
                            return entity.getFuelPrices();
                        }
                    }, FuelPrice_.propertiesId, new ToOneGetter<FuelPrice, Properties>() {
                @Override
                public ToOne<Properties> getToOne(FuelPrice entity) {
                    return entity.getProperties();
                }
            });

    /**
     * Same backlink pattern as fuelPrices, keyed by OpeningHourFuel_.propertiesId.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<Properties, OpeningHourFuel> openingHourFuels =
            new RelationInfo<>(__INSTANCE, OpeningHourFuel_.__INSTANCE,
                    new ToManyGetter<Properties, OpeningHourFuel>() {
                        @Override
                        public List<OpeningHourFuel> getToMany(Properties entity) {
                            return entity.getOpeningHourFuels();
                        }
                    }, OpeningHourFuel_.propertiesId, new ToOneGetter<OpeningHourFuel, Properties>() {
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
    public Property<Properties>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Properties> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Properties> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Properties> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the literal 36 instead of __ENTITY_ID, so both must be changed together.
     */
    @Override
    public int getEntityId() {
        return 36;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the key directly from getObId; the cursor uses it to decide which row an object maps
     * to.
     */
    static final class PropertiesIdGetter implements IdGetter<Properties> {
        @Override
        public long getId(Properties object) {
            return object.getObId();
        }
    }
}
