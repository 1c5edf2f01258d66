package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import unnamed.eol;
import unnamed.eop;
import unnamed.eot;
import unnamed.eou;
import unnamed.eoz;
import unnamed.epj;

/**
 * Describes AdditionalService to the store: name, entity id 18, three properties, cursor factory
 * and id getter.
 */
public final class AdditionalService_ implements eol<AdditionalService> {

    public static final String __DB_NAME = "AdditionalService";
    public static final int __ENTITY_ID = 18;
    public static final String __ENTITY_NAME = "AdditionalService";

    public static final Class<AdditionalService> __ENTITY_CLASS = AdditionalService.class;

    public static final eot<AdditionalService> __CURSOR_FACTORY = new AdditionalServiceCursor.Factory();

    static final AdditionalServiceIdGetter __ID_GETTER = new AdditionalServiceIdGetter();

    public static final AdditionalService_ __INSTANCE = new AdditionalService_();

    // Symbols below can be used for queries.
    public static final eop<AdditionalService> obId = new eop<>(__INSTANCE, 0, 1, long.class, "obId", "obId");
    /**
     * The second argument runs 0, 1, 2 in the same order as __ALL_PROPERTIES. Keep the two in step
     * when adding a property.
     */
    public static final eop<AdditionalService> value = new eop<>(__INSTANCE, 1, 2, String.class, "value");

    /**
     * Holds the target Pin's id. The pin relation below ties it to Pin_ and reads the ToOne
     * through getPin().
     */
    public static final eop<AdditionalService> pinId = new eop<>(__INSTANCE, 2, 3, long.class, "pinId", (byte) 0);

    public static final epj<AdditionalService, Pin> pin = new epj<>(__INSTANCE, Pin_.__INSTANCE,
            pinId, new eoz<AdditionalService>() {
        @Override
        public ToOne<Pin> getToOne(AdditionalService entity) {
            return entity.getPin();
        }
    });

    @SuppressWarnings("unchecked")
    public static final eop<AdditionalService>[] __ALL_PROPERTIES = new eop[]{
            obId,
            value,
            pinId
    };

    /**
     * obId is the key. AdditionalServiceIdGetter reads the same field, and the cursor writes the
     * assigned id back into it.
     */
    public static final eop<AdditionalService> __ID_PROPERTY = obId;

    public final eop<AdditionalService> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public final eop<AdditionalService>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<AdditionalService> getEntityClass() {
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
    public final eot<AdditionalService> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final eou<AdditionalService> getIdGetter() {
        return __ID_GETTER;
    }

    final static class AdditionalServiceIdGetter implements eou<AdditionalService> {
        @Override
        public final long getId(AdditionalService object) {
            return object.getObId();
        }
    }

}
