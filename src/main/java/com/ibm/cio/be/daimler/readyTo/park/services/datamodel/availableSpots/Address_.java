/*
 * ObjectBox metadata for Address. It names the entity, gives it entity id 29, and declares obId as
 * the id property plus eight string properties for queries. AddressCursor reads the property ids
 * from here, and the store reaches the cursor factory and id getter through the EntityInfo
 * methods.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Address_ implements EntityInfo<Address> {

    public static final String __DB_NAME = "Address";
    public static final int __ENTITY_ID = 29;
    public static final String __ENTITY_NAME = "Address";

    public static final Class<Address> __ENTITY_CLASS = Address.class;

    public static final CursorFactory<Address> __CURSOR_FACTORY = new AddressCursor.Factory();

    static final AddressIdGetter __ID_GETTER = new AddressIdGetter();

    /**
     * Must stay above the property fields, which each pass it in; static fields initialise in
     * textual order, so moving it below them would hand them null.
     */
    public static final Address_ __INSTANCE = new Address_();

    // Symbols below can be used for queries.
    public static final Property<Address> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");
    /**
     * The first number after __INSTANCE rises from 1 to 8 across these string properties, matching
     * each one's position in __ALL_PROPERTIES.
     */
    public static final Property<Address> country = new Property<>(__INSTANCE, 1, 2, String.class, "country");
    public static final Property<Address> operator = new Property<>(__INSTANCE, 2, 3, String.class, "operator");
    public static final Property<Address> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");
    public static final Property<Address> street = new Property<>(__INSTANCE, 4, 5, String.class, "street");
    public static final Property<Address> area = new Property<>(__INSTANCE, 5, 6, String.class, "area");
    public static final Property<Address> city = new Property<>(__INSTANCE, 6, 7, String.class, "city");
    public static final Property<Address> postcode = new Property<>(__INSTANCE, 7, 8, String.class, "postcode");
    public static final Property<Address> info = new Property<>(__INSTANCE, 8, 9, String.class, "info");

    /**
     * obId comes first, followed by the eight strings in the order declared above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Address>[] __ALL_PROPERTIES = new Property[]{
            obId,
            country,
            operator,
            name,
            street,
            area,
            city,
            postcode,
            info
    };

    /**
     * obId is the id property, and the IdGetter below reads the same field.
     */
    public static final Property<Address> __ID_PROPERTY = obId;

    public final Property<Address> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public final Property<Address>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<Address> getEntityClass() {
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
    public final CursorFactory<Address> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<Address> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads obId directly, so an Address that has never been put reports 0.
     */
    final static class AddressIdGetter implements IdGetter<Address> {
        @Override
        public final long getId(Address object) {
            return object.getObId();
        }
    }

}
