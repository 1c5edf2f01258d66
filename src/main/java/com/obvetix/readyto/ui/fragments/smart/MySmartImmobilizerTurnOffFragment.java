/*
 * Asks the user to confirm turning the immobilizer off. Confirming pops the back stack through
 * host and then notifies the attached activity, if it implements DeactivationListener. Discarding
 * only triggers the activity's back handling. The fragment has no factory method and no arguments.
 */
package com.obvetix.readyto.ui.fragments.smart;

import com.obvetix.readyto.R;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import unnamed.BaseFragment;

public class MySmartImmobilizerTurnOffFragment extends BaseFragment {

    public static final String TAG = "MySmartImmobilizerTurnOffFragment";


    /**
     * Implemented by the hosting activity to learn that the user confirmed deactivation.
     */
    public interface DeactivationListener {
        void onDeactivated();
    }

    private DeactivationListener listener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the interface leaves listener null, and onDeactivate then
        // only pops the stack.
        if (context instanceof DeactivationListener) {
            this.listener = (DeactivationListener) context;
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_my_smart_immobilizer_turn_off;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        // Nothing to be done here!
    }

    @OnClick(R.id.deactivate)
    protected void onDeactivate(View view) {
        // The stack pop is requested before the listener is called, and each of the two steps is
        // skipped on its own when its reference is null.
        if (host != null) {
            host.popBackStack();
        }

        if (listener != null) {
            listener.onDeactivated();
        }
    }

    @OnClick(R.id.discard)
    protected void onDiscard(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
