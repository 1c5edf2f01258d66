/*
 * Describes the SingleDoubleToPinModel entity to ObjectBox as static metadata: its stored name and
 * entity id, three property descriptors, an id getter, a cursor factory and a to-one relation to
 * Location. The store reaches all of this through the EntityInfo methods at the end, and each of
 * them only returns a static field. The cursor built by __CURSOR_FACTORY writes entities, while
 * __ID_GETTER reads obId off an entity. The static fields refer to each other while the class
 * initializes, so their order in the file matters.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.internal;

import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location_;

import io.objectbox.relation.ToOne;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;

/**
 * Static descriptors for SingleDoubleToPinModel, returned through the EntityInfo overrides below.
 */
public final class SingleDoubleToPinModel_ implements EntityInfo<SingleDoubleToPinModel> {
    public static final String __DB_NAME = "SingleDoubleToPinModel";
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "SingleDoubleToPinModel";
    public static final Class<SingleDoubleToPinModel> __ENTITY_CLASS = SingleDoubleToPinModel.class;
    public static final CursorFactory<SingleDoubleToPinModel> __CURSOR_FACTORY = new SingleDoubleToPinModelCursor.Factory();
    static final SingleDoubleToPinModelIdGetter __ID_GETTER = new SingleDoubleToPinModelIdGetter();
    /**
     * Must stay above the Property and RelationInfo fields. Static fields initialize in textual
     * order, so moving this line down would hand them a null entity descriptor.
     */
    public static final SingleDoubleToPinModel_ __INSTANCE = new SingleDoubleToPinModel_();
    /**
     * The second argument matches the position in __ALL_PROPERTIES: 0, 1 and 2 for obId, value and
     * locationToOneId.
     */
    public static final Property<SingleDoubleToPinModel> obId = new Property<>(__INSTANCE, 0, 1, long.class,
            "obId", true, "obId");
    /**
     * Typed as the boxed Double, so a null value is representable as well as a number.
     */
    public static final Property<SingleDoubleToPinModel> value = new Property<>(__INSTANCE, 1, 2, Double.class,
            "value");
    /**
     * Holds the target id for the locationToOne relation below; the relation is keyed on this
     * long, not on a stored Location object.
     */
    public static final Property<SingleDoubleToPinModel> locationToOneId = new Property<>(__INSTANCE, 2, 3,
            long.class, "locationToOneId", true);

    /**
     * Must come after the three properties it lists; placed above them it would capture nulls.
     */
    public static final Property<SingleDoubleToPinModel>[] __ALL_PROPERTIES = new Property[]{
            obId,
            value,
            locationToOneId
    };
    public static final Property<SingleDoubleToPinModel> __ID_PROPERTY = obId;
    /**
     * Links each entity to a Location through locationToOneId, with Location_.__INSTANCE as the
     * target descriptor and the anonymous getter reaching the entity's ToOne holder.
     */
    public static final RelationInfo<SingleDoubleToPinModel, Location> locationToOne = new RelationInfo<>(__INSTANCE, Location_.__INSTANCE,
            locationToOneId, new ToOneGetter<SingleDoubleToPinModel, Location>() {
        @Override
        public final ToOne<Location> getToOne(SingleDoubleToPinModel
                                                entity) {
            return entity.getLocationToOne();
        }
    });

    @Override
    public final Class<SingleDoubleToPinModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public final Property<SingleDoubleToPinModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final Property<SingleDoubleToPinModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public final IdGetter<SingleDoubleToPinModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final CursorFactory<SingleDoubleToPinModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the id straight from getObId, so an entity that was never stored reports whatever obId
     * it holds.
     */
    static final class SingleDoubleToPinModelIdGetter implements IdGetter<SingleDoubleToPinModel> {
        @Override
        public final long getId(SingleDoubleToPinModel entity) {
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
