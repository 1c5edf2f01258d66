// Stand-in for the sharing backends: booking requests, one order, their answers, vehicle permissions, invites, invite link tokens and the driver's answer to open permission requests, finished-rental prices, owner info and cost groups (with their name and price), share preferences and insurance.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.util.Map;
import java.util.UUID;

/**
 * Seed (optional): "vehicleOrders" (vin to orders as the owner sees them) and "orders" (customer id
 * to orders as the driver sees them) are shared with the start and dashboard handlers;
 * "permissions" (vin to drivers), "finishedRentals" (rental id to duration, fuelConsumption,
 * mileage, totalPrice), "owners" (customer id to payment owner info), "groups" (customer id to cost
 * groups), "sharePreferences" (user id to notification preferences), "insurances" (customer id to
 * insurance documents). A booking request that overlaps a pending or accepted order of the vehicle
 * is refused with the first free slot of the same length as proposition.
 */
public final class ShareHandler implements Backend.Handler {

    @Override
    public void install(Backend b) {
        b.route("POST", "/orderer/orders", r -> StartHandler.withCustomer(b, r, id -> book(b, r, id)));
        b.route("GET", "/orderer/orders/([^/]+)", r -> StartHandler.withCustomer(b, r, id -> {
            for (String section : new String[]{"orders", "vehicleOrders"}) {
                for (Map.Entry<String, JsonElement> entry : b.section(section).entrySet()) {
                    for (JsonElement order : entry.getValue().getAsJsonArray()) {
                        if (r.group(1).equals(order.getAsJsonObject().get("id").getAsString())) {
                            return b.json(order);
                        }
                    }
                }
            }
            return b.error(404, "order_not_found", r.group(1));
        }));
        b.route("PUT", "/orderer/orders/([^/]+)/(accept|decline|cancel)", r -> StartHandler.withCustomer(b, r, id -> answer(b, r, id)));
        b.route("GET", "/customer/vehicles/([^/]+)/permissions", r -> StartHandler.withCustomer(b, r, id ->
                b.json(list(b, "permissions", r.group(1)))));
        b.route("POST", "/customer/vehicles/openPermissions/([^/]+)/(confirm|reject)", r -> StartHandler.withCustomer(b, r, id -> answerPermission(b, r, id)));
        b.route("POST", "/customer/token/?", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject request = r.json();
            JsonObject token = new JsonObject();
            token.addProperty("id", UUID.randomUUID().toString());
            token.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            token.add("service", request.get("type"));
            token.add("vin", request.get("vin"));
            token.addProperty("expires", Instant.now().plusSeconds(7 * 24 * 3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            token.addProperty("customerId", id);
            b.section("inviteTokens").add(token.get("token").getAsString(), token);
            return b.json(token);
        }));
        b.route("POST", "/customer/customer/inviteCustomerForService", r -> StartHandler.withCustomer(b, r, id -> invite(b, r)));
        b.route("DELETE", "/customer/vehicles/([^/]+)/permissions", r -> StartHandler.withCustomer(b, r, id -> {
            JsonArray permissions = list(b, "permissions", r.group(1));
            String customerId = r.json().get("customerId").getAsString();
            for (JsonElement permission : permissions) {
                if (customerId.equals(permission.getAsJsonObject().getAsJsonObject("customer").get("id").getAsString())) {
                    permissions.remove(permission);
                    return b.empty(200);
                }
            }
            return b.error(404, "permission_not_found", customerId);
        }));
        b.route("GET", "/payment/users/([^/]+)/preferences", r -> StartHandler.withCustomer(b, r, id -> preferences(b, r.group(1))));
        b.route("PUT", "/payment/users/([^/]+)/preferences", r -> StartHandler.withCustomer(b, r, id -> {
            b.section("sharePreferences").add(r.group(1), r.json());
            return preferences(b, r.group(1));
        }));
        b.route("GET", "/payment/users/insurance", r -> StartHandler.withCustomer(b, r, id -> insurances(b, id)));
        b.route("POST", "/payment/users/insurance", r -> StartHandler.withCustomer(b, r, id -> {
            list(b, "insurances", id).add(r.json());
            return insurances(b, id);
        }));
        b.route("GET", "/payment/v1/rentals/([^/]+)", r -> StartHandler.withCustomer(b, r, id -> {
            JsonElement rental = b.section("finishedRentals").get(r.group(1));
            if (rental == null) {
                return b.error(404, "rental_not_found", r.group(1));
            }
            JsonObject answer = rental.getAsJsonObject().deepCopy();
            JsonElement payment = b.section("rentalPayments").get(r.group(1));
            answer.addProperty("paymentStatus", payment != null ? payment.getAsString() : "NONE");
            return b.json(answer);
        }));
        b.route("GET", "/payment/v1/owners/current", r -> StartHandler.withCustomer(b, r, id -> {
            JsonElement owner = b.section("owners").get(id);
            if (owner == null) {
                JsonObject active = new JsonObject();
                active.addProperty("accountHolderStatus", "ACTIVE");
                return b.json(active);
            }
            return b.json(owner);
        }));
        b.route("GET", "/payment/v1/owners/current/groups", r -> StartHandler.withCustomer(b, r, id ->
                b.json(list(b, "groups", id))));
        b.route("PUT", "/payment/v1/owners/current/groups/([^/]+)", r -> StartHandler.withCustomer(b, r, id -> {
            for (JsonElement group : list(b, "groups", id)) {
                JsonObject g = group.getAsJsonObject();
                if (r.group(1).equals(g.get("groupName").getAsString()) || r.group(1).equals(g.get("groupId").getAsString())) {
                    for (Map.Entry<String, JsonElement> field : r.json().entrySet()) {
                        if (!field.getValue().isJsonNull()) {
                            g.add(field.getKey(), field.getValue());
                        }
                    }
                    return b.json(g);
                }
            }
            return b.error(404, "group_not_found", r.group(1));
        }));
        b.route("POST", "/payment/v1/owners/current/groups/([^/]+)/users/([^/]+)", r -> StartHandler.withCustomer(b, r, id -> {
            for (JsonElement group : list(b, "groups", id)) {
                JsonObject g = group.getAsJsonObject();
                if (r.group(1).equals(g.get("groupName").getAsString()) || r.group(1).equals(g.get("groupId").getAsString())) {
                    if (!g.has("users")) {
                        g.add("users", new JsonArray());
                    }
                    // a driver is in one cost group of the owner: joining one leaves the others
                    for (JsonElement other : list(b, "groups", id)) {
                        JsonArray users = other.getAsJsonObject().getAsJsonArray("users");
                        if (users != null) {
                            users.asList().removeIf(u -> r.group(2).equals(u.getAsJsonObject().get("userId").getAsString()));
                        }
                    }
                    JsonObject user = new JsonObject();
                    user.addProperty("userId", r.group(2));
                    g.getAsJsonArray("users").add(user);
                    return b.empty(200);
                }
            }
            return b.error(404, "group_not_found", r.group(1));
        }));
    }

    private static Backend.Response preferences(Backend b, String userId) {
        JsonObject answer = new JsonObject();
        JsonElement preferences = b.section("sharePreferences").get(userId);
        answer.add("preferences", preferences != null ? preferences : new JsonObject());
        return b.json(answer);
    }

    private static Backend.Response insurances(Backend b, String customerId) {
        JsonObject page = new JsonObject();
        page.add("data", list(b, "insurances", customerId));
        return b.json(page);
    }

    /** The list under key in section, created empty when absent. */
    private static JsonArray list(Backend b, String section, String key) {
        if (!b.section(section).has(key)) {
            b.section(section).add(key, new JsonArray());
        }
        return b.section(section).getAsJsonArray(key);
    }

    private static Backend.Response book(Backend b, Backend.Request r, String customerId) {
        JsonArray created = new JsonArray();
        for (JsonElement element : JsonParser.parseString(r.body).getAsJsonArray()) {
            JsonObject request = element.getAsJsonObject();
            String vin = request.get("vin").getAsString();
            Instant start = Instant.parse(request.get("plannedStartAt").getAsString());
            Instant end = Instant.parse(request.get("plannedEndAt").getAsString());
            Instant free = firstFree(list(b, "vehicleOrders", vin), start, end);
            if (!free.equals(start)) {
                return conflict(b, free, free.plusSeconds(end.getEpochSecond() - start.getEpochSecond()));
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", UUID.randomUUID().toString());
            order.addProperty("vin", vin);
            order.add("plannedStartAt", request.get("plannedStartAt"));
            order.add("plannedEndAt", request.get("plannedEndAt"));
            order.add("message", request.get("message"));
            order.addProperty("isPassed", false);
            order.addProperty("status", "PENDING");
            order.addProperty("userId", customerId);
            order.addProperty("createdAt", Instant.now().toString());
            list(b, "vehicleOrders", vin).add(order.deepCopy());
            list(b, "orders", customerId).add(order);
            created.add(order);
        }
        JsonObject page = new JsonObject();
        page.add("orders", created);
        return b.json(page);
    }

    /** The start of the first slot from start on that no pending or accepted order overlaps. */
    private static Instant firstFree(JsonArray orders, Instant start, Instant end) {
        long length = end.getEpochSecond() - start.getEpochSecond();
        boolean moved = true;
        while (moved) {
            moved = false;
            for (JsonElement element : orders) {
                JsonObject o = element.getAsJsonObject();
                String status = o.get("status").getAsString();
                if (!"PENDING".equals(status) && !"ACCEPTED".equals(status)) {
                    continue;
                }
                Instant oStart = Instant.parse(o.get("plannedStartAt").getAsString());
                Instant oEnd = Instant.parse(o.get("plannedEndAt").getAsString());
                if (start.isBefore(oEnd) && oStart.isBefore(start.plusSeconds(length))) {
                    start = oEnd;
                    moved = true;
                }
            }
        }
        return start;
    }

    private static Backend.Response conflict(Backend b, Instant start, Instant end) {
        JsonObject proposition = new JsonObject();
        proposition.addProperty("plannedStartAt", start.toString());
        proposition.addProperty("plannedEndAt", end.toString());
        JsonObject detail = new JsonObject();
        detail.addProperty("code", "VALIDATIONERROR");
        detail.addProperty("messageId", "VehicleBooked");
        detail.addProperty("message", "Vehicle booked at that time");
        detail.add("proposition", proposition);
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject error = new JsonObject();
        error.addProperty("message", "Vehicle booked at that time");
        error.add("details", details);
        return b.json(400, error);
    }

    /** Accept and decline are the owner's, cancel either side's; every copy of the order changes. */
    private static Backend.Response answer(Backend b, Backend.Request r, String customerId) {
        String orderId = r.group(1);
        boolean found = false;
        for (String section : new String[]{"vehicleOrders", "orders"}) {
            for (Map.Entry<String, JsonElement> entry : b.section(section).entrySet()) {
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    JsonObject order = element.getAsJsonObject();
                    if (orderId.equals(order.get("id").getAsString())) {
                        String status;
                        switch (r.group(2)) {
                            case "accept":
                                status = "ACCEPTED";
                                break;
                            case "decline":
                                status = "DECLINED";
                                break;
                            default:
                                status = customerId.equals(order.get("userId").getAsString()) ? "CANCELED_BY_USER" : "CANCELED_BY_OWNER";
                                break;
                        }
                        order.addProperty("status", status);
                        found = true;
                    }
                }
            }
        }
        return found ? b.empty(200) : b.error(404, "order_not_found", orderId);
    }

    /**
     * The driver's answer to an open permission request: it leaves the open requests; confirming makes
     * the driver's permission on the vehicle ACTIVE, rejecting removes it.
     */
    private static Backend.Response answerPermission(Backend b, Backend.Request r, String customerId) {
        JsonArray open = list(b, "openPermissions", customerId);
        for (JsonElement element : open) {
            JsonObject request = element.getAsJsonObject();
            if (!r.group(1).equals(request.get("permissionId").getAsString())) {
                continue;
            }
            open.remove(element);
            JsonArray permissions = list(b, "permissions", request.get("vin").getAsString());
            JsonObject permission = null;
            for (JsonElement p : permissions) {
                JsonObject customer = p.getAsJsonObject().getAsJsonObject("customer");
                if (customer != null && customer.has("id") && customerId.equals(customer.get("id").getAsString())) {
                    permission = p.getAsJsonObject();
                }
            }
            if ("reject".equals(r.group(2))) {
                if (permission != null) {
                    permissions.remove(permission);
                }
                return b.empty(200);
            }
            if (permission == null) {
                JsonObject known = b.section("customers").getAsJsonObject(customerId);
                JsonObject customer = new JsonObject();
                customer.addProperty("id", customerId);
                customer.addProperty("userId", customerId);
                for (String field : new String[]{"email", "firstName", "lastName", "language"}) {
                    if (known != null && known.has(field)) {
                        customer.add(field, known.get(field));
                    }
                }
                permission = new JsonObject();
                permission.add("id", request.get("permissionId"));
                permission.add("customer", customer);
                permissions.add(permission);
            }
            JsonObject status = new JsonObject();
            status.addProperty("state", "ACTIVE");
            permission.add("status", status);
            return b.empty(200);
        }
        return b.error(404, "permission_not_found", r.group(1));
    }

    /** A known e-mail address gets that customer's data, any other waits for registration. */
    private static Backend.Response invite(Backend b, Backend.Request r) {
        JsonObject request = r.json();
        String email = request.get("email").getAsString();
        JsonObject customer = new JsonObject();
        customer.addProperty("email", email);
        String state = "UNREGISTERED";
        for (JsonElement account : b.state.getAsJsonArray("accounts")) {
            JsonObject a = account.getAsJsonObject();
            if (a.get("email").getAsString().equalsIgnoreCase(email)) {
                JsonObject known = b.section("customers").getAsJsonObject(a.get("customer").getAsString());
                customer.addProperty("id", known.get("id").getAsString());
                customer.addProperty("userId", known.get("id").getAsString());
                customer.add("firstName", known.get("firstName"));
                customer.add("lastName", known.get("lastName"));
                customer.add("language", known.get("language"));
                state = "ACTIVE";
            }
        }
        if (!customer.has("id")) {
            customer.addProperty("id", UUID.randomUUID().toString());
            customer.add("userId", customer.get("id"));
        }
        JsonObject status = new JsonObject();
        status.addProperty("state", state);
        JsonObject permission = new JsonObject();
        permission.addProperty("id", UUID.randomUUID().toString());
        permission.add("customer", customer);
        permission.add("status", status);
        list(b, "permissions", request.get("vin").getAsString()).add(permission);
        return b.empty(200);
    }
}
