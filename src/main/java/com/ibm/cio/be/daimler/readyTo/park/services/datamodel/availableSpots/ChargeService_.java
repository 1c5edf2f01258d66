/*
 * Describes the ChargeService entity to ObjectBox: its names, entity id 13, its eight properties,
 * and how to create cursors and read ids. The static singleton __INSTANCE is handed to every
 * Property so that each one knows its owning entity. The property array and the id property are
 * then built from those fields. The interface methods only return these statics, so the literals
 * in getDbName and getEntityId must stay equal to __DB_NAME and __ENTITY_ID.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import java.util.Date;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ChargeService_ implements EntityInfo<ChargeService> {
    public static final String __DB_NAME = "ChargeService";
    public static final int __ENTITY_ID = 13;
    public static final String __ENTITY_NAME = "ChargeService";
    public static final Class<ChargeService> __ENTITY_CLASS = ChargeService.class;
    public static final CursorFactory<ChargeService> __CURSOR_FACTORY = new ChargeServiceCursor.Factory();
    static final ChargeServiceIdGetter __ID_GETTER = new ChargeServiceIdGetter();
    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * below passes it to each Property. Moving this line after that block would hand them null.
     */
    public static final ChargeService_ __INSTANCE = new ChargeService_();
    public static final Property<ChargeService> obId;
    public static final Property<ChargeService> status;
    public static final Property<ChargeService> activationDate;
    public static final Property<ChargeService> details;
    public static final Property<ChargeService> price7Kw;
    public static final Property<ChargeService> chargePrice;
    public static final Property<ChargeService> price22Kw;
    public static final Property<ChargeService> currency;
    public static final Property<ChargeService>[] __ALL_PROPERTIES;
    public static final Property<ChargeService> __ID_PROPERTY;

    public final Class<ChargeService> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public final Property<ChargeService>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final Property<ChargeService> getIdProperty() {
        return __ID_PROPERTY;
    }

    public final IdGetter<ChargeService> getIdGetter() {
        return __ID_GETTER;
    }

    public final CursorFactory<ChargeService> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public final String getDbName() {
        // Repeats the __DB_NAME literal instead of reading the constant, so edit both together.
        return "ChargeService";
    }

    public final int getEntityId() {
        // Repeats __ENTITY_ID's value 13, so a change to one needs the same change to the other.
        return 13;
    }

    public final String getEntityName() {
        return "ChargeService";
    }

    static {
        // The second argument is the position in __ALL_PROPERTIES (0 to 7) and the third is the
        // property id (1 to 8), so each id is one more than its position. Only obId gets the extra
        // flag and name, and it is also assigned to __ID_PROPERTY.
        obId = new Property(__INSTANCE, 0, 1, Long.TYPE, "obId", true, "obId");
        status = new Property(__INSTANCE, 1, 2, String.class, "status");
        activationDate = new Property(__INSTANCE, 2, 3, Date.class, "activationDate");
        details = new Property(__INSTANCE, 3, 4, String.class, "details");
        price7Kw = new Property(__INSTANCE, 4, 5, Integer.class, "price7Kw");
        chargePrice = new Property(__INSTANCE, 5, 6, Integer.class, "chargePrice");
        price22Kw = new Property(__INSTANCE, 6, 7, Integer.class, "price22Kw");
        currency = new Property(__INSTANCE, 7, 8, String.class, "currency");
        __ALL_PROPERTIES = new Property[]{obId, status, activationDate, details, price7Kw, chargePrice, price22Kw, currency};
        __ID_PROPERTY = obId;
    }

    static final class ChargeServiceIdGetter implements IdGetter<ChargeService> {
        ChargeServiceIdGetter() {
        }

        public final long getId(ChargeService object) {
            return object.getObId();
        }
    }
}
