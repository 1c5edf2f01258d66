package com.ixrerex.nv.liveness;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixrerex.core.plugins.FragmentPlugin;
import com.ixrerex.nv.liveness.presentation.LivenessPresenter;
import com.ixrerex.nv.liveness.view.fragment.LivenessFragment;

/**
 * Plugin entry for the liveness step. preload warms the presenter before it is needed, and
 * getFragment builds the screen from the given extras.
 */
public class LivenessPlugin implements FragmentPlugin {

    /**
     * Preload the liveness presenter
     *
     * @param context Context
     */
    @Override
    public void preload(Context context) {
        LivenessPresenter.preload(context);
    }

    /**
     * Returns {@link LivenessFragment} from liveness plugin
     *
     * @param extras Bundle
     * @return {@link Fragment}
     */
    @Override
    public Fragment getFragment(Bundle extras) {
        return LivenessFragment.newInstance(extras);
    }

}
