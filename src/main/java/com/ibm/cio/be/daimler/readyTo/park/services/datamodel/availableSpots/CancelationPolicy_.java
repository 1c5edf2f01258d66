/*
 * Describes the CancelationPolicy entity to ObjectBox: its name, entity id, four properties, id
 * property, how to read a key and which cursor to build. It also defines the pin relation, which
 * ties the pinId property to the Pin entity and reaches each object's ToOne through its getter.
 * CancelationPolicyCursor and the entity's own ToOne field read these static values.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;

/**
 * Properties for entity "CancelationPolicy".
 */
public final class CancelationPolicy_ implements EntityInfo<CancelationPolicy> {

    public final static String __DB_NAME = "CancelationPolicy";
    public final static int __ENTITY_ID = 22;
    public final static String __ENTITY_NAME = "CancelationPolicy";
    public final static Class<CancelationPolicy> __ENTITY_CLASS = CancelationPolicy.class;
    public final static CursorFactory<CancelationPolicy> __CURSOR_FACTORY = new CancelationPolicyCursor.Factory();
    final static CancelationPolicyIdGetter __ID_GETTER = new CancelationPolicyIdGetter();
    /**
     * Created before the properties and the relation, which all take this instance; static fields
     * initialize in source order.
     */
    public final static CancelationPolicy_ __INSTANCE = new CancelationPolicy_();

    public final static Property<CancelationPolicy> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");
    public final static Property<CancelationPolicy> timeBeforeRent = new Property<>(__INSTANCE, 1, 2, Integer.class, "timeBeforeRent");
    public final static Property<CancelationPolicy> refundPercentage = new Property<>(__INSTANCE, 2, 3, Integer.class, "refundPercentage");
    /**
     * Holds the linked Pin's key; the entity has no field for it, and the cursor fills it from the
     * ToOne's target id.
     */
    public final static Property<CancelationPolicy> pinId = new Property<>(__INSTANCE, 3, 4, long.class, "pinId", true);
    public final static Property<CancelationPolicy>[] __ALL_PROPERTIES = new Property[]{
    obId,
    timeBeforeRent,
    refundPercentage,
    pinId
    };
    public final static Property<CancelationPolicy> __ID_PROPERTY = obId;
    /**
     * Declared after pinId and __INSTANCE because it takes both; Pin_.__INSTANCE names the target
     * entity, and the getter hands back the entity's ToOne for the store to read or fill.
     */
    public final static RelationInfo<CancelationPolicy, Pin> pin = new RelationInfo<>(__INSTANCE, Pin_.__INSTANCE, pinId,
        new ToOneGetter<CancelationPolicy, Pin>() {
            @Override
            public ToOne<Pin> getToOne(CancelationPolicy entity) {
                return entity.getPin();
            }
        });

    @Override
    public Class<CancelationPolicy> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CancelationPolicy";
    }

    @Override
    public int getEntityId() {
        // This literal must stay equal to __ENTITY_ID, just as getEntityName and getDbName must
        // match the name constants.
        return 22;
    }

    public Property<CancelationPolicy> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<CancelationPolicy>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<CancelationPolicy> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CancelationPolicy> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "CancelationPolicy";
    }

    final static class CancelationPolicyIdGetter implements IdGetter<CancelationPolicy> {
        @Override
        public long getId(CancelationPolicy object) {
            return object.getObId();
        }
    }
}
