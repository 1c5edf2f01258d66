package com.obvetix.rest.api.generated.vehicle.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

/**
 * Lock and unlock are PUTs with no body, addressed only by vin in the path. All replies are
 * untyped Object, so callers must inspect whatever structure the converter produces.
 */
public interface VehicleStatusApi {
  /**
   * lock vehicle
   * 
   * @param vin vin (required)
   * @return Call&lt;Object&gt;
   */

  @Headers({
    "Content-Type:application/json"
  })
  @PUT("customer/vehiclestatus/{vin}/lock")
  public Call<Object> lockVehicleByVinUsingPUT(
    @retrofit2.http.Path("vin") String vin
  );


  /**
   * unlock vehicle
   * 
   * @param vin vin (required)
   * @return Call&lt;Object&gt;
   */

  @Headers({
    "Content-Type:application/json"
  })
  @PUT("customer/vehiclestatus/{vin}/unlock")
  public Call<Object> unlockVehicleByVinUsingPUT(
    @retrofit2.http.Path("vin") String vin
  );


  /**
   * read vehicle status
   * 
   * @param vin vin (required)
   * @return Call&lt;Object&gt;
   */
  
  @GET("customer/vehiclestatus/{vin}")
  public Call<Object> vehicleStatusByVinUsingGET(
    @retrofit2.http.Path("vin") String vin
  );

}
