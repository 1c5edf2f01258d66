/*
 * Gives ObjectBox the metadata for ChargingPoint: entity id 16, seven stored properties and two
 * to-one relations. The relations to Pin and ChargingPointDescription are each stored as a long id
 * property, pinId and chargingPointDescriptionId. The RelationInfo objects tie those properties to
 * the target entity metadata and to getters for the entity's ToOne fields. ChargingPoint builds
 * its ToOne fields from these RelationInfo statics, and ChargingPointCursor reads its property ids
 * from here.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;

public final class ChargingPoint_ implements EntityInfo<ChargingPoint> {
    public static final String __DB_NAME = "ChargingPoint";
    public static final int __ENTITY_ID = 16;
    public static final String __ENTITY_NAME = "ChargingPoint";
    public static final Class<ChargingPoint> __ENTITY_CLASS = ChargingPoint.class;
    public static final CursorFactory<ChargingPoint> __CURSOR_FACTORY = new ChargingPointCursor.Factory();
    static final ChargingPointIdGetter __ID_GETTER = new ChargingPointIdGetter();
    /**
     * Must be set before the static block runs, because that block passes it as owner to each
     * Property and RelationInfo.
     */
    public static final ChargingPoint_ __INSTANCE = new ChargingPoint_();
    public static final Property<ChargingPoint> obId;
    public static final Property<ChargingPoint> evseId;
    public static final Property<ChargingPoint> evseType;
    public static final Property<ChargingPoint> pod;
    public static final Property<ChargingPoint> status;
    public static final Property<ChargingPoint> pinId;
    public static final Property<ChargingPoint> chargingPointDescriptionId;
    public static final Property<ChargingPoint>[] __ALL_PROPERTIES;
    public static final Property<ChargingPoint> __ID_PROPERTY;
    public static final RelationInfo<ChargingPoint, Pin> pin;
    public static final RelationInfo<ChargingPoint, ChargingPointDescription> chargingPointDescription;

    public final Class<ChargingPoint> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public final Property<ChargingPoint>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final Property<ChargingPoint> getIdProperty() {
        return __ID_PROPERTY;
    }

    public final IdGetter<ChargingPoint> getIdGetter() {
        return __ID_GETTER;
    }

    public final CursorFactory<ChargingPoint> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public final String getDbName() {
        return "ChargingPoint";
    }

    public final int getEntityId() {
        // Repeats __ENTITY_ID's 16, so change both together.
        return 16;
    }

    public final String getEntityName() {
        return "ChargingPoint";
    }

    static {
        // Ordinals 0 to 6 follow the order of __ALL_PROPERTIES and ids run from 1 to 7. Only obId
        // gets the extra name and becomes __ID_PROPERTY, while the two relation id properties each
        // take a single true flag.
        obId = new Property(__INSTANCE, 0, 1, Long.TYPE, "obId", true, "obId");
        evseId = new Property(__INSTANCE, 1, 2, String.class, "evseId");
        evseType = new Property(__INSTANCE, 2, 3, String.class, "evseType");
        pod = new Property(__INSTANCE, 3, 4, String.class, "pod");
        status = new Property(__INSTANCE, 4, 5, String.class, "status");
        pinId = new Property(__INSTANCE, 5, 6, Long.TYPE, "pinId", true);
        chargingPointDescriptionId = new Property(__INSTANCE, 6, 7, Long.TYPE, "chargingPointDescriptionId", true);
        // The relations themselves are not listed here; they are stored only through pinId and
        // chargingPointDescriptionId.
        __ALL_PROPERTIES = new Property[]{obId, evseId, evseType, pod, status, pinId, chargingPointDescriptionId};
        __ID_PROPERTY = obId;
        // Created after pinId is assigned, because the RelationInfo takes that property. The
        // getter lets ObjectBox reach the ToOne on any ChargingPoint.
        pin = new RelationInfo<>(__INSTANCE, Pin_.__INSTANCE, pinId, new ToOneGetter<ChargingPoint, Pin>() {
            public ToOne<Pin> getToOne(ChargingPoint entity) {
                return entity.getPin();
            }
        });
        // Same pattern for the description: the target metadata is
        // ChargingPointDescription_.__INSTANCE, and the link property is
        // chargingPointDescriptionId, which ChargingPointCursor fills from the ToOne's target id.
        chargingPointDescription = new RelationInfo<>(__INSTANCE, ChargingPointDescription_.__INSTANCE, chargingPointDescriptionId, new ToOneGetter<ChargingPoint, ChargingPointDescription>() {
            public ToOne<ChargingPointDescription> getToOne(ChargingPoint entity) {
                return entity.getChargingPointDescription();
            }
        });
    }

    static final class ChargingPointIdGetter implements IdGetter<ChargingPoint> {
        ChargingPointIdGetter() {
        }

        public final long getId(ChargingPoint object) {
            return object.getObId();
        }
    }
}
