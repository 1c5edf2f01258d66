/*
 * Describes the LocationToPinModel entity to ObjectBox through one shared instance: its three
 * properties and which one is the id, its names and entity id, the id getter and the cursor
 * factory. The store and LocationToPinModelCursor read these when writing, and the property ids
 * are the ones put passes to the collect call. The coordinates RelationInfo links the entity to
 * SingleDoubleToLocationArray, and the entity's own ToMany field is built from it.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.internal;

import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.SingleDoubleToLocationArray;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.SingleDoubleToLocationArray_;

import java.util.List;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.ToManyGetter;

/**
 * Properties for entity "LocationToPinModel".
 */
public final class LocationToPinModel_ implements EntityInfo<LocationToPinModel> {

    /**
     * Must stay the first static field: the properties and the relation below pass it to their
     * constructors during class initialization and would receive null if it came later.
     */
    public final static LocationToPinModel_ __INSTANCE = new LocationToPinModel_();

    /**
     * Arguments are ordinal, property id, type, name, id flag and database name; obId is the id
     * property with property id 1.
     */
    public static final Property<LocationToPinModel> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

    /**
     * Ids 2 and 3 are what LocationToPinModelCursor reads as __ID_lat and __ID_lng, so changing
     * them moves where those values are stored.
     */
    public static final Property<LocationToPinModel> lat = new Property<>(__INSTANCE, 1, 2, Double.class, "lat");
    public static final Property<LocationToPinModel> lng = new Property<>(__INSTANCE, 2, 3, Double.class, "lng");

	@SuppressWarnings("unchecked")
	public static final Property<LocationToPinModel>[] __ALL_PROPERTIES = new Property[] {
        obId,
        lat,
        lng
    };
    public static final Property<LocationToPinModel> __ID_PROPERTY = obId;
    public static final Class<LocationToPinModel> __ENTITY_CLASS = LocationToPinModel.class;
    public static final CursorFactory<LocationToPinModel> __CURSOR_FACTORY = new LocationToPinModelCursor.Factory();
    static final LocationToPinModelIdGetter __ID_GETTER = new LocationToPinModelIdGetter();
    public static final String __ENTITY_NAME = "LocationToPinModel";
    public static final String __DB_NAME = "LocationToPinModel";
    public static final int __ENTITY_ID = 3;

    @Override
    public final String getDbName() {
        return __DB_NAME;
    }

    public final Property<LocationToPinModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public final Property<LocationToPinModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final IdGetter<LocationToPinModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final CursorFactory<LocationToPinModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final Class<LocationToPinModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public final String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public final int getEntityId() {
        return __ENTITY_ID;
    }

    static final class LocationToPinModelIdGetter implements IdGetter<LocationToPinModel> {
        @Override
        public final long getId(LocationToPinModel object) {
            return object.getObId();
        }
    }

    /**
     * The getter goes through getCoordinates, so when the field is null the relation sees that
     * method's fresh one-element list; the final argument 5 is the relation id.
     */
    public final static RelationInfo<LocationToPinModel, SingleDoubleToLocationArray> coordinates =
        new RelationInfo<>(LocationToPinModel_.__INSTANCE, SingleDoubleToLocationArray_.__INSTANCE,
        new ToManyGetter<LocationToPinModel, SingleDoubleToLocationArray>() {
            @Override
            public final List<SingleDoubleToLocationArray> getToMany(LocationToPinModel entity) {
                return entity.getCoordinates();
            }
        }, 5);

}
