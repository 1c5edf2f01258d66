package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import unnamed.eol;
import unnamed.eop;
import unnamed.eot;
import unnamed.eou;
import unnamed.eoz;
import unnamed.epj;

/**
 * Store metadata for ChargingPoint, entity id 16. Besides the seven stored properties, it declares
 * the pin and chargingPointDescription relations that ChargingPoint's ToOne fields are built from.
 */
public final class ChargingPoint_ implements eol<ChargingPoint> {
    public static final String __DB_NAME = "ChargingPoint";
    public static final int __ENTITY_ID = 16;
    public static final String __ENTITY_NAME = "ChargingPoint";
    public static final Class<ChargingPoint> __ENTITY_CLASS = ChargingPoint.class;
    public static final eot<ChargingPoint> __CURSOR_FACTORY = new ChargingPointCursor.Factory();
    static final ChargingPointIdGetter __ID_GETTER = new ChargingPointIdGetter();
    /**
     * Must precede the static block, which hands this instance to every property and relation.
     */
    public static final ChargingPoint_ __INSTANCE = new ChargingPoint_();
    public static final eop<ChargingPoint> obId;
    public static final eop<ChargingPoint> evseId;
    public static final eop<ChargingPoint> evseType;
    public static final eop<ChargingPoint> pod;
    public static final eop<ChargingPoint> status;
    public static final eop<ChargingPoint> pinId;
    public static final eop<ChargingPoint> chargingPointDescriptionId;
    public static final eop<ChargingPoint>[] __ALL_PROPERTIES;
    public static final eop<ChargingPoint> __ID_PROPERTY;
    public static final epj<ChargingPoint, Pin> pin;
    public static final epj<ChargingPoint, ChargingPointDescription> chargingPointDescription;

    public final Class<ChargingPoint> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public final eop<ChargingPoint>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final eop<ChargingPoint> getIdProperty() {
        return __ID_PROPERTY;
    }

    public final eou<ChargingPoint> getIdGetter() {
        return __ID_GETTER;
    }

    public final eot<ChargingPoint> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public final String getDbName() {
        return "ChargingPoint";
    }

    public final int getEntityId() {
        return 16;
    }

    public final String getEntityName() {
        return "ChargingPoint";
    }

    static {
        obId = new eop(__INSTANCE, 0, 1, Long.TYPE, "obId", "obId");
        evseId = new eop(__INSTANCE, 1, 2, String.class, "evseId");
        evseType = new eop(__INSTANCE, 2, 3, String.class, "evseType");
        pod = new eop(__INSTANCE, 3, 4, String.class, "pod");
        status = new eop(__INSTANCE, 4, 5, String.class, "status");
        // pinId and chargingPointDescriptionId hold the ids of the related objects.
        // ChargingPointCursor fills both in its second collect call, not with the string fields.
        pinId = new eop(__INSTANCE, 5, 6, Long.TYPE, "pinId", (byte) 0);
        chargingPointDescriptionId = new eop(__INSTANCE, 6, 7, Long.TYPE, "chargingPointDescriptionId", (byte) 0);
        // Array order must match the first numeric argument, 0 to 6, including the two relation id
        // properties.
        __ALL_PROPERTIES = new eop[]{obId, evseId, evseType, pod, status, pinId, chargingPointDescriptionId};
        __ID_PROPERTY = obId;
        // The relations are created after the id properties because each takes its id property as
        // an argument.
        pin = new epj(__INSTANCE, Pin_.__INSTANCE, pinId, new eoz<ChargingPoint>() {
            // Must return the same ToOne field that ChargingPoint builds from this relation, or
            // reads and writes would go to different objects.
            public ToOne<Pin> getToOne(ChargingPoint entity) {
                return entity.getPin();
            }
        });
        chargingPointDescription = new epj(__INSTANCE, ChargingPointDescription_.__INSTANCE, chargingPointDescriptionId, new eoz<ChargingPoint>() {
            public ToOne<ChargingPointDescription> getToOne(ChargingPoint entity) {
                return entity.getChargingPointDescription();
            }
        });
    }

    static final class ChargingPointIdGetter implements eou<ChargingPoint> {
        ChargingPointIdGetter() {
        }

        public final long getId(ChargingPoint object) {
            return object.getObId();
        }
    }
}
