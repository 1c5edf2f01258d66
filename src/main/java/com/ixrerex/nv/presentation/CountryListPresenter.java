/*
 * Backs the country picker: on creation it loads the server, merchant and selection settings, then
 * builds a sorted country list from them. It stores the user's pick back into the selection
 * settings, and on cancel it broadcasts a close request carrying the error and any scan reference.
 * onCreate must run before getCountryList or setCountry, because both read the models it loads.
 */
package com.ixrerex.nv.presentation;

import com.ixrerex.core.mvp.presenter.Presenter;
import com.ixrerex.nv.CloseSdkIntent;
import com.ixrerex.nv.data.country.Country;
import com.ixrerex.nv.models.InitiateModel;
import com.ixrerex.nv.models.MerchantSettingsModel;
import com.ixrerex.nv.models.SelectionModel;
import com.ixrerex.nv.models.ServerSettingsModel;
import com.ixrerex.nv.view.interactors.CountryListView;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.exception.IxrerexError;

import java.util.Collections;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CountryListPresenter extends Presenter<CountryListView> {

    private static final String TAG = "SelectionPresenter";
    private ServerSettingsModel serverSettingsModel;
    private SelectionModel selectionModel;
    private MerchantSettingsModel merchantSettingsModel;

    public CountryListPresenter() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A view with a context must be attached here, since all three loads use it; a null result
        // makes getCountryList return null.
        serverSettingsModel = DataAccess.load(getView().getContext(), ServerSettingsModel.class);
        merchantSettingsModel = DataAccess.load(getView().getContext(), MerchantSettingsModel.class);
        selectionModel = DataAccess.load(getView().getContext(), SelectionModel.class);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void cancel(IxrerexError error) {
        // The scan reference is optional: with no stored InitiateModel, the close intent carries
        // null instead.
        InitiateModel initiateModel = DataAccess.load(getView().getContext(), InitiateModel.class);
        LocalBroadcastManager.getInstance(getView().getContext()).sendBroadcast(
                new CloseSdkIntent(
                        error.getErrorCode(),
                        error.getLocalizedError(getView().getContext()),
                        initiateModel != null ? initiateModel.getIxrerexScanRef() : null
                )
        );
    }

    public List<Country> getCountryList() {
        // Returns null, not an empty list, when any settings model is missing, so callers must
        // check the result.
        if (selectionModel != null && serverSettingsModel != null && merchantSettingsModel != null) {
            // Mobile-only data extraction counts only when verification is not required; for
            // example, when verification is required this flag is false whatever the merchant
            // setting.
            List<Country> countries = serverSettingsModel.getCountryModel()
                    .getCountriesFor(
                            selectionModel.isVerificationRequired(),
                            !selectionModel.isVerificationRequired() && merchantSettingsModel.isDataExtractionOnMobileOnly(),
                            merchantSettingsModel.getSupportedDocumentTypes(),
                            merchantSettingsModel.getDocumentVariant());

            // Sorts in place by Country's natural ordering, so the list returned by the country
            // model is itself reordered.
            Collections.sort(countries);
            return countries;
        }
        return null;
    }

    public void setCountry(Country country) {
        // Fails if no SelectionModel was loaded; the pick is persisted only while a view with a
        // context is present, otherwise it stays in memory.
        selectionModel.setSelectedCountry(country);

        if (getView() != null && getView().getContext() != null)
            DataAccess.update(getView().getContext(), SelectionModel.class, selectionModel);
    }

}
