// Stand-in for the services module's backend (/ibm/api/v1/...: driver profile, settings, search history,
// onboardings, park spots, points of interest) and the place data the Places stand-in searches.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Seed (stubs/backend/park.json, for each section the main seed lacks): "serviceAccounts" (logins of the
 * module, added to "accounts"), "driverProfiles" (customer id to profile), "parkSpots" (pins of
 * the availableSpots reply), "places" (id, name, address, lat, lng), "onboardings"
 * (modulesForOnboardings).
 */
public final class ParkHandler implements Backend.Handler {

    private static final String V1 = "/ibm/api/v1";

    @Override
    public void install(Backend b) {
        seed(b);
        b.route("POST", V1 + "/driverprofile/create", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject profiles = b.section("driverProfiles");
            if (!profiles.has(id)) {
                JsonObject profile = new JsonObject();
                profile.addProperty("driverId", id);
                profile.addProperty("status", "ok");
                profile.addProperty("mileageUnit", "km");
                JsonArray vehicles = new JsonArray();
                if (r.body != null && !r.body.isEmpty() && r.json().has("vin")) {
                    vehicles.add(r.json().get("vin"));
                }
                profile.add("ownedVehicles", vehicles);
                profile.add("parkSearchHistory", new JsonArray());
                profile.add("fuelSearchHistory", new JsonArray());
                profile.add("pointOfInterests", new JsonObject());
                // a new profile has every search-history setting on, as the seeded profiles
                JsonObject settings = new JsonObject();
                for (String setting : new String[]{"parkSearchHistory", "fuelSearchHistory", "parkSearchHistoryPrompt", "fuelSearchHistoryPrompt"}) {
                    settings.addProperty(setting, true);
                }
                profile.add("nonOsSettings", settings);
                // and its filters at their open defaults (every spot type, e5 at any hour, the app's fuel filter in the car)
                profile.add("parkFilterSettings", JsonParser.parseString("{\"chargingSpotsOnly\":false,\"street\":true,\"establishments\":true,\"reservable\":true}"));
                profile.add("fuelFilterSettings", JsonParser.parseString("{\"mainFuelType\":\"e5\",\"openNow\":false}"));
                profile.add("fuelInCarFilterSettings", JsonParser.parseString("{\"useFilterFromApp\":true}"));
                profiles.add(id, profile);
            }
            return b.json(profiles.get(id));
        }));
        b.route("GET", V1 + "/driverprofile/return", r -> withProfile(b, r, profile -> b.json(profile)));
        b.route("POST", V1 + "/driverprofile/settings/park/set", r -> withProfile(b, r, profile -> {
            profile.add("parkFilterSettings", r.json());
            return b.json(r.json());
        }));
        b.route("POST", V1 + "/driverprofile/settings/nonOs/set", r -> withProfile(b, r, profile -> {
            if (!profile.has("nonOsSettings")) {
                profile.add("nonOsSettings", new JsonObject());
            }
            JsonObject settings = profile.getAsJsonObject("nonOsSettings");
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                settings.add(e.getKey(), e.getValue());
            }
            return b.json(settings);
        }));
        b.route("POST", V1 + "/driverprofile/searchHistory/add", r -> withProfile(b, r, profile -> {
            JsonObject body = r.json();
            JsonObject search = body.getAsJsonObject("search");
            String type = body.has("type") ? body.get("type").getAsString() : "";
            if (!type.isEmpty()) {
                pointsOfInterest(profile).add(type, search);
            } else {
                JsonArray history = history(profile, body.get("historyToUpdate").getAsString());
                remove(history, search);
                history.add(search);
            }
            return b.json(profile);
        }));
        b.route("DELETE", V1 + "/driverprofile/searchHistory/delete", r -> withProfile(b, r, profile -> {
            JsonObject body = r.json();
            String type = body.has("type") ? body.get("type").getAsString() : "";
            if (!type.isEmpty()) {
                pointsOfInterest(profile).remove(type);
            } else {
                remove(history(profile, body.get("historyToDelete").getAsString()), body.getAsJsonObject("search"));
            }
            return b.json(profile);
        }));
        b.route("GET", V1 + "/driverprofile/modules/onboardings", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject reply = new JsonObject();
            reply.add("modulesForOnboardings", b.section("onboardings"));
            return b.json(reply);
        }));
        b.route("POST", V1 + "/park/availableSpots", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject body = r.json();
            JsonArray pins = new JsonArray();
            for (JsonElement e : spots(b)) {
                JsonObject pin = e.getAsJsonObject();
                JsonObject point = pin.getAsJsonObject("geometryPoint");
                double lat = point.get("lat").getAsDouble(), lng = point.get("lng").getAsDouble();
                boolean inside;
                if ("viewport".equals(body.get("requestType").getAsString())) {
                    JsonObject ne = body.getAsJsonObject("northEastGeometry"), sw = body.getAsJsonObject("southWestGeometry");
                    inside = lat <= ne.get("lat").getAsDouble() && lat >= sw.get("lat").getAsDouble()
                            && lng <= ne.get("lng").getAsDouble() && lng >= sw.get("lng").getAsDouble();
                } else {
                    JsonObject center = body.getAsJsonObject("geometry");
                    inside = distance(center.get("lat").getAsDouble(), center.get("lng").getAsDouble(), lat, lng)
                            <= body.get("radius").getAsDouble();
                }
                if (inside) {
                    pins.add(pin);
                }
            }
            if (pins.size() == 0) {
                return b.empty(204); // an area with no spots
            }
            JsonObject reply = new JsonObject();
            reply.add("pins", pins);
            return b.json(reply);
        }));
        b.route("POST", V1 + "/poi/information", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject body = r.json();
            double lat = body.get("lat").getAsDouble(), lng = body.get("lng").getAsDouble();
            int limit = body.has("numberPerCategory") ? body.get("numberPerCategory").getAsInt() : Integer.MAX_VALUE;
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : spots(b)) {
                near.add(e.getAsJsonObject());
            }
            near.sort((x, y) -> Double.compare(distanceTo(x, lat, lng), distanceTo(y, lat, lng)));
            JsonArray park = new JsonArray();
            for (int i = 0; i < near.size() && i < limit; i++) {
                park.add(near.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.add("park", park);
            return b.json(reply);
        }));
        b.route("GET", "/places/autocomplete", r -> {
            String input = r.query.getOrDefault("input", "").toLowerCase();
            JsonArray predictions = new JsonArray();
            for (JsonElement e : b.state.getAsJsonArray("places")) {
                JsonObject place = e.getAsJsonObject();
                if (!input.isEmpty() && (place.get("name").getAsString().toLowerCase().contains(input)
                        || place.get("address").getAsString().toLowerCase().contains(input))) {
                    JsonObject p = new JsonObject();
                    p.add("placeId", place.get("id"));
                    p.add("primaryText", place.get("name"));
                    p.add("secondaryText", place.get("address"));
                    if (r.query.containsKey("lat")) {
                        p.addProperty("distanceMeters", (int) distance(Double.parseDouble(r.query.get("lat")),
                                Double.parseDouble(r.query.get("lng")), place.get("lat").getAsDouble(), place.get("lng").getAsDouble()));
                    }
                    predictions.add(p);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("predictions", predictions);
            return b.json(reply);
        });
        b.route("GET", "/places/details", r -> {
            for (JsonElement e : b.state.getAsJsonArray("places")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.query.get("placeId"))) {
                    return b.json(e);
                }
            }
            return b.error(404, "not_found", "place " + r.query.get("placeId"));
        });
    }

    /** Sections of stubs/backend/park.json that the main seed lacks; its logins join "accounts". */
    private static void seed(Backend b) {
        JsonObject own;
        try (InputStream in = Files.newInputStream(Paths.get("stubs/backend/park.json"))) {
            own = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            return;
        }
        for (Map.Entry<String, JsonElement> section : own.entrySet()) {
            if (!b.state.has(section.getKey())) {
                b.state.add(section.getKey(), section.getValue());
            }
        }
        if (!b.state.has("accounts")) {
            b.state.add("accounts", new JsonArray());
        }
        b.state.getAsJsonArray("accounts").addAll(b.state.getAsJsonArray("serviceAccounts"));
    }

    private static Backend.Response withProfile(Backend b, Backend.Request r, java.util.function.Function<JsonObject, Backend.Response> action) {
        return StartHandler.withCustomer(b, r, id -> b.section("driverProfiles").has(id)
                ? action.apply(b.section("driverProfiles").getAsJsonObject(id))
                : b.error(404, "not_found", "no driver profile"));
    }

    private static JsonArray spots(Backend b) {
        return b.state.has("parkSpots") ? b.state.getAsJsonArray("parkSpots") : new JsonArray();
    }

    private static JsonObject pointsOfInterest(JsonObject profile) {
        if (!profile.has("pointOfInterests") || !profile.get("pointOfInterests").isJsonObject()) {
            profile.add("pointOfInterests", new JsonObject());
        }
        return profile.getAsJsonObject("pointOfInterests");
    }

    /** "fuel" is the fuel search history; any other kind is the park one. */
    private static JsonArray history(JsonObject profile, String kind) {
        String name = "fuel".equals(kind) ? "fuelSearchHistory" : "parkSearchHistory";
        if (!profile.has(name)) {
            profile.add(name, new JsonArray());
        }
        return profile.getAsJsonArray(name);
    }

    /** Removes the entries at the same point as search. */
    private static void remove(JsonArray history, JsonObject search) {
        JsonObject point = search.getAsJsonObject("geometry");
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject g = history.get(i).getAsJsonObject().getAsJsonObject("geometry");
            if (g != null && g.get("lat").getAsDouble() == point.get("lat").getAsDouble()
                    && g.get("lng").getAsDouble() == point.get("lng").getAsDouble()) {
                history.remove(i);
            }
        }
    }

    private static double distanceTo(JsonObject pin, double lat, double lng) {
        JsonObject p = pin.getAsJsonObject("geometryPoint");
        return distance(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371009 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
