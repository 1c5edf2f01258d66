/*
 * Carries a transaction ID and a status string behind the SDK's CompletionEvent interface; both
 * are fixed at construction and returned unchanged by the getters.
 */
package app.threeds.events;

import com.adyen.threeds2.CompletionEvent;

import unnamed.StringDecoder;

public final class CompletionEventData implements CompletionEvent {

    private final String sdkTransactionId;
    private final String transactionStatus;

    public CompletionEventData(String sdkTransactionId, String transactionStatus) {
        this.sdkTransactionId = sdkTransactionId;
        this.transactionStatus = transactionStatus;
    }

    @Override
    public String getSDKTransactionID() {
        return this.sdkTransactionId;
    }

    @Override
    public String getTransactionStatus() {
        return this.transactionStatus;
    }

    /**
     * Each value follows a label decoded from a long constant; a null value prints as "null".
     */
    @Override
    public String toString(){return StringDecoder.decode(-639995914484784L)+getSDKTransactionID()+StringDecoder.decode(-640081813830704L)+getTransactionStatus();}
}
