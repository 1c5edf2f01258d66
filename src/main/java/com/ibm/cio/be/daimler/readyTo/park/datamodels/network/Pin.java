/*
 * Maps one pin of the available-spots JSON onto plain fields, with nested static classes for the
 * address, charging prices, price schema, point and line. Jackson fills it through the setters. A
 * field missing from the JSON stays null, and the charging flag stays false. Each class's
 * ignoreUnknown setting drops keys that have no field. Lists are kept as Jackson builds them, so a
 * missing list is null rather than empty.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.network;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One parking spot of the park/availableSpots reply: where it is (a point, and for street
 * parking a line), who offers it (api), its availability, prices and details.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Pin {

    /**
     * Ids, type, status and url are kept as strings exactly as received; nothing here parses or
     * checks them.
     */
    private String id;
    private String api;
    private String apiId;
    private String spotType;
    private String status;
    private String url;
    /**
     * Null when the reply has no address object.
     */
    private Address address;
    /**
     * Null when the spot has no charging prices.
     */
    private ChargingService chargingService;
    private Priceschema priceschema;
    /**
     * The single point of the spot; Jackson leaves it null when the key is absent, independently
     * of geometry.
     */
    private GeometryPoint geometryPoint;
    /**
     * Only filled when the reply sends a line; null otherwise.
     */
    private Geometry geometry;
    private Availability availability;
    private List<String> restrictions;
    private List<String> features;
    private List<String> openingHours;
    private String openingInformation;
    /**
     * Declared as Object, so Jackson's untyped mapping decides each element's type: a JSON object
     * becomes a Map, a string a String, and a number a numeric type. Readers have to check the
     * type before casting.
     */
    private List<Object> paymentOptions;
    private String phone;
    /**
     * Each element is read as a CancellationPolicy with that class's own Jackson rules.
     */
    private List<CancellationPolicy> cancellationPolicy;
    private String description;
    private String accessMethod;
    private String info;
    /**
     * The annotation on the field and on both accessors pins the JSON key to isChargingSpot, so
     * all three map to one property. A missing key leaves the primitive at false, which cannot be
     * told apart from an explicit false.
     */
    @JsonProperty("isChargingSpot")
    private boolean isChargingSpot;
    /**
     * Elements keep whatever type string the reply sends; nothing here filters them.
     */
    private List<Image> images;
    /**
     * Null when the key is absent, and an empty list when the reply sends [].
     */
    private List<ChargingPoint> chargingPoints;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getApiId() {
        return apiId;
    }

    public void setApiId(String apiId) {
        this.apiId = apiId;
    }

    public String getSpotType() {
        return spotType;
    }

    public void setSpotType(String spotType) {
        this.spotType = spotType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public ChargingService getChargingService() {
        return chargingService;
    }

    public void setChargingService(ChargingService chargingService) {
        this.chargingService = chargingService;
    }

    public Priceschema getPriceschema() {
        return priceschema;
    }

    public void setPriceschema(Priceschema priceschema) {
        this.priceschema = priceschema;
    }

    public GeometryPoint getGeometryPoint() {
        return geometryPoint;
    }

    public void setGeometryPoint(GeometryPoint geometryPoint) {
        this.geometryPoint = geometryPoint;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public Availability getAvailability() {
        return availability;
    }

    public void setAvailability(Availability availability) {
        this.availability = availability;
    }

    public List<String> getRestrictions() {
        return restrictions;
    }

    public void setRestrictions(List<String> restrictions) {
        this.restrictions = restrictions;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public List<String> getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(List<String> openingHours) {
        this.openingHours = openingHours;
    }

    public String getOpeningInformation() {
        return openingInformation;
    }

    public void setOpeningInformation(String openingInformation) {
        this.openingInformation = openingInformation;
    }

    public List<Object> getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(List<Object> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<CancellationPolicy> getCancellationPolicy() {
        return cancellationPolicy;
    }

    public void setCancellationPolicy(List<CancellationPolicy> cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAccessMethod() {
        return accessMethod;
    }

    public void setAccessMethod(String accessMethod) {
        this.accessMethod = accessMethod;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @JsonProperty("isChargingSpot")
    public boolean getIsChargingSpot() {
        return isChargingSpot;
    }

    @JsonProperty("isChargingSpot")
    public void setIsChargingSpot(boolean isChargingSpot) {
        this.isChargingSpot = isChargingSpot;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public List<ChargingPoint> getChargingPoints() {
        return chargingPoints;
    }

    public void setChargingPoints(List<ChargingPoint> chargingPoints) {
        this.chargingPoints = chargingPoints;
    }

    /**
     * Name and street address of a spot.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Address {
        private String name;
        private String street;
        private String city;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

    /**
     * Charging prices in cents.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChargingService {
        /**
         * Boxed Integer rather than int, so an absent price reads as null and a free one as 0. For
         * example, chargePrice 350 means 3.50 in whole units.
         */
        private Integer price7Kw;
        private Integer price22Kw;
        private Integer chargePrice;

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

        public Integer getChargePrice() {
            return chargePrice;
        }

        public void setChargePrice(Integer chargePrice) {
            this.chargePrice = chargePrice;
        }
    }

    /**
     * The price shown first: amount for a duration.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PreselectedPrice {
        /**
         * Null when the reply omits the amount, which is distinct from a price of 0.0.
         */
        private Double amount;
        /**
         * The duration is kept as the reply's text; nothing here parses it.
         */
        private String duration;

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }

    /**
     * Currency and prices of a spot.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Priceschema {
        /**
         * The currency is kept as sent; nothing here checks it against any list of codes.
         */
        private String currency;
        private PreselectedPrice preselectedPrice;
        /**
         * Each element is one Price block; null when absent.
         */
        private List<Price> prices;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public PreselectedPrice getPreselectedPrice() {
            return preselectedPrice;
        }

        public void setPreselectedPrice(PreselectedPrice preselectedPrice) {
            this.preselectedPrice = preselectedPrice;
        }

        public List<Price> getPrices() {
            return prices;
        }

        public void setPrices(List<Price> prices) {
            this.prices = prices;
        }
    }

    /**
     * The point of a spot.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GeometryPoint {
        /**
         * Boxed, so a missing coordinate reads as null, and unboxing it into a double throws
         * NullPointerException.
         */
        private Double lat;
        private Double lng;

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }
    }

    /**
     * The line of a street spot: [lat, lng] pairs.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Geometry {
        /**
         * The type is kept as sent and is not checked against the shape of the coordinates.
         */
        private String type;
        /**
         * The outer list runs along the line in order. For example, [[48.1, 11.5], [48.2, 11.6]]
         * is a two-point segment, and each inner list should hold exactly two numbers.
         */
        private List<List<Double>> coordinates;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<List<Double>> getCoordinates() {
            return coordinates;
        }

        public void setCoordinates(List<List<Double>> coordinates) {
            this.coordinates = coordinates;
        }
    }
}
