/*
 * Carries an error's text and its details, filled by Gson from the "message" and "details" keys or
 * built directly.
 */
package daimler.readyto.ibm.framework.services.calls.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * The text of a framework error and its details.
 */
public class ErrorMessage {

    @SerializedName("message")
    private String message;
    /**
     * Because the type is Object, Gson fills it with maps, lists, strings, numbers or booleans,
     * matching the JSON.
     */
    @SerializedName("details")
    private Object details;

    public ErrorMessage(String message, Object details) {
        this.message = message;
        this.details = details;
    }

    public String getMessage() {
        return message;
    }

    public Object getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "ErrorMessage{message='" + message + "', details=" + details + "}";
    }
}
