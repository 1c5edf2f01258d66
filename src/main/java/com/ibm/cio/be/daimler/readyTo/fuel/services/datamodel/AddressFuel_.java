/*
 * Describes AddressFuel to ObjectBox: the entity id and name, one Property per stored field, the
 * id property, and the factories for cursors and id reads. AddressFuelCursor reads each Property's
 * id to tag the value it writes, so these ids must stay in step with the store's model. The single
 * __INSTANCE is the owner passed to every Property.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.internal.IdGetter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;
import io.objectbox.EntityInfo;

public final class AddressFuel_ implements EntityInfo<AddressFuel> {
	
	public static final String __DB_NAME = "AddressFuel";
	
	/**
	 * Identifies this entity in the store's model.
	 */
	public static final int __ENTITY_ID = 40;
	
	public static final String __ENTITY_NAME = "AddressFuel";
	
	public static final Class<AddressFuel> __ENTITY_CLASS = AddressFuel.class;
	
	public static final CursorFactory<AddressFuel> __CURSOR_FACTORY = new AddressFuelCursor.Factory();
	static final AddressFuelIdGetter __ID_GETTER = new AddressFuelIdGetter();
	
	/**
	 * Must stay above the Property fields, because static fields initialise in textual order and
	 * each Property takes it as owner; moved lower, it would still be null when read.
	 */
	public final static AddressFuel_ __INSTANCE = new AddressFuel_();
	
	/**
	 * Arguments are owner, ordinal, property id, type and name; AddressFuelCursor uses id 1 to tag
	 * the city value in put.
	 */
	public final static Property<AddressFuel> city = new Property<>(__INSTANCE, 0, 1, String.class, "city");
	
	public final static Property<AddressFuel> countryCode = new Property<>(__INSTANCE, 1, 2, String.class, "countryCode");
	
	public final static Property<AddressFuel> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
	
	public final static Property<AddressFuel> regionCode = new Property<>(__INSTANCE, 3, 4, String.class, "regionCode");
	
	public final static Property<AddressFuel> street = new Property<>(__INSTANCE, 4, 5, String.class, "street");
	
	public final static Property<AddressFuel> streetNumber = new Property<>(__INSTANCE, 5, 6, String.class, "streetNumber");
	
	public final static Property<AddressFuel> timezone = new Property<>(__INSTANCE, 6, 7, String.class, "timezone");
	
	public final static Property<AddressFuel> zipcode = new Property<>(__INSTANCE, 7, 8, String.class, "zipcode");
	
	/**
	 * true marks obId as the id property; it is listed last yet is what __ID_PROPERTY points to.
	 */
	public final static Property<AddressFuel> obId = new Property<>(__INSTANCE, 8, 9, long.class, "obId", true, "obId");
	
	/**
	 * Order follows the ordinals 0 to 8.
	 */
	@SuppressWarnings("unchecked")
	public final static Property<AddressFuel>[] __ALL_PROPERTIES = new Property[]{
			city,
			countryCode,
			name,
			regionCode,
			street,
			streetNumber,
			timezone,
			zipcode,
			obId
	};
	
	public final static Property<AddressFuel> __ID_PROPERTY = obId;
	
	@Override
	public Class<AddressFuel> getEntityClass() {
		return __ENTITY_CLASS;
	}
	
	@Override
	public String getEntityName() {
		return __ENTITY_NAME;
	}
	
	@Override
	public Property<AddressFuel>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}
	
	public Property<AddressFuel> getIdProperty() {
		return __ID_PROPERTY;
	}
	
	@Override
	public IdGetter<AddressFuel> getIdGetter() {
		return __ID_GETTER;
	}
	
	@Override
	public CursorFactory<AddressFuel> getCursorFactory() {
		return __CURSOR_FACTORY;
	}
	
	@Override
	public int getEntityId() {
		return __ENTITY_ID;
	}
	
	@Override
	public String getDbName() {
		return __DB_NAME;
	}
	
	/**
	 * AddressFuelCursor.getId reads the id through this getter, getting 0 for an entity that was
	 * never put.
	 */
	static final class AddressFuelIdGetter implements IdGetter<AddressFuel> {
		@Override
		public long getId(AddressFuel object) {
			return object.getObId();
		}
	}
	
}
