/*
 * Declares the app's HTTP API as a Retrofit service interface, from which Retrofit generates an
 * implementation where each method sends one request. Annotations give the verb, the path relative
 * to the base URL, and how each argument is placed: as a path segment, query parameter, form
 * field, multipart part or whole request body. Most POST methods take their JSON body as a String
 * the caller has already built, and declare JSON Content-Type and Accept headers. Nearly every
 * method returns an RxJava 2 Observable of JSONObject, so the Retrofit instance needs an RxJava 2
 * call adapter and converters that turn Strings into bodies and response bodies into JSONObject.
 * The methods share no state, and the interface imposes no order of calls.
 */
package com.evterix.epark.base;

import com.evterix.epark.bean.Dtosssss;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface APIService {

    /**
     * Paths without a leading slash are resolved against the base URL. Retrofit requires that base
     * URL to end in '/', so this call reaches base + "api/circles/getSpaceGroup".
     */
    @GET("api/circles/getSpaceGroup")
    Observable<JSONObject>getSpaceGroup();

    @GET("layer/selectAllLayer")
    Observable<Response<Map<String, List<LinkedHashMap<String, Object>>>>>getAllLayerPoint(
            @Query("layers") String[] layers
    );

    @GET("api/company/tree")
    Observable<JSONObject> getCompanyDepartTree();

    @GET("api/team/getCompanyTree")
    Observable<JSONObject>getCompanyTree();

    /**
     * Path values are converted to text and URL-encoded into their placeholders, so
     * getTeamAttendance(2, "d") requests api/team/getTeamAttendance/2/d. The placeholder is named
     * dateStr, and the Java parameter name plays no part. A null date throws
     * IllegalArgumentException when the call is built, because path values must not be null.
     */
    @GET("api/team/getTeamAttendance/{type}/{dateStr}")
    Observable<JSONObject>getTeamAttendance(@Path("type") int type,@Path("dateStr") String date);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/team/teamAttendanceUser/{type}")
    Observable<JSONObject>teamAttendanceUser(@Path("type") int type ,@Body  String reqVO);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/team/teamAttendanceList/{type}")
    Observable<JSONObject>teamAttendanceList(@Path("type") int type ,@Body  String reqVO);

    /**
     * Both values go into the query string. If either argument is null, that parameter is left out
     * of the URL instead of being sent empty.
     */
    @GET("api/team/getUserDoorAuth")
    Observable<JSONObject>getUserDoorAuth(@Query("projectId") String projectId, @Query("userId") String userId);

    /**
     * userId fills the path segment and reqVO is the JSON body, so one call changes one user's
     * door permissions.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/team/updateUserDoorAuth/{userId}")
    Observable<JSONObject>changePermission(@Path("userId") String userId ,@Body  String reqVO);

    /**
     * Unlike changePermission, no user is named in the path, so any user identifiers must travel
     * inside the JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/team/updateUsersDoorAuth")
    Observable<JSONObject>batchChangePermission(@Body String reqVO);

    @GET("api/team/getCompanyUser")
    Observable<JSONObject>searchMember(@Query("name") String name);

    /**
     * The boolean is written as the text "true" or "false" in the query string, next to the type
     * and userId strings.
     */
    @GET("api/team/setup/administrator")
    Observable<JSONObject>setUpAdmin(@Query("flag") boolean flag, @Query("type") String type, @Query("userId") String userId);


    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/team/addCompanyDept")
    Observable<JSONObject>createDepart(@Body  String adddepart);

    /**
     * page and rows are sent as decimal numbers, for example page=2&rows=20. Which page number the
     * server treats as the first is not fixed here.
     */
    @GET("api/team/getHistoryMemberUser")
    Observable<JSONObject>getHistoryEmp(@Query("page") int page,@Query("rows")  int rows );

    @GET("api/team/getMemberUserInfo")
    Observable<JSONObject>getMemberInfo(@Query("userId") String userId);



    /**
     * The updated department is carried entirely in the JSON body, whatever the argument is named.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/team/updateCompanyDept")
    Observable<JSONObject>companyDepts(@Body String adminInfo);
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/team/updateCompanyInfo")
    Observable<JSONObject>updateCompanyInfo(@Body String adminInfo);
    /**
     * A plain GET with no arguments that returns the server's JSON reply unchanged.
     */
    @GET("api/team/getCertificateDept")
    Observable<JSONObject>getCertificateDept();


    @GET("api/freeSeat/getFreeSeatProduct")
    Observable<JSONObject> getOnceListDataSpace();
    /**
     * type fills a path segment with encoding on, so a '/' inside the value is percent-encoded and
     * stays within that one segment instead of adding a new one.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/spacePark/spaceParkApplys/{type}")
    Observable<JSONObject> postCarApplyList(@Path("type") String type,@Body String SpaceParkApplysReqVO);

    /**
     * Same shape as postCarApplyList: a String path segment plus a JSON body, sent to the
     * spaceParkOrders endpoint.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/spacePark/spaceParkOrders/{type}")
    Observable<JSONObject> postCarPayList(@Path("type") String type,@Body String SpaceParkApplysReqVO);

    /**
     * Posts the request body as JSON to computeParks and hands back the server's computed result
     * as a JSONObject.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/spacePark/computeParks")
    Observable<JSONObject> postApplySpaceList(@Body String SpaceParkApplysReqVO );
    @GET("api/spacePark/cancelApply")
    Observable<JSONObject> cancelCarApply(@Query("applyId") String applyId);

    /**
     * Creates an order on orderParks/{type}. The type segment and the JSON body come from separate
     * arguments.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/spacePark/orderParks/{type}")
    Observable<JSONObject> postCreatOrderId(@Path("type") String type ,@Body String SpaceParkOrderReqVO);

    /**
     * Even though it starts a process on the server, this is a GET that carries the order id only
     * in the query string.
     */
    @GET("api/spacePark/submitProcess")
    Observable<JSONObject> freePayOrderId(@Query("orderId") String orderId);

    @GET("api/refundCancel")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<JSONObject> refundCancel(@Query("id") String id);


    /**
     * The argument, whatever its name, becomes the entire JSON body of the cardPackage request.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/freeSeat/cardPackage")
    Observable<JSONObject> listCardPackage(@Body String reportType);


    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/freeSeat/listCard")
    Observable<JSONObject> listSitCard(@Body String type);

    /**
     * The Java argument dateTime is sent under the query name date. doorInfo below uses the same
     * parameter on a different path.
     */
    @GET("api/company/door/date")
    Observable<JSONObject> doorDate(@Query("date") String dateTime);

    @GET("api/company/door/info")
    Observable<JSONObject> doorInfo(@Query("date") String dateTime);

    /**
     * The caller's String is the full JSON body. The parameter name orderId has no effect on what
     * is sent.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/freeSeat/listOrderWait")
    Observable<JSONObject> listSitOrderWait(@Body String orderId);

    @POST("api/freeSeat/orderSpaceWarn")
    Observable<JSONObject> orderSpaceWarn(@Body String orderId);


    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/freeSeat/orderSpace")
    Observable<JSONObject> orderSpace(@Body String orderId);

    /**
     * Retrofit binds arguments by annotation, not by position, so the body coming before the path
     * value is fine. For example, id "7" gives api/freeSeat/7/listOrder.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/freeSeat/{id}/listOrder")
    Observable<JSONObject> listSitOrder(@Body String reportType,@Path("id") String id);

    /**
     * Headers are declared on a GET that has no body, so they are sent as ordinary request
     * headers. cardId is placed into the path.
     */
    @GET("api/freeSeat/cardShare/{cardId}")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<JSONObject> listCardReceive(@Path("cardId") String id);

    /**
     * Both path values are Strings, so num is inserted exactly as the caller formats it, for
     * example "3" gives sharingCard/{cardId}/3.
     */
    @GET("api/freeSeat/sharingCard/{cardId}/{num}")
    Observable<JSONObject> getTransferShareData(@Path("cardId") String cardId, @Path("num") String num);

    /**
     * A leading '/' makes the path relative to the host root, so any path segments in the base URL
     * are dropped for this request while the relative paths in this interface keep them.
     */
    @GET("/api/newMsg/type/list")
    Observable<JSONObject> getMsgDetailList(@Query("page") int page, @Query("rows") int rows, @Query("type") String type);

    /**
     * No leading slash, so this path keeps the base URL's path segments. readMsg below points at
     * the same name from the host root and adds a type filter.
     */
    @GET("api/newMsg/readAllMsg")
    Observable<JSONObject> readAllMsg();

    /**
     * Root-relative like getMsgDetailList, so the base URL's own path segments are not used for
     * this request.
     */
    @GET("/api/newMsg/msgCenter")
    Observable<JSONObject> msgCenter();


    /**
     * Takes no arguments and sends its GET to the host-root path showWindows/list.
     */
    @GET("/api/newMsg/showWindows/list")
    Observable<JSONObject> showWindows();

    /**
     * The int id is written in decimal, and group is left out of the URL when null.
     */
    @GET("api/newMsg/newReadMsg")
    Observable<JSONObject> getInformRead(@Query("id") int id,@Query("group") String group);
    /**
     * Root-relative path with one optional query value, type, which is omitted when null.
     */
    @GET("/api/newMsg/readAllMsg")
    Observable<JSONObject> readMsg(@Query("type")String  type);

    /**
     * A paged message list that takes only page and rows, with no type filter.
     */
    @GET("api/newMsg/msgList")
    Observable<JSONObject> msgList(@Query("page") int page, @Query("rows") int rows);

    /**
     * One query value, id, for the visitor-invite address list.
     */
    @GET("api/invite/base/address/list")
    Observable<JSONObject> getAddressList(@Query("id") String id);

    /**
     * The password-reset request is posted as a JSON body built by the caller.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/forgetPassword")
    Observable<JSONObject> forgetPassword(@Body String reportType);

    /**
     * mobile goes into the query string and is URL-encoded by Retrofit.
     */
    @GET("api/check/register/mobile")
    Observable<JSONObject> checkRegister(@Query("mobile") String mobile);

    /**
     * projectId is omitted from the URL when null, while page and rows are always sent because
     * primitives cannot be null.
     */
    @GET("api/circles/companyList")
    Observable<JSONObject> getCompanyList(@Query("projectId") String projectId, @Query("page") int page, @Query("rows") int rows);
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/apply")
    Observable<JSONObject> applyCompany(@Body String reportType);
    /**
     * Needs no arguments, so the server must work out which user's applications to return from the
     * request itself, for example its headers.
     */
    @GET("api/user/applies")
    Observable<JSONObject> applyHistory();
    /**
     * The caller's String is posted as the JSON body for the company application list.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/circles/applyCompanyList")
    Observable<JSONObject>applyCompanyList(@Body String reportType);
    /**
     * id fills the single path placeholder of applyDetail.
     */
    @GET("api/manager/applyDetail/{id}")
    Observable<JSONObject> applyDetail(@Path("id") String id);


    /**
     * Both placeholders are Strings, so the status is sent in whatever text form the caller gives,
     * for example accept/5/1.
     */
    @GET("api/manager/accept/{id}/{status}")
    Observable<JSONObject> applyDetailAccept(@Path("id") String id, @Path("status") String status);

    /**
     * Root-relative path, so the base URL's path segments are dropped, as with the other
     * leading-slash paths.
     */
    @GET("/api/manager/applies")
    Observable<JSONObject> applyManagerHistory();

    /**
     * getCompanyInfo further down maps the same path and query parameter, so either method
     * produces the same request.
     */
    @GET("api/circles/companyInfo")
    Observable<JSONObject> companyInfo(@Query("id") String id);

    /**
     * Account info is requested with a POST whose JSON body the caller supplies.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/accountInfo")
    Observable<JSONObject> invest(@Body String reportType);

    /**
     * Takes no arguments and returns the server's mobile configuration JSON.
     */
    @GET("api/getMobileConfig")
    Observable<JSONObject> getMobileConfig();


    /**
     * activityId is placed before the fixed segment "before" in the path.
     */
    @GET("api/activityBase/{activityId}/before")
    Observable<JSONObject> getPartybefore(@Path("activityId") String activityId);

    /**
     * Combines a path placeholder with a JSON body, for example activityId "9" posts to
     * api/apply/9/list.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/apply/{activityId}/list")
    Observable<JSONObject> getSignList(@Path("activityId") String activityId, @Body String reqVO);

    /**
     * activityId goes into the path while page and rows go into the query string.
     */
    @GET("api/apply/{activityId}")
    Observable<JSONObject> getApplyList(@Path("activityId") String activityId,@Query("page")  int page,@Query("rows")  int rows);


    /**
     * Paged list: page and rows are sent as query parameters.
     */
    @GET("api/activityBase/getVerifyLater")
    Observable<JSONObject> getVerifyLater(@Query("page") int page,@Query("rows")  int rows );

    /**
     * The orderId argument fills the last path segment of api/apply/apply/{orderId}.
     */
    @GET("api/apply/apply/{orderId}")
    Observable<JSONObject>applyMoney(@Path("orderId") String orderId);

    /**
     * The activity lifecycle calls that follow (cancel, submit, revoke, delete) share this shape:
     * a GET whose action is named by the final path segment after the id.
     */
    @GET("api/activityBase/{activityId}/cancel")
    Observable<JSONObject>cancelActivity(@Path("activityId") String activityId);
    @GET("api/activityBase/{activityId}/submit")
    Observable<JSONObject> submit(@Path("activityId") String activityId);
    @GET("api/activityBase/{activityId}/revoke")
    Observable<JSONObject> revokeActivity(@Path("activityId") String activityId);

    @GET("api/activityBase/{activityId}/delete")
    Observable<JSONObject> delete(@Path("activityId") String activityId);
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/activityBase/createActivity")
    Observable<JSONObject> createActivity(@Body String creatAPP);


    /**
     * Paged list of released activities, using the same page and rows convention as getMyPartic.
     */
    @GET("api/activityBase/getReleases")
    Observable<JSONObject> getReleases(@Query("page")int page,@Query("rows") int rows);
    @GET("api/activityBase/getMyPartic")
    Observable<JSONObject> getMyPartic(@Query("page")int page,@Query("rows") int rows);


    /**
     * Sends rows without a page, so only the size of the QR list is chosen here.
     */
    @GET("api/activityBase/qr/{activityId}")
    Observable<JSONObject> getQrList(@Path("activityId") String activityId, @Query("rows") int rows);

    /**
     * A bare activityId path, so this path differs from the lifecycle calls only by having no
     * trailing action segment.
     */
    @GET("api/activityBase/{activityId}")
    Observable<JSONObject> getPartyDetails(@Path("activityId") String activityId);
    @GET("api/praise/{activityId}")
    Observable<JSONObject> activityPraise(@Path("activityId") String activityId);
    @GET("api/apply/cancelApply/{activityId}")
    Observable<JSONObject> cancelApply(@Path("activityId") String activityId);
    /**
     * getPartyList is overloaded. Retrofit tells the two apart by their Method objects, and this
     * version hits api/base/index while the paged one hits api/console/activity.
     */
    @GET("api/base/index")
    Observable<JSONObject> getPartyList();
    @GET("api/console/activity")
    Observable<JSONObject> getPartyList(@Query("page")int page,@Query("rows") int rows);

    /**
     * activityId selects the activity in the path, and page and rows page through its comments.
     */
    @GET("api/comment/{activityId}")
    Observable<JSONObject> getPartyComment(@Path("activityId") String activityId,@Query("page")int page,@Query("rows") int rows);

    /**
     * The trailing slash is part of the path, so the POST goes to api/comment/ exactly.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/comment/")
    Observable<JSONObject> createComments(@Body String creatAPP);

    @GET("api/activityCommunity/getCommunitys")
    Observable<JSONObject> getCommunitys();


    /**
     * Takes no arguments and returns the banner data as a JSONObject.
     */
    @GET("api/console/getBanner")
    Observable<JSONObject> getHomeBannerInfo();

    /**
     * Registration details travel as the JSON body String.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/register")
    Observable<JSONObject> register(@Body String creatAPP);
    /**
     * Credentials are sent as a pre-built JSON body, so the caller is responsible for serialising
     * them.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/login")
    Observable<JSONObject> login(@Body String loadState);
    /**
     * Although named deleteMember, this sends a GET to api/logout/user with the user id in the
     * query string.
     */
    @GET("api/logout/user")
    Observable<JSONObject> deleteMember(@Query("id") String id);
    /**
     * userId fills the path and changeMember is the JSON body, so member and changes are given
     * separately.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/customer/company/{userId}")
    Observable<JSONObject> changeMemberInfo(@Path("userId") String userId ,@Body String changeMember);

    /**
     * The new member is described completely by the JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/customer/department/user")
    Observable<JSONObject> addMember(@Body String changeMember);

    /**
     * The Java parameter userId is sent under the query name id.
     */
    @GET("api/activation/user")
    Observable<JSONObject> activationMember(@Query("id") String userId );
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/logout")
    Observable<JSONObject> logout(@Body String creatAPP);
    /**
     * Request data for the SMS is passed as the JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/captcha/sendSms")
    Observable<JSONObject> sendSms(@Body String creatAPP);
    /**
     * Like sendSms, the body is a caller-built JSON String. It goes to validateSms.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/captcha/validateSms")
    Observable<JSONObject> validateSms(@Body String creatAPP);

    /**
     * Face login data is posted as a JSON body. Any image must already be encoded into that
     * String.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/loginWithFace")
    Observable<JSONObject> loginFaceVerify(@Body String creatAPP);

    @GET("api/getChannelPrem")
    Observable<JSONObject> getAIAssistantAvailability();

    /**
     * A parameterless GET, so the auth code is tied to the request context, not to any argument.
     */
    @GET("api/epark/auth-code")
    Observable<JSONObject> getAIAssistantAuthCode();

    @GET("api/perm")
    Observable<JSONObject> getPer();
    @GET("api/getUserCardInfo")
    Observable<JSONObject> getUserCardInfo();
    @GET("api/getUserInfo")
    Observable<JSONObject> getUserAccountInfo();
    @GET("api/base/bootPage")
    Observable<JSONObject> bootPage();

    /**
     * code fills a path segment here, while getProtocol further down sends a code as a query
     * parameter to api/base/protocol.
     */
    @GET("api/base/protocol/{code}")
    Observable<JSONObject> protocol(@Path("code") String code);

    /**
     * The path is fixed, including its final numeric segment, and no arguments are taken.
     */
    @GET("api/console/nl/text/27")
    Observable<JSONObject> html();
    /**
     * Version information is posted as a JSON body to api/version/update.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/version/update")
    Observable<JSONObject> updata(@Body String creatAPP);
    @Multipart
    @POST("api/uploadFace")
    Observable<JSONObject> uploadFace(@Part MultipartBody.Part file);

    /**
     * Face submission uses a JSON body, not a multipart part.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/submitFaceUser")
    Observable<JSONObject> submitFaceUser(@Body String creatAPP);

    /**
     * The JSON counterpart of the multipart uploadFace above, posting the same path with a String
     * body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/uploadFace")
    Observable<JSONObject> uploadFace(@Body String creatAPP);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/saveFace")
    Observable<JSONObject> saveFace(@Body String creatAPP);
    /**
     * As with uploadFace, the caller builds the MultipartBody.Part, typically with createFormData,
     * so the field name and filename come from the caller.
     */
    @Multipart
    @POST("api/updateAvatar")
    Observable<JSONObject> uploadFile(@Part MultipartBody.Part file);

    /**
     * Profile changes are posted as a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/updateUserInfo")
    Observable<JSONObject> updateUserInfo(@Body String creatAPP);
    @GET("api/getFaceToken")
    Observable<JSONObject> getFaceToken();

    @GET("api/checkWxBind")
    Observable<JSONObject> getIsBindWeChat();

    /**
     * Pre-booking data is posted as a JSON body to moveSeat/preBooking.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/moveSeat/preBooking")
    Observable<JSONObject> memberPreBooking(@Body String creatAPP);

    /**
     * Two query values. A null type is left out of the URL.
     */
    @GET("api/moveSeat/orderRefundInfo")
    Observable<JSONObject> getMebRefundMoneyDetails(@Query("orderId") String orderId, @Query("type") String type);

    /**
     * Only the order id is sent, as a query parameter.
     */
    @GET("api/moveSeat/refundCancel")
    Observable<JSONObject> cancleRefundMoneyDetails(@Query("orderId") String orderId);
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/moveSeat/refundApply")
    Observable<JSONObject> postRefundMoneyData(@Body String creatAPP);
    /**
     * Same JSON-body form as postRefundMoneyData, but posted to api/refundApply instead of the
     * moveSeat path.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/refundApply")
    Observable<JSONObject> postAccountRecoardMoneyData(@Body String creatAPP);
    /**
     * A GET with JSON headers and no arguments. The headers go out with a request that has no
     * body.
     */
    @GET("api/accRefundApplyList")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<JSONObject> accRefundApplyList();

    /**
     * Posts a recharge application. canclePayEnergyapply below posts to the matching cancel path
     * with the same body form.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/meter/rechargeApply")
    Observable<JSONObject> czapplyBuy(@Body String creatAPP);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/meter/cancelRechargeApply")
    Observable<JSONObject> canclePayEnergyapply(@Body String creatAPP);

    /**
     * moveSeat/apply and moveSeat/booking, on the next method, both take a caller-built JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/moveSeat/apply")
    Observable<JSONObject> getMoveSeatApply(@Body String creatAPP);
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/moveSeat/booking")
    Observable<JSONObject> getMoveSeatCreate(@Body String creatAPP);

    /**
     * The Java argument merchantId is sent under the query name spaceId.
     */
    @GET("api/moveSeat/moveSeatDiscount/list")
    Observable<JSONObject> memberDiscount(@Query("spaceId") String merchantId,@Query("type") String type);
    @GET("api/moveSeat/moveSeatEquity/list")
    Observable<JSONObject> memberInterest(@Query("spaceId") String spaceId);
    /**
     * Same renaming as memberDiscount, plus a discount parameter. Null values are omitted.
     */
    @GET("api/moveSeat/moveSeatDiscount/listDiscountSimple")
    Observable<JSONObject> memberSimpleDiscount(@Query("spaceId") String merchantId,@Query("type") String type,@Query("discount") String discount);
    @GET("api/moveSeat/bookingSuccInfo")
    Observable<JSONObject> memberSuccInfo(@Query("orderId") String orderId);

    /**
     * A parameterless GET for the current card.
     */
    @GET("api/freeSeat/currCard")
    Observable<JSONObject> currCard();

    /**
     * type is sent as a query value. If it is null, the parameter is omitted.
     */
    @GET("api/spacePark/ownSpaceParks")
    Observable<JSONObject> listCarSpace(@Query("type") String type);

    @GET("api/meeting/bookingSuccInfo")
    Observable<JSONObject> bookingSuccInfo(@Query("meetingId") String meetingId );

    /**
     * orderId here is an int. getOrderInfoDetails on the next method instead takes a String id in
     * the path.
     */
    @GET("api/order/detials")
    Observable<JSONObject> getOrderDetails(@Query("orderId") int id );

    @GET("api/order/orderInfo/{id}")
    Observable<JSONObject> getOrderInfoDetails(@Path("id") String id);

    /**
     * orderId is an int and payType a String, both in the query string.
     */
    @GET("api/getPayParam")
    Observable<JSONObject> getPayParam(@Query("orderId") int orderId ,@Query("payType") String id);

    @GET("api/getOrderInfo")
    Observable<JSONObject> getOrderInfo(@Query("orderId") int orderId);

    /**
     * The int orderId is written in decimal, for example orderId=42.
     */
    @GET("api/order/cancle")
    Observable<JSONObject> getOrderCancle(@Query("orderId") int orderId);
    /**
     * getOrderDelete and getMemberOrderDelete send the same request to the same path. One takes an
     * int id and the other a String, and both appear as orderId in the query.
     */
    @GET("api/order/delete")
    Observable<JSONObject> getOrderDelete(@Query("orderId") int orderId);
    @GET("api/order/delete")
    Observable<JSONObject> getMemberOrderDelete(@Query("orderId") String orderId);

    /**
     * The member-order variants use a String orderId, whereas the general order calls above use an
     * int.
     */
    @GET("api/moveSeat/orderCancel")
    Observable<JSONObject> getMemberOrderCancle(@Query("orderId") String orderId);

    @GET("api/moveSeat/orderInfoDetail")
    Observable<JSONObject> getMebOrderDetails(@Query("orderId") String orderId);
        /**
         * id fills the path of freeSeat/orderDetail.
         */
        @GET("api/freeSeat/orderDetail/{id}")
    Observable<JSONObject> getSitDetail(@Path("id") String id);

    /**
     * Payment data is posted as a JSON body. payWithCompanyBalance on the next method posts to a
     * different path with the same body form.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/payWithBalance")
    Observable<JSONObject> payWithBalance(@Body String creatAPP);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/payWithCompanyBalance")
    Observable<JSONObject> payWithCompanyBalance(@Body String creatAPP);
    /**
     * recharge and recharge2 declare identical requests, so both post the same JSON body to
     * api/recharge.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/recharge")
    Observable<JSONObject> recharge(@Body String creatAPP);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/recharge")
    Observable<JSONObject> recharge2(@Body String creatAPP);

    /**
     * cardId is sent as a query parameter.
     */
    @GET("api/meeting/sitCardListDetials")
    Observable<JSONObject> sitCardListDetials(@Query("cardId") String cardId);
    /**
     * getInform and getMsgList both use api/msg/list. This one adds page and rows, the other sends
     * no query.
     */
    @GET("api/msg/list")
    Observable<JSONObject> getInform(@Query("page") int page, @Query("rows") int rows);

    @GET("api/msg/list")
    Observable<JSONObject> getMsgList();

    /**
     * A parameterless GET for the message count.
     */
    @GET("api/msg/number")
    Observable<JSONObject> getMsgNumber();
    /**
     * The int type filter is sent along with page and rows, for example type=1&page=1&rows=10.
     */
    @GET("api/msg/type/list")
    Observable<JSONObject> getTypeMsgList(@Query("type") int type,@Query("page")  int page, @Query("rows") int rows);

    @GET("api/helpCenter/getCommunityManger")
    Observable<JSONObject> getCommunityManger();
    /**
     * orderId is added to the same getCommunityManger endpoint under the order path.
     */
    @GET("api/helpCenter/order/getCommunityManger")
    Observable<JSONObject> getOrderCommunityManger(@Query("orderId") String orderId);

    /**
     * The same space may be sent twice, once in the path and once in the query string. Both come
     * from separate arguments, and a null spaceIdQuery is omitted while a null spaceId throws.
     */
    @GET("api/helpCenter/getCommunityManger/{spaceId}")
    Observable<JSONObject> getCommunityMangerSpaceId(@Path("spaceId") String spaceId, @Query("spaceId") String spaceIdQuery);


    /**
     * For a form-encoded List, each element is converted to text by the Retrofit string converter
     * (toString by default) and sent as its own uid field. An empty list sends no uid field, while
     * id is still sent.
     */
    @FormUrlEncoded
    @POST("Jinfu/Fengfudata/shengyu")
    Observable<JSONObject> shangchuan(@Field("uid") List<Dtosssss> uid, @Field("id") String shebei);

    /**
     * Same form endpoint as shangchuan, but uid is a single String field instead of one field per
     * list element.
     */
    @FormUrlEncoded
    @POST("Jinfu/Fengfudata/shengyu")
    Observable<JSONObject> getShengyu(@Field("uid") String uid, @Field("id") String shebei);


    /**
     * The Java parameter remindWays is sent as remindWay.
     */
    @GET("api/schedule/remind")
    Observable<JSONObject>getScheduleRemind(@Query("id") int id, @Query("remindWay") int remindWays);

    /**
     * Both id and type are sent as query parameters.
     */
    @GET("api/msg/delete")
    Observable<JSONObject> getInformDelete(@Query("id") int id,@Query("type") String type);

    /**
     * The Java parameter coin is sent under the query name issueId.
     */
    @GET("api/team/saveCoin")
    Observable<JSONObject>saveCoin(@Query("issueId") String coin);
    @GET("api/schedule/delete")
    Observable<JSONObject> getScheduleDelete(@Query("id") int id);


    /**
     * The int id is placed in the query of the invite-delete path.
     */
    @GET("api/meeting/delete/invite")
    Observable<JSONObject> deleteInvistor(@Query("id") int id);


    @GET("api/schedule/query")
    Observable<JSONObject> query(@Query("id") int id);
    /**
     * The schedule is saved from a JSON body built by the caller.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/schedule/save")
    Observable<JSONObject> scheduleSave(@Body String userCancel);
    @GET("api/schedule/updateStar")
    Observable<JSONObject> updateStar(@Query("id") String id);
    /**
     * A parameterless GET to api/userCancel.
     */
    @GET("api/userCancel")
    Observable<JSONObject> userCancel();

    /**
     * changePwd and update_password declare the same request to api/update-password with a JSON
     * body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/update-password")
    Observable<JSONObject> changePwd(@Body String userCancel);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/add/comment")
    Observable<JSONObject> evaluate(@Body String evaluate);

    /**
     * The Java parameter id is sent as scheduleId, next to an int status.
     */
    @GET("api/schedule/update")
    Observable<JSONObject> getScheduleStatus(@Query("scheduleId") int id,@Query("status") int status);

    @GET("api/getCountBillType")
    Observable<JSONObject>  getCountBillType();

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/update-password")
    Observable<JSONObject> update_password(@Body String pssword);


    /**
     * The scanned code is posted inside a JSON body String.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/scan")
    Observable<JSONObject> scan(@Body String code);

    /**
     * Despite the method name, the path is api/newListFundRecord.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/newListFundRecord")
    Observable<JSONObject>  listFundRecord(@Body String type);

    @GET("api/circles/getUserAvatar")
    Observable<JSONObject>getUserAvatar(@Query("id") String id);

    /**
     * lostCard and findCard, on the next method, differ only in their path.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/lost")
    Observable<JSONObject> lostCard(@Body String userCancel);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/find")
    Observable<JSONObject> findCard(@Body String userCancel);

    /**
     * The card to bind is described by the JSON body. scanToBindCard on the next method posts a
     * code to a separate path.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/bind")
    Observable<JSONObject> bindCard(@Body String cardId);
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/scanToBindCard")
    Observable<JSONObject> scanToBindCard(@Body String code);
    /**
     * Takes no arguments and returns the team information JSON.
     */
    @GET("api/team/getTeamInfo")
    Observable<JSONObject> getTeamInfo();

    /**
     * Three int query values: page, rows and an int type filter.
     */
    @GET("api/team/listCoinAcc")
    Observable<JSONObject> listCoinAcc(@Query("page") int page,@Query("rows") int rows,@Query("type") int type);

    /**
     * Sends the same request as companyInfo above.
     */
    @GET("api/circles/companyInfo")
    Observable<JSONObject> getCompanyInfo(@Query("id") String id);

    /**
     * The argument named startDate is still the whole JSON body, not a separate parameter.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/schedule/list")
    Observable<JSONObject> getScheduleList(@Body String startDate);
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/schedule/mark/list")
    Observable<JSONObject> getMark(@Body String userCancel);
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/schedule/mark/info")
    Observable<JSONObject> getMarkInfo(@Body String userCancel);
    /**
     * Posts to api/schedule/update, while getScheduleStatus above sends a GET to the same path
     * with query parameters.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/schedule/update")
    Observable<JSONObject> getInsertSchedule(@Body String userCancel);

    /**
     * Work-order replies and closures are both posted as JSON bodies to different console paths.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/console/workOrder/addRemark")
    Observable<JSONObject> createWorkOrderReply(@Body String workOrderId);
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/console/workOrder/updateStatus")
    Observable<JSONObject> closeWorkOrder(@Body String workOrderId);
    @GET("api/serverWorkOrder/getInfo")
    Observable<JSONObject> getFeedBackDetail(@Query("id") String id);
    /**
     * type is omitted when null, while page and rows are always present.
     */
    @GET("api/serverWorkOrder/list")
    Observable<JSONObject> getFeedBackList(@Query("page") int page,@Query("rows") int rows,@Query("type") String type);
    /**
     * Feedback is saved from a JSON body. saveEvaluate on the next method follows the same form.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/serverWorkOrder/save")
    Observable<JSONObject> saveFeedBack(@Body String workOrderId);
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/serverWorkOrder/saveEvaluate")
    Observable<JSONObject> saveEvaluate(@Body String workOrderId);
    @GET("api/serverWorkOrder/preEvaluate")
    Observable<JSONObject> preEvaluate(@Query("id") String id);
    /**
     * id goes into the query string of holdLottery.
     */
    @GET("api/serverWorkOrder/holdLottery")
    Observable<JSONObject> pushRewardsToWechat(@Query("id") String id);
    /**
     * orderId and type are sent as query parameters. A null type is omitted.
     */
    @GET("api/serverWorkOrder/holdEvalLottery")
    Observable<JSONObject> pushEvaMoneyToWechat(@Query("orderId") String orderId,@Query("type") String type);

    /**
     * Invoice header data is posted as a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/memberInvoice/save")
    Observable<JSONObject> editHeaderInvoiceData(@Body String userCancel);

    /**
     * The int id is written in decimal into the query string.
     */
    @GET("api/memberInvoice/vbrkInfoDetail")
    Observable<JSONObject> getHeaderDetialsData(@Query("id") int id);
    /**
     * An invoice request is posted as a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/memberInvoice/apply")
    Observable<JSONObject> requestAddInvoiceData(@Body String userCancel);
    /**
     * Each status in the list becomes its own status parameter, so ["1","2"] gives
     * status=1&status=2. An empty list filters nothing through the URL.
     */
    @GET("api/memberInvoice/listVbrks")
    Observable<JSONObject> getHeaderList(@Query("page") int page, @Query("rows") int rows, @Query("status") List<String> status);

    @GET("api/memberInvoice/invoiceDetail")
    Observable<JSONObject> getInvoiceOrderDetials(@Query("id") int id);
    /**
     * Same repeated-status query form as getHeaderList, aimed at uninvoiced orders.
     */
    @GET("api/memberInvoice/listUnInvoiced")
    Observable<JSONObject> listUnInvoiceOrderInfo(@Query("page") int page, @Query("rows") int rows, @Query("status") List<String> status);
    /**
     * Same query form again, on the invoices path.
     */
    @GET("api/memberInvoice/invoices")
    Observable<JSONObject> listInvoiceOrderInfo(@Query("page") int page, @Query("rows") int rows, @Query("status") List<String> status);

    /**
     * The Java parameter id is sent as orderId.
     */
    @GET("api/listCompanyUser")
    Observable<JSONObject> listCompanyUser(@Query("orderId") int id);

    /**
     * The status list is expanded into one parameter per element, next to page and rows.
     */
    @GET("api/listMeetingOrderInfo")
    Observable<JSONObject> listMeetingOrderInfo(@Query("page") int page, @Query("rows") int rows, @Query("status") List<String> status);

    /**
     * Member orders are paged with the same repeated-status convention.
     */
    @GET("api/moveSeat/listOrderInfo")
    Observable<JSONObject> listMemberOrderInfo(@Query("page") int page, @Query("rows") int rows, @Query("status") List<String> status);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    /**
     * Each part in the list is added to the multipart body in list order, and every part must
     * carry its own field name.
     */
    @Multipart
    @POST("api/batFileUploadJson")
    Observable<JSONObject>batFileUploadJson(@Part List<MultipartBody.Part> files );
    /**
     * A single caller-built part is posted to api/fileUploadJson.
     */
    @Multipart
    @POST("api/fileUploadJson")
    Observable<JSONObject>upload(@Part MultipartBody.Part files );

    /**
     * Same part form as upload, sent to api/private/upload.
     */
    @Multipart
    @POST("api/private/upload")
    Observable<JSONObject> uploadSchoolImage(@Part MultipartBody.Part files );

    /**
     * Uses the same path as listInvoiceOrderInfo but filters by type and meterId instead of a
     * status list. Null values are omitted.
     */
    @GET("api/memberInvoice/invoices")
    Observable<JSONObject> CarlistInvoiceOrderInfo(@Query("page") int page, @Query("rows") int rows, @Query("type") String type, @Query("meterId") String meterId);

    /**
     * The meter-filtered counterpart of listUnInvoiceOrderInfo on the same path.
     */
    @GET("api/memberInvoice/listUnInvoiced")
    Observable<JSONObject> CarlistUnInvoiceOrderInfo(@Query("page") int page, @Query("rows") int rows, @Query("type") String type, @Query("meterId") String meterId);

    /**
     * Meeting invites are posted as a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/meeting/addMeetingInvite")
    Observable<JSONObject> addMeetingInvite(@Body String reqVO);

    /**
     * The trailing slash is kept, so this posts to api/apply/ and not to api/apply.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/apply/")
    Observable<JSONObject> apply(@Body String reqVO);

    /**
     * The report audit is posted as a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/parentChild/auditReport")
    Observable<JSONObject> auditParentChildReport(@Body String reqVO);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/meeting/sms/invite")
    Observable<JSONObject> bookInvite(@Body String reqVO);

    /**
     * check_mobile, a few methods on, posts to a neighbouring path with the same JSON body form.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/change_mobile")
    Observable<JSONObject> change_mobile(@Body String reqVO);

    /**
     * bindId fills the path placeholder of checkBindResult.
     */
    @GET("api/checkBindResult/{bindId}")
    Observable<JSONObject> checkBindResult(@Path("bindId") String bindId);

    /**
     * The pay-password check is posted as a JSON body. setPayPassword further down uses the same
     * form.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/checkPayPassword")
    Observable<JSONObject> checkPayPassword(@Body String reqVO);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/check_mobile")
    Observable<JSONObject> check_mobile(@Body String reqVO);

    /**
     * Adjustment list filters are posted as a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/meterData/comAdjustList")
    Observable<JSONObject> comAdjustList(@Body String reqVO);

    /**
     * id and status go into the query string. A null value is omitted.
     */
    @GET("api/meterData/adjustPass")
    Observable<JSONObject> getAdjustPassData(@Query("id") String id, @Query("status") String status);

    /**
     * The booking is created from a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/meeting/create")
    Observable<JSONObject> getBookCreate(@Body String reqVO);

    /**
     * The room list criteria are sent in the JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/meeting/list")
    Observable<JSONObject> getBookRoom(@Body String reqVO);

    /**
     * getBookType is overloaded. This version hits a fixed meetingParts path, and the one-argument
     * version queries sys-dic/type with a type value.
     */
    @GET("api/console/sys-dic/meetingParts/type")
    Observable<JSONObject> getBookType();

    @GET("api/console/sys-dic/type")
    Observable<JSONObject> getBookType(@Query("type") String type);

    /**
     * Both values are query Strings, so exitDate is sent exactly as the caller formats it.
     */
    @GET("api/spacePark/refundCompute")
    Observable<JSONObject> getCarRefundMoneyDetails(@Query("orderId") String orderId, @Query("exitDate") String exitDate);

    /**
     * date, page and rows are all query parameters.
     */
    @GET("api/team/getCompanyPrintInfo")
    Observable<JSONObject> getCompanyPrintInfo(@Query("date") String date, @Query("page") int page, @Query("rows") int rows);

    /**
     * Same date-plus-paging form as getCompanyPrintInfo, on the door punch path.
     */
    @GET("api/company/getDoorPunchList")
    Observable<JSONObject> getDoorPunchList(@Query("date") String date, @Query("page") int page, @Query("rows") int rows);

    @GET("api/meeting/meeting/employee")
    Observable<JSONObject> getEmployee(@Query("orderId") String orderId);

    /**
     * orderId is sent in the query string of the meeting tree request.
     */
    @GET("api/meeting/tree")
    Observable<JSONObject> getEmployeeTree(@Query("orderId") String orderId);

    /**
     * mobile is omitted when null, while paging values are always sent.
     */
    @GET("api/invite/list")
    Observable<JSONObject> getGuideList(@Query("mobile") String mobile, @Query("page") int page, @Query("rows") int rows);

    /**
     * One macIds parameter is sent per list element, so two devices give macIds=x&macIds=y.
     */
    @GET("api/ttLock/getHoldDevice")
    Observable<JSONObject> getHoldTTLockDevices(@Query("macIds") List<String> macIds);

    /**
     * getInvistGuide and inviteCreate further down both post a JSON body to api/invite/create.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/invite/create")
    Observable<JSONObject> getInvistGuide(@Body String reqVO);

    /**
     * reasonCode is sent as a single query value.
     */
    @GET("api/invite/resSellCon")
    Observable<JSONObject> getInviteContentType(@Query("reasonCode") String reasonCode);

    @GET("api/invite/init")
    Observable<JSONObject> getInviteInit();

    /**
     * History filters are posted as a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/invite/listHis")
    Observable<JSONObject> getListHis(@Body String reqVO);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/invite/info/list")
    Observable<JSONObject> getMatter(@Body String reqVO);

    /**
     * orderId goes into the query string of meeting/wx/share.
     */
    @GET("api/meeting/wx/share")
    Observable<JSONObject> getMeetShare(@Query("orderId") String orderId);

    @GET("api/getMeetingEvaluate")
    Observable<JSONObject> getMeetingEvaluate(@Query("id") String id);

    /**
     * page and rows are ints. date is a String that is omitted when null.
     */
    @GET("api/team/getMeetingOrderList")
    Observable<JSONObject> getMeetingOrderList(@Query("page") int page, @Query("rows") int rows, @Query("date") String date);

    @GET("api/meeting/getMeetingSubject")
    Observable<JSONObject> getMeetingSubject();

    @GET("api/meterData/meterAdjustInfo")
    Observable<JSONObject> getMeterAdjustInfoData(@Query("id") String id);

    @GET("api/freeSeat/getMoveSpace")
    Observable<JSONObject> getMoveSpace(@Query("type") String type);

    /**
     * Paged company reports, using only page and rows.
     */
    @GET("api/parentChild/getCompanyReports")
    Observable<JSONObject> getParentChildReports(@Query("page") int page, @Query("rows") int rows);

    /**
     * Sends the code as a query parameter, whereas protocol above puts it in the path.
     */
    @GET("api/base/protocol")
    Observable<JSONObject> getProtocol(@Query("code") String code);

    @GET("api/meeting/getRecentContacts")
    Observable<JSONObject> getRecentContacts(@Query("orderId") String orderId);

    /**
     * contractId is an int sent in the query string.
     */
    @GET("api/rentChangeReport/getChangeReport")
    Observable<JSONObject> getRentalInfoDetials(@Query("contractId") int contractId);

    @GET("api/rentChangeReport/getCurrRents")
    Observable<JSONObject> getRentalListInfo(@Query("companyId") String companyId);

    /**
     * The int id is written in decimal.
     */
    @GET("api/invite/share")
    Observable<JSONObject> getShare(@Query("id") int id);

    @GET("api/team/listDoorSpaceRange")
    Observable<JSONObject> getSpaceRangeType();

    /**
     * type is an int query value, for example type=2.
     */
    @GET("api/space/type")
    Observable<JSONObject> getSpaceType(@Query("type") int type);

    @GET("api/serverWorkOrder/getStationList")
    Observable<JSONObject> getStationList(@Query("id") String id);

    /**
     * lockId is sent as a query value.
     */
    @GET("api/ttLock/getDeviceLockData")
    Observable<JSONObject> getTTLockData(@Query("lockId") String lockId);

    @GET("api/getFaceVerifyToken")
    Observable<JSONObject> getVerifyToken();

    /**
     * id and mobile go into the query string. Null values are dropped.
     */
    @GET("api/invite/info")
    Observable<JSONObject> getVisiteInfo(@Query("id") String id, @Query("mobile") String mobile);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/invite/create")
    Observable<JSONObject> inviteCreate(@Body String reqVO);

    /**
     * The int orderId is written in decimal into the query string.
     */
    @GET("api/meeting/listMeetingInvite")
    Observable<JSONObject> listMeetingInvite(@Query("orderId") int orderId);

    @GET("api/listInviteSelfPay")
    Observable<JSONObject> listTcCarOrder(@Query("page") int page, @Query("rows") int rows);

    /**
     * id fills the path of apply/listUser.
     */
    @GET("api/apply/listUser/{id}")
    Observable<JSONObject> listUser(@Path("id") String id);

    @GET("api/merchant/info")
    Observable<JSONObject> merchant(@Query("merchantId") String merchantId);

    /**
     * The merchant order is posted as a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/merchant/order")
    Observable<JSONObject> merchantOder(@Body String reqVO);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/meterData/meterAdjustList")
    Observable<JSONObject> meterAdjustList(@Body String reqVO);

    /**
     * Three String query values. Any null value is omitted from the URL.
     */
    @GET("api/meterData/meterDataList")
    Observable<JSONObject> meterDataList(@Query("name") String name, @Query("month") String month, @Query("type") String type);

    @GET("api/meter/listRechargeApply")
    Observable<JSONObject> meterczlist(@Query("roomId") String roomId);

    /**
     * roomId fills the path. meterczlist above sends a roomId as a query value instead.
     */
    @GET("api/meter/detail/{roomId}")
    Observable<JSONObject> meterdetail(@Path("roomId") String roomId);

    /**
     * Root-relative path, so the base URL's own path segments are not used.
     */
    @GET("/api/meter/list")
    Observable<JSONObject> meterlist();

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/meterData/meterAdjust")
    Observable<JSONObject> postAddInfoData(@Body String reqVO);

    /**
     * Company list filters are posted as a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/meterData/companyList")
    Observable<JSONObject> postCompanyListData(@Body String reqVO);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/meterData/meterList")
    Observable<JSONObject> postMeterListData(@Body String reqVO);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/moveSeat/applyHis")
    Observable<JSONObject> postMoveSeatHistoryApply();

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/rentChangeReport/changeReport")
    Observable<JSONObject> postRentalChange(@Body String reqVO);

    /**
     * Each map key becomes the name of a multipart part holding its RequestBody. A null map, or a
     * null key or value in it, throws IllegalArgumentException when the call is built.
     */
    @Multipart
    @POST("visits/")
    Observable<JSONObject> postVisitsInfo(@PartMap Map<String, RequestBody> params);

    /**
     * Meeting pre-booking data is posted as a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/meeting/preBooking")
    Observable<JSONObject> preBooking(@Body String reqVO);

    @GET("api/preMeetingEvaluate")
    Observable<JSONObject> preMeetingEvaluate(@Query("id") String id);

    /**
     * The int orderId and two String values go into the query string. A null cancelType or preStep
     * is omitted.
     */
    @GET("api/preRetreat")
    Observable<JSONObject> preRetreat(@Query("orderId") int orderId, @Query("cancelType") String cancelType, @Query("preStep") String preStep);

    /**
     * The invite preview is posted to invite/preCreate as a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/invite/preCreate")
    Observable<JSONObject> previewInvite(@Body String reqVO);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/receive/list")
    Observable<JSONObject> printList(@Body String reqVO);

    /**
     * The text is URL-encoded into the itext query parameter.
     */
    @GET("api/invite/getInsertText")
    Observable<JSONObject> recognizeInviteVisitorText(@Query("itext") String itext);

    /**
     * lockId is sent in the query string of openTTlock.
     */
    @GET("api/ttLock/openTTlock")
    Observable<JSONObject> reportTTLockOpened(@Query("lockId") String lockId);

    /**
     * The lock data request is posted as a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/requestLockData")
    Observable<JSONObject> requestLockData(@Body String reqVO);

    /**
     * The int orderId is the single query value.
     */
    @GET("api/retreat")
    Observable<JSONObject> retreat(@Query("orderId") int orderId);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/saveMeetingEvaluate")
    Observable<JSONObject> saveMeetingEvaluate(@Body String reqVO);

    /**
     * companyId is omitted from the URL when null.
     */
    @GET("api/team/sendShowApply")
    Observable<JSONObject> sendShowApply(@Query("companyId") String companyId);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/setPayPassword")
    Observable<JSONObject> setPayPassword(@Body String reqVO);

    /**
     * The verification request is posted as a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/activityBase/submitVerify")
    Observable<JSONObject> submitVerify(@Body String reqVO);

    /**
     * The remark update is posted as a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/invite/updateRemark")
    Observable<JSONObject> updateRemark(@Body String reqVO);

    /**
     * Data for api/verify is posted as a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/verify")
    Observable<JSONObject> verify(@Body String reqVO);

    /**
     * weChatBind and weChatLogin both post caller-built JSON to sibling miniapp paths.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/wx/miniapp/weChatBind")
    Observable<JSONObject> weChatBind(@Body String reqVO);

    /**
     * As with weChatBind, the whole request is the JSON body String.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/wx/miniapp/weChatLogin")
    Observable<JSONObject> weChatLogin(@Body String reqVO);
}
