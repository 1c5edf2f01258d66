/*
 * Dashboard tile for a drop-off delivery service. loadContent switches the tile between an
 * inactive look with a call-to-action and an active look, depending on whether the delivery
 * feature key is present. A tap checks, in order, whether theft recovery is running and whether
 * the service is active for the session, and only then asks RemoteApi for the service status while
 * progress is shown. The callback either starts DropActivity or shows an information dialog or the
 * error text.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import com.obvetix.readyto.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.DropActivity;
import com.obvetix.readyto.ui.dialogs.ActivateServiceOnWebDialog;
import com.obvetix.readyto.ui.dialogs.MessageDialog;

import unnamed.BaseContentFragment;
import unnamed.Callback2;
import unnamed.LanguageUtils;
import unnamed.ParallaxListener;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.FragmentDialogs;
import unnamed.TimeSlot;

public class DropTileFragment extends BaseContentFragment implements ParallaxListener {

    public static final String TAG = DropTileFragment.class.getSimpleName();

    /**
     * Click source for the whole tile and the reference for parallax position and height.
     */
    @BindView(R.id.dropTileContainer)
    protected View dropTileContainer;

    @BindView(R.id.dropTileBackgroundImage)
    protected ImageView dropTileBackgroundImage;

    @BindView(R.id.dropTileTitle)
    protected TextView dropTileTitle;

    @BindView(R.id.dropTileSubtitle)
    protected TextView dropTileSubtitle;

    /**
     * Shown only in the inactive state, where it opens the activation dialog.
     */
    @BindView(R.id.dropTileCTA)
    protected TextView dropTileCTA;


    public static Fragment newInstance() {
        DropTileFragment fragment = new DropTileFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_drop_tile;
    }

    @Override
    public final void onParallaxOffset(int recyclerViewHeight, int offset) {
        float parentY = ((View) dropTileContainer.getParent()).getY();
        float height = dropTileContainer.getHeight();
        // The container's parent Y and the container height go into computeParallax, whose result
        // sets the image's Y.
        dropTileBackgroundImage.setY(computeParallax(recyclerViewHeight, offset, parentY, height));
    }

    @Override
    public final void loadContent() {
        // Without the feature, the tile gets the inactive image and the "_2" texts, and the CTA is
        // shown.
        if (!hasFeature("dhldelivery")) {
            dropTileBackgroundImage.setImageResource(R.drawable.bg_drop_tile_inactive);
            dropTileTitle.setText(R.string.drop_tile_title_2);
            dropTileSubtitle.setText(R.string.drop_tile_subtitle_2);
            dropTileCTA.setText(R.string.drop_tile_cta);
            dropTileCTA.setVisibility(View.VISIBLE);
        } else {
            dropTileBackgroundImage.setImageResource(R.drawable.bg_drop_tile);
            dropTileTitle.setText(R.string.drop_tile_title);
            dropTileSubtitle.setText(R.string.drop_tile_subtitle);
            // With the feature, the CTA is hidden, so its label is not set in this branch.
            dropTileCTA.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.dropTileCTA)
    protected void onCTAClicked(View view) {
        // Uses the child fragment manager and the same feature key as loadContent.
        ActivateServiceOnWebDialog.showDialog(getChildFragmentManager(), "dhldelivery");
    }

    @OnClick(R.id.dropTileContainer)
    protected void onDropTileClicked(View view) {
        // Clicks are handled only when canGoBack returns false.
        if (!canGoBack()) {
            dismissLoader();

            // Theft recovery comes first: while it is started, the in-progress dialog is shown and
            // no status request is made.
            if (SessionManager.getInstance(view.getContext()).isTheftRecoveryStarted()) {
                FragmentDialogs.showTheftRecoveryInProgress(this);
            } else if (!SessionManager.getInstance(view.getContext()).hasActiveService("dhldelivery")) {
                ActivateServiceOnWebDialog.showDialog(getChildFragmentManager(), "dhldelivery");
            } else {
                // Progress stays visible until one of the two callbacks below turns it off.
                super.setProgressVisible(true);

                // requestId is inherited and sent together with the customer reference; exactly
                // one of onSuccess or onFailure ends the request.
                RemoteApi.getDropServiceStatus(getContext(),
                        SessionManager.getInstance(view.getContext()).getCustomerReference(),
                        requestId,
                        new Callback2<TimeSlot>() {

                            @Override
                            public void onSuccess(final TimeSlot timeSlot) {
                                // Progress is turned off on every outcome, including when the
                                // fragment is no longer added.
                                setProgressVisible(false);

                                // Once the fragment is detached, getContext can be null, so the
                                // result is dropped before any screen or dialog is opened.
                                if (!isAdded()) {
                                    return;
                                }

                                // Only the exact name "active" opens DropActivity; any other name,
                                // including null, shows the information dialog.
                                if ("active".equals(timeSlot.name)) {
                                    Intent intent = new Intent(getContext(), DropActivity.class);
                                    startActivity(intent);
                                } else {
                                    MessageDialog.showMessageWithIcon(getFragmentManager(),
                                            R.drawable.ic_dialog_info,
                                            R.string.drop_tile_dialog_title,
                                            LanguageUtils.translateResource(getContext(), R.string.drop_tile_message));
                                }
                            }

                            @Override
                            public void onFailure(final Throwable throwable) {
                                setProgressVisible(false);

                                // As in onSuccess, a detached fragment shows nothing.
                                if (isAdded()) {
                                    final String errorMessage = throwable.getMessage();

                                    // A message containing "contract" gets the same information
                                    // dialog as an inactive status; any other message, including
                                    // null or empty, goes to the plain message dialog.
                                    if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains("contract")) {
                                        MessageDialog.showMessageWithIcon(getFragmentManager(),
                                                R.drawable.ic_dialog_info,
                                                R.string.drop_tile_dialog_title,
                                                LanguageUtils.translateResource(getContext(), R.string.drop_tile_message));
                                    } else {
                                        // Uses the child fragment manager, unlike the information
                                        // dialogs above, which use getFragmentManager.
                                        MessageDialog.showMessage(getChildFragmentManager(), errorMessage);
                                    }
                                }
                            }
                        });
            }
        }
    }
}
