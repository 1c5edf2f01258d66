/*
 * Delivers either a successful result of type T or the Throwable behind a failure.
 */
package unnamed;

public interface Callback2<T> {

    void onSuccess(T result);

    void onFailure(Throwable throwable);
}
