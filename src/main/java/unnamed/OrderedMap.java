/*
 * Keeps key/value pairs in a list in insertion order and looks them up by linear search with
 * null-safe equality, so put, get and containsKey each take time proportional to the size. Putting
 * an existing key replaces its value in place and keeps its position. For example, put a=1, b=2,
 * a=3 leaves size 2 in the order a, b with get(a)=3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class OrderedMap<T, T2> implements KMappedMarker, Iterable<OrderedMap.Element<T, T2>> {

    private final List<Element<T, T2>> elements = new ArrayList<>();

    public static final class Element<T, T2> {
        public final T key;
        public T2 value;

        public Element(T key, T2 value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            // Two elements are equal only when both key and value match, with null equal to null.
            return this == other || ((other instanceof Element) && (Intrinsics.areEqual(this.key, ((Element) other).key)) && (Intrinsics.areEqual(this.value, ((Element) other).value)));
        }

        @Override
        public final int hashCode() {
            T t = key;
            // The hash is 31 times the key hash plus the value hash, with null counted as 0, which
            // stays consistent with equals.
            int hash = (t != null ? t.hashCode() : 0) * 31;
            t = (T) value;
            return hash + (t != null ? t.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "Element(elementOne=" + key + ", elementTwo=" + value + ")";
        }
    }

    public final void putEntry(T key, T2 value) {
        Element element = null;
        for (Element item : elements) {
            if (Intrinsics.areEqual(item.key, key)) {
                element = item;
                break;
            }
        }
        if (element == null) {
            this.elements.add(new Element(key, value));
        } else {
            element.value = value;
        }
    }

    public final void put(T key, T2 value) {
        putEntry(key, value);
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    public final T2 get(T key) {
        Element<T, T2> element = null;
        for (Element<T, T2> item : elements) {
            if (Intrinsics.areEqual(item.key, key)) {
                element = item;
                break;
            }
        }
        if (element != null) {
            return element.value;
        } else {
            return null;
        }
    }

    /**
     * Index access follows insertion order and throws IndexOutOfBoundsException outside 0 to size
     * minus 1.
     */
    public final T2 getValue(int i) {
        return this.elements.get(i).value;
    }

    public final T getKey(int i) {
        return this.elements.get(i).key;
    }

    @Override
    public final Iterator<Element<T, T2>> iterator() {
        // Iterates the live backing list, so a removal through the iterator changes the map.
        return elements.listIterator();
    }

    public final int getSize() {
        return elements.size();
    }

    /**
     * Accepts only a String key and throws when it is null, unlike get and put, which accept null
     * keys.
     */
    public final boolean containsKey(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Iterator<Element<T, T2>> iterator = elements.iterator();
        Element obj = null;
        while (true) {
            boolean next = iterator.hasNext();
            if (!next) {
                break;
            }
            Element obj2 = iterator.next();
            if (Intrinsics.areEqual(obj2.key, key)) {
                obj = obj2;
                break;
            }
        }
        return obj != null;
    }
}
