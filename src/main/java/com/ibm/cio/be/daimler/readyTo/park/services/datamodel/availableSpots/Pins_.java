/*
 * Describes the Pins entity to ObjectBox: its names, entity id, each stored property with ordinal,
 * id and type, the id property and the relation to Pin. PinsCursor reads its property ids and id
 * getter from here, and the static Property fields can be used when building queries. The pins
 * relation is linked through Pin_.pinsId, with one anonymous getter giving ObjectBox the ToMany on
 * Pins and the other the ToOne on each Pin that points back to its Pins.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import java.util.List;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;

/**
 * Properties for entity "Pins". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Pins_ implements EntityInfo<Pins> {

    public static final String __DB_NAME = "Pins";

    /**
     * Identifies this entity in the ObjectBox model and is returned by getEntityId.
     */
    public static final int __ENTITY_ID = 25;

    public static final String __ENTITY_NAME = "Pins";

    /** Special: used by ToMany/ToOne as target class. */
    public static final Class<Pins> __ENTITY_CLASS = Pins.class;

    /** Special: used by Cursor as factory. */
    public static final CursorFactory<Pins> __CURSOR_FACTORY = new PinsCursor.Factory();

    /**
     * Shared with PinsCursor, which reads obId through it.
     */
    static final PinsIdGetter __ID_GETTER = new PinsIdGetter();

    /**
     * Must be initialized before the Property fields below, which take it as their owner; static
     * fields initialize in text order, so moving it after them would pass them null.
     */
    public final static Pins_ __INSTANCE = new Pins_();

    /**
     * The true flag marks obId as the id property; __ID_PROPERTY points at this same field.
     */
    public final static Property<Pins> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

    /**
     * The Double type matches the nullable field in Pins, and this property's id is what
     * PinsCursor caches as __ID_queriedLat.
     */
    public final static Property<Pins> queriedLat = new Property<>(__INSTANCE, 1, 2, Double.class, "queriedLat");

    public final static Property<Pins> queriedLon = new Property<>(__INSTANCE, 2, 3, Double.class, "queriedLon");

    public final static Property<Pins> queriedRequestTs = new Property<>(__INSTANCE, 3, 4, String.class, "queriedRequestTs");

    public final static Property<Pins> time = new Property<>(__INSTANCE, 4, 5, Long.class, "time");

    public final static Property<Pins> status = new Property<>(__INSTANCE, 5, 6, Long.class, "status");

    public final static Property<Pins> data = new Property<>(__INSTANCE, 6, 7, String.class, "data");

    public final static Property<Pins> name = new Property<>(__INSTANCE, 7, 8, String.class, "name");

    public final static Property<Pins> message = new Property<>(__INSTANCE, 8, 9, String.class, "message");

    /**
     * Listed in ordinal order, 0 to 8, matching the Property definitions above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Pins>[] __ALL_PROPERTIES = new Property[]{
            obId,
            queriedLat,
            queriedLon,
            queriedRequestTs,
            time,
            status,
            data,
            name,
            message
    };

    public final static Property<Pins> __ID_PROPERTY = obId;

    // ToMany relations

    public final static RelationInfo<Pins, Pin> pins = new RelationInfo<>(__INSTANCE, Pin_.__INSTANCE,
            new ToManyGetter<Pins, Pin>() {
                // Returns the live ToMany, so additions made through setPinsArray are visible to
                // ObjectBox when it applies the relation.
                @Override
                public List<Pin> getToMany(Pins entity) {
                    return entity.getPins();
                }
            }, Pin_.pinsId,
            new ToOneGetter<Pin, Pins>() {
                @Override
                public ToOne<Pins> getToOne(Pin entity) {
                    // Lets ObjectBox reach the owning Pins from each Pin on the other side of the
                    // relation.
                    return entity.getPins();
                }
            }
    );

    @Override
    public Property<Pins>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Pins> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Pins> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Pins> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Pins> getEntityClass() {
        return __ENTITY_CLASS;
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
     * Reads obId directly, so it yields 0 for a Pins that has not been stored.
     */
    static final class PinsIdGetter implements IdGetter<Pins> {
        @Override
        public long getId(Pins object) {
            return object.getObId();
        }
    }

}
