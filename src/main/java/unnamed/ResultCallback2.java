/*
 * Splits outcomes three ways: a result T, an error response E, or a Throwable.
 */
package unnamed;

public interface ResultCallback2<T, E> {

	void onSuccess(T result);

	void onErrorResponse(E errorResponse);

	void onFailure(Throwable throwable);
}
