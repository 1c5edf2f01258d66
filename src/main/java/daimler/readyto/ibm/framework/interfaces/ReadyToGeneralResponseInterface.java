package daimler.readyto.ibm.framework.interfaces;

import daimler.readyto.ibm.framework.FrameworkInterface;
import daimler.readyto.ibm.framework.services.calls.datamodel.ReadyToError;

/**
 * The host's listener for the framework's general calls (prepareServices, startService).
 */
public interface ReadyToGeneralResponseInterface {
    void onErrorHappend(ReadyToError readyToError);

    void success();

    void starServiceSuccess(FrameworkInterface.Modules modules);
}
