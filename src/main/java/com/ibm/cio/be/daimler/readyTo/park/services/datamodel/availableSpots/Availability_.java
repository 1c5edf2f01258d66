/*
 * Describes the Availability entity to ObjectBox: its name, entity id, property list, id property,
 * how to read an object's key and which cursor to build. The store and AvailabilityCursor read
 * these static values, and the cursor takes its property ids from the Property fields here. Every
 * field is static and built once when the class loads.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;
import io.objectbox.Property;

/**
 * Properties for entity "Availability".
 */
public final class Availability_ implements EntityInfo<Availability> {

    public final static String __DB_NAME = "Availability";
    public final static int __ENTITY_ID = 5;
    public final static String __ENTITY_NAME = "Availability";
    public final static Class<Availability> __ENTITY_CLASS = Availability.class;
    public final static CursorFactory<Availability> __CURSOR_FACTORY = new AvailabilityCursor.Factory();
    final static AvailabilityIdGetter __ID_GETTER = new AvailabilityIdGetter();
    /**
     * Must be created before the Property fields below, since static fields initialize in source
     * order and each Property receives this instance.
     */
    public final static Availability_ __INSTANCE = new Availability_();

    /**
     * Arguments run ordinal, property id, type and name; the extra true and name mark obId as the
     * id property. Ordinals 0 to 6 match the order in __ALL_PROPERTIES, and ids 1 to 7 are the ids
     * the cursor writes.
     */
    public final static Property<Availability> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");
    public final static Property<Availability> level = new Property<>(__INSTANCE, 1, 2, String.class, "level");
    public final static Property<Availability> available = new Property<>(__INSTANCE, 2, 3, String.class, "available");
    public final static Property<Availability> spotCapacity = new Property<>(__INSTANCE, 3, 4, Double.class, "spotCapacity");
    public final static Property<Availability> availabilityIndex = new Property<>(__INSTANCE, 4, 5, String.class, "availabilityIndex");
    public final static Property<Availability> availableSpots = new Property<>(__INSTANCE, 5, 6, Integer.class, "availableSpots");
    public final static Property<Availability> unavailableSpots = new Property<>(__INSTANCE, 6, 7, Integer.class, "unavailableSpots");
    /**
     * A raw array of generic Property, so this assignment is unchecked.
     */
    public final static Property<Availability>[] __ALL_PROPERTIES = new Property[]{
    obId,
    level,
    available,
    spotCapacity,
    availabilityIndex,
    availableSpots,
    unavailableSpots
    };
    public final static Property<Availability> __ID_PROPERTY = obId;

    @Override
    public Class<Availability> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Returns the literal rather than __ENTITY_NAME, so both must change together, as must the
        // literal 5 below and __ENTITY_ID.
        return "Availability";
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    public Property<Availability> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<Availability>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<Availability> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Availability> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "Availability";
    }

    final static class AvailabilityIdGetter implements IdGetter<Availability> {
        @Override
        public long getId(Availability object) {
            // Reads obId, which is 0 for an object not yet stored and the assigned key after a
            // put.
            return object.getObId();
        }
    }
}
