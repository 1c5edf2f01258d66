package com.obvetix.rest.api.service.generated.issuer;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.IssuePage;
import unnamed.IssueUpdate;
import unnamed.NewIssue;
import unnamed.NewIssue1;

/**
* Declares the REST operations for the "issues" resource.
*/
public interface IssuesApi {
    /**
     * Delete issue by id
     * 
     * @param issueId Id of the issue to be deleted. (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({"Content-Type:application/json"})
    @DELETE("issues/{issueId}")
    Call<Void> deleteIssueById(
            @Path("issueId") String issueId
    );

    /**
     * Get issue by id
     * 
     * @param issueId Id of the issue (required)
     * @return Call&lt;Object&gt;
     */
    @Headers({"Content-Type:application/json"})
    @GET("issues/{issueId}")
    Call<Object> getIssueById(
            @Path("issueId") String issueId
    );

    /**
     * Get list of issues
     * 
     * @param limit  (optional)
     * @param offset  (optional)
     * @param comment Filter on the comment text. (optional)
     * @param commentContains Filter on text contained in the comment. (optional)
     * @param vin Filter on the vin. (optional)
     * @param vinBeginsWith Filter on the beginning of the vin. (optional)
     * @param damageDataLocation Filter on the damageData location. (optional)
     * @return Call&lt;IssuePage&gt;
     */
    @Headers({"Content-Type:application/json"})
    @GET("issues")
    Call<IssuePage> getIssues(
            @Query("limit") Integer limit,
            @Query("offset") Integer offset,
            @Query("comment") String comment,
            @Query("comment_contains") String commentContains,
            @Query("vin") String vin,
            @Query("vin_beginswith") String vinBeginsWith,
            @Query("damageData.location") String damageDataLocation
    );

    /**
     * Update issue by id
     * 
     * @param issueId  (required)
     * @param issueUpdate object representing the issue update (required)
     * @return Call&lt;Object&gt;
     */
    @Headers({"Content-Type:application/json"})
    @PATCH("issues/{issueId}")
    Call<Object> issuesIssueIdPatch(
            @Path("issueId") String issueId,
            @Body IssueUpdate issueUpdate
    );

    /**
     * Create/update issue by id
     * @param issueId  (required)
     * @param newIssue object representing new issue (required)
     * @return Call&lt;Object&gt;
     */
    @Headers({"Content-Type:application/json"})
    @PUT("issues/{issueId}")
    Call<Object> issuesIssueIdPut(
            @Path("issueId") String issueId,
            @Body NewIssue newIssue
    );

    /**
     * Create issues
     * 
     * @param newIssue List of issues to be added. (required)
     * @return Call&lt;IssuePage&gt;
     */
    @Headers({"Content-Type:application/json"})
    @POST("issues")
    Call<IssuePage> issuesPost(
            @Body List<NewIssue1> newIssue
    );

}
