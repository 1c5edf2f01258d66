/*
 * Describes the OpeningHourFuel entity to ObjectBox: its class, names and entity id, its five
 * properties, which one is the id, how to read an object's id, which factory builds its cursor,
 * and the to-one link to Properties. OpeningHourFuelCursor reads the property ids declared here
 * and reuses the shared id getter. The ids here must therefore match what that cursor writes.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;
import io.objectbox.EntityInfo;
import io.objectbox.relation.ToOne;


/**
 * Properties for entity "OpeningHourFuel".
 */
public final class OpeningHourFuel_ implements EntityInfo<OpeningHourFuel> {

    public final static Class<OpeningHourFuel> __ENTITY_CLASS = OpeningHourFuel.class;

    public final static String __DB_NAME = "OpeningHourFuel";

    public final static String __ENTITY_NAME = "OpeningHourFuel";

    public final static int __ENTITY_ID = 33;

    public final static CursorFactory<OpeningHourFuel> __CURSOR_FACTORY = new OpeningHourFuelCursor.Factory();
    /**
     * Package-private and shared with OpeningHourFuelCursor as its ID_GETTER.
     */
    final static OpeningHourFuelIdGetter __ID_GETTER = new OpeningHourFuelIdGetter();

    @SuppressWarnings("unchecked")
    public final static OpeningHourFuel_ __INSTANCE = new OpeningHourFuel_();

    // Leave initializing properties here, due to dependencies to INSTANCE
    public static final Property<OpeningHourFuel> day = new Property<OpeningHourFuel>(OpeningHourFuel_.__INSTANCE, 0, 1, String.class, "day");
    /**
     * The second argument is the ordinal, matching the position in __ALL_PROPERTIES (day 0 through
     * propertiesId 4). The third is the id that cursors read as .id and pass to collect.
     */
    public static final Property<OpeningHourFuel> from = new Property<OpeningHourFuel>(OpeningHourFuel_.__INSTANCE, 1, 2, String.class, "from");
    public static final Property<OpeningHourFuel> to = new Property<OpeningHourFuel>(OpeningHourFuel_.__INSTANCE, 2, 3, String.class, "to");
    public static final Property<OpeningHourFuel> obId = new Property<OpeningHourFuel>(OpeningHourFuel_.__INSTANCE, 3, 4, long.class, "obId", true, "obId");
    public static final Property<OpeningHourFuel> propertiesId = new Property<OpeningHourFuel>(OpeningHourFuel_.__INSTANCE, 4, 5, long.class, "propertiesId", true);

    /**
     * Kept in ordinal order, so index i holds the property whose ordinal is i.
     */
    public static final Property<OpeningHourFuel>[] __ALL_PROPERTIES = new Property[] {
            day,
            from,
            to,
            obId,
            propertiesId
    };

    public static final Property<OpeningHourFuel> __ID_PROPERTY = obId;

    /**
     * Ties the propertiesId column to a Properties_ target. The getter lets ObjectBox reach an
     * object's ToOne, the same ToOne that OpeningHourFuelCursor.put reads to save the target and
     * take its id.
     */
    @SuppressWarnings("unchecked")
    public static final RelationInfo<OpeningHourFuel, Properties> properties = new RelationInfo<OpeningHourFuel, Properties>(OpeningHourFuel_.__INSTANCE, Properties_.__INSTANCE,
            propertiesId, (ToOneGetter) new ToOneGetter<OpeningHourFuel, Properties>() {
        public ToOne<Properties> getToOne(OpeningHourFuel entity) {
            return entity.getProperties();
        }
    });

    @Override
    public Class<OpeningHourFuel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<OpeningHourFuel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<OpeningHourFuel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OpeningHourFuel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OpeningHourFuel> getCursorFactory() {
        return __CURSOR_FACTORY;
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

    /**
     * Reads obId straight from the object. OpeningHourFuelCursor.put passes this value to collect
     * and then replaces it with the id the store returns.
     */
    static final class OpeningHourFuelIdGetter implements IdGetter<OpeningHourFuel> {
        @Override
        public long getId(OpeningHourFuel object) {
            return object.getObId();
        }
    }

}
