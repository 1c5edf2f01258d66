/*
 * Bundles the four strings of an error report behind the SDK's ErrorMessage interface: transaction
 * ID, code, description and details are set once in the constructor and read back through matching
 * getters. ProtocolErrorEventData holds an ErrorMessage, which may be one of these.
 */
package app.threeds.events;

import com.adyen.threeds2.ErrorMessage;

import unnamed.StringDecoder;

public final class ErrorMessageData implements ErrorMessage {

    private final String transactionId;
    private final String errorCode;
    private final String errorDescription;
    private final String errorDetails;

    public ErrorMessageData(String transactionId, String errorCode, String errorDescription, String errorDetails) {
        this.transactionId = transactionId;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorDetails = errorDetails;
    }

    @Override
    public String getTransactionID() {
        return this.transactionId;
    }

    @Override
    public String getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getErrorDescription() {
        return this.errorDescription;
    }

    @Override
    public String getErrorDetails() {
        return this.errorDetails;
    }

    /**
     * Joins the four values in getter order, each preceded by its own decoded label; nulls print
     * as "null".
     */
    @Override
    public String toString(){return StringDecoder.decode(-640172008143920L)+getTransactionID()+StringDecoder.decode(-640245022587952L)+getErrorCode()+StringDecoder.decode(-640300857162800L)+getErrorDescription()+StringDecoder.decode(-640386756508720L)+getErrorDetails();}
}
