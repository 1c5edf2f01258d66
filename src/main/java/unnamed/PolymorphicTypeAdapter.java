package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PolymorphicTypeAdapter implements eii {

    private String typeFieldName;

    private eie gson;

    private Map<String, Class<? extends BaseNotification>> typeMap;

    public PolymorphicTypeAdapter(String typeFieldName) {
        this.typeFieldName = typeFieldName;
        // A fresh eie without this adapter, so deserializing the concrete class does not come back
        // into this method.
        this.gson = new eie();
        this.typeMap = new HashMap<>();
    }

    public void registerType(Class<? extends BaseNotification> type, String name) {
        typeMap.put(name, type);
    }

    // Picks the concrete class from the type field and deserializes the object as that class
    @Override
    public Object a(eij jsonElement) throws ein {
        eim jsonObject = jsonElement.h();
        eij typeElement = jsonObject.b(typeFieldName);
        // The lookup uses the exact string of the type field, so the field must be present and its
        // value registered.
        Class<? extends BaseNotification> type = typeMap.get(typeElement.c());
        Object retObj = gson.a(new ejr(jsonObject), type);
        return (BaseNotification) ejk.a(type).cast(retObj);
    }
}
