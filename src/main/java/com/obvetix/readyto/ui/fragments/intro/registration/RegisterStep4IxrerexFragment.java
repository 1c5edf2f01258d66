/*
 * Runs the identity-document step of registration. It creates the verification SDK, offers a
 * country picker limited to the countries the SDK reports, then fetches the customer, requests a
 * verification session and launches the SDK's scan activity. selectedCountry, countryAdapter,
 * supportedIsoCodes and netverifySdk are shared across callbacks, and several paths skip work once
 * netverifySdk is null. preselectCustomerCountry runs on initialize and again when the SDK
 * delivers its country map, each time refilling the picker with the customer's country first.
 */
package com.obvetix.readyto.ui.fragments.intro.registration;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;
import com.ixrerex.auth.models.AuthCredentialsModel;
import com.ixrerex.core.enums.IxrerexDataCenter;
import com.ixrerex.core.exceptions.MissingPermissionException;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;
import com.ixrerex.nv.NetverifyDocumentData;
import com.ixrerex.nv.NetverifySDK;
import com.ixrerex.nv.custom.NetverifyCountry;
import com.ixrerex.nv.custom.NetverifyCustomSDKController;
import com.ixrerex.nv.custom.NetverifyCustomSDKInterface;
import com.ixrerex.sdk.models.CredentialsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import unnamed.BaseRegistrationFragment;
import unnamed.Callback2;
import unnamed.IxrerexError;
import unnamed.IxrerexVerificationDto;
import unnamed.LanguageUtils;
import unnamed.PermissionFragment;
import unnamed.RemoteApi;
import unnamed.ResultCallback2;
import unnamed.SessionManager;
import androidx.appcompat.app.AlertDialog;

/**
 * Registration step that lets the user pick a country and runs the Ixrerex ID check.
 */
public class RegisterStep4IxrerexFragment extends BaseRegistrationFragment
    implements TwoChoiceMessageDialog.Listener,
               NetverifyCustomSDKInterface {

  public static final String TAG = "RegisterStep4JumioFragment";

  public static Fragment newInstance() {
    return new RegisterStep4IxrerexFragment();
  }

  @BindView(R.id.registrationSelectedCountry)
  protected TextView registrationSelectedCountry;

  private ArrayAdapter<CountryOption> countryAdapter = null;
  NetverifySDK netverifySdk;
  private CountryOption selectedCountry;
  /**
   * Key set of the map from onNetverifyCountriesReceived; until that runs it is null and
   * filterSupported keeps every country.
   */
  private Set<String> supportedIsoCodes;

  @Override
  public final int getLayoutRes() {
    return R.layout.fragment_register_step4_ixrerex;
  }

  @Override
  public final int getMaxRetries() {
    return 1;
  }

  @Override
  public final void initialize(Context context, Bundle savedInstanceState) {
    super.initialize(context, savedInstanceState);
    countryAdapter = new ArrayAdapter<>(context, R.layout.item_country);
    countryAdapter.addAll(new ArrayList<CountryOption>());

    // If creation throws PlatformNotSupportedException, netverifySdk stays null and the error is
    // shown. The camera rationale appears only when creation succeeded and the camera permission
    // is missing, and its OK button starts the permission check.
    try {
      netverifySdk = NetverifySDK.create(getActivity(), "YOUR_IXREREX_API_TOKEN", "YOUR_IXREREX_API_SECRET", IxrerexDataCenter.EU);
      if (!isPermissionGranted(Manifest.permission.CAMERA)) {
        new AlertDialog.Builder(getActivity())
            .setMessage(R.string.reg_camera_rationale)
            .setPositiveButton(android.R.string.ok,
                (dialog, which) -> onCameraRationaleConfirmed(dialog, which))
            .show();
      }
    } catch (PlatformNotSupportedException e) {
      new StringBuilder("NetverifySDK.create: ").append(e);
      showError(e);
    }
    // Runs whether or not the SDK was created; unless the SDK's countries already arrived, the
    // picker is filled without filtering.
    preselectCustomerCountry();
  }

  private void onCameraRationaleConfirmed(DialogInterface dialog, int which) {
    startPermissionCheck();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Nulling the field makes the null checks in the start-check callback and onPermissionsDenied
    // skip SDK work after destruction.
    if (netverifySdk != null) {
      netverifySdk.destroy();
      netverifySdk = null;
    }
  }

  @OnClick(R.id.startIdCheckButton)
  void onStartIdCheckClicked() {
    // With no picked country, a translated prompt is shown (only while attached to an activity)
    // and nothing is requested.
    if (selectedCountry == null) {
      if (getActivity() != null) {
        MessageDialog.showMessage(getChildFragmentManager(), LanguageUtils.translateResource(getActivity(),
            R.string.register_step2_account_message));
      }
      return;
    }
    setProgressVisible(true);
    // Captured so the callbacks use the country chosen at click time even if the selection changes
    // while requests are in flight.
    CountryOption country = selectedCountry;
    // The customer is fetched by requestId, then the country is preselected in the SDK and a
    // verification session is requested. The session's internal reference, its callback URL and
    // the customer id then configure the SDK before its activity starts. The result returns in
    // onActivityResult under NetverifySDK.REQUEST_CODE.
    RemoteApi.fetchCustomer(getContext(), requestId, new Callback2<Customer>() {
      @Override
      public void onSuccess(Customer customer) {
        if (netverifySdk != null) {
          Context context = getContext();
          if (context != null) {
            netverifySdk.setPreselectedCountry(country.isoCode);
            RemoteApi.startIxrerexVerification(context, TAG, new ResultCallback2<IxrerexVerificationDto, IxrerexError>() {
              @Override
              public void onSuccess(IxrerexVerificationDto result) {
                setProgressVisible(false);
                netverifySdk.setCustomerInternalReference(result.internalReference.toString());
                netverifySdk.setCallbackUrl(result.callbackUrl);
                netverifySdk.setUserReference(customer.id);
                try {
                  startActivityForResult(netverifySdk.getIntent(), NetverifySDK.REQUEST_CODE);
                } catch (MissingPermissionException e) {
                  showError(e);
                }
              }

              @Override
              public void onFailure(Throwable error) {
                showError(error);
              }

              @Override
              public void onErrorResponse(IxrerexError errorResponse) {
                // A date in the error is formatted as weekday, day.month.year hour:minute and
                // inserted into the translated message with String.format; otherwise a generic
                // message is shown.
                if (errorResponse.data != null) {
                  String date = Utils.formatDateWithPattern(errorResponse.data, "EEEE, dd.MM.yyyy HH:mm");
                  String message = String.format(LanguageUtils.translateResource(context, R.string.register_step1_welcome_text_2), date);
                  showError(new Throwable(message));
                } else {
                  showError(new Throwable("Ixrerex Error"));
                }
              }
            });
          } else {
            setProgressVisible(false);
          }
        } else {
          setProgressVisible(false);
        }
      }

      @Override
      public void onFailure(Throwable error) {
        showError(error);
      }
    });
  }

  /**
   * Progress is hidden in every case, but a dialog appears only for a non-null error, with
   * error.getMessage() as its text.
   */
  private void showError(Throwable error) {
    super.setProgressVisible(false);
    if (error != null) {
      MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
    }
  }

  @OnClick(R.id.selectCountryButton)
  void onSelectCountryClicked(final View clickedView) {
    final Context context = clickedView.getContext();
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    if (countryAdapter != null) {
      // The adapter stays empty until showCountries fills it, so the permission check starts
      // instead of an empty picker opening.
      if (countryAdapter.getCount() == 0) {
        startPermissionCheck();
      } else {
        builder.setAdapter(countryAdapter, (dialog, which) -> onCountrySelected(dialog, which));
        builder.show();
      }
    }
  }

  private void onCountrySelected(DialogInterface dialog, int which) {
    // which is the tapped row's position; a null item restores the placeholder label.
    selectedCountry = countryAdapter.getItem(which);
    if (selectedCountry != null) {
      registrationSelectedCountry.setText(selectedCountry.name);
    } else {
      registrationSelectedCountry.setText(R.string.registration_selected_country);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == NetverifySDK.REQUEST_CODE) {
      if (resultCode == Activity.RESULT_OK) {
        NetverifyDocumentData scanData = data
            .getParcelableExtra("com.ixrerex.nv.NetverifySDK.EXTRA_SCAN_DATA");
        // Nothing is forwarded without scan data or a listener. Address line, city and post code
        // fall back to empty strings, while names and date of birth pass through as returned.
        if (scanData != null && listener != null) {
          String line = "";
          if (scanData.getAddressLine() != null) {
            line = scanData.getAddressLine();
          }

          String city = "";
          if (scanData.getCity() != null) {
            city = scanData.getCity();
          }

          String postCode = "";
          if (scanData.getPostCode() != null) {
            postCode = scanData.getPostCode();
          }

          listener.showAfterIxrerexStep(scanData.getFirstName(),
              scanData.getLastName(),
              scanData.getDob(),
              line,
              city,
              postCode);
        }
      } else if (resultCode == Activity.RESULT_CANCELED) {
        String errorMessage = data
            .getStringExtra("com.ixrerex.nv.NetverifySDK.EXTRA_ERROR_MESSAGE");
        MessageDialog.showMessage(getChildFragmentManager(), errorMessage);
      }
    }
  }

  @Override
  public final String[] getPermissions() {
    return NetverifySDK.getRequiredPermissions();
  }

  /**
   * The rationale is confirmed at once with no UI; initialize shows the camera rationale itself.
   */
  @Override
  public final void showRationale(PermissionFragment.RationaleListener listener) {
    listener.onRationaleConfirmed();
  }

  @Override
  public final void onPermissionsDenied() {
    // Starts the SDK's custom flow with this fragment receiving its country, consent and error
    // callbacks; progress stays visible until one of those paths hides it. A
    // MissingPermissionException shows a translated message instead.
    if (netverifySdk != null) {
      try {
        netverifySdk.start(this);
        super.setProgressVisible(true);
      } catch (MissingPermissionException e) {
        new StringBuilder("NetverifySDK.start: ").append(e);
        MessageDialog.showMessage(getChildFragmentManager(), getString(R.string.register_step4_ixrerex_message));
      }
    }
  }

  @Override
  public void onNetverifyCountriesReceived(HashMap<String, NetverifyCountry> hashMap, String s) {
    // Known countries whose isoCode field is not a key of the map are removed, walking from the
    // end so indices stay valid. The resulting list is only checked for emptiness, and the map's
    // key set, a view backed by the map, is kept for filterSupported.
    List<CountryOption> countries = Utils.getCountryItems();
    for (int i = countries.size() - 1; i >= 0; i--) {
      if (!hashMap.keySet().contains(countries.get(i).isoCode)) {
        countries.remove(i);
      }
    }
    if (!countries.isEmpty()) {
      supportedIsoCodes = hashMap.keySet();
      preselectCustomerCountry();
    } else {
      // If no known country is among the SDK's, the picker keeps its current contents and progress
      // is hidden.
      super.setProgressVisible(false);
    }
  }

  private void preselectCustomerCountry() {
    RemoteApi.fetchCustomer(getActivity(), getClass().getSimpleName(), new Callback2<Customer>() {
      @Override
      public void onSuccess(Customer customer) {
        String selectedCountryName = "";
        // Candidates come from Utils for the customer's normalized country and are filtered to
        // supported codes. The customer's country, with UK mapped to GB, is matched against
        // getIsoCode, which returns the countryCode field, while filtering uses the isoCode field.
        // The first match becomes selectedCountry.
        List<CountryOption> countries = filterSupported(Utils.getCountryItemsForLanguage(Utils.normalizeCountryCode(customer.country)));
        for (CountryOption country : countries) {
          String countryCode = customer.country.equals("UK") ? "GB" : customer.country;
          if (TextUtils.equals(country.getIsoCode(), countryCode)) {
            selectedCountryName = country.getName();
            selectedCountry = country;
            break;
          }
        }
        showCountries(countries, selectedCountryName);
      }

      @Override
      public void onFailure(Throwable error) {
        // If the customer can't be fetched, all supported known countries are shown with no
        // preselection and selectedCountry is left as it was.
        showCountries(filterSupported(Utils.getCountryItems()), "");
      }
    });
  }

  private List<CountryOption> filterSupported(List<CountryOption> countries) {
    if (supportedIsoCodes != null) {
      // Removes in place, walking backwards so a removal doesn't shift unvisited items; the
      // caller's list is changed and returned.
      for (int i = countries.size() - 1; i >= 0; i--) {
        if (!supportedIsoCodes.contains(countries.get(i).isoCode)) {
          countries.remove(i);
        }
      }
    }
    return countries;
  }

  // Shows the selected country, moves it to the top of the list and fills the picker.
  private void showCountries(List<CountryOption> countries, String selectedCountryName) {
    super.setProgressVisible(false);
    if (!TextUtils.isEmpty(selectedCountryName)) {
      registrationSelectedCountry.setText(selectedCountryName);
    }
    int selectedCountryIndex = -1;
    if (!selectedCountryName.isEmpty()) {
      int countriesSize = countries.size();
      for (int i = 0; i < countriesSize; i++) {
        if (TextUtils.equals(countries.get(i).getName(), selectedCountryName)) {
          selectedCountryIndex = i;
          break;
        }
      }
    }
    // Only a match past the first position is moved. With [A, B, C] and C selected, index 2 is
    // removed and reinserted at 0, giving [C, A, B]. An index of -1 (no match) or 0 leaves the
    // order alone.
    if (selectedCountryIndex > 0) {
      countries.add(0, countries.remove(selectedCountryIndex));
    }
    // The session and the adapter both receive the reordered list.
    SessionManager.getInstance(getContext()).setCountries(countries);
    if (countryAdapter != null) {
      countryAdapter.clear();
      countryAdapter.addAll(countries);
    }
  }

  @Override
  public void onNetverifyError(String s, String s1, boolean b, String s2) {
    super.setProgressVisible(false);
    // Only the second string argument is shown.
    MessageDialog.showMessage(getChildFragmentManager(), s1);
  }

  @Override
  public void onNetverifyUserConsentRequried(String s) {
    TwoChoiceMessageDialog.newStringInstance(
        R.drawable.ic_dialog_id_check,
        "IXREREX",
        "Accept privacy policy?",
        R.string.register_step4_ixrerex_text_2,
        R.string.register_step4_ixrerex_text,
        1000)
        .show(getChildFragmentManager(), "user_consent_required");
  }

  @Override
  public void onNetverifyResourcesLoaded() {
    super.setProgressVisible(false);
  }

  @Override
  public void onNetverifyFinished(NetverifyDocumentData netverifyDocumentData, String s) {
    super.setProgressVisible(false);
  }

  @Override
  public final void onPositiveButtonClicked(int requestCode) {
  }

  /**
   * Consent is recorded only here: a new controller built with credentials and this fragment as
   * its interface calls setUserConsented. The positive handler does nothing.
   */
  @Override
  public final void onNegativeButtonClicked(int requestCode) {
    CredentialsModel model = new AuthCredentialsModel();
    model.setApiSecret("YOUR_IXREREX_API_SECRET");
    model.setApiToken("YOUR_IXREREX_API_TOKEN");
    new NetverifyCustomSDKController(getActivity(), getContext(), model, this).setUserConsented();
  }

  /**
   * A country entry shown in the country picker.
   */
  public final static class CountryOption {
    /**
     * isoCode is compared with the SDK's codes and preselected in the SDK; countryCode is what
     * getIsoCode returns.
     */
    String description;
    public String isoCode;
    public String name;
    String countryCode;

    private CountryOption(String isoCode, String countryCode, String name) {
      this.isoCode = isoCode;
      this.countryCode = countryCode;
      this.name = name;
    }

    public CountryOption(String isoCode, String countryCode, String name, String description) {
      this(isoCode, countryCode, name);
      this.description = description;
    }

    /**
     * Gets the country code.
     *
     * @return the country code
     */
    public final String getIsoCode() {
      return countryCode;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public final String getName() {
      return name;
    }

    /**
     * Gets description.
     *
     * @return the description
     */
    public final String getDescription() {
      return description;
    }

    @Override
    public final String toString() {
      // ArrayAdapter renders each row from toString, so the picker shows the name.
      return name;
    }
  }
}
