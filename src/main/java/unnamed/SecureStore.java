/*
 * Contract for a key-value store that saves objects, reads them back by reflective Type, and
 * deletes them.
 */
package unnamed;

import java.lang.reflect.Type;

public interface SecureStore 
{
    void remove(String key);

    <T> T get(String key, Type type);

    <T> void put(String key, T object);
}
