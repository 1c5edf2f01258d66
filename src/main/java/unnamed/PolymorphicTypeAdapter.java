/*
 * Deserializes a JSON object into one of several BaseNotification subclasses. registerType fills a
 * name-to-class map, and deserialize reads the configured type field, looks up its class and hands
 * the whole object to a plain Gson for that class. Registrations have to be complete before the
 * first deserialize call, as JsonConfig ensures in its constructor.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.JsonTreeReader;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class PolymorphicTypeAdapter implements JsonDeserializer<Object> {

    private String typeFieldName;

    private Gson gson;

    private Map<String, Class<? extends BaseNotification>> typeMap;

    public PolymorphicTypeAdapter(String typeFieldName) {
        this.typeFieldName = typeFieldName;
        // A plain Gson rather than JsonConfig's, so the custom date adapters do not apply inside
        // the subclass and the parse does not loop back into this deserializer.
        this.gson = new Gson();
        this.typeMap = new HashMap<>();
    }

    public void registerType(Class<? extends BaseNotification> type, String name) {
        // HashMap.put keeps only the last class registered under a given name.
        typeMap.put(name, type);
    }

    // Picks the concrete class from the type field and deserializes the object as that class
    @Override
    public Object deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        JsonElement typeElement = jsonObject.get(typeFieldName);
        Class<? extends BaseNotification> type = typeMap.get(typeElement.getAsString());
        // The object is re-read from the tree through JsonTreeReader instead of being serialized
        // back to text first.
        Object retObj = gson.fromJson(new JsonTreeReader(jsonObject), type);
        return (BaseNotification) Primitives.wrap(type).cast(retObj);
    }
}
