/*
 * Abstract base for map screens that hold list, map and place-picker fragments. Showing addresses,
 * picking places, moving the map, and supplying the driver profile and model list are left to
 * subclasses. Like AbstractActivity, it reads profile and disclaimer intents from "PROFILE_INTENT"
 * and "IMPRINT_INTENT" with a Disclaimer fallback, and it copies the launch extras into the saved
 * state. The slide helpers map an offset between 0 and 1 onto opacity and position.
 */
package com.ibm.cio.be.daimler.readyTo.general.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.fragment.GeneralListFragment;
import com.ibm.cio.be.daimler.readyTo.general.fragment.GeneralMapFragment;
import com.ibm.cio.be.daimler.readyTo.park.Disclaimer;
import com.ibm.cio.be.daimler.readyTo.park.fragments.PlacePickerFragment;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;

import java.util.List;

public abstract class GeneralMapActivity extends AppCompatActivity {

    protected GeneralListFragment listFragment;
    protected GeneralMapFragment mapFragment;
    protected PlacePickerFragment placePickerFragment;
    protected Intent disclaimerIntent;
    protected Intent profileIntent;

    /**
     * Both intents start null, so the first call to each getter looks in the extras.
     */
    public GeneralMapActivity() {
        this.disclaimerIntent=null;
        this.profileIntent=null;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstance){
        super.onSaveInstanceState(savedInstance);
        if(this.getIntent()!=null && this.getIntent().getExtras()!=null){
            savedInstance.putAll(this.getIntent().getExtras());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void setNavigationBarText(String title){
        ActionBar actionBar = this.getSupportActionBar();
        TextView actionbarTitle = findViewById(R.id.actionbarTitle);
        if (actionBar != null) {
            actionbarTitle.setText(title);
        }
    }

    public void fadeAnimationToView(float slideOffset, View viewToClose){
        if(viewToClose!=null){
            viewToClose.animate().alpha(1 - slideOffset).setDuration(0).start();
        }
    }

    public void flyOutLeftAnimationToView(float slideOffset, View viewToClose){
        if(viewToClose!=null){
            // With slideOffset 0.5 the view moves 50 pixels left and fades to alpha 0.5 at once.
            // Both animate() calls use the view's single ViewPropertyAnimator, so both properties
            // apply.
            viewToClose.animate().translationX(-100*slideOffset).setDuration(0).start();
            viewToClose.animate().alpha(1 - slideOffset).setDuration(0).start();
        }
    }

    public void flyOutRightAnimationToView(float slideOffset, View viewToClose){
        if(viewToClose!=null){
            // Mirror of the left version: an offset of 0.5 shifts the view 50 pixels right.
            viewToClose.animate().translationX(100*slideOffset).setDuration(0).start();
            viewToClose.animate().alpha(1 - slideOffset).setDuration(0).start();
        }
    }

    public void flyInBottomAnimationToView(float slideOffset, View viewToClose){
        if(viewToClose!=null){
            // Moves the view down by 100 * slideOffset pixels while fading it out; an offset of 1
            // gives 100 pixels down at alpha 0.
            viewToClose.animate().translationY(100*slideOffset).setDuration(0).start();
            viewToClose.animate().alpha(1 - slideOffset).setDuration(0).start();
        }
    }

    public void refreshActivity(){
        // Recreates the screen by finishing it and starting the same intent again.
        // overridePendingTransition(0, 0) after each call turns off the exit and enter animations,
        // so the reload looks instant.
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    public abstract void showAddressFragment();

    public abstract void showPlacePicker();

    public abstract void moveToMapPosition(Object address);

    /**
     * The result is cached once an extra is found. With no extra, a fresh Disclaimer intent is
     * returned and nothing is cached. setProfileIntent replaces the cached value.
     */
    public Intent getProfileIntent(){
        if(this.profileIntent!=null){
            return this.profileIntent;
        }
        if(this.getIntent()!=null && this.getIntent().getExtras()!=null && this.getIntent().getExtras().get("PROFILE_INTENT")!=null){
            this.profileIntent = (Intent) this.getIntent().getExtras().get("PROFILE_INTENT");
            if(profileIntent==null){
                return new Intent(this, Disclaimer.class);
            }
            return profileIntent;
        }
        return new Intent(this, Disclaimer.class);

    }

    public void setProfileIntent(Intent profileIntent) {
        this.profileIntent = profileIntent;
    }

    public Intent getDisclaimerIntent(){
        if(this.disclaimerIntent!=null){
            return this.disclaimerIntent;
        }
        // onCreate here does not read "IMPRINT_INTENT", so the lookup happens lazily on the first
        // call to this getter.
        if(this.getIntent()!=null && this.getIntent().getExtras()!=null && this.getIntent().getExtras().get("IMPRINT_INTENT")!=null){
            this.disclaimerIntent = (Intent) this.getIntent().getExtras().get("IMPRINT_INTENT");
            if(disclaimerIntent==null){
                return new Intent(this, Disclaimer.class);
            }
            return disclaimerIntent;
        }
        return new Intent(this, Disclaimer.class);
    }

    public void setDisclaimerIntent(Intent disclaimerIntent) {
        this.disclaimerIntent = disclaimerIntent;
    }

    public void launchDisclaimer(){
        Intent imprintIntent = this.getDisclaimerIntent();
        // Starts whatever getDisclaimerIntent resolves, which is the Disclaimer screen when no
        // intent was passed or set.
        if(imprintIntent!=null){
            startActivity(imprintIntent);
        }
    }

    public abstract DriverProfile getDriverProfile();

    public abstract List<Object> getModel();
}
