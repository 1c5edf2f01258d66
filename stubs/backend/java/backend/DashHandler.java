// Stand-in for the owner dashboard's backends: dashboard summary (whole and share part), vehicle status with lock/unlock (the renter's near the car) and immobilizer commands (a car not connected never carries them out), home zones (default, create, update, a vehicle's), drop status, owner orders (with the orderer's name and address) and vehicle rentals (with their short summary), vehicle core data (engine, share payment), contact preferences, service activation, profile picture, account deletion.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.UUID;

public final class DashHandler implements Backend.Handler {

    @Override
    public void install(Backend b) {
        seed(b, "stubs/seed-dash.json");
        b.route("GET", "/dashboard/v1/owners/current/summary/vehicles/([^/]+)", r -> withCustomer(b, r, id -> b.json(dashboard(b, r.group(1)))));
        b.route("GET", "/dashboard/v1/owners/current/summary/share/vehicles/([^/]+)", r -> withCustomer(b, r, id ->
                b.json(dashboard(b, r.group(1)).get("shareDashboard"))));
        b.route("GET", "/vehicle/customer/vehiclestatus/([^/]+)", r -> withCustomer(b, r, id -> b.json(vehicleStatus(b, r.group(1)))));
        b.route("PUT", "/vehicle/customer/vehiclestatus/([^/]+)/lock", r -> withCustomer(b, r, id -> lock(b, r.group(1), true)));
        b.route("PUT", "/vehicle/customer/vehiclestatus/([^/]+)/unlock", r -> withCustomer(b, r, id -> lock(b, r.group(1), false)));
        b.route("PUT", "/renter/vehicles/([^/]+)/lock", r -> withCustomer(b, r, id -> nearCar(b, r) ? lock(b, r.group(1), true) : notNearCar(b)));
        b.route("PUT", "/renter/vehicles/([^/]+)/unlock", r -> withCustomer(b, r, id -> nearCar(b, r) ? lock(b, r.group(1), false) : notNearCar(b)));
        b.route("PUT", "/renter/myvehicles/([^/]+)/immobilizer/engage", r -> withCustomer(b, r, id -> immobilizer(b, r, true)));
        b.route("PUT", "/renter/myvehicles/([^/]+)/immobilizer/disengage", r -> withCustomer(b, r, id -> immobilizer(b, r, false)));
        b.route("GET", "/renter/users/homezones/default", r -> withCustomer(b, r, id -> {
            JsonObject response = new JsonObject();
            response.add("data", b.section("homezones").get(id));
            return b.json(response);
        }));
        b.route("POST", "/renter/homezones", r -> withCustomer(b, r, id -> createHomeZones(b, r, id)));
        b.route("PUT", "/renter/users/homezones/default", r -> withCustomer(b, r, id -> {
            JsonObject zone = b.section("homezones").getAsJsonObject(id);
            if (zone == null) {
                return b.error(404, "homezone_not_found", "No default home zone");
            }
            takeZoneFields(zone, r.json());
            zone.addProperty("updatedAt", now());
            return homeZone(b, zone);
        }));
        b.route("GET", "/renter/vehicles/([^/]+)/homezone", r -> withCustomer(b, r, id -> homeZone(b, vehicleHomeZone(b, r.group(1)))));
        b.route("GET", "/renter/vehicles/([^/]+)/rentals", r -> withCustomer(b, r, id -> b.json(vehicleRentals(b, r.group(1)))));
        b.route("GET", "/customer/vehicles/([^/]+)/coredata", r -> withCustomer(b, r, id -> {
            JsonObject vehicle = vehicle(b, r.group(1));
            JsonObject core = new JsonObject();
            for (String field : new String[]{"brand", "model", "plate", "engine", "sharePaymentAllowed"}) {
                core.add(field, vehicle.get(field));
            }
            core.addProperty("vin", r.group(1));
            return b.json(core);
        }));
        b.route("GET", "/orderer/vehicles/([^/]+)/orders", r -> withCustomer(b, r, id -> b.json(ownerOrders(b, r.group(1)))));
        b.route("GET", "/drop/app/coreg/([^/]+)", r -> withCustomer(b, r, id -> b.json(vehicle(b, r.group(1)).get("drop"))));
        b.route("GET", "/customer/customer/contactPreferences", r -> withCustomer(b, r, id -> b.json(contactPreferences(b, id))));
        b.route("PUT", "/customer/customer/contactPreferences", r -> withCustomer(b, r, id -> {
            for (Map.Entry<String, JsonElement> field : r.json().entrySet()) {
                if (!field.getValue().isJsonNull()) {
                    contactPreferences(b, id).add(field.getKey(), field.getValue());
                }
            }
            return b.empty(200);
        }));
        b.route("PUT", "/customer/customer/services/activate", r -> withCustomer(b, r, id -> service(b, r, id, "ACTIVE")));
        b.route("PUT", "/customer/customer/services/deactivate", r -> withCustomer(b, r, id -> service(b, r, id, "INACTIVE")));
        b.route("PUT", "/customer/customer/profilepicture", r -> withCustomer(b, r, id -> {
            b.section("profilePictures").addProperty(id, java.util.Base64.getEncoder().encodeToString(r.bytes));
            return b.json(new JsonObject());
        }));
        b.route("GET", "/customer/customer/profilepicture", r -> withCustomer(b, r, id -> picture(b, id)));
        b.route("GET", "/customer/customer/profilepicture/([^/]+)", r -> withCustomer(b, r, id -> picture(b, r.group(1))));
        b.route("DELETE", "/customer/customer", r -> withCustomer(b, r, id -> {
            b.section("customers").remove(id);
            b.section("sessions").entrySet().removeIf(session -> session.getValue().getAsString().equals(id));
            return b.empty(200);
        }));
        b.route("DELETE", "/notification/app/devices", r -> withCustomer(b, r, id -> {
            b.section("devices").remove(id);
            return b.empty(200);
        }));
    }

    /** Adds the sections and vehicle fields of the file that the main seed does not give. */
    private static void seed(Backend b, String file) {
        Path path = Paths.get(file);
        if (!Files.exists(path)) {
            return;
        }
        try {
            JsonObject extra = JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
            merge(b.state, extra);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void merge(JsonObject target, JsonObject extra) {
        for (Map.Entry<String, JsonElement> field : extra.entrySet()) {
            JsonElement present = target.get(field.getKey());
            if (present == null) {
                target.add(field.getKey(), field.getValue().deepCopy());
            } else if (present.isJsonObject() && field.getValue().isJsonObject()) {
                merge(present.getAsJsonObject(), field.getValue().getAsJsonObject());
            }
        }
    }

    private static Backend.Response withCustomer(Backend b, Backend.Request r, java.util.function.Function<String, Backend.Response> action) {
        return StartHandler.withCustomer(b, r, action);
    }

    private static JsonObject vehicle(Backend b, String vin) {
        JsonObject vehicle = b.section("vehicles").getAsJsonObject(vin);
        if (vehicle == null) {
            vehicle = new JsonObject();
            b.section("vehicles").add(vin, vehicle);
        }
        return vehicle;
    }

    /** The vehicle status the app polls; lock and immobilizer commands change it. */
    private static JsonObject status(Backend b, String vin) {
        JsonObject vehicle = vehicle(b, vin);
        if (!vehicle.has("status")) {
            vehicle.add("status", new JsonObject());
        }
        JsonObject status = vehicle.getAsJsonObject("status");
        status.addProperty("vin", vin);
        return status;
    }

    /** The status in the vehicle-status service's form, whose position is geo.valueA/valueB. */
    private static JsonObject vehicleStatus(Backend b, String vin) {
        JsonObject status = status(b, vin).deepCopy();
        if (status.has("geo")) {
            JsonObject geo = status.getAsJsonObject("geo");
            JsonObject extra = new JsonObject();
            extra.add("valueA", geo.get("latitude"));
            extra.add("valueB", geo.get("longitude"));
            status.add("geo", extra);
        }
        return status;
    }

    private static Backend.Response lock(Backend b, String vin, boolean locked) {
        JsonObject status = status(b, vin);
        if (offline(status)) {
            return b.empty(200);
        }
        if (!status.has("doors")) {
            status.add("doors", new JsonObject());
        }
        status.getAsJsonObject("doors").addProperty("locked", locked);
        return b.empty(200);
    }

    /** Engaging needs the phone within 500 m of the car; the request body carries the phone's position. */
    private static Backend.Response immobilizer(Backend b, Backend.Request r, boolean engaged) {
        JsonObject status = status(b, r.group(1));
        if (engaged && status.has("geo") && r.body != null && !r.body.isEmpty()) {
            JsonObject position = r.json();
            JsonObject geo = status.getAsJsonObject("geo");
            if (distance(position.get("latitude").getAsDouble(), position.get("longitude").getAsDouble(),
                    geo.get("latitude").getAsDouble(), geo.get("longitude").getAsDouble()) >= 500) {
                return b.error(400, "user_not_near_car", "The phone is not near the car");
            }
        }
        if (!offline(status)) {
            status.addProperty("immobilizerEngaged", engaged);
        }
        return b.empty(200);
    }

    /** A command to a car that is not connected is accepted but never carried out: its state stays. */
    private static boolean offline(JsonObject status) {
        return status.has("connection") && !status.getAsJsonObject("connection").get("connected").getAsBoolean();
    }

    /** The renter's commands carry the phone's position, which must be within 500 m of the car. */
    private static boolean nearCar(Backend b, Backend.Request r) {
        JsonObject status = status(b, r.group(1));
        if (!status.has("geo") || r.body == null || r.body.isEmpty()) {
            return true;
        }
        JsonObject position = r.json();
        JsonObject geo = status.getAsJsonObject("geo");
        return !position.has("latitude") || distance(position.get("latitude").getAsDouble(), position.get("longitude").getAsDouble(),
                geo.get("latitude").getAsDouble(), geo.get("longitude").getAsDouble()) < 500;
    }

    /** The refusal the app shows as "not near the car": a detail whose message is "geo". */
    private static Backend.Response notNearCar(Backend b) {
        JsonObject detail = new JsonObject();
        detail.addProperty("code", "VALIDATIONERROR");
        detail.addProperty("field", "geo");
        detail.addProperty("messageId", "UserNotNearCar");
        detail.addProperty("message", "geo");
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject error = new JsonObject();
        error.addProperty("message", "The phone is not near the car");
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

    /** The summary the dashboard shows: services near the car, sharing counts, the vehicle state and notifications. */
    private static JsonObject dashboard(Backend b, String vin) {
        JsonObject vehicle = vehicle(b, vin);
        JsonObject share = vehicle.has("dashboard") ? vehicle.getAsJsonObject("dashboard").deepCopy() : new JsonObject();
        JsonObject status = status(b, vin);
        JsonObject state = new JsonObject();
        state.addProperty("vin", vin);
        for (String field : new String[]{"batteryLevel", "fuelLevel", "immobilizerEngaged", "mileage", "remainingDistance", "powerState", "connection", "doors", "geo"}) {
            if (status.has(field)) {
                state.add(field, status.get(field));
            }
        }
        JsonObject picture = new JsonObject();
        picture.add("url", vehicle.get("picture"));
        state.add("picture", picture);
        share.add("vehicle", state);
        JsonObject orders = new JsonObject();
        orders.addProperty("pendingOrdersCount", count(listOf(b, "vehicleOrders", vin, "orders").getAsJsonArray("orders"), "PENDING"));
        share.add("orders", orders);
        JsonObject rentals = new JsonObject();
        rentals.addProperty("activeRentalsCount", count(listOf(b, "vehicleRentals", vin, "rentals").getAsJsonArray("rentals"), "ACTIVE"));
        share.add("rentals", rentals);
        JsonObject dashboard = new JsonObject();
        dashboard.add("shareDashboard", share);
        return dashboard;
    }

    private static int count(JsonArray list, String status) {
        int count = 0;
        for (JsonElement element : list) {
            if (status.equals(element.getAsJsonObject().get("status").getAsString())) {
                count++;
            }
        }
        return count;
    }

    /**
     * The vehicle's rentals, each with its short summary: the mileage at its start, the mileage and
     * fuel level at its end (the car's now while it runs; start plus the finished rental's mileage,
     * minus its fuel consumption, once ended).
     */
    private static JsonObject vehicleRentals(Backend b, String vin) {
        JsonObject page = listOf(b, "vehicleRentals", vin, "rentals").deepCopy();
        JsonObject status = status(b, vin);
        for (JsonElement element : page.getAsJsonArray("rentals")) {
            JsonObject rental = element.getAsJsonObject();
            JsonObject summary = new JsonObject();
            summary.add("startMileage", rental.get("startMileage"));
            JsonObject finished = b.section("finishedRentals").getAsJsonObject(rental.get("id").getAsString());
            if ("ACTIVE".equals(rental.get("status").getAsString())) {
                summary.add("endMileage", status.get("mileage"));
                summary.add("fuelLevel", status.get("fuelLevel"));
            } else if (finished != null && number(rental, "startMileage") && number(rental, "startFuelLevel")) {
                summary.addProperty("endMileage", rental.get("startMileage").getAsLong() + finished.get("mileage").getAsLong());
                summary.addProperty("fuelLevel", rental.get("startFuelLevel").getAsLong() - finished.get("fuelConsumption").getAsLong());
            }
            rental.add("shortRentalSummary", summary);
        }
        return page;
    }

    /** The vehicle's orders as its owner sees them, each with its orderer's name and address (the user block) from the customer record. */
    private static JsonObject ownerOrders(Backend b, String vin) {
        JsonObject page = listOf(b, "vehicleOrders", vin, "orders").deepCopy();
        for (JsonElement element : page.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            JsonObject customer = order.has("userId") ? b.section("customers").getAsJsonObject(order.get("userId").getAsString()) : null;
            if (customer != null) {
                JsonObject user = customer.has("address") ? customer.getAsJsonObject("address").deepCopy() : new JsonObject();
                user.add("firstName", customer.get("firstName"));
                user.add("lastName", customer.get("lastName"));
                order.add("user", user);
            }
        }
        return page;
    }

    private static boolean number(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull();
    }

    /** The posted zones become the customer's; a default one (or the only one) replaces the default zone. */
    private static Backend.Response createHomeZones(Backend b, Backend.Request r, String customerId) {
        JsonObject created = null;
        for (JsonElement element : JsonParser.parseString(r.body).getAsJsonArray()) {
            JsonObject zone = new JsonObject();
            zone.addProperty("id", UUID.randomUUID().toString());
            zone.addProperty("userId", customerId);
            zone.addProperty("isActive", true);
            takeZoneFields(zone, element.getAsJsonObject());
            zone.addProperty("createdAt", now());
            zone.addProperty("updatedAt", now());
            if (created == null || zone.has("isDefault") && zone.get("isDefault").getAsBoolean()) {
                created = zone;
            }
        }
        if (created == null) {
            return b.error(400, "homezone_missing", "No home zone sent");
        }
        created.addProperty("isDefault", true);
        b.section("homezones").add(customerId, created);
        return homeZone(b, created);
    }

    /** Title, flags, radius and centre of the request, where given. */
    private static void takeZoneFields(JsonObject zone, JsonObject request) {
        for (String field : new String[]{"title", "isDefault", "isActive", "radius", "geoData"}) {
            if (request.has(field) && !request.get(field).isJsonNull()) {
                zone.add(field, request.get(field));
            }
        }
    }

    /** The default home zone of the vehicle's owner, or null. */
    private static JsonObject vehicleHomeZone(Backend b, String vin) {
        for (Map.Entry<String, JsonElement> customer : b.section("customers").entrySet()) {
            JsonElement owned = customer.getValue().getAsJsonObject().get("ownedVehicles");
            if (owned != null && owned.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(vin))) {
                return b.section("homezones").getAsJsonObject(customer.getKey());
            }
        }
        return null;
    }

    private static Backend.Response homeZone(Backend b, JsonObject zone) {
        JsonObject response = new JsonObject();
        response.add("data", zone);
        return b.json(response);
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static JsonObject contactPreferences(Backend b, String customerId) {
        if (!b.section("contactPreferences").has(customerId)) {
            b.section("contactPreferences").add(customerId, new JsonObject());
        }
        return b.section("contactPreferences").getAsJsonObject(customerId);
    }

    /** Sets the service's state in the customer's services, adding the service when it is not listed. */
    private static Backend.Response service(Backend b, Backend.Request r, String customerId, String state) {
        JsonObject activation = r.json();
        JsonObject customer = b.section("customers").getAsJsonObject(customerId);
        if (!customer.has("services")) {
            customer.add("services", new JsonArray());
        }
        JsonObject entry = null;
        for (JsonElement service : customer.getAsJsonArray("services")) {
            if (service.getAsJsonObject().get("serviceName").getAsString().equals(activation.get("serviceName").getAsString())) {
                entry = service.getAsJsonObject();
            }
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.add("serviceName", activation.get("serviceName"));
            customer.getAsJsonArray("services").add(entry);
        }
        entry.addProperty("state", state);
        if (activation.has("vehicles")) {
            entry.add("vehicles", activation.get("vehicles"));
        }
        return b.empty(200);
    }

    private static Backend.Response picture(Backend b, String customerId) {
        JsonElement picture = b.section("profilePictures").get(customerId);
        if (picture == null) {
            return b.error(404, "not_found", "No profile picture");
        }
        return new Backend.Response(200, "image/jpeg", java.util.Base64.getDecoder().decode(picture.getAsString()));
    }

    private static JsonObject listOf(Backend b, String section, String key, String field) {
        JsonObject page = new JsonObject();
        JsonElement list = b.section(section).get(key);
        page.add(field, list == null ? new JsonArray() : list);
        return page;
    }
}
