/*
 * Keeps one parking spot as an ObjectBox entity: plain fields hold names, address, prices and
 * counts, features, restrictions, on-street coordinates and detail rows are to-many relations, and
 * the position is a to-one relation to LocationToPinModel. Availability and spot type are stored
 * as strings, and the methods ending in Val convert between those strings or relation lists and
 * plain Java values. The enum getters match by constant name and fall back to NONE or none;
 * setRestrictionsVal, setFeaturesVal and setOnStreetCoordinatesVal clear their relation and
 * rebuild it from new wrapper entities, while setSpecificListDataVal only appends. Two nested
 * converters map the enums to and from their id strings.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.internal;

import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot.SpecificListDataModel;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.converter.PropertyConverter;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.ArrayList;
import java.util.List;

@Entity
public class PinModel {

    /**
     * Transient, so it is not one of the stored properties; the relation fields below are built
     * with this entity as their owner.
     */
    transient BoxStore __boxStore;

    private long obId;

    private String url;
    private String id;
    private String parkingName;
    private String street;
    private String parkingCity;
    private String distance;
    private String duration;
    private String availibility;
    private String info;
    private Integer price7Kw;
    private Integer price22Kw;
    private String currency;
    /**
     * Declared as a List but starts as a ToMany bound to this entity; setFeatures can replace it
     * with any list, after which setFeaturesVal and getFeaturesVal work on that list instead.
     */
    private List<SingleStringToPinModel> features = new ToMany<>(this, PinModel_.features);
    private String priceLabel;
    private double sortPrice;
    private ToMany<SingleStringToPinModel> restrictions = new ToMany<>(this, PinModel_.restrictions);
    /**
     * Read and written through getPositionValue and setPositionValue, which go through whatever
     * ToOne this field holds.
     */
    private ToOne<LocationToPinModel> position = new ToOne<>(this, PinModel_.position);
    private String spotType;
    private SpotType spotTypeC;
    private String apiID;
    private String imageUrl;

    private ToMany<LocationToPinModel> onStreetCoordinates = new ToMany<>(this, PinModel_.onStreetCoordinates);
    private ToMany<SpecificListDataModel> specificListData = new ToMany<>(this, PinModel_.specificListData);
    private float sortingDistance;
    private boolean electric;
    private String maxStay = null;
    /**
     * Starts at -1, while the two spot counts below start at 0.
     */
    private int spotCapacity = -1;
    private int availableSpots = 0;
    private int unavailableSpots = 0;

    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }


    public String getMaxStay() {
        return maxStay;
    }

    public void setMaxStay(String maxStay) {
        this.maxStay = maxStay;
    }

    /**
     * Boxes the int, so the result is never null and reads -1 until a value is set.
     */
    public Integer getSpotCapacity() {
        return spotCapacity;
    }

    /**
     * Takes an Integer but stores an int, so the argument must not be null; unboxing null throws
     * NullPointerException.
     */
    public void setSpotCapacity(Integer spotCapacity) {
        this.spotCapacity = spotCapacity;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getParkingCity() {
        return parkingCity;
    }

    public void setParkingCity(String parkingCity) {
        this.parkingCity = parkingCity;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public float getSortingDistance() {
        return sortingDistance;
    }

    public void setSortingDistance(float sortingDistance) {
        this.sortingDistance = sortingDistance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setAvailibility(String availibility) {
        this.availibility = availibility;
    }


    public String getAvailibility() {
        return availibility;
    }

    /**
     * Compares the stored string with each constant name exactly, so null or text such as "high"
     * gives NONE.
     */
    public AvailibilityPark getAvailibilityVal() {
        for (AvailibilityPark val : AvailibilityPark.values()) {
            if (val.name().equals(availibility)) {
                return val;
            }
        }
        return AvailibilityPark.NONE;
    }

    /**
     * Stores name(), which equals each constant's id, so the result reads back the same way
     * through getAvailibilityVal and through the converter; val must not be null.
     */
    public void setAvailibilityVal(AvailibilityPark val) {
        this.availibility = val.name();
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public double getSortPrice() {
        return sortPrice;
    }

    public void setSortPrice(double sortPrice) {
        this.sortPrice = sortPrice;
    }

    public ToMany<SingleStringToPinModel> getRestrictions() {
        return restrictions;
    }

    public void setRestrictions(ToMany<SingleStringToPinModel> restrictions) {
        this.restrictions = restrictions;
    }

    /**
     * Returns a new list of the wrapped strings in relation order; changing it does not change the
     * relation.
     */
    public List<String> getRestrictionsVal() {
        List<String> out = new ArrayList<>();
        for (SingleStringToPinModel element : restrictions) {
            out.add(element.getValue());
        }
        return out;
    }

    /**
     * Clears first, so the relation ends up holding exactly the given strings, one new
     * SingleStringToPinModel each; the list must not be null.
     */
    public void setRestrictionsVal(List<String> restrictions) {
        this.restrictions.clear();
        for (String element : restrictions) {
            this.restrictions.add(new SingleStringToPinModel(element));
        }
    }

    public void setPosition(ToOne<LocationToPinModel> position) {
        this.position = position;
    }

    /**
     * Sets the target on the current ToOne rather than replacing it, keeping the relation bound to
     * this entity.
     */
    public void setPositionValue(LocationToPinModel position) {
        this.position.setTarget(position);
    }

    public LocationToPinModel getPositionValue() {
        return this.position.getTarget();
    }

    public ToOne<LocationToPinModel> getPosition() {
        return this.position;
    }


    public String getSpotType() {
        return spotType;
    }

    public void setSpotType(String spotType) {
        this.spotType = spotType;
    }

    /**
     * Exact name match like getAvailibilityVal; null or unknown text gives none.
     */
    public SpotType getSpotTypeVal() {
        for (SpotType val : SpotType.values()) {
            if (val.name().equals(spotType)) {
                return val;
            }
        }
        return SpotType.none;
    }

    public void setSpotTypeVal(SpotType val) {
        this.spotType = val.name();
    }

    public boolean isElectric() {
        return electric;
    }

    public void setElectric(boolean electric) {
        this.electric = electric;
    }

    public ToMany<SpecificListDataModel> getSpecificListData() {
        return specificListData;
    }

    public void setSpecificListData(ToMany<SpecificListDataModel> specificListData) {
        this.specificListData = specificListData;
    }

    /**
     * Appends without clearing, so calling it twice with the same list leaves each element in the
     * relation twice.
     */
    public void setSpecificListDataVal(ArrayList<SpecificListDataModel> specificListData) {
        for (SpecificListDataModel element : specificListData) {
            this.specificListData.add(element);
        }
    }

    public ArrayList<SpecificListDataModel> getSpecificListDataVal() {
        ArrayList<SpecificListDataModel> out = new ArrayList<>();
        for (SpecificListDataModel element : specificListData) {
            out.add(element);
        }
        return out;
    }

    /**
     * Reads through the reconciling LocationToPinModel getters, so a stored 0/0 pair may come out
     * as the values of that entry's coordinates list.
     */
    public List<LatLng> getOnStreetCoordinatesVal() {
        List<LatLng> out = new ArrayList<>();
        for (LocationToPinModel element : onStreetCoordinates) {
            out.add(new LatLng(element.getLat(), element.getLng()));
        }
        return out;
    }

    /**
     * Each call replaces the relation's contents with new LocationToPinModel entities whose obId
     * is 0, so they are written as new rows when stored.
     */
    public void setOnStreetCoordinatesVal(List<LatLng> onStreetCoordinates) {
        this.onStreetCoordinates.clear();
        for (LatLng element : onStreetCoordinates) {
            this.onStreetCoordinates.add(new LocationToPinModel(element.latitude, element.longitude));
        }
    }

    public void setOnStreetCoordinates(ToMany<LocationToPinModel> onStreetCoordinates) {
        this.onStreetCoordinates = onStreetCoordinates;
    }

    public ToMany<LocationToPinModel> getOnStreetCoordinates() {
        return onStreetCoordinates;
    }


    public String getApiID() {
        return apiID;
    }

    public void setApiID(String apiID) {
        this.apiID = apiID;
    }

    /**
     * Matches database text against each constant's id; null stays null and unrecognised text
     * becomes none, and convertToDatabaseValue maps back through the same id.
     */
    public static class SpecificCellTypeConverter implements PropertyConverter<SpotType, String> {

        @Override
        public SpotType convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            for (SpotType spotType : SpotType.values()) {
                if (spotType.id.equals(databaseValue)) {
                    return spotType;
                }
            }
            return SpotType.none;
        }

        @Override
        public String convertToDatabaseValue(SpotType entityProperty) {
            return entityProperty == null ? null : entityProperty.id;
        }

    }

    /**
     * Same scheme as SpecificCellTypeConverter, applied to availability, with NONE as the fallback
     * for unrecognised text.
     */
    public static class AvailibilityParkConverter implements PropertyConverter<AvailibilityPark, String> {

        @Override
        public AvailibilityPark convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            for (AvailibilityPark spotType : AvailibilityPark.values()) {
                if (spotType.id.equals(databaseValue)) {
                    return spotType;
                }
            }
            return AvailibilityPark.NONE;
        }

        @Override
        public String convertToDatabaseValue(AvailibilityPark entityProperty) {
            return entityProperty == null ? null : entityProperty.id;
        }

    }

    /**
     * Each id equals its constant name, so lookups by name() in PinModel and by id in the
     * converter agree; renaming a constant without its id would split them.
     */
    public enum AvailibilityPark {
        HIGH ("HIGH"),
        MEDIUM ("MEDIUM"),
        LOW ("LOW"),
        NONE ("NONE");

        AvailibilityPark(String id) {
            this.id =  id;
        }

        final String id;

    }

    /**
     * Same rule as AvailibilityPark: each id equals the constant name, which getSpotTypeVal and
     * SpecificCellTypeConverter both rely on.
     */
    public enum SpotType {
        onStreet("onStreet"),
        parkopedia("parkopedia"),
        ampido("ampido"),
        tico("tico"),
        smartEvents("smartEvents"),
        none("none");

        SpotType(String id) {
            this.id = id;
        }

        final String id;
    }

    public int getAvailableSpots() {
        return availableSpots;
    }

    public void setAvailableSpots(int availableSpots) {
        this.availableSpots = availableSpots;
    }

    public int getUnavailableSpots() {
        return unavailableSpots;
    }

    public void setUnavailableSpots(int unavailableSpots) {
        this.unavailableSpots = unavailableSpots;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public Integer getPrice7Kw() {
        return price7Kw;
    }

    public void setPrice7Kw(Integer price7Kw) {
        this.price7Kw = price7Kw;
    }

    public Integer getPrice22Kw() {
        return price22Kw;
    }

    public void setPrice22Kw(Integer price22Kw) {
        this.price22Kw = price22Kw;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<SingleStringToPinModel> getFeatures() {
        return this.features;
    }

    public void setFeatures(List<SingleStringToPinModel> features) {
        this.features = features;
    }

    /**
     * Clears and refills whatever list features currently holds, the original ToMany or one set
     * through setFeatures.
     */
    public void setFeaturesVal(List<String> features) {
        this.features.clear();
        for (String feature: features) {
            this.features.add(new SingleStringToPinModel(feature));
        }
    }

    /**
     * Returns a new list of the wrapped strings; edits to it do not reach features.
     */
    public List<String> getFeaturesVal() {
        List<String> out = new ArrayList<>();
        for (SingleStringToPinModel element : this.features) {
            out.add(element.getValue());
        }
        return out;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public SpotType getSpotTypeC() {
        return this.spotTypeC;
    }

    private String openingHour;

    public String getOpeningHour() {
        return openingHour;
    }

    public void setOpeningHour(String openingHour) {
        this.openingHour = openingHour;
    }

    public void setSpotCount(int spotCount) {
        this.spotCount = spotCount;
    }

    public int getSpotCount() {
        return spotCount;
    }

    private int spotCount;

    public AvailibilityPark getAvailibilityPark() {
        return this.availibilityPark;
    }

    private AvailibilityPark availibilityPark;


}
