/*
 * Describes the SpecificListDataModel entity to the ObjectBox library: its name, numeric entity
 * id, cursor factory, id reader and one Property descriptor for each of its nine persisted fields.
 * All state is static and final, and every Property points back to the single __INSTANCE, so one
 * shared object serves every query and the store. getAllProperties hands the same nine descriptors
 * out in ordinal order.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;
import io.objectbox.Property;

/**
 * Properties for entity "SpecificListDataModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SpecificListDataModel_ implements EntityInfo<SpecificListDataModel> {

    public static final String __ENTITY_NAME = "SpecificListDataModel";

    public static final String __DB_NAME = "SpecificListDataModel";

    /**
     * Numeric entity id returned by getEntityId; it is fixed here rather than derived from the
     * class or its name.
     */
    public static final int __ENTITY_ID = 31;

    public static final Class<SpecificListDataModel> __ENTITY_CLASS = SpecificListDataModel.class;

    /**
     * One shared factory serves every call of getCursorFactory; the store uses it to create
     * cursors that read and write SpecificListDataModel objects.
     */
    public static final CursorFactory<SpecificListDataModel> __CURSOR_FACTORY = new SpecificListDataModelCursor.Factory();

    /**
     * Package-private like its class, so outside code reaches it only through getIdGetter.
     */
    static final SpecificListDataModelIdGetter __ID_GETTER = new SpecificListDataModelIdGetter();

    /**
     * Must be initialised before the Property fields below because Java runs static initialisers
     * in textual order and each Property captures __INSTANCE; a property moved above this line
     * would receive null.
     */
    public final static SpecificListDataModel_ __INSTANCE = new SpecificListDataModel_();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SpecificListDataModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<SpecificListDataModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<SpecificListDataModel> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * The arguments are owner, ordinal, property id, Java type, field name, id flag and DB name;
     * ordinal 0 with the id flag set marks this Long as the primary key.
     */
    public final static Property<SpecificListDataModel> id =
        new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<SpecificListDataModel> mainText =
        new Property<>(__INSTANCE, 1, 2, String.class, "mainText");

    public final static Property<SpecificListDataModel> subUrlText =
        new Property<>(__INSTANCE, 2, 3, String.class, "subUrlText");

    public final static Property<SpecificListDataModel> headerText =
        new Property<>(__INSTANCE, 3, 4, String.class, "headerText");

    /**
     * icon is the only primitive column, stored as int, so unlike the String and Long columns it
     * has no null state.
     */
    public final static Property<SpecificListDataModel> icon =
        new Property<>(__INSTANCE, 4, 5, int.class, "icon");

    public final static Property<SpecificListDataModel> type =
        new Property<>(__INSTANCE, 5, 6, String.class, "type");

    public final static Property<SpecificListDataModel> subPrice =
        new Property<>(__INSTANCE, 6, 7, String.class, "subPrice");

    public final static Property<SpecificListDataModel> priceLabel =
        new Property<>(__INSTANCE, 7, 8, String.class, "priceLabel");

    /**
     * The column is stored as a String, and the converter class translates between that string and
     * the SpecificCellTypes value held on the entity, so the database only sees the string form.
     */
    public final static Property<SpecificListDataModel> specificCellTypes = new Property<>(__INSTANCE, 8, 9, String.class, "specificCellTypes", false, "specificCellTypes", SpecificListDataModel.SpecificCellTypeConverter.class, SpecificListDataModel.SpecificCellTypes.class);

    /**
     * Entries sit in ordinal order 0 to 8, matching each Property's second argument, so a new
     * property needs both the next ordinal and a slot here.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SpecificListDataModel>[] __ALL_PROPERTIES = new Property[]{
        id,
        mainText,
        subUrlText,
        headerText,
        icon,
        type,
        subPrice,
        priceLabel,
        specificCellTypes
    };

    public final static Property<SpecificListDataModel> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<SpecificListDataModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<SpecificListDataModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    /** Reads the id of an entity, 0 when it has none yet. */
    static final class SpecificListDataModelIdGetter implements IdGetter<SpecificListDataModel> {
        @Override
        public long getId(SpecificListDataModel object) {
            Long id = object.getId();
            // A null Long cannot be unboxed, hence the check; an entity with id 42 yields 42.
            return id != null ? id : 0;
        }
    }

}
