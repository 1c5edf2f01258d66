/*
 * Supplies ObjectBox with the metadata for ChargingPointDescription: entity id 27, its three
 * properties, and the id getter and cursor factory used when storing it. ChargingPoint_ uses
 * __INSTANCE as the target of its chargingPointDescription relation. Every interface method
 * returns a static or a literal, so getDbName and getEntityId must stay equal to __DB_NAME and
 * __ENTITY_ID.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ChargingPointDescription_ implements EntityInfo<ChargingPointDescription> {
    public static final String __DB_NAME = "ChargingPointDescription";
    public static final int __ENTITY_ID = 27;
    public static final String __ENTITY_NAME = "ChargingPointDescription";
    public static final Class<ChargingPointDescription> __ENTITY_CLASS = ChargingPointDescription.class;
    public static final CursorFactory<ChargingPointDescription> __CURSOR_FACTORY = new ChargingPointDescriptionCursor.Factory();
    static final ChargingPointDescriptionIdGetter __ID_GETTER = new ChargingPointDescriptionIdGetter();
    /**
     * Created before the static block assigns the properties, which all take this instance as
     * their owner.
     */
    public static final ChargingPointDescription_ __INSTANCE = new ChargingPointDescription_();
    public static final Property<ChargingPointDescription> obId;
    public static final Property<ChargingPointDescription> name;
    public static final Property<ChargingPointDescription> side;
    public static final Property<ChargingPointDescription>[] __ALL_PROPERTIES;
    public static final Property<ChargingPointDescription> __ID_PROPERTY;

    public final Class<ChargingPointDescription> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public final Property<ChargingPointDescription>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final Property<ChargingPointDescription> getIdProperty() {
        return __ID_PROPERTY;
    }

    public final IdGetter<ChargingPointDescription> getIdGetter() {
        return __ID_GETTER;
    }

    public final CursorFactory<ChargingPointDescription> getCursorFactory() {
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
        // Positions 0 to 2 in __ALL_PROPERTIES pair with property ids 1 to 3. Only obId gets the
        // extra flag and name, and it is also __ID_PROPERTY.
        obId = new Property(__INSTANCE, 0, 1, Long.TYPE, "obId", true, "obId");
        name = new Property(__INSTANCE, 1, 2, String.class, "name");
        side = new Property(__INSTANCE, 2, 3, String.class, "side");
        __ALL_PROPERTIES = new Property[]{obId, name, side};
        __ID_PROPERTY = obId;
    }

    static final class ChargingPointDescriptionIdGetter implements IdGetter<ChargingPointDescription> {
        ChargingPointDescriptionIdGetter() {
        }

        public final long getId(ChargingPointDescription object) {
            // Returns the object's obId, which stays at its default 0 until
            // ChargingPointDescriptionCursor.put or setObId changes it.
            return object.getObId();
        }
    }
}
