/*
 * Writes Pin objects into the ObjectBox store through a native cursor handle. put first stores any
 * to-one targets that still need storing. It then streams the pin's fields and foreign keys to the
 * native side in six collect calls, the last of which finishes the row and returns its id. That id
 * goes back into obId before the eight to-many lists are applied, because those rows point back at
 * the pin. Column ids are read once from Pin_ into static fields, and the nested Factory is how
 * Pin_ hands out new cursors for a transaction.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

/**
 * CURSOR class ObjectBox
 * 
 * Cursor is responsible for reading and writing {@link Pin} entities in the database.
 *
 */
public final class PinCursor extends Cursor<Pin> {
    /**
     * Reads obId from the entity; Pin_ exposes the same getter instance, so both classes report
     * the key the same way.
     */
    private final static Pin_.PinIdGetter ID_GETTER = Pin_.__ID_GETTER;

    /**
     * Column ids copied from Pin_ when the class loads; put passes them to the collect calls to
     * say which column each value fills. obId has none here because it travels as the key argument
     * of the last collect call.
     */
    private final static int __ID_id = Pin_.id.id;
    private final static int __ID_api = Pin_.api.id;
    private final static int __ID_apiID = Pin_.apiID.id;
    private final static int __ID_distance = Pin_.distance.id;
    private final static int __ID_compareDistance = Pin_.compareDistance.id;
    private final static int __ID_isChargingSpot = Pin_.isChargingSpot.id;
    private final static int __ID_description = Pin_.description.id;
    private final static int __ID_accessMethod = Pin_.accessMethod.id;
    private final static int __ID_importantInformation = Pin_.importantInformation.id;
    private final static int __ID_spotType = Pin_.spotType.id;
    private final static int __ID_totalAvailableSpots = Pin_.totalAvailableSpots.id;
    private final static int __ID_information = Pin_.information.id;
    private final static int __ID_timezone = Pin_.timezone.id;
    private final static int __ID_status = Pin_.status.id;
    private final static int __ID_parkingPhoneNumber = Pin_.parkingPhoneNumber.id;
    private final static int __ID_secondsToClosing = Pin_.secondsToClosing.id;
    private final static int __ID_maxHeightAllowedInCm = Pin_.maxHeightAllowedInCm.id;
    private final static int __ID_priceForSorting = Pin_.priceForSorting.id;
    private final static int __ID_geometryPinId = Pin_.geometryPinId.id;
    private final static int __ID_priceId = Pin_.priceId.id;
    private final static int __ID_urlId = Pin_.urlId.id;
    private final static int __ID_pinsId = Pin_.pinsId.id;
    private final static int __ID_availabilityId = Pin_.availabilityId.id;
    private final static int __ID_addressId = Pin_.addressId.id;
    private final static int __ID_geometryId = Pin_.geometryId.id;
    private final static int __ID_nextOpeningInformationId = Pin_.nextOpeningInformationId.id;
    private final static int __ID_chargeServiceId = Pin_.chargeServiceId.id;

    /**
     * Wraps a native cursor handle opened within tx, with Pin_.__INSTANCE supplying the schema the
     * base class needs; Factory is the caller that builds it for the store.
     */
    public PinCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Pin_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Pin entity) {
        // Returns obId, which put overwrites with the id the row was stored under.
        return ID_GETTER.getId(entity);
    }

    /**
     * PUT to DB; returns the id of the stored entity.
     */
    @Override
    public final long put(Pin entity) {
        // The related object is stored first whenever its ToOne reports that its target needs a
        // put, so the target id read by the collect calls below is already its stored id. The
        // target cursor is closed in finally even if that put throws. The same block repeats for
        // all nine to-one relations.
        ToOne<Location> geometryPin = entity.getGeometryPin();
        if (geometryPin != null && geometryPin.internalRequiresPutTarget()) {
            Cursor<Location> targetCursor = getRelationTargetCursor(Location.class);
            try {
                geometryPin.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Price> price = entity.getPrice();
        if (price != null && price.internalRequiresPutTarget()) {
            Cursor<Price> targetCursor = getRelationTargetCursor(Price.class);
            try {
                price.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Url> url = entity.getUrl();
        if (url != null && url.internalRequiresPutTarget()) {
            Cursor<Url> targetCursor = getRelationTargetCursor(Url.class);
            try {
                url.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Pins> pins = entity.getPins();
        if (pins != null && pins.internalRequiresPutTarget()) {
            Cursor<Pins> targetCursor = getRelationTargetCursor(Pins.class);
            try {
                pins.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Availability> availability = entity.getAvailability();
        if (availability != null && availability.internalRequiresPutTarget()) {
            Cursor<Availability> targetCursor = getRelationTargetCursor(Availability.class);
            try {
                availability.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Address> address = entity.getAddress();
        if (address != null && address.internalRequiresPutTarget()) {
            Cursor<Address> targetCursor = getRelationTargetCursor(Address.class);
            try {
                address.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Geometry> geometry = entity.getGeometry();
        if (geometry != null && geometry.internalRequiresPutTarget()) {
            Cursor<Geometry> targetCursor = getRelationTargetCursor(Geometry.class);
            try {
                geometry.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<NextOpeningInformation> nextOpeningInformation = entity.getNextOpeningInformation();
        if (nextOpeningInformation != null && nextOpeningInformation.internalRequiresPutTarget()) {
            Cursor<NextOpeningInformation> targetCursor = getRelationTargetCursor(NextOpeningInformation.class);
            try {
                nextOpeningInformation.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ChargeService> chargeService = entity.getChargeService();
        if (chargeService != null && chargeService.internalRequiresPutTarget()) {
            Cursor<ChargeService> targetCursor = getRelationTargetCursor(ChargeService.class);
            try {
                chargeService.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // A column id of 0 tells the collect call to ignore that slot, so a null field writes
        // nothing. Example: if api is null, __id2 is 0 and the api string is skipped.
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String api = entity.getApi();
        int __id2 = api != null ? __ID_api : 0;
        String apiID = entity.getApiID();
        int __id3 = apiID != null ? __ID_apiID : 0;
        String distance = entity.getDistance();
        int __id4 = distance != null ? __ID_distance : 0;
        // Flag 1 marks the first of the six calls for this entity and key 0 is passed; the middle
        // calls pass flag 0, and only the last passes the real key and flag 2.
        collect400000(cursor, 0, 1, __id, id, __id2, api, __id3, apiID, __id4, distance);
        String description = entity.getDescription();
        int __id5 = description != null ? __ID_description : 0;
        String accessMethod = entity.getAccessMethod();
        int __id6 = accessMethod != null ? __ID_accessMethod : 0;
        String importantInformation = entity.getImportantInformation();
        int __id7 = importantInformation != null ? __ID_importantInformation : 0;
        String spotType = entity.getSpotType();
        int __id8 = spotType != null ? __ID_spotType : 0;
        // Each collect400000 call takes four id/string pairs: here the descriptive texts, next the
        // spot count, information, timezone and status strings.
        collect400000(cursor, 0, 0, __id5, description, __id6, accessMethod, __id7, importantInformation, __id8,
                spotType);
        String totalAvailableSpots = entity.getTotalAvailableSpots();
        int __id9 = totalAvailableSpots != null ? __ID_totalAvailableSpots : 0;
        String information = entity.getInformation();
        int __id10 = information != null ? __ID_information : 0;
        String timezone = entity.getTimezone();
        int __id11 = timezone != null ? __ID_timezone : 0;
        String status = entity.getStatus();
        int __id12 = status != null ? __ID_status : 0;
        collect400000(cursor, 0, 0, __id9, totalAvailableSpots, __id10, information, __id11, timezone, __id12,
                status);
        String parkingPhoneNumber = entity.getParkingPhoneNumber();
        int __id13 = parkingPhoneNumber != null ? __ID_parkingPhoneNumber : 0;
        // Boxed values are unwrapped only when their id is nonzero, so a null never reaches
        // intValue. The Boolean becomes 1 only when present and true; false sends 0 with its
        // column id set, while null sends 0 with id 0 and is skipped.
        Integer secondsToClosing = entity.getSecondsToClosing();
        int __id14 = secondsToClosing != null ? __ID_secondsToClosing : 0;
        Integer maxHeightAllowedInCm = entity.getMaxHeightAllowedInCm();
        int __id15 = maxHeightAllowedInCm != null ? __ID_maxHeightAllowedInCm : 0;
        Boolean isChargingSpot = entity.getIsChargingSpot();
        int __id16 = isChargingSpot != null ? __ID_isChargingSpot : 0;
        Double compareDistance = entity.getCompareDistance();
        int __id17 = compareDistance != null ? __ID_compareDistance : 0;
        // Each collect313311 call has four id/object slots, three id/long slots, three id/int
        // slots and two id/floating slots; unused ones get id 0. This call fills
        // parkingPhoneNumber, the geometryPin, price and url foreign keys, the two ints, the
        // Boolean and compareDistance in the last slot.
        collect313311(cursor, 0, 0, __id13, parkingPhoneNumber, 0, null, 0, null, 0, null, __ID_geometryPinId,
                entity.getGeometryPin().getTargetId(), __ID_priceId, entity.getPrice().getTargetId(), __ID_urlId, entity.getUrl().getTargetId(),
                __id14, __id14 != 0 ? secondsToClosing.intValue() : 0, __id15,
                __id15 != 0 ? maxHeightAllowedInCm.intValue() : 0, __id16, (__id16 == 0) || !isChargingSpot ? 0 : 1,
                0, 0, __id17, __id17 != 0 ? compareDistance : 0);
        Double priceForSorting = entity.getPriceForSorting();
        int __id18 = priceForSorting != null ? __ID_priceForSorting : 0;
        // Writes the pins, availability and address foreign keys and puts priceForSorting in the
        // last floating slot; every other slot is empty.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_pinsId, entity.getPins().getTargetId(),
                __ID_availabilityId, entity.getAvailability().getTargetId(), __ID_addressId, entity.getAddress().getTargetId(), 0, 0, 0, 0,
                0, 0, 0, 0, __id18, __id18 != 0 ? priceForSorting : 0);
        // Final call: passes entity.obId as key with flag 2, adds the last three foreign keys and
        // returns the id the row was stored under.
        long __insertedId = collect313311(cursor, entity.obId, 2, 0, null, 0, null, 0, null, 0,
                null, __ID_geometryId, entity.getGeometry().getTargetId(), __ID_nextOpeningInformationId,
                entity.getNextOpeningInformation().getTargetId(), __ID_chargeServiceId, entity.getChargeService().getTargetId(), 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0);
        // Must come before attachEntity and the to-many calls, because those related rows refer to
        // the pin by this id.
        entity.obId = __insertedId;
        attachEntity(entity);
        // Each list goes in with its target class so the base cursor can store that relation's
        // changes; the order here matches the to-many RelationInfo fields in Pin_.
        checkApplyToManyToDb(entity.getOpeningHours(), Hour.class);
        checkApplyToManyToDb(entity.getRestrictions(), Restriction.class);
        checkApplyToManyToDb(entity.getImages(), Url.class);
        checkApplyToManyToDb(entity.getCancelationPolicies(), CancelationPolicy.class);
        checkApplyToManyToDb(entity.getChargingPoints(), ChargingPoint.class);
        checkApplyToManyToDb(entity.getChargingStations(), ChargingStation.class);
        checkApplyToManyToDb(entity.getAdditionalServices(), AdditionalService.class);
        checkApplyToManyToDb(entity.getFeatures(), Feature.class);
        return __insertedId;
    }

    /**
     * Attaches the box store to the entity.
     */
    private void attachEntity(Pin entity) {
        // Gives the entity this cursor's store, so its relation objects work against the same
        // store after put.
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Instantiated once as Pin_.__CURSOR_FACTORY; makes a new PinCursor for each transaction and
     * native handle the store supplies.
     */
    static final class Factory implements CursorFactory<Pin> {
        @Override
        public final Cursor<Pin> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PinCursor(tx, cursor, boxStore);
        }
    }
}
