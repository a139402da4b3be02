/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each method returns an RxJava
 * Observable of a response model. Form-encoded methods send their arguments as form fields, and
 * the others send either no parameters or a query map. Static helpers hand out instances built by
 * ApiClient, either for the default host or for a given base URL. The later methods repeat many
 * endpoints under other names, so two methods can post to the same path with the same fields.
 * Changing a path or field therefore means changing every method that uses it.
 */
package com.galrorel.common.net;

import com.galrorel.common.bean.GtFirstModel;
import com.galrorel.common.model.AgreementJsonModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.BindCardStateModel;
import com.galrorel.common.model.DeviceAddModel;
import com.galrorel.common.model.InvestPreferenceModel;
import com.galrorel.common.model.PreferenceResultModel;
import com.galrorel.common.model.UpdateModel;

import com.galrorel.common.ApiClient;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 网络请求接口
 */

public interface ApiService {
    /**
     * Posts with no body or parameters; the path has no leading slash, so Retrofit resolves it
     * against the service's base URL.
     */
    @POST("Mobile2/Auth/isLogin2")
    Observable<BaseModel> isLogin();

    @FormUrlEncoded
    @POST("Mobile2/Invest/getPrjListFavoriteItems")
    Observable<InvestPreferenceModel> getFavoriteItems(@Field("position") int position);

    @FormUrlEncoded
    @POST("Mobile2/Xjh/transferProtocol")
    Observable<AgreementJsonModel> getTransferProtocol(@Field("oid") String oid);

    @FormUrlEncoded
    @POST("Mobile2/MobileVersion/checkUpdate")
    Observable<UpdateModel> checkUpdate(@Field("device") String device, @Field("version") String version);

    @FormUrlEncoded
    @POST("Mobile2/Public/exceptionLog")
    Observable<BaseModel> uploadExceptionLog(@Field("phone_type") String device, @Field("phone_ver") String version, @Field("msg") String msg);

    @FormUrlEncoded
    @POST("Mobile2/FinancList/getProtocolView")
    Observable<AgreementJsonModel> getProtocolView(@Field("fun") String fun, @Field("name") String name, @Field("type") String type, @Field("id") String id);

    /**
     * Not form-encoded: each map entry becomes a URL query parameter, e.g. a map {a=1} adds ?a=1
     * to the path.
     */
    @POST("Mobile2/Invest/setUserPrjListFavorite")
    Observable<BaseModel> setFavoriteItems(@QueryMap Map<String, Integer> queries);

    @POST("Mobile2/Public/isLogin")
    Observable<BindCardStateModel> checkLoginState();

    @FormUrlEncoded
    @POST("Mobile2/FinancList/protocolView")
    Observable<AgreementJsonModel> getProtocolContent(@Field("id") String id);

    /**
     * Has no Mobile2 prefix, so it resolves directly under the base URL; the payload string is
     * sent as one form field as given.
     */
    @FormUrlEncoded
    @POST("tracklog")
    Observable<BaseModel> trackLog(@Field("payload")String jsonData, @Field("topic") String topic);

    @POST("Mobile2/Invest/getUserPrjListFavorite")
    Observable<PreferenceResultModel> getUserFavoriteItems();

    /**
     * Same payload and topic fields as trackLog, posted to a different path under the base URL.
     */
    @FormUrlEncoded
    @POST("produce.php")
    Observable<BaseModel> uploadData(@Field("payload") String payload, @Field("topic") String topic);

    @POST("Mobile2/Auth/startCaptchaServlet")
    Observable<GtFirstModel> startCaptcha();

    /**
     * Sends both sid and oid as form fields, in that order.
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/xOrderServiceProtocol")
    Observable<AgreementJsonModel> getOrderServiceProtocol(@Field("sid") String sid, @Field("oid") String oid);

    @POST("Mobile2/Device/addDevice")
    Observable<DeviceAddModel> addDevice();

    // The service for callers. getService, getInstance and getDefaultService are the app's
    // default host; getServiceByKey builds (once) a service for another base URL.

    static ApiService getService() {
        // All three default accessors delegate to the same ApiClient method, so they return the
        // same thing.
        return ApiClient.getDefaultService();
    }

    static ApiService getInstance() {
        return ApiClient.getDefaultService();
    }

    static ApiService getDefaultService() {
        return ApiClient.getDefaultService();
    }

    static ApiService getServiceByKey(String baseUrl) {
        return ApiClient.getServiceFor(baseUrl);
    }

    // The endpoints above under the names the presenters call them by.

    /** Mobile2/FinancList/getProtocolView: fun, name, type, id. */
    @FormUrlEncoded
    @POST("Mobile2/FinancList/getProtocolView")
    Observable<AgreementJsonModel> getAgreementList(@Field("fun") String fun, @Field("name") String name, @Field("type") String type, @Field("id") String id);

    /** Mobile2/Xjh/xOrderServiceProtocol: sid, oid. */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/xOrderServiceProtocol")
    Observable<AgreementJsonModel> getAgreementDetail(@Field("sid") String sid, @Field("oid") String oid);

    /** Mobile2/Xjh/transferProtocol: oid. */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/transferProtocol")
    Observable<AgreementJsonModel> getAgreementSummary(@Field("oid") String oid);

    /** Mobile2/FinancList/protocolView: id. */
    @FormUrlEncoded
    @POST("Mobile2/FinancList/protocolView")
    Observable<AgreementJsonModel> getAgreementHtml(@Field("id") String id);

    /**
     * Same path and response model as checkLoginState.
     */
    @POST("Mobile2/Public/isLogin")
    Observable<BindCardStateModel> getBindCardState();

    /**
     * Posts to the same login-check path as isLogin, with the same BaseModel result.
     */
    @POST("Mobile2/Auth/isLogin2")
    Observable<BaseModel> checkBindCard();

    /**
     * Same endpoint and model as startCaptcha.
     */
    @POST("Mobile2/Auth/startCaptchaServlet")
    Observable<GtFirstModel> getGtFirst();

    /**
     * Same exception-log endpoint and form fields as uploadExceptionLog.
     */
    @FormUrlEncoded
    @POST("Mobile2/Public/exceptionLog")
    Observable<BaseModel> submitData(@Field("phone_type") String device, @Field("phone_ver") String version, @Field("msg") String msg);

    /**
     * Posts to tracklog with the same fields as trackLog.
     */
    @FormUrlEncoded
    @POST("tracklog")
    Observable<BaseModel> loadBankData(@Field("payload") String payload, @Field("topic") String topic);

    /**
     * Posts to produce.php with the same fields as uploadData.
     */
    @FormUrlEncoded
    @POST("produce.php")
    Observable<BaseModel> loadBankTestData(@Field("payload") String payload, @Field("topic") String topic);

    /**
     * Same endpoint and model as getUserFavoriteItems.
     */
    @POST("Mobile2/Invest/getUserPrjListFavorite")
    Observable<PreferenceResultModel> getPreferenceResult();

    /**
     * Same endpoint and position field as getFavoriteItems.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/getPrjListFavoriteItems")
    Observable<InvestPreferenceModel> getInvestPreference(@Field("position") int position);

    /**
     * This method and saveInvestPreference both send the map as query parameters to the same path
     * as setFavoriteItems.
     */
    @POST("Mobile2/Invest/setUserPrjListFavorite")
    Observable<BaseModel> savePreference(@QueryMap Map<String, Integer> queries);

    @POST("Mobile2/Invest/setUserPrjListFavorite")
    Observable<BaseModel> saveInvestPreference(@QueryMap Map<String, Integer> queries);
}
