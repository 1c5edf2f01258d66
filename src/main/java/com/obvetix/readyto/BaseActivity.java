/*
 * Shared base for the app's screens. onCreate sets the subclass layout, binds views, configures
 * the optional toolbar, calls initContent, and registers a receiver that refreshes translated text
 * on a language-update broadcast. Subclasses supply getLayoutId and initContent and may supply a
 * home indicator. The FragmentHost methods let fragments set titles, toggle a reference-counted
 * progress view and check a tap time window. currentFragmentTag is written by subclasses'
 * showFragment and read by updateTitle when the back stack is empty. The receiver registered in
 * onCreate is unregistered in onDestroy.
 */
package com.obvetix.readyto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvetix.readyto.legal.LegalBaseActivity;

import com.adobe.mobile.Config;
import unnamed.BaseFragment;
import androidx.fragment.app.FragmentManager;
import unnamed.LanguageUtils;

public abstract class BaseActivity extends LegalBaseActivity implements BaseFragment.FragmentHost {

    private static final String TAG = "BaseActivity";

    @BindView(R.id.toolbar_view)
    protected Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    protected TextView toolbarTitle;

    @BindView(R.id.progress_view)
    protected View progressView;

    /**
     * Timestamp in milliseconds read by canGoBack. hideLoader sets it to now; onResume sets it 500
     * ms in the past.
     */
    long lastTapTime;
    /**
     * Number of outstanding show requests; the progress view is visible while this is above zero.
     */
    private int progressCounter;

    /**
     * Tag of the fragment installed without a back-stack entry. It is set by subclasses'
     * showFragment or by setCurrentFragmentTag.
     */
    String currentFragmentTag;

    private BroadcastReceiver languageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes every view under the content root, then rebuilds the options menu so that
            // its titles are read again.
            ViewGroup root = findViewById(android.R.id.content);
            if (root != null) {
                LanguageUtils.refreshChildren(root);
            }
            invalidateOptionsMenu();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must happen before the toolbar
        // checks, since toolbar stays null when the layout has none.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    onNavigationClick(view);
                }
            });

            if (getSupportActionBar() != null) {
                // The title is shown in toolbarTitle instead (see setTitle), so the action bar's
                // own title is hidden.
                getSupportActionBar().setDisplayShowTitleEnabled(false);

                Integer indicatorRes = getHomeIndicatorRes();
                // The default of null leaves the up arrow off. A subclass that returns a drawable
                // id turns the arrow on with that icon.
                if (indicatorRes != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setHomeAsUpIndicator(indicatorRes);
                }
            }
        }

        // initContent runs after binding, so subclasses can use bound views. The language receiver
        // is registered only after this call.
        initContent(savedInstanceState);
        registerReceiver(languageReceiver, new IntentFilter("LanguageUpdate.notify_all"));
    }

    protected abstract void initContent(Bundle savedInstanceState);

    protected Integer getHomeIndicatorRes() {
        return null;
    }

    private void onNavigationClick(View view) {
        // Toolbar navigation behaves the same as the system back key.
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Right after resume, canGoBack computes now minus lastTapTime as at least 500, which is
        // not below 500, so it returns false.
        lastTapTime = System.currentTimeMillis() - 500;
        Config.collectLifecycleData(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the collectLifecycleData call in onResume.
        Config.pauseCollectingLifecycleData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(languageReceiver);
    }

    protected abstract int getLayoutId();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so that the menu is shown, whatever the superclass returns.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The debug item is consumed without any action.
            case R.id.action_debug:
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        // When the layout has a toolbar title view, the text goes there and the window title is
        // set to empty.
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            super.setTitle("");
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(titleId);
            super.setTitle("");
        } else {
            super.setTitle(titleId);
        }
    }

    protected void updateTitle() {
        // The title comes from the fragment of the top back-stack entry when one exists, otherwise
        // from the fragment under currentFragmentTag. A missing or detached fragment gives an
        // empty title. Entry names are the tags that showFragment passed to addToBackStack, so a
        // lookup by name finds that fragment.
        int backstackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backstackEntryCount - 1 >= 0 && backstackEntryCount - 1 < getSupportFragmentManager().getBackStackEntryCount()) {
            FragmentManager.BackStackEntry backStackEntryAt =
                getSupportFragmentManager().getBackStackEntryAt(backstackEntryCount - 1);
            BaseFragment fragmentByTag =
                (BaseFragment) getSupportFragmentManager().findFragmentByTag(backStackEntryAt.getName());

            if (fragmentByTag != null && fragmentByTag.isAdded()) {
                setTitle(fragmentByTag.getDefaultTitle());
            } else {
                setTitle("");
            }
        } else {
            BaseFragment fragmentByTag =
                (BaseFragment) getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
            if (fragmentByTag != null && fragmentByTag.isAdded()) {
                setTitle(fragmentByTag.getDefaultTitle());
            } else {
                setTitle("");
            }
        }
    }

    @Override
    public final boolean canGoBack() {
        // True only if hideLoader ran less than 500 ms ago. For example, with hideLoader at
        // t=1000, a call at t=1300 gives 300, which is below 500, so true; a call at t=1600 gives
        // false.
        return System.currentTimeMillis() - lastTapTime < 500;
    }

    @Override
    public final void hideLoader() {
        lastTapTime = System.currentTimeMillis();
    }

    @Override
    public void setProgressVisible(boolean show) {
        if (show) {
            // The view changes only when the counter crosses zero. Two shows and one hide leave it
            // visible; the second hide makes it GONE.
            if (progressCounter == 0 && progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
            progressCounter++;
        } else {
            progressCounter--;
            if (progressCounter == 0 && progressView != null) {
                progressView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Pops back-stack entries from the top until it reaches one named TAGInput, which stays. For a
     * stack A, B, C with TAGInput A, C and B each trigger one pop and the loop stops at A. With no
     * match, every entry is popped.
     */
    public final void clearFragmentsByTag(String TAGInput) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
                // An unnamed entry has a null name, so equals throws here and the catch ends the
                // loop early.
                if (!fragmentManager.getBackStackEntryAt(i).getName().equals(TAGInput)) {
                    fragmentManager.popBackStack();
                } else {
                    break;
                }
            }
        } catch (Exception exc) {
            new StringBuilder("clearFragmentByTag: ").append(exc);
        }
    }

    public final void setCurrentFragmentTag(String currentFragmentTag) {
        this.currentFragmentTag = currentFragmentTag;
    }
}
