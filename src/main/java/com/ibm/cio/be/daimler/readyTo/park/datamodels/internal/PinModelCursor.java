/*
 * Writes PinModel objects into the ObjectBox store, one property at a time, inside a transaction.
 * put first stores the position target if it has no ID yet. It then streams the entity's fields
 * through a fixed sequence of collect calls, using property IDs cached from PinModel_. The last
 * call returns the assigned ID, which put copies into obId before attaching the store and syncing
 * the four to-many lists. Factory is how PinModel_ gives the store a way to build this cursor for
 * a given transaction and native cursor handle.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.internal;

import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot.SpecificListDataModel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link PinModel}.
 */
public final class PinModelCursor extends Cursor<PinModel> {
    /**
     * Converters for the two enum-typed fields. put calls them to turn spotTypeC and
     * availibilityPark into their stored String form. Each cursor instance has its own pair.
     */
    private final PinModel.SpecificCellTypeConverter spotTypeCConverter = new PinModel.SpecificCellTypeConverter();
    private final PinModel.AvailibilityParkConverter availibilityParkConverter = new PinModel.AvailibilityParkConverter();

    /**
     * Reads obId, the field that serves as this entity's ID.
     */
    private static final PinModel_.PinModelIdGetter ID_GETTER = PinModel_.__ID_GETTER;

    /**
     * Property IDs are cached once from PinModel_, so put does not look them up on each call.
     * Reading them means PinModel_ is initialized before this class. Each value is the second
     * number in the matching Property constructor; for example, maxStay is 3 and positionId is 29.
     */
    private final static int __ID_maxStay = PinModel_.maxStay.id;
    private final static int __ID_id = PinModel_.id.id;
    private final static int __ID_parkingName = PinModel_.parkingName.id;
    private final static int __ID_street = PinModel_.street.id;
    private final static int __ID_parkingCity = PinModel_.parkingCity.id;
    private final static int __ID_distance = PinModel_.distance.id;
    private final static int __ID_availibility = PinModel_.availibility.id;
    private final static int __ID_priceLabel = PinModel_.priceLabel.id;
    private final static int __ID_duration = PinModel_.duration.id;
    private final static int __ID_spotType = PinModel_.spotType.id;
    private final static int __ID_apiID = PinModel_.apiID.id;
    private final static int __ID_info = PinModel_.info.id;
    private final static int __ID_spotCount = PinModel_.spotCount.id;
    private final static int __ID_spotCapacity = PinModel_.spotCapacity.id;
    private final static int __ID_availableSpots = PinModel_.availableSpots.id;
    private final static int __ID_unavailableSpots = PinModel_.unavailableSpots.id;
    private final static int __ID_price7Kw = PinModel_.price7Kw.id;
    private final static int __ID_price22Kw = PinModel_.price22Kw.id;
    private final static int __ID_currency = PinModel_.currency.id;
    private final static int __ID_imageUrl = PinModel_.imageUrl.id;
    private final static int __ID_url = PinModel_.url.id;
    private final static int __ID_openingHour = PinModel_.openingHour.id;
    private final static int __ID_electric = PinModel_.electric.id;
    private final static int __ID_sortingDistance = PinModel_.sortingDistance.id;
    private final static int __ID_sortPrice = PinModel_.sortPrice.id;
    private final static int __ID_spotTypeC = PinModel_.spotTypeC.id;
    private final static int __ID_availibilityPark = PinModel_.availibilityPark.id;
    private final static int __ID_positionId = PinModel_.positionId.id;

    /**
     * Binds the native cursor handle within tx to PinModel_'s metadata. It is normally built
     * through Factory.
     */
    public PinModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PinModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PinModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID assigned to the entity.
     */
    @Override
    public long put(PinModel entity) {
        // Put the to-one relation target first if it still needs an ID.
        {
            // The position target has to be stored first, so that getTargetId further down has a
            // real ID to write into positionId.
            ToOne<LocationToPinModel> toOne = entity.getPosition();
            if (toOne != null && toOne.internalRequiresPutTarget()) {
                // Ensure to put first to obtain an ID.
                Cursor<LocationToPinModel> targetCursor = getRelationTargetCursor(LocationToPinModel.class);
                try {
                    toOne.internalPutTarget(targetCursor);
                } finally {
                    // Closing in finally releases the target cursor even if storing the target
                    // throws.
                    targetCursor.close();
                }
            }
        }

        String maxStay = entity.getMaxStay();
        // A property ID of 0 tells collect to skip that slot, so a null string is left unwritten
        // rather than stored. For example, a null maxStay passes 0 and null.
        int __id_maxStay = maxStay != null ? __ID_maxStay : 0;
        String id = entity.getId();
        int __id_id = id != null ? __ID_id : 0;
        String parkingName = entity.getParkingName();
        int __id_parkingName = parkingName != null ? __ID_parkingName : 0;
        String street = entity.getStreet();
        int __id_street = street != null ? __ID_street : 0;

        // The first collect call carries flag 1 and ID 0, and the middle calls carry 0 and 0. Only
        // the final collect004000 carries flag 2 and the entity's obId and returns the assigned
        // ID, so this order must be kept. Strings travel four per call, matching the 4 in
        // collect400000.
        collect400000(cursor, 0, 1, __id_maxStay, maxStay, __id_id, id, __id_parkingName, parkingName, __id_street, street);

        String parkingCity = entity.getParkingCity();
        int __id_parkingCity = parkingCity != null ? __ID_parkingCity : 0;
        String distance = entity.getDistance();
        int __id_distance = distance != null ? __ID_distance : 0;
        String availibility = entity.getAvailibility();
        int __id_availibility = availibility != null ? __ID_availibility : 0;
        String priceLabel = entity.getPriceLabel();
        int __id_priceLabel = priceLabel != null ? __ID_priceLabel : 0;

        collect400000(cursor, 0, 0, __id_parkingCity, parkingCity, __id_distance, distance, __id_availibility, availibility, __id_priceLabel, priceLabel);

        String duration = entity.getDuration();
        int __id_duration = duration != null ? __ID_duration : 0;
        String spotType = entity.getSpotType();
        int __id_spotType = spotType != null ? __ID_spotType : 0;
        String apiID = entity.getApiID();
        int __id_apiID = apiID != null ? __ID_apiID : 0;
        String info = entity.getInfo();
        int __id_info = info != null ? __ID_info : 0;

        collect400000(cursor, 0, 0, __id_duration, duration, __id_spotType, spotType, __id_apiID, apiID, __id_info, info);

        String currency = entity.getCurrency();
        int __id_currency = currency != null ? __ID_currency : 0;
        String imageUrl = entity.getImageUrl();
        int __id_imageUrl = imageUrl != null ? __ID_imageUrl : 0;
        String url = entity.getUrl();
        int __id_url = url != null ? __ID_url : 0;
        String openingHour = entity.getOpeningHour();
        int __id_openingHour = openingHour != null ? __ID_openingHour : 0;

        collect400000(cursor, 0, 0, __id_currency, currency, __id_imageUrl, imageUrl, __id_url, url, __id_openingHour, openingHour);

        PinModel.SpotType spotTypeC = entity.getSpotTypeC();
        int __id_spotTypeC = spotTypeC != null ? __ID_spotTypeC : 0;
        PinModel.AvailibilityPark availibilityPark = entity.getAvailibilityPark();
        int __id_availibilityPark = availibilityPark != null ? __ID_availibilityPark : 0;
        Integer price7Kw = entity.getPrice7Kw();
        int __id_price7Kw = price7Kw != null ? __ID_price7Kw : 0;

        // This call writes the converted enums in the string slots. Next come the long slots
        // (positionId, spotCount, spotCapacity), the int slots (availableSpots, unavailableSpots,
        // price7Kw), the float sortingDistance and the double sortPrice. Unused string and
        // byte-array slots pass ID 0. Primitive fields are always written; the nullable price7Kw
        // passes ID 0 when null. Converters run only for non-null enums.
        collect313311(cursor, 0, 0, __id_spotTypeC, __id_spotTypeC != 0 ? spotTypeCConverter.convertToDatabaseValue(spotTypeC) : null, __id_availibilityPark, __id_availibilityPark != 0 ? availibilityParkConverter.convertToDatabaseValue(availibilityPark) : null, 0, null, 0, null, __ID_positionId, entity.getPosition().getTargetId(), __ID_spotCount, entity.getSpotCount(), __ID_spotCapacity, (long) entity.getSpotCapacity(), __ID_availableSpots, entity.getAvailableSpots(), __ID_unavailableSpots, entity.getUnavailableSpots(), __id_price7Kw, __id_price7Kw != 0 ? price7Kw : 0, __ID_sortingDistance, entity.getSortingDistance(), __ID_sortPrice, entity.getSortPrice());

        Integer price22Kw = entity.getPrice22Kw();
        int __id_price22Kw = price22Kw != null ? __ID_price22Kw : 0;
        // The final call passes the current obId with flag 2 and returns the ID the store
        // assigned. price22Kw and electric travel in long slots, with electric as 1 or 0, and the
        // last two slots are empty.
        long __assignedId = collect004000(cursor, entity.getObId(), 2, __id_price22Kw, __id_price22Kw != 0 ? price22Kw : 0, __ID_electric, entity.isElectric() ? 1 : 0, 0, 0, 0, 0);
        // Writing the assigned ID back means a later put of the same object updates the existing
        // record rather than inserting a new one.
        entity.setObId(__assignedId);
        attachEntity(entity);

        // The to-many lists are handed to the library only after the ID is set, because their
        // links need this entity's ID. restrictions and features both target
        // SingleStringToPinModel.
        checkApplyToManyToDb(entity.getRestrictions(), SingleStringToPinModel.class);
        checkApplyToManyToDb(entity.getSpecificListData(), SpecificListDataModel.class);
        checkApplyToManyToDb(entity.getOnStreetCoordinates(), LocationToPinModel.class);
        checkApplyToManyToDb(entity.getFeatures(), SingleStringToPinModel.class);
        return __assignedId;
    }

    private void attachEntity(PinModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Instances come from PinModel_.__CURSOR_FACTORY whenever the store needs a PinModel cursor
     * for a transaction.
     */
    static final class Factory implements CursorFactory<PinModel> {
        @Override
        public Cursor<PinModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PinModelCursor(tx, cursor, boxStore);
        }
    }
}
