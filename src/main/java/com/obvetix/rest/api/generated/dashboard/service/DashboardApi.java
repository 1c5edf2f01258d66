package com.obvetix.rest.api.generated.dashboard.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.Dashboard;
import unnamed.ShareDashboardDTO;

/**
 * lat and lng are boxed so that either can be left out. A null value omits that query parameter
 * entirely, and a non-null value is sent in its Double string form, so 48.1 becomes lat=48.1.
 */
public interface DashboardApi {
  /**
   * get dashboard information
   * 
   * @param vin  (required)
   * @param lat  (optional)
   * @param lng  (optional)
   * @return Call&lt;Dashboard&gt;
   */
  @GET("v1/owners/current/summary/vehicles/{vin}")
  Call<Dashboard> getDashboardUsingGET(
    @Path("vin") String vin, @Query("lat") Double lat, @Query("lng") Double lng
  );

  /**
   * get the share dashboard of a vehicle
   * 
   * @param vin  (required)
   * @return Call&lt;ShareDashboardDTO&gt;
   */
  @GET("v1/owners/current/summary/share/vehicles/{vin}")
  Call<ShareDashboardDTO> getShareDashboardUsingGET(
    @Path("vin") String vin
  );
}
