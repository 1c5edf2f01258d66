/*
 * Holds one error: a status code, a name and a nested ErrorMessage, read by Gson from
 * "statusCode", "name" and "message".
 */
package daimler.readyto.ibm.framework.services.calls.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * A framework error: HTTP (or internal) status code, a name and its message.
 */
public class GeneralError {

    /**
     * An int, so a body without "statusCode" leaves 0 here.
     */
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("name")
    private String name;
    /**
     * A nested object: a plain string under "message" makes Gson fail.
     */
    @SerializedName("message")
    private ErrorMessage message;

    public GeneralError(int statusCode, String name, ErrorMessage message) {
        this.statusCode = statusCode;
        this.name = name;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getName() {
        return name;
    }

    public ErrorMessage getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "GeneralError{statusCode=" + statusCode + ", name='" + name + "', message=" + message + "}";
    }
}
