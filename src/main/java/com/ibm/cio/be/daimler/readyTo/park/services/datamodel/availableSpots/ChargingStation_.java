/*
 * Describes the ChargingStation entity to ObjectBox: its names, entity id, six stored properties,
 * key getter, cursor factory and pin relation. The store reads these through the EntityInfo
 * methods. ChargingStationCursor reads its property ids from the static Property fields when it
 * writes. Static fields initialise in textual order, so __INSTANCE must come before the properties
 * that take it, and pinId before the pin relation that uses it.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.ToOneGetter;

/**
 * Properties for entity "ChargingStation".
 */
public final class ChargingStation_ implements EntityInfo<ChargingStation> {

    public static final String __DB_NAME = "ChargingStation";

    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "ChargingStation";

    public static final Class<ChargingStation> __ENTITY_CLASS = ChargingStation.class;

    public static final CursorFactory<ChargingStation> __CURSOR_FACTORY = new ChargingStationCursor.Factory();

    static final ChargingStationIdGetter __ID_GETTER = new ChargingStationIdGetter();

    public final static ChargingStation_ __INSTANCE = new ChargingStation_();

    /**
     * The arguments are the owning entity, the ordinal in __ALL_PROPERTIES, the property id used
     * by the cursor, the type and the name. obId is the long store key, kept apart from the String
     * id property below.
     */
    public final static Property<ChargingStation> obId = new Property<ChargingStation>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

    public final static Property<ChargingStation> id = new Property<ChargingStation>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<ChargingStation> name = new Property<ChargingStation>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<ChargingStation> note = new Property<ChargingStation>(__INSTANCE, 3, 4, String.class, "note");

    public final static Property<ChargingStation> serialNumber = new Property<ChargingStation>(__INSTANCE, 4, 5, String.class, "serialNumber");

    public final static Property<ChargingStation> pinId = new Property<>(__INSTANCE, 5, 6, long.class, "pinId", true);

    /**
     * Entries are ordered by ordinal, so each entry's index equals its first numeric argument, 0
     * through 5.
     */
    public final static Property<ChargingStation>[] __ALL_PROPERTIES = new Property[]{
            obId,
            id,
            name,
            note,
            serialNumber,
            pinId
    };

    public final static Property<ChargingStation> __ID_PROPERTY = obId;

    @Override
    public Class<ChargingStation> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<ChargingStation> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ChargingStation> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<ChargingStation>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<ChargingStation> getIdProperty() {
        return __ID_PROPERTY;
    }

    /** To-one relation "pin" to target entity Pin. */
    public static final RelationInfo<ChargingStation, Pin> pin = new RelationInfo<>(__INSTANCE, Pin_.__INSTANCE,
            pinId, new ToOneGetter<ChargingStation, Pin>() {
        // Lets the store reach the ToOne of a given station. The relation keeps the target Pin's
        // key in the pinId property.
        @Override
        public ToOne<Pin> getToOne(ChargingStation entity) {
            return entity.getPin();
        }
    });

    static final class ChargingStationIdGetter implements IdGetter<ChargingStation> {
        @Override
        public long getId(ChargingStation object) {
            // The key comes from obId, which the cursor sets after each put, so after a put this
            // returns the key the store assigned.
            return object.getObId();
        }
    }
}
