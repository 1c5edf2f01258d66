package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import java.util.Date;

import unnamed.eol;
import unnamed.eop;
import unnamed.eot;
import unnamed.eou;

/**
 * Describes the ChargeService entity to the store: its names, numeric id, cursor factory and
 * property list. getDbName and getEntityId repeat the constants as literals, so a rename or
 * renumbering must change both places.
 */
public final class ChargeService_ implements eol<ChargeService> {
    public static final String __DB_NAME = "ChargeService";
    public static final int __ENTITY_ID = 13;
    public static final String __ENTITY_NAME = "ChargeService";
    public static final Class<ChargeService> __ENTITY_CLASS = ChargeService.class;
    public static final eot<ChargeService> __CURSOR_FACTORY = new ChargeServiceCursor.Factory();
    static final ChargeServiceIdGetter __ID_GETTER = new ChargeServiceIdGetter();
    /**
     * Must stay above the static block. Static code runs in textual order, and that block passes
     * this instance to every property.
     */
    public static final ChargeService_ __INSTANCE = new ChargeService_();
    public static final eop<ChargeService> obId;
    public static final eop<ChargeService> status;
    public static final eop<ChargeService> activationDate;
    public static final eop<ChargeService> details;
    public static final eop<ChargeService> price7Kw;
    public static final eop<ChargeService> chargePrice;
    public static final eop<ChargeService> price22Kw;
    public static final eop<ChargeService> currency;
    public static final eop<ChargeService>[] __ALL_PROPERTIES;
    public static final eop<ChargeService> __ID_PROPERTY;

    public final Class<ChargeService> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public final eop<ChargeService>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final eop<ChargeService> getIdProperty() {
        return __ID_PROPERTY;
    }

    public final eou<ChargeService> getIdGetter() {
        return __ID_GETTER;
    }

    public final eot<ChargeService> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public final String getDbName() {
        return "ChargeService";
    }

    public final int getEntityId() {
        return 13;
    }

    public final String getEntityName() {
        return "ChargeService";
    }

    static {
        // The first numeric argument, 0 to 7, must match each property's position in
        // __ALL_PROPERTIES.
        obId = new eop(__INSTANCE, 0, 1, Long.TYPE, "obId", "obId");
        status = new eop(__INSTANCE, 1, 2, String.class, "status");
        activationDate = new eop(__INSTANCE, 2, 3, Date.class, "activationDate");
        details = new eop(__INSTANCE, 3, 4, String.class, "details");
        price7Kw = new eop(__INSTANCE, 4, 5, Integer.class, "price7Kw");
        chargePrice = new eop(__INSTANCE, 5, 6, Integer.class, "chargePrice");
        price22Kw = new eop(__INSTANCE, 6, 7, Integer.class, "price22Kw");
        currency = new eop(__INSTANCE, 7, 8, String.class, "currency");
        __ALL_PROPERTIES = new eop[]{obId, status, activationDate, details, price7Kw, chargePrice, price22Kw, currency};
        // obId is the id property and also the field ChargeServiceIdGetter returns, so both must
        // name the same field.
        __ID_PROPERTY = obId;
    }

    static final class ChargeServiceIdGetter implements eou<ChargeService> {
        ChargeServiceIdGetter() {
        }

        public final long getId(ChargeService object) {
            return object.getObId();
        }
    }
}
