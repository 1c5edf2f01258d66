package daimler.readyto.ibm.framework;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import daimler.readyto.ibm.framework.services.calls.datamodel.ErrorMessage;
import daimler.readyto.ibm.framework.services.calls.datamodel.GeneralError;
import daimler.readyto.ibm.framework.services.calls.datamodel.ReadyToError;

/**
 * Reads a backend error body ({"error": {"statusCode", "name", "message": {"message"}}}) into a
 * ReadyToError; a body of another shape becomes the message of an error with code 0.
 */
public final class ErrorBodyConverter {

    private ErrorBodyConverter() {
    }

    public static ReadyToError fromJsonString(String json) {
        try {
            ReadyToError error = new Gson().fromJson(json, ReadyToError.class);
            if (error != null && error.getError() != null) {
                return error;
            }
        } catch (JsonParseException ignored) {
            // not an error object: handed on as text below
        }
        return new ReadyToError(new GeneralError(0, "request Failure", new ErrorMessage(json, null)));
    }
}
