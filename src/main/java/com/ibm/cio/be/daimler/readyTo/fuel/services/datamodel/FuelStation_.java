/*
 * Describes the FuelStation entity to ObjectBox: its six stored properties, which one is the id,
 * and its three to-one relations. The static block builds each Property with an ordinal and a
 * property id and lists them in __ALL_PROPERTIES. It then wires each relation to its id column and
 * to a getter for the entity's ToOne field. FuelStationCursor reads its property ids from here.
 * The store obtains the cursor factory and the id getter through the EntityInfo methods.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;
import io.objectbox.EntityInfo;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location_;

import io.objectbox.relation.ToOne;


/**
 * Properties for entity "FuelStation".
 */
public final class FuelStation_ implements EntityInfo<FuelStation> {

    public static final Property<FuelStation> compareDistance;

    public static final Property<FuelStation> type;

    public static final Property<FuelStation> obId;

    public static final Property<FuelStation> propertiesId;

    public static final Property<FuelStation> availableFuelStationsResponseToOneId;

    public static final Property<FuelStation> geometryFuelId;


    @SuppressWarnings("unchecked")
    public static final Property<FuelStation>[] __ALL_PROPERTIES;

    public static final Property<FuelStation> __ID_PROPERTY;

    /**
     * This is created before the static block runs, because Java initializes statics in textual
     * order, so every Property and RelationInfo below can refer to it.
     */
    public static final FuelStation_ __INSTANCE = new FuelStation_();

    public static final RelationInfo<FuelStation, Properties> properties;

    public static final RelationInfo<FuelStation, AvailableFuelStationsResponse> availableFuelStationsResponseToOne;

    public static final RelationInfo<FuelStation, Location> geometryFuel;

    static {
        // After the entity info come the ordinal, the property id used by FuelStationCursor, the
        // Java type and the name. For example, compareDistance has ordinal 0 and id 1, and type
        // has ordinal 1 and id 2.
        compareDistance = new Property<>(__INSTANCE, 0, 1, Double.class, "compareDistance");
        type = new Property<>(__INSTANCE, 1, 2, String.class, "type");
        // obId also carries its database name, and it is the property assigned to __ID_PROPERTY
        // below.
        obId = new Property<>(__INSTANCE, 2, 3, long.class, "obId", true, "obId");
        // These three long columns hold the target ids of the relations built below;
        // FuelStationCursor fills them from each ToOne's getTargetId.
        propertiesId = new Property<>(__INSTANCE, 3, 4, long.class, "propertiesId", true);
        availableFuelStationsResponseToOneId = new Property<>(__INSTANCE, 4, 5, long.class, "availableFuelStationsResponseToOneId", true);
        geometryFuelId = new Property<>(__INSTANCE, 5, 6, long.class, "geometryFuelId", true);

        // Listed in ordinal order, 0 through 5.
        __ALL_PROPERTIES = new Property[]{
            compareDistance,
            type,
            obId,
            propertiesId,
            availableFuelStationsResponseToOneId,
            geometryFuelId
        };

        __ID_PROPERTY = obId;

        // Each RelationInfo ties a relation to its target's entity info and to its id column
        // above. The anonymous getter returns the entity's ToOne so the library can reach that
        // relation.
        properties = new RelationInfo<>(__INSTANCE, Properties_.__INSTANCE,
        propertiesId, new ToOneGetter<FuelStation, Properties>() {
            @Override
            public ToOne<Properties> getToOne(FuelStation entity) {
                return entity.getProperties();
            }
        });

        availableFuelStationsResponseToOne = new RelationInfo<>(__INSTANCE, AvailableFuelStationsResponse_.__INSTANCE,
        availableFuelStationsResponseToOneId, new ToOneGetter<FuelStation, AvailableFuelStationsResponse>() {
            @Override
            public ToOne<AvailableFuelStationsResponse> getToOne(FuelStation entity) {
                return entity.getAvailableFuelStationsResponseToOne();
            }
        });

        geometryFuel = new RelationInfo<>(__INSTANCE, Location_.__INSTANCE,
        geometryFuelId, new ToOneGetter<FuelStation, Location>() {
            @Override
            public ToOne<Location> getToOne(FuelStation entity) {
                return entity.getGeometryFuel();
            }
        });
    }

    @Override
    public Class<FuelStation> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<FuelStation>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<FuelStation> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FuelStation> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FuelStation> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Backs getIdGetter and FuelStationCursor.getId; the id is the obId field.
     */
    static final class FuelStationIdGetter implements IdGetter<FuelStation> {
        @Override
        public long getId(FuelStation object) {
            return object.getObId();
        }
    }

    /**
     * This is the entity id in the store's model. GeometryFuel_ uses 39, so the two do not
     * collide.
     */
    public static final String __DB_NAME = "FuelStation";

    public static final int __ENTITY_ID = 37;

    public static final String __ENTITY_NAME = "FuelStation";

    public static final Class<FuelStation> __ENTITY_CLASS = FuelStation.class;

    /**
     * Declared after the static block but read only through getCursorFactory, so it is set by the
     * time the store asks for it.
     */
    public static final CursorFactory<FuelStation> __CURSOR_FACTORY = new FuelStationCursor.Factory();

    static final FuelStationIdGetter __ID_GETTER = new FuelStationIdGetter();
}
