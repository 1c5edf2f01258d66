package com.obvetix.rest.api.service.generated.orderer;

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
import unnamed.NewOrder;
import unnamed.OrderPage;
import unnamed.OwnersOrders;
import unnamed.UserOrderPage;
import unnamed.VehicleInfo2;
import unnamed.VehicleOwner;

/**
* Declares the REST operations for the "orders" resource.
*/
public interface OrdersApi {
    /**
     * Delete order by id
     * 
     * @param orderId Id of the order to be deleted. (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({"Content-Type:application/json"})
    @DELETE("orders/{orderId}")
    Call<Void> deleteOrderById(
            @Path("orderId") String orderId
    );

    /**
     * Get order by id
     * 
     * @param orderId Id of the order (required)
     * @return Call&lt;Object&gt;
     */
    @Headers({"Content-Type:application/json"})
    @GET("orders/{orderId}")
    Call<Object> getOrderById(
            @Path("orderId") String orderId
    );

    /**
     * Get list of orders
     * @param plannedStartAt  (optional)
     * @param plannedEndAt  (optional)
     * @param vin Vehicle identifier (VIN). (optional)
     * @param userId  (optional)
     * @param status Status values to filter on. (optional)
     * @return Call&lt;OrderPage&gt;
     */
    @Headers({"Content-Type:application/json"})
    @GET("orders")
    Call<OrderPage> getOrders(
            @Query("plannedStartAt") OffsetDateTime plannedStartAt,
            @Query("plannedEndAt") OffsetDateTime plannedEndAt,
            @Query("vin") String vin,
            @Query("userId") String userId,
            @Query("status") String status
    );

    /**
     * Get orders for the specified VIN number
     * @param vin Vehicle identifier (VIN)  (required)
     * @param limit  (optional)
     * @param offset  (optional)
     * @param statusIn Order status string values  (optional)
     * @param isPassed Allows to filter orders in the past or in the future (optional)
     * @return Call&lt;OwnersOrders&gt;
     */
    @Headers({"Content-Type:application/json"})
    @GET("vehicles/{vin}/orders")
    Call<OwnersOrders> getOwnersOrdersList(
            @Path("vin") String vin,
            @Query("limit") Integer limit,
            @Query("offset") Integer offset,
            @Query("status_in") String statusIn,
            @Query("is_passed") String isPassed
    );

    /**
     * Get orders of the user
     * 
     * @param limit  (optional)
     * @param offset  (optional)
     * @param statusIn Order status string values  (optional)
     * @param isPassed Allows to filter orders in the past or in the future (optional)
     * @return Call&lt;UserOrderPage&gt;
     */
    @Headers({"Content-Type:application/json"})
    @GET("users/orders")
    Call<UserOrderPage> getUsersOrdersList(
            @Query("limit") Integer limit,
            @Query("offset") Integer offset,
            @Query("status_in") String statusIn,
            @Query("is_passed") String isPassed
    );

    /**
     * Get vehicle information
     * 
     * @param vin Vehicle identifier (VIN) (required)
     * @return Call&lt;VehicleInfo2&gt;
     */
    @Headers({"Content-Type:application/json"})
    @GET("vehicles/{vin}")
    Call<VehicleInfo2> getVehicleInformation(
            @Path("vin") String vin
    );

    /**
     * Get specified vehicle&#39;s owner information
     * 
     * @param vin Vehicle identifier (VIN)  (required)
     * @return Call&lt;VehicleOwner&gt;
     */
    @Headers({"Content-Type:application/json"})
    @GET("vehicles/{vin}/owner")
    Call<VehicleOwner> getVehicleOwnerInformation(
            @Path("vin") String vin
    );

    /**
     * Get starting order for the vehicle specified by VIN
     * @param vin Vehicle identifier (VIN)  (required)
     * @return Call&lt;Object&gt;
     */
    @Headers({"Content-Type:application/json"})
    @GET("vehicles/{vin}/orders/starting")
    Call<Object> getVehicleStartingOrder(
            @Path("vin") String vin
    );

    /**
     * Get vehicle information for the given VIN
     * @param vin  (required)
     * @return Call&lt;Object&gt;
     */
    @Headers({"Content-Type:application/json"})
    @GET("myvehicles/{vin}")
    Call<Object> myvehiclesVinGet(
            @Path("vin") String vin
    );

    /**
     * Accept order
     * 
     * @param orderId  (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({"Content-Type:application/json"})
    @PUT("orders/{orderId}/accept")
    Call<Void> ordersOrderIdAcceptPut(
            @Path("orderId") String orderId
    );

    /**
     * Remove blocker of order
     * 
     * @param orderId  (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({"Content-Type:application/json"})
    @DELETE("orders/{orderId}/blocker")
    Call<Void> ordersOrderIdBlockerDelete(
            @Path("orderId") String orderId
    );

    /**
     * Cancel order
     * 
     * @param orderId  (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({"Content-Type:application/json"})
    @PUT("orders/{orderId}/cancel")
    Call<Void> ordersOrderIdCancelPut(
            @Path("orderId") String orderId
    );

    /**
     * Decline order
     * 
     * @param orderId  (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({"Content-Type:application/json"})
    @PUT("orders/{orderId}/decline")
    Call<Void> ordersOrderIdDeclinePut(
            @Path("orderId") String orderId
    );

    /**
     * Fulfill order
     * 
     * @param orderId  (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({"Content-Type:application/json"})
    @PUT("orders/{orderId}/fulfill")
    Call<Void> ordersOrderIdFulfillPut(
            @Path("orderId") String orderId
    );

    /**
     * Creates the provided orders
     * @param newOrder List of orders to be added. (required)
     * @return Call&lt;OrderPage&gt;
     */
    @Headers({"Content-Type:application/json"})
    @POST("orders")
    Call<OrderPage> ordersPost(
            @Body List<NewOrder> newOrder
    );

    /**
     * Get the specified starting order
     * 
     * @param orderId Id of the order (required)
     * @return Call&lt;Object&gt;
     */
    @Headers({"Content-Type:application/json"})
    @GET("orders/starting/{orderId}")
    Call<Object> ordersStartingOrderIdGet(
            @Path("orderId") String orderId
    );

}
