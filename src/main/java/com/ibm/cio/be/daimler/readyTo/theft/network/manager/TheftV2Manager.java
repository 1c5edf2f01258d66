/*
 * Sends the theft-recovery requests for one vehicle and the CAC number lookup, retrying each
 * request and reporting the outcome to a caller-supplied listener. Each public static method
 * stores its listener and context in static fields and builds a Retrofit service through
 * NewServiceCallManager, passing 30000 to getInstance. It then resets a retry counter and enqueues
 * a clone of the call with one of three shared static callbacks. The callbacks retry a failed
 * request by cloning it until their counter reaches 5. On a 401 they ask StateMachine for a token
 * refresh, store the new token with Commun and resend. Because listeners, context and counters are
 * static, a new request of the same kind replaces the listener that receives results of a request
 * still in flight.
 */
package com.ibm.cio.be.daimler.readyTo.theft.network.manager;

import android.content.Context;

import com.ibm.cio.be.daimler.readyTo.general.common.features.CommonNetworkingTasks;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.BuildingConfig;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.model.cac.CacNumberResponse;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.InitiateTheftRecoveryResponse;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.ReferenceRequest;
import com.ibm.cio.be.daimler.readyTo.theft.network.manager.interfaces.CACOnResultCallback;
import com.ibm.cio.be.daimler.readyTo.theft.network.manager.interfaces.TheftOnResultCallback;

import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Networking task manager for the new theft services
 */
public class TheftV2Manager
{
	/**
	 * Passed as the first argument of getCACNumber, next to the lowercase country code.
	 */
	private static final String PLATFORM = "android";

	/**
	 * Context of the latest request, used by the token refresh and by Commun.setToken in every
	 * callback; each public method overwrites it before its call is enqueued.
	 */
	static Context context;
	/**
	 * Listener of the latest download or recovery request; streamResponse and
	 * initiateTheftRecoveryCallback both report to it, and when it is null the result is dropped.
	 */
	static TheftOnResultCallback initCallback;

	/**
	 * Fetches a report file by vin, token and file name and hands the raw body to the listener's
	 * onStreameResponse. No network check runs here, so an offline start reaches the listener
	 * through streamResponse.onFailure after its retries, with the throwable's message.
	 */
	public static void downloadReport(Context context, String vin, String token, String fileName,
					  final TheftOnResultCallback responseListener)
	{
		TheftV2Manager.initCallback = responseListener;
		TheftV2Manager.context = context;

		ApiCallInterface apiInterface = NewServiceCallManager.getInstance(30000, TheftV2Manager.context).create(ApiCallInterface.class);
		Call<ResponseBody> call = apiInterface.downloadFileWithFixedUrl(vin, token, fileName);
		// Resetting before the enqueue gives each download a full budget, even if an earlier
		// download stopped with the counter part way up.
		streamResponseCounter = 0;
		StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
		// The clone is enqueued, not the call itself, because a Retrofit call can run only once;
		// the callback clones the call it receives for each retry.
		call.clone().enqueue(streamResponse);
	}

	/**
	 * Counts retries of the current download from 0 to 5, so a request is tried at most six times
	 * in a row before failure is reported. It is reset when a download starts and when failure is
	 * reported.
	 */
	private static int streamResponseCounter = 0;
	/**
	 * Routes download outcomes: a 401 goes to token refresh, success passes the body on, and any
	 * other status or transport failure is retried. Worked case: with the counter at 0, five
	 * failures raise it to 5 and send five retries; the sixth failure finds 5, resets it to 0 and
	 * reports.
	 */
	private static Callback<ResponseBody> streamResponse = new Callback<ResponseBody>() {
		@Override
		public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

			if(BuildingConfig.isAnyDev())  {
				ResponseBody body = response.body();
			}
			// A null response skips every branch, so no retry is sent and the listener is not
			// told.
			if(response!=null) {
				if(response.code()==401) {
					// The counter is raised before the refresh, so each refresh round uses one
					// retry from the same budget as plain errors.
					if(streamResponseCounter!=5) {
						streamResponseCounter++;
						ReadyToTokenRefreshedInterface tokenRefreshedInterface = new ReadyToTokenRefreshedInterface() {
							@Override
							public void tokenRefreshed(String newToken) {
								// The budget is kept across a refreshed token, so repeated 401s
								// still end after five retries.
								Commun.setToken(context, newToken);
								Call<ResponseBody> newCall = call.clone();
								newCall.enqueue(streamResponse);
							}

							@Override
							public void tokenRefreshError() {
								// A failed refresh ends the download at once with "401", whatever
								// budget is left, and resets the counter for the next download.
								streamResponseCounter=0;
								if (initCallback != null) {
									initCallback.onFailure("401");
								}
							}
						};
						// The retry is sent only from tokenRefreshed; returning here keeps this
						// response out of the success and error branches.
						StateMachine.issueTokenError(tokenRefreshedInterface, context);
						return;
					} else {
						streamResponseCounter = 0;
						if (initCallback != null) {
							initCallback.onFailure("401");
						}
						return;
					}
				} else if (response.isSuccessful()) {
					if (initCallback != null) {
						initCallback.onStreameResponse(response.body());
					}
				} else {
					// Any non-401 error status, such as 404 or 503, is retried; once the budget is
					// spent, the listener always gets "500", not the real code.
					if(streamResponseCounter!=5) {
						streamResponseCounter++;
						Call<ResponseBody> newCall = call.clone();
						newCall.enqueue(streamResponse);
					} else {
						streamResponseCounter = 0;
						if (initCallback != null) {
							initCallback.onFailure("500");
						}
					}
				}
			}
		}

		@Override
		public final void onFailure(Call<ResponseBody> call, Throwable t) {
			// Transport failures such as timeouts share the counter with error statuses, so a mix
			// of both still ends after five retries in total.
			if(streamResponseCounter!=5) {
				streamResponseCounter++;
				Call<ResponseBody> newCall = call.clone();
				newCall.enqueue(streamResponse);
			} else {
				streamResponseCounter = 0;
				if (initCallback != null) {
					initCallback.onFailure(t.getMessage());
				}

				if(BuildingConfig.isAnyDev())  {
					String message = t.getMessage();
				}
			}
		}
	};


	/**
	 * Listener of the latest CAC lookup, kept apart from initCallback, so a lookup and a recovery
	 * request each report to their own listener even when both run at once.
	 */
	static CACOnResultCallback responseListener = null;

	/**
	 * Looks up the CAC number for the user's country. Offline, it reports onFailure(null) at once
	 * and sends nothing. Unlike the theft requests, it leaves StateMachine.current_theft_function
	 * unchanged.
	 */
	public static void getCAC(Context context, final CACOnResultCallback responseListener) {

		TheftV2Manager.responseListener = responseListener;
		TheftV2Manager.context = context;
		if(!CommonNetworkingTasks.isNetworkAvailable(context)) {
			if(responseListener!=null) {
				responseListener.onFailure(null);
			}
			return;
		}
		ApiCallInterface apiInterface = NewServiceCallManager.getInstance(30000, TheftV2Manager.context).create(ApiCallInterface.class);
		String country = AppUtils.getCountryBasedOnSimCardOrNetwork(context);
		Locale locale = AppUtils.getMyLocale(context);
		// The country falls back from SIM or network to the app locale and then to an empty
		// string, so toLowerCase below never sees null; a locale country of BE, for example, is
		// sent as be.
		if (country == null) {
			if (locale != null) {
				country = locale.getCountry();
			} else {
				country = "";
			}
		}
		Call<CacNumberResponse> call = apiInterface.getCACNumber(PLATFORM, country.toLowerCase());
		cacCounter = 0;
		call.clone().enqueue(cacCallback);
	}

	/**
	 * Retry counter for the CAC lookup, with the same 0 to 5 rule as streamResponseCounter. It is
	 * reset on each new lookup and on a failed refresh or final failure.
	 */
	private static int cacCounter = 0;

	/**
	 * Unlike the other callbacks, this one reports a non-401 error status at once with the HTTP
	 * message and does not retry it; only 401s and transport failures use cacCounter.
	 */
	static Callback<CacNumberResponse> cacCallback = new Callback<CacNumberResponse>() {
		@Override
		public final void onResponse(Call<CacNumberResponse> call, Response<CacNumberResponse> response) {
			if (response.isSuccessful()) {
				if (responseListener != null) {
					responseListener.onResponse(response.body());
				}
			} else {
				if(response.code()==401){
					if(cacCounter!=5) {
						cacCounter++;
						ReadyToTokenRefreshedInterface tokenRefreshedInterface = new ReadyToTokenRefreshedInterface() {
							@Override
							public void tokenRefreshed(String newToken) {
								Commun.setToken(context, newToken);
								Call<CacNumberResponse> newCall = call.clone();
								newCall.enqueue(cacCallback);
							}

							@Override
							public void tokenRefreshError() {
								cacCounter=0;
								if (responseListener != null) {
									responseListener.onFailure("401");
								}
							}
						};
						StateMachine.issueTokenError(tokenRefreshedInterface, context);
						return;
					} else {
						cacCounter = 0;
						if (responseListener != null) {
							responseListener.onFailure("401");
						}
						return;
					}
				} else {
					cacCounter = 0;
					if (responseListener != null) {
						responseListener.onFailure(response.message());
					}
				}
			}
		}

		@Override
		public final void onFailure(Call<CacNumberResponse> call, Throwable t) {
			if(cacCounter!=5) {
				cacCounter++;
				Call<CacNumberResponse> newCall = call.clone();
				newCall.enqueue(cacCallback);
			} else {
				cacCounter = 0;
				if (responseListener != null) {
					// The final transport failure is reported with t.toString(), which holds the
					// exception class name as well as its message, while the other callbacks pass
					// getMessage().
					responseListener.onFailure(t.toString());
				}
			}
		}
	};

	/**
	 * Retry budget shared by all six recovery requests, which also share one callback. Each entry
	 * point resets it, so starting a request while another runs also resets the budget of the
	 * running one.
	 */
	private static int initiateTheftRecoveryCounter = 0;

	/**
	 * Handles recovery requests the way streamResponse handles downloads, except that success
	 * calls onResponse with the parsed body, and a spent budget on an error status reports the
	 * HTTP message instead of a fixed code.
	 */
	private static Callback<InitiateTheftRecoveryResponse> initiateTheftRecoveryCallback = new Callback<InitiateTheftRecoveryResponse>() {
		@Override
		public final void onResponse(Call<InitiateTheftRecoveryResponse> call, Response<InitiateTheftRecoveryResponse> response) {
			if(BuildingConfig.isAnyDev())  {
				InitiateTheftRecoveryResponse body = response.body();
			}
			if(response!=null) {
				if(response.code()==401) {
					if (initiateTheftRecoveryCounter != 5) {
						initiateTheftRecoveryCounter++;
						ReadyToTokenRefreshedInterface tokenRefreshedInterface  = new ReadyToTokenRefreshedInterface() {
							@Override
							public void tokenRefreshed(String newToken) {
								Commun.setToken(context, newToken);
								Call<InitiateTheftRecoveryResponse> newCall = call.clone();
								newCall.enqueue(initiateTheftRecoveryCallback);
							}

							@Override
							public void tokenRefreshError() {
								initiateTheftRecoveryCounter = 0;
								if (initCallback != null) {
									initCallback.onFailure("401");
								}
							}
						};
						StateMachine.issueTokenError(tokenRefreshedInterface, context);
						return;
					} else {
						initiateTheftRecoveryCounter = 0;
						if (initCallback != null) {
							initCallback.onFailure("401");
						}
						return;
					}
				} else if (response.isSuccessful()) {
					if (initCallback != null) {
						initCallback.onResponse(response.body());
					}
				} else {
					if(initiateTheftRecoveryCounter!=5) {
						initiateTheftRecoveryCounter++;
						Call<InitiateTheftRecoveryResponse> newCall = call.clone();
						newCall.enqueue(initiateTheftRecoveryCallback);
					} else {
						initiateTheftRecoveryCounter = 0;
						if (initCallback != null) {
							initCallback.onFailure(response.message());
						}
					}
				}
			}
		}

		@Override
		public final void onFailure(Call<InitiateTheftRecoveryResponse> call, Throwable t) {
			if(initiateTheftRecoveryCounter!=5) {
				initiateTheftRecoveryCounter++;
				Call<InitiateTheftRecoveryResponse> newCall = call.clone();
				newCall.enqueue(initiateTheftRecoveryCallback);
			} else {
				initiateTheftRecoveryCounter = 0;
				if (initCallback != null) {
					initCallback.onFailure(t.getMessage());
				}
				if (BuildingConfig.isAnyDev()) {
					String message = t.getMessage();
				}
			}
		}
	};

	/**
	 * Starts a theft recovery for the vehicle; offline, it reports onFailure(null) and sends
	 * nothing. Each recovery method below keeps the same order: store listener and context, check
	 * the network, build the call, mark theftRecovery in StateMachine, reset the counter and
	 * enqueue a clone.
	 */
	public static void InitiateTheftRecoveryResponse(Context context, String vinNum, final TheftOnResultCallback responseListener)
	{
		TheftV2Manager.initCallback = responseListener;
		TheftV2Manager.context = context;
		if(!CommonNetworkingTasks.isNetworkAvailable(context)) {
			if(responseListener!=null) {
				responseListener.onFailure(null);
			}
			return;
		}
		ApiCallInterface apiInterface = NewServiceCallManager.getInstance(30000, TheftV2Manager.context).create(ApiCallInterface.class);
		Call<InitiateTheftRecoveryResponse> call = apiInterface.initiateTheftRecovery(vinNum);
		StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
		initiateTheftRecoveryCounter = 0;
		call.clone().enqueue(initiateTheftRecoveryCallback);
	}

	/**
	 * Its result arrives through initiateTheftRecoveryCallback like the other steps, so the
	 * listener gets an InitiateTheftRecoveryResponse here as well.
	 */
	public static void cancel(Context context, String vinNum, final TheftOnResultCallback responseListener)
	{
		TheftV2Manager.initCallback = responseListener;
		TheftV2Manager.context = context;
		if(!CommonNetworkingTasks.isNetworkAvailable(context)) {
			if(responseListener!=null) {
				responseListener.onFailure(null);
			}
			return;
		}
		ApiCallInterface apiInterface = NewServiceCallManager.getInstance(30000, TheftV2Manager.context).create(ApiCallInterface.class);
		Call<InitiateTheftRecoveryResponse> call = apiInterface.cancel(vinNum);
		StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
		initiateTheftRecoveryCounter = 0;
		call.clone().enqueue(initiateTheftRecoveryCallback);
	}

	public static void policeContacted(Context context, String vinNum, final TheftOnResultCallback responseListener)
	{
		TheftV2Manager.initCallback = responseListener;
		TheftV2Manager.context = context;
		if(!CommonNetworkingTasks.isNetworkAvailable(context)) {
			if(responseListener!=null) {
				responseListener.onFailure(null);
			}
			return;
		}
		ApiCallInterface apiInterface = NewServiceCallManager.getInstance(30000, TheftV2Manager.context).create(ApiCallInterface.class);
		Call<InitiateTheftRecoveryResponse> call = apiInterface.policeContacted(vinNum);
		StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
		initiateTheftRecoveryCounter = 0;
		call.clone().enqueue(initiateTheftRecoveryCallback);
	}

	public static void carfound(Context context, String vinNum, final TheftOnResultCallback responseListener)
	{
		TheftV2Manager.initCallback = responseListener;
		TheftV2Manager.context = context;
		if(!CommonNetworkingTasks.isNetworkAvailable(context)) {
			if(responseListener!=null) {
				responseListener.onFailure(null);
			}
			return;
		}
		ApiCallInterface apiInterface = NewServiceCallManager.getInstance(30000, TheftV2Manager.context).create(ApiCallInterface.class);
		Call<InitiateTheftRecoveryResponse> call = apiInterface.carfound(vinNum);
		StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
		initiateTheftRecoveryCounter = 0;
		call.clone().enqueue(initiateTheftRecoveryCallback);
	}


	public static void theftReportedToCac(Context context, String vinNum, final TheftOnResultCallback responseListener)
	{
		TheftV2Manager.initCallback = responseListener;
		TheftV2Manager.context = context;
		if(!CommonNetworkingTasks.isNetworkAvailable(context)) {
			if(responseListener!=null) {
				responseListener.onFailure(null);
			}
			return;
		}
		ApiCallInterface apiInterface = NewServiceCallManager.getInstance(30000, TheftV2Manager.context).create(ApiCallInterface.class);
		Call<InitiateTheftRecoveryResponse> call = apiInterface.theftReportedToCac(vinNum);
		StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
		initiateTheftRecoveryCounter = 0;
		call.clone().enqueue(initiateTheftRecoveryCallback);
	}

	/**
	 * The only recovery step with a request body: the reference text is wrapped in a
	 * ReferenceRequest and sent with the vin.
	 */
	public static void theftReportedToPolice(Context context, String vinNum, String reference, final TheftOnResultCallback responseListener)
	{
		TheftV2Manager.initCallback = responseListener;
		TheftV2Manager.context = context;
		if(!CommonNetworkingTasks.isNetworkAvailable(context)) {
			if(responseListener!=null) {
				responseListener.onFailure(null);
			}
			return;
		}
		ApiCallInterface apiInterface = NewServiceCallManager.getInstance(30000, TheftV2Manager.context).create(ApiCallInterface.class);
		Call<InitiateTheftRecoveryResponse> call = apiInterface.theftReportedToPolice(vinNum, new ReferenceRequest(reference));
		StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
		initiateTheftRecoveryCounter = 0;
		call.clone().enqueue(initiateTheftRecoveryCallback);
	}

	/**
	 * The reports are parsed into the same InitiateTheftRecoveryResponse type as the
	 * status-changing steps and reach the listener through onResponse.
	 */
	public static void getTheftRecoveryReports(Context context, String vinNum, final TheftOnResultCallback responseListener)
	{
		TheftV2Manager.initCallback = responseListener;
		TheftV2Manager.context = context;
		if(!CommonNetworkingTasks.isNetworkAvailable(context)) {
			if(responseListener!=null) {
				responseListener.onFailure(null);
			}
			return;
		}
		ApiCallInterface apiInterface = NewServiceCallManager.getInstance(30000, TheftV2Manager.context).create(ApiCallInterface.class);
		Call<InitiateTheftRecoveryResponse> call = apiInterface.getTheftRecoveryReports(vinNum);
		StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
		initiateTheftRecoveryCounter = 0;
		call.clone().enqueue(initiateTheftRecoveryCallback);
	}

}// END class
