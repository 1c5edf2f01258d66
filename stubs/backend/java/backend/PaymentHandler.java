// Stand-in for the payment backend: user payment info (payment enabled and required from the user's shared cars and cost groups), stored cards (add, edit by e-mailed link, remove), card payments and their details step (checkout), owner bank account (create, update), owner documents, order price rates, rental payment reservation and capture.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.Security;
import java.security.spec.RSAPrivateKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Seed (optional): "paymentUsers" (customer id to user payment info), "cardKey" (RSA modulus and
 * private exponent, hex, whose public half is config.json's paymentsPublicKey), "priceRates" (order id to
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
                return b.json(withPayment(b, empty, id));
            }
            return b.json(withPayment(b, user.getAsJsonObject().deepCopy(), id));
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
        b.route("POST", "/payment/v1/users/current/payment-cards", r -> StartHandler.withCustomer(b, r, id -> {
            JsonElement encrypted = r.json().get("encryptedCard");
            if (encrypted == null || encrypted.isJsonNull() || encrypted.getAsString().isEmpty()) {
                return b.error(422, "payment_card_invalid", "Card details missing");
            }
            JsonObject details = decrypt(b, encrypted.getAsString());
            if (details == null || !details.has("number")) {
                return b.error(422, "payment_card_invalid", "Card details unreadable");
            }
            String number = details.get("number").getAsString().replace(" ", "");
            JsonObject card = new JsonObject();
            card.addProperty("id", UUID.randomUUID().toString());
            card.add("cardHolderName", details.get("holderName"));
            card.addProperty("cardNumber", number.substring(Math.max(0, number.length() - 4)));
            card.addProperty("cardType", number.startsWith("4") ? "visa" : number.startsWith("5") ? "mc"
                    : number.startsWith("34") || number.startsWith("37") ? "amex" : null);
            card.add("expiryMonth", details.get("expiryMonth"));
            card.add("expiryYear", details.get("expiryYear"));
            cards(b, id).add(card);
            return b.empty(200);
        }));
        b.route("POST", "/payment/v1/users/current/payment-cards/edit", r -> StartHandler.withCustomer(b, r, id -> {
            // the edit link for the stored card goes out by e-mail
            JsonArray cards = cards(b, id);
            if (cards.size() == 0) {
                return b.error(404, "payment_card_not_found", "No card to edit");
            }
            b.section("cardEditRequests").add(id, cards.get(0).getAsJsonObject().get("id"));
            return b.empty(200);
        }));
        b.route("DELETE", "/payment/v1/users/current/payment-cards/([^/]+)", r -> StartHandler.withCustomer(b, r, id -> {
            JsonArray cards = cards(b, id);
            for (JsonElement card : cards) {
                if (r.group(1).equals(card.getAsJsonObject().get("id").getAsString())) {
                    cards.remove(card);
                    return b.empty(200);
                }
            }
            return b.error(404, "payment_card_not_found", r.group(1));
        }));
        b.route("POST", "/payment/v1/owners/current/bank-account-details", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject owner = owner(b, id);
            JsonArray details = new JsonArray();
            details.add(r.json());
            owner.add("bankAccountDetails", details);
            return b.empty(200);
        }));
        b.route("POST", "/payment/v1/owners/current/bank-account-details/update", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject owner = owner(b, id);
            JsonArray details = owner.getAsJsonArray("bankAccountDetails");
            if (details.size() == 0) {
                details.add(new JsonObject());
            }
            JsonObject request = r.json();
            JsonObject account = details.get(0).getAsJsonObject();
            account.add("ownerName", request.get("holderName"));
            account.add("iban", request.get("accountNumber"));
            return b.empty(200);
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

    /**
     * Opens a client-side encrypted card ("adyenan0_1_1$" RSA-wrapped AES key "$" IV and AES-CCM
     * text, Base64) with the seed's "cardKey", whose public half config.json hands the app.
     */
    private static JsonObject decrypt(Backend b, String encrypted) {
        String[] parts = encrypted.split("\\$");
        JsonObject key = b.section("cardKey");
        if (parts.length != 3 || !key.has("modulus")) {
            return null;
        }
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new RSAPrivateKeySpec(
                    new BigInteger(key.get("modulus").getAsString(), 16), new BigInteger(key.get("privateExponent").getAsString(), 16))));
            byte[] aesKey = rsa.doFinal(Base64.getDecoder().decode(parts[1]));
            byte[] data = Base64.getDecoder().decode(parts[2]);
            Provider bc = Security.getProvider("BC") != null ? Security.getProvider("BC") : new BouncyCastleProvider();
            Cipher aes = Cipher.getInstance("AES/CCM/NoPadding", bc);
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(Arrays.copyOfRange(data, 0, 12)));
            byte[] plain = aes.doFinal(Arrays.copyOfRange(data, 12, data.length));
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (GeneralSecurityException | IllegalArgumentException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * Payment enabled when a car shared with the user allows share payment ("vehicles"), required when the user is
     * in an owner's cost group with a price ("groups", shared with the share handler).
     */
    private static JsonObject withPayment(Backend b, JsonObject user, String customerId) {
        boolean enabled = false;
        JsonObject customer = b.section("customers").getAsJsonObject(customerId);
        for (JsonElement service : customer != null && customer.has("services") ? customer.getAsJsonArray("services") : new JsonArray()) {
            JsonArray vins = service.getAsJsonObject().getAsJsonArray("vehicles");
            if ("readyToShare".equals(service.getAsJsonObject().get("serviceName").getAsString()) && vins != null) {
                for (JsonElement vin : vins) {
                    JsonObject vehicle = b.section("vehicles").getAsJsonObject(vin.getAsString());
                    enabled |= vehicle != null && vehicle.has("sharePaymentAllowed") && vehicle.get("sharePaymentAllowed").getAsBoolean();
                }
            }
        }
        boolean required = false;
        for (java.util.Map.Entry<String, JsonElement> owner : b.section("groups").entrySet()) {
            for (JsonElement group : owner.getValue().getAsJsonArray()) {
                JsonObject g = group.getAsJsonObject();
                required |= g.has("users") && g.has("priceRate") && g.getAsJsonObject("priceRate").get("amount").getAsBigDecimal().signum() > 0
                        && g.getAsJsonArray("users").asList().stream().anyMatch(u -> customerId.equals(u.getAsJsonObject().get("userId").getAsString()));
            }
        }
        user.addProperty("paymentEnabled", enabled);
        user.addProperty("paymentRequired", required);
        return user;
    }

    /** The customer's stored cards, in the user payment info (created as the GET answers it when absent). */
    private static JsonArray cards(Backend b, String customerId) {
        if (!b.section("paymentUsers").has(customerId)) {
            JsonObject user = new JsonObject();
            user.addProperty("inPaymentGroup", false);
            user.add("creditCards", new JsonArray());
            b.section("paymentUsers").add(customerId, user);
        }
        JsonObject user = b.section("paymentUsers").getAsJsonObject(customerId);
        if (!user.has("creditCards")) {
            user.add("creditCards", new JsonArray());
        }
        return user.getAsJsonArray("creditCards");
    }

    /** The owner's payment account (shared with the share handler's "owners"), ACTIVE as its GET answers when absent. */
    private static JsonObject owner(Backend b, String customerId) {
        if (!b.section("owners").has(customerId)) {
            JsonObject owner = new JsonObject();
            owner.addProperty("accountHolderStatus", "ACTIVE");
            b.section("owners").add(customerId, owner);
        }
        JsonObject owner = b.section("owners").getAsJsonObject(customerId);
        if (!owner.has("bankAccountDetails")) {
            owner.add("bankAccountDetails", new JsonArray());
        }
        return owner;
    }

    private static JsonObject status(String state) {
        JsonObject status = new JsonObject();
        status.addProperty("paymentStatus", state);
        return status;
    }
}
