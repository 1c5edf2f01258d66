/*
 * Shows the ways back to the parked car. onCreate sets up the list, reads the car position, the
 * user's Location and a short address from the Intent, and starts loadReturnOptions. That method
 * sends one route request, and showOptions rebuilds the list from the reply. The options list
 * belongs to the activity and is handed to the adapter, so showOptions changes it in place and
 * then notifies the adapter. The pending call is kept so onDestroy can cancel it.
 */
package com.ibm.cio.be.daimler.readyTo.spot.activity.moovel;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;
import com.ibm.cio.be.daimler.readyTo.general.activity.AbstractActivity;
import com.ibm.cio.be.daimler.readyTo.general.model.CarLastPosition;
import com.ibm.cio.be.daimler.readyTo.general.network.model.GeneralGeometry;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.LanguageHelper;
import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;
import com.ibm.cio.be.daimler.readyTo.spot.model.MoovelOption;
import com.ibm.cio.be.daimler.readyTo.spot.model.general.GeneralResult;
import com.ibm.cio.be.daimler.readyTo.spot.model.moovel.MoovelRequest;
import com.ibm.cio.be.daimler.readyTo.spot.model.moovel.Trips;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ways back to the car: asks the server for the return options from the user's position to the
 * car (mobility providers and Google modes) and lists them.
 */
public class MoovelActivity extends AbstractActivity {

    /**
     * ButterKnife binds these views in onCreate. showOptions uses loaderView, noOptionsFoundText
     * and both price labels directly, so they must be bound before it runs.
     */
    TextView priceEstimateMoovel;
    TextView priceEstimateGoogle;
    TextView returnOptionsText;
    TextView noOptionsFoundText;
    LoaderScreen loaderView;

    private Unbinder unbinder;
    /**
     * This same list instance is given to the adapter, so it must never be replaced, only cleared
     * and refilled.
     */
    private final List<MoovelOption> options = new ArrayList<>();
    private MoovelOptionsRecyclerViewAdapter adapter;
    private Call<Trips> transportationsCall;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LanguageHelper is applied before anything is inflated, so every
        // string and layout comes from it.
        super.attachBaseContext(LanguageHelper.rightLanguageContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spot_moovel_activity);
        // Binding must follow setContentView, because the views it looks up only exist once the
        // layout is inflated.
        unbinder = ButterKnife.bind(this);

        RecyclerView optionsList = findViewById(R.id.moovelOptionsList);
        optionsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoovelOptionsRecyclerViewAdapter(this, options, null);
        optionsList.setAdapter(adapter);

        // The extra keys must match those the caller used; a missing extra gives null, and
        // loadReturnOptions turns that into the empty state.
        CarLastPosition carPosition = (CarLastPosition) getIntent().getSerializableExtra("carPosition");
        Location myPosition = getIntent().getParcelableExtra("myPosition");
        // This is the only bound view checked for null before use.
        if (returnOptionsText != null) {
            returnOptionsText.setText(getIntent().getStringExtra(SpotActivity.SHORT_ADDRESS_KEY));
        }
        loadReturnOptions(carPosition, myPosition);
    }

    private void loadReturnOptions(CarLastPosition carPosition, Location myPosition) {
        // Any missing input goes straight to the empty state: the loader is hidden, the "no
        // options" text is shown and both price labels are hidden, with no request sent.
        if (carPosition == null || carPosition.getGeoPosCar() == null || myPosition == null) {
            showOptions(null);
            return;
        }
        loaderView.showLoader();
        // The request goes from the user's position to the car and carries the device locale's
        // country code, such as "DE", which is empty when the locale has no country.
        MoovelRequest request = new MoovelRequest(new GeneralGeometry(myPosition.getLatitude(), myPosition.getLongitude()),
                new GeneralGeometry((double) carPosition.getGeoPosCar().getLatitude(), (double) carPosition.getGeoPosCar().getLongitude()),
                Locale.getDefault().getCountry());
        transportationsCall = NewServiceCallManager.getInstance(30000, this).create(ApiCallInterface.class).getTransportations(request);
        // Retrofit runs these callbacks on the main thread on Android, which is why showOptions
        // can touch views from them.
        transportationsCall.enqueue(new Callback<Trips>() {
            @Override
            public void onResponse(Call<Trips> call, Response<Trips> response) {
                // An unsuccessful status becomes null and shows the empty state; a successful
                // reply with no body does the same.
                showOptions(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<Trips> call, Throwable t) {
                // The cancel in onDestroy arrives here as a canceled failure. Returning early
                // keeps showOptions from touching views after unbind, and the loader stays up on
                // the closing screen.
                if (call.isCanceled()) {
                    return;
                }
                showOptions(null);
            }
        });
    }

    /**
     * Provider options come first (taxi, car sharing, public transport), then the Google modes.
     * The names are the labels the list adapter picks its icons by.
     */
    private void showOptions(Trips trips) {
        // Every path that reaches here hides the loader, whether the reply arrived, failed or
        // inputs were missing.
        loaderView.hideLoader();
        // Clearing first means a second call replaces the rows rather than adding duplicates.
        options.clear();
        boolean moovelPrices = false;
        boolean googlePrices = false;
        if (trips != null) {
            if (trips.getMoovel() != null) {
                // The |= keeps the flag true once any option has a cost. For example, if the taxi
                // has costs "12" and the others have none, the flag stays true.
                moovelPrices |= addOption(trips.getMoovel().getTAXI(), getString(R.string.spot_free_now));
                moovelPrices |= addOption(trips.getMoovel().getCAR_SHARING(), getString(R.string.spot_share_now));
                moovelPrices |= addOption(trips.getMoovel().getTRANSIT(), getString(R.string.spot_public_transport));
            }
            if (trips.getGoogle() != null) {
                // The appended "2" keeps this label distinct from the provider transit row above,
                // so two rows read X and X2 and the adapter can tell them apart.
                googlePrices |= addOption(trips.getGoogle().getTransit(), getString(R.string.spot_public_transport) + "2");
                googlePrices |= addOption(trips.getGoogle().getDriving(), getString(R.string.spot_car));
                googlePrices |= addOption(trips.getGoogle().getWalking(), getString(R.string.spot_walking));
                googlePrices |= addOption(trips.getGoogle().getBicycling(), getString(R.string.spot_bicycling));
            }
        }
        // The adapter is notified only after the whole list is rebuilt, so the list redraws once
        // per reply.
        adapter.notifyDataSetChanged();
        noOptionsFoundText.setVisibility(options.isEmpty() ? View.VISIBLE : View.GONE);
        priceEstimateMoovel.setVisibility(moovelPrices ? View.VISIBLE : View.GONE);
        priceEstimateGoogle.setVisibility(googlePrices ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds the option when the reply holds it and tells whether it carries a price.
     */
    private boolean addOption(GeneralResult result, String name) {
        if (result == null) {
            return false;
        }
        MoovelOption option = new MoovelOption();
        option.setName(name);
        // getDuration, getDeparture_time, getArrival_time and getCosts are dereferenced directly,
        // so the reply must fill them, with empty strings standing for absent times or costs.
        // intValue drops any fraction.
        if (result.getDuration().getValue() != null) {
            option.setDuration(result.getDuration().getValue().intValue());
        }
        // Times are set only as a pair; if either is empty, both stay null in the option.
        if (!result.getDeparture_time().isEmpty() && !result.getArrival_time().isEmpty()) {
            option.setDeparture(result.getDeparture_time());
            option.setArrival(result.getArrival_time());
        }
        String costs = result.getCosts();
        if (!costs.isEmpty()) {
            option.setCosts(costs);
        }
        // The distance is set on every option, with its text produced by the result using this
        // activity as context.
        option.setDistance(result.getDistance(this));
        options.add(option);
        // An option is still added without a cost, but then it does not turn on a price label.
        return !costs.isEmpty();
    }

    /**
     * The call is canceled before unbind, so a late reply is ignored in onFailure instead of
     * reaching unbound views.
     */
    @Override
    protected void onDestroy() {
        if (transportationsCall != null) {
            transportationsCall.cancel();
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
