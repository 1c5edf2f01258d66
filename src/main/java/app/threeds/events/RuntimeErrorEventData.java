/*
 * Carries an error code and message behind the SDK's RuntimeErrorEvent interface; unlike the other
 * event classes it holds no transaction ID, and both strings are fixed at construction.
 */
package app.threeds.events;

import com.adyen.threeds2.RuntimeErrorEvent;

import unnamed.StringDecoder;

public final class RuntimeErrorEventData implements RuntimeErrorEvent {

    private final String errorCode;
    private final String errorMessage;

    public RuntimeErrorEventData(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Prints the code, then the message, each after a decoded label.
     */
    @Override
    public String toString(){return StringDecoder.decode(-640610094808112L)+getErrorCode()+StringDecoder.decode(-640665929382960L)+getErrorMessage();}
}
