/*
 * Shows one sub-item page with a switch for the parkSearchHistory setting, kept in step with a
 * DriverManager presenter. initialize fills the title and description from the sub-item passed in
 * by newInstance, registers the fragment as the presenter's settings listener and asks for fresh
 * settings with a progress indicator shown. Replies arrive through onSettingsChanged, onSuccess or
 * onFailure, each of which hides the indicator. User toggles go back through setSetting, and
 * onDestroy removes the listener again.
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
import com.obvetix.readyto.ReadyToApp;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.rest.api.model.services.ServicesConfigSubItem;

import java.util.Map;

import unnamed.BaseFragment;
import unnamed.DriverManager;
import unnamed.LanguageUtils;
import unnamed.RequestListener;

public class SubScreenParkHistoryFragment extends BaseFragment implements RequestListener {

  public static final String TAG = "SubScreenParkHistoryFragment";

  /**
   * Assigned in initialize. onDestroy uses it to unregister this fragment.
   */
  private DriverManager presenter;

  @BindView(R.id.subItemParkTitle)
  protected TextView subItemParkTitle;
  @BindView(R.id.subItemParkSwitch)
  protected SwitchCompat subItemParkSwitch;
  @BindView(R.id.subItemParkDescription)
  protected TextView subItemParkDescription;

  public static SubScreenParkHistoryFragment newInstance(ServicesConfigSubItem item) {

    SubScreenParkHistoryFragment fragment = new SubScreenParkHistoryFragment();
    Bundle args = new Bundle();
    // The same key is read back in initialize.
    args.putParcelable("key_menu_sub_item", item);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public final int getLayoutRes() {
    return R.layout.fragment_sub_item_park;
  }

  @Override
  public final void initialize(Context context, Bundle state) {
    // With no arguments or no sub-item, the title and description keep their layout text. The
    // settings request below runs either way.
    if (getArguments() != null) {
      ServicesConfigSubItem subItem = getArguments().getParcelable("key_menu_sub_item");
      if (subItem != null) {
        subItemParkTitle.setText(LanguageUtils.translate(context, subItem.subpageTitle));
        subItemParkDescription.setText(LanguageUtils.translate(context, subItem.subpageDescription));
      }
    }
    presenter = ReadyToApp.getFrameworkInstance();
    // The listener is registered before refreshSettings so that the reply has somewhere to go.
    // Assigning it replaces any listener this presenter object already held.
    presenter.settingsListener = this;
    presenter.refreshSettings(context);
    // The indicator stays visible until onSettingsChanged, onSuccess or onFailure hides it.
    super.setProgressVisible(true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the listener so the presenter stops calling into a destroyed fragment.
    presenter.settingsListener = null;
  }

  @OnCheckedChanged(R.id.subItemParkSwitch)
  void onParkHistorySwitchChanged(CompoundButton btn, boolean checked) {
    // setChecked in onSettingsChanged runs while the switch is not pressed. Because of this check,
    // that update is not sent back as a new setting.
    if (btn.isPressed()) {
      super.setProgressVisible(true);
      presenter.setSetting(checked, "parkSearchHistory", btn.getContext());
    }
  }

  @Override
  public final void onSettingsChanged(Map<String, Boolean> settings) {
    super.setProgressVisible(false);
    // Reads the same parkSearchHistory key that the switch writes.
    subItemParkSwitch.setChecked(settings.get("parkSearchHistory"));
  }

  @Override
  public final void onFailure() {
    super.setProgressVisible(false);

    // When online, the failure is shown as a generic translated error. When offline, the
    // no-internet message is shown instead.
    if (Utils.isOnline(getActivity())) {
      MessageDialog.showMessage(getChildFragmentManager(), LanguageUtils.translateResource(getActivity(), R.string.error_generic));
    } else if (isAdded()) {
      MessageDialog.showMessage(getChildFragmentManager(), getString(R.string.no_internet));
    }
  }

  @Override
  public final void onSuccess() {
    super.setProgressVisible(false);
  }
}
