// Stand-in for the parcel-drop backend: TANs (list, create, update, revoke) and their delivery events.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.Random;

/**
 * Seed (optional): "tans" (customer id to list of TANs as the app reads them), "tanEvents" (TAN to
 * list of delivery events). A new TAN is six digits, ACTIVE. The partner shops' logos are the
 * images in stubs/backend/shops.
 */
public final class DropHandler implements Backend.Handler {

    private final Random random = new Random();

    @Override
    public void install(Backend b) {
        b.route("GET", "/drop/app/tans", r -> StartHandler.withCustomer(b, r, id -> b.json(tans(b, id))));
        b.route("POST", "/drop/app/tans", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject tan = new JsonObject();
            tan.addProperty("tan", String.format("%06d", random.nextInt(1000000)));
            tan.addProperty("state", "ACTIVE");
            tan.addProperty("created", now());
            tan.addProperty("updated", now());
            tan.add("orders", new JsonArray());
            apply(tan, r.json());
            tans(b, id).add(tan);
            return b.json(tan);
        }));
        b.route("PUT", "/drop/app/tans/([^/]+)", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject tan = find(b, id, r.group(1));
            if (tan == null) {
                return b.error(404, "tan_not_found", r.group(1));
            }
            apply(tan, r.json());
            tan.addProperty("updated", now());
            return b.json(tan);
        }));
        b.route("DELETE", "/drop/app/tans/([^/]+)", r -> StartHandler.withCustomer(b, r, id -> {
            JsonObject tan = find(b, id, r.group(1));
            if (tan == null) {
                return b.error(404, "tan_not_found", r.group(1));
            }
            tan.addProperty("state", "REVOKED");
            tan.addProperty("updated", now());
            return b.empty(204);
        }));
        // the partner shops' logos (shoppingpartners.json names them): plain placeholder images in stubs/backend/shops
        b.route("GET", "/drop/shops/([\\w-]+\\.png)", r -> {
            try {
                return new Backend.Response(200, "image/png", Files.readAllBytes(Paths.get("stubs/backend/shops", r.group(1))));
            } catch (IOException e) {
                return b.error(404, "not_found", r.group(1));
            }
        });
        b.route("GET", "/drop/app/notifications/([^/]+)", r -> StartHandler.withCustomer(b, r, id -> {
            JsonElement events = b.section("tanEvents").get(r.group(1));
            return b.json(events == null ? new JsonArray() : events);
        }));
    }

    private static JsonArray tans(Backend b, String customerId) {
        if (!b.section("tans").has(customerId)) {
            b.section("tans").add(customerId, new JsonArray());
        }
        return b.section("tans").getAsJsonArray(customerId);
    }

    private static JsonObject find(Backend b, String customerId, String tanLiteral) {
        for (JsonElement tan : tans(b, customerId)) {
            if (tanLiteral.equals(tan.getAsJsonObject().get("tan").getAsString())) {
                return tan.getAsJsonObject();
            }
        }
        return null;
    }

    /** Takes the note and the chosen shop; empty values clear them. */
    private static void apply(JsonObject tan, JsonObject body) {
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if ("comment".equals(field.getKey()) || "shopId".equals(field.getKey())) {
                String value = field.getValue().isJsonNull() ? "" : field.getValue().getAsString();
                if (value.isEmpty()) {
                    tan.remove(field.getKey());
                } else {
                    tan.addProperty(field.getKey(), value);
                }
            }
        }
    }

    /** Whole seconds in UTC, the form the app parses. */
    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
