/*
 * Holds an API error as a Throwable whose fields Gson can fill from an error body; getMessage
 * prefers "message" and falls back to "error_description".
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ApiException extends Throwable {

    @SerializedName(value = "message")
    public String message = null;

    @SerializedName(value = "code")
    private String code = null;

    @SerializedName(value = "key")
    public String key = null;

    @SerializedName(value = "error")
    private String error;

    @SerializedName(value = "error_description")
    private String errorDescription;

    @SerializedName(value = "response_code")
    public int responseCode;

    public ApiException(String error) {
        super(error);
        this.error = error;
        this.errorDescription = error;
    }

    @Override
    public String getMessage() {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back; new
        // ApiException("timeout") with no message set returns "timeout".
        return TextUtils.isEmpty(message) ? errorDescription : message;
    }
}
