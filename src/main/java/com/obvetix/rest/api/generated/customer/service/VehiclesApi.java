package com.obvetix.rest.api.generated.customer.service;

import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import unnamed.CouplingPreconditions;
import unnamed.CouplingStateDto;
import unnamed.MileageCheck;
import unnamed.OpenPermissions;
import unnamed.PermissionDeleteRequest;
import unnamed.TriggerPairingAndCoupling;
import unnamed.VehicleCoreDataUpdate;
import unnamed.VehicleDto;
import unnamed.VehicleModes;
import unnamed.VehiclePermission;
import unnamed.VehiclePicture;

public interface VehiclesApi {
  /**
   * check coupling preconditions of a vehicle
   * 
   * @param vin  (required)
   * @return Call&lt;CouplingPreconditions&gt;
   */
  @PUT("customer/vehicles/{vin}/checkCouplingPreconditions")
  Call<CouplingPreconditions> checkCouplingPreconditions(
    @Path("vin") String vin
  );

  /**
   * confirm a vehicle permission by using this method
   * 
   * @param permissionId  (required)
   * @return Call&lt;Void&gt;
   */
  @POST("customer/vehicles/openPermissions/{permissionId}/confirm")
  Call<Void> confirmVehiclePermission(
    @Path("permissionId") UUID permissionId
  );

  /**
   * delete the permission of the given vehicle
   * 
   * @param permissionDeleteRequest  (required)
   * @param vin  (required)
   * @return Call&lt;Void&gt;
   */
  @HTTP(method = "DELETE", path = "customer/vehicles/{vin}/permissions", hasBody = true)
  @Headers("Content-Type:application/json")
  Call<Void> deleteVehiclePermission(
    @retrofit2.http.Body PermissionDeleteRequest permissionDeleteRequest, @Path("vin") String vin
  );

  /**
   * get coupling state of a vehicle
   * 
   * @param vin  (required)
   * @return Call&lt;CouplingStateDto&gt;
   */
  @GET("customer/vehicles/{vin}/couplingState")
  Call<CouplingStateDto> getCouplingState(
    @Path("vin") String vin
  );

  /**
   * get all open vehicle permissions using this method
   * 
   * 
   * @return Call&lt;OpenPermissions&gt;
   */
  @GET("customer/vehicles/openPermissions")
  Call<OpenPermissions> getOpenPermissions();

  /**
   * returns core data of a vehicle
   * 
   * @param vin  (required)
   * @return Call&lt;VehicleDto&gt;
   */
  @GET("customer/vehicles/{vin}/coredata")
  Call<VehicleDto> getVehicleCoreData(
    @Path("vin") String vin
  );

  /**
   * get the modes of a vehicle
   * 
   * @param vin  (required)
   * @return Call&lt;VehicleModes&gt;
   */
  @GET("customer/vehicles/{vin}/modes")
  Call<VehicleModes> getVehicleModes(
    @Path("vin") String vin
  );

  /**
   * Returns the permissions of vehicle
   * 
   * @param vin  (required)
   * @return Call&lt;List&lt;VehiclePermission&gt;&gt;
   */
  @GET("customer/vehicles/{vin}/permissions")
  Call<List<VehiclePermission>> getVehiclePermissions(
    @Path("vin") String vin
  );

  /**
   * get the picture of the given vehicle
   * 
   * @param vin  (required)
   * @return Call&lt;VehiclePicture&gt;
   */
  @GET("customer/vehicles/{vin}/picture")
  Call<VehiclePicture> getVehiclePicture(
    @Path("vin") String vin
  );

  /**
   * initialize decoupling of a vehicle
   * 
   * @param vin  (required)
   * @return Call&lt;Void&gt;
   */
  @PUT("customer/vehicles/{vin}/initDecoupleOwner")
  Call<Void> initDecoupleOwner(
    @Path("vin") String vin
  );

  /**
   * reject a vehicle permission by using this method
   * 
   * @param permissionId  (required)
   * @return Call&lt;Void&gt;
   */
  @POST("customer/vehicles/openPermissions/{permissionId}/reject")
  Call<Void> rejectVehiclePermission(
    @Path("permissionId") UUID permissionId
  );

  /**
   * trigger mileage check and coupling
   * 
   * @param mileageCheck  (required)
   * @param vin  (required)
   * @return Call&lt;Void&gt;
   */
  @Headers("Content-Type:application/json")
  @PUT("customer/vehicles/{vin}/triggerMileageCheckAndCoupling")
  Call<Void> triggerMileageCheckAndCoupling(
    @retrofit2.http.Body MileageCheck mileageCheck, @Path("vin") String vin
  );

  /**
   * trigger the pairing and coupling procedure
   * 
   * @param triggerPairingAndCoupling  (required)
   * @param vin  (required)
   * @return Call&lt;Void&gt;
   */
  @Headers("Content-Type:application/json")
  @PUT("customer/vehicles/{vin}/triggerPairingAndCoupling")
  Call<Void> triggerPairingAndCoupling(
    @retrofit2.http.Body TriggerPairingAndCoupling triggerPairingAndCoupling, @Path("vin") String vin
  );

  /**
   * update core data of a vehicle
   * 
   * @param vehicleCoreDataUpdate  (required)
   * @param vin  (required)
   * @return Call&lt;Void&gt;
   */
  @Headers("Content-Type:application/json")
  @PUT("customer/vehicles/{vin}/coredata")
  Call<Void> updateVehicleCoreData(
    @retrofit2.http.Body VehicleCoreDataUpdate vehicleCoreDataUpdate, @Path("vin") String vin
  );
}
