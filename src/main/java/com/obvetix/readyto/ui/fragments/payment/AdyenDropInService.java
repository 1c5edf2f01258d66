/*
 * Connects the payment drop-in to the app's own payment backend. Each of the two overrides turns
 * the drop-in's JSON into a request object with the shared Gson instance, starts an asynchronous
 * PaymentClient call and returns WAIT at once. The real outcome arrives later through sendResult,
 * which passes it to asyncCallback. A response with an action becomes an ACTION result carrying
 * that action as JSON, any other response becomes FINISHED with the result code, and a failed call
 * becomes ERROR.
 */
package com.obvetix.readyto.ui.fragments.payment;

import com.adyen.checkout.dropin.service.CallResult;
import com.adyen.checkout.dropin.service.DropInService;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callback2;
import unnamed.JsonConfig;
import unnamed.PaymentClient;
import unnamed.PaymentDetailsRequest;
import unnamed.PaymentMethodDetailsDTO;
import unnamed.PaymentMethodRequest;
import unnamed.PaymentMethodResponse;

public final class AdyenDropInService extends DropInService {

  // lets the callbacks below hand a result to the drop-in service
  public static final void sendResult(AdyenDropInService adyenDropInService, CallResult callResult) {
    adyenDropInService.asyncCallback(callResult);
  }

  @Override
  public final CallResult makePaymentsCall(JSONObject paymentComponentData) throws JSONException {
    PaymentMethodRequest paymentRequest = new PaymentMethodRequest();
    paymentRequest.setReturnUrl("adyen://checkout.example");
    JsonConfig json = JsonConfig.getInstance();
    // getString throws JSONException when the key is absent, and the throws clause passes that on
    // to the drop-in.
    String paymentMethodData = paymentComponentData.getString("paymentMethod");

    paymentRequest.setPaymentMethod(json.getGson().fromJson(paymentMethodData, PaymentMethodDetailsDTO.class));
    PaymentClient.submitPaymentWithSource(this, "Android", paymentRequest,
        AdyenDropInService.class.getSimpleName(),
        new Callback2<PaymentMethodResponse>() {
          @Override public void onSuccess(PaymentMethodResponse paymentMethodResponse) {
            CallResult callResult;
            // A null response counts as having no action and goes to the FINISHED branch.
            if ((paymentMethodResponse != null ? paymentMethodResponse.getAction() : null) != null) {
              JsonConfig json = JsonConfig.getInstance();
              String actionData = json.getGson().toJson(paymentMethodResponse.getAction());
              callResult = new CallResult(CallResult.ResultType.ACTION, actionData, false);
            } else {
              // String.valueOf on a null result code or a null response yields the text "null", so
              // FINISHED always carries a non-null string.
              callResult = new CallResult(CallResult.ResultType.FINISHED,
                  String.valueOf(paymentMethodResponse != null ? paymentMethodResponse.getResultCode() : null), true);
            }
            sendResult(AdyenDropInService.this, callResult);
          }

          @Override public void onFailure(Throwable throwable) {
            // The throwable's message is not passed on; the drop-in only sees the fixed text.
            sendResult(AdyenDropInService.this, new CallResult(CallResult.ResultType.ERROR, "Error", true));
          }
        });

    // This tells the drop-in to wait, and the actual outcome comes later through asyncCallback
    // from the callbacks above.
    return new CallResult(CallResult.ResultType.WAIT, "", false);
  }

  @Override
  public final CallResult makeDetailsCall(JSONObject actionComponentData) {
    JsonConfig json = JsonConfig.getInstance();
    // The whole action component data, not a single field, is mapped onto the details request.
    PaymentDetailsRequest paymentDetailsRequest = json.getGson().fromJson(actionComponentData.toString(), PaymentDetailsRequest.class);
    PaymentClient.submitPaymentWithCard(this, "Android", paymentDetailsRequest,
        AdyenDropInService.class.getSimpleName(),
        new Callback2<PaymentMethodResponse>() {
          @Override public void onSuccess(PaymentMethodResponse paymentMethodResponse) {
            CallResult callResult;
            // Uses the same ACTION or FINISHED choice as makePaymentsCall, so a details call can
            // lead to another action step.
            if ((paymentMethodResponse != null ? paymentMethodResponse.getAction() : null) != null) {
              JsonConfig json = JsonConfig.getInstance();
              String actionData = json.getGson().toJson(paymentMethodResponse.getAction());
              callResult = new CallResult(CallResult.ResultType.ACTION, actionData, false);
            } else {
              callResult = new CallResult(CallResult.ResultType.FINISHED,
                  String.valueOf(paymentMethodResponse != null ? paymentMethodResponse.getResultCode() : null), true);
            }
            sendResult(AdyenDropInService.this, callResult);
          }

          @Override public void onFailure(Throwable throwable) {
            sendResult(AdyenDropInService.this, new CallResult(CallResult.ResultType.ERROR, "Error", true));
          }
        });

    return new CallResult(CallResult.ResultType.WAIT, "", false);
  }
}
