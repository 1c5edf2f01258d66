/*
 * Defines a parking location that ObjectBox stores as an entity and Jackson reads from and writes
 * to JSON. Plain fields are stored directly, and nested objects are held in ToOne and ToMany
 * relations bound to this instance through Pin_. Each relation has two sets of accessors: the
 * plain getter and setter exchange the relation object itself, and the "Value" getter and setter
 * carry the JSON name and convert between the relation and plain objects or lists. Many getters
 * turn a null field into "", -1, 0 or false, so JSON output carries these defaults instead of
 * null. JSON keys that match no property go into the additionalProperties map.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

@Entity
public class Pin {

	/**
	 * Strings meant for spotType; setSpotType accepts any string and nothing in this class
	 * compares against these.
	 */
	public static String SPOT_TYPE_OFF_STREET = "off-street";
	public static String SPOT_TYPE_ON_STREET = "on-street";

	/**
	 * Strings meant for the api field; setApi stores whatever it receives without checking it
	 * against these.
	 */
	public static String API_TYPE_PARKOPEDIA = "parkopedia";
	public static String API_TYPE_AMPIDO = "ampido";

	/**
	 * Database key that ObjectBox uses; it is separate from id, which holds the JSON "_id" string.
	 */
	@Id
	protected long obId;
	private String id;
	private String accessMethod;

	/**
	 * A null value here reads back as -1 through the getter, so a stored -1 and a missing value
	 * look the same to callers.
	 */
	private Integer secondsToClosing;
	/**
	 * Neither this field nor compareDistance has an explicit JSON name; getPriceForSorting returns
	 * null as is, while getCompareDistance turns null into 0.
	 */
	private Double priceForSorting;
	private Double compareDistance;
	private Integer maxHeightAllowedInCm; 
	private String parkingPhoneNumber;

	/**
	 * Every relation is created when the object is constructed, so the Value setters can add
	 * targets during JSON binding before the entity has been put into a box.
	 */
	private ToMany<Feature> features = new ToMany<>(this, Pin_.features);
	private ToMany<ChargingPoint> chargingPoints = new ToMany<>(this, Pin_.chargingPoints);
	private ToMany<ChargingStation> chargingStations = new ToMany<>(this, Pin_.chargingStations);
	private ToMany<AdditionalService> additionalServices = new ToMany<>(this, Pin_.additionalServices);
	private ToMany<Hour> openingHours = new ToMany<>(this, Pin_.openingHours);
	private ToMany<CancelationPolicy> cancelationPolicies = new ToMany<>(this, Pin_.cancelationPolicies);
	private ToMany<Url> images = new ToMany<>(this, Pin_.images);
	private ToMany<Restriction> restrictions = new ToMany<>(this, Pin_.restrictions);
	private ToOne<NextOpeningInformation> nextOpeningInformation = new ToOne<>(this, Pin_.nextOpeningInformation);
	private ToOne<ChargeService> chargeService = new ToOne<>(this, Pin_.chargeService);

	private ToOne<Url> url = new ToOne<Url>(this, Pin_.url);
	private ToOne<Address> address = new ToOne<Address>(this, Pin_.address);
	private ToOne<Geometry> geometry = new ToOne<Geometry>(this, Pin_.geometry);
	private String description;
	private String status;

	private ToOne<Location> geometryPin = new ToOne<Location>(this, Pin_.geometryPin);
	private String apiID;
	private String api;
	private String spotType;
	private String timezone;
	private String totalAvailableSpots;
	private ToOne<Availability> availability = new ToOne<Availability>(this, Pin_.availability);
	private String information;
	private String distance;
	private String importantInformation;
	private ToOne<Pins> pins = new ToOne<Pins>(this, Pin_.pins);
	private ToOne<Price> price = new ToOne<Price>(this, Pin_.price);

	private Boolean isChargingSpot;

	/**
	 * Holds JSON keys that match no property. ObjectBox does not store it and Jackson does not
	 * write it as a field, so its contents are lost once the entity is reloaded from the database.
	 */
	@Transient
	@JsonIgnore
	protected Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@Transient
	transient BoxStore __boxStore;

	@JsonProperty("status")
	public String getStatus() {
		// Returning "" keeps "status" a string in JSON output even when no value was set.
		if (this.status == null)
			return "";
		return this.status;
	}

	@JsonProperty("status")
	public void setStatus(String status) {
		this.status = status;
	}

	@JsonProperty("phone")
	public String getParkingPhoneNumber() {
		if (this.parkingPhoneNumber == null)
			return "";
		return this.parkingPhoneNumber;
	}

	@JsonProperty("phone")
	public void setParkingPhoneNumber(String parkingPhoneNumber) {
		this.parkingPhoneNumber = parkingPhoneNumber;
	}

	@JsonProperty("secondsToClosing")
	public Integer getSecondsToClosing() {
		// -1 stands in for an unknown closing time.
		if (this.secondsToClosing == null)
			return -1;
		return this.secondsToClosing;
	}

	@JsonProperty("secondsToClosing")
	public void setSecondsToClosing(Integer secondsToClosing) {
		this.secondsToClosing = secondsToClosing;
	}

	@JsonProperty("nextOpeningInformation")
	public NextOpeningInformation getNextOpeningInformationValue() {
		// Returns whatever the ToOne currently targets, which may be null when no target was set
		// or loaded.
		return this.nextOpeningInformation.getTarget();
	}

	public ToOne<NextOpeningInformation> getNextOpeningInformation() {
		return this.nextOpeningInformation;
	}

	@JsonProperty("nextOpeningInformation")
	public void setNextOpeningInformationValue(NextOpeningInformation nextOpeningInformation) {
		this.nextOpeningInformation.setTarget(nextOpeningInformation);
	}

	/**
	 * Replaces the whole relation object; later calls to the Value accessors read and write
	 * through the new one.
	 */
	public void setNextOpeningInformation(ToOne<NextOpeningInformation> nextOpeningInformation) {
		this.nextOpeningInformation = nextOpeningInformation;
	}
	
	@JsonProperty("maxHeightAllowedInCm")
	public Integer getMaxHeightAllowedInCm() {
		// -1 means no height limit is known, matching the secondsToClosing convention.
		if (this.maxHeightAllowedInCm == null)
			return -1;
		return this.maxHeightAllowedInCm;
	}

	@JsonProperty("maxHeightAllowedInCm")
	public void setMaxHeightAllowedInCm(Integer maxHeight) {
		this.maxHeightAllowedInCm = maxHeight;
	}
	
	

	@JsonProperty("chargeService")
	public ChargeService getChargeServiceValue() {
		return this.chargeService.getTarget();
	}

	public ToOne<ChargeService> getChargeService() {
		return this.chargeService;
	}

	@JsonProperty("chargeService")
	public void setChargeServiceValue(ChargeService charge) {
		this.chargeService.setTarget(charge);
	}

	public void setChargeService(ToOne<ChargeService> chargeService) {
		this.chargeService = chargeService;
	}

	@JsonProperty("chargingPoints")
	public ArrayList<ChargingPoint> getChargingPointsValue() {

		// Starting from an empty array means a null relation yields an empty list rather than
		// null.
		Object[] objects = new ChargingPoint[0];
		if (this.chargingPoints != null) {
			// toArray takes a snapshot of the relation, and the instanceof check drops any null
			// entry, since instanceof is false for null. For example, a relation with three points
			// gives a three-element list.
			objects = this.chargingPoints.toArray();
		}
		ArrayList<ChargingPoint> array = new ArrayList<ChargingPoint>();
		for (Object object : objects) {
			if (object instanceof ChargingPoint) {
				array.add((ChargingPoint) object);
			}
		}
		return array;
	}

	public ToMany<ChargingPoint> getChargingPoints() {
		return this.chargingPoints;
	}

	/**
	 * Appends to whatever the relation already holds and clears nothing first, so binding the same
	 * two-element list twice leaves four entries.
	 */
	@JsonProperty("chargingPoints")
	public void setChargingPointsValue(ArrayList<ChargingPoint> chargingPoints) {
		Iterator<ChargingPoint> iterator = chargingPoints.iterator();
		while (iterator.hasNext()) {
			this.chargingPoints.add(iterator.next());
		}
	}

	public void setChargingPoints(ToMany<ChargingPoint> chargingPoints) {
		this.chargingPoints = chargingPoints;
	}

	@JsonProperty("chargingStations")
	public ArrayList<ChargingStation> getChargingStationsValue() {

		// Same copy-and-filter approach as getChargingPointsValue, returning an empty list when
		// the relation is null.
		Object[] objects = new ChargingStation[0];
		if (this.chargingStations != null) {
			objects = this.chargingStations.toArray();
		}
		ArrayList<ChargingStation> array = new ArrayList<ChargingStation>();
		for (Object object : objects) {
			if (object instanceof ChargingStation) {
				array.add((ChargingStation) object);
			}
		}
		return array;
	}

	public ToMany<ChargingStation> getChargingStations() {
		return this.chargingStations;
	}

	@JsonProperty("chargingStations")
	public void setChargingStationsValue(ArrayList<ChargingStation> chargingStations) {
		// Appends without clearing, as in setChargingPointsValue.
		Iterator<ChargingStation> iterator = chargingStations.iterator();
		while (iterator.hasNext()) {
			this.chargingStations.add(iterator.next());
		}
	}

	public void setChargingStations(ToMany<ChargingStation> chargingStations) {
		this.chargingStations = chargingStations;
	}

	@JsonProperty("additionalServices")
	public ArrayList<AdditionalService> getAdditionalServicesValue() {

		ArrayList<AdditionalService> services = new ArrayList<AdditionalService>();

		// A null relation skips the copy and returns the empty list created above.
		if (this.additionalServices != null) {
			Object[] objects = this.additionalServices.toArray();
			for (Object object : objects) {
				if (object instanceof AdditionalService) {
					services.add((AdditionalService) object);
				}
			}
		}
		return services;
	}

	public ToMany<AdditionalService> getAdditionalServices() {
		return this.additionalServices;
	}

	@JsonProperty("additionalServices")
	public void setAdditionalServicesValue(ArrayList<AdditionalService> additionalServices) {
		// A null list leaves the relation unchanged.
		if (additionalServices != null) {
			for (AdditionalService additionalService : additionalServices) {
				this.additionalServices.add(additionalService);
			}
		}
	}

	public void setAdditionalServices(ToMany<AdditionalService> additionalServices) {
		this.additionalServices = additionalServices;
	}

	/**
	 * Writes each Feature as the string returned by getFeature rather than as an object. The
	 * setter receives Feature objects, so reading this key back depends on how Feature binds from
	 * JSON.
	 */
	@JsonProperty("features")
	public ArrayList<String> getFeaturesValue() {

		Object[] objects = new Feature[0];
		if (this.features != null) {
			objects = this.features.toArray();
		}
		ArrayList<String> array = new ArrayList<String>();
		for (Object object : objects) {
			if (object instanceof Feature) {
				array.add(((Feature) object).getFeature());
			}
		}
		return array;
	}

	@JsonProperty("features")
	public void setFeaturesValue(Feature[] features) {
		// A null array adds nothing; otherwise each feature is appended to the existing relation.
		if (features != null) {
			for (Feature feature : features) {
				this.features.add(feature);
			}
		}
	}

	public ToMany<Feature> getFeatures() {
		return this.features;
	}

	public void setFeatures(ToMany<Feature> features) {
		this.features = features;
	}

	public void setOpeningHours(ToMany<Hour> openingHours) {
		this.openingHours = openingHours;
	}

	public ToMany<Hour> getOpeningHours() {
		return this.openingHours;
	}

	/**
	 * Like features, writes each Hour as its getHour string, so the JSON key holds an array of
	 * strings.
	 */
	@JsonProperty("openingHours")
	public ArrayList<String> getOpeningHoursValue() {

		Object[] objects = new Hour[0];
		if (this.openingHours != null) {
			objects = this.openingHours.toArray();
		}
		ArrayList<String> array = new ArrayList<String>();
		for (Object object : objects) {
			if (object instanceof Hour) {
				array.add(((Hour) object).getHour());
			}
		}
		return array;
	}

	@JsonProperty("openingHours")
	public void setOpeningHoursValue(Hour[] openingHours) {
		// The array is iterated without a null check, and entries are appended to the hours
		// already present.
		for (Hour hour : openingHours) {
			this.openingHours.add(hour);
		}
	}

	@JsonProperty("importantInformation")
	public String getImportantInformation() {
		if (this.importantInformation == null)
			return "";
		return this.importantInformation;
	}

	@JsonProperty("importantInformation")
	public void setImportantInformation(String importantInformation) {
		this.importantInformation = importantInformation;
	}

	@JsonProperty("accessMethod")
	public String getAccessMethod() {
		if (this.accessMethod == null)
			return "";
		return this.accessMethod;
	}

	@JsonProperty("accessMethod")
	public void setAccessMethod(String accessMethod) {
		this.accessMethod = accessMethod;
	}

	public void setUrl(ToOne<Url> url) {
		this.url = url;
	}

	public ToOne<Url> getUrl() {
		return this.url;
	}

	@JsonProperty("url")
	public Url getUrlValue() {
		return this.url.getTarget();
	}

	@JsonProperty("url")
	public void setUrlValue(Url url) {
		this.url.setTarget(url);
	}

	public void setAddress(ToOne<Address> address) {
		this.address = address;
	}

	public ToOne<Address> getAddress() {
		return this.address;
	}

	@JsonProperty("address")
	public Address getAddressValue() {
		return this.address.getTarget();
	}

	@JsonProperty("address")
	public void setAddressValue(Address address) {
		this.address.setTarget(address);
	}

	public void setRestrictions(ToMany<Restriction> restrictions) {
		this.restrictions = restrictions;
	}

	public ToMany<Restriction> getRestrictions() {
		return this.restrictions;
	}

	@JsonProperty("restrictions")
	public ArrayList<Restriction> getRestrictionValue() {

		// Copies the stored restrictions into a list of objects. The setter below accepts both
		// strings and maps, so the JSON written back is always objects.
		Object[] objects = new Restriction[0];
		if (this.restrictions != null) {
			objects = this.restrictions.toArray();
		}
		ArrayList<Restriction> array = new ArrayList<Restriction>();
		for (Object object : objects) {
			if (object instanceof Restriction) {
				array.add((Restriction) object);
			}
		}
		return array;
	}

	// Entries are either plain strings or maps holding a "MinimumStay" or "MaximumStay" value
	@SuppressWarnings("unchecked")
	@JsonProperty("restrictions")
	public void setRestrictionValue(Object[] restrictions) {
		if (restrictions != null) {
			for (Object object : restrictions) {
				// Jackson binds an untyped JSON object to a LinkedHashMap. MinimumStay is checked
				// first, so a map holding both keys becomes one Restriction with only the minimum
				// stay, and a map holding neither key adds nothing.
				if (object instanceof LinkedHashMap) {
					Restriction restriction = new Restriction();
					if (((LinkedHashMap<String, String>) object).get("MinimumStay") != null) {
						restriction.setMinimumStay(((LinkedHashMap<String, String>) object).get("MinimumStay"));
						this.restrictions.add(restriction);
					} else
						if (((LinkedHashMap<String, String>) object).get("MaximumStay") != null) {
							restriction.setMaximumStay(((LinkedHashMap<String, String>) object).get("MaximumStay"));
							this.restrictions.add(restriction);
						}
				}

				// Strings go through the one-argument Restriction constructor; numbers, booleans
				// and other shapes match neither branch and are dropped.
				if (object instanceof String) {
					this.restrictions.add(new Restriction(String.valueOf(object)));
				}
			}
		}
	}

	public void setImages(ToMany<Url> images) {
		this.images = images;
	}

	public ToMany<Url> getImages() {
		return this.images;
	}

	@JsonProperty("images")
	public ArrayList<Url> getImagesValue() {

		Object[] objects = new Url[0];
		if (this.images != null) {
			objects = this.images.toArray();
		}
		ArrayList<Url> array = new ArrayList<Url>();
		for (Object object : objects) {
			if (object instanceof Url) {
				array.add((Url) object);
			}
		}
		return array;
	}

	@JsonProperty("images")
	public void setImagesValue(Url[] urls) {
		// A null array leaves the image relation untouched.
		if (urls != null) {
			for (Url url : urls) {
				this.images.add(url);
			}
		}
	}

	@JsonProperty("description")
	public String getDescription() {
		if (this.description == null)
			return "";
		return this.description;
	}

	@JsonProperty("description")
	public void setDescription(String description) {
		this.description = description;
	}

	public void setCancelationPolicies(ToMany<CancelationPolicy> cancelationPolicies) {
		this.cancelationPolicies = cancelationPolicies;
	}

	public ToMany<CancelationPolicy> getCancelationPolicies() {
		return this.cancelationPolicies;
	}

	/**
	 * The JSON key is spelled "cancellationPolicy" (singular, double l), unlike the field and
	 * method names.
	 */
	@JsonProperty("cancellationPolicy")
	public ArrayList<CancelationPolicy> getCancelationPolicyValue() {
		Object[] objects = new CancelationPolicy[0];
		if (this.cancelationPolicies != null) {
			objects = this.cancelationPolicies.toArray();
		}
		ArrayList<CancelationPolicy> array = new ArrayList<CancelationPolicy>();
		for (Object object : objects) {
			if (object instanceof CancelationPolicy) {
				array.add((CancelationPolicy) object);
			}
		}
		return array;
	}

	@JsonProperty("cancellationPolicy")
	public void setCancelationPolicyValue(CancelationPolicy[] cancelationPolicies) {

		// Iterates without a null check and appends to the existing policies.
		for (CancelationPolicy cancelationPolicy : cancelationPolicies) {
			this.cancelationPolicies.add(cancelationPolicy);
		}
	}

	public void setGeometryPin(ToOne<Location> geometryPin) {
		this.geometryPin = geometryPin;
	}

	public ToOne<Location> getGeometryPin() {
		return this.geometryPin;
	}

	public void setGeometry(ToOne<Geometry> geometry) {
		this.geometry = geometry;
	}

	public ToOne<Geometry> getGeometry() {
		return this.geometry;
	}

	public void setPrice(ToOne<Price> price) {
		this.price = price;
	}

	public ToOne<Price> getPrice() {
		return this.price;
	}

	public void setAvailability(ToOne<Availability> availability) {
		this.availability = availability;
	}

	@JsonProperty("information")
	public String getInformation() {
		if (this.information == null)
			return "";
		return this.information;
	}

	/**
	 * Plain setter for Java callers; JSON input reaches this field through setInformationValue
	 * instead.
	 */
	public void setInformation(String information) {
		this.information = information;
	}

	// Only string values are kept; other JSON shapes are ignored
	@JsonProperty("information")
	public void setInformationValue(Object object) {
		if (object instanceof String) {
			this.information = String.valueOf(object);
		}
	}

	@JsonProperty("timezone")
	public String getTimezone() {
		if (this.timezone == null)
			return "";
		return this.timezone;
	}

	@JsonProperty("timezone")
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public ToOne<Availability> getAvailability() {
		return this.availability;
	}

	public ToOne<Pins> getPins() {
		return this.pins;
	}

	public void setPins(ToOne<Pins> pins) {
		this.pins = pins;
	}

	/**
	 * Unlike most string getters here, this one returns null unchanged when no "_id" was set.
	 */
	@JsonProperty("_id")
	public String getId() {
		return this.id;
	}

	@JsonProperty("_id")
	public void setId(String id) {
		this.id = id;
	}

	@JsonProperty("geometryPin")
	public Location getGeometryPinValue() {
		// Returns the Location target of geometryPin, which may be null when nothing was set.
		return this.geometryPin.getTarget();
	}

	@JsonProperty("geometryPin")
	public void setGeometryPinValue(Location geometryPin) {
		this.geometryPin.setTarget(geometryPin);
	}

	@JsonProperty("geometry")
	public Geometry getGeometryValue() {
		return this.geometry.getTarget();
	}

	@JsonProperty("geometry")
	public void setGeometryValue(Geometry geometry) {
		this.geometry.setTarget(geometry);
	}

	@JsonProperty("api")
	public String getApi() {
		// "" is returned for a missing source, so comparisons with API_TYPE_PARKOPEDIA or
		// API_TYPE_AMPIDO simply fail rather than hit null.
		if (this.api == null)
			return "";
		return this.api;
	}

	@JsonProperty("api")
	public void setApi(String api) {
		this.api = api;
	}

	@JsonProperty("apiId")
	public String getApiID() {
		if (this.apiID == null)
			return "";
		return this.apiID;
	}

	@JsonProperty("apiId")
	public void setApiID(String apiID) {
		this.apiID = apiID;
	}

	@JsonProperty("spotType")
	public String getSpotType() {
		if (this.spotType == null)
			return "";
		return this.spotType;
	}

	@JsonProperty("spotType")
	public void setSpotType(String spotType) {
		this.spotType = spotType;
	}

	/**
	 * The count is kept as a string, as received, under the snake_case key
	 * "total_available_spots".
	 */
	@JsonProperty("total_available_spots")
	public String getTotalAvailableSpots() {
		if (this.totalAvailableSpots == null)
			return "";
		return this.totalAvailableSpots;
	}

	@JsonProperty("total_available_spots")
	public void setTotalAvailableSpots(String totalAvailableSpots) {
		this.totalAvailableSpots = totalAvailableSpots;
	}

	@JsonProperty("distance")
	public String getDistance() {
		// Distance stays a string for display; compareDistance holds the numeric value.
		if (this.distance == null)
			return "";
		return this.distance;
	}

	@JsonProperty("distance")
	public void setDistance(String distance) {
		this.distance = distance;
	}

	public Double getCompareDistance() {
		// A null distance reads as 0, so in an ascending order by this value, pins without a
		// distance come first.
		if (this.compareDistance == null)
			return 0d;
		return this.compareDistance;
	}

	public void setCompareDistance(Double compareDistance) {
		this.compareDistance = compareDistance;
	}

	@JsonProperty("price")
	public Price getPriceValue() {
		// Reads the Price target through the relation; the plain getPrice returns the ToOne
		// itself.
		return this.price.getTarget();
	}

	@JsonProperty("price")
	public void setPriceValue(Price priceValue) {
		this.price.setTarget(priceValue);
	}

	@JsonProperty("availability")
	public Availability getAvailabilityValue() {
		return this.availability.getTarget();
	}

	@JsonProperty("availability")
	public void setAvailabilityValue(Availability availability) {
		this.availability.setTarget(availability);
	}

	@JsonProperty("isChargingSpot")
	public Boolean getIsChargingSpot() {
		// An unset flag reads as false, so JSON output always carries a boolean.
		if (this.isChargingSpot == null)
			return false;
		return this.isChargingSpot;
	}

	@JsonProperty("isChargingSpot")
	public void setIsChargingSpot(Boolean isChargingSpot) {
		this.isChargingSpot = isChargingSpot;
	}

	/**
	 * ObjectBox treats 0 as an entity that has not yet been stored and assigns a new id when it is
	 * put.
	 */
	public long getObId() {
		return this.obId;
	}

	public void setObId(long obId) {
		this.obId = obId;
	}

	/**
	 * Each entry is written as a top-level key beside the named properties, which sends unknown
	 * input keys back out unchanged.
	 */
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		// The key is stored in a HashMap, so a repeated key keeps only the last value.
		this.additionalProperties.put(name, value);
	}

	public Double getPriceForSorting() {
		return this.priceForSorting;
	}

	public void setPriceForSorting(Double priceForSorting) {
		this.priceForSorting = priceForSorting;
	}

}
