// Stand-in for the registration backends: owner sign-up, e-mail verification, identity check state, vehicle coupling, customer terms.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Seed: "registrationTerms" (country to the terms a new owner accepts), "vehicles" (vin to plate,
 * mileage in km, owner), "customerTerms" (customer id to terms with their accepted flag). State
 * kept here: "emailVerifications" (customer id to token), "ixrerex" (customer id to verification),
 * "coupling" (vin to coupling state).
 */
public final class RegistrationHandler implements Backend.Handler {
    private static final int MILEAGE_TOLERANCE_KM = 100;

    @Override
    public void install(Backend b) {
        b.route("GET", "/cordat/public/customer/termsandconditions", r -> {
            JsonElement terms = b.section("registrationTerms").get(r.query.get("country"));
            return b.json(terms == null ? new JsonArray() : terms);
        });
        b.route("POST", "/cordat/public/customer/register", r -> register(b, r));
        b.route("PUT", "/cordat/public/customer/verifyEmail", r -> {
            JsonObject body = r.json();
            String id = body.has("id") ? body.get("id").getAsString() : null;
            JsonElement token = id == null ? null : b.section("emailVerifications").get(id);
            if (token == null || !token.getAsString().equals(body.has("token") ? body.get("token").getAsString() : null)) {
                return b.error(400, "email_verification_invalid", "Invalid verification link");
            }
            b.section("customers").getAsJsonObject(id).addProperty("emailVerified", true);
            b.section("emailVerifications").remove(id);
            return b.empty(200);
        });
        b.route("POST", "/customer/customer/resendRegistrationEmail", r -> StartHandler.withCustomer(b, r, id -> {
            b.section("emailVerifications").addProperty(id, UUID.randomUUID().toString());
            return b.empty(200);
        }));
        b.route("POST", "/customer/customer/ixrerex", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject verification = verification(b, id);
            String reference = UUID.randomUUID().toString();
            verification.addProperty("ixrerexIdScanReference", reference);
            JsonObject started = new JsonObject();
            started.addProperty("internalReference", reference);
            started.addProperty("callbackUrl", b.url() + "/cordat/public/customer/ixrerexCallback");
            return b.json(started);
        }));
        b.route("GET", "/customer/customer/ixrerex", r -> StartHandler.withCustomer(b, r, id -> b.json(verification(b, id))));
        b.route("PUT", "/customer/vehicles/([^/]+)/checkCouplingPreconditions", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject vehicle = b.section("vehicles").getAsJsonObject(r.group(1));
            JsonObject result = new JsonObject();
            result.addProperty("vinValid", vehicle != null);
            result.addProperty("plateValid", vehicle != null);
            result.addProperty("available", vehicle != null && (!vehicle.has("ownerId") || id.equals(vehicle.get("ownerId").getAsString())));
            result.addProperty("eligibleForMileageCheck", vehicle != null && vehicle.has("mileage"));
            result.addProperty("paired", vehicle != null && vehicle.has("ownerId") && id.equals(vehicle.get("ownerId").getAsString()));
            return b.json(result);
        }));
        b.route("PUT", "/customer/vehicles/([^/]+)/triggerPairingAndCoupling", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject vehicle = b.section("vehicles").getAsJsonObject(r.group(1));
            if (vehicle == null) {
                return b.error(404, "vehicle_not_found", r.group(1));
            }
            boolean plateMatches = vehicle.get("plate").getAsString().equalsIgnoreCase(r.json().get("plate").getAsString());
            couple(b, id, r.group(1), vehicle, plateMatches ? "success" : "pairingError");
            return b.empty(200);
        }));
        b.route("PUT", "/customer/vehicles/([^/]+)/triggerMileageCheckAndCoupling", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject vehicle = b.section("vehicles").getAsJsonObject(r.group(1));
            if (vehicle == null) {
                return b.error(404, "vehicle_not_found", r.group(1));
            }
            JsonObject body = r.json();
            double mileage = body.get("mileage").getAsDouble();
            if (body.has("mileageUnit") && "MILES".equalsIgnoreCase(body.get("mileageUnit").getAsString())) {
                mileage = mileage * 1.609344;
            }
            boolean correct = Math.abs(mileage - vehicle.get("mileage").getAsDouble()) <= MILEAGE_TOLERANCE_KM;
            couple(b, id, r.group(1), vehicle, correct ? "success" : "mileageNotCorrectError");
            return b.empty(200);
        }));
        b.route("GET", "/customer/vehicles/([^/]+)/couplingState", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject state = new JsonObject();
            JsonElement value = b.section("coupling").get(r.group(1));
            state.addProperty("couplingState", value == null ? "new" : value.getAsString());
            return b.json(state);
        }));
        b.route("GET", "/customer/customer/termsandconditions", r -> StartHandler.withCustomer(b, r, id -> {
            JsonElement terms = b.section("customerTerms").get(id);
            return b.json(terms == null ? new JsonArray() : terms);
        }));
        b.route("POST", "/customer/customer/termsandconditions", r -> StartHandler.withCustomer(b, r, id -> {
            JsonElement terms = b.section("customerTerms").get(id);
            if (terms != null) {
                for (JsonElement accepted : com.google.gson.JsonParser.parseString(r.body).getAsJsonArray()) {
                    for (JsonElement item : terms.getAsJsonArray()) {
                        if (item.getAsJsonObject().get("documentId").equals(accepted.getAsJsonObject().get("documentId"))) {
                            item.getAsJsonObject().addProperty("accepted", true);
                        }
                    }
                }
            }
            return b.empty(200);
        }));
    }

    /** A new owner account: e-mail not taken, every required document of the country accepted. */
    private static Backend.Response register(Backend b, Backend.Request r) {
        JsonObject body = r.json();
        String email = body.get("email").getAsString();
        for (JsonElement account : b.state.getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                return b.error(409, "registration_email_exists", "E-mail address already registered");
            }
        }
        String country = body.get("country").getAsString();
        JsonElement required = b.section("registrationTerms").get(country);
        if (required != null) {
            for (JsonElement term : required.getAsJsonArray()) {
                boolean accepted = false;
                if (body.has("acceptedDocuments")) {
                    for (JsonElement document : body.getAsJsonArray("acceptedDocuments")) {
                        accepted |= document.getAsJsonObject().get("documentId").equals(term.getAsJsonObject().get("documentId"));
                    }
                }
                if (!accepted) {
                    return b.error(400, "registration_terms_missing", "Terms not accepted");
                }
            }
        }
        String id = UUID.randomUUID().toString();
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("password", body.get("password").getAsString());
        account.addProperty("customer", id);
        b.state.getAsJsonArray("accounts").add(account);
        JsonObject customer = new JsonObject();
        customer.addProperty("id", id);
        customer.addProperty("customerType", "OWNER");
        customer.addProperty("lifecycle", "preregistered");
        customer.addProperty("email", email);
        customer.addProperty("emailVerified", false);
        JsonObject address = new JsonObject();
        address.addProperty("country", country);
        customer.add("address", address);
        customer.add("ownedVehicles", new JsonArray());
        customer.add("services", new JsonArray());
        if (body.has("analyticsEnabled")) {
            customer.add("analyticsEnabled", body.get("analyticsEnabled"));
        }
        b.section("customers").add(id, customer);
        b.section("emailVerifications").addProperty(id, UUID.randomUUID().toString());
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        b.section("sessions").addProperty(access, id);
        b.section("refreshTokens").addProperty(refresh, id);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", access);
        tokens.addProperty("refresh_token", refresh);
        return b.json(tokens);
    }

    private static JsonObject verification(Backend b, String customerId) {
        JsonObject all = b.section("ixrerex");
        if (!all.has(customerId)) {
            JsonObject verification = new JsonObject();
            verification.addProperty("customerId", customerId);
            verification.addProperty("verificationState", "unverified");
            all.add(customerId, verification);
        }
        return all.getAsJsonObject(customerId);
    }

    /** Records the coupling outcome; a successful one makes the customer the car's owner and ends the registration. */
    private static void couple(Backend b, String customerId, String vin, JsonObject vehicle, String state) {
        b.section("coupling").addProperty(vin, state);
        if ("success".equals(state)) {
            vehicle.addProperty("ownerId", customerId);
            JsonObject customer = b.section("customers").getAsJsonObject(customerId);
            if (!customer.has("ownedVehicles")) {
                customer.add("ownedVehicles", new JsonArray());
            }
            customer.getAsJsonArray("ownedVehicles").add(vin);
            customer.addProperty("lifecycle", "active");
        }
    }
}
