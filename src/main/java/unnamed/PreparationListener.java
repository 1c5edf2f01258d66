/*
 * Callback pair that reports whether preparation succeeded or failed with a message.
 */
package unnamed;

public interface PreparationListener {
    void onPrepared();
    void onPreparationFailed(String errorMessage);
}
