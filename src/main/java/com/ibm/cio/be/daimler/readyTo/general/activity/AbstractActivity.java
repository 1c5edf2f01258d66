/*
 * Base activity that gives subclasses a blocking loading dialog, action-bar title setting, runtime
 * permission requests and launch helpers. Profile and disclaimer intents arrive as the extras
 * "PROFILE_INTENT" and "IMPRINT_INTENT". onCreate stores the disclaimer intent locally and in
 * DataStorage, and both getters fall back to a new Disclaimer intent. For permissions,
 * checkAppPermission requests one that is missing, the system answers in
 * onRequestPermissionsResult, and a grant calls the permissionGranted hook.
 */
package com.ibm.cio.be.daimler.readyTo.general.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.park.Disclaimer;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.io.Serializable;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class AbstractActivity extends AppCompatActivity {

    /**
     * Holds only the latest dialog, so a second showLoadingScreen call replaces the reference and
     * dismissLoadingScreen then closes only that one.
     */
    private ProgressDialog loadingBar;

    public void showLoadingScreen(){
        loadingBar = new ProgressDialog(this);
        loadingBar.setMessage(getResources().getString(R.string.general_loading));
        loadingBar.setIndeterminate(false);
        // Not cancelable, so the screen stays blocked until dismissLoadingScreen runs.
        loadingBar.setCancelable(false);
        loadingBar.show();
    }

    protected void setNavigationBarText(String title){
        ActionBar actionBar = this.getSupportActionBar();
        TextView actionbarTitle = findViewById(R.id.actionbarTitle);
        // Both the support action bar and a view with id actionbarTitle must exist in the current
        // layout; otherwise the title is left unchanged.
        if (actionBar != null && actionbarTitle!=null) {
            actionbarTitle.setText(title);
        }
    }

    /**
     * Empty hook, called with the request code (for example PERMISSION_USE_LOCATION, 2) when the
     * first result is a grant; subclasses override it to go on after the grant.
     */
    public void permissionGranted(int perm) {
    }

    public Intent getProfileIntent(){
        // The first non-null extra found is cached in profileIntent, so later calls skip the
        // lookup. With no extra, a new Disclaimer intent is returned each time and nothing is
        // cached.
        if(this.profileIntent!=null){
            return this.profileIntent;
        }
        // The extra must be an Intent; any other type makes the cast throw.
        if(this.getIntent()!=null && this.getIntent().getExtras()!=null && this.getIntent().getExtras().get("PROFILE_INTENT")!=null){
            this.profileIntent = (Intent) this.getIntent().getExtras().get("PROFILE_INTENT");
            if(profileIntent==null){
                return new Intent(this, Disclaimer.class);
            }
            return profileIntent;
        }
        return new Intent(this, Disclaimer.class);

    }
    public Intent getDisclaimerIntent(){
        // Returns the value stored by onCreate or setDisclaimerIntent first, and otherwise reads
        // "IMPRINT_INTENT" the way getProfileIntent reads its key.
        if(this.disclaimerIntent!=null){
            return this.disclaimerIntent;
        }
        if(this.getIntent()!=null && this.getIntent().getExtras()!=null && this.getIntent().getExtras().get("IMPRINT_INTENT")!=null){
            this.disclaimerIntent = (Intent) this.getIntent().getExtras().get("IMPRINT_INTENT");
            if(disclaimerIntent==null){
                return new Intent(this, Disclaimer.class);
            }
            return disclaimerIntent;
        }
        return new Intent(this, Disclaimer.class);
    }

    private Intent disclaimerIntent;
    private Intent profileIntent;

    public static final int PERMISSION_CALL_PHONE = 1;
    public static final int PERMISSION_USE_LOCATION = 2;
    public static final int PERMISSION_USE_EXTERNAL_STORAGE = 3;
    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    public static final int PERMISSION_USE_BACKGROUND_LOCATION = 10;

    protected void fadeAnimationToView(float slideOffset, View viewToClose){
        if(viewToClose!=null){
            // Sets alpha to 1 - slideOffset with zero duration, so an offset of 0.25 gives opacity
            // 0.75 at once, and 1 makes the view fully transparent.
            viewToClose.animate().alpha(1 - slideOffset).setDuration(0).start();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstance){
        super.onSaveInstanceState(savedInstance);
        // Adds the launch extras, including both intent keys, to the state bundle next to what the
        // superclass saved.
        if(this.getIntent()!=null && this.getIntent().getExtras()!=null){
            savedInstance.putAll(this.getIntent().getExtras());
        }
    }


    public void dismissLoadingScreen(){
        if(loadingBar!=null){
            loadingBar.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * get extras
         */
        if(this.getIntent()!=null && this.getIntent().getExtras()!=null && this.getIntent().getExtras().get("IMPRINT_INTENT")!=null && this.getIntent().getExtras().get("IMPRINT_INTENT") instanceof Intent){
            // The instanceof check keeps a non-Intent extra out. Storing the intent here means
            // getDisclaimerIntent returns it without a lookup.
            Intent param = (Intent) this.getIntent().getExtras().get("IMPRINT_INTENT");
            DataStorage.setDisclaimerIntent(param);
            this.setDisclaimerIntent(param);
        }
    }


    public void setDisclaimerIntent(Intent disclaimerIntent) {
        this.disclaimerIntent = disclaimerIntent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only codes 1 to 3 map to a permission name. Any other code,
     * PERMISSION_USE_BACKGROUND_LOCATION included, requests nothing.
     */
    public void checkAppPermission(int permission_ID){
        switch (permission_ID){
            case PERMISSION_CALL_PHONE:
                checkPermission("android.permission.CALL_PHONE", PERMISSION_CALL_PHONE);
                break;
            case PERMISSION_USE_LOCATION:
                checkPermission("android.permission.ACCESS_FINE_LOCATION", PERMISSION_USE_LOCATION);
                break;
            case PERMISSION_USE_EXTERNAL_STORAGE:
                checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", PERMISSION_USE_EXTERNAL_STORAGE);
                break;
        }
    }

    private void checkPermission(String permission, int permID){
        // ask for the permission if it is not granted yet
        if (ContextCompat.checkSelfPermission(this, permission) != 0) {
            // 0 is PackageManager.PERMISSION_GRANTED, so a request is sent only for a missing
            // permission. A permission that is already granted does not call permissionGranted.
            ActivityCompat.requestPermissions(this, new String[]{permission}, permID);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // An empty result array means the request was interrupted; returning early avoids reading
        // grantResults[0].
        if(grantResults.length==0){
            return;
        }
        // Only the first result is checked because each request asks for a single permission.
        // Unknown codes match no case and are ignored.
        switch (requestCode) {
            case PERMISSION_CALL_PHONE:{
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    permissionGranted(requestCode);
                }
                return;
            }
            case PERMISSION_USE_LOCATION:{
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    permissionGranted(requestCode);
                }
                return;
            }
            case PERMISSION_USE_EXTERNAL_STORAGE:{
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    permissionGranted(requestCode);
                }
                return;
            }
            case PERMISSION_USE_BACKGROUND_LOCATION:{
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    permissionGranted(requestCode);
                }
                return;
            }
        }
    }

    protected void startActivity(Class<?> startActivity, String extraID, Serializable extraValue){
        Intent listAdActivity = new Intent(this, startActivity);
        // Every launch from these helpers adds FLAG_ACTIVITY_NEW_TASK.
        listAdActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        listAdActivity.putExtra(extraID, extraValue);
        startActivity(listAdActivity);
    }

    protected void startActivity(Class<?> startActivity){
        Intent listAdActivity = new Intent(this, startActivity);
        listAdActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(listAdActivity);
    }

    /**
     * Starts from the given context instead of this activity and carries another Intent as the
     * extra, the form the intent getters read back.
     */
    protected void startActivity(Class<?> startActivity, Context context, String extraID, Intent extraValue){
        Intent listAdActivity = new Intent(context, startActivity);
        listAdActivity.putExtra(extraID, extraValue);
        listAdActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(listAdActivity);
    }
}
