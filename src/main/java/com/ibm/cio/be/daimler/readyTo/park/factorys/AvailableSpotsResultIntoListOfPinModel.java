/*
 * Converts a network result of parking pins into display-ready PinModel objects, one per pin and
 * in the same order. getListOfPins copies address, price, availability and geometry fields with
 * fallback values for missing data, measures each pin's distance from the current location, and
 * labels its spot type and availability. It also builds a per-pin list of SpecificListDataModel
 * rows for a detail view in three passes: charging rows for "tico" spots, main images for one
 * provider, then common sections and a legal notice. Each pass takes the list from the one before
 * and appends to it, so their call order fixes the order of the rows.
 */
package com.ibm.cio.be.daimler.readyTo.park.factorys;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.LocationToPinModel;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.network.AvailableSpotsResult;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.network.Image;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.network.Pin;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.network.Price;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.network.PriceDetail;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot.SpecificListDataModel;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AvailableSpotsResultIntoListOfPinModel {
    /**
     * Builds a new list on every call. Each pin must have a non-null address, geometry point and
     * spot type, because these are dereferenced without checks. Optional numeric fields fall back
     * to -1 or 0, optional strings to "", and optional lists to empty lists. The model therefore
     * never receives null for these fields.
     */
    public static List<PinModel> getListOfPins(AvailableSpotsResult result, LatLng latLngCurrentLocation, Context context, boolean isApp) {
        List<PinModel> pins = new ArrayList<>();
        for (Pin pin : result.getPins()) {
            PinModel pinModel = new PinModel();
            pinModel.setId(pin.getId());
            pinModel.setParkingName(pin.getAddress().getName());
            pinModel.setStreet(pin.getAddress().getStreet());
            pinModel.setParkingCity(pin.getAddress().getCity());
            pinModel.setApiID(pin.getApiId());
            pinModel.setInfo(pin.getInfo());
            // A -1 price means the charging service or that power level is missing. It stays apart
            // from a real price of 0.
            pinModel.setPrice7Kw(pin.getChargingService() != null && pin.getChargingService().getPrice7Kw() != null ? pin.getChargingService().getPrice7Kw() : -1);
            pinModel.setPrice22Kw(pin.getChargingService() != null && pin.getChargingService().getPrice22Kw() != null ? pin.getChargingService().getPrice22Kw() : -1);
            pinModel.setCurrency(pin.getPriceschema() != null && pin.getPriceschema().getCurrency() != null ? pin.getPriceschema().getCurrency() : "");
            // Location.distanceBetween writes the distance in metres into results[0]. A
            // one-element array is enough because no bearings are needed.
            float[] results = new float[1];
            Location.distanceBetween(latLngCurrentLocation.latitude, latLngCurrentLocation.longitude, pin.getGeometryPoint().getLat(), pin.getGeometryPoint().getLng(), results);
            // The formatted, locale-dependent distance is only for display. The raw metre value on
            // the next line is kept for sorting, so the order does not depend on how the text is
            // rounded.
            pinModel.setDistance(AppUtils.roundDistance(context, (double) results[0], Locale.getDefault()));
            pinModel.setSortingDistance(results[0]);
            pinModel.setSpotTypeVal(getSpotType(pin.getApi(), pin.getSpotType()));
            pinModel.setAvailibilityVal(getAvailability(pin, isApp));
            if (pin.getAvailability() != null) {
                // Null counts become 0 here, so the model always gets a number. The detail rows
                // built later read the raw counts instead.
                pinModel.setAvailableSpots(pin.getAvailability().getAvailableSpots() != null ? pin.getAvailability().getAvailableSpots() : 0);
                pinModel.setUnavailableSpots(pin.getAvailability().getUnavailableSpots() != null ? pin.getAvailability().getUnavailableSpots() : 0);
                // A negative capacity leaves the model's capacity at whatever PinModel starts
                // with.
                if (pin.getAvailability().getSpotCapacity() >= 0) {
                    pinModel.setSpotCapacity(pin.getAvailability().getSpotCapacity());
                }
            }
            pinModel.setSortPrice(getPrice(pin));
            pinModel.setPriceLabel(getPriceString(pin, context));
            // A duration is shown only for a positive preselected amount. A free price (amount 0)
            // or a missing one gets an empty duration.
            if (pin.getPriceschema() != null && pin.getPriceschema().getPreselectedPrice() != null && pin.getPriceschema().getPreselectedPrice().getAmount() != null && pin.getPriceschema().getPreselectedPrice().getAmount() > 0) {
                pinModel.setDuration(pin.getPriceschema().getPreselectedPrice().getDuration());
            } else {
                pinModel.setDuration("");
            }
            // The maximum stay comes from the first price entry only. Later entries are ignored
            // here.
            if (pin.getPriceschema() != null && pin.getPriceschema().getPrices() != null && pin.getPriceschema().getPrices().size() > 0 && pin.getPriceschema().getPrices().get(0).getMaxStay() != null) {
                pinModel.setMaxStay(pin.getPriceschema().getPrices().get(0).getMaxStay());
            }
            pinModel.setRestrictionsVal(pin.getRestrictions() != null ? pin.getRestrictions() : new ArrayList<>());
            pinModel.setFeaturesVal(pin.getFeatures() != null ? pin.getFeatures() : new ArrayList<>());
            pinModel.setPositionValue(new LocationToPinModel(pin.getGeometryPoint().getLat(), pin.getGeometryPoint().getLng()));
            pinModel.setOnStreetCoordinatesVal(pin.getGeometry() != null ? getOnStreetCoordinatesVal(pin.getGeometry().getCoordinates()) : new ArrayList<>());
            pinModel.setElectric(pin.getIsChargingSpot());
            // This takes the URL of the second image (index 1), not the first. It applies only
            // when there are at least two images; otherwise the URL is "".
            pinModel.setImageUrl(pin.getImages() != null && pin.getImages().size() > 1 ? pin.getImages().get(1).getUrl() : "");
            if (pin != null && pin.getSpotType().equals("tico") && pin.getChargingPoints() != null) {
                pinModel.setSpotCount(pin.getChargingPoints().size());
            }

            // The passes must run in this order. Each one appends to the list returned by the one
            // before, and AppUtils.getHeaderType inspects rows that are already in the list. For
            // example, a "tico" pin's charging rows come before any common section.
            ArrayList<SpecificListDataModel> specificData = loadTicoInfo(pin, context, new ArrayList<>());
            specificData = loadAmpidoSpecific(pin, specificData);
            specificData = loadCommonElements(context, pin, specificData);
            pinModel.setSpecificListDataVal(specificData != null ? specificData : new ArrayList<>());
            // Falls back to a localized "no data" string, so the opening-hour text is never null.
            pinModel.setOpeningHour(pin.getOpeningInformation() != null ? pin.getOpeningInformation() : context.getResources().getString(R.string.park_specific_info_no_data));

            pinModel.setUrl(pin.getUrl());
            pins.add(pinModel);
        }
        return pins;
    }


    /**
     * Maps the spot-type string to the enum with a case-sensitive match. Unknown strings become
     * none. A null spotTypeString throws, because a switch on a String dereferences it.
     */
    private static PinModel.SpotType getSpotType(String apiID, String spotTypeString) {
        PinModel.SpotType spotType;
        switch (spotTypeString) {
            case "on-street":
                spotType = PinModel.SpotType.onStreet;
                break;
            case "ampido":
                spotType = PinModel.SpotType.ampido;
                break;
            // Example: an "off-street" pin with any api value other than the two checked here is
            // classed as tico. apiID must be non-null for the equals calls.
            case "off-street":
                // Off-street spots are typed by the provider that delivered them
                if (apiID.equals("parkopedia")) {
                    spotType = PinModel.SpotType.parkopedia;
                } else if (apiID.equals("ampido")) {
                    spotType = PinModel.SpotType.ampido;
                } else {
                    spotType = PinModel.SpotType.tico;
                }
                break;
            case "tico":
                spotType = PinModel.SpotType.tico;
                break;
            case "smartEvents":
                spotType = PinModel.SpotType.smartEvents;
                break;
            default:
                spotType = PinModel.SpotType.none;
                break;
        }
        return spotType;
    }

    private static PinModel.AvailibilityPark getAvailability(Pin pin, boolean isApp) {
        // "tico" pins hand the whole pin to AppUtils, while other pins pass only their
        // availability object and spot type. The two AppUtils overloads therefore decide
        // availability from different inputs.
        return pin.getSpotType().equals("tico") ? AppUtils.getAvalibilityFor(pin, isApp) : AppUtils.getAvalibilityFor(pin.getAvailability(), pin.getSpotType(), isApp);
    }

    /**
     * Builds the price label shown on a pin. For "tico" spots it is based on the charge price; for
     * all other spots it is based on the preselected price. Every missing link in the chain gives
     * the localized "unavailable" string.
     */
    private static String getPriceString(Pin pin, Context context) {
        if (pin.getSpotType().equals("tico")) {
            // Charge prices are delivered in cents
            return pin.getChargingService() != null && pin.getChargingService().getChargePrice() != null ? Commun.formatPriceStringTo2Decimals(pin.getChargingService().getChargePrice().intValue() / 100.0) +
                    (pin.getPriceschema() != null && pin.getPriceschema().getCurrency() != null ? " " + pin.getPriceschema().getCurrency() : "") : context.getResources().getString(R.string.general_unavailable);
        } else {
            // In the nested ternaries, a missing price schema, preselected price or amount each
            // gives "unavailable". An amount of exactly 0 gives the localized "free" string. Any
            // other amount is formatted with the currency, or with "" if there is none.
            return pin.getPriceschema() != null ? (pin.getPriceschema().getPreselectedPrice() != null ? (pin.getPriceschema().getPreselectedPrice().getAmount() != null ? (pin.getPriceschema().getPreselectedPrice().getAmount() == 0 ? context.getResources().getString(R.string.general_priceZero) :
                    AppUtils.formatPricesString(pin.getPriceschema().getPreselectedPrice().getAmount(), pin.getPriceschema().getCurrency() != null ? pin.getPriceschema().getCurrency() : "", Locale.getDefault())) : context.getResources().getString(R.string.general_unavailable))
                    : context.getResources().getString(R.string.general_unavailable)) : context.getResources().getString(R.string.general_unavailable);
        }
    }


    /**
     * Gives the numeric sort key that matches getPriceString, with -1.0 when no price is known.
     * For "tico" spots the charge price stays in cents (250 becomes 250.0), while the label
     * divides it by 100. intValue() drops any fraction of the charge price.
     */
    private static Double getPrice(Pin pin) {
        if (pin.getSpotType().equals("tico")) {
            return pin.getChargingService() != null && pin.getChargingService().getChargePrice() != null ? pin.getChargingService().getChargePrice().intValue() * 1.0 : -1.0;
        } else {
            // A preselected amount of 0 returns 0.0, so free spots sort apart from spots with an
            // unknown price (-1.0).
            return pin.getPriceschema() != null && pin.getPriceschema().getPreselectedPrice() != null && pin.getPriceschema().getPreselectedPrice().getAmount() != null ?
                    (pin.getPriceschema().getPreselectedPrice().getAmount() == 0 ? 0.0 :
                            pin.getPriceschema().getPreselectedPrice().getAmount()) : -1.0;
        }
    }

    /**
     * Each inner list is read as [latitude, longitude] and must hold at least two values. Example:
     * [[48.1, 11.5]] becomes one LatLng(48.1, 11.5). The outer list must be non-null.
     */
    private static List<LatLng> getOnStreetCoordinatesVal(List<List<Double>> coordinatesDouble) {
        List<LatLng> coordinatesLatLng = new ArrayList<>();
        for (List<Double> coord : coordinatesDouble) {
            coordinatesLatLng.add(new LatLng(coord.get(0), coord.get(1)));
        }
        return coordinatesLatLng;
    }

    /**
     * Appends the common detail sections in a fixed order: opening hours, prices, payments,
     * parking spots, restrictions, features, phone, cancellation policy, description, access
     * method, important information and the legal notice. A section gets a header only when it has
     * data. Each header's type comes from AppUtils.getHeaderType on the list as it stands just
     * before that header is added.
     */
    private static ArrayList<SpecificListDataModel> loadCommonElements(Context context, Pin pin, ArrayList<SpecificListDataModel> specificListDataModelArrayList) {
        if (pin == null) return specificListDataModelArrayList;

        if (pin.getOpeningHours() != null && pin.getOpeningHours().size() > 0) {
            specificListDataModelArrayList.add(new SpecificListDataModel(context.getResources().getString(R.string.park_specificInfoFreeUntil), null, null, 0,
                    AppUtils.getHeaderType(specificListDataModelArrayList)));
            // For this provider, the opening-hours list only triggers the section. The row text
            // comes from getOpeningInformation, which must then be non-null. Text after the first
            // "•" is kept; with no "•", indexOf returns -1 and substring(0) keeps the whole
            // string.
            if (pin.getApi().equalsIgnoreCase("ampido")) {
                specificListDataModelArrayList.add(new SpecificListDataModel(Commun.getTranslatedStringsFromDelimiter(context,
                        pin.getOpeningInformation().substring(pin.getOpeningInformation().indexOf("•") + 1), "\\{", "}"), null, null, 0,
                        SpecificListDataModel.SpecificCellTypes.opening));
            } else {
                for (String infoString : pin.getOpeningHours()
                ) {
                    // Each opening-hours entry becomes its own row.
                    // Commun.getTranslatedStringsFromDelimiter is given brace delimiters to
                    // resolve the translatable parts of the string.
                    SpecificListDataModel specificListDataModel = new SpecificListDataModel(Commun.getTranslatedStringsFromDelimiter(context, infoString, "\\{", "}"),
                            null, null, 0,
                            SpecificListDataModel.SpecificCellTypes.opening);
                    specificListDataModelArrayList.add(specificListDataModel);
                }
            }
        }
        if (pin.getPriceschema() != null) {
            if (pin.getPriceschema().getPrices() != null && pin.getPriceschema().getPrices().size() > 0) {
                specificListDataModelArrayList.add(new SpecificListDataModel(context.getResources().getString(R.string.park_specificInfoPrices), null, null, 0,
                        AppUtils.getHeaderType(specificListDataModelArrayList)));

                if (pin.getPriceschema().getPrices() != null) {
                    // positionLoop2 follows the index of the current price in the for-each loop,
                    // so get(positionLoop2) returns the same entry as price. The loop must
                    // increment it once per price, whether or not that price has hours.
                    int positionLoop2 = 0;
                    for (Price price : pin.getPriceschema().getPrices()
                    ) {
                        if (price.getHours() != null) {
                            for (String infoString : price.getHours()
                            ) {
                                // Adds one prices_thick row for each hours string. The detail rows
                                // below are appended again under every hours string of the same
                                // price.
                                specificListDataModelArrayList.add(new SpecificListDataModel(Commun.getTranslatedStringsFromDelimiter(context, infoString, "\\{", "}"),
                                        null, null, 0,
                                        SpecificListDataModel.SpecificCellTypes.prices_thick));
                                if (pin.getPriceschema().getPrices().get(positionLoop2) != null && pin.getPriceschema().getPrices().get(positionLoop2).getPriceDetails() != null) {
                                    for (int i = 0; i < pin.getPriceschema().getPrices().get(positionLoop2).getPriceDetails().size(); i++) {
                                        // Each detail becomes "text / duration" with all "/"
                                        // removed from the duration. Example: text "1 hour",
                                        // duration "/2h" gives "1 hour / 2h". getDuration() must
                                        // be non-null here.
                                        specificListDataModelArrayList.add(new SpecificListDataModel(Commun.uppercaseFirst(Commun.getTranslatedStringsFromDelimiter(context, pin.getPriceschema().getPrices().get(positionLoop2).getPriceDetails().get(i).getText()
                                                + " / "
                                                + pin.getPriceschema().getPrices().get(positionLoop2).getPriceDetails().get(i).getDuration().replace("/", ""), "\\{", "}")), null, null, 0,
                                                SpecificListDataModel.SpecificCellTypes.defaultLast));
                                    }
                                } else {
                                    // With no price details, one row is built from the preselected
                                    // price, but only when amount and duration are both present.
                                    // Example: amount 2.5, currency "EUR", duration "/h" gives
                                    // roughly "2.50EUR / h", with no space before the currency.
                                    if (pin.getPriceschema().getPreselectedPrice() != null && pin.getPriceschema().getPreselectedPrice().getAmount() != null && pin.getPriceschema().getPreselectedPrice().getDuration() != null) {
                                        SpecificListDataModel specificListDataModel = new SpecificListDataModel(
                                                Commun.uppercaseFirst(
                                                        Commun.getTranslatedStringsFromDelimiter(context,
                                                                "" + Commun.formatPriceStringTo2Decimals(pin.getPriceschema().getPreselectedPrice().getAmount()) + (pin.getPriceschema().getCurrency() == null ? "" : pin.getPriceschema().getCurrency()) + " / " + pin.getPriceschema().getPreselectedPrice().getDuration().replace("/", ""), "\\{", "}")), null, null, 0,
                                                SpecificListDataModel.SpecificCellTypes.defaultLast);
                                        specificListDataModelArrayList.add(specificListDataModel);
                                    }
                                }
                            }
                        }
                        // For this provider (case-insensitive match), the detail texts are also
                        // added as plain defaultLast rows, untranslated, after all hours rows of
                        // the price.
                        if (pin.getApi().equalsIgnoreCase("ampido") && pin.getPriceschema().getPrices().get(positionLoop2).getPriceDetails() != null) {
                            for (PriceDetail priceDetails : pin.getPriceschema().getPrices().get(positionLoop2).getPriceDetails()
                            ) {
                                SpecificListDataModel specificListDataModel = new SpecificListDataModel(priceDetails.getText(), null, null, 0,
                                        SpecificListDataModel.SpecificCellTypes.defaultLast);
                                specificListDataModelArrayList.add(specificListDataModel);
                            }
                        }
                        positionLoop2++;
                    }
                } else {
                    specificListDataModelArrayList.add(new SpecificListDataModel(context.getResources().getString(R.string.general_unavailable), null, null, 0,
                            SpecificListDataModel.SpecificCellTypes.prices_last));
                }
            }
        }

        if (pin.getPaymentOptions() != null && pin.getPaymentOptions().size() > 0) {
            specificListDataModelArrayList.add(new SpecificListDataModel(context.getResources().getString(R.string.park_specificInfoPayments), null, null, 0, AppUtils.getHeaderType(specificListDataModelArrayList)));
            StringBuilder builder = new StringBuilder();
            int positionLoop = 0;
            // The separator is decided by each option's position in the full list, not among the
            // String options only. Non-String options are skipped. Example: ["cash", "card"] gives
            // the two names joined by ", " with no trailing separator.
            for (Object paymentOption : pin.getPaymentOptions()
            ) {
                if (paymentOption instanceof String) {
                    if (positionLoop == pin.getPaymentOptions().size() - 1) {
                        builder.append(Commun.uppercaseFirst(String.valueOf(paymentOption)));
                    } else {
                        builder.append(Commun.uppercaseFirst(String.valueOf(paymentOption))).append(", ");
                    }
                }
                positionLoop++;
            }

            SpecificListDataModel specificListDataModel = new SpecificListDataModel(builder.toString(), null, null, 0,
                    SpecificListDataModel.SpecificCellTypes.payments);
            specificListDataModelArrayList.add(specificListDataModel);
        }

        // "tico" spots get their counts from loadTicoInfo instead. Here both counts must be
        // non-null and at least one must differ from -1. The unavailable count row is added before
        // the available count row.
        if (!pin.getSpotType().equals("tico")) {
            if (pin.getAvailability() != null && pin.getAvailability().getUnavailableSpots() != null && pin.getAvailability().getAvailableSpots() != null &&
                    (pin.getAvailability().getUnavailableSpots() != -1 || pin.getAvailability().getAvailableSpots() != -1)) {
                specificListDataModelArrayList.add(new SpecificListDataModel(context.getResources().getString(R.string.park_specificInfoParkingSpots), null, null, 0, AppUtils.getHeaderType(specificListDataModelArrayList)));
                specificListDataModelArrayList.add(new SpecificListDataModel(String.valueOf(pin.getAvailability().getUnavailableSpots()), null, null, 0,
                        SpecificListDataModel.SpecificCellTypes.parking_spot));
                specificListDataModelArrayList.add(new SpecificListDataModel(String.valueOf(pin.getAvailability().getAvailableSpots()), null, null, 0,
                        SpecificListDataModel.SpecificCellTypes.parking_spot));
            }
        }

        // The header is added whenever the list is non-empty, even if every entry is null or ""
        // and so no row follows it.
        if (pin.getRestrictions() != null && pin.getRestrictions().size() > 0) {
            specificListDataModelArrayList.add(new SpecificListDataModel(context.getResources().getString(R.string.park_specificInfoRestrictions), null, null, 0, AppUtils.getHeaderType(specificListDataModelArrayList)));
            for (String s : pin.getRestrictions()
            ) {
                if (s != null && !s.equals("")) {
                    SpecificListDataModel specificListDataModel = new SpecificListDataModel(s, null, null, 0,
                            SpecificListDataModel.SpecificCellTypes.restrictions);
                    specificListDataModelArrayList.add(specificListDataModel);
                }
            }
        }

        if (!(pin.getFeatures() == null || pin.getFeatures().isEmpty())) {
            specificListDataModelArrayList.add(new SpecificListDataModel(context.getResources().getString(R.string.general_features), null, null, 0,
                    AppUtils.getHeaderType(specificListDataModelArrayList)));
            for (int i = 0; i < pin.getFeatures().size(); i++) {
                specificListDataModelArrayList.add(new SpecificListDataModel(Commun.uppercaseFirst(pin.getFeatures().get(i)), null, null, 0,
                        SpecificListDataModel.SpecificCellTypes.defaultLast));
            }
        }

        if (!(pin.getPhone() == null || pin.getPhone().isEmpty())) {
            specificListDataModelArrayList.add(new SpecificListDataModel(context.getResources().getString(R.string.park_specificInfoPhone), null, null, 0,
                    AppUtils.getHeaderType(specificListDataModelArrayList)));
            // Only the phone row carries an icon resource. All other rows pass 0.
            specificListDataModelArrayList.add(new SpecificListDataModel(pin.getPhone(), null, null, R.drawable.park_icon_phone,
                    SpecificListDataModel.SpecificCellTypes.phone));
        }

        if (pin.getCancellationPolicy() != null && pin.getCancellationPolicy().size() > 0) {
            specificListDataModelArrayList.add(new SpecificListDataModel(context.getResources().getString(R.string.park_specificInfoCancellationPolicy), null, null, 0,
                    AppUtils.getHeaderType(specificListDataModelArrayList)));
            for (int i = 0; i < pin.getCancellationPolicy().size(); i++) {
                // The first field is text built from the time before rent. The second is the
                // refund percentage with "%" appended. Example: 50 gives "50%".
                specificListDataModelArrayList.add(new SpecificListDataModel(AppUtils.buildCancelationPolicyString(context, pin.getCancellationPolicy().get(i).getTimeBeforeRent()), "" + pin.getCancellationPolicy().get(i).getRefundPercentage() + "%", null, 0,
                        SpecificListDataModel.SpecificCellTypes.cancelation));
            }
        }

        if (pin.getDescription() != null) {
            specificListDataModelArrayList.add(new SpecificListDataModel(context.getResources().getString(R.string.park_specificInfoDescription), null, null, 0, AppUtils.getHeaderType(specificListDataModelArrayList)));
            specificListDataModelArrayList.add(new SpecificListDataModel(pin.getDescription(), null, null, 0,
                    SpecificListDataModel.SpecificCellTypes.description));
        }

        if (pin.getAccessMethod() != null) {
            specificListDataModelArrayList.add(new SpecificListDataModel(context.getResources().getString(R.string.park_specificInfoAccessMethod), null, null, 0, AppUtils.getHeaderType(specificListDataModelArrayList)));
            specificListDataModelArrayList.add(new SpecificListDataModel(pin.getAccessMethod(), null, null, 0,
                    SpecificListDataModel.SpecificCellTypes.description));
        }

        if (pin.getInfo() != null && !pin.getInfo().isEmpty()) {
            specificListDataModelArrayList.add(new SpecificListDataModel(context.getResources().getString(R.string.park_specificInfoImportantInformation), null, null, 0, AppUtils.getHeaderType(specificListDataModelArrayList)));
            specificListDataModelArrayList.add(new SpecificListDataModel(pin.getInfo(), null, null, 0,
                    SpecificListDataModel.SpecificCellTypes.description));
        }

        // Legal notice depending on the data provider
        switch (pin.getApi()) {
            case "parkopedia":
                specificListDataModelArrayList.add(new SpecificListDataModel(null, null, null, 0,
                        SpecificListDataModel.SpecificCellTypes.legal_parkopedia));
                break;
            case "ampido":
                specificListDataModelArrayList.add(new SpecificListDataModel(null, null, null, 0,
                        SpecificListDataModel.SpecificCellTypes.legal));
                break;
            case "tico":
                specificListDataModelArrayList.add(new SpecificListDataModel(null, null, null, 0,
                        SpecificListDataModel.SpecificCellTypes.legal_quisque));
                break;
            case "smartEvents":
                break;
        }
        return specificListDataModelArrayList;
    }

    /**
     * For "tico" spots only, adds a charging section and a charging-spots section. Availability
     * must be non-null, and its counts must be non-null for unboxing. Otherwise the list comes
     * back unchanged.
     */
    private static ArrayList<SpecificListDataModel> loadTicoInfo(Pin pin, Context context, ArrayList<SpecificListDataModel> specificListDataModelArrayList) {
        if (pin != null && pin.getSpotType().equals("tico")) {
            specificListDataModelArrayList.add(new SpecificListDataModel(context.getResources().getString(R.string.park_charging), null, null, 0,
                    SpecificListDataModel.SpecificCellTypes.header));
            String currency = (pin.getPriceschema() != null && pin.getPriceschema().getCurrency() != null) ? pin.getPriceschema().getCurrency() : "";
            if (pin.getChargingService() != null) {
                // Prices per power level are in cents and are divided by 100 before formatting.
                // Example: 350 becomes 3.5, shown with a space and the currency. A null price
                // shows the "unavailable" string.
                SpecificListDataModel devider = new SpecificListDataModel("7KW",
                        pin.getChargingService().getPrice7Kw() == null ? context.getResources().getString(R.string.general_unavailable) : Commun.formatPriceStringTo2Decimals(pin.getChargingService().getPrice7Kw().intValue() / 100.0) + " " + currency, null, 0,
                        SpecificListDataModel.SpecificCellTypes.prices_thick);
                specificListDataModelArrayList.add(devider);
                SpecificListDataModel devider3 = new SpecificListDataModel("22KW", pin.getChargingService().getPrice22Kw() == null ? context.getResources().getString(R.string.general_unavailable) : Commun.formatPriceStringTo2Decimals(pin.getChargingService().getPrice22Kw().intValue() / 100.0) + " " + currency, null, 0,
                        SpecificListDataModel.SpecificCellTypes.prices_thick);
                specificListDataModelArrayList.add(devider3);

            }

            specificListDataModelArrayList.add(new SpecificListDataModel(context.getResources().getString(R.string.park_charging_spots), null, null, 0,
                    SpecificListDataModel.SpecificCellTypes.header));
            SpecificListDataModel devider2 = new SpecificListDataModel(context.getResources().getString(R.string.park_total_available), String.valueOf(pin.getAvailability().getAvailableSpots()), null, 0,
                    SpecificListDataModel.SpecificCellTypes.prices_thick);

            specificListDataModelArrayList.add(devider2);
            // The total is available plus unavailable. Example: 3 available and 2 unavailable give
            // "5". The row above shows only the available count.
            SpecificListDataModel devider4 = new SpecificListDataModel(context.getResources().getString(R.string.park_totalAvailable), String.valueOf(pin.getAvailability().getAvailableSpots() + pin.getAvailability().getUnavailableSpots()), null, 0,
                    SpecificListDataModel.SpecificCellTypes.prices_thick);
            specificListDataModelArrayList.add(devider4);
        }
        return specificListDataModelArrayList;
    }

    /**
     * Adds one image row for each image of type "main", with the URL in the second field. The
     * provider match here is case-sensitive, unlike the equalsIgnoreCase checks in
     * loadCommonElements. Each image's type must be non-null.
     */
    private static ArrayList<SpecificListDataModel> loadAmpidoSpecific(Pin pin, ArrayList<SpecificListDataModel> specificListDataModelArrayList) {
        if (pin != null && pin.getApi().equals("ampido") && pin.getImages() != null && pin.getImages().size() > 0) {
            for (Image images : pin.getImages()) {
                if (images.getType().equals("main")) {
                    SpecificListDataModel devider = new SpecificListDataModel(null, images.getUrl(), null, 0,
                            SpecificListDataModel.SpecificCellTypes.images);
                    specificListDataModelArrayList.add(devider);
                }
            }
        }
        return specificListDataModelArrayList;
    }
}
