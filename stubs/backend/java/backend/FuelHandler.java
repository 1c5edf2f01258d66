// Stand-in for the services module's fuel, find-my-car and theft backends (/ibm/api/v1/...): stations, car positions, return options, geofences and theft cases on the seeded state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Seed (stubs/backend/fuel.json, for the sections the main seed lacks): "fuelStations" (id, brand,
 * position, address, price per fuel type in 1/1000, opening hours), "fuelCards" (card to brands),
 * "carPositions", "geofences" and "vehicleDetails" (vin or "default" to the car's data),
 * "cacDialThrough" (country to number), "inCarModules" (customer or "default" to the car screen's
 * module states). Theft cases live in "theftReports" (id to case).
 */
public final class FuelHandler implements Backend.Handler {

    private static final String API = "/ibm/api/v1";

    @Override
    public void install(Backend b) {
        seed(b);
        // fuel
        b.route("POST", API + "/fillingstations/return", r -> {
            JsonObject body = r.json();
            JsonObject center = body.getAsJsonObject("geometry");
            return b.json(stations(b, body, s -> distance(center, s) <= 25000, center));
        });
        b.route("POST", API + "/fillingstations/rectangle", r -> {
            JsonObject body = r.json();
            JsonObject sw = body.getAsJsonObject("geometryBottomLeftCorner");
            JsonObject ne = body.getAsJsonObject("geometryUpperRightCorner");
            // the rectangle the two corners span, whichever way round they come (the app's map and car send north-east first)
            return b.json(stations(b, body, s -> lat(s) >= Math.min(lat(sw), lat(ne)) && lat(s) <= Math.max(lat(sw), lat(ne))
                    && lng(s) >= Math.min(lng(sw), lng(ne)) && lng(s) <= Math.max(lng(sw), lng(ne)), sw));
        });
        b.route("POST", API + "/fillingstations/routeCalculations", r -> {
            JsonObject body = r.json();
            JsonObject start = body.getAsJsonObject("geometryStart");
            JsonObject end = body.getAsJsonObject("geometryDestination");
            JsonObject result = stations(b, body, s -> distanceToSegment(start, end, s) <= 5000, start);
            result.add("mapPoints", line(start, end));
            return b.json(result);
        });
        b.route("GET", API + "/fillingstations/fuelcards", r -> {
            JsonObject cards = b.section("fuelCards");
            JsonArray brands = new JsonArray();
            for (JsonElement station : b.state.getAsJsonArray("fuelStations")) {
                JsonElement brand = station.getAsJsonObject().get("brandName");
                if (!brands.contains(brand)) {
                    brands.add(brand);
                }
            }
            JsonObject response = new JsonObject();
            response.add("cards", cards);
            response.add("brands", brands);
            return b.json(response);
        });
        // car screen access and fuel settings of the driver profile
        b.route("GET", API + "/driverprofile/modules/inCarAppPermissions", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject modules = inCarModules(b, id);
            JsonArray services = new JsonArray();
            for (Map.Entry<String, JsonElement> module : modules.entrySet()) {
                JsonObject service = new JsonObject();
                service.addProperty("serviceName", module.getKey());
                service.add("state", module.getValue());
                services.add(service);
            }
            JsonObject response = new JsonObject();
            response.addProperty("accessToInCarAppGranted", b.section("driverProfiles").has(id));
            response.add("services", services);
            return b.json(response);
        }));
        b.route("PUT", API + "/driverprofile/modules/activate", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject modules = inCarModules(b, id);
            String module = r.json().get("module").getAsString();
            if (!modules.has(module) || "UNREGISTERED".equals(modules.get(module).getAsString())) {
                return b.error(409, "not_available", module);
            }
            modules.addProperty(module, "ACTIVE");
            return b.empty(200);
        }));
        b.route("POST", API + "/driverprofile/settings/(fuel|inCarFuel)/set", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject profile = b.section("driverProfiles").getAsJsonObject(id);
            if (profile == null) {
                return b.error(404, "not_found", "no driver profile");
            }
            String field = "fuel".equals(r.group(1)) ? "fuelFilterSettings" : "fuelInCarFilterSettings";
            profile.add(field, r.json());
            return b.json(r.json());
        }));
        // find my car
        b.route("POST", API + "/lastpositionspot/return", r -> {
            JsonObject body = r.json();
            String vin = body.has("vin") ? body.get("vin").getAsString() : "";
            JsonObject car = forVin(b, "carPositions", vin);
            JsonObject response = new JsonObject();
            response.add("geometry", point(lat(car), lng(car)));
            response.addProperty("vin", vin);
            JsonObject address = new JsonObject();
            address.add("formattedAddress", car.get("formattedAddress"));
            address.add("formattedShortAddress", car.get("formattedShortAddress"));
            response.add("addressInformation", address);
            if (body.has("geometryUser")) {
                JsonObject user = body.getAsJsonObject("geometryUser");
                JsonObject route = new JsonObject();
                route.addProperty("status", "OK");
                JsonObject distance = new JsonObject();
                distance.addProperty("distance", Math.round(distance(user, car)));
                route.add("distance", distance);
                route.add("mapPoints", line(user, car));
                response.add("routeBackToTheCar", route);
            }
            return b.json(response);
        });
        b.route("POST", API + "/vehicleinteraction/blink", r -> {
            String vin = r.json().get("vin").getAsString();
            JsonObject blinks = b.section("blinks");
            blinks.addProperty(vin, blinks.has(vin) ? blinks.get(vin).getAsInt() + 1 : 1);
            return b.empty(200);
        });
        b.route("POST", API + "/transportation/returnOptions", r -> {
            JsonObject body = r.json();
            double meters = distance(body.getAsJsonObject("geometryStart"), body.getAsJsonObject("geometryDestination"));
            JsonObject moovel = new JsonObject();
            moovel.add("taxi", option(meters, 500, 5, 3.5 + 2.0 * meters / 1000));
            moovel.add("carSharing", option(meters, 500, 8, 0.29 * (meters / 500 + 8)));
            JsonObject google = new JsonObject();
            google.add("transit", option(meters, 300, 5, 0));
            google.add("driving", option(meters, 500, 2, 0));
            google.add("walking", option(meters, 80, 0, 0));
            google.add("bicycling", option(meters, 250, 0, 0));
            JsonObject trips = new JsonObject();
            trips.add("countryCode", body.get("countryCode"));
            trips.add("moovel", moovel);
            trips.add("google", google);
            return b.json(trips);
        });
        // theft: geofence
        b.route("GET", API + "/geofence/return", r -> b.json(geofence(b, r.query.get("vin"))));
        b.route("PUT", API + "/geofence/(activate|deactivate)", r -> {
            JsonObject body = r.json();
            String vin = body.get("vin").getAsString();
            JsonObject fence = geofence(b, vin);
            if (body.has("radius")) {
                fence.add("radius", body.get("radius"));
            }
            JsonElement center = body.has("centralPoint") ? body.get("centralPoint") : body.get("geometryCentralPoint");
            if (center != null && center.isJsonObject()) {
                fence.add("centralPoint", center);
                fence.add("geometryCentralPoint", center);
            }
            fence.addProperty("status", "activate".equals(r.group(1)) ? "active" : "inactive");
            return b.json(fence);
        });
        b.route("GET", API + "/lastpositiontheft/return", r -> {
            JsonObject car = forVin(b, "carPositions", r.query.get("vin"));
            JsonObject response = new JsonObject();
            response.add("geometry", point(lat(car), lng(car)));
            response.addProperty("vin", r.query.get("vin"));
            return b.json(response);
        });
        // theft: recovery case
        b.route("POST", API + "/theftrecovery/reports/initiateTheftRecovery", r -> StartHandler.withCustomer(b, r, customer -> {
            String vin = r.query.get("vin");
            JsonObject report = new JsonObject();
            String id = "theft-" + (b.section("theftReports").size() + 1);
            report.addProperty("theftId", id);
            report.addProperty("vin", vin);
            report.addProperty("creationTimestamp", now());
            report.add("vehicleDetails", forVin(b, "vehicleDetails", vin));
            report.add("progressLog", new JsonArray());
            report.addProperty("driverId", customer);
            b.section("theftReports").add(id, report);
            JsonObject profile = b.section("driverProfiles").getAsJsonObject(customer);
            if (profile != null) {
                profile.addProperty("status", "TheftRecoveryStarted");
                profile.addProperty("theftId", id);
            }
            return b.json(step(report, "Initiated", "theft_recovery_initiated"));
        }));
        b.route("GET", API + "/theftrecovery/reports/([^/]+)", r -> withReport(b, r.group(1), report -> b.json(report)));
        b.route("PUT", API + "/theftrecovery/reports/([^/]+)/policeContacted", r ->
                withReport(b, r.group(1), report -> b.json(step(report, "ContactedPolice", "theft_police_contacted"))));
        b.route("PUT", API + "/theftrecovery/reports/([^/]+)/theftReportedToPolice", r -> withReport(b, r.group(1), report -> {
            report.add("referenceNr", r.json().get("referenceNr"));
            return b.json(step(report, "ReportedToPolice", "theft_reported_to_police"));
        }));
        b.route("PUT", API + "/theftrecovery/reports/([^/]+)/theftReportedToCac", r ->
                withReport(b, r.group(1), report -> b.json(step(report, "ReportedToCAC", "theft_reported_to_cac"))));
        b.route("PUT", API + "/theftrecovery/reports/([^/]+)/carRetrievedByUser", r ->
                withReport(b, r.group(1), report -> b.json(close(b, step(report, "RetrievedCar", "theft_car_found")))));
        b.route("PUT", API + "/theftrecovery/reports/([^/]+)/cancel", r ->
                withReport(b, r.group(1), report -> b.json(close(b, step(report, "Canceled", "theft_recovery_canceled")))));
        b.route("GET", API + "/content/theft/cacDialThrough", r -> {
            JsonObject numbers = b.section("cacDialThrough");
            String country = r.query.getOrDefault("countryCode", "");
            JsonObject response = new JsonObject();
            response.add("cacDialThrough", numbers.has(country) ? numbers.get(country) : numbers.entrySet().iterator().next().getValue());
            return b.json(response);
        });
        b.route("GET", API + "/reportgenerator/([^/]+)/([^/]+)", r -> withReport(b, r.group(2), report ->
                new Backend.Response(200, "application/pdf", pdf(r.group(1) + " report " + report.get("theftId").getAsString()
                        + " " + report.get("vin").getAsString() + " " + r.query.getOrDefault("lang", "")))));
    }

    private interface StationFilter {
        boolean accept(JsonObject station);
    }

    /**
     * The seeded stations that pass the filter, in the reply shape: properties with prices,
     * distance from the reference point and the cheapest of the asked fuel type marked.
     */
    private static JsonObject stations(Backend b, JsonObject body, StationFilter filter, JsonObject reference) {
        String gasType = body.has("gasType") && !body.get("gasType").isJsonNull() ? body.get("gasType").getAsString() : "e5";
        JsonArray stations = new JsonArray();
        JsonObject cheapest = null;
        long cheapestPrice = Long.MAX_VALUE;
        for (JsonElement element : b.state.getAsJsonArray("fuelStations")) {
            JsonObject seed = element.getAsJsonObject();
            if (!filter.accept(seed)) {
                continue;
            }
            JsonObject properties = new JsonObject();
            properties.add("id", seed.get("id"));
            properties.add("brandName", seed.get("brandName"));
            properties.add("kind", seed.get("kind"));
            properties.add("colorIndex", seed.get("colorIndex"));
            properties.addProperty("distance", String.valueOf(Math.round(distance(reference, seed))));
            properties.addProperty("cheapest", false);
            properties.add("address", seed.get("address"));
            properties.add("openingHours", seed.get("openingHours"));
            JsonArray prices = new JsonArray();
            for (Map.Entry<String, JsonElement> price : seed.getAsJsonObject("prices").entrySet()) {
                JsonObject fuelPrice = new JsonObject();
                fuelPrice.addProperty("fuelType", price.getKey());
                fuelPrice.addProperty("unit", "l");
                JsonObject value = new JsonObject();
                value.addProperty("currency", "EUR");
                value.add("value", price.getValue());
                fuelPrice.add("price", value);
                prices.add(fuelPrice);
                if (price.getKey().equals(gasType) && price.getValue().getAsLong() < cheapestPrice) {
                    cheapestPrice = price.getValue().getAsLong();
                    cheapest = properties;
                }
            }
            properties.add("fuelPrices", prices);
            JsonObject station = new JsonObject();
            station.addProperty("type", "Feature");
            station.add("geometry", point(lat(seed), lng(seed)));
            station.add("properties", properties);
            stations.add(station);
        }
        if (cheapest != null) {
            cheapest.addProperty("cheapest", true);
        }
        JsonObject response = new JsonObject();
        response.add("stations", stations);
        return response;
    }

    private static JsonObject option(double meters, double metersPerMinute, int extraMinutes, double cost) {
        JsonObject result = new JsonObject();
        JsonObject duration = new JsonObject();
        duration.addProperty("value", Math.max(1, Math.round(meters / metersPerMinute) + extraMinutes));
        result.add("duration", duration);
        JsonObject distance = new JsonObject();
        distance.addProperty("value", Math.round(meters));
        result.add("distance", distance);
        if (cost > 0) {
            JsonObject costs = new JsonObject();
            costs.addProperty("value", Math.round(cost * 100) / 100.0);
            costs.addProperty("currency", "EUR");
            result.add("costs", costs);
        }
        return result;
    }

    private static JsonObject geofence(Backend b, String vin) {
        JsonObject fences = b.section("geofences");
        if (!fences.has(vin)) {
            JsonObject seed = fences.getAsJsonObject("default");
            JsonObject fence = new JsonObject();
            fence.addProperty("vin", vin);
            fence.add("radius", seed.get("radius"));
            fence.add("centralPoint", point(lat(seed), lng(seed)));
            fence.add("geometryCentralPoint", point(lat(seed), lng(seed)));
            fence.add("status", seed.get("status"));
            fences.add(vin, fence);
        }
        return fences.getAsJsonObject(vin);
    }

    /** Moves the case to a status and logs the step. */
    private static JsonObject step(JsonObject report, String status, String msgID) {
        report.addProperty("status", status);
        report.addProperty("updateTimestamp", now());
        JsonArray log = report.getAsJsonArray("progressLog");
        JsonObject entry = new JsonObject();
        entry.addProperty("entry", log.size() + 1);
        entry.addProperty("timestamp", now());
        entry.addProperty("msgID", msgID);
        entry.addProperty("text", status);
        log.add(entry);
        return report;
    }

    /** A closed case leaves the driver's profile without a running theft case. */
    private static JsonObject close(Backend b, JsonObject report) {
        JsonObject profile = report.has("driverId") ? b.section("driverProfiles").getAsJsonObject(report.get("driverId").getAsString()) : null;
        if (profile != null) {
            profile.addProperty("status", "ok");
            profile.remove("theftId");
        }
        return report;
    }

    private static Backend.Response withReport(Backend b, String id, java.util.function.Function<JsonObject, Backend.Response> action) {
        JsonObject reports = b.section("theftReports");
        return reports.has(id) ? action.apply(reports.getAsJsonObject(id)) : b.error(404, "not_found", id);
    }

    /** Module name to state (ACTIVE, REGISTERED, UNREGISTERED) for the driver, from "inCarModules". */
    private static JsonObject inCarModules(Backend b, String customerId) {
        JsonObject all = b.section("inCarModules");
        if (!all.has(customerId)) {
            all.add(customerId, all.getAsJsonObject("default").deepCopy());
        }
        return all.getAsJsonObject(customerId);
    }

    private static JsonObject forVin(Backend b, String section, String vin) {
        JsonObject values = b.section(section);
        return values.has(vin) ? values.getAsJsonObject(vin) : values.getAsJsonObject("default");
    }

    private static JsonObject point(double lat, double lng) {
        JsonObject point = new JsonObject();
        point.addProperty("lat", lat);
        point.addProperty("lng", lng);
        return point;
    }

    /** Ten points on the straight line between two positions. */
    private static JsonArray line(JsonObject from, JsonObject to) {
        JsonArray points = new JsonArray();
        for (int i = 0; i <= 10; i++) {
            points.add(point(lat(from) + (lat(to) - lat(from)) * i / 10, lng(from) + (lng(to) - lng(from)) * i / 10));
        }
        return points;
    }

    private static double lat(JsonObject point) {
        return point.get("lat").getAsDouble();
    }

    private static double lng(JsonObject point) {
        return (point.has("lng") ? point.get("lng") : point.get("lon")).getAsDouble();
    }

    /** Great-circle distance in metres. */
    private static double distance(JsonObject a, JsonObject b) {
        double dLat = Math.toRadians(lat(b) - lat(a));
        double dLng = Math.toRadians(lng(b) - lng(a));
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat(a))) * Math.cos(Math.toRadians(lat(b))) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371009 * Math.asin(Math.sqrt(h));
    }

    /** Distance in metres from a station to the nearest of the line's points. */
    private static double distanceToSegment(JsonObject start, JsonObject end, JsonObject station) {
        double best = Double.MAX_VALUE;
        for (JsonElement point : line(start, end)) {
            best = Math.min(best, distance(point.getAsJsonObject(), station));
        }
        return best;
    }

    private static String now() {
        return java.time.Instant.now().toString();
    }

    private static String pdf(String text) {
        String content = "BT /F1 12 Tf 40 800 Td (" + text + ") Tj ET";
        return "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R>>endobj\n"
                + "4 0 obj<</Length " + content.length() + ">>stream\n" + content + "\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
    }

    /** Adds the sections of stubs/backend/fuel.json that the main seed does not hold. */
    private static void seed(Backend b) {
        try {
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/fuel.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> section : data.entrySet()) {
                if (!b.state.has(section.getKey())) {
                    b.state.add(section.getKey(), section.getValue());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
