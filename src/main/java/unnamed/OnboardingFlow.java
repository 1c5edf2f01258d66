/*
 * Runs the onboarding sequence after login for a PermissionFragment. fetchCustomer stores the
 * customer, then either reports a preregistered customer or saves profile fields, starts an
 * electric-vehicle lookup, optionally caches a car image, loads payment user info and moves to
 * showNotificationPrompt. The notification step reads two stored preference flags to decide
 * whether to ask, re-register the language without asking, or skip, and requestLocationPermission
 * then either completes at once or shows a location dialog. completeOnboarding marks the user
 * logged in and calls onLoggedIn. Most steps reread the fragment's context and return early when
 * it is null, and the progress indicator is toggled along the way.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.models.VehicleInformation;
import com.obvetix.readyto.models.payment.UserInfo;
import com.obvetix.readyto.ui.dialogs.MessageDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

public class OnboardingFlow {
  public interface OnboardingListener {
    void onPreregistered();
    void onLoggedIn();
  }

  /**
   * Public so the response handlers can hide its progress indicator; it is also where every step
   * gets its context.
   */
  public final PermissionFragment fragment;
  /**
   * May be null; both places that call it check first.
   */
  final OnboardingListener listener;
  /**
   * Sent with the contact-detail, vehicle, car-image and user-info requests.
   */
  public final String requestId;

  public OnboardingFlow(PermissionFragment fragment, OnboardingListener listener, String requestId) {
    this.fragment = fragment;
    this.listener = listener;
    this.requestId = requestId;
  }

  public final void fetchCustomer() {
    Context context = fragment.getContext();
    // When the fragment has no context nothing is fetched and neither listener callback fires.
    if (context == null) {
      return;
    }
    RemoteApi.fetchCustomer(context, getClass().getSimpleName(), new Callback2<Customer>() {
      @Override
      public void onSuccess(Customer customer) {
        SessionManager.getInstance(context).setCustomer(customer);
        // Calling equals on the constant sends a null lifecycleState to the else branch. A
        // preregistered customer ends the flow here, and no profile fields are saved to
        // preferences.
        if (Customer.LifecycleState.PREREGISTERED.equals(customer.lifecycleState)) {
          fragment.setProgressVisible(false);
          if (listener != null) {
            listener.onPreregistered();
          }
        } else {
          // Profile fields are written to preferences before any further request is started.
          UserPreferences preferences = UserPreferences.getInstance(context);
          preferences.putString("user_preferences.id", customer.id);
          preferences.putString("user_preferences.first_name", customer.firstName);
          preferences.putString("user_preferences.last_name", customer.lastName);
          preferences.putString("user_preferences.email", customer.email);
          preferences.putString("user_preferences.country", customer.country);

          boolean hasCustomerFlag = SessionManager.getInstance(context).hasCustomerFlag();
          String customerReference = SessionManager.getInstance(context).getCustomerReference();
          // The flag picks where the electric setting comes from: the contact details' engineType
          // or the vehicle information's type. The code after this request does not wait for it,
          // so the car-image step starts at the same time, and a failure here never calls
          // setElectric.
          if (hasCustomerFlag) {
            RemoteApi.fetchContactDetails(context, customerReference, requestId, new Callback2<ContactDetails>() {
              @Override
              public void onSuccess(ContactDetails contactDetails) {
                // TextUtils.equals accepts null and is case-sensitive, so only exactly "electric"
                // sets true; "Electric" or a null type sets false.
                SessionManager.getInstance(context).setElectric(TextUtils.equals("electric", contactDetails.engineType));
              }

              @Override
              public void onFailure(Throwable t) {
                new StringBuilder("onError: ").append(t);
              }
            });
          } else {
            RemoteApi.fetchVehicleInformation(context, customerReference, requestId, new Callback2<VehicleInformation>() {
              @Override
              public void onSuccess(VehicleInformation vehicleInformation) {
                SessionManager.getInstance(context).setElectric(TextUtils.equals("electric", vehicleInformation.type));
              }

              @Override
              public void onFailure(Throwable t) {
                new StringBuilder("onError: ").append(t);
              }
            });
          }

          // Both outcomes of the car-image request continue to the next step, so a missing image
          // never blocks onboarding; an empty or null reference skips the request entirely.
          if (!TextUtils.isEmpty(customerReference)) {
            RemoteApi.fetchCarImage(context, customerReference, requestId, new Callback2<String>() {
              @Override
              public void onSuccess(String url) {
                UserPreferences.getInstance(context).putString("user_preferences.car_image", url);
                fetchUserInfoThenPrompt();
              }

              @Override
              public void onFailure(Throwable t) {
                fetchUserInfoThenPrompt();
              }
            });
          } else {
            fetchUserInfoThenPrompt();
          }
        }
      }

      @Override
      public void onFailure(Throwable t) {
        fragment.setProgressVisible(false);
        // A failed customer fetch hides progress and shows the onboarding message, and no later
        // step runs.
        MessageDialog.showMessageWithIcon(fragment.getChildFragmentManager(), R.drawable.ic_dialog_info, R.string.message_dialog_title, LanguageUtils.translateResource(context, R.string.onboarding_message));
      }
    });
  }

  private void fetchUserInfoThenPrompt() {
    Context context = fragment.getContext();
    if (context != null) {
      // Customers with the flag skip the payment user-info request; a user-info failure still
      // continues to the prompt but stores no user info.
      if (SessionManager.getInstance(context).hasCustomerFlag()) {
        showNotificationPrompt();
      } else {
        PaymentClient.fetchUserInfo(context, requestId, new Callback2<UserInfo>() {
          @Override
          public void onSuccess(UserInfo userInfo) {
            SessionManager.getInstance(context).setUserInfo(userInfo);
            showNotificationPrompt();
          }

          @Override
          public void onFailure(Throwable t) {
            new StringBuilder("onError() called with: t = [").append(t).append("]");
            fragment.setProgressVisible(false);
            showNotificationPrompt();
          }
        });
      }
    }
  }

  final void showNotificationPrompt() {
    final Context context = fragment.getContext();
    if (context == null) {
      return;
    }
    // Both flags default to true, so the first run shows the dialog. After OK and a successful
    // update, ask_first_time is false and enabled is true, so later runs take the second branch;
    // after declining, both are false, so later runs take the last branch.
    if (UserPreferences.getInstance(context).getBoolean("user_preferences.notification_ask_first_time", true)) {
      fragment.setProgressVisible(false);
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(LanguageUtils.translateResource(context, R.string.onboarding_text_5));
      builder.setMessage(LanguageUtils.translateResource(context, R.string.onboarding_text_4));
      builder.setPositiveButton(LanguageUtils.translateResource(context, R.string.dialog_ok), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.cancel();
          // ask_first_time is cleared only after the language update succeeds, so a failed update
          // leaves the dialog to be shown again on the next run.
          fragment.setProgressVisible(true);
          RemoteApi.updateNotificationLanguage(context, getClass().getSimpleName(), UserPreferences.getInstance(context).getLanguageCode(), new Callback2<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
              fragment.setProgressVisible(false);
              UserPreferences.getInstance(context).putBoolean("user_preferences.notification_enabled", true);
              UserPreferences.getInstance(context).putBoolean("user_preferences.notification_ask_first_time", false);
              requestLocationPermission();
            }

            @Override
            public void onFailure(Throwable t) {
              fragment.setProgressVisible(false);
              // A failed language update clears both sessions and shows the error's message, and
              // the location step is not reached.
              UserPreferences.getInstance(context).clearSession();
              SessionManager.getInstance(context).clearSession();
              MessageDialog.showMessage(fragment.getChildFragmentManager(), t.getMessage());
            }
          });
        }
      });
      builder.setNegativeButton(LanguageUtils.translateResource(context, R.string.onboarding_text), (dialog, which) -> onNotificationDeclined(context, dialog, which));
      builder.create().show();
    } else if (UserPreferences.getInstance(context).getBoolean("user_preferences.notification_enabled", true)) {
      RemoteApi.updateNotificationLanguage(context, getClass().getSimpleName(), UserPreferences.getInstance(context).getLanguageCode(), new Callback2<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
          fragment.setProgressVisible(false);
          UserPreferences.getInstance(context).putBoolean("user_preferences.notification_enabled", true);
          requestLocationPermission();
        }

        @Override
        public void onFailure(Throwable t) {
          fragment.setProgressVisible(false);
          UserPreferences.getInstance(context).clearSession();
          SessionManager.getInstance(context).clearSession();
          MessageDialog.showMessage(fragment.getChildFragmentManager(), t.getMessage());
        }
      });
    } else {
      fragment.setProgressVisible(false);
      requestLocationPermission();
    }
  }

  /**
   * Writes both flags as false, so later runs go straight to the location step without a server
   * call.
   */
  private void onNotificationDeclined(Context context, DialogInterface dialog, int which) {
    dialog.cancel();
    UserPreferences.getInstance(context).putBoolean("user_preferences.notification_enabled", false);
    UserPreferences.getInstance(context).putBoolean("user_preferences.notification_ask_first_time", false);
    requestLocationPermission();
  }
  
  /**
   * Only request code 1050 re-runs the location check; any other code is ignored.
   */
  public final void onRequestResult(int requestCode) {
    if (requestCode == 1050) {
      requestLocationPermission();
    }
  }

  private void requestLocationPermission() {
    Context context = fragment.getContext();
    if (context == null) {
      return;
    }
    // If fine location is already granted, onboarding completes without a dialog.
    if (fragment.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
      completeOnboarding();
    } else {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(LanguageUtils.translateResource(context, R.string.onboarding_text_3));
      builder.setMessage(LanguageUtils.translateResource(context, R.string.onboarding_text_2));
      // The OK button routes to onLocationDeclined, which starts the fragment's permission check;
      // the other button routes to onLocationAccepted, which completes onboarding without the
      // permission.
      builder.setPositiveButton(LanguageUtils.translateResource(context, R.string.dialog_ok), (dialog, which) -> onLocationDeclined(dialog, which));
      builder.setNegativeButton(LanguageUtils.translateResource(context, R.string.onboarding_text), (dialog, which) -> onLocationAccepted(dialog, which));
      builder.create().show();
    }
  }

  private void onLocationDeclined(DialogInterface dialog, int which) {
    dialog.cancel();
    fragment.startPermissionCheck();
  }

  private void onLocationAccepted(DialogInterface dialog, int which) {
    dialog.cancel();
    completeOnboarding();
  }
  
  /**
   * Called from outside this class; completes onboarding directly.
   */
  public final void onLocationGranted() {
    completeOnboarding();
  }

  public final void completeOnboarding() {
    Context context = fragment.getContext();
    if (context == null) {
      return;
    }
    // Session items are cleared before logged_in is set and the listener is notified.
    SessionManager.getInstance(context).clearItems();
    UserPreferences.getInstance(context).putBoolean("user_preferences.logged_in", true);
    if (listener != null) {
      listener.onLoggedIn();
    }
  }

  /**
   * Receives the login answer: a token starts the customer fetch, a refusal shows its message.
   */
  public static final class LoginResponseHandler implements Callback2<TokenResponse> {
    private final OnboardingFlow flow;
    private final FragmentManager fragmentManager;
    private final Context context;

    public LoginResponseHandler(OnboardingFlow flow, FragmentManager fragmentManager, Context context) {
      this.flow = flow;
      this.fragmentManager = fragmentManager;
      this.context = context;
    }

    @Override
    public void onSuccess(TokenResponse token) {
      // The token is not read here; success alone starts fetchCustomer.
      flow.fetchCustomer();
    }

    @Override
    public void onFailure(Throwable t) {
      // Hides progress and shows the failure's message text.
      flow.fragment.setProgressVisible(false);
      MessageDialog.showMessage(fragmentManager, t.getMessage());
    }
  }

  static final String TAG = "awj";
}
