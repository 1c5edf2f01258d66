package daimler.readyto.ibm.framework.interfaces;

import daimler.readyto.ibm.framework.services.calls.datamodel.ReadyToError;

import org.json.JSONObject;

/**
 * Told the result of a points-of-interest request.
 */
public interface ReadyToPOIResponseInterface {
    void successPOI(JSONObject result);

    void onPOIErrorHappend(ReadyToError error);
}
