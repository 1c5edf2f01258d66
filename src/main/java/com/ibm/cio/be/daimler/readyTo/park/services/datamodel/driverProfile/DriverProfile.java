/*
 * Models a driver's stored profile as a Jackson-mapped object: identity, status, timestamps, owned
 * vehicles, park and fuel search histories, filter and non-OS settings, and points of interest.
 * Most accessors pass values through unchanged. Country of residence and mileage unit, however,
 * share two static fields across every instance: each non-empty value set on any profile becomes
 * the fallback that other profiles return when their own value is missing. The results of
 * getCountryOfResidence, getMileageUnit and isMesuringType therefore depend on which profiles were
 * populated earlier in the same JVM. Unknown JSON keys are kept in a side map and written back on
 * serialization.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.general.utils.UnitLocale;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Class representing driver profile JSON 
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DriverProfile {

	// Pre-set driver status values
	public static final String OK = "ok";
	public static final String GEOFENCE_LEFT = "GeoFenceLeft";
	public static final String THEFT_RECOVERY_STARTED = "TheftRecoveryStarted";
	public static final String CAR_UNASSIGNED = "CarUnassigned";
	public static final String DISCONNECTED = "Disconnected";
	
	
	/**
	 * Each holds the last non-empty value passed to any instance's setter. They start empty, and
	 * because the setters skip null and empty input, they are never null.
	 */
	private static String staticCountryOfResidence = "";
	private static String staticMileageUnit = "";


	@JsonProperty("creationTimestamp")
	private String creationTimestamp;
	
	@JsonProperty("driverId")
	private String driverId;
	
	@JsonProperty("status")
	private String status;

	@JsonProperty("theftId")
	private String theftId;
	
	@JsonProperty("updateTimestamp")
	private String updateTimestamp;
	
	@JsonProperty("mileageUnit")
	private String mileageUnit;

	@JsonProperty("countryOfResidence")
	private String countryOfResidence;
	
	/**
	 * The list fields start as empty lists, and their getters return the same list objects, so a
	 * caller that adds to them changes this profile directly. If a setter is given null, the
	 * matching getter then returns null.
	 */
	@JsonProperty("ownedVehicles")
	ArrayList<String> ownedVehicles = new ArrayList<String>();
	
	@JsonProperty("parkSearchHistory")
	ArrayList<NewSearch> parkSearchHistory = new ArrayList<NewSearch>();
	
	@JsonProperty("fuelSearchHistory")
	ArrayList<NewSearch> fuelSearchHistory = new ArrayList<NewSearch>();

	@JsonProperty("fuelFilterSettings")
	NewFuelFilterSettings FuelFilterSettingsObject;

	@JsonProperty("fuelInCarFilterSettings")
	NewFuelInCarFilterSettings newFuelInCarFilterSettings;
	
	@JsonProperty("parkFilterSettings")
	NewParkFilterSettings ParkFilterSettingsObject;

	@JsonProperty("nonOsSettings")
	NonOsSettings NonOsSettingsObject;

	@JsonProperty("pointOfInterests")
	private POI pointOfInterests;

    @com.fasterxml.jackson.annotation.JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    @JsonProperty("theftId")
    public String getTheftId() {
        return theftId;
    }

    @JsonProperty("countryOfResidence")
    public String getCountryOfResidence() {
    	// Resolves in three cases: a null field gives "DE", an empty field gives the shared static
    	// value, and anything else is returned as stored. For example, a profile whose setter
    	// received "FR" returns "FR", while one never set returns "DE".
    	return (this.countryOfResidence != null ? (this.countryOfResidence.isEmpty() ? staticCountryOfResidence : countryOfResidence) : "DE");
    }

    @JsonProperty("ownedVehicles")
    public ArrayList<String> getOwnedVehicles() {
        return ownedVehicles;
    }
    
    @JsonProperty("parkSearchHistory")
    public ArrayList<NewSearch> getParkSearchHistory() {
        return parkSearchHistory;
    }

    @JsonProperty("fuelSearchHistory")
    public ArrayList<NewSearch> getFuelSearchHistory() {
        return fuelSearchHistory;
    }

    @JsonProperty("driverId")
    public String getDriverId() {
        return driverId;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("creationTimestamp")
    public String getCreationTimestamp() {
        return creationTimestamp;
    }

    @JsonProperty("updateTimestamp")
    public String getUpdateTimestamp() {
        return updateTimestamp;
    }

    @JsonProperty("fuelFilterSettings")
    public NewFuelFilterSettings getFuelFilterSettings() {
        return FuelFilterSettingsObject;
    }

	@JsonProperty("fuelInCarFilterSettings")
	public NewFuelInCarFilterSettings getNewFuelInCarFilterSettings() {
		return newFuelInCarFilterSettings;
	}

    @JsonProperty("parkFilterSettings")
    public NewParkFilterSettings getParkFilterSettings() {
        return ParkFilterSettingsObject;
    }

    @JsonProperty("nonOsSettings")
    public NonOsSettings getNonOsSettings() {
        return NonOsSettingsObject;
    }

    @JsonProperty("mileageUnit")
    public String getMileageUnit() {
        // A null or empty own value falls back to the shared static unit, which stays "" until
        // some profile receives a non-empty unit.
        return (mileageUnit != null && !mileageUnit.isEmpty() ? mileageUnit : staticMileageUnit );
    }
    
    @JsonProperty("theftId")
    public void setTheftId(String theftId) {
        this.theftId = theftId;
    }
    
    @JsonProperty("countryOfResidence")
    public void setCountryOfResidence(String countryOfResidence) {
    	// Null and empty input is ignored, so a stored country cannot be cleared through this
    	// setter. A non-empty value is also written to the shared static fallback.
    	if (countryOfResidence != null && !countryOfResidence.isEmpty() )
    	{
    		staticCountryOfResidence = countryOfResidence;
    		this.countryOfResidence = countryOfResidence;
    	}
    }
    
    @JsonProperty("ownedVehicles")
    public void setOwnedVehicles(ArrayList<String> ownedVehicles) {
        this.ownedVehicles = ownedVehicles;
    }

    @JsonProperty("parkSearchHistory")
    public void setParkSearchHistory(ArrayList<NewSearch> searchHistory) {
        this.parkSearchHistory = searchHistory;
    }

    @JsonProperty("fuelSearchHistory")
    public void setFuelSearchHistory(ArrayList<NewSearch> searchHistory) {
        this.fuelSearchHistory = searchHistory;
    }

    @JsonProperty("driverId")
    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("creationTimestamp")
    public void setCreationTimestamp(String creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    @JsonProperty("updateTimestamp")
    public void setUpdateTimestamp(String updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    @JsonProperty("fuelFilterSettings")
    public void setFuelFilterSettings(NewFuelFilterSettings fuelFilterSettings) {
        this.FuelFilterSettingsObject = fuelFilterSettings;
    }

	@JsonProperty("fuelInCarFilterSettings")
    public void setNewFuelInCarFilterSettings(NewFuelInCarFilterSettings fuelInCarFilterSettings) {
	    this.newFuelInCarFilterSettings = fuelInCarFilterSettings;
	}

    @JsonProperty("parkFilterSettings")
    public void setParkFilterSettings(NewParkFilterSettings parkFilterSettings) {
        this.ParkFilterSettingsObject = parkFilterSettings;
    }

    @JsonProperty("nonOsSettings")
    public void setNonOsSettings(NonOsSettings nonOsSettings) {
        this.NonOsSettingsObject = nonOsSettings;
    }
    
    @JsonProperty("pointOfInterests")
    public POI getPointOfInterests() {
        // A missing POI object yields a fresh default POI(true) that is not stored, so edits to
        // the returned object are not kept and every call builds a new one.
        return pointOfInterests != null ? pointOfInterests : new POI(true);
       
    }
    
    @JsonProperty("pointOfInterests")
    public void setPointOfInterests(POI pointOfInterests) {
        this.pointOfInterests = pointOfInterests;
    }

    @JsonProperty("mileageUnit")
    public void setMileageUnit(String mileageUnit) {
        // Same rule as the country setter: null or empty input is dropped, and a non-empty unit
        // also becomes the shared fallback for every profile.
        if (mileageUnit != null && !mileageUnit.isEmpty()) {
        	staticMileageUnit = mileageUnit;
            this.mileageUnit = mileageUnit;
        }
    }
    
    
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


    public boolean getParkElectricFilterSetting(){
    	// Returns false when parkFilterSettings is not set. Because
    	// it is named as a getter, Jackson's default detection also writes it out as
    	// "parkElectricFilterSetting".
    	return getParkFilterSettings() != null && getParkFilterSettings().getChargingSpotsOnly();
	}
	
	public UnitLocale.MesuringTypes isMesuringType()
	{
		// A null unit is replaced in the field itself by the shared fallback, so this call changes
		// what later reads of the field see.
		if (mileageUnit == null)
			mileageUnit = staticMileageUnit;
		// Only "KM" in any letter case gives Metric. Anything else, including the empty fallback,
		// gives Imperial, so "km" is Metric and "mi" or "" is Imperial.
		if (mileageUnit.equalsIgnoreCase("KM"))
			return UnitLocale.MesuringTypes.Metric;
		return UnitLocale.MesuringTypes.Imperial;
	}
}
