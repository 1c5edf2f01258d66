// Stand-in for ObjectBox's native store on Arm (aarch64), where io.objectbox serves its JNI library for x86-64
// only: there Robolectric instruments io.objectbox and these shadows keep each box's objects in memory. On x86-64
// nothing changes and the real native store runs.
package objectbox;

import io.objectbox.Box;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ArmNativeStore implements GlobalConfigProvider {

    @Override
    public Config get() {
        Config.Builder config = new Config.Builder();
        if ("aarch64".equals(System.getProperty("os.arch"))) {
            config.setInstrumentedPackages(new String[] {"io.objectbox"}).setShadows(ShadowNativeLibraryLoader.class,
                    ShadowBoxStore.class, ShadowBox.class, ShadowQueryBuilder.class, ShadowQuery.class);
        }
        return config.build();
    }

    static final AtomicLong handles = new AtomicLong();

    /** A query's conditions: property id to the value it must equal, and the property it is ordered by. */
    static final Map<Long, Conditions> queries = new ConcurrentHashMap<>();

    static class Conditions {
        final Map<Integer, String> equal = new LinkedHashMap<>();
        final Map<Integer, Boolean> caseSensitive = new LinkedHashMap<>();
        int orderBy;
    }

    @Implements(className = "io.objectbox.internal.NativeLibraryLoader")
    public static class ShadowNativeLibraryLoader {
        /**
         * ObjectBox's real static initializer loads its native library; this empty one loads
         * nothing.
         */
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Implements(className = "io.objectbox.BoxStore")
    public static class ShadowBoxStore {
        /**
         * This opens no database and ignores both byte arrays, unlike ObjectBox, which builds or
         * opens the store from them; the handle is only the next number from the shared counter.
         */
        @Implementation
        protected static long nativeCreateWithFlatOptions(byte[] options, byte[] model) {
            return handles.incrementAndGet();
        }

        @Implementation
        protected static int nativeRegisterEntityClass(long store, String entityName, Class<?> entityClass) {
            return (int) handles.incrementAndGet();
        }
    }

    @Implements(Box.class)
    public static class ShadowBox<T> {
        @RealObject Box<T> box;
        final Map<Long, T> objects = new LinkedHashMap<>();
        long lastId;

        /** The store's own entity info: the real method opens a native read transaction for it. */
        @Implementation
        protected EntityInfo<T> getEntityInfo() {
            return ReflectionHelpers.callInstanceMethod(box.getStore(), "getEntityInfo",
                    ReflectionHelpers.ClassParameter.from(Class.class, box.getEntityClass()));
        }

        @Implementation
        protected synchronized long put(T entity) {
            EntityInfo<T> info = box.getEntityInfo();
            long id = info.getIdGetter().getId(entity);
            if (id == 0) {
                id = ++lastId;
                ReflectionHelpers.setField(entity, info.getIdProperty().name, id);
            }
            lastId = Math.max(lastId, id);
            objects.put(id, entity);
            return id;
        }

        @Implementation
        protected void put(Collection<T> entities) {
            for (T entity : entities) {
                put(entity);
            }
        }

        @Implementation
        protected synchronized List<T> getAll() {
            return new ArrayList<>(objects.values());
        }

        @Implementation
        protected synchronized long count() {
            return objects.size();
        }

        @Implementation
        protected synchronized boolean remove(T entity) {
            return objects.remove(box.getId(entity)) != null;
        }

        @Implementation
        protected synchronized void removeAll() {
            objects.clear();
        }
    }

    static Object value(Object entity, Property<?> property) {
        return ReflectionHelpers.getField(entity, property.name);
    }

    @Implements(QueryBuilder.class)
    public static class ShadowQueryBuilder {
        @Implementation
        protected long nativeCreate(long store, String entityName) {
            long handle = handles.incrementAndGet();
            queries.put(handle, new Conditions());
            return handle;
        }

        @Implementation
        protected long nativeEqual(long handle, int propertyId, String value, boolean caseSensitive) {
            // A second equal on the same property replaces the first one here, while ObjectBox
            // keeps both conditions.
            queries.get(handle).equal.put(propertyId, value);
            queries.get(handle).caseSensitive.put(propertyId, caseSensitive);
            return handles.incrementAndGet();
        }

        /**
         * The flags are ignored, so results always sort ascending with nulls first, even where
         * ObjectBox would honour flags such as DESCENDING.
         */
        @Implementation
        protected void nativeOrder(long handle, int propertyId, int flags) {
            queries.get(handle).orderBy = propertyId;
        }

        @Implementation
        protected long nativeBuild(long handle) {
            return handle;
        }
    }

    @Implements(Query.class)
    public static class ShadowQuery<T> {
        @RealObject Query<T> query;

        @Implementation
        @SuppressWarnings("unchecked")
        protected List<T> find() {
            Box<T> box = ReflectionHelpers.getField(query, "box");
            Conditions conditions = queries.get((Long) ReflectionHelpers.getField(query, "handle"));
            Map<Integer, Property<T>> properties = new LinkedHashMap<>();
            for (Property<T> property : box.getEntityInfo().getAllProperties()) {
                properties.put(property.getId(), property);
            }
            List<T> found = new ArrayList<>();
            for (T entity : box.getAll()) {
                boolean matches = true;
                for (Map.Entry<Integer, String> equal : conditions.equal.entrySet()) {
                    Object value = value(entity, properties.get(equal.getKey()));
                    matches &= conditions.caseSensitive.get(equal.getKey())
                            ? equal.getValue().equals(value) : equal.getValue().equalsIgnoreCase((String) value);
                }
                if (matches) {
                    found.add(entity);
                }
            }
            if (conditions.orderBy != 0) {
                Property<T> order = properties.get(conditions.orderBy);
                found.sort(Comparator.comparing(entity -> (Comparable<Object>) value(entity, order),
                        Comparator.nullsFirst(Comparator.naturalOrder())));
            }
            return found;
        }

        @Implementation
        protected T findFirst() {
            List<T> found = find();
            return found.isEmpty() ? null : found.get(0);
        }
    }
}
