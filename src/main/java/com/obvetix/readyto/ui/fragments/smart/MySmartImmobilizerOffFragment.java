/*
 * Shows a static immobilizer-off screen that closes when the discard view is tapped. The fragment
 * is created through newInstance, and getLayoutRes supplies its layout to BaseFragment. The
 * matching view binding routes the click to onDiscard, which hands it to the activity's back
 * handling.
 */
package com.obvetix.readyto.ui.fragments.smart;

import com.obvetix.readyto.R;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import unnamed.BaseFragment;

public class MySmartImmobilizerOffFragment extends BaseFragment {

    public static final String TAG = MySmartImmobilizerOffFragment.class.getSimpleName();


    public static MySmartImmobilizerOffFragment newInstance() {
        MySmartImmobilizerOffFragment fragment = new MySmartImmobilizerOffFragment();
        // An empty Bundle is attached, so the fragment always has non-null arguments.
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_my_smart_immobilizer_off;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        // Nothing to be done here!
    }

    @OnClick(R.id.discard)
    protected void onDiscard(View view) {
        // getActivity is null once the fragment is detached, so a late click is ignored instead of
        // failing.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
