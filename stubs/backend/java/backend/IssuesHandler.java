// Stand-in for the issue (damage report) backend: a vehicle's reported damages, new reports in one request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

/**
 * Seed (optional): "issues" (list of damage reports as the app reads them). Listing filters by the
 * "vin" query; a posted report gets an id, its reporter and creation time.
 */
public final class IssuesHandler implements Backend.Handler {

    @Override
    public void install(Backend b) {
        b.route("GET", "/issuer/issues", r -> StartHandler.withCustomer(b, r, id -> {
            JsonArray issues = new JsonArray();
            for (JsonElement issue : issues(b)) {
                String vin = r.query.get("vin");
                if (vin == null || vin.equals(issue.getAsJsonObject().get("vin").getAsString())) {
                    issues.add(issue);
                }
            }
            return b.json(page(issues));
        }));
        b.route("POST", "/issuer/issues", r -> StartHandler.withCustomer(b, r, id -> {
            JsonArray created = new JsonArray();
            for (JsonElement element : JsonParser.parseString(r.body).getAsJsonArray()) {
                JsonObject issue = element.getAsJsonObject();
                issue.addProperty("id", UUID.randomUUID().toString());
                issue.addProperty("reporterId", id);
                issue.addProperty("createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
                issues(b).add(issue);
                created.add(issue);
            }
            return b.json(201, page(created));
        }));
    }

    private static JsonArray issues(Backend b) {
        if (!b.state.has("issues")) {
            b.state.add("issues", new JsonArray());
        }
        return b.state.getAsJsonArray("issues");
    }

    private static JsonObject page(JsonArray issues) {
        JsonObject page = new JsonObject();
        page.add("issues", issues);
        return page;
    }
}
