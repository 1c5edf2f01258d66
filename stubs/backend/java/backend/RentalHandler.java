// Stand-in for the renter backend's rentals: the driver's rentals (opened from accepted bookings whose time has come), the active rental and its end in the owner's home zone, rating, a vehicle's active rental.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.UUID;

/**
 * Seed (optional): "rentals" (customer id to rentals as the driver reads them), shared with the
 * dashboard's "vehicleRentals" (vin to rentals). An ACCEPTED order of the driver ("orders") whose
 * planned start has passed and end not yet opens an ACTIVE rental, with the car's mileage and fuel
 * level at that moment. Ending needs the car (vehicle status "geo") inside its owner's default home
 * zone; it writes the summary into "finishedRentals" (read by the payment handler) and fulfils the order.
 */
public final class RentalHandler implements Backend.Handler {

    @Override
    public void install(Backend b) {
        b.route("GET", "/renter/users/rentals", r -> StartHandler.withCustomer(b, r, id -> {
            openDueRentals(b, id);
            JsonObject page = new JsonObject();
            page.add("rentals", rentals(b, id));
            return b.json(page);
        }));
        b.route("GET", "/renter/rentals/active", r -> StartHandler.withCustomer(b, r, id -> {
            openDueRentals(b, id);
            JsonArray active = new JsonArray();
            JsonObject rental = active(b, id);
            if (rental != null) {
                active.add(rental);
            }
            JsonObject page = new JsonObject();
            page.add("rentals", active);
            return b.json(page);
        }));
        b.route("PUT", "/renter/rentals/active/end", r -> StartHandler.withCustomer(b, r, id -> end(b, id)));
        b.route("PUT", "/renter/rentals/([^/]+)/rate", r -> StartHandler.withCustomer(b, r, id -> {
            for (JsonElement rental : rentals(b, id)) {
                if (r.group(1).equals(rental.getAsJsonObject().get("id").getAsString())) {
                    rental.getAsJsonObject().add("rating", r.json().get("rating"));
                    return b.empty(200);
                }
            }
            return b.error(404, "rental_not_found", r.group(1));
        }));
        b.route("GET", "/renter/vehicles/([^/]+)/rentals/active", r -> StartHandler.withCustomer(b, r, id -> {
            for (Map.Entry<String, JsonElement> customer : b.section("rentals").entrySet()) {
                for (JsonElement rental : customer.getValue().getAsJsonArray()) {
                    JsonObject o = rental.getAsJsonObject();
                    if (r.group(1).equals(o.get("vin").getAsString()) && "ACTIVE".equals(o.get("status").getAsString())) {
                        JsonObject answer = new JsonObject();
                        answer.add("orderId", o.get("orderId"));
                        return b.json(answer);
                    }
                }
            }
            return b.empty(204);
        }));
    }

    /** The list under key in section, created empty when absent. */
    private static JsonArray list(Backend b, String section, String key) {
        if (!b.section(section).has(key)) {
            b.section(section).add(key, new JsonArray());
        }
        return b.section(section).getAsJsonArray(key);
    }

    private static JsonArray rentals(Backend b, String customerId) {
        return list(b, "rentals", customerId);
    }

    private static JsonObject active(Backend b, String customerId) {
        for (JsonElement rental : rentals(b, customerId)) {
            if ("ACTIVE".equals(rental.getAsJsonObject().get("status").getAsString())) {
                return rental.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject status(Backend b, String vin) {
        JsonObject vehicle = b.section("vehicles").getAsJsonObject(vin);
        return vehicle != null && vehicle.has("status") ? vehicle.getAsJsonObject("status") : new JsonObject();
    }

    /** Opens a rental for each accepted order of the driver that is due and has none yet. */
    private static void openDueRentals(Backend b, String customerId) {
        Instant now = Instant.now();
        for (JsonElement element : list(b, "orders", customerId)) {
            JsonObject order = element.getAsJsonObject();
            if (!"ACCEPTED".equals(order.get("status").getAsString())
                    || now.isBefore(Instant.parse(order.get("plannedStartAt").getAsString()))
                    || !now.isBefore(Instant.parse(order.get("plannedEndAt").getAsString()))) {
                continue;
            }
            boolean opened = false;
            for (JsonElement rental : rentals(b, customerId)) {
                opened |= order.get("id").equals(rental.getAsJsonObject().get("orderId"));
            }
            if (opened) {
                continue;
            }
            String vin = order.get("vin").getAsString();
            JsonObject status = status(b, vin);
            JsonObject rental = new JsonObject();
            rental.addProperty("id", UUID.randomUUID().toString());
            rental.add("orderId", order.get("id"));
            rental.addProperty("vin", vin);
            rental.addProperty("userId", customerId);
            rental.add("ownerId", ownerOf(b, vin));
            rental.addProperty("status", "ACTIVE");
            rental.addProperty("drivingLicense", true);
            rental.addProperty("isPaid", false);
            rental.addProperty("createdAt", now(now));
            rental.addProperty("updatedAt", now(now));
            rental.addProperty("startedAt", now(now));
            rental.add("startMileage", status.get("mileage"));
            rental.add("startFuelLevel", status.get("fuelLevel"));
            rentals(b, customerId).add(rental);
            list(b, "vehicleRentals", vin).add(rental);
        }
    }

    private static JsonElement ownerOf(Backend b, String vin) {
        for (Map.Entry<String, JsonElement> customer : b.section("customers").entrySet()) {
            JsonElement owned = customer.getValue().getAsJsonObject().get("ownedVehicles");
            if (owned != null && owned.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(vin))) {
                return new com.google.gson.JsonPrimitive(customer.getKey());
            }
        }
        return null;
    }

    /** Ends the driver's active rental when the car stands in its owner's home zone. */
    private static Backend.Response end(Backend b, String customerId) {
        JsonObject rental = active(b, customerId);
        if (rental == null) {
            return b.error(404, "rental_not_found", "No active rental");
        }
        String vin = rental.get("vin").getAsString();
        JsonObject status = status(b, vin);
        JsonElement owner = rental.get("ownerId");
        JsonObject zone = owner == null || owner.isJsonNull() ? null : b.section("homezones").getAsJsonObject(owner.getAsString());
        if (zone != null && zone.has("geoData") && zone.has("radius") && status.has("geo")) {
            JsonObject centre = zone.getAsJsonObject("geoData");
            JsonObject geo = status.getAsJsonObject("geo");
            if (distance(centre.get("latitude").getAsDouble(), centre.get("longitude").getAsDouble(),
                    geo.get("latitude").getAsDouble(), geo.get("longitude").getAsDouble()) > zone.get("radius").getAsDouble()) {
                return outsideHomeZone(b);
            }
        }
        Instant now = Instant.now();
        rental.addProperty("status", "ENDED");
        rental.addProperty("endedAt", now(now));
        rental.addProperty("updatedAt", now(now));
        JsonObject summary = new JsonObject();
        summary.addProperty("status", "ENDED");
        summary.add("startedAt", rental.get("startedAt"));
        summary.add("endedAt", rental.get("endedAt"));
        summary.addProperty("duration", now.getEpochSecond() - Instant.parse(rental.get("startedAt").getAsString()).getEpochSecond());
        summary.addProperty("mileage", difference(status.get("mileage"), rental.get("startMileage")));
        summary.addProperty("fuelConsumption", difference(rental.get("startFuelLevel"), status.get("fuelLevel")));
        JsonObject finished = new JsonObject();
        finished.add("duration", summary.get("duration"));
        finished.add("mileage", summary.get("mileage"));
        finished.add("fuelConsumption", summary.get("fuelConsumption"));
        JsonElement price = b.section("priceRates").get(rental.get("orderId").getAsString());
        if (price != null) {
            finished.add("totalPrice", price);
        }
        b.section("finishedRentals").add(rental.get("id").getAsString(), finished);
        fulfil(b, rental.get("orderId").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("summary", summary);
        return b.json(answer);
    }

    private static long difference(JsonElement later, JsonElement earlier) {
        return later == null || earlier == null || later.isJsonNull() || earlier.isJsonNull() ? 0
                : later.getAsLong() - earlier.getAsLong();
    }

    /** Every copy of the order (driver's and owner's) becomes FULFILLED. */
    private static void fulfil(Backend b, String orderId) {
        for (String section : new String[]{"vehicleOrders", "orders"}) {
            for (Map.Entry<String, JsonElement> entry : b.section(section).entrySet()) {
                for (JsonElement order : entry.getValue().getAsJsonArray()) {
                    if (orderId.equals(order.getAsJsonObject().get("id").getAsString())) {
                        order.getAsJsonObject().addProperty("status", "FULFILLED");
                    }
                }
            }
        }
    }

    /** The refusal the app shows as "car outside its zone": a detail whose message is "geo". */
    private static Backend.Response outsideHomeZone(Backend b) {
        JsonObject detail = new JsonObject();
        detail.addProperty("code", "VALIDATIONERROR");
        detail.addProperty("field", "geo");
        detail.addProperty("messageId", "VehicleNotInHomeZone");
        detail.addProperty("message", "geo");
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject error = new JsonObject();
        error.addProperty("message", "Vehicle not in home zone");
        error.add("details", details);
        return b.json(400, error);
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Whole seconds in UTC, the form the app parses. */
    private static String now(Instant now) {
        return now.truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
