package com.obvetix.rest.api.generated.payment.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import unnamed.AccountHolderDetails;
import unnamed.AccountHolderRequest;
import unnamed.Document;
import unnamed.GroupDTO;
import unnamed.GroupRequest;
import unnamed.OwnerDTO;
import unnamed.CostValueResponse;

/**
 * Owner API
 */
public interface OwnerApi {

    /**
     * Add user to the group
     * @param groupId  (required)
     * @param userId  (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @POST("v1/owners/current/groups/{groupId}/users/{userId}")
    Call<Void> addUserToGroupUsingPOST(
        @Path("groupId") String groupId, @Path("userId") String userId
    );

    /**
     * Creates account holder for logged in user
     * @param accountHolder  (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @POST("v1/owners/current/bank-account-details")
    Call<Void> createAccountHolderUsingPOST(
            @Body AccountHolderDetails accountHolder
    );

    /**
     * Creates group for holder
     * @param group  (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @POST("v1/owners/current/groups")
    Call<Void> createGroupUsingPOST(
            @Body GroupRequest group
    );

    /**
     * Empties all users in specific groups
     * @return Call&lt;List&lt;GroupDTO&gt;&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("v1/owners/current/groups/empty")
    Call<List<GroupDTO>> emptyGroupsUsingPUT();

    /**
     * Returns the earned money statistics for owner
     * @return Call&lt;CostValueResponse&gt;
     */
    @GET("v1/owners/current/overall-summary")
    Call<CostValueResponse> getEarnedMoneySummaryUsingGET();

    /**
     * Returns all the groups for current owner
     * @return Call&lt;List&lt;GroupDTO&gt;&gt;
     */
    @GET("v1/owners/current/groups")
    Call<List<GroupDTO>> getGroupsUsingGET();

    /**
     * Returns current owner info
     * @return Call&lt;OwnerDTO&gt;
     */
    @GET("v1/owners/current")
    Call<OwnerDTO> getOwnerInfoUsingGET();

    /**
     * Updates all the bank account information of logged in user
     * @param accountHolder  (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @POST("v1/owners/current/bank-account-details/update")
    Call<Void> updateAccountHolderUsingPOST(
        @Body AccountHolderRequest accountHolder
    );

    /**
     * Updates specific group
     * @param groupId  (required)
     * @param group  (required)
     * @return Call&lt;GroupDTO&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("v1/owners/current/groups/{groupId}")
    Call<GroupDTO> updateGroupInfoUsingPUT(
        @Path("groupId") String groupId, @Body GroupRequest group
    );


    /**
     * Uploads all documents in one request, with the list serialized as a single JSON array body.
     * With Call&lt;Void&gt; nothing about the stored documents is returned. Success can only be
     * read from the response status. The path names the current owner and takes no owner id.
     */
    @Headers({
        "Content-Type:application/json"
    })
    @POST("v1/owners/current/documents")
    Call<Void> uploadDocumentsUsingPOST(
        @Body List<Document> documents
    );

}
