/*
 * Receives success, failure, or a changed map of named boolean settings.
 */
package unnamed;

import java.util.Map;

public interface RequestListener {
    void onSuccess();
    void onSettingsChanged(Map<String, Boolean> data);
    void onFailure();
}
