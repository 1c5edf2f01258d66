package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location_;

import io.objectbox.relation.ToOne;

import unnamed.eol;
import unnamed.eop;
import unnamed.eot;
import unnamed.eou;
import unnamed.eoz;
import unnamed.epj;

/**
 * Entity metadata for SingleDoubleToLocationArray: three properties, one to-one relation to
 * Location.
 */
public final class SingleDoubleToLocationArray_ implements eol<SingleDoubleToLocationArray> {


    public final static String __DB_NAME = "SingleDoubleToLocationArray";

    /**
     * Must stay equal to the literal 34 returned by getEntityId.
     */
    public final static int __ENTITY_ID = 34;

    public final static Class<SingleDoubleToLocationArray> __ENTITY_CLASS = SingleDoubleToLocationArray.class;

    public final static String __ENTITY_NAME = "SingleDoubleToLocationArray";

    public final static eot<SingleDoubleToLocationArray> __CURSOR_FACTORY = new SingleDoubleToLocationArrayCursor.Factory();

    static final SingleDoubleToLocationArrayIdGetter __ID_GETTER = new SingleDoubleToLocationArrayIdGetter();

    public static final SingleDoubleToLocationArray_ __INSTANCE = new SingleDoubleToLocationArray_();


    /**
     * obId is the id property and the one the id getter reads.
     */
    public final static eop<SingleDoubleToLocationArray> obId = new eop<>(__INSTANCE, 0, 1, long.class, "obId", "obId");
    /**
     * Declared as Double, but the entity's getter never yields null.
     */
    public final static eop<SingleDoubleToLocationArray> value = new eop<>(__INSTANCE, 1, 2, Double.class, "value");
    /**
     * Holds the target id of the locationToOne relation declared below.
     */
    public final static eop<SingleDoubleToLocationArray> locationToOneId = new eop<>(__INSTANCE, 2, 3, long.class, "locationToOneId", (byte) 0);

    /**
     * Order follows each property's first number, 0 through 2; the cursor writes value and
     * locationToOneId by their ids.
     */
    @SuppressWarnings("unchecked")
    public final static eop<SingleDoubleToLocationArray>[] __ALL_PROPERTIES = new eop[]{
            obId,
            value,
            locationToOneId
    };

    public final static eop<SingleDoubleToLocationArray> __ID_PROPERTY = obId;

    /**
     * Reads the relation through getLocationToOne(); the entity's ToOne field is built from this
     * constant.
     */
    @SuppressWarnings("unchecked")
    public final static epj<SingleDoubleToLocationArray, Location> locationToOne =
            new epj<>(__INSTANCE,Location_.__INSTANCE,locationToOneId, new eoz<SingleDoubleToLocationArray>() {
                @Override
                public ToOne<Location> getToOne(SingleDoubleToLocationArray entity) {
                    return entity.getLocationToOne();
                }
            });

    @Override
    public Class<SingleDoubleToLocationArray> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public eop<SingleDoubleToLocationArray>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public eop<SingleDoubleToLocationArray> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public eou<SingleDoubleToLocationArray> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public eot<SingleDoubleToLocationArray> getCursorFactory() {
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
        return 34;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static final class SingleDoubleToLocationArrayIdGetter implements eou<SingleDoubleToLocationArray> {
        @Override
        public long getId(SingleDoubleToLocationArray object) {
            return object.getObId();
        }
    }
}
