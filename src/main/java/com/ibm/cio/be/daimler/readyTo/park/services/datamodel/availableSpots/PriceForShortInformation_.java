/*
 * Describes the PriceForShortInformation entity to ObjectBox: class, names, entity id 19 and three
 * properties, with obId first. The shared __INSTANCE ties the properties to this description.
 * getIdGetter and getCursorFactory give ObjectBox the obId reader and the factory for
 * PriceForShortInformationCursor, which reads the ids of amount and duration from here.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Property metadata for entity {@link PriceForShortInformation}.
 */
public final class PriceForShortInformation_ implements EntityInfo<PriceForShortInformation> {

    public static final Class<PriceForShortInformation> __ENTITY_CLASS =
            PriceForShortInformation.class;
    public static final String __DB_NAME = "PriceForShortInformation";
    public static final String __ENTITY_NAME = "PriceForShortInformation";

    public static final int __ENTITY_ID = 19;

    /**
     * Must precede the properties: static fields initialize in order, so a later declaration would
     * hand each Property a null entity.
     */
    public final static PriceForShortInformation_ __INSTANCE =
            new PriceForShortInformation_();

    /**
     * Ordinal 0 and property id 1 here, unlike PriceDetailStringHolder_ where the ID property
     * comes second; the true flag and __ID_PROPERTY mark it as the ID.
     */
    public static final Property<PriceForShortInformation> obId =
            new Property<>(__INSTANCE, 0, 1, long.class,
                    "obId", true, "obId");

    public static final Property<PriceForShortInformation> amount =
            new Property<>(__INSTANCE, 1, 2,
                    String.class, "amount");
    public static final Property<PriceForShortInformation> duration =
            new Property<>(__INSTANCE, 2, 3,
                    String.class, "duration");

    /**
     * Array order follows the ordinals, 0 to 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PriceForShortInformation>[] __ALL_PROPERTIES =
            new Property[]{obId, amount, duration};

    public static final Property<PriceForShortInformation> __ID_PROPERTY = obId;

    @Override
    public final Class<PriceForShortInformation> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public final String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public final IdGetter<PriceForShortInformation> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final CursorFactory<PriceForShortInformation> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class PriceForShortInformationIdGetter implements IdGetter<PriceForShortInformation> {
        @Override
        public final long getId(PriceForShortInformation object) {
            // Reads through getObId because the field is private.
            return object.getObId();
        }
    }

    static final PriceForShortInformationIdGetter __ID_GETTER =
            new PriceForShortInformationIdGetter();

    public static final CursorFactory<PriceForShortInformation> __CURSOR_FACTORY =
            new PriceForShortInformationCursor.Factory();

    @Override
    public final int getEntityId() {
        return 19;
    }

    @Override
    public final String getDbName() {
        return "PriceForShortInformation";
    }

    @Override
    public final Property<PriceForShortInformation>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final Property<PriceForShortInformation> getIdProperty() {
        return __ID_PROPERTY;
    }

}
