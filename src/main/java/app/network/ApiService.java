/*
 * Declares the backend endpoints that ApiClient.create turns into calls. Each takes a RequestBody,
 * normally made by RequestParams.toBody, and its Call yields the envelope's data as the bean
 * shown. Object results get Gson's generic form: maps, lists, strings, booleans, and numbers as
 * Double.
 */
package app.network;

import com.valneria.gogogo.gobean.GoAppDetailBean;
import com.valneria.gogogo.gobean.GoAppDetailInfoBean;
import com.valneria.gogogo.gobean.GoAppIndexNewBean;
import com.valneria.gogogo.gobean.GoBAttributeBean;
import com.valneria.gogogo.gobean.GoCheckMobileBean;
import com.valneria.gogogo.gobean.GoDevOtpBean;
import com.valneria.gogogo.gobean.GoFinishedBean;
import com.valneria.gogogo.gobean.GoGuidBean;
import com.valneria.gogogo.gobean.GoProductsBean;
import com.valneria.gogogo.gobean.GoQuanCheckBean;
import com.valneria.gogogo.gobean.GoQuanListBean;
import com.valneria.gogogo.gobean.GoRedDotBean;
import com.valneria.gogogo.gobean.GoSafeAndRatingBean;
import com.valneria.gogogo.gobean.GoStateBean;
import com.valneria.gogogo.gobean.GoUPointBean;
import com.valneria.gogogo.gobean.GoUserBean;
import com.valneria.gogogo.gobean.GoVersionBean;
import com.valneria.gogogo.gobean.GoWebBean;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The backend's calls. Every request is a POST of one JSON object; the paths that the callers
 * pass in are the app's own, the others are this interface's.
 */
public interface ApiService {

    /**
     * The path is given at call time, and Retrofit resolves it against the base url: a relative
     * path is appended to the base, while a full url replaces it.
     */
    @POST
    Call<Object> post(@Url String url, @Body RequestBody body);

    // device, session and reports
    @POST("app/device-register")
    Call<GoGuidBean> register(@Body RequestBody body);

    @POST("app/token-report")
    Call<Object> reportToken(@Body RequestBody body);

    @POST("app/event-report")
    Call<Object> reportEvent(@Body RequestBody body);

    @POST("app/status-report")
    Call<Object> reportStatus(@Body RequestBody body);

    @POST("app/host-report")
    Call<Object> uploadHostInfo(@Body RequestBody body);

    // login
    @POST("client/app/check-mobile")
    Call<GoCheckMobileBean> checkMobile(@Body RequestBody body);

    /**
     * The login calls below take their path from the caller, so one method serves whichever path
     * is passed; the reply is still mapped to the bean named here.
     */
    @POST
    Call<GoUserBean> signIn(@Url String url, @Body RequestBody body);

    /**
     * Overloads register(RequestBody) above; Retrofit tells the two apart only by their
     * parameters, and this one posts to the given path instead of app/device-register.
     */
    @POST
    Call<GoUserBean> register(@Url String url, @Body RequestBody body);

    @POST
    Call<Object> requestOtp(@Url String url, @Body RequestBody body);

    @POST
    Call<Object> postVerifyPassword(@Url String url, @Body RequestBody body);

    /**
     * postOrderStatus and checkOtp both map their reply to GoDevOtpBean.
     */
    @POST
    Call<GoDevOtpBean> postOrderStatus(@Url String url, @Body RequestBody body);

    @POST
    Call<GoDevOtpBean> checkOtp(@Url String url, @Body RequestBody body);

    // main screen
    @POST("app/index")
    Call<GoAppIndexNewBean> getAppIndex(@Body RequestBody body);

    @POST("app/safe-rating")
    Call<GoSafeAndRatingBean> getSafeAndRating(@Body RequestBody body);

    /**
     * Parsed with the same bean as getSafeAndRating, so only the fields of GoSafeAndRatingBean are
     * filled from a notices reply.
     */
    @POST("app/notices")
    Call<GoSafeAndRatingBean> getNotices(@Body RequestBody body);

    @POST("app/state")
    Call<GoStateBean> getState(@Body RequestBody body);

    @POST("app/red-dot")
    Call<GoRedDotBean> getRedDot(@Body RequestBody body);

    @POST("app/version")
    Call<GoVersionBean> getVersion(@Body RequestBody body);

    @POST("app/web-path")
    Call<GoWebBean> getWebPath(@Body RequestBody body);

    @POST("app/coupon-check")
    Call<GoQuanCheckBean> getQuanCheck(@Body RequestBody body);

    @POST("app/finished")
    Call<GoFinishedBean> getFinished(@Body RequestBody body);

    // products
    @POST("app/products")
    Call<GoProductsBean> getProducts(@Body RequestBody body);

    @POST("app/app-detail")
    Call<GoAppDetailBean> getAppDetail(@Body RequestBody body);

    @POST("app/product-info")
    Call<GoAppDetailInfoBean> getProductInfo(@Body RequestBody body);

    // user
    @POST("app/user-point")
    Call<GoUPointBean> getUserPoint(@Body RequestBody body);

    @POST("app/attributes")
    Call<GoBAttributeBean> getAttributes(@Body RequestBody body);

    /**
     * Data that does not fit the declared bean makes Gson throw while converting, and that failure
     * reaches ApiCallback as code -1.
     */
    @POST("app/coupons")
    Call<GoQuanListBean> getQuanList(@Body RequestBody body);
}
