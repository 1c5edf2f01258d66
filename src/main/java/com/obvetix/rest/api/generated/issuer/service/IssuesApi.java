package com.obvetix.rest.api.generated.issuer.service;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.IssuePatchRequest;
import unnamed.IssuePutRequest;

/**
 * Most results are typed Object, so the converter returns an untyped structure and callers must
 * inspect or cast it. Every getIssues filter is optional, and a null value omits it from the
 * query. The query names comment_contains, vin_beginswith and damageData.location differ from the
 * Java parameter names and must stay as written. issuesPost always sends a list, even for a single
 * issue. In uploadImages, the escaped quotes in the part name close name and append a filename,
 * giving form-data; name="issueImage"; filename="issueImage". A null uploadFile leaves that part
 * out.
 */
public interface IssuesApi {
  /**
   * deletes an issue given its identifier
   * 
   * @param issueId  (required)
   * @return Call&lt;Void&gt;
   */
  @DELETE("issues/{issueId}")
  @Headers("Content-Type:application/json")
  Call<Void> deleteIssueById(
    @Path("issueId") String issueId
  );

  /**
   * returns an issue image
   * 
   * @param issueId  (required)
   * @param imageId  (required)
   * @return Call&lt;ResponseBody&gt;
   */
  @GET("issues/{issueId}/images/{imageId}")
  @Headers("Content-Type:application/json")
  Call<ResponseBody> downloadImage(
    @Path("issueId") String issueId, @Path("imageId") String imageId
  );

  /**
   * returns an Issue given its identifier
   * 
   * @param issueId  (required)
   * @return Call&lt;Object&gt;
   */
  @GET("issues/{issueId}")
  @Headers("Content-Type:application/json")
  Call<Object> getIssueById(
    @Path("issueId") String issueId
  );

  /**
   * returns a list of issues
   * 
   * @param limit  (optional)
   * @param offset  (optional)
   * @param comment  (optional)
   * @param commentContains  (optional)
   * @param vin  (optional)
   * @param vinBeginsWith  (optional)
   * @param damageDataLocation  (optional)
   * @return Call&lt;Object&gt;
   */
  @GET("issues")
  @Headers("Content-Type:application/json")
  Call<Object> getIssues(
    @Query("limit") Integer limit, @Query("offset") Integer offset, @Query("comment") String comment, @Query("comment_contains") String commentContains, @Query("vin") String vin, @Query("vin_beginswith") String vinBeginsWith, @Query("damageData.location") String damageDataLocation
  );

  /**
   * modifies some issue fields
   * 
   * @param issueId  (required)
   * @param issuePatchRequest  (required)
   * @return Call&lt;Object&gt;
   */
  @PATCH("issues/{issueId}")
  @Headers("Content-Type:application/json")
  Call<Object> issuesIssueIdPatch(
    @Path("issueId") String issueId, @retrofit2.http.Body IssuePatchRequest issuePatchRequest
  );

  /**
   * modifies an existing issue data
   * 
   * @param issueId  (required)
   * @param issuePutRequest  (required)
   * @return Call&lt;Object&gt;
   */
  @PUT("issues/{issueId}")
  @Headers("Content-Type:application/json")
  Call<Object> issuesIssueIdPut(
    @Path("issueId") String issueId, @retrofit2.http.Body IssuePutRequest issuePutRequest
  );

  /**
   * Used to add a new issue
   * 
   * @param body  (required)
   * @return Call&lt;Object&gt;
   */
  @POST("issues")
  @Headers("Content-Type:application/json")
  Call<Object> issuesPost(
    @retrofit2.http.Body List<Object> body
  );

  /**
   * uploads a single image
   * 
   * @param issueId  (required)
   * @param uploadFile  (optional)
   * @return Call&lt;Object&gt;
   */
  @Multipart
  @POST("issues/{issueId}/images")
  Call<Object> uploadImages(
    @Path("issueId") String issueId, @Part("issueImage\"; filename=\"issueImage") RequestBody uploadFile
  );
}
