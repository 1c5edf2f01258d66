/*
 * ObjectBox cursor that writes Address rows with two native collect calls of four strings each.
 * The first call passes country, operator, name and street with id 0 and flag 1. The second passes
 * area, city, postcode and info with the real obId and flag 2, and returns the assigned id, which
 * put copies back into obId. The Factory is what Address_ hands out to create this cursor.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class AddressCursor extends Cursor<Address> {
    private static final Address_.AddressIdGetter ID_GETTER = Address_.__ID_GETTER;

    /**
     * Property ids cached from Address_ for the collect calls.
     */
    private static final int __ID_country = Address_.country.id;
    private static final int __ID_operator = Address_.operator.id;
    private static final int __ID_name = Address_.name.id;
    private static final int __ID_street = Address_.street.id;
    private static final int __ID_area = Address_.area.id;
    private static final int __ID_city = Address_.city.id;
    private static final int __ID_postcode = Address_.postcode.id;
    private static final int __ID_info = Address_.info.id;

    public AddressCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Address_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Address entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return value - new key
     */
    @Override
    public final long put(Address entity) {
        String country = entity.getCountry();
        // An id of 0 would tell collect to skip a field, but the getters never return null, so all
        // eight fields are sent, as "" when unset.
        int __id1 = country != null ? __ID_country : 0;
        String operator = entity.getOperator();
        int __id2 = operator != null ? __ID_operator : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String street = entity.getStreet();
        int __id4 = street != null ? __ID_street : 0;

        // Its return value is ignored; only the second call's id is used.
        collect400000(cursor, 0, 1, __id1, country, __id2, operator, __id3, name, __id4, street);

        String area = entity.getArea();
        int __id5 = area != null ? __ID_area : 0;
        String city = entity.getCity();
        int __id6 = city != null ? __ID_city : 0;
        String postcode = entity.getPostcode();
        int __id7 = postcode != null ? __ID_postcode : 0;
        String info = entity.getInfo();
        int __id8 = info != null ? __ID_info : 0;

        // An obId of 0 means a new row and gets a fresh id; a nonzero obId writes to that existing
        // row.
        long __assignedId = collect400000(cursor, entity.getObId(),
                2, __id5, area, __id6, city, __id7, postcode, __id8, info);
        // Written back so that a later put of the same object updates it rather than inserting a
        // copy.
        entity.setObId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Address> {
        @Override
        public final Cursor<Address> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new AddressCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
