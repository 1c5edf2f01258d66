package com.obvetix.rest.api.generated.orderer.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import org.threeten.bp.OffsetDateTime;

/**
 * Orders API
 */
public interface OrdersApi {

  /**
   * Delete the order.
   *
   * @param orderId (required)
   * @return Call&lt;Void&gt;
   */
  @DELETE("orders/{orderId}")
  @Headers({
      "Content-Type:application/json"
  })
  Call<Void> deleteOrderById(
      @Path("orderId") String orderId
  );

  /**
   * Gets the order.
   *
   * @param orderId (required)
   * @return Call&lt;Object&gt;
   */
  @GET("orders/{orderId}")
  @Headers({
      "Content-Type:application/json"
  })
  Call<Object> getOrderById(
      @Path("orderId") String orderId
  );

  /**
   * Orders for a given time.
   *
   * @param plannedStartAt The beginning of time window
   * @param plannedEndAt   The end of time window
   * @param vin            The vin which needs to be filtered
   * @param userId         The user id of the orderer
   * @param status         Filter orders by order status
   * @return Call&lt;Object&gt;
   */
  @GET("orders")
  @Headers({
      "Content-Type:application/json"
  })
  Call<Object> getOrders(
      @Query("plannedStartAt") OffsetDateTime plannedStartAt, @Query("plannedEndAt") OffsetDateTime plannedEndAt,
      @Query("vin") String vin, @Query("userId") String userId,
      @Query("status") String status
  );

  /**
   * Paged list of orders for one vehicle, selected by limit and offset. Retrofit leaves out any
   * query parameter passed as null, so each filter is optional. These names are snake_case, unlike
   * the camelCase names in getOrders.
   */
  @GET("vehicles/{vin}/orders")
  @Headers({
      "Content-Type:application/json"
  })
  Call<Object> getOwnersOrdersList(
      @Path("vin") String vin,
      @Query("limit") Integer limit, @Query("offset") Integer offset,
      @Query("status_in") String statusIn,
      @Query("is_passed") String isPassed
  );

  /**
   * Same paging and filters as getOwnersOrdersList, but the path has no vin and no user id.
   * statusIn and isPassed are sent exactly as given.
   */
  @GET("users/orders")
  @Headers({
      "Content-Type:application/json"
  })
  Call<Object> getUsersOrdersList(
      @Query("limit") Integer limit, @Query("offset") Integer offset,
      @Query("status_in") String statusIn,
      @Query("is_passed") String isPassed
  );

  /**
   * Uses a different path from myvehiclesVinGet ("vehicles/" against "myvehicles/"), so the two
   * are separate endpoints.
   */
  @GET("vehicles/{vin}")
  @Headers({
      "Content-Type:application/json"
  })
  Call<Object> getVehicleInformation(
      @Path("vin") String vin
  );

  @GET("vehicles/{vin}/owner")
  @Headers({
      "Content-Type:application/json"
  })
  Call<Object> getVehicleOwnerInformation(
      @Path("vin") String vin
  );

  /**
   * Looks up the starting order by vin. ordersStartingOrderIdGet looks it up by order id instead.
   */
  @GET("vehicles/{vin}/orders/starting")
  @Headers({
      "Content-Type:application/json"
  })
  Call<Object> getVehicleStartingOrder(
      @Path("vin") String vin
  );

  @GET("myvehicles/{vin}")
  @Headers({
      "Content-Type:application/json"
  })
  Call<Object> myvehiclesVinGet(
      @Path("vin") String vin
  );

  @GET("myvehicles/{vin}/possibleOrderLength")
  @Headers({
      "Content-Type:application/json"
  })
  Call<Object> myvehiclesVinPossibleOrderLengthGet(
      @Path("vin") String vin
  );

  /**
   * Sends no body, only the order id in the path. With Call&lt;Void&gt; the response body is
   * dropped, so success can only be read from the response status.
   */
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("orders/{orderId}/accept")
  Call<Void> ordersOrderIdAcceptPut(
      @Path("orderId") String orderId
  );

  /**
   * The path is the singular "blocker" under the order, not BlockersApi's "blockers/{blockerId}".
   */
  @DELETE("orders/{orderId}/blocker")
  @Headers({
      "Content-Type:application/json"
  })
  Call<Void> ordersOrderIdBlockerDelete(
      @Path("orderId") String orderId
  );

  @Headers({
      "Content-Type:application/json"
  })
  @PUT("orders/{orderId}/cancel")
  Call<Void> ordersOrderIdCancelPut(
      @Path("orderId") String orderId
  );

  @Headers({
      "Content-Type:application/json"
  })
  @PUT("orders/{orderId}/decline")
  Call<Void> ordersOrderIdDeclinePut(
      @Path("orderId") String orderId
  );

  @Headers({
      "Content-Type:application/json"
  })
  @PUT("orders/{orderId}/fulfill")
  Call<Void> ordersOrderIdFulfillPut(
      @Path("orderId") String orderId
  );

  /**
   * Add an order for the user.
   *
   * @param orders (required)
   * @return Call&lt;Object&gt;
   */
  @Headers({
      "Content-Type:application/json"
  })
  @POST("orders")
  Call<Object> ordersPost(
      @Body List<Object> orders
  );


  /**
   * The id comes after "starting", so this path is separate from the "orders/{orderId}" routes.
   */
  @GET("orders/starting/{orderId}")
  @Headers({
      "Content-Type:application/json"
  })
  Call<Object> ordersStartingOrderIdGet(
      @Path("orderId") String orderId
  );

}
