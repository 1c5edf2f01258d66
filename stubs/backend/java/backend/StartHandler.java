// Stand-in for the start path's backends: token (password and refresh grants, access token a JWT), customer, open permissions, orders (with the vehicle's owner), licences, devices, vehicle data, legal documents.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Seed: "accounts" (email, password, customer id), "customers" (id to customer), "vehicles" (vin to
 * owner contact, type, brand, model, plate, picture), "orders"/"licenses" (customer id to list), "legal"
 * (document file name to HTML). Language files are the app's own dictionaries (assets/dictionary).
 */
public final class StartHandler implements Backend.Handler {

    private static final byte[] KEY = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    @Override
    public void install(Backend b) {
        b.route("POST", "/auth2/realms/customer/protocol/openid-connect/token", r -> token(b, r));
        b.route("GET", "/customer/customer", r -> withCustomer(b, r, id -> b.json(b.section("customers").get(id))));
        b.route("PUT", "/customer/customer", r -> withCustomer(b, r, id -> {
            JsonObject customer = b.section("customers").getAsJsonObject(id);
            for (Map.Entry<String, JsonElement> field : r.json().entrySet()) {
                if (field.getValue().isJsonObject() && customer.has(field.getKey())) {
                    for (Map.Entry<String, JsonElement> inner : field.getValue().getAsJsonObject().entrySet()) {
                        customer.getAsJsonObject(field.getKey()).add(inner.getKey(), inner.getValue());
                    }
                } else {
                    customer.add(field.getKey(), field.getValue());
                }
            }
            return b.empty(200);
        }));
        b.route("GET", "/customer/vehicles/openPermissions", r -> withCustomer(b, r, id ->
                b.json(listOf(b, "openPermissions", id, "items"))));
        b.route("GET", "/customer/vehicles/([^/]+)/picture", r -> withCustomer(b, r, id -> {
            JsonObject picture = new JsonObject();
            picture.add("url", vehicle(b, r.group(1)).get("picture"));
            return b.json(picture);
        }));
        b.route("GET", "/orderer/vehicles/([^/]+)/owner", r -> withCustomer(b, r, id ->
                b.json(vehicle(b, r.group(1)).get("owner"))));
        b.route("GET", "/orderer/vehicles/([^/]+)", r -> withCustomer(b, r, id -> {
            JsonObject information = new JsonObject();
            JsonObject vehicle = vehicle(b, r.group(1));
            information.add("type", vehicle.get("type"));
            information.add("brand", vehicle.get("brand"));
            information.add("model", vehicle.get("model"));
            information.add("licensePlate", vehicle.get("plate"));
            return b.json(information);
        }));
        b.route("GET", "/orderer/users/orders", r -> withCustomer(b, r, id -> b.json(userOrders(b, id))));
        b.route("GET", "/payment/users/license", r -> withCustomer(b, r, id -> b.json(listOf(b, "licenses", id, "data"))));
        b.route("POST", "/notification/app/devices", r -> withCustomer(b, r, id -> {
            b.section("devices").add(id, r.json());
            return b.empty(200);
        }));
        b.route("GET", "/lang/([^/]+\\.json)", r -> {
            java.nio.file.Path file = java.nio.file.Paths.get("src/main/assets/dictionary", r.group(1));
            try {
                return java.nio.file.Files.exists(file) ? new Backend.Response(200, "application/json",
                        new String(java.nio.file.Files.readAllBytes(file), java.nio.charset.StandardCharsets.UTF_8))
                        : b.error(404, "not_found", r.path);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        b.route("GET", "/config/ldsso/[^/]+/[^/]+/([^/]+\\.html)", r -> b.section("legal").has(r.group(1))
                ? new Backend.Response(200, "text/html", b.section("legal").get(r.group(1)).getAsString())
                : b.error(404, "not_found", r.path));
    }

    /** Password grant checks e-mail and password; refresh grant takes a refresh token issued before. */
    private static Backend.Response token(Backend b, Backend.Request r) {
        Map<String, String> form = r.form();
        String customerId = null;
        if ("password".equals(form.get("grant_type"))) {
            for (JsonElement account : b.state.getAsJsonArray("accounts")) {
                JsonObject a = account.getAsJsonObject();
                if (a.get("email").getAsString().equalsIgnoreCase(form.get("username"))
                        && a.get("password").getAsString().equals(form.get("password"))) {
                    customerId = a.get("customer").getAsString();
                }
            }
        } else if ("refresh_token".equals(form.get("grant_type")) && b.section("refreshTokens").has(form.get("refresh_token"))) {
            customerId = b.section("refreshTokens").get(form.get("refresh_token")).getAsString();
        }
        if (customerId == null) {
            return b.error(401, "login_invalid_credentials", "Invalid user credentials");
        }
        String access = jwt(customerId);
        String refresh = UUID.randomUUID().toString();
        // Sessions and refresh tokens stay in state for the whole run and are never removed, so an
        // access token keeps working past the 300 seconds that expires_in announces, unlike a real
        // OpenID Connect server, which rejects a token once it has expired.
        b.section("sessions").addProperty(access, customerId);
        b.section("refreshTokens").addProperty(refresh, customerId);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("refresh_token", refresh);
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", 300);
        return b.json(token);
    }

    /**
     * A JWT (header.payload.signature, base64url, HS256 under a key of this run) whose payload names the
     * customer as "uuid", the claim the services module reads; "jti" keeps each token distinct.
     */
    private static String jwt(String customerId) {
        Base64.Encoder url = Base64.getUrlEncoder().withoutPadding();
        JsonObject claims = new JsonObject();
        claims.addProperty("uuid", customerId);
        claims.addProperty("jti", UUID.randomUUID().toString());
        String signed = url.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + url.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            return signed + "." + url.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the action for the customer of the request's bearer token; 401 without one. */
    static Backend.Response withCustomer(Backend b, Backend.Request r, java.util.function.Function<String, Backend.Response> action) {
        String token = r.bearer();
        if (token == null || !b.section("sessions").has(token)) {
            return b.error(401, "unauthorized", "Not signed in");
        }
        return action.apply(b.section("sessions").get(token).getAsString());
    }

    private static JsonObject vehicle(Backend b, String vin) {
        JsonObject vehicle = b.section("vehicles").getAsJsonObject(vin);
        return vehicle == null ? new JsonObject() : vehicle;
    }

    /** The customer's orders, each with its vehicle's owner (the vehicle block's owner: id and name) from the owner's customer record. */
    private static JsonObject userOrders(Backend b, String customerId) {
        JsonObject page = listOf(b, "orders", customerId, "orders").deepCopy();
        for (JsonElement element : page.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> customer : b.section("customers").entrySet()) {
                JsonElement owned = customer.getValue().getAsJsonObject().get("ownedVehicles");
                if (owned != null && order.has("vin") && owned.getAsJsonArray().contains(order.get("vin"))) {
                    JsonObject owner = new JsonObject();
                    owner.addProperty("id", customer.getKey());
                    owner.add("firstName", customer.getValue().getAsJsonObject().get("firstName"));
                    owner.add("lastName", customer.getValue().getAsJsonObject().get("lastName"));
                    JsonObject vehicle = order.has("vehicle") ? order.getAsJsonObject("vehicle") : new JsonObject();
                    vehicle.add("owner", owner);
                    order.add("vehicle", vehicle);
                }
            }
        }
        return page;
    }

    /** {field: list of the customer in section}, an empty list when the seed has none. */
    private static JsonObject listOf(Backend b, String section, String customerId, String field) {
        JsonObject page = new JsonObject();
        JsonElement list = b.section(section).get(customerId);
        page.add(field, list == null ? new JsonArray() : list);
        return page;
    }
}
