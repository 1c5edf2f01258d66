/*
 * Describes the Pin entity to ObjectBox: its names, numeric entity id, its 28 stored properties
 * with ordinals and ids, which property is the key, and how its nine to-one and eight to-many
 * relations link to other entities. PinCursor reads its column ids from the Property fields here,
 * and the store obtains cursors through __CURSOR_FACTORY and keys through __ID_GETTER. Static
 * fields initialise top to bottom, so __INSTANCE has to stay above every Property and RelationInfo
 * that passes it, and each RelationInfo has to stay below the Property it names.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import java.util.List;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;

/**
 * ObjectBox {@link EntityInfo} for {@link Pin}, providing type-safe property and relation definitions.
 */
public final class Pin_ implements EntityInfo<Pin> {
	/**
	 * Database name; the same text as the entity name below.
	 */
	public static final String __DB_NAME = "Pin";

	/**
	 * Numeric entity id, returned by getEntityId.
	 */
	public static final int __ENTITY_ID = 23;

	public static final String __ENTITY_NAME = "Pin";

	public static final Class<Pin> __ENTITY_CLASS = Pin.class;

	/**
	 * Shared factory returned by getCursorFactory; each call to it builds a new PinCursor.
	 */
	public static final CursorFactory<Pin> __CURSOR_FACTORY = new PinCursor.Factory();

	/**
	 * Package-private so PinCursor can reuse this same getter as its ID_GETTER.
	 */
	static final PinIdGetter __ID_GETTER = new PinIdGetter();

	/**
	 * Must precede the Property fields: static initialisers run in textual order, and a Property
	 * built before this line would receive null as its entity.
	 */
	public final static Pin_ __INSTANCE = new Pin_();

	/**
	 * Arguments are the entity info, the ordinal (position in __ALL_PROPERTIES), the column id
	 * that PinCursor hands to collect, the Java type and the name. Example: api has ordinal 1 and
	 * id 2, so PinCursor's __ID_api is 2.
	 */
	public final static Property<Pin> id = new Property<Pin>(__INSTANCE, 0, 1, String.class, "id");

	public final static Property<Pin> api = new Property<Pin>(__INSTANCE, 1, 2, String.class, "api");

	public final static Property<Pin> apiID = new Property<Pin>(__INSTANCE, 2, 3, String.class, "apiID");

	public final static Property<Pin> distance = new Property<Pin>(__INSTANCE, 3, 4, String.class, "distance");

	/**
	 * Boxed types such as Double, Boolean and Integer let a property be null; PinCursor then sends
	 * column id 0 and nothing is written for it.
	 */
	public final static Property<Pin> compareDistance = new Property<Pin>(__INSTANCE, 4, 5, Double.class, "compareDistance");

	public final static Property<Pin> isChargingSpot = new Property<Pin>(__INSTANCE, 5, 6, Boolean.class, "isChargingSpot");

	public final static Property<Pin> description = new Property<Pin>(__INSTANCE, 6, 7, String.class, "description");

	public final static Property<Pin> accessMethod = new Property<Pin>(__INSTANCE, 7, 8, String.class, "accessMethod");

	public final static Property<Pin> importantInformation = new Property<Pin>(__INSTANCE, 8, 9, String.class, "importantInformation");

	public final static Property<Pin> spotType = new Property<Pin>(__INSTANCE, 9, 10, String.class, "spotType");

	public final static Property<Pin> totalAvailableSpots = new Property<Pin>(__INSTANCE, 10, 11, String.class, "totalAvailableSpots");

	public final static Property<Pin> information = new Property<Pin>(__INSTANCE, 11, 12, String.class, "information");

	public final static Property<Pin> timezone = new Property<Pin>(__INSTANCE, 12, 13, String.class, "timezone");

	public final static Property<Pin> status = new Property<Pin>(__INSTANCE, 13, 14, String.class, "status");

	public final static Property<Pin> parkingPhoneNumber = new Property<Pin>(__INSTANCE, 14, 15, String.class, "parkingPhoneNumber");

	public final static Property<Pin> secondsToClosing = new Property<Pin>(__INSTANCE, 15, 16, Integer.class, "secondsToClosing");

	public final static Property<Pin> maxHeightAllowedInCm = new Property<Pin>(__INSTANCE, 16, 17, Integer.class, "maxHeightAllowedInCm");

	/**
	 * The long key, given extra constructor arguments and chosen as __ID_PROPERTY below; PinCursor
	 * sends it as the row key rather than as a column value.
	 */
	public final static Property<Pin> obId = new Property<Pin>(__INSTANCE, 17, 18, long.class, "obId", true, "obId");

	public final static Property<Pin> priceForSorting = new Property<Pin>(__INSTANCE, 18, 19, Double.class, "priceForSorting");

	/**
	 * Foreign-key columns for the to-one relations further down; each RelationInfo names one of
	 * these, and PinCursor fills them from the matching ToOne's target id.
	 */
	public final static Property<Pin> geometryPinId = new Property<>(__INSTANCE, 19, 20, long.class, "geometryPinId", true);

	public final static Property<Pin> priceId = new Property<>(__INSTANCE, 20, 21, long.class, "priceId", true);

	public final static Property<Pin> urlId = new Property<>(__INSTANCE, 21, 22, long.class, "urlId", true);

	public final static Property<Pin> pinsId = new Property<>(__INSTANCE, 22, 23, long.class, "pinsId", true);

	public final static Property<Pin> availabilityId = new Property<>(__INSTANCE, 23, 24, long.class, "availabilityId", true);

	public final static Property<Pin> addressId = new Property<>(__INSTANCE, 24, 25, long.class, "addressId", true);

	public final static Property<Pin> geometryId = new Property<>(__INSTANCE, 25, 26, long.class, "geometryId", true);

	public final static Property<Pin> nextOpeningInformationId = new Property<>(__INSTANCE, 26, 27, long.class, "nextOpeningInformationId", true);

	public final static Property<Pin> chargeServiceId = new Property<>(__INSTANCE, 27, 28, long.class, "chargeServiceId", true);

	/**
	 * Listed in ordinal order, so each entry's index equals its ordinal, from id at 0 to
	 * chargeServiceId at 27.
	 */
	@SuppressWarnings("unchecked")
	public final static Property<Pin>[] __ALL_PROPERTIES = new Property[]{
			id,
			api,
			apiID,
			distance,
			compareDistance,
			isChargingSpot,
			description,
			accessMethod,
			importantInformation,
			spotType,
			totalAvailableSpots,
			information,
			timezone,
			status,
			parkingPhoneNumber,
			secondsToClosing,
			maxHeightAllowedInCm,
			obId,
			priceForSorting,
			geometryPinId,
			priceId,
			urlId,
			pinsId,
			availabilityId,
			addressId,
			geometryId,
			nextOpeningInformationId,
			chargeServiceId
	};

	/**
	 * Points at obId; the key field has to agree with what PinIdGetter reads.
	 */
	public final static Property<Pin> __ID_PROPERTY = obId;

	@Override
	public Class<Pin> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
    public Property<Pin>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Pin> getIdProperty() {
        return __ID_PROPERTY;
    }

	@Override
	public IdGetter<Pin> getIdGetter() {
		return __ID_GETTER;
	}

    @Override
    public CursorFactory<Pin> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

	@Override
	public String getDbName() {
		return __DB_NAME;
	}

	@Override
	public int getEntityId() {
		return __ENTITY_ID;
	}

	@Override
	public String getEntityName() {
		return __ENTITY_NAME;
	}


	/** ID getter to report the instance's ID value (primary key). */
	static final class PinIdGetter implements IdGetter<Pin> {

		/**
		 * Reads the key straight from the field, returning whatever put last stored there.
		 */
		@Override
		public long getId(Pin entity) {
			return entity.obId;
		}
	}

	/**
	 * Links the pin to Location through the geometryPinId column; the anonymous getter gives the
	 * library the entity's ToOne for this relation. The next eight fields follow the same pattern
	 * for their own targets and columns.
	 */
	public final static RelationInfo<Pin, Location> geometryPin = new RelationInfo<>(__INSTANCE, Location_.__INSTANCE, geometryPinId, new ToOneGetter<Pin, Location>() {
		@Override
		public ToOne<Location> getToOne(Pin entity) {
			return entity.getGeometryPin();
		}
	});

	public final static RelationInfo<Pin, Price> price = new RelationInfo<>(__INSTANCE, Price_.__INSTANCE, priceId, new ToOneGetter<Pin, Price>() {
		@Override
		public ToOne<Price> getToOne(Pin entity) {
			return entity.getPrice();
		}
	});

	public final static RelationInfo<Pin, Url> url = new RelationInfo<>(__INSTANCE, Url_.__INSTANCE, urlId, new ToOneGetter<Pin, Url>() {
		@Override
		public ToOne<Url> getToOne(Pin entity) {
			return entity.getUrl();
		}
	});

	public final static RelationInfo<Pin, Pins> pins = new RelationInfo<>(__INSTANCE, Pins_.__INSTANCE, pinsId, new ToOneGetter<Pin, Pins>() {
		@Override
		public ToOne<Pins> getToOne(Pin entity) {
			return entity.getPins();
		}
	});

	public final static RelationInfo<Pin, Availability> availability = new RelationInfo<>(__INSTANCE, Availability_.__INSTANCE, availabilityId, new ToOneGetter<Pin, Availability>() {
		@Override
		public ToOne<Availability> getToOne(Pin entity) {
			return entity.getAvailability();
		}
	});

	public final static RelationInfo<Pin, Address> address = new RelationInfo<>(__INSTANCE, Address_.__INSTANCE, addressId, new ToOneGetter<Pin, Address>() {
		@Override
		public ToOne<Address> getToOne(Pin entity) {
			return entity.getAddress();
		}
	});

	public final static RelationInfo<Pin, Geometry> geometry = new RelationInfo<>(__INSTANCE, Geometry_.__INSTANCE, geometryId, new ToOneGetter<Pin, Geometry>() {
		@Override
		public ToOne<Geometry> getToOne(Pin entity) {
			return entity.getGeometry();
		}
	});

	public final static RelationInfo<Pin, NextOpeningInformation> nextOpeningInformation = new RelationInfo<>(__INSTANCE, NextOpeningInformation_.__INSTANCE, nextOpeningInformationId, new ToOneGetter<Pin, NextOpeningInformation>() {
		@Override
		public ToOne<NextOpeningInformation> getToOne(Pin entity) {
			return entity.getNextOpeningInformation();
		}
	});

	public final static RelationInfo<Pin, ChargeService> chargeService = new RelationInfo<>(__INSTANCE, ChargeService_.__INSTANCE, chargeServiceId, new ToOneGetter<Pin, ChargeService>() {
		@Override
		public ToOne<ChargeService> getToOne(Pin entity) {
			return entity.getChargeService();
		}
	});

	/**
	 * To-many relations work as backlinks: the library looks for Hour rows whose pinId holds this
	 * pin's obId, the first getter gives it the pin's list and the second gives each Hour's own
	 * ToOne pointing back at the pin.
	 */
	public final static RelationInfo<Pin, Hour> openingHours = new RelationInfo<>(__INSTANCE, Hour_.__INSTANCE, new ToManyGetter<Pin, Hour>() {
		@Override
		public List<Hour> getToMany(Pin entity) {
			return entity.getOpeningHours();
		}
	}, Hour_.pinId, new ToOneGetter<Hour, Pin>() {
		@Override
		public ToOne<Pin> getToOne(Hour entity) {
			return entity.getPin();
		}
	});

	public final static RelationInfo<Pin, Restriction> restrictions = new RelationInfo<>(__INSTANCE, Restriction_.__INSTANCE, new ToManyGetter<Pin, Restriction>() {
		@Override
		public List<Restriction> getToMany(Pin entity) {
			return entity.getRestrictions();
		}
	}, Restriction_.pinId, new ToOneGetter<Restriction, Pin>() {
		@Override
		public ToOne<Pin> getToOne(Restriction entity) {
			return entity.getPin();
		}
	});

	/**
	 * Both url and images target Url: url is one link held in the pin's urlId column, while images
	 * are Url rows pointing back through Url_.pinId.
	 */
	public final static RelationInfo<Pin, Url> images = new RelationInfo<>(__INSTANCE, Url_.__INSTANCE, new ToManyGetter<Pin, Url>() {
		@Override
		public List<Url> getToMany(Pin entity) {
			return entity.getImages();
		}
	}, Url_.pinId, new ToOneGetter<Url, Pin>() {
		@Override
		public ToOne<Pin> getToOne(Url entity) {
			return entity.getPin();
		}
	});

	public final static RelationInfo<Pin, CancelationPolicy> cancelationPolicies = new RelationInfo<>(__INSTANCE, CancelationPolicy_.__INSTANCE, new ToManyGetter<Pin, CancelationPolicy>() {
		@Override
		public List<CancelationPolicy> getToMany(Pin entity) {
			return entity.getCancelationPolicies();
		}
	}, CancelationPolicy_.pinId, new ToOneGetter<CancelationPolicy, Pin>() {
		@Override
		public ToOne<Pin> getToOne(CancelationPolicy entity) {
			return entity.getPin();
		}
	});

	public final static RelationInfo<Pin, ChargingPoint> chargingPoints = new RelationInfo<>(__INSTANCE, ChargingPoint_.__INSTANCE, new ToManyGetter<Pin, ChargingPoint>() {
		@Override
		public List<ChargingPoint> getToMany(Pin entity) {
			return entity.getChargingPoints();
		}
	}, ChargingPoint_.pinId, new ToOneGetter<ChargingPoint, Pin>() {
		@Override
		public ToOne<Pin> getToOne(ChargingPoint entity) {
			return entity.getPin();
		}
	});

	public final static RelationInfo<Pin, ChargingStation> chargingStations = new RelationInfo<>(__INSTANCE, ChargingStation_.__INSTANCE, new ToManyGetter<Pin, ChargingStation>() {
		@Override
		public List<ChargingStation> getToMany(Pin entity) {
			return entity.getChargingStations();
		}
	}, ChargingStation_.pinId, new ToOneGetter<ChargingStation, Pin>() {
		@Override
		public ToOne<Pin> getToOne(ChargingStation entity) {
			return entity.getPin();
		}
	});

	public final static RelationInfo<Pin, AdditionalService> additionalServices = new RelationInfo<>(__INSTANCE, AdditionalService_.__INSTANCE, new ToManyGetter<Pin, AdditionalService>() {
		@Override
		public List<AdditionalService> getToMany(Pin entity) {
			return entity.getAdditionalServices();
		}
	}, AdditionalService_.pinId, new ToOneGetter<AdditionalService, Pin>() {
		@Override
		public ToOne<Pin> getToOne(AdditionalService entity) {
			return entity.getPin();
		}
	});

	/**
	 * Last of the eight backlink relations, each reached through the same getter that
	 * PinCursor.put passes to checkApplyToManyToDb.
	 */
	public final static RelationInfo<Pin, Feature> features = new RelationInfo<>(__INSTANCE, Feature_.__INSTANCE, new ToManyGetter<Pin, Feature>() {
		@Override
		public List<Feature> getToMany(Pin entity) {
			return entity.getFeatures();
		}
	}, Feature_.pinId, new ToOneGetter<Feature, Pin>() {
		@Override
		public ToOne<Pin> getToOne(Feature entity) {
			return entity.getPin();
		}
	});

}
