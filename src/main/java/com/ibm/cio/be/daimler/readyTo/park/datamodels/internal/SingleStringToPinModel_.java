package com.ibm.cio.be.daimler.readyTo.park.datamodels.internal;

import io.objectbox.relation.ToOne;

import unnamed.eol;
import unnamed.eop;
import unnamed.eot;
import unnamed.eou;
import unnamed.eoz;
import unnamed.epj;

/**
 * Static descriptors for SingleStringToPinModel, returned through the eol overrides below.
 * SingleStringToPinModelCursor reads value and pinId from here.
 */
public final class SingleStringToPinModel_ implements eol<SingleStringToPinModel> {
    public static final String __DB_NAME = "SingleStringToPinModel";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "SingleStringToPinModel";
    public static final Class<SingleStringToPinModel> __ENTITY_CLASS = SingleStringToPinModel.class;
    public static final eot<SingleStringToPinModel> __CURSOR_FACTORY = new SingleStringToPinModelCursor.Factory();
    static final SingleStringToPinModelIdGetter __ID_GETTER = new SingleStringToPinModelIdGetter();
    /**
     * __INSTANCE must stay above obId, value and pinId. Static fields initialize in textual order,
     * so moving it lower would pass null into those constructors.
     */
    public static final SingleStringToPinModel_ __INSTANCE = new SingleStringToPinModel_();
    public static final eop<SingleStringToPinModel> obId = new eop<>(__INSTANCE, 0, 1, long.class,
            "obId", "obId");
    public static final eop<SingleStringToPinModel> value = new eop<>(__INSTANCE, 1, 2, String.class,
            "value");
    public static final eop<SingleStringToPinModel> pinId = new eop<>(__INSTANCE, 2, 3, long.class,
            "pinId", (byte) 0);

    /**
     * The properties are listed in the order of each one's first index argument, 0 to 2.
     */
    public static final eop<SingleStringToPinModel>[] __ALL_PROPERTIES = new eop[]{
            obId,
            value,
            pinId
    };
    public static final eop<SingleStringToPinModel> __ID_PROPERTY = obId;
    /**
     * This is declared after pinId, which it receives as its key property. The anonymous accessor
     * returns whatever ToOne the entity currently holds, including one set through setPin.
     */
    public static final epj<SingleStringToPinModel, PinModel> pin = new epj<>(__INSTANCE, PinModel_.__INSTANCE,
            pinId, new eoz<SingleStringToPinModel>() {
        @Override
        public final ToOne<PinModel> getToOne(SingleStringToPinModel
                                                entity) {
            return entity.getPin();
        }
    });

    @Override
    public final Class<SingleStringToPinModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public final eop<SingleStringToPinModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final eop<SingleStringToPinModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public final eou<SingleStringToPinModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final eot<SingleStringToPinModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final String getDbName() {
        return __DB_NAME;
    }

    /**
     * This uses obId, the same field the cursor writes the assigned id back to.
     */
    static final class SingleStringToPinModelIdGetter implements eou<SingleStringToPinModel> {
        @Override
        public final long getId(SingleStringToPinModel entity) {
            return entity.getObId();
        }
    }

    @Override
    public final int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public final String getEntityName() {
        return __ENTITY_NAME;
    }
}
