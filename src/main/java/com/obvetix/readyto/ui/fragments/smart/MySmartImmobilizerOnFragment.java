/*
 * Shows the immobilizer-on screen and closes it on discard. Its title and body text depend on
 * whether the session reports a customer flag. initialize writes to both bound TextViews, so it
 * expects the view binding to have filled them first. The discard click reaches onDiscard through
 * the binding and goes on to the activity's back handling.
 */
package com.obvetix.readyto.ui.fragments.smart;

import com.obvetix.readyto.R;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.BaseFragment;
import unnamed.SessionManager;

public class MySmartImmobilizerOnFragment extends BaseFragment {

    public static final String TAG = MySmartImmobilizerOnFragment.class.getSimpleName();

    @BindView(R.id.immobilizerOnTitle)
    protected TextView immobilizerOnTitle;

    @BindView(R.id.immobilizerOnText)
    protected TextView immobilizerOnText;


    public static MySmartImmobilizerOnFragment newInstance() {
        MySmartImmobilizerOnFragment fragment = new MySmartImmobilizerOnFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_my_smart_immobilizer_on;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        // With the flag set, title 4 pairs with text 3; without it, title 3 pairs with text 4. The
        // numbers in the two resource names therefore differ within each branch, and a change to
        // one string must keep its partner in mind.
        if (SessionManager.getInstance(context).hasCustomerFlag()) {
            immobilizerOnTitle.setText(R.string.immobilizer_on_title_4);
            immobilizerOnText.setText(R.string.immobilizer_on_text_3);
        } else {
            immobilizerOnTitle.setText(R.string.immobilizer_on_title_3);
            immobilizerOnText.setText(R.string.immobilizer_on_text_4);
        }
    }

    @OnClick(R.id.discard)
    protected void onDiscard(View view) {
        // The back action is skipped when there is no activity, as after detachment.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
