/*
 * Wraps an inflated location-entry button and a filter button in one layout. Before the place
 * picker opens, it decides whether to ask the user if location searches may be stored.
 * checkIfPromptSearchHistoryDialogIsNeeded reads the park or fuel prompt flag from the shared
 * driver profile in DataStorage. When a prompt is needed, sendSettingsAndOpenDialog asks the
 * question, records the answer through CommonNetworkingTasks, and then opens the picker or address
 * screen of the hosting activity. Otherwise a maps or fuel activity gets its picker at once, and
 * the other methods pass listeners, text and filter state through to the inflated children.
 */
package com.ibm.cio.be.daimler.readyTo.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.fuel.activity.FuelActivity;
import com.ibm.cio.be.daimler.readyTo.general.common.features.CommonNetworkingTasks;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.park.DaimlerMapsActivity;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

public class EnterLocationButton extends RelativeLayout
{

    private Button enterLocationButton;
    private View filterButton;
    private ImageView enterLocationClear;
    private Context context;

    public EnterLocationButton(Context context)
    {
        super(context);
        this.context = context;
        init(null);
    }

    public EnterLocationButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public EnterLocationButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs)
    {
        // Children are inflated only when attributes are present. An instance built with the
        // one-argument constructor has no children, and its button and filter fields stay null.
        if (attrs == null) return;

        LayoutInflater li = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (li != null)
        {
            // Inflated without attaching and then added by hand, so the layout root becomes the
            // single child of this RelativeLayout.
            View view = li.inflate(R.layout.general_enter_location, this, false);

            if (view != null)
            {
                addView(view);
                enterLocationButton = view.findViewById(R.id.park_enter_location_button);
                filterButton = view.findViewById(R.id.filterButton);
            }
        }
    }

    public void checkIfPromptSearchHistoryDialogIsNeeded(final FragmentActivity activity, StateMachine.Modules module)
    {
        // Starts true, so a missing profile or settings object falls back to showing the prompt.
        // The stored flag is negated: a stored false gives isPromptNeeded true, the dialog opens
        // and the method returns. Modules other than park and fuel skip the switch and go straight
        // to the picker branch.
        boolean isPromptNeeded = true;
        switch (module)
        {
            case park   : {if (DataStorage.DRIVER_PROFILE != null && DataStorage.DRIVER_PROFILE.getNonOsSettings() != null) {isPromptNeeded = !DataStorage.DRIVER_PROFILE.getNonOsSettings().getParkSearchHistoryPrompt();} else {
                // Returning here leaves opening the picker to the dialog's buttons, so nothing
                // opens until the user answers.
                isPromptNeeded =  true;} if (isPromptNeeded) {sendSettingsAndOpenDialog(activity, "parkSearchHistoryPrompt", "parkSearchHistory");return;} break; }
            case fuel   : {if (DataStorage.DRIVER_PROFILE != null && DataStorage.DRIVER_PROFILE.getNonOsSettings() != null) {isPromptNeeded = !DataStorage.DRIVER_PROFILE.getNonOsSettings().getFuelSearchHistoryPrompt();} else {
                isPromptNeeded =  true;} if (isPromptNeeded) {sendSettingsAndOpenDialog(activity, "fuelSearchHistoryPrompt", "fuelSearchHistory");return;} break;}
        }

        // Reached when no prompt is needed; a host activity of any other type gets no picker.
        if (activity instanceof DaimlerMapsActivity) ((DaimlerMapsActivity) activity).showPlacePickerFragment();
        else if (activity instanceof FuelActivity) ((FuelActivity) activity).showPlacePicker();
    }


    private void sendSettingsAndOpenDialog(final FragmentActivity activity, String settingPromptName, final String settingName)
    {
        // Sends the prompt setting as true before the user answers, whichever button is pressed
        // afterwards.
        CommonNetworkingTasks.sendParkSettings(settingPromptName, true);

        Commun.buildAlertDialog(activity, R.style.park_AlertDialogCustom, null, activity.getString(R.string.general_store_search_request_message),
                activity.getString(R.string.general_yes), activity.getString(R.string.general_no), new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Yes: allows storing searches both in the shared flag and in the sent
                        // setting, then opens the place picker.
                        CommonNetworkingTasks.canStoreLocationSearch = true;
                        CommonNetworkingTasks.sendParkSettings(settingName, true);

                        Commun.dismissCustomAlertFragment(activity);

                        if (activity instanceof DaimlerMapsActivity) ((DaimlerMapsActivity) activity).showPlacePickerFragment();
                        else if (activity instanceof FuelActivity) ((FuelActivity) activity).showPlacePicker();
                    }
                }, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // No: the flag and the setting become false. A maps activity then shows
                        // its address fragment instead of the picker, while a fuel activity still
                        // gets its place picker.
                        CommonNetworkingTasks.canStoreLocationSearch = false;
                        CommonNetworkingTasks.sendParkSettings(settingName, false);

                        Commun.dismissCustomAlertFragment(activity);

                        if (activity instanceof DaimlerMapsActivity) ((DaimlerMapsActivity) activity).showAddressFragment();
                        else if (activity instanceof FuelActivity) ((FuelActivity) activity).showPlacePicker();
                    }
                });
    }

    public void setClickListener(OnClickListener listener)
    {
        enterLocationButton.setOnClickListener(listener);
    }

    /**
     * Fires the listener given to setClickListener as if the button were tapped, and does nothing
     * when the button was never inflated.
     */
    public void openLocation()
    {
        if(enterLocationButton != null)
            this.enterLocationButton.performClick();
    }


    public void setFilterClickListener(OnClickListener listener)
    {
        filterButton.setOnClickListener(listener);
    }

    /**
     * The status dot is looked up by id on each call; setFilterPassive hides it with GONE so it
     * takes no space.
     */
    public void setFilterActive()
    {
        findViewById(R.id.filterStatusCircle).setVisibility(View.VISIBLE);
    }

    public void setFilterPassive()
    {
        findViewById(R.id.filterStatusCircle).setVisibility(View.GONE);
    }

    public void setText(String text){
        this.enterLocationButton.setText(text);
    }

    public void clearText(){
        this.enterLocationButton.setText("");
    }


}
