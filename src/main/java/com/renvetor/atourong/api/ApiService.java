/*
 * Declares the app's server endpoints as POST calls on the base URL chosen in ApiClient, each
 * returning an Observable of a response model. Methods marked FormUrlEncoded send their arguments
 * as form fields; the others send no fields. The setCornerRead path starts with a slash, so
 * Retrofit resolves it from the host root and not from the base URL's path.
 */
package com.renvetor.atourong.api;

import com.galrorel.common.model.BaseModel;
import com.renvetor.atourong.model.AccountModel;
import com.renvetor.atourong.model.GetCouponsHintModel;
import com.renvetor.atourong.model.LoadModel;
import com.renvetor.atourong.model.RecommendModel;
import com.renvetor.atourong.model.RecommendPrjModel;
import com.renvetor.atourong.model.SetCouponsHintReadModel;
import com.renvetor.atourong.model.UpdatePwdTipModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {
    /**
     * 获取优惠券HINT
     * @return GetCouponsHintModel
     */
    @POST("Mobile2/MyCoupons/getHint")
    Observable<GetCouponsHintModel> getCouponsHint();

    /**
     * 设置优惠券HINT已读
     * @param type 类型
     * @return SetCouponsHintReadModel
     */
    @FormUrlEncoded
    @POST("Mobile2/MyCoupons/setHintRead")
    Observable<SetCouponsHintReadModel> setCouponsHintRead(@Field("type") String type);

    /**
     * Android激活上报
     * @param source 来源
     * @param action 激活动作
     * @return LoadModel
     */
    @FormUrlEncoded
    @POST("Mobile2/AppStats/androidActive")
    Observable<LoadModel> reportAndroidActive(@Field("source") String source, @Field("action") String action);

    /**
     * 是否需要修改登录密码
     * @return UpdatePwdTipModel
     */
    @POST("Mobile2/User/isNewPwd")
    Observable<UpdatePwdTipModel> checkNewPwd();

    /**
     * 获取月度活动Banner
     * @param platform 平台类型
     * @return LoadModel
     */
    @FormUrlEncoded
    @POST("Mobile2/Public/monthActivityBanner")
    Observable<LoadModel> getMonthActivityBanner(@Field("platform") String platform);

    /**
     * 设置角标已读
     * @param id ID值
     * @param type 类型
     */
    @FormUrlEncoded
    @POST("/Mobile2/User/setCornerRead")
    Observable<BaseModel> setCornerRead(@Field("id") String id, @Field("type") String type);


    /**
     * Takes no arguments and is not form-encoded, so the request carries no fields, and only the
     * shared BaseModel response is parsed.
     */
    @POST("Mobile2/Stats/a1")
    Observable<BaseModel> postStatsOne();


    @POST("Mobile2/Stats/a2")
    Observable<BaseModel> postStatsTwo();

    /**
     * Sends no fields and parses the reply into AccountModel.
     */
    @POST("Mobile2/User/getAllAccountInfo")
    Observable<AccountModel> getAllAccountInfo();

    /**
     * Sends no fields; the reply is read only as the shared BaseModel.
     */
    @POST("Mobile2/RepayPlan/setHint")
    Observable<BaseModel> setRepayHint();

    /**
     * 每日推荐与猜你喜欢
     * @return RecommendPrjModel
     */
    @POST("Mobile2/Invest/getDailyRecommendAndYouLike")
    Observable<RecommendPrjModel> getDailyRecommendAndYouLike();


    /**
     * Sends the position string as a form field; Retrofit requires FormUrlEncoded on any method
     * that uses Field parameters.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/getRecommendInfo")
    Observable<RecommendModel> getRecommendInfo(@Field("position")String position);
}
