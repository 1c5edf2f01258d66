package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import unnamed.eol;
import unnamed.eop;
import unnamed.eot;
import unnamed.eou;

/**
 * Store metadata for ChargingPointDescription: entity id 27, three properties and the cursor
 * factory. getDbName and getEntityId repeat the constants as literals, so change both together.
 */
public final class ChargingPointDescription_ implements eol<ChargingPointDescription> {
    public static final String __DB_NAME = "ChargingPointDescription";
    public static final int __ENTITY_ID = 27;
    public static final String __ENTITY_NAME = "ChargingPointDescription";
    public static final Class<ChargingPointDescription> __ENTITY_CLASS = ChargingPointDescription.class;
    public static final eot<ChargingPointDescription> __CURSOR_FACTORY = new ChargingPointDescriptionCursor.Factory();
    static final ChargingPointDescriptionIdGetter __ID_GETTER = new ChargingPointDescriptionIdGetter();
    /**
     * Must precede the static block, which runs after it and passes this instance to each
     * property.
     */
    public static final ChargingPointDescription_ __INSTANCE = new ChargingPointDescription_();
    public static final eop<ChargingPointDescription> obId;
    public static final eop<ChargingPointDescription> name;
    public static final eop<ChargingPointDescription> side;
    public static final eop<ChargingPointDescription>[] __ALL_PROPERTIES;
    public static final eop<ChargingPointDescription> __ID_PROPERTY;

    public final Class<ChargingPointDescription> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public final eop<ChargingPointDescription>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final eop<ChargingPointDescription> getIdProperty() {
        return __ID_PROPERTY;
    }

    public final eou<ChargingPointDescription> getIdGetter() {
        return __ID_GETTER;
    }

    public final eot<ChargingPointDescription> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public final String getDbName() {
        return "ChargingPointDescription";
    }

    public final int getEntityId() {
        return 27;
    }

    public final String getEntityName() {
        return "ChargingPointDescription";
    }

    static {
        obId = new eop(__INSTANCE, 0, 1, Long.TYPE, "obId", "obId");
        name = new eop(__INSTANCE, 1, 2, String.class, "name");
        side = new eop(__INSTANCE, 2, 3, String.class, "side");
        // Array order must follow the first numeric argument, 0 to 2. obId also serves as the id
        // property and is what the id getter returns.
        __ALL_PROPERTIES = new eop[]{obId, name, side};
        __ID_PROPERTY = obId;
    }

    static final class ChargingPointDescriptionIdGetter implements eou<ChargingPointDescription> {
        ChargingPointDescriptionIdGetter() {
        }

        public final long getId(ChargingPointDescription object) {
            return object.getObId();
        }
    }
}
