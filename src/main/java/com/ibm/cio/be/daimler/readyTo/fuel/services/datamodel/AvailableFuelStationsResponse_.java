/*
 * Describes AvailableFuelStationsResponse to ObjectBox: its entity id, the brandLogos and obId
 * properties, id access, the cursor factory and the to-many gasStations relation to FuelStation.
 * The relation is backed by FuelStation_.availableFuelStationsResponseToOneId, so each station
 * stores a to-one link back to its response. The getToMany getter reads the list side of that link
 * and the getToOne getter reads the station side. __INSTANCE is the owner shared by the properties
 * and the relation.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;
import io.objectbox.EntityInfo;
import io.objectbox.relation.ToOne;

import java.util.List;


public final class AvailableFuelStationsResponse_ implements EntityInfo<AvailableFuelStationsResponse> {
	
	public static final String __DB_NAME = "AvailableFuelStationsResponse";
	
	public static final int __ENTITY_ID = 38;
	
	public static final String __ENTITY_NAME = "AvailableFuelStationsResponse";
	
	public static final Class<AvailableFuelStationsResponse> __ENTITY_CLASS = AvailableFuelStationsResponse.class;
	
	public static final CursorFactory<AvailableFuelStationsResponse> __CURSOR_FACTORY = new AvailableFuelStationsResponseCursor.Factory();
	static final AvailableFuelStationsResponseIdGetter __ID_GETTER = new AvailableFuelStationsResponseIdGetter();
	
	/**
	 * Must stay above the properties and the relation, because static fields initialise in order
	 * and each takes it as owner.
	 */
	public final static AvailableFuelStationsResponse_ __INSTANCE = new AvailableFuelStationsResponse_();
	
	/**
	 * Declared as Boolean to match the entity field; the cursor leaves the value out when it is
	 * null.
	 */
	public final static Property<AvailableFuelStationsResponse> brandLogos = new Property<>(__INSTANCE, 0, 1, Boolean.class, "brandLogos");
	
	/**
	 * true marks obId as the id property, which __ID_PROPERTY repeats.
	 */
	public final static Property<AvailableFuelStationsResponse> obId = new Property<>(__INSTANCE, 1, 2, long.class, "obId", true, "obId");
	
	@SuppressWarnings("unchecked")
	public final static Property<AvailableFuelStationsResponse>[] __ALL_PROPERTIES = new Property[]{
			brandLogos,
			obId
	};
	
	public final static Property<AvailableFuelStationsResponse> __ID_PROPERTY = obId;
	
	@Override
	public Class<AvailableFuelStationsResponse> getEntityClass() {
		return __ENTITY_CLASS;
	}
	
	@Override
	public String getEntityName() {
		return __ENTITY_NAME;
	}
	
	@Override
	public Property<AvailableFuelStationsResponse>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}
	
	public Property<AvailableFuelStationsResponse> getIdProperty() {
		return __ID_PROPERTY;
	}
	
	@Override
	public IdGetter<AvailableFuelStationsResponse> getIdGetter() {
		return __ID_GETTER;
	}
	
	@Override
	public CursorFactory<AvailableFuelStationsResponse> getCursorFactory() {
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
	 * Gives 0 for a response that was never put, which ObjectBox treats as a new object.
	 */
	static final class AvailableFuelStationsResponseIdGetter implements IdGetter<AvailableFuelStationsResponse> {
		@Override
		public long getId(AvailableFuelStationsResponse object) {
			return object.getObId();
		}
	}

	/** To-many relation "gasStations" to target entity "FuelStation" */
	public final static RelationInfo<AvailableFuelStationsResponse, FuelStation> gasStations =
			new RelationInfo<>(__INSTANCE, FuelStation_.__INSTANCE,
			new ToManyGetter<AvailableFuelStationsResponse, FuelStation>() {
				@Override
				public List<FuelStation> getToMany(AvailableFuelStationsResponse entity) {
					// Returns the entity's own ToMany rather than a copy, so ObjectBox sees
					// changes still pending on it.
					return entity.getGasStations();
				}
			}, FuelStation_.availableFuelStationsResponseToOneId,
					new ToOneGetter<FuelStation, AvailableFuelStationsResponse>() {
				@Override
				public ToOne<AvailableFuelStationsResponse> getToOne(FuelStation entity) {
					// Reads the station's to-one back to its response, which is the same link
					// stored in availableFuelStationsResponseToOneId.
					return entity.getAvailableFuelStationsResponseToOne();
				}
			});

}
