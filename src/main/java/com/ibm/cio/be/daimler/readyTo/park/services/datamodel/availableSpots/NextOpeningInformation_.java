/*
 * Describes NextOpeningInformation to ObjectBox: its entity name and id, three stored properties
 * (the obId key and two strings), how to read the key, and the factory for
 * NextOpeningInformationCursor. All of it is static and built around the single __INSTANCE that
 * each Property refers to. The EntityInfo methods at the end return these constants.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;
import io.objectbox.Property;

public final class NextOpeningInformation_ implements EntityInfo<NextOpeningInformation> {
    public static final String __DB_NAME = "NextOpeningInformation";

    public static final int __ENTITY_ID = 11;
    public static final String __ENTITY_NAME = "NextOpeningInformation";

    public static final Class<NextOpeningInformation> __ENTITY_CLASS = NextOpeningInformation.class;

    public static final CursorFactory<NextOpeningInformation> __CURSOR_FACTORY = new NextOpeningInformationCursor.Factory();
    static final NextOpeningInformationIdGetter __ID_GETTER = new NextOpeningInformationIdGetter();
    /**
     * Declared above the Property fields because statics initialize from top to bottom, and each
     * Property takes __INSTANCE as its owner.
     */
    public final static NextOpeningInformation_ __INSTANCE = new NextOpeningInformation_();

    /**
     * Reads obId; the cursor's getId delegates here.
     */
    static final class NextOpeningInformationIdGetter implements IdGetter<NextOpeningInformation> {
        @Override
        public long getId(NextOpeningInformation object) {
            return object.getObId();
        }
    }

    /**
     * Ordinal 0, id 1, marked as the key. The string properties follow with ordinals 1 and 2 and
     * ids 2 and 3, which are the ids the cursor reads.
     */
    public final static Property<NextOpeningInformation> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

    public final static Property<NextOpeningInformation> openingDate = new Property<>(__INSTANCE, 1, 2, String.class, "openingDate");


    public final static Property<NextOpeningInformation> nextOpeningDetails = new Property<>(__INSTANCE, 2, 3, String.class, "nextOpeningDetails");

    /**
     * The order matches ordinals 0 to 2. additionalProperties has no entry here, so it is not
     * stored.
     */
    @SuppressWarnings("unchecked")
    public final static Property<NextOpeningInformation>[] __ALL_PROPERTIES = new Property[]{
            obId,
            openingDate,
            nextOpeningDetails
    };
    public final static Property<NextOpeningInformation> __ID_PROPERTY = obId;



    @Override
    public Class<NextOpeningInformation> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<NextOpeningInformation>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Returns obId, the same key that NextOpeningInformationIdGetter reads.
     */
    public Property<NextOpeningInformation> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NextOpeningInformation> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NextOpeningInformation> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

}
