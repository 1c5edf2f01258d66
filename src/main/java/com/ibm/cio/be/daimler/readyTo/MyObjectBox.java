/*
 * Declares an ObjectBox database schema of forty entities and returns a BoxStoreBuilder that can
 * open a store with it. builder() calls getModel(), which passes one ModelBuilder through a static
 * method per entity. Each method gives an entity's id and uid, its properties with type codes and
 * flags, its to-one link properties and its to-many relations. build() then serializes everything
 * to bytes, which builder() wraps before registering each entity's generated __INSTANCE. The
 * methods share no state besides that ModelBuilder, but their numbers are cross-linked: relation
 * targets, to-one target names and the header's last ids all refer to pairs declared in other
 * methods.
 */
package com.ibm.cio.be.daimler.readyTo;

import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.AddressFuel_;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.AvailableFuelStationsResponse_;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelPrice_;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation_;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.GeometryFuel_;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.OpeningHourFuel_;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.PriceFuel_;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.Properties_;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.SingleDoubleToLocationArray_;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.LocationToPinModel_;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel_;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.SingleDoubleToPinModel_;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.SingleStringToPinModel_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.AdditionalService_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Address_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Availability_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.CancelationPolicy_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.ChargeService_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.ChargingPointDescription_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.ChargingPoint_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.ChargingStation_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.DetailedPrice_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Feature_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.GeometryPin_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Geometry_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Hour_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.NextOpeningInformation_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Pin_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Pins_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.PriceDetailStringHolder_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.PriceForShortInformation_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Price_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.PricesPerOpeningHours_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Real_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Restriction_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.SingleStringToOpeningHour_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.SingleStringToRestriction_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Url_;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot.SpecificListDataModel_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * MyObjectBox starting point.
 */
public class MyObjectBox {

    /** The generated model data. */
    private static byte[] getModel() {
        // Builds the serialized model in one pass: header counters, then every entity, then the
        // root table. Only the written bytes are returned. Each call starts from a new
        // ModelBuilder.
        ModelBuilder modelBuilder = new ModelBuilder();
        // The pair (40, 6108974168728796603L) is AddressFuel's entity id and uid, the highest
        // entity id in the model. Adding an entity means giving it id 41 with a new uid, raising
        // this pair to match, and adding both its build call and its __INSTANCE registration.
        modelBuilder.lastEntityId(40, 6108974168728796603L);
        // The pair (43, 2820538579414196455L) is the index on GeometryFuel's coordinatesId. Index
        // ids 1 to 43 each appear once across the entity methods. They cover all 41 to-one
        // properties plus the two indexed strings PinModel.maxStay and Pin.id, so a new index
        // takes id 44 and this pair must follow it.
        modelBuilder.lastIndexId(43, 2820538579414196455L);
        // lastRelationId and lastRelationUid equal the pair of Location's "coordinates" virtual
        // field (7, 7015898836917178678L). The relation calls use relation ids 1 to 7, each
        // once.
        modelBuilder.lastRelationId(7, 7015898836917178678L);

        // build() writes the entity vector after all of these calls have run. builder() registers the matching __INSTANCE objects in this same
        // order, so the two lists are kept in step.
        buildEntitySingleStringToPinModel(modelBuilder);
        buildEntityPinModel(modelBuilder);
        buildEntityLocationToPinModel(modelBuilder);
        buildEntitySingleDoubleToPinModel(modelBuilder);
        buildEntityAvailability(modelBuilder);
        buildEntityReal(modelBuilder);
        buildEntitySingleStringToOpeningHour(modelBuilder);
        buildEntityGeometry(modelBuilder);
        buildEntityFeature(modelBuilder);
        buildEntityChargingStation(modelBuilder);
        buildEntityNextOpeningInformation(modelBuilder);
        buildEntityRestriction(modelBuilder);
        buildEntityChargeService(modelBuilder);
        buildEntityPrice(modelBuilder);
        buildEntityGeometryPin(modelBuilder);
        buildEntityChargingPoint(modelBuilder);
        buildEntityUrl(modelBuilder);
        buildEntityAdditionalService(modelBuilder);
        buildEntityPriceForShortInformation(modelBuilder);
        buildEntitySingleStringToRestriction(modelBuilder);
        buildEntityPriceDetailStringHolder(modelBuilder);
        buildEntityCancelationPolicy(modelBuilder);
        buildEntityPin(modelBuilder);
        buildEntityHour(modelBuilder);
        buildEntityPins(modelBuilder);
        buildEntityDetailedPrice(modelBuilder);
        buildEntityChargingPointDescription(modelBuilder);
        buildEntityLocation(modelBuilder);
        buildEntityAddress(modelBuilder);
        buildEntityPricesPerOpeningHours(modelBuilder);
        buildEntitySpecificListDataModel(modelBuilder);
        buildEntityFuelPrice(modelBuilder);
        buildEntityOpeningHourFuel(modelBuilder);
        buildEntitySingleDoubleToLocationArray(modelBuilder);
        buildEntityPriceFuel(modelBuilder);
        buildEntityProperties(modelBuilder);
        buildEntityFuelStation(modelBuilder);
        buildEntityAvailableFuelStationsResponse(modelBuilder);
        buildEntityGeometryFuel(modelBuilder);
        buildEntityAddressFuel(modelBuilder);

        return modelBuilder.build();
    }

    /**
     * Builder to build the actual MyObjectBox instance.
     */
    public static BoxStoreBuilder builder() {
        // Returns a new BoxStoreBuilder holding freshly serialized model bytes, plus one __INSTANCE
        // per entity. The add calls follow the same order as the entity builds in getModel, and
        // every entity built there has its __INSTANCE added here.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each __INSTANCE is passed as the entity info the store uses for objects of that class.
        // Its entity name, property ids and uids have to agree with the matching buildEntity
        // method, or the registered class and the serialized model describe different schemas.
        builder.entity(SingleStringToPinModel_.__INSTANCE);
        builder.entity(PinModel_.__INSTANCE);
        builder.entity(LocationToPinModel_.__INSTANCE);
        builder.entity(SingleDoubleToPinModel_.__INSTANCE);
        builder.entity(Availability_.__INSTANCE);
        builder.entity(Real_.__INSTANCE);
        builder.entity(SingleStringToOpeningHour_.__INSTANCE);
        builder.entity(Geometry_.__INSTANCE);
        builder.entity(Feature_.__INSTANCE);
        builder.entity(ChargingStation_.__INSTANCE);
        builder.entity(NextOpeningInformation_.__INSTANCE);
        builder.entity(Restriction_.__INSTANCE);
        builder.entity(ChargeService_.__INSTANCE);
        builder.entity(Price_.__INSTANCE);
        builder.entity(GeometryPin_.__INSTANCE);
        builder.entity(ChargingPoint_.__INSTANCE);
        builder.entity(Url_.__INSTANCE);
        builder.entity(AdditionalService_.__INSTANCE);
        builder.entity(PriceForShortInformation_.__INSTANCE);
        builder.entity(SingleStringToRestriction_.__INSTANCE);
        builder.entity(PriceDetailStringHolder_.__INSTANCE);
        builder.entity(CancelationPolicy_.__INSTANCE);
        builder.entity(Pin_.__INSTANCE);
        builder.entity(Hour_.__INSTANCE);
        builder.entity(Pins_.__INSTANCE);
        builder.entity(DetailedPrice_.__INSTANCE);
        builder.entity(ChargingPointDescription_.__INSTANCE);
        builder.entity(Location_.__INSTANCE);
        builder.entity(Address_.__INSTANCE);
        builder.entity(PricesPerOpeningHours_.__INSTANCE);
        builder.entity(SpecificListDataModel_.__INSTANCE);
        builder.entity(FuelPrice_.__INSTANCE);
        builder.entity(OpeningHourFuel_.__INSTANCE);
        builder.entity(SingleDoubleToLocationArray_.__INSTANCE);
        builder.entity(PriceFuel_.__INSTANCE);
        builder.entity(Properties_.__INSTANCE);
        builder.entity(FuelStation_.__INSTANCE);
        builder.entity(AvailableFuelStationsResponse_.__INSTANCE);
        builder.entity(GeometryFuel_.__INSTANCE);
        builder.entity(AddressFuel_.__INSTANCE);
        // No store is opened here; callers configure the returned builder further and call its
        // build() to open one. Calling builder() again serializes the whole model again into a new
        // builder.
        return builder;
    }

    /**
     * All entity builders below share one pattern. The entity's id and uid come first, then
     * lastPropertyId with the highest property id and its uid, then the properties between
     * property() and entityDone(). Property ids in each entity run from 1 without gaps. Here
     * lastPropertyId (3, 320637216031004270L) is the pinId relation's pair.
     */
    private static void buildEntitySingleStringToPinModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SingleStringToPinModel");
        entityBuilder.id(1, 5820420626118995012L).lastPropertyId(3, 320637216031004270L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // The property named obId with flags 1 is this entity's id property. Every entity here
        // except SpecificListDataModel declares an obId with flags 1, though not always as
        // property 1.
        entityBuilder.property("obId", 6).id(1, 1356785834264633315L).flags(1);
        entityBuilder.property("value", 9).id(2, 5527334769082419841L);
        // A to-one link takes four arguments: the stored id property name, the target entity's
        // name, the relation field name and type code 11. Here the target is PinModel (entity 2).
        // Every type-11 property in the model carries flags 1548 and its own index id; this one
        // uses index 1.
        entityBuilder.property("pinId", "PinModel", "pin", 11).id(3, 320637216031004270L).flags(1548).indexId(1, 5768211042023623162L);
        entityBuilder.entityDone();
    }

    /**
     * PinModel has the most properties (29) of any entity and is one of four entities with to-many
     * relations; it holds four of the seven, relation ids 1 to 4.
     */
    private static void buildEntityPinModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PinModel");
        // lastPropertyId (29, 3454234694798826264L) is positionId's pair, the last property
        // declared below.
        entityBuilder.id(2, 9120419750757735581L).lastPropertyId(29, 3454234694798826264L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 7892672010918627338L).flags(1);
        // Numeric properties in this entity carry flags 4, except price7Kw and price22Kw, which
        // carry 2 like numeric properties in the other entities. Outside PinModel only
        // SpecificListDataModel.icon also uses 4.
        entityBuilder.property("spotCount", 5).id(2, 790380108887342594L).flags(4);
        // maxStay is a string with flags 2048 and index 2. Besides Pin.id it is the only indexed
        // property that is not a to-one link.
        entityBuilder.property("maxStay", 9).id(3, 7924044221339722306L).flags(2048).indexId(2, 1718704768845303907L);
        entityBuilder.property("id", 9).id(4, 3770817465917504811L);
        entityBuilder.property("parkingName", 9).id(5, 8781776770007363408L);
        entityBuilder.property("street", 9).id(6, 2187978437980187051L);
        entityBuilder.property("parkingCity", 9).id(7, 1753920653187488171L);
        entityBuilder.property("distance", 9).id(8, 1165445234254854676L);
        // Type code 7 appears only on this property in the whole model; sortPrice below uses 8, as
        // do most fractional-looking values elsewhere.
        entityBuilder.property("sortingDistance", 7).id(9, 8424467445816000108L).flags(4);
        entityBuilder.property("availibility", 9).id(10, 1672004443246167610L);
        entityBuilder.property("priceLabel", 9).id(11, 3811938417351895687L);
        entityBuilder.property("duration", 9).id(12, 3496807334099586137L);
        entityBuilder.property("sortPrice", 8).id(13, 1315755883385469382L).flags(4);
        entityBuilder.property("spotType", 9).id(14, 5146717763186540536L);
        // electric uses type code 1, the same code used by freeouthours, bookable, isChargingSpot,
        // cheapest and brandLogos in other entities.
        entityBuilder.property("electric", 1).id(15, 2321989895600123412L).flags(4);
        entityBuilder.property("spotCapacity", 5).id(16, 4099242867500151036L).flags(4);
        entityBuilder.property("apiID", 9).id(17, 5308860724600509054L);
        entityBuilder.property("availableSpots", 5).id(18, 331919480604930103L).flags(4);
        entityBuilder.property("unavailableSpots", 5).id(19, 3637345811433211261L).flags(4);
        entityBuilder.property("info", 9).id(20, 3224342537371355614L);
        entityBuilder.property("price7Kw", 5).id(21, 476931598572348236L).flags(2);
        entityBuilder.property("price22Kw", 5).id(22, 3528300634462434702L).flags(2);
        entityBuilder.property("currency", 9).id(23, 5123290536398875458L);
        entityBuilder.property("imageUrl", 9).id(24, 7440384748339120250L);
        entityBuilder.property("url", 9).id(25, 6514154568663716228L);
        entityBuilder.property("openingHour", 9).id(26, 6622226692887666809L);
        entityBuilder.property("spotTypeC", 9).id(27, 8326037919800943245L);
        entityBuilder.property("availibilityPark", 9).id(28, 2731039818504229878L);
        // positionId points to LocationToPinModel (entity 3) through index 3. The
        // onStreetCoordinates relation below targets the same entity as a list, so PinModel
        // reaches it both ways.
        entityBuilder.property("positionId", "LocationToPinModel", "position", 11).id(29, 3454234694798826264L).flags(1548).indexId(3, 5572551708647829013L);
        // The last two arguments of each relation match another entity's id and uid. Here (1,
        // 5820420626118995012L) is SingleStringToPinModel's pair. The second argument is the
        // relation id; this entity uses 1 to 4.
        entityBuilder.relation("restrictions", 1, 9131324024884066814L, 1, 5820420626118995012L);
        // specificListData, relation id 2, targets (31, 1528946877539108697L), which is
        // SpecificListDataModel's pair.
        entityBuilder.relation("specificListData", 2, 2280378814950512965L, 31, 1528946877539108697L);
        // onStreetCoordinates, relation id 3, targets LocationToPinModel (3, 546791435994383443L).
        entityBuilder.relation("onStreetCoordinates", 3, 7928646211950636863L, 3, 546791435994383443L);
        // features and restrictions both target SingleStringToPinModel. They stay distinct only
        // through their relation ids (1 and 4) and their uids, so neither pair may be reused for
        // another relation.
        entityBuilder.relation("features", 4, 5281831925912808784L, 1, 5820420626118995012L);
        entityBuilder.entityDone();
    }

    /**
     * LocationToPinModel holds a coordinate pair and one list relation. It is reached only from
     * PinModel, through positionId and the onStreetCoordinates relation.
     */
    private static void buildEntityLocationToPinModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LocationToPinModel");
        entityBuilder.id(3, 546791435994383443L).lastPropertyId(3, 4911648836607049108L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 4432352536080006264L).flags(1);
        // lat and lng use type code 8 with flags 2, the same declaration as Location's lat and lng
        // but under different property uids.
        entityBuilder.property("lat", 8).id(2, 6543972890372807223L).flags(2);
        entityBuilder.property("lng", 8).id(3, 4911648836607049108L).flags(2);
        // coordinates (relation id 5) targets SingleDoubleToLocationArray (34,
        // 6068132641778500972L). Location's own coordinates relation has the same name and target
        // but relation id 7 and another uid.
        entityBuilder.relation("coordinates", 5, 6449034810074685848L, 34, 6068132641778500972L);
        entityBuilder.entityDone();
    }

    /**
     * Stores one double per row plus one link. Its shape matches SingleDoubleToLocationArray apart
     * from the entity, property and index ids and uids.
     */
    private static void buildEntitySingleDoubleToPinModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SingleDoubleToPinModel");
        entityBuilder.id(4, 3421207017030486176L).lastPropertyId(3, 3977828763353707203L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 8386582645826852003L).flags(1);
        entityBuilder.property("value", 8).id(2, 4443520478791167686L).flags(2);
        // locationToOneId targets the Location entity (28), not PinModel, and uses index 4.
        entityBuilder.property("locationToOneId", "Location", "locationToOne", 11).id(3, 3977828763353707203L).flags(1548).indexId(4, 5274595042384798053L);
        entityBuilder.entityDone();
    }

    /**
     * Availability has no links of its own; Pin.availabilityId is the only property that targets
     * it.
     */
    private static void buildEntityAvailability(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Availability");
        entityBuilder.id(5, 4254816595235002730L).lastPropertyId(7, 7412948690671600802L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 4793761884695422560L).flags(1);
        entityBuilder.property("level", 9).id(2, 3256424145523682687L);
        entityBuilder.property("available", 9).id(3, 8731365022759818873L);
        // spotCapacity is type code 8 here, while PinModel's spotCapacity is type code 5. Property
        // types are set per entity, so same-named fields need not match.
        entityBuilder.property("spotCapacity", 8).id(4, 1334367506556154382L).flags(2);
        entityBuilder.property("availabilityIndex", 9).id(5, 8390716168925922088L);
        entityBuilder.property("availableSpots", 5).id(6, 368094905852320166L).flags(2);
        entityBuilder.property("unavailableSpots", 5).id(7, 7412948690671600802L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Real holds three strings besides obId and has no links. DetailedPrice.realId is the only
     * property that targets it.
     */
    private static void buildEntityReal(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Real");
        entityBuilder.id(6, 4257730251626046233L).lastPropertyId(4, 3610960881752238303L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 9136005865497266605L).flags(1);
        entityBuilder.property("hours", 9).id(2, 4668927737388779603L);
        entityBuilder.property("amount", 9).id(3, 2949022000090345826L);
        entityBuilder.property("duration", 9).id(4, 3610960881752238303L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySingleStringToOpeningHour(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SingleStringToOpeningHour");
        entityBuilder.id(7, 5800218027507078247L).lastPropertyId(3, 2319630758454731315L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 6416891582724181198L).flags(1);
        entityBuilder.property("value", 9).id(2, 8829275754764199527L);
        // pricesPerOpeningHourId targets PricesPerOpeningHours (30) through index 5. That entity
        // is also the target of Price's pricesPerOpeningHours relation.
        entityBuilder.property("pricesPerOpeningHourId", "PricesPerOpeningHours", "pricesPerOpeningHour", 11).id(3, 2319630758454731315L).flags(1548).indexId(5, 7711936815415498256L);
        entityBuilder.entityDone();
    }

    /**
     * Geometry stores only a type string. Pin.geometryId and Location.geometryId both point at it,
     * under indexes 26 and 32.
     */
    private static void buildEntityGeometry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Geometry");
        entityBuilder.id(8, 1870957437175320591L).lastPropertyId(2, 7562921840496162704L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 4086842840616791204L).flags(1);
        entityBuilder.property("type", 9).id(2, 7562921840496162704L);
        entityBuilder.entityDone();
    }

    private static void buildEntityFeature(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Feature");
        entityBuilder.id(9, 5654793910697202891L).lastPropertyId(4, 3650100593733331401L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 2798551392104236707L).flags(1);
        entityBuilder.property("feature", 9).id(2, 2227208412007162992L);
        entityBuilder.property("type", 9).id(3, 8368360139404742926L);
        // Ten entities point to Pin with a to-one property named pinId: Feature, ChargingStation,
        // Restriction, Price, ChargingPoint, Url, AdditionalService, SingleStringToRestriction,
        // CancelationPolicy and Hour. Each uses its own index id; Feature's is 6.
        entityBuilder.property("pinId", "Pin", "pin", 11).id(4, 3650100593733331401L).flags(1548).indexId(6, 8582061432160515664L);
        entityBuilder.entityDone();
    }

    private static void buildEntityChargingStation(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChargingStation");
        entityBuilder.id(10, 423254226247428679L).lastPropertyId(6, 634709086121596850L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 3286269765214059029L).flags(1);
        entityBuilder.property("id", 9).id(2, 2487739153067512163L);
        entityBuilder.property("name", 9).id(3, 8932214122500144314L);
        entityBuilder.property("note", 9).id(4, 267890371167951530L);
        entityBuilder.property("serialNumber", 9).id(5, 3983229868818437168L);
        // pinId is the last declared property, so its pair (6, 634709086121596850L) is this
        // entity's lastPropertyId; the link to Pin uses index 7.
        entityBuilder.property("pinId", "Pin", "pin", 11).id(6, 634709086121596850L).flags(1548).indexId(7, 3279055262550947755L);
        entityBuilder.entityDone();
    }

    /**
     * NextOpeningInformation has no links. Pin.nextOpeningInformationId is the only property that
     * targets it.
     */
    private static void buildEntityNextOpeningInformation(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NextOpeningInformation");
        entityBuilder.id(11, 3297051430159654493L).lastPropertyId(3, 9054060830651397925L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 22541099144815835L).flags(1);
        entityBuilder.property("openingDate", 9).id(2, 5443025448134363257L);
        entityBuilder.property("nextOpeningDetails", 9).id(3, 9054060830651397925L);
        entityBuilder.entityDone();
    }

    private static void buildEntityRestriction(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Restriction");
        entityBuilder.id(12, 8950625431979403614L).lastPropertyId(5, 273024159947357230L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 294328323269275793L).flags(1);
        entityBuilder.property("minimumStay", 9).id(2, 8463651073011775302L);
        entityBuilder.property("maximumStay", 9).id(3, 447561607704054618L);
        entityBuilder.property("textRestriction", 9).id(4, 6854629311834640220L);
        // Restriction's three strings plus obId fill property ids 1 to 4, and pinId to Pin takes
        // id 5 and index 8.
        entityBuilder.property("pinId", "Pin", "pin", 11).id(5, 273024159947357230L).flags(1548).indexId(8, 1105889456791092114L);
        entityBuilder.entityDone();
    }

    /**
     * ChargeService is targeted only by Pin.chargeServiceId, which is the highest property of Pin.
     */
    private static void buildEntityChargeService(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChargeService");
        entityBuilder.id(13, 5875431438395588892L).lastPropertyId(8, 6177336312475001813L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 6645553078327114800L).flags(1);
        entityBuilder.property("status", 9).id(2, 7997696410076821816L);
        // activationDate is the only property in the whole model with type code 10.
        entityBuilder.property("activationDate", 10).id(3, 8230477227511740429L);
        entityBuilder.property("details", 9).id(4, 48326256120291069L);
        // price7Kw, chargePrice and price22Kw are type code 5 with flags 2, the same as PinModel's
        // price7Kw and price22Kw.
        entityBuilder.property("price7Kw", 5).id(5, 3663218191642402291L).flags(2);
        entityBuilder.property("chargePrice", 5).id(6, 705761470077819782L).flags(2);
        entityBuilder.property("price22Kw", 5).id(7, 4767054061825288247L).flags(2);
        entityBuilder.property("currency", 9).id(8, 6177336312475001813L);
        entityBuilder.entityDone();
    }

    /**
     * Price and Pin link both ways through separate properties: Pin.priceId points here and this
     * entity's pinId points back. DetailedPrice and PricesPerOpeningHours also point here through
     * their own priceId properties.
     */
    private static void buildEntityPrice(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Price");
        entityBuilder.id(14, 7950318058171790058L).lastPropertyId(6, 4378186484422817576L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 1277535358182301535L).flags(1);
        entityBuilder.property("currency", 9).id(2, 6874293021525739625L);
        entityBuilder.property("freeouthours", 1).id(3, 9011323641990581852L).flags(2);
        // calculatedPrice is type code 8 here but type code 5 in PricesPerOpeningHours.
        entityBuilder.property("calculatedPrice", 8).id(4, 1236841675728329952L).flags(2);
        // priceForShortInformationId targets PriceForShortInformation (19) under index 9.
        // PricesPerOpeningHours has a property with the same name and target under index 33.
        entityBuilder.property("priceForShortInformationId", "PriceForShortInformation", "priceForShortInformation", 11).id(5, 8420104151417686911L).flags(1548).indexId(9, 7882418277674909107L);
        entityBuilder.property("pinId", "Pin", "pin", 11).id(6, 4378186484422817576L).flags(1548).indexId(10, 2805973169163384567L);
        // pricesPerOpeningHours is relation id 6 and targets PricesPerOpeningHours (30,
        // 8859730072174296892L).
        entityBuilder.relation("pricesPerOpeningHours", 6, 3248031798486356240L, 30, 8859730072174296892L);
        entityBuilder.entityDone();
    }

    private static void buildEntityGeometryPin(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GeometryPin");
        entityBuilder.id(15, 8037513647965590551L).lastPropertyId(3, 5425214788349771890L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 4011601517682015821L).flags(1);
        entityBuilder.property("type", 9).id(2, 6270332289937918316L);
        // coordinatesId targets Location (28) under index 11. GeometryFuel declares a property
        // with the same name and target under index 43.
        entityBuilder.property("coordinatesId", "Location", "coordinates", 11).id(3, 5425214788349771890L).flags(1548).indexId(11, 5884199021352280140L);
        entityBuilder.entityDone();
    }

    /**
     * ChargingPoint has two to-one links, one to Pin and one to ChargingPointDescription.
     */
    private static void buildEntityChargingPoint(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChargingPoint");
        // lastPropertyId (7, 8412030949863438269L) belongs to chargingPointDescriptionId, not to
        // pinId (6, 1730010821231438343L). The pair always comes from the highest property id,
        // here the last declared.
        entityBuilder.id(16, 2862417971788493816L).lastPropertyId(7, 8412030949863438269L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 523020010995771346L).flags(1);
        entityBuilder.property("evseId", 9).id(2, 1604106725982378745L);
        entityBuilder.property("evseType", 9).id(3, 2558957272977479494L);
        entityBuilder.property("pod", 9).id(4, 8279833108012238028L);
        entityBuilder.property("status", 9).id(5, 7008229877456932403L);
        entityBuilder.property("pinId", "Pin", "pin", 11).id(6, 1730010821231438343L).flags(1548).indexId(12, 2089246765774656388L);
        // Index 13. ChargingPointDescription is targeted only from this property.
        entityBuilder.property("chargingPointDescriptionId", "ChargingPointDescription", "chargingPointDescription", 11).id(7, 8412030949863438269L).flags(1548).indexId(13, 4890936997960669821L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUrl(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Url");
        entityBuilder.id(17, 8416373216525584339L).lastPropertyId(5, 8102997323489316922L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 3479151567556588874L).flags(1);
        entityBuilder.property("url", 9).id(2, 6859416466556719009L);
        entityBuilder.property("type", 9).id(3, 2969694725367444534L);
        entityBuilder.property("bookable", 1).id(4, 6604861666070164651L).flags(2);
        // Url's pinId uses index 14. Pin also points to Url through urlId, and the two sides keep
        // separate ids and indexes.
        entityBuilder.property("pinId", "Pin", "pin", 11).id(5, 8102997323489316922L).flags(1548).indexId(14, 5911589828838175189L);
        entityBuilder.entityDone();
    }

    private static void buildEntityAdditionalService(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdditionalService");
        entityBuilder.id(18, 6744186597128859753L).lastPropertyId(3, 375277926438310897L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 7430103779159578342L).flags(1);
        entityBuilder.property("value", 9).id(2, 5997908351169814246L);
        // AdditionalService holds a single string per row, tied to a Pin through index 15.
        entityBuilder.property("pinId", "Pin", "pin", 11).id(3, 375277926438310897L).flags(1548).indexId(15, 55795569550487772L);
        entityBuilder.entityDone();
    }

    /**
     * PriceForShortInformation has no links. Price and PricesPerOpeningHours both point to it
     * through priceForShortInformationId.
     */
    private static void buildEntityPriceForShortInformation(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PriceForShortInformation");
        entityBuilder.id(19, 1874015682893141675L).lastPropertyId(3, 6168733070835196486L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 7971034163959979208L).flags(1);
        entityBuilder.property("amount", 9).id(2, 8186066464994016429L);
        entityBuilder.property("duration", 9).id(3, 6168733070835196486L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySingleStringToRestriction(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SingleStringToRestriction");
        entityBuilder.id(20, 5098964465552276397L).lastPropertyId(3, 437759829716317150L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 917114859540038717L).flags(1);
        entityBuilder.property("value", 9).id(2, 5108013555891117550L);
        // Same shape as SingleStringToPinModel, but the link goes to Pin instead of PinModel,
        // under index 16.
        entityBuilder.property("pinId", "Pin", "pin", 11).id(3, 437759829716317150L).flags(1548).indexId(16, 3861841198823495527L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPriceDetailStringHolder(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PriceDetailStringHolder");
        entityBuilder.id(21, 9003183897482234927L).lastPropertyId(3, 5647241367066720280L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("priceDetailString", 9).id(1, 4829789572932680224L);
        // obId is declared second here, so it gets property id 2. In every entity the property ids
        // follow declaration order, not the position of obId.
        entityBuilder.property("obId", 6).id(2, 4875563189009637781L).flags(1);
        // priceId targets DetailedPrice (26), not Price, under index 17.
        entityBuilder.property("priceId", "DetailedPrice", "price", 11).id(3, 5647241367066720280L).flags(1548).indexId(17, 419905454426960995L);
        entityBuilder.entityDone();
    }

    private static void buildEntityCancelationPolicy(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CancelationPolicy");
        entityBuilder.id(22, 2295794141595157113L).lastPropertyId(4, 1466424994845644940L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 8768350740596143820L).flags(1);
        // timeBeforeRent and refundPercentage are type code 5 with flags 2; pinId to Pin follows
        // under index 18.
        entityBuilder.property("timeBeforeRent", 5).id(2, 1658415594100939201L).flags(2);
        entityBuilder.property("refundPercentage", 5).id(3, 7788752334808446192L).flags(2);
        entityBuilder.property("pinId", "Pin", "pin", 11).id(4, 1466424994845644940L).flags(1548).indexId(18, 3449447696423532334L);
        entityBuilder.entityDone();
    }

    /**
     * Pin is the hub of its part of the model: nine to-one properties (ids 20 to 28) lead from it
     * to other entities, and ten entities point back to it through pinId.
     */
    private static void buildEntityPin(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Pin");
        entityBuilder.id(23, 4355679859156438030L).lastPropertyId(28, 5201332967779437749L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // Property 1 is a string named id with flags 2048 and index 19. The store's id property is
        // obId, property 18, so the two should not be confused when reading ids.
        entityBuilder.property("id", 9).id(1, 8939975123078776798L).flags(2048).indexId(19, 5366163219638497999L);
        entityBuilder.property("api", 9).id(2, 7260995847785779825L);
        entityBuilder.property("apiID", 9).id(3, 1797630952996844450L);
        entityBuilder.property("distance", 9).id(4, 7313946898600557800L);
        entityBuilder.property("compareDistance", 8).id(5, 6298960661357801931L).flags(2);
        entityBuilder.property("isChargingSpot", 1).id(6, 5691312246149767353L).flags(2);
        entityBuilder.property("description", 9).id(7, 1416951476059922355L);
        entityBuilder.property("accessMethod", 9).id(8, 1996989219520067156L);
        entityBuilder.property("importantInformation", 9).id(9, 498241133239480021L);
        entityBuilder.property("spotType", 9).id(10, 2000035608303756618L);
        entityBuilder.property("totalAvailableSpots", 9).id(11, 4211822809094785992L);
        entityBuilder.property("information", 9).id(12, 8939548055918479726L);
        entityBuilder.property("timezone", 9).id(13, 8461713635422268606L);
        entityBuilder.property("status", 9).id(14, 4299800597637730851L);
        entityBuilder.property("parkingPhoneNumber", 9).id(15, 4758983603729451196L);
        entityBuilder.property("secondsToClosing", 5).id(16, 652833466208354384L).flags(2);
        entityBuilder.property("maxHeightAllowedInCm", 5).id(17, 8654197372015976587L).flags(2);
        entityBuilder.property("obId", 6).id(18, 5642455244375766947L).flags(1);
        entityBuilder.property("priceForSorting", 8).id(19, 5576641254295008098L).flags(2);
        // geometryPinId targets Location (28), not GeometryPin. On this entity the index ids 20 to
        // 28 equal the property ids of the nine links.
        entityBuilder.property("geometryPinId", "Location", "geometryPin", 11).id(20, 3227720984028170949L).flags(1548).indexId(20, 1340314445029580560L);
        entityBuilder.property("priceId", "Price", "price", 11).id(21, 1938886390045405229L).flags(1548).indexId(21, 7465433248698529720L);
        entityBuilder.property("urlId", "Url", "url", 11).id(22, 1109396580358332156L).flags(1548).indexId(22, 2020522717252555389L);
        // pinsId links to Pins (25), which has no links of its own.
        entityBuilder.property("pinsId", "Pins", "pins", 11).id(23, 5381360467802289434L).flags(1548).indexId(23, 5442963799621434120L);
        entityBuilder.property("availabilityId", "Availability", "availability", 11).id(24, 7031463025336912069L).flags(1548).indexId(24, 7074262905350070155L);
        entityBuilder.property("addressId", "Address", "address", 11).id(25, 4907699025890023226L).flags(1548).indexId(25, 2168266140875865272L);
        entityBuilder.property("geometryId", "Geometry", "geometry", 11).id(26, 3002064140430689414L).flags(1548).indexId(26, 3395545163744789463L);
        entityBuilder.property("nextOpeningInformationId", "NextOpeningInformation", "nextOpeningInformation", 11).id(27, 6967206916160605426L).flags(1548).indexId(27, 3774677748362777189L);
        // chargeServiceId is property 28, and its pair is this entity's lastPropertyId.
        entityBuilder.property("chargeServiceId", "ChargeService", "chargeService", 11).id(28, 5201332967779437749L).flags(1548).indexId(28, 8779834426940204564L);
        entityBuilder.entityDone();
    }

    private static void buildEntityHour(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Hour");
        entityBuilder.id(24, 4321618506124349732L).lastPropertyId(3, 5435132143586708124L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 2106698667392016018L).flags(1);
        entityBuilder.property("hour", 9).id(2, 8763616559193682387L);
        // Hour ties one string to a Pin through index 29.
        entityBuilder.property("pinId", "Pin", "pin", 11).id(3, 5435132143586708124L).flags(1548).indexId(29, 6145997746187455172L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPins(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Pins");
        entityBuilder.id(25, 5367128437430417095L).lastPropertyId(9, 5359762868748757437L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 6356265100744474549L).flags(1);
        entityBuilder.property("queriedLat", 8).id(2, 5311094475940818917L).flags(2);
        entityBuilder.property("queriedLon", 8).id(3, 6425211211628325363L).flags(2);
        entityBuilder.property("queriedRequestTs", 9).id(4, 7303109478737777663L);
        // time and status use type code 6, like obId, but with flags 2 instead of flags 1.
        entityBuilder.property("time", 6).id(5, 257712609803810168L).flags(2);
        entityBuilder.property("status", 6).id(6, 691140288616755401L).flags(2);
        entityBuilder.property("data", 9).id(7, 3770071450511208335L);
        entityBuilder.property("name", 9).id(8, 4571364665942678767L);
        entityBuilder.property("message", 9).id(9, 5359762868748757437L);
        entityBuilder.entityDone();
    }

    private static void buildEntityDetailedPrice(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DetailedPrice");
        entityBuilder.id(26, 3823546841576037727L).lastPropertyId(6, 2997464458508418808L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("hours", 9).id(1, 426053887185043793L);
        entityBuilder.property("currency", 9).id(2, 6419629218649675087L);
        entityBuilder.property("calculatedAmount", 8).id(3, 6735662340755307142L).flags(2);
        // obId is property 4 here, after the two strings and the double.
        entityBuilder.property("obId", 6).id(4, 241799810265942380L).flags(1);
        // realId targets Real (6) and priceId targets Price (14), through indexes 30 and 31.
        // PriceDetailStringHolder in turn points here through its priceId.
        entityBuilder.property("realId", "Real", "real", 11).id(5, 4614872713206852462L).flags(1548).indexId(30, 3722479959871062443L);
        entityBuilder.property("priceId", "Price", "price", 11).id(6, 2997464458508418808L).flags(1548).indexId(31, 3030129828172180519L);
        entityBuilder.entityDone();
    }

    /**
     * ChargingPointDescription holds two strings and is reached only from ChargingPoint.
     */
    private static void buildEntityChargingPointDescription(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChargingPointDescription");
        entityBuilder.id(27, 6591010203423649454L).lastPropertyId(3, 5786601322116321644L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 8339825445003152650L).flags(1);
        entityBuilder.property("name", 9).id(2, 3184758841026581341L);
        entityBuilder.property("side", 9).id(3, 5786601322116321644L);
        entityBuilder.entityDone();
    }

    /**
     * Six properties target Location: SingleDoubleToPinModel.locationToOneId,
     * GeometryPin.coordinatesId, Pin.geometryPinId, SingleDoubleToLocationArray.locationToOneId,
     * FuelStation.geometryFuelId and GeometryFuel.coordinatesId.
     */
    private static void buildEntityLocation(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Location");
        entityBuilder.id(28, 7275793721538627199L).lastPropertyId(4, 5754664586602136839L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 7696088521525057662L).flags(1);
        entityBuilder.property("lat", 8).id(2, 428049678733567192L).flags(2);
        entityBuilder.property("lng", 8).id(3, 8609155172670231476L).flags(2);
        // geometryId targets Geometry (8) with index 32. Pin has its own geometryId with index 26.
        entityBuilder.property("geometryId", "Geometry", "geometry", 11).id(4, 5754664586602136839L).flags(1548).indexId(32, 7986035670651262020L);
        // coordinates targets SingleDoubleToLocationArray (34), whose locationToOneId points back
        // to Location.
        entityBuilder.relation("coordinates", 7, 7015898836917178678L, 34, 6068132641778500972L);
        entityBuilder.entityDone();
    }

    /**
     * Address has eight strings besides obId and no links. Pin.addressId is the only property that
     * targets it; the fuel entities use AddressFuel instead.
     */
    private static void buildEntityAddress(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Address");
        entityBuilder.id(29, 3648760474759148656L).lastPropertyId(9, 5175511041156066236L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 1691116837229379068L).flags(1);
        entityBuilder.property("country", 9).id(2, 6864393692419746211L);
        entityBuilder.property("operator", 9).id(3, 3194775629970899643L);
        entityBuilder.property("name", 9).id(4, 3440015527882524288L);
        entityBuilder.property("street", 9).id(5, 1069317610855797345L);
        entityBuilder.property("area", 9).id(6, 944105596720670583L);
        entityBuilder.property("city", 9).id(7, 6219290042591137082L);
        entityBuilder.property("postcode", 9).id(8, 549908168662887450L);
        entityBuilder.property("info", 9).id(9, 5175511041156066236L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPricesPerOpeningHours(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PricesPerOpeningHours");
        entityBuilder.id(30, 8859730072174296892L).lastPropertyId(5, 188996850925766713L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 670212147936598424L).flags(1);
        entityBuilder.property("hours", 9).id(2, 4972007203239937039L);
        // calculatedPrice is type code 5 here, while Price.calculatedPrice is type code 8.
        entityBuilder.property("calculatedPrice", 5).id(3, 7938684097770678030L).flags(2);
        // The two links use indexes 33 and 34, to PriceForShortInformation and to Price.
        entityBuilder.property("priceForShortInformationId", "PriceForShortInformation", "priceForShortInformation", 11).id(4, 4815473541825583528L).flags(1548).indexId(33, 1451499503368706630L);
        entityBuilder.property("priceId", "Price", "price", 11).id(5, 188996850925766713L).flags(1548).indexId(34, 6182489644734810592L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySpecificListDataModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SpecificListDataModel");
        entityBuilder.id(31, 1528946877539108697L).lastPropertyId(9, 594920695092010334L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // This entity's id property is named id with flags 3, instead of an obId with flags 1; no
        // other entity declares it that way. It has no links and is reached only through
        // PinModel's specificListData relation.
        entityBuilder.property("id", 6).id(1, 518390461459888632L).flags(3);
        entityBuilder.property("mainText", 9).id(2, 6714022285628917772L);
        entityBuilder.property("subUrlText", 9).id(3, 1775881110150751282L);
        entityBuilder.property("headerText", 9).id(4, 7237978412073229227L);
        // icon is type code 5 with flags 4, the same combination as PinModel's integer fields.
        entityBuilder.property("icon", 5).id(5, 8911399837101671454L).flags(4);
        entityBuilder.property("type", 9).id(6, 3984828722488140441L);
        entityBuilder.property("subPrice", 9).id(7, 615290300234065317L);
        entityBuilder.property("priceLabel", 9).id(8, 2948167931318769538L);
        entityBuilder.property("specificCellTypes", 9).id(9, 594920695092010334L);
        entityBuilder.entityDone();
    }

    private static void buildEntityFuelPrice(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FuelPrice");
        entityBuilder.id(32, 8176192583446062514L).lastPropertyId(5, 1327634058297613180L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("fuelType", 9).id(1, 2585646011371276881L);
        entityBuilder.property("unit", 9).id(2, 4972379725008464876L);
        // obId is property 3 here, after fuelType and unit.
        entityBuilder.property("obId", 6).id(3, 7362870517976118424L).flags(1);
        // priceFuelId targets PriceFuel (35) and propertiesId targets Properties (36), under
        // indexes 35 and 36.
        entityBuilder.property("priceFuelId", "PriceFuel", "priceFuel", 11).id(4, 6708059196842575998L).flags(1548).indexId(35, 7508355748981225468L);
        entityBuilder.property("propertiesId", "Properties", "properties", 11).id(5, 1327634058297613180L).flags(1548).indexId(36, 7147228480006264270L);
        entityBuilder.entityDone();
    }

    private static void buildEntityOpeningHourFuel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OpeningHourFuel");
        entityBuilder.id(33, 7232450518696480550L).lastPropertyId(5, 8383928289297653194L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("day", 9).id(1, 7964127550963029430L);
        entityBuilder.property("from", 9).id(2, 4430886126474444985L);
        entityBuilder.property("to", 9).id(3, 8781653558731846975L);
        entityBuilder.property("obId", 6).id(4, 1351388909036680374L).flags(1);
        // propertiesId targets Properties with index 37. FuelPrice and FuelStation have their own
        // propertiesId properties under indexes 36 and 40.
        entityBuilder.property("propertiesId", "Properties", "properties", 11).id(5, 8383928289297653194L).flags(1548).indexId(37, 6560397352343487589L);
        entityBuilder.entityDone();
    }

    /**
     * SingleDoubleToLocationArray (34) is the target of both coordinates relations, the one from
     * LocationToPinModel and the one from Location.
     */
    private static void buildEntitySingleDoubleToLocationArray(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SingleDoubleToLocationArray");
        entityBuilder.id(34, 6068132641778500972L).lastPropertyId(3, 3426830633945887375L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("obId", 6).id(1, 1941940248484979917L).flags(1);
        entityBuilder.property("value", 8).id(2, 4208846937118138840L).flags(2);
        // locationToOneId targets Location (28) under index 38.
        entityBuilder.property("locationToOneId", "Location", "locationToOne", 11).id(3, 3426830633945887375L).flags(1548).indexId(38, 4975108596243745802L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPriceFuel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PriceFuel");
        entityBuilder.id(35, 4172086699348723350L).lastPropertyId(3, 726436429732436947L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("currency", 9).id(1, 9149689758653694156L);
        // value is type code 6 with flags 2. obId follows as property 3 and so supplies this
        // entity's lastPropertyId.
        entityBuilder.property("value", 6).id(2, 4795156144413213004L).flags(2);
        entityBuilder.property("obId", 6).id(3, 726436429732436947L).flags(1);
        entityBuilder.entityDone();
    }

    private static void buildEntityProperties(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Properties");
        entityBuilder.id(36, 4160219030705749806L).lastPropertyId(9, 5394530936921967500L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("brandName", 9).id(1, 5144612549095294889L);
        entityBuilder.property("idx", 9).id(2, 4703360055073222375L);
        entityBuilder.property("kind", 9).id(3, 8276873036496576562L);
        entityBuilder.property("distance", 9).id(4, 2807832408360965266L);
        // colorIndex and color_index are two separate string properties with ids 5 and 6 and their
        // own uids.
        entityBuilder.property("colorIndex", 9).id(5, 177398444173016804L);
        entityBuilder.property("color_index", 9).id(6, 1560334348580445231L);
        entityBuilder.property("cheapest", 1).id(7, 2817811294650172825L).flags(2);
        entityBuilder.property("obId", 6).id(8, 238640165140244468L).flags(1);
        // addressId targets AddressFuel (40), not Address, under index 39.
        entityBuilder.property("addressId", "AddressFuel", "address", 11).id(9, 5394530936921967500L).flags(1548).indexId(39, 1791098968216559204L);
        entityBuilder.entityDone();
    }

    private static void buildEntityFuelStation(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FuelStation");
        entityBuilder.id(37, 2486805637858660164L).lastPropertyId(6, 6239793592103616766L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // compareDistance is type code 8 with flags 2, like Pin.compareDistance.
        entityBuilder.property("compareDistance", 8).id(1, 7723345153393620986L).flags(2);
        entityBuilder.property("type", 9).id(2, 4257672487333549255L);
        entityBuilder.property("obId", 6).id(3, 6493183727851640554L).flags(1);
        entityBuilder.property("propertiesId", "Properties", "properties", 11).id(4, 1251086338119244279L).flags(1548).indexId(40, 7789324417203759174L);
        entityBuilder.property("availableFuelStationsResponseToOneId", "AvailableFuelStationsResponse", "availableFuelStationsResponseToOne", 11).id(5, 5858970310774438413L).flags(1548).indexId(41, 2242936175922637997L);
        // geometryFuelId targets Location, not GeometryFuel. The three links of this entity use
        // indexes 40 to 42.
        entityBuilder.property("geometryFuelId", "Location", "geometryFuel", 11).id(6, 6239793592103616766L).flags(1548).indexId(42, 7334870453667199353L);
        entityBuilder.entityDone();
    }

    /**
     * This entity holds only brandLogos and obId. FuelStation.availableFuelStationsResponseToOneId
     * is the only property that targets it.
     */
    private static void buildEntityAvailableFuelStationsResponse(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AvailableFuelStationsResponse");
        entityBuilder.id(38, 8772483138684003726L).lastPropertyId(2, 8510591263527260182L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("brandLogos", 1).id(1, 3034959506466303678L).flags(2);
        entityBuilder.property("obId", 6).id(2, 8510591263527260182L).flags(1);
        entityBuilder.entityDone();
    }

    private static void buildEntityGeometryFuel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GeometryFuel");
        entityBuilder.id(39, 981310386649314489L).lastPropertyId(3, 2226891877001393702L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("type", 9).id(1, 7299499926737919767L);
        entityBuilder.property("obId", 6).id(2, 4985510544783909641L).flags(1);
        // Index 43 is the highest index id and is the pair in getModel's lastIndexId.
        entityBuilder.property("coordinatesId", "Location", "coordinates", 11).id(3, 2226891877001393702L).flags(1548).indexId(43, 2820538579414196455L);
        entityBuilder.entityDone();
    }

    /**
     * AddressFuel is entity 40, the highest entity id and the pair in getModel's lastEntityId.
     * Properties.addressId is the only property that targets it.
     */
    private static void buildEntityAddressFuel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AddressFuel");
        entityBuilder.id(40, 6108974168728796603L).lastPropertyId(9, 7846595870720432493L).flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("city", 9).id(1, 5508630936552174093L);
        entityBuilder.property("countryCode", 9).id(2, 55217466643835040L);
        entityBuilder.property("name", 9).id(3, 4256542474224601169L);
        entityBuilder.property("regionCode", 9).id(4, 5769981684195219358L);
        entityBuilder.property("street", 9).id(5, 8671285963963964310L);
        entityBuilder.property("streetNumber", 9).id(6, 8680988162009936709L);
        entityBuilder.property("timezone", 9).id(7, 7534434908052076694L);
        entityBuilder.property("zipcode", 9).id(8, 3222809333019014109L);
        // obId is declared last as property 9, so its pair is this entity's lastPropertyId.
        entityBuilder.property("obId", 6).id(9, 7846595870720432493L).flags(1);
        entityBuilder.entityDone();
    }

}
