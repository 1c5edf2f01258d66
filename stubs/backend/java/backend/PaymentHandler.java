// Stand-in for the payment backend: user payment info, card payments and their details step (checkout), owner documents, order price rates, rental payment reservation and capture.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Seed (optional): "paymentUsers" (customer id to user payment info), "priceRates" (order id to
 * amount/currency), "paymentDocuments" (customer id to uploaded documents, filled by uploads).
 * A card payment with encrypted card fields is authorised; a details call is authorised when it
 * carries the payment data of an earlier action.
 */
public final class PaymentHandler implements Backend.Handler {

    @Override
    public void install(Backend b) {
        b.route("GET", "/payment/v1/users/current", r -> StartHandler.withCustomer(b, r, id -> {
            JsonElement user = b.section("paymentUsers").get(id);
            if (user == null) {
                JsonObject empty = new JsonObject();
                empty.addProperty("inPaymentGroup", false);
                empty.add("creditCards", new JsonArray());
                return b.json(empty);
            }
            return b.json(user);
        }));
        b.route("POST", "/payment/v1/users/current/payments/([^/]+)", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject method = r.json().getAsJsonObject("paymentMethod");
            if (method == null || !method.has("encryptedCardNumber") || !method.has("encryptedSecurityCode")) {
                return b.error(422, "payment_method_invalid", "Card details missing");
            }
            JsonObject result = new JsonObject();
            result.addProperty("resultCode", "Authorised");
            b.section("payments").addProperty(UUID.randomUUID().toString(), id);
            return b.json(result);
        }));
        b.route("POST", "/payment/v1/users/current/payments/details/([^/]+)", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject result = new JsonObject();
            result.addProperty("resultCode", r.json().has("paymentData") ? "Authorised" : "Refused");
            return b.json(result);
        }));
        b.route("POST", "/payment/v1/owners/current/documents", r -> StartHandler.withCustomer(b, r, id -> {
            JsonArray documents = com.google.gson.JsonParser.parseString(r.body).getAsJsonArray();
            if (documents.size() == 0) {
                return b.error(400, "documents_missing", "No document sent");
            }
            b.section("paymentDocuments").add(id, documents);
            return b.empty(200);
        }));
        b.route("GET", "/payment/v1/orders/([^/]+)/price-rate", r -> StartHandler.withCustomer(b, r, id -> {
            JsonElement rate = b.section("priceRates").get(r.group(1));
            if (rate == null) {
                JsonObject free = new JsonObject();
                free.addProperty("amount", "0");
                free.addProperty("currency", "EUR");
                return b.json(free);
            }
            return b.json(rate);
        }));
        b.route("POST", "/payment/v1/rentals/([^/]+)/payment-reservation", r -> StartHandler.withCustomer(b, r, id -> {
            b.section("rentalPayments").addProperty(r.group(1), "RESERVED");
            return b.json(status("RESERVED"));
        }));
        b.route("POST", "/payment/v1/rentals/([^/]+)/capture", r -> StartHandler.withCustomer(b, r, id -> {
            if (!b.section("rentalPayments").has(r.group(1))) {
                return b.error(409, "payment_not_reserved", r.group(1));
            }
            String state = "true".equals(r.query.get("requestPayment")) ? "CHARGED" : "FREE";
            b.section("rentalPayments").addProperty(r.group(1), state);
            return b.json(status(state));
        }));
    }

    private static JsonObject status(String state) {
        JsonObject status = new JsonObject();
        status.addProperty("paymentStatus", state);
        return status;
    }
}
