/*
 * Declares the Retrofit endpoints for the expense, report, advance and timesheet backend. Retrofit
 * builds each call's URL from the annotation template: @Path values fill the placeholders and
 * @Query values are appended after any query parameters fixed in the template. Every method except
 * doLogin, getPassword and registerOrgnization takes an Authorization header value, which the
 * caller supplies on each call; Retrofit drops the header when that value is null. Each method
 * returns an unstarted Call that the caller runs with execute or enqueue, and typed bodies are
 * serialized by the converter the Retrofit instance was built with. Template paths begin with a
 * slash, so they resolve from the host root of the base URL and ignore any path the base URL
 * carries.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.AdvanceServerResponse;
import com.zalvebex.declaree.pojo.ApprovePost;
import com.zalvebex.declaree.pojo.CategoriesResponse;
import com.zalvebex.declaree.pojo.CompensationTypeResponse;
import com.zalvebex.declaree.pojo.CustomFieldBean;
import com.zalvebex.declaree.pojo.DeleteResponse;
import com.zalvebex.declaree.pojo.ExpenseResponse;
import com.zalvebex.declaree.pojo.FlightResponse;
import com.zalvebex.declaree.pojo.ForwardPost;
import com.zalvebex.declaree.pojo.LoginPojo;
import com.zalvebex.declaree.pojo.MileageRateResponse;
import com.zalvebex.declaree.pojo.OrgActivities;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.PaymentMethodResponse;
import com.zalvebex.declaree.pojo.PostAdvance;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.pojo.PostJourney;
import com.zalvebex.declaree.pojo.PostJourneyNT;
import com.zalvebex.declaree.pojo.PostRegistrerNewOrg;
import com.zalvebex.declaree.pojo.PostResources;
import com.zalvebex.declaree.pojo.RecentTagResponse;
import com.zalvebex.declaree.pojo.RegisterPhone;
import com.zalvebex.declaree.pojo.ReportList;
import com.zalvebex.declaree.pojo.ReportResponse;
import com.zalvebex.declaree.pojo.ResponseEvaluate;
import com.zalvebex.declaree.pojo.SingleExpenseResponse;
import com.zalvebex.declaree.pojo.SubmitPost;
import com.zalvebex.declaree.pojo.TagsResponse;
import com.zalvebex.declaree.pojo.UserResponse;
import com.zalvebex.declaree.pojo.UserResponseSubmit;
import com.zalvebex.declaree.pojo.WebExpenseBean;
import com.zalvebex.declaree.pojo.WebReportBean;
import com.zalvebex.declaree.pojo.WebResponseJourney;
import com.zalvebex.declaree.pojo.WebResponsePlaces;
import com.zalvebex.declaree.pojo.WebTripBrean;
import com.zalvebex.declaree.pojo.timesheet.EntryResponse;
import com.zalvebex.declaree.pojo.timesheet.GetTimesheetRespose;
import com.zalvebex.declaree.pojo.timesheet.PostEntry;
import com.zalvebex.declaree.pojo.timesheet.PostRow;
import com.zalvebex.declaree.pojo.timesheet.RowResponse;
import com.zalvebex.declaree.pojo.timesheet.TimesheetResponse;
import com.zalvebex.declaree.pojo.timesheet.WebTimeSheetBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation of this interface at runtime through Retrofit.create,
 * which is why the methods have no bodies.
 */
public interface DeclareeApi {

    /**
     * Call<Void> discards any response body, so the login outcome can only be read from the status
     * code and headers of the Response; LoginPojo is serialized by the converter.
     */
    @POST("/api/login")
    Call<Void> doLogin(@Body LoginPojo body);

    /**
     * The username becomes a query value, e.g. x gives /api/v4/resetting/request?username=x; a
     * null username is left out of the URL entirely.
     */
    @GET("/api/v4/resetting/request")
    Call<ResponseBody> getPassword(@Query("username") String username);

    @GET("/api/v4/configuration")
    Call<UserResponse> doConfig(@Header("Authorization") final String loginCookie);

    /**
     * A raw RequestBody bypasses the converter, so the caller chooses the media type and
     * serializes the log payload itself.
     */
    @POST("/api/v4/log")
    Call<ResponseBody> logError(@Header("Authorization") final String loginCookie, @Body RequestBody body);

    /**
     * This route uses the v41 path segment, while the other routes here use v4; userId is sent as
     * user, e.g. 42 gives /api/v41/organizations?user=42.
     */
    @GET("/api/v41/organizations")
    Call<OrganizationResponse> getOrganization(@Header("Authorization") final String loginCookie, @Query("user") long userId);

    /**
     * flightNum and date are passed as URL-encoded query strings with no conversion, and either
     * one is dropped from the query if it is null.
     */
    @GET("/api/v4/flights")
    Call<FlightResponse> getFlightDetails(@Header("Authorization") final String auth, @Query("flightNumber") String flightNum, @Query("date") String date);

    /**
     * The four organization lookups from here on share one pattern: org fills {organization_id},
     * e.g. org 7 gives /api/v4/organizations/7/activities, and each reply is parsed into its own
     * response class.
     */
    @GET("/api/v4/organizations/{organization_id}/activities")
    Call<OrgActivities> getActivities(@Header("Authorization") final String loginCookie, @Path("organization_id") long org);

    @GET("/api/v4/organizations/{organization_id}/paymentmethods")
    Call<PaymentMethodResponse> getPaymentMethod(@Header("Authorization") final String loginCookie, @Path("organization_id") long org);

    @GET("/api/v4/organizations/{organization_id}/compensationtypes")
    Call<CompensationTypeResponse> getCompensation(@Header("Authorization") final String loginCookie, @Path("organization_id") long org);

    @GET("/api/v4/organizations/{organization_id}/categories")
    Call<CategoriesResponse> getCategories(@Header("Authorization") final String loginCookie, @Path("organization_id") long org);

    /**
     * The expense payload arrives as a raw RequestBody that the caller has already serialized;
     * updateExpense posts to the same URL but with a converter-serialized PostExpenseList and an
     * ExpenseResponse result.
     */
    @POST("/api/v4/organizations/{organization_id}/expenses")
    Call<WebExpenseBean> postExpenses(@Header("Authorization") final String loginCookie, @Path("organization_id") long org, @Body RequestBody body);

    /**
     * Multipart upload: filename goes out as the part named form[hash], and file must be a
     * MultipartBody.Part that carries its own name, because Retrofit rejects a part name on the
     * annotation for that type.
     */
    @Multipart
    @POST("/api/v4/organizations/{organization_id}/resources")
    Call<PostResources> postResources(@Header("Authorization") final String authorization, @Path("organization_id") long orgId, @Part("form[hash]") String filename, @Part MultipartBody.Part file);

    @GET("/api/v4/organizations/{organization_id}/resources/{id}/thumbnail")
    @Streaming
    Call<ResponseBody> getFile(@Header("Authorization") final String loginCookie, @Path("organization_id") long organization_id, @Path("id") long id);

    /**
     * The same streaming rule applies here; the path ends in download instead of thumbnail, and
     * resource_id fills the resource segment.
     */
    @GET("/api/v4/organizations/{organization_id}/resources/{resource_id}/download")
    @Streaming
    Call<ResponseBody> getResources(@Header("Authorization") final String loginCookie, @Path("organization_id") long organization_id, @Path("resource_id") long resource_id);

    /**
     * Both the organization id and the report id are required, since id fills the reports segment
     * before allowances.
     */
    @GET("/api/v4/organizations/{organization_id}/reports/{id}/allowances")
    Call<AllowanceResponse> getAllowanceList(@Header("Authorization") final String loginCookie, @Path("organization_id") long organization_id, @Path("id") long id);

    /**
     * The fixed limit, sort and dir parameters stay in the URL and page is appended after them,
     * e.g. id 7, userId 3, page 2 gives
     * /api/v4/organizations/7/users/3/expenses?limit=25&sort=e.expenseDate&dir=desc&page=2.
     */
    @GET("/api/v4/organizations/{id}/users/{userId}/expenses?limit=25&sort=e.expenseDate&dir=desc")
    Call<ExpenseResponse> getExpenses(@Header("Authorization") final String auth, @Path("id") long id, @Path("userId") long userId, @Query("page") int page);


    /**
     * Logout is a GET that carries only the header; the caller must close the returned
     * ResponseBody to release the connection.
     */
    @GET("/api/v4/logout")
    Call<ResponseBody> logout(@Header("Authorization") final String auth);

    @GET("/api/v4/organizations/{id}/expenses/{expenseId}")
    Call<SingleExpenseResponse> getSpecificExpense(@Header("Authorization") final String auth, @Path("id") long id, @Path("expenseId") long expenseId);

    @GET("/api/v4/organizations/{id}/reports/{reportId}")
    Call<ReportResponse> getSpecificReport(@Header("Authorization") final String auth, @Path("id") long id, @Path("reportId") long reportId);

    /**
     * addReport and postReport build identical requests, with the same URL, the same WebReportBean
     * body and a ReportResponse result; postTrip posts to the same URL with a WebTripBrean body.
     */
    @POST("/api/v4/organizations/{organization_id}/reports")
    Call<ReportResponse> addReport(@Header("Authorization") final String auth, @Path("organization_id") long id, @Body WebReportBean reportBean);


    @POST("/api/v4/organizations/{organization_id}/reports")
    Call<ReportResponse> postReport(@Header("Authorization") final String auth, @Path("organization_id") long id, @Body WebReportBean reportBean);
    @POST("/api/v4/organizations/{organization_id}/reports")
    Call<ReportResponse> postTrip(@Header("Authorization") final String auth, @Path("organization_id") long id, @Body WebTripBrean tripBean);

    /**
     * This request resolves to the same URL as evaluateReportAction with action submit, e.g. id 7,
     * reportId 9 gives /api/v4/organizations/7/reports/9/evaluate/submit.
     */
    @GET("/api/v4/organizations/{organizationID}/reports/{reportID}/evaluate/submit")
    Call<ResponseEvaluate> evaluateReport(@Header("Authorization") final String auth, @Path("organizationID") long id, @Path("reportID") long reportId);

    /**
     * action is a path segment, so a null action makes Retrofit throw when the request is built;
     * e.g. action approve gives .../reports/9/evaluate/approve.
     */
    @GET("/api/v4/organizations/{organizationID}/reports/{reportID}/evaluate/{action}")
    Call<ResponseEvaluate> evaluateReportAction(@Header("Authorization") final String auth,
                                                @Path("organizationID") long id,
                                                @Path("reportID") long reportId,
                                                @Path("action") String action);

    /**
     * The three report action methods share this URL template and differ only in the body class
     * that the converter serializes: SubmitPost, ForwardPost or ApprovePost. With action submit,
     * the URL matches submitReport's.
     */
    @POST("/api/v4/organizations/{organizationID}/reports/{reportID}/{action}")
    Call<ResponseBody> performReportAction(@Header("Authorization") final String auth,
                                           @Path("organizationID") long id,
                                           @Path("reportID") long reportId,
                                           @Path("action") String action,
                                           @Body SubmitPost submitPost);

    @POST("/api/v4/organizations/{organizationID}/reports/{reportID}/{action}")
    Call<ResponseBody> performReportForward(@Header("Authorization") final String auth,
                                           @Path("organizationID") long id,
                                           @Path("reportID") long reportId,
                                           @Path("action") String action,
                                            @Body ForwardPost submitPost);

    @POST("/api/v4/organizations/{organizationID}/reports/{reportID}/{action}")
    Call<ResponseBody> performReportApproveReject(@Header("Authorization") final String auth,
                                           @Path("organizationID") long id,
                                           @Path("reportID") long reportId,
                                           @Path("action") String action,
                                            @Body ApprovePost approvePost);

    /**
     * The timesheet action routes reuse the {reportID} placeholder name, but the value fills the
     * segment after timesheets; their bodies are ApprovePost or SubmitPost, as in the report
     * versions.
     */
    @POST("/api/v4/organizations/{organizationID}/timesheets/{reportID}/{action}")
    Call<ResponseBody> performTimesheetApproveReject(@Header("Authorization") final String auth,
                                           @Path("organizationID") long id,
                                           @Path("reportID") long reportId,
                                           @Path("action") String action,
                                            @Body ApprovePost approvePost);

    @POST("/api/v4/organizations/{organizationID}/timesheets/{reportID}/{action}")
    Call<ResponseBody> performTimesheetAction(@Header("Authorization") final String auth,
                                           @Path("organizationID") long id,
                                           @Path("reportID") long reportId,
                                           @Path("action") String action,
                                           @Body SubmitPost submitPost);

    @POST("/api/v4/organizations/{organization_id}/reports/{report_id}/submit")
    Call<ResponseBody> submitReport(@Header("Authorization") final String auth,
                                    @Path("organization_id") long Orgid, @Path("report_id") long report_id, @Body SubmitPost submitPost);

    /**
     * This timesheet submit path has no organization segment, so only the timesheet id and the
     * SubmitPost body are needed.
     */
    @POST("/api/v4/timesheets/{timesheet_id}/submit")
    Call<ResponseBody> submitTimesheet(@Header("Authorization") final String auth,
                                    @Path("timesheet_id") long id,  @Body SubmitPost submitPost);

    /**
     * postNewJourney and postNewJourneyNT send requests to the same URL, and only the body class,
     * PostJourney or PostJourneyNT, decides which JSON shape is sent.
     */
    @POST("/api/v4/organizations/{organization_id}/reports/{report_id}/journeys")
    Call<WebResponseJourney> postNewJourney(@Header("Authorization") final String auth, @Path("organization_id") long id, @Path("report_id") long report_id, @Body PostJourney postJourney);

    @POST("/api/v4/organizations/{organization_id}/reports/{report_id}/journeys")
    Call<WebResponseJourney> postNewJourneyNT(@Header("Authorization") final String auth, @Path("organization_id") long id, @Path("report_id") long report_id, @Body PostJourneyNT postJourney);
    
    /**
     * The expenses of one report come back without paging, because no limit or page value is sent.
     */
    @GET("/api/v4/organizations/{id}/reports/{reportId}/expenses")
    Call<ExpenseResponse> getSpecificReportExpense(@Header("Authorization") final String auth, @Path("id") long id, @Path("reportId") long reportId);

    /**
     * The fixed limit=600 asks for the tag list in a single request, and no page value is sent.
     */
    @GET("/api/v4/organizations/{organization_id}/user/{userId}/tags?limit=600")
    Call<TagsResponse> getTags(@Header("Authorization") final String auth,@Path("organization_id") long id, @Path("userId") long userId);


    /**
     * The three tag searches fix index at 0, 1 or 2 in the template and send limit=25; e.g. id 7,
     * userId 3, query ab, page 1 gives .../user/3/tags?limit=25&index=0&query=ab&page=1, and a
     * null query is omitted.
     */
    @GET("/api/v4/organizations/{organization_id}/user/{userId}/tags?limit=25&index=0")
    Call<TagsResponse> getTags1Search(@Header("Authorization") final String auth, @Path("organization_id") long id, @Path("userId") long userId, @Query("query") String query, @Query("page") int page);


    /**
     * Levels 1 and 2 add parentId as parent; it is a primitive long, so it is always sent, even
     * when it is 0.
     */
    @GET("/api/v4/organizations/{organization_id}/user/{userId}/tags?limit=25&index=1")
    Call<TagsResponse> getTags2Search(@Header("Authorization") final String auth,@Path("organization_id") long id, @Path("userId") long userId, @Query("query") String query, @Query("parent") long parentId, @Query("page") int page);


    @GET("/api/v4/organizations/{organization_id}/user/{userId}/tags?limit=25&index=2")
    Call<TagsResponse> getTags3Search(@Header("Authorization") final String auth,@Path("organization_id") long id, @Path("userId") long userId, @Query("query") String query, @Query("parent") long parentId, @Query("page") int page);


    /**
     * Registration sends no Authorization header, only the PostRegistrerNewOrg body.
     */
    @POST("/api/v4/register")
    Call<RegisterOrgResponse> registerOrgnization(@Body PostRegistrerNewOrg postRegistrerNewOrg);


    @POST("/api/v4/organizations/{organization_id}/expenses")
    Call<ExpenseResponse> updateExpense(@Header("Authorization") final String auth, @Path("organization_id") long id, @Body PostExpenseList postExpenseList);

    /**
     * _format=json is fixed in the template and target is appended, e.g. 15 gives
     * /api/v4/switch?_format=json&target=15.
     */
    @GET("/api/v4/switch?_format=json")
    Call<ResponseBody> userSwitch(@Header("Authorization") final String auth, @Query("target") long target);

    /**
     * getReports, getFilteredReport and getReportsFilterAllExcept share this URL template; the
     * latter two also append a selection value.
     */
    @GET("/api/v4/organizations/{id}/users/{userId}/reports?limit=25&sort=r.creationDate&dir=desc")
    Call<ReportList> getReports(@Header("Authorization") final String auth, @Path("id") long id, @Path("userId") long userId, @Query("page") int page);

    /**
     * The body is typed Object, so the call accepts any value the converter can serialize;
     * deviceId and deviceToken go into the query, and a null one is omitted.
     */
    @POST("/api/v4/phones")
    Call<ResponseBody> subscribePhone(@Header("Authorization") String auth,@Body Object body,@Query("deviceuid") String deviceId,@Query("devicetoken") String deviceToken);

    @GET
    Call<ReportList> getReportsFilterOpen(@Header("Authorization") final String auth,  @Url  String nexturl);


    @GET
    Call<ReportList> getTimesheetFilterOpen(@Header("Authorization") final String auth,  @Url  String nexturl);

    @GET
    Call<UserResponseSubmit> getSubmitUsers(@Header("Authorization") final String auth,  @Url  String nexturl);

    /**
     * Here page is a long and selection an int, and both are appended after the fixed limit, sort
     * and dir values.
     */
    @GET("/api/v4/organizations/{id}/users/{userId}/reports?limit=25&sort=r.creationDate&dir=desc")
    Call<ReportList> getFilteredReport(@Header("Authorization") final String auth, @Path("id") long id, @Path("userId") long userId, @Query("page") long page, @Query("selection") int sortorder);

    /**
     * selection is a String here, so the filter text is sent URL-encoded, whereas the report lists
     * send an int.
     */
    @GET("/api/v4/organizations/{id}/users/{userId}/expenses?limit=25&sort=e.expenseDate&dir=desc")
    Call<ExpenseResponse> getFilteredExpenses(@Header("Authorization") final String auth, @Path("id") long id, @Path("userId") long userId, @Query("page") long page, @Query("selection") String sortorder);

    /**
     * selection=unreported, page=1 and limit=100 are all fixed, so this method has no way to
     * request a later page.
     */
    @GET("/api/v4/organizations/{id}/users/{userId}/expenses?selection=unreported&page=1&limit=100&sort=e.expenseDate&dir=desc")
    Call<ExpenseResponse> getExpensesUnreported(@Header("Authorization") final String auth, @Path("id") long id, @Path("userId") long userId);

    /**
     * This lists the organization's timesheets with no user segment, appending page and an int
     * selection.
     */
    @GET("/api/v4/organizations/{id}/timesheets?limit=25&sort=r.creationDate&dir=desc")
    Call<GetTimesheetRespose> getTimesheetFilterApprove(@Header("Authorization") final String auth, @Path("id") long id, @Query("page") int page, @Query("selection") int sortorder);

    /**
     * The unsubscribe path takes the same Object body and device query values as subscribePhone.
     */
    @POST("/api/v4/phones/unsubscribe")
    Call<ResponseBody> unsubscribePhone(@Header("Authorization") String auth,@Body Object body,@Query("deviceuid") String deviceId,@Query("devicetoken") String deviceToken);


    @GET("/api/v4/organizations/{organization_id}/mileagerates")
    Call<MileageRateResponse> getMileageRates(@Header("Authorization") final String auth, @Path("organization_id") long orgid);

    /**
     * The DELETE requests here send no body, and the reply is parsed into DeleteResponse.
     */
    @DELETE("/api/v4/organizations/{organization_id}/reports/{id}")
    Call<DeleteResponse> deleteSpecificReport(@Header("Authorization") final String auth, @Path("organization_id") long orgid, @Path("id") long id);

    @DELETE("/api/v4/organizations/{organizationId}/expenses/{expenseId}")
    Call<DeleteResponse> deleteSpecificExpense(@Header("Authorization") final String auth, @Path("organizationId") long orgid, @Path("expenseId") long id);


    /**
     * Recent tags are requested with a fixed limit=15 and a caller-chosen index, e.g. index 1
     * gives .../tags/latest?limit=15&index=1.
     */
    @GET("/api/v4/organizations/{organization_id}/user/{userId}/tags/latest?limit=15")
    Call<RecentTagResponse> callRecentTag(@Header("Authorization") final String auth, @Path("organization_id") long orgid, @Path("userId") long id,  @Query("index") int index);


    /**
     * This uses the same template as getReports, and filter is sent as selection.
     */
    @GET("/api/v4/organizations/{id}/users/{userId}/reports?limit=25&sort=r.creationDate&dir=desc")
    Call<ReportList> getReportsFilterAllExcept(@Header("Authorization") final String auth, @Path("id") long id, @Path("userId") long userId, @Query("page") int page, @Query("selection") int filter);

    @GET("/api/v4/organizations/{id}/users/{userId}/timesheets?limit=25&sort=r.creationDate&dir=desc")
    Call<GetTimesheetRespose> getTimesheetFilterAllExcept(@Header("Authorization") final String auth, @Path("id") long id, @Path("userId") long userId, @Query("page") int page, @Query("selection") int filter);

    /**
     * This lists the organization's reports without a user segment, with page and selection
     * appended.
     */
    @GET("/api/v4/organizations/{id}/reports?limit=25&sort=r.creationDate&dir=desc")
    Call<ReportList> getReportsFilterApprove(@Header("Authorization") final String auth, @Path("id") long id, @Query("page") int page, @Query("selection") int filter);

    /**
     * userId goes into the query as user instead of the path, and the fixed sort key is
     * t.creationDate.
     */
    @GET("/api/v4/organizations/{id}/timesheets?limit=25&sort=t.creationDate&dir=desc")
    Call<GetTimesheetRespose> getTimeSheets(@Header("Authorization") final String auth, @Path("id") long id,  @Query("user") long userId, @Query("page") int page);


    /**
     * The advance routes are POST to create, PUT with advanceId to replace and DELETE to remove;
     * create and edit share the PostAdvance body and the AdvanceServerResponse result.
     */
    @POST("/api/v4/organizations/{organization_id}/advances")
    Call<AdvanceServerResponse> CreateNewAdvance(@Header("Authorization") final String auth, @Path("organization_id") long id, @Body PostAdvance postAdvance);

    @PUT("/api/v4/organizations/{organization_id}/advances/{id}")
    Call<AdvanceServerResponse> editAdvance(@Header("Authorization") final String auth, @Path("organization_id") long id ,@Path("id") long advanceId, @Body PostAdvance postAdvance);

    @DELETE("/api/v4/organizations/{organization_id}/advances/{id}")
    Call<DeleteResponse> deleteAdvance(@Header("Authorization") final String auth, @Path("organization_id") long id ,@Path("id") long advanceId);

    /**
     * There is one custom-field endpoint per entity type, expense, report or advance, and each
     * reply is parsed into CustomFieldBean.
     */
    @GET("/api/v4/organizations/{organization_id}/customfields/expense")
    Call<CustomFieldBean> getExpenseCustomFields(@Header("Authorization") final String auth, @Path("organization_id") long id );

    @GET("/api/v4/organizations/{organization_id}/customfields/report")
    Call<CustomFieldBean> getReportCustomFields(@Header("Authorization") final String auth, @Path("organization_id") long id );

    @GET("/api/v4/organizations/{organization_id}/customfields/advance")
    Call<CustomFieldBean> getAdvanceCustomFields(@Header("Authorization") final String auth, @Path("organization_id") long id );

    /**
     * A journey is addressed by all three ids: organization, report and journey.
     */
    @DELETE("/api/v4/organizations/{organization_id}/reports/{report_id}/journeys/{journey_id}")
    Call<DeleteResponse> deleteJourney(@Header("Authorization") final String auth, @Path("organization_id") long id, @Path("report_id") long report_id, @Path("journey_id") long journey_id );



    @GET("/api/v4/places/whitelisted")
    Call<WebResponsePlaces> getWhiteListedPlaces(@Header("Authorization") final String auth);

    /**
     * A row is deleted by its id alone, with no timesheet or organization segment in the path.
     */
    @DELETE("/api/v4/rows/{rowId}")
    Call<ResponseBody> deleteTimeSheetRow(@Header("Authorization") String auth, @Path("rowId") long rowId );


    /**
     * The row and entry routes nest under the timesheet id: POST creates a row or entry, and PUT
     * with its id updates it.
     */
    @POST("/api/v4/timesheets/{timesheetID}/rows")
    Call<RowResponse> postNewRow(@Header("Authorization") String auth, @Path("timesheetID") long timesheetId, @Body PostRow postRow );

    @POST("/api/v4/organizations/{organization_id}/timesheets")
    Call<TimesheetResponse> postNewTimeSheet(@Header("Authorization") String auth, @Path("organization_id") long id, @Body WebTimeSheetBean webTimeSheetBean );

    /**
     * Retrofit binds parameters by annotation, not by position, so placing postRow before rowId
     * does not change the URL.
     */
    @PUT("/api/v4/timesheets/{timesheetID}/rows/{rowId}")
    Call<RowResponse> postUpdatedRow(@Header("Authorization") String auth, @Path("timesheetID") long timesheetId, @Body PostRow postRow, @Path("rowId") long id  );


    @POST("/api/v4/timesheets/{timesheetID}/rows/{rowId}/entries")
    Call<EntryResponse> postNewEntries(@Header("Authorization") String auth, @Path("timesheetID") long timesheetId, @Path("rowId") long id, @Body PostEntry postEntry );

    /**
     * An entry update needs the timesheet, row and entry ids together.
     */
    @PUT("/api/v4/timesheets/{timesheetID}/rows/{rowId}/entries/{entryId}")
    Call<EntryResponse> postUpdatedEntries(@Header("Authorization") String auth, @Path("timesheetID") long timesheetId, @Path("rowId") long rowId, @Path("entryId") long id, @Body PostEntry postEntry );

    /**
     * The timesheetId placeholder is filled even though it comes after the body in the signature.
     */
    @PUT("/api/v4/organizations/{organization_id}/timesheets/{timesheetID}")
    Call<TimesheetResponse> postUpdatedTimeSheet(@Header("Authorization") String auth, @Path("organization_id") long id, @Body WebTimeSheetBean webTimeSheetBean , @Path("timesheetID") long timesheetId);

    @POST("/api/v4/organizations/{organization_id}/reports/{report_id}/retract")
    Call<ResponseBody> callRetract(@Header("Authorization") String auth, @Path("organization_id") long organization_id, @Path("report_id") long id , @Body Object object );

    @POST("/api/v4/timesheets/{timesheetID}/retract")
    Call<ResponseBody> callRetractTimesheet(@Header("Authorization") String auth, @Path("timesheetID") long timesheetID);

    /**
     * Journey updates are PUT to the journey id, and PostJourney or PostJourneyNT decides the body
     * shape, as in the create calls.
     */
    @PUT("/api/v4/organizations/{organization_id}/reports/{report_id}/journeys/{id}")
    Call<WebResponseJourney> postUpdatedJourney(@Header("Authorization") final String auth, @Path("organization_id") long id, @Path("report_id") long report_id, @Path("id") long jid, @Body PostJourney postJourney);


    @PUT("/api/v4/organizations/{organization_id}/reports/{report_id}/journeys/{id}")
    Call<WebResponseJourney> postUpdatedJourneyNT(@Header("Authorization") final String auth, @Path("organization_id") long id, @Path("report_id") long report_id, @Path("id") long jid, @Body PostJourneyNT postJourney);

    /**
     * This posts to the same path as subscribePhone, but with a typed RegisterPhone body and no
     * device query values.
     */
    @POST("/api/v4/phones")
    Call<ResponseBody> registerPhone(@Header("Authorization") String auth, @Body RegisterPhone registerPhone);

}
