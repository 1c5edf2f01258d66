package unnamed;

/**
 * A service name paired with the outcome of its activation or deactivation.
 */
public final class ServiceFlag<K, V> {

    public final K key;

    public V value;

    public ServiceFlag(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
