/*
 * Generic callback that delivers either a result of type T or an exception.
 */
package unnamed;

public interface ResultCallback<T> {
    void onSuccess2(T data);
    void onFailure(Exception e);
}
