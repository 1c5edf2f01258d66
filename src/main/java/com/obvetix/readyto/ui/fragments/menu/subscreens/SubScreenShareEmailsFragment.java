/*
 * Shows one settings sub-screen with a title, a description and a single switch whose state is
 * kept on the server. newInstance packs the menu item into the arguments, and initialize reads it
 * back under the same key, fills the texts and fetches the current toggle for the session's
 * customer. The switch handler sends each user change back to the server. Both remote calls show
 * the progress indicator until their callback runs. Every callback sets the switch only in code,
 * so the handler's press check keeps those updates from starting another request.
 */
package com.obvetix.readyto.ui.fragments.menu.subscreens;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.obvetix.readyto.R;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.rest.api.model.services.ServicesConfigSubItem;

import unnamed.BaseFragment;
import unnamed.Callback2;
import unnamed.LanguageUtils;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.Toggle;

public class SubScreenShareEmailsFragment extends BaseFragment {

  public static final String TAG = SubScreenShareEmailsFragment.class.getSimpleName();

  @BindView(R.id.sub_item_share_emails_title) protected TextView subItemShareEmailsTitle;
  @BindView(R.id.sub_item_share_emails_switch) protected SwitchCompat subItemShareEmailsSwitch;
  @BindView(R.id.sub_item_share_emails_description) protected TextView subItemShareEmailsDescription;

  @Override public final int getLayoutRes() {
    return R.layout.fragment_sub_screen_share_emails;
  }

  @Override public final void initialize(Context context, Bundle bundle) {
    if (getArguments() != null) {
      ServicesConfigSubItem menuSubItem = getArguments().getParcelable("key_menu_sub_item");
      // Without a menu item no text is set and no toggle is fetched, so the switch keeps its
      // layout default.
      if (menuSubItem != null) {
        subItemShareEmailsTitle.setText(LanguageUtils.translate(context, menuSubItem.subpageTitle));
        subItemShareEmailsDescription.setText(
            LanguageUtils.translate(context, menuSubItem.subpageDescription));

        super.setProgressVisible(true);
        RemoteApi.fetchShareEmailsToggle(context,
            SessionManager.getInstance(context).getCustomer().id, requestId,
            new Callback2<Toggle>() {
              @Override public void onSuccess(Toggle toggle) {
                // The switch is not pressed here, so this stores the server state without calling
                // updateShareEmailsToggle.
                subItemShareEmailsSwitch.setChecked(toggle.enabled);
                setProgressVisible(false);
              }

              @Override public void onFailure(Throwable t) {
                MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
                setProgressVisible(false);
              }
            });
      }
    }
  }

  public static SubScreenShareEmailsFragment newInstance(ServicesConfigSubItem menuSubItem) {
    SubScreenShareEmailsFragment fragment = new SubScreenShareEmailsFragment();
    Bundle args = new Bundle();
    // The key must match the one initialize reads, or the sub-screen stays blank.
    args.putParcelable("key_menu_sub_item", menuSubItem);
    fragment.setArguments(args);
    return fragment;
  }

  @OnCheckedChanged(R.id.sub_item_share_emails_switch)
  void onShareEmailsSwitchChanged(final CompoundButton buttonView, final boolean checked) {
    // only react to user interaction, not to programmatic setChecked calls
    if (buttonView.isPressed()) {
      super.setProgressVisible(true);
      RemoteApi.updateShareEmailsToggle(buttonView.getContext(),
          SessionManager.getInstance(buttonView.getContext()).getCustomer().id, checked, requestId,
          new Callback2<Toggle>() {
            @Override public void onSuccess(Toggle results) {
              setProgressVisible(false);
              // Applies the server's answer, which may differ from the user's choice: if the user
              // turns the switch on and the server returns enabled=false, the switch goes back
              // off.
              subItemShareEmailsSwitch.setChecked(results.enabled);
            }

            @Override public void onFailure(Throwable t) {
              setProgressVisible(false);
              MessageDialog.showMessage(getChildFragmentManager(), t.getMessage());
              // Undoes the user's change, so checked=true puts the switch back to false. The
              // switch is not pressed during this call, so the handler skips it and no second
              // request goes out.
              subItemShareEmailsSwitch.setChecked(!checked);
            }
          });
    }
  }
}
