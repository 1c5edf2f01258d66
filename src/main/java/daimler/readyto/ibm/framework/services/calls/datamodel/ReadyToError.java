package daimler.readyto.ibm.framework.services.calls.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * The error the framework hands to the host: the failed method and the error.
 */
public class ReadyToError {

    @SerializedName("method")
    private String method;
    @SerializedName("error")
    private GeneralError error;

    public ReadyToError(GeneralError error) {
        this.error = error;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public GeneralError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "ReadyToError{method='" + method + "', error=" + error + "}";
    }
}
