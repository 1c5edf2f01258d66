/*
 * Fetches static JSON files relative to the Retrofit base URL: app config, shopping partners,
 * terms, services and a translation file.
 */
package com.obvetix.rest.api.service;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import unnamed.AppConfig;
import unnamed.PartnerList;
import unnamed.TermsContainer;
import unnamed.ServicesConfig;

public interface ConfigApi {

    @GET("config.json")
    Call<AppConfig> getConfig();

    @GET("shoppingpartners.json")
    Call<PartnerList> getShoppingPartners();

    /**
     * The caller passes the file name; the reply becomes a flat key-to-text map.
     */
    @GET("{jsonFile}")
    Call<HashMap<String, String>> getLanguage(@Path("jsonFile") String language);

    @GET("tandc-config.json")
    Call<TermsContainer> getTermsAndConditions();

    @GET("services.json")
    Call<ServicesConfig> getServicesConfig();
}
