/*
 * Lets a signed-in customer open the profile-editing web page, open the bank-data screen, or
 * deactivate the account. On start it runs three requests in sequence: owner info, then account
 * status, then rental history. Each request starts only from the previous one's success. The
 * bank-data card is shown only when the whole chain reaches a history with a priced entry. Every
 * branch of that chain, success or failure, ends by hiding the progress indicator. Deactivation
 * goes through a two-choice dialog whose id 1001 ties it to the callback that sends the request
 * and then logs out.
 */
package com.obvetix.readyto.ui.fragments.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.ShareDashboardStandaloneActivity;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.payment.OwnerInfo;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;

import java.util.List;

import unnamed.AppConfig;
import unnamed.BaseFragment;
import unnamed.Callback2;
import unnamed.ContactDetails;
import unnamed.CostBreakdown;
import unnamed.LanguageUtils;
import unnamed.PaymentClient;
import unnamed.PreferencesManager;
import unnamed.RemoteApi;
import unnamed.SessionManager;

/**
 * Fragment enables editing or deactivating customer account.
 */
public class AccountEditFragment extends BaseFragment implements TwoChoiceMessageDialog.Listener {

    public static final String TAG = "AccountEditFragment";

    /**
     * Card holding the bank-data entry; it stays hidden unless initialize finds a priced entry in
     * the rental history.
     */
    @BindView(R.id.card_bank_data) protected View containerBankData;

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_account_edit;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        // Hidden first, so the card stays hidden while the checks run and after any of them fails
        // or stops early.
        setBankDataVisible(false);
        super.setProgressVisible(true);
        PaymentClient.fetchOwnerInfo(context, requestId, new Callback2<OwnerInfo>() {
            @Override
            public void onSuccess(OwnerInfo ownerInfo) {
                // Only an ACTIVE owner goes on to the status check; status must be non-null here
                // or equals throws.
                if (ownerInfo.status.equals(OwnerInfo.AccountStatus.ACTIVE)) {
                    RemoteApi.fetchAccountStatus(context,
                            SessionManager.getInstance(context).getCustomerReference(), requestId,
                            new Callback2<ContactDetails>() {
                                @Override
                                public void onSuccess(ContactDetails contactDetails) {
                                    // An unverified account ends the chain here with the card
                                    // still hidden.
                                    if (contactDetails.verified) {
                                        PaymentClient.fetchRentalHistory(context, requestId,
                                                new Callback2<List<CostBreakdown>>() {
                                                    @Override
                                                    public void onSuccess(
                                                            List<CostBreakdown> costBreakdowns) {
                                                        // Looks for the first entry with a cost object and a
                                                        // non-empty amount. For example, amounts null, ""
                                                        // and "12.50" set the flag at the third entry. An
                                                        // empty list leaves the flag false.
                                                        boolean containsCosts = false;
                                                        for (CostBreakdown costBreakdown : costBreakdowns) {
                                                            if (costBreakdown.cost != null && !TextUtils
                                                                    .isEmpty(costBreakdown.cost.amount)) {
                                                                containsCosts = true;
                                                                break;
                                                            }
                                                        }
                                                        setProgressVisible(false);
                                                        if (containsCosts) {
                                                            setBankDataVisible(true);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Throwable error) {
                                                        setProgressVisible(false);
                                                    }
                                                });
                                    } else {
                                        setProgressVisible(false);
                                    }
                                }

                                @Override
                                public void onFailure(Throwable error) {
                                    setProgressVisible(false);
                                }
                            });
                } else {
                    setProgressVisible(false);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                setProgressVisible(false);
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so the hidden card takes no layout space.
     */
    private void setBankDataVisible(boolean visible) {
        containerBankData.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_edit_account)
    protected void onEditProfileClicked(View v) {
        // Clicks are ignored while canGoBack() reports true; the same guard opens every button
        // handler here.
        if (canGoBack()) {
            return;
        }
        dismissLoader();
        // Without a stored config nothing opens and no message is shown.
        AppConfig appConfig = PreferencesManager.getInstance(v.getContext()).getConfig();
        if (appConfig != null) {
            Utils.openUrl(v.getContext(), appConfig.editProfileUrl);
        }
    }

    @OnClick(R.id.btn_deactivate)
    protected void onDeactivateProfileClicked(View v) {
        if (canGoBack()) {
            return;
        }
        dismissLoader();
        // Only the dialog is shown here; the deactivation request is sent from
        // onNegativeButtonClicked when that callback reports id 1001.
        TwoChoiceMessageDialog
                .newHorizontalInstance(R.drawable.ic_warning, R.string.dialog_title,
                        LanguageUtils.translateResource(v.getContext(), R.string.settings_account_deactivate_description),
                        R.string.generic_cancel, R.string.settings_account_deactivate, 1001)
                .show(getChildFragmentManager(), "deactivate_account_dialog");
    }

    @OnClick(R.id.btn_edit_bank_details)
    protected void onEditBankDetailsClicked(View v) {
        if (canGoBack()) {
            return;
        }
        dismissLoader();
        Intent intent = new Intent(getContext(), ShareDashboardStandaloneActivity.class);
        // The extra tells the standalone activity which screen to open, here the bank-data one.
        intent.putExtra("SHOW_SCREEN",
                ShareDashboardStandaloneActivity.ScreenType.BANK_DATA);
        startActivity(intent);
    }

    /**
     * Creates the fragment with an empty argument bundle; no parameters are passed.
     */
    public static AccountEditFragment newInstance() {
        AccountEditFragment fragment = new AccountEditFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public final void onPositiveButtonClicked(int dialogId) {

    }

    @Override
    public final void onNegativeButtonClicked(int dialogId) {
        // Reacts only to the deactivation dialog's id; a callback from any other dialog is
        // ignored.
        if (dialogId == 1001) {
            super.setProgressVisible(true);
            RemoteApi.deactivateAccount(getActivity(), getClass().getSimpleName(), new Callback2<Void>() {
                @Override
                public void onSuccess(Void value) {
                    setProgressVisible(false);
                    // The fragment may have been detached while the request ran, so logout runs
                    // only while an activity is attached.
                    if (getActivity() != null) {
                        Utils.logout(getActivity());
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    setProgressVisible(false);
                    // On failure the account stays as it was and the error text is shown in a
                    // message dialog.
                    MessageDialog.showMessage(getChildFragmentManager(), error.getMessage());
                }
            });
        }
    }
}
