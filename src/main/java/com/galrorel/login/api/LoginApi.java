package com.galrorel.login.api;

import com.galrorel.common.bean.GtFirstModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.LoginModel;
import com.galrorel.login.model.CheckPwdMobileCodeModel;
import com.galrorel.login.model.CreditShopAutoModel;
import com.galrorel.login.model.FinanceInfoModel;
import com.galrorel.login.model.ResetPwdModel;
import com.galrorel.login.model.UserPhotoModel;
import com.galrorel.login.model.UserRegisterSecModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Every method returns an rx Observable, so the request is sent only when the Observable is
 * subscribed.
 */
public interface LoginApi {
    /**
     * 用户登出
     * @return
     */
    @POST("Mobile2/Auth/logout")
    Observable<BaseModel> logout();
  /**
       * 项目详情
       * @param ctemp
       * @return
       */
    @FormUrlEncoded
    @POST("Mobile2/Invest/pdetail")
    Observable<FinanceInfoModel> getProjectDetail(@Field("prj_id") String ctemp);

    /**
     * 注册获取验证码（第一滑块）
     *
     * @param mobile
     * @param sysVersion
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/Auth/getMobileCodeRegister")
    Observable<GtFirstModel> getMobileCodeRegister(@Field("mobile") String mobile, @Field("sys_version") int sysVersion);

    /**
     * 注册获取验证码（第二滑块）
     *
     * @param mobile
     * @param sysVersion
     * @param xhhChallenge
     * @param xhhValidate
     * @param xhhSeccode
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/Auth/getMobileCodeRegister")
    Observable<GtFirstModel> getMobileCodeRegisterVerified(@Field("mobile") String mobile, @Field("sys_version") int sysVersion
            , @Field("xhh_challenge") final String xhhChallenge
            , @Field("xhh_validate") final String xhhValidate
            , @Field("xhh_seccode") final String xhhSeccode);


    /**
     * 重置密码接口
     *
     * @param setType
     * @param password
     * @param passwordRepeat
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/Password/setPassword")
    Observable<ResetPwdModel> setPassword(@Field("set_type") String setType, @Field("password") String password
            , @Field("password_repeat") String passwordRepeat);

    /**
     * 用户登录接口
     *
     * @param account
     * @param password
     * @param code
     * @param sysVersion
     * @param uidType
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/Auth/login")
    Observable<LoginModel> login(@Field("account") String account, @Field("password") String password, @Field("code") String code,
                                 @Field("sys_version") int sysVersion, @Field("uid_type") String uidType);


    /**
     * 验证码登录
     *
     * @param account      账户
     * @param password     密码
     * @param code         验证码
     * @param sysVersion
     * @param uidType
     * @param xhhChallenge
     * @param xhhValidate
     * @param xhhSeccode
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/Auth/login")
    Observable<LoginModel> loginWithVerification(@Field("account") String account, @Field("password") String password,
                                                 @Field("code") String code, @Field("sys_version") int sysVersion,
                                                 @Field("uid_type") String uidType, @Field("xhh_challenge") final String xhhChallenge
            , @Field("xhh_validate") final String xhhValidate
            , @Field("xhh_seccode") final String xhhSeccode);

    /**
     * 用户注册接口
     *
     * @param password
     * @param passwordRepeat
     * @param mobile
     * @param code
     * @param hongbaoCode
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/Auth/register")
    Observable<UserRegisterSecModel> register(@Field("password") String password, @Field("password_repeat") String passwordRepeat,
                                              @Field("mobile") String mobile, @Field("code") String code, @Field("hongbaoCode") String hongbaoCode, @Field("username") String username);

    /**
     * 判断手机号码是否存在
     *
     * @param account
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/Auth/isMobileRegister")
    Observable<BaseModel> isMobileRegistered(@Field("mobile") String account);

    /**
     * 忘记密码-发送验证码接口 第一滑块
     *
     * @param mobile
     * @param sysVersion
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/Password/getMobileCode")
    Observable<BaseModel> getMobileCode(@Field("mobile") String mobile, @Field("sys_version") int sysVersion);

    /**
     * 忘记密码-发送验证码接口 第二滑块
     *
     * @param mobile
     * @param sysVersion
     * @param xhhChallenge
     * @param xhhValidate
     * @param xhhSeccode
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/Password/getMobileCode")
    Observable<BaseModel> getMobileCodeVerified(@Field("mobile") String mobile, @Field("sys_version") int sysVersion
            , @Field("xhh_challenge") final String xhhChallenge
            , @Field("xhh_validate") final String xhhValidate
            , @Field("xhh_seccode") final String xhhSeccode);

    /**
     * android 统计的接口
     *
     * @param action
     * @param source
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/AppStats/androidActive")
    Observable<BaseModel> trackAndroidActive(@Field("action") String action, @Field("source") String source, @Field("uid") String uid);

    /**
     * 手工账户登录接口
     *
     * @param account
     * @param password
     * @param isHand
     * @param sysVersion
     * @param uidType
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/Auth/login")
    Observable<LoginModel> loginByHand(@Field("account") String account, @Field("password") String password, @Field("is_hand") String isHand
            , @Field("sys_version") int sysVersion, @Field("uid_type") String uidType);


    /**
     * 获取跳转积分商城地址
     *
     * @param dbredirect
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/Auth/getCreditUrl")
    Observable<CreditShopAutoModel> getCreditUrl(@Field("dbredirect") String dbredirect);

    /**
     * 发送安全验证码 第一滑块
     *
     * @param mobile
     * @param sysVersion
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/Auth/sendSafeMobileCode")
    Observable<BaseModel> sendSafeMobileCode(@Field("mobile") String mobile, @Field("sys_version") int sysVersion);

    /**
     * 发送安全验证码 第二滑块
     *
     * @param mobile
     * @param sysVersion
     * @param xhhChallenge
     * @param xhhValidate
     * @param xhhSeccode
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/Auth/sendSafeMobileCode")
    Observable<BaseModel> sendSafeMobileCodeVerified(@Field("mobile") String mobile, @Field("sys_version") int sysVersion
            , @Field("xhh_challenge") final String xhhChallenge
            , @Field("xhh_validate") final String xhhValidate
            , @Field("xhh_seccode") final String xhhSeccode);

    /**
     * 忘记密码-检验手机验证码是否正确
     *
     * @param mobile
     * @param code
     * @param uidType
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/Password/checkMobile")
    Observable<CheckPwdMobileCodeModel> checkMobile(@Field("mobile") String mobile, @Field("code") String code, @Field("uid_type") String uidType);


    /**
     * getUserInfo sends the member uid as "uid". It has no doc comment, unlike the others, and its
     * result is a UserPhotoModel.
     */
    @FormUrlEncoded
    @POST("Mobile2/User/userInfo")
    Observable<UserPhotoModel> getUserInfo(@Field("uid") String memberUid);


    /**
     * 动态安全验证码登录
     *
     * @param mobile
     * @param smscode
     * @param uidType
     * @return
     */
    @FormUrlEncoded
    @POST("Mobile2/Auth/loginVoneBySafeCode")
    Observable<LoginModel> loginBySafeCode(@Field("mobile") String mobile, @Field("smscode") String smscode, @Field("uid_type") String uidType);


}
