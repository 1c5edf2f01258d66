/*
 * Drives the share registration as a chain of fragments in R.id.content, replacing the current one
 * whenever a LiveData of RegistrationProcessViewModel emits. On first creation it fills the view
 * model's terms list from the owner services for the customer's country, starts fetching the
 * customer's terms into allDocuments and shows the intro step. Fragments call back through the
 * Host methods showFragment and popBackStack, and the fragment on screen also sees every key
 * event.
 */
package com.obvetix.readyto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.ui.dialogs.MessageDialog;

import java.util.List;

import unnamed.AcceptedTermsDto;
import unnamed.BaseShareRegistrationFragment;
import unnamed.Callback2;
import unnamed.RegistrationProcessViewModel;
import unnamed.ShareRegistrationAcceptDocumentsFragment;
import unnamed.ShareRegistrationCongratulationsFragment;
import unnamed.ShareRegistrationInviteFragment;
import unnamed.ShareRegistrationHomezoneFragment;
import unnamed.ShareRegistrationIntroFragment;
import unnamed.RemoteApi;
import unnamed.SessionManager;

/**
 * Runs the share registration steps in one fragment container: intro, documents, home zone and
 * congratulations, each step moving on when the process view model reports it finished.
 */
public final class ShareRegistrationActivity extends BaseActivity implements BaseShareRegistrationFragment.Host {
    /**
     * Comes from ViewModelProviders, so it survives a configuration change together with the
     * collected terms and documents.
     */
    private RegistrationProcessViewModel shareRegistrationProcessViewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShareRegistrationActivity.class));
    }

    public static void launch(Context context) {
        start(context);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_share_registration_standalone;
    }

    @Override
    protected final void initContent(Bundle savedInstanceState) {
        shareRegistrationProcessViewModel = ViewModelProviders.of(this).get(RegistrationProcessViewModel.class);
        // Each event marks the step just finished: onIntro brings the documents step, onCallBack
        // the home zone step.
        shareRegistrationProcessViewModel.onIntro.observe(this, unit -> replaceFragment(new ShareRegistrationAcceptDocumentsFragment(), "Documents"));
        shareRegistrationProcessViewModel.onCallBack.observe(this, unit -> replaceFragment(new ShareRegistrationHomezoneFragment(), "Homezone"));
        // The home zone and the invite step both report through finishHomezone: the invite step
        // follows the home zone, the congratulations follow the invite step.
        shareRegistrationProcessViewModel.onHomezone.observe(this, unit -> replaceFragment(getSupportFragmentManager().findFragmentByTag("Invite") == null
                ? new ShareRegistrationInviteFragment() : new ShareRegistrationCongratulationsFragment(), getSupportFragmentManager().findFragmentByTag("Invite") == null ? "Invite" : "Congratulations"));
        // The last event only closes the activity; no result goes back to the caller.
        shareRegistrationProcessViewModel.onCongratulations.observe(this, unit -> finish());
        // On a recreation the view model still holds both lists and the fragment manager restores
        // the step, so nothing is fetched or shown again.
        if (savedInstanceState == null) {
            // The documents step lists the owner's share documents of the terms config for the
            // customer's country against the customer's terms from the backend.
            shareRegistrationProcessViewModel.termsList.addAll(Utils.getReadyToShareOwnerServices(this,
                    SessionManager.getInstance(this).getCustomer().country));
            // Runs alongside the intro step; allDocuments stays empty until the answer arrives,
            // and after a failure it stays empty while only a message is shown.
            RemoteApi.fetchCustomerTerms(this, getClass().getSimpleName(), new Callback2<List<AcceptedTermsDto>>() {
                @Override
                public void onSuccess(List<AcceptedTermsDto> terms) {
                    shareRegistrationProcessViewModel.allDocuments.addAll(terms);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    MessageDialog.showMessage(getSupportFragmentManager(), throwable.getMessage());
                }
            });
            replaceFragment(new ShareRegistrationIntroFragment(), "Intro");
        }
    }

    /**
     * Adds no back stack entry, so popBackStack cannot return to a step reached this way; the tag
     * is recorded through setCurrentFragmentTag.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment, tag);
        transaction.commit();
        setCurrentFragmentTag(tag);
    }

    @Override
    public final void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
        setCurrentFragmentTag(tag);
    }

    @Override
    public final void popBackStack() {
        // Only entries added by showFragment with addToBackStack true can be popped.
        getSupportFragmentManager().popBackStack();
    }

    // The step on screen sees the keys the activity gets.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Uses the fragment now in the container, not the recorded tag; the event then continues
        // through normal dispatch whatever the fragment does.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment instanceof BaseShareRegistrationFragment) {
            ((BaseShareRegistrationFragment) fragment).onKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }
}
