/*
 * Describes the Restriction entity to ObjectBox: store name, entity id, five properties, the key
 * getter, the cursor factory and a to-one relation to Pin held in the pinId column.
 * RestrictionCursor takes the property ids of the three strings and of pinId from here, and
 * Restriction's ToOne field is built from the pin relation info. The EntityInfo getters only
 * return these constants. Static fields initialise in order, so __INSTANCE stays above every
 * Property and the relation that take it as owner.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;

/**
 * Properties for entity "Restriction".
 */
public final class Restriction_ implements EntityInfo<Restriction> {

	/**
	 * Internal DB name "Restriction".
	 */
	public static final String __DB_NAME = "Restriction";

	/**
	 * Entity ID
	 */
	public static final int __ENTITY_ID = 12;

	/**
	 * Entity name / simple class name
	 */
	public static final String __ENTITY_NAME = "Restriction";

	/**
	 * Link to the entity class.
	 */
	public static final Class<Restriction> __ENTITY_CLASS = Restriction.class;

	public static final CursorFactory<Restriction> __CURSOR_FACTORY = new RestrictionCursor.Factory();

	final static RestrictionIdGetter __ID_GETTER = new RestrictionIdGetter();

	public final static Restriction_ __INSTANCE = new Restriction_();

	/**
	 * Ordinal 0 and property id 1; it is also returned as __ID_PROPERTY, and RestrictionIdGetter
	 * reads its value through getObId.
	 */
	public final static Property<Restriction> obId = new Property<>(__INSTANCE, 0, 1, long.class, "obId", true, "obId");

	public final static Property<Restriction> minimumStay = new Property<>(__INSTANCE, 1, 2, String.class,
			"minimumStay");

	public final static Property<Restriction> maximumStay = new Property<>(__INSTANCE, 2, 3, String.class,
			"maximumStay");

	public final static Property<Restriction> textRestriction = new Property<>(__INSTANCE, 3, 4, String.class,
			"textRestriction");

	/**
	 * Stores the Pin's id for the relation below; RestrictionCursor.put fills it from
	 * entity.getPin().getTargetId().
	 */
	public final static Property<Restriction> pinId = new Property<>(__INSTANCE, 4, 5, long.class, "pinId", true);

	/**
	 * The array order follows ordinals 0 to 4, and each property id is the ordinal plus one.
	 */
	public final static Property<Restriction>[] __ALL_PROPERTIES = new Property[] { obId, minimumStay, maximumStay,
			textRestriction, pinId };

	public final static Property<Restriction> __ID_PROPERTY = obId;

	/**
	 * Binds the relation to Pin_ as its target and to pinId as the link column; the getter returns
	 * the entity's ToOne, through which the store reads or sets the linked Pin.
	 */
	public final static RelationInfo<Restriction, Pin> pin = new RelationInfo<>(__INSTANCE, Pin_.__INSTANCE, pinId,
			new ToOneGetter<Restriction, Pin>() {
				@Override
				public ToOne<Pin> getToOne(final Restriction entity) {
					return entity.getPin();
				}
			});

	@Override
	public Property<Restriction>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	public Property<Restriction> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter<Restriction> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<Restriction> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	@Override
	public String getDbName() {
		return __DB_NAME;
	}

	@Override
	public Class<Restriction> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public String getEntityName() {
		return __ENTITY_NAME;
	}

	@Override
	public int getEntityId() {
		return __ENTITY_ID;
	}

	/**
	 * RestrictionCursor.getId delegates here through Restriction_.__ID_GETTER.
	 */
	static final class RestrictionIdGetter implements IdGetter<Restriction> {
		@Override
		public long getId(final Restriction object) {
			return object.getObId();
		}
	}

}
