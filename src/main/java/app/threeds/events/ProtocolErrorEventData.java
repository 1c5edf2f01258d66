/*
 * Pairs a transaction ID with an ErrorMessage behind the SDK's ProtocolErrorEvent interface; both
 * references are fixed at construction and returned as given.
 */
package app.threeds.events;

import com.adyen.threeds2.ErrorMessage;
import com.adyen.threeds2.ProtocolErrorEvent;

import unnamed.StringDecoder;

public final class ProtocolErrorEventData implements ProtocolErrorEvent {

    private final String sdkTransactionId;
    private final ErrorMessage errorMessage;

    public ProtocolErrorEventData(String sdkTransactionId, ErrorMessage errorMessage) {
        this.sdkTransactionId = sdkTransactionId;
        this.errorMessage = errorMessage;
    }

    @Override
    public ErrorMessage getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public String getSDKTransactionID() {
        return this.sdkTransactionId;
    }

    /**
     * The message part uses the ErrorMessage's own toString, so an ErrorMessageData expands into
     * its four labeled fields here.
     */
    @Override
    public String toString(){return StringDecoder.decode(-640455475985456L)+getSDKTransactionID()+StringDecoder.decode(-640541375331376L)+getErrorMessage();}
}
