/*
 * Declares the account-area HTTP calls of the client as a Retrofit service. Each method maps one
 * POST path to a typed response model, and Retrofit builds the implementation at runtime. The
 * calls cover profile and balance queries, mobile and login-password changes, pay-password
 * recovery steps, bank-card binding, withdrawals, fast-cash transfers, security questions, news,
 * push settings and device management. Arguments are sent as form fields; the avatar upload
 * instead sends a multipart part plus a query parameter. Each call returns an RxJava Observable,
 * so the Retrofit instance needs an RxJava call adapter and a converter for these model types
 * registered.
 */
package com.galrorel.account.api;

import com.galrorel.account.model.AccountBalanceModel;
import com.galrorel.account.model.AccountBankCheckModel;
import com.galrorel.account.model.AccountBankInfoModel;
import com.galrorel.account.model.AccountBankListModel;
import com.galrorel.account.model.AccountBankSearchModel;
import com.galrorel.account.model.AccountRepayModel;
import com.galrorel.account.model.AccountSaveImgModel;
import com.galrorel.account.model.AccountSettingModel;
import com.galrorel.account.model.ActivityAreaModel;
import com.galrorel.account.model.BalancePaymentsModel;
import com.galrorel.account.model.CalendarDayModel;
import com.galrorel.account.model.CancelAppointModel;
import com.galrorel.account.model.CashCheckAddModel;
import com.galrorel.account.model.CashCheckModel;
import com.galrorel.account.model.CityListModel;
import com.galrorel.account.model.DoCashModel;
import com.galrorel.account.model.EquipmentModel;
import com.galrorel.account.model.FinanceApplyCashOutModel;
import com.galrorel.account.model.FinancePrjProcedureModel;
import com.galrorel.account.model.FinanceWithdrawalsMoneyModel;
import com.galrorel.account.model.FundDetailModel;
import com.galrorel.account.model.InviteModel;
import com.galrorel.account.model.IsInReDeliveryModel;
import com.galrorel.account.model.ManageFinanceListInfoItemModel;
import com.galrorel.account.model.ManageFinanceSmxxListDetailModel;
import com.galrorel.account.model.ManageFinanceSmxxListInfoItemModel;
import com.galrorel.account.model.ManageFinanceSmxxZqzrContactModel;
import com.galrorel.account.model.MessageCentreModel;
import com.galrorel.account.model.NewsDetailsInfoModel;
import com.galrorel.account.model.NewsModel;
import com.galrorel.account.model.OpenCloseReInvestModel;
import com.galrorel.account.model.PayPwdBankListModel;
import com.galrorel.account.model.PayPwdQuestionModel;
import com.galrorel.account.model.PayPwdVerifyModel;
import com.galrorel.account.model.QiFuXinGetTotalModel;
import com.galrorel.account.model.QuestionTabModel;
import com.galrorel.account.model.RepaymentListModel;
import com.galrorel.account.model.SafeQuestionSelectModel;
import com.galrorel.account.model.TiXianSendCodeModel;
import com.galrorel.account.model.TransferCountModel;
import com.galrorel.account.model.UserMobilePayPwdModel;
import com.galrorel.account.model.UserPushStatusModel;
import com.galrorel.account.model.WithdrawalsModel;
import com.galrorel.account.model.ZsCashOutModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.finance.model.FinanceCheckPayPasswordJsonModel;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface AccountApi {
    /**
     * 用户详情
     */
    @POST("Mobile2/User/userInfo")
    Observable<AccountSettingModel> getAccountSetting();

    /**
     * 获取邀请信息
     */
    @POST("Mobile2/Share/getInvite")
    Observable<InviteModel> getInviteInfo();


    /**
     * 获取账户余额
     */
    @POST("Mobile2/User/getAccountBalance")
    Observable<AccountBalanceModel> getAccountBalance();


    /**
     * H5专区列表
     */
    @FormUrlEncoded
    @POST("Mobile2/Special/listSpecial")
    Observable<ActivityAreaModel> getActivityArea(@Field("p") int p);


    /**
     * 推送消息列表
     */
    @FormUrlEncoded
    @POST("Mobile2/Push/getPushMessage")
    Observable<MessageCentreModel> getMessageCentre(@Field("type") int type, @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 发送更换手机验证码--修改手机第一步
     */
    @FormUrlEncoded
    @POST("Mobile2/User/sendCheckOldMobileCode")
    Observable<BaseModel> sendNewMobileCode(@Field("mobile") String mobile);


    /**
     * 余额收支记录列表
     */
    @FormUrlEncoded
    @POST("Mobile2/PayAccount/getMyRecordList")
    Observable<BalancePaymentsModel> getBalancePayments(@Field("status") String status, @Field("p") int p, @Field("perpage") int perpage);


    /**
     * 修改手机第一步，校验旧手机验证码
     */
    @FormUrlEncoded
    @POST("Mobile2/User/editMobile1")
    Observable<BaseModel> updateMobile(@Field("mobile") String mobile, @Field("code") String code);


    /**
     * 帮助问题列表
     */
    @FormUrlEncoded
    @POST("Mobile2/Public/helpQuestion")
    Observable<QuestionTabModel> getQuestionTabs(@Field("type") String type, @Field("p") String p, @Field("pagesize") String pagesize);


    /**
     * 设置支付密码
     *
     * @param set_type        找回方式
     * @param password_old    旧支付密码
     * @param password        新密码
     * @param password_repeat 确认密码
     */
    @FormUrlEncoded
    @POST("Mobile2/PayPassword/setPassword")
    Observable<BaseModel> setNewPayPwd(@Field("set_type") String set_type,
                                         @Field("password_old") String password_old,
                                         @Field("password") String password,
                                         @Field("password_repeat") String password_repeat);


    /**
     * 绑定存管银行卡
     */
    @FormUrlEncoded
    @POST("Mobile2/BankCard/setCgBank")
    Observable<AccountBankCheckModel> submitBankCheck(@Field("branchId") String branchId,
                                                 @Field("code") String code,
                                                 @Field("id") String id,
                                                 @Field("payPwd") String payPwd,
                                                 @Field("picCode") String picCode);


    /**
     * 提现申请
     */
    @FormUrlEncoded
    @POST("Mobile2/PayAccount/zsApplyCashout")
    Observable<ZsCashOutModel> applyZsCashOut(@Field("money") String money,
                                              @Field("bank") String bank,
                                              @Field("sub_bank") String subBank,
                                              @Field("out_account_no") String out_account_no,
                                              @Field("out_account_id") String out_account_id,
                                              @Field("verify_code") String verify_code);


    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("Mobile2/PayAccount/applyCashout")
    Observable<FinanceApplyCashOutModel> applyFinanceCashOut(@Field("money") String money,
                                                      @Field("use_reward_money") String use_reward_money,
                                                      @Field("bank") String bank,
                                                      @Field("sub_bank") String sub_bank,
                                                      @Field("bak") String bak,
                                                      @Field("out_account_no") String out_account_no,
                                                      @Field("payPwd") String payPwd,
                                                      @Field("out_account_id") String out_account_id,
                                                      @Field("free_times") String free_times,
                                                      @Field("code") String code,
                                                      @Field("temp_pcode") String temp_pcode,
                                                      @Field("bank_name") String bank_name,
                                                      @Field("is_default") String is_default,
                                                      @Field("sub_bank_id") String sub_bank_id,
                                                      @Field("is_save_fund") String is_save_fund,
                                                      @Field("cash_coupon") String cash_coupon
    );

    /**
     * 用户信息头像上传
     *
     * @param file
     * @param attach_type
     */
    @Multipart
    @POST("Public/Upload/uploadImg")
    Observable<AccountSaveImgModel> uploadHeadPhoto(@Part MultipartBody.Part file, @Query("attach_type") String attach_type);

    /**
     * 用户退出
     */
    @POST("Mobile2/Auth/logout")
    Observable<BaseModel> logout();

    /**
     * 发送手机认证码
     *
     * @param mobile
     */
    @FormUrlEncoded
    @POST("Mobile2/User/sendMobileAuthCode")
    Observable<BaseModel> sendAuthCode(@Field("mobile") String mobile);


    /**
     * 手机认证
     *
     * @param mobile
     */
    @FormUrlEncoded
    @POST("Mobile2/User/mobileAuth")
    Observable<BaseModel> verifyMobileAuth(@Field("mobile") String mobile,
                                     @Field("code") String code);

    /**
     * 修改登录密码
     *
     * @param oldPwd
     * @param pwd1
     * @param pwd2
     */
    @FormUrlEncoded
    @POST("Mobile2/User/updatePwd")
    Observable<BaseModel> updatePwd(@Field("oldPwd") String oldPwd,
                                    @Field("pwd1") String pwd1,
                                    @Field("pwd2") String pwd2);


    /**
     * 关键字查看支行
     *
     * @param bank_code
     * @param temp_pcode
     * @param code
     * @param key_word
     */
    @FormUrlEncoded
    @POST("Mobile2/PayAccount/getBankListByKey")
    Observable<AccountBankSearchModel> searchBank(@Field("bank_code") String bank_code,
                                                        @Field("temp_pcode") String temp_pcode,
                                                        @Field("code") String code,
                                                        @Field("key_word") String key_word);

    /**
     * 确定提现
     *
     * @param prj_order_id
     * @param prj_id
     * @param sdt_prj_name
     * @param cash_rate
     * @param cash_money
     * @param cash_pwd
     */
    @FormUrlEncoded
    @POST("Mobile2/FastCash/doAddCash")
    Observable<DoCashModel> submitCash(@Field("prj_order_id") String prj_order_id,
                                      @Field("prj_id") String prj_id,
                                      @Field("sdt_prj_name") String sdt_prj_name,
                                      @Field("cash_rate") String cash_rate,
                                      @Field("cash_money") String cash_money,
                                      @Field("cash_pwd") String cash_pwd);

    /**
     * 获取用户认证状态
     */
    @POST("Mobile2/Auth/authStatus")
    Observable<UserMobilePayPwdModel> getMobilePayPwd();

    /**
     * 获取用户认证状态（密码管理）
     */
    @POST("Mobile2/Auth/authStatus")
    Observable<UserMobilePayPwdModel> getUserMobilePayPwd();

    /**
     * 发送更换手机验证码
     */
    @FormUrlEncoded
    @POST("Mobile2/User/sendEditMobileCode")
    Observable<BaseModel> sendUpdateCode(@Field("mobile") String mobile);

    /**
     * 修改手机第二步，提交新手机号
     *
     * @param mobile
     * @param code
     */
    @FormUrlEncoded
    @POST("Mobile2/User/editMobile2")
    Observable<BaseModel> submitMobileAuth(@Field("mobile") String mobile,
                                      @Field("code") String code);


    /**
     * 修改支付密码
     *
     * @param oldPwd
     * @param pwd1
     * @param pwd2
     */
    @FormUrlEncoded
    @POST("Mobile2/User/updatePayPwd")
    Observable<BaseModel> updatePwdWithCode(@Field("oldPwd") String oldPwd,
                                       @Field("pwd1") String pwd1,
                                       @Field("pwd2") String pwd2);


    /**
     * 我的理财列表
     */
    @FormUrlEncoded
    @POST("Mobile2/FinancList/ilist")
    Observable<ManageFinanceListInfoItemModel> getManageFinanceList(@Field("prj_type") String prj_type,
                                                              @Field("p") String p,
                                                              @Field("page_size") String page_size,
                                                              @Field("status") String status);

    /**
     * 我的理财列表（流标项目）
     */
    @FormUrlEncoded
    @POST("Mobile2/FinancList/ilist")
    Observable<ManageFinanceListInfoItemModel> getManageFinanceListInfo(@Field("prj_type") String prj_type,
                                                                  @Field("p") String p,
                                                                  @Field("page_size") String page_size,
                                                                  @Field("status") String status);


    /**
     * 发送支付密码验证码
     */
    @POST("Mobile2/PayPassword/getMobileCode")
    Observable<BaseModel> getVerifyInfo();

    /**
     * 上传用户头像
     *
     * @param path
     */
    @FormUrlEncoded
    @POST("Mobile2/User/uploadAva")
    Observable<BaseModel> saveHeadPhoto(@Field("path") String path);

    /**
     * 验证身份
     * @param real_name
     * @param person_id 身份证号
     */
    @FormUrlEncoded
    @POST("Mobile2/PayPassword/checkIdentity")
    Observable<PayPwdVerifyModel> verifyPayPwd(@Field("real_name") String real_name, @Field("person_id") String person_id);

    /**
     * 重置支付密码
     * @param set_type 找回密码的方式
     * @param password
     * @param password_repeat
     */
    @FormUrlEncoded
    @POST("Mobile2/PayPassword/setPassword")
    Observable<BaseModel> setPayPwd(@Field("set_type") String set_type, @Field("password") String password, @Field("password_repeat") String password_repeat);

    /**
     * 变现列表
     */
    @FormUrlEncoded
    @POST("Mobile2/FastCash/FastCashList")
    Observable<ManageFinanceListInfoItemModel> getTransferRecords(@Field("prj_type") String prj_type,
                                                               @Field("p") String p,
                                                               @Field("page_size") String page_size,
                                                               @Field("type") String type);

    /**
     * 获取密保问题列表
     */
    @POST("Mobile2/PayPassword/getUserSqa")
    Observable<PayPwdQuestionModel> getPayPwdQuestion();

    /**
     * 登陆密码校验
     */
    @FormUrlEncoded
    @POST("Mobile2/PayPassword/checkPasswordMobile")
    Observable<PayPwdVerifyModel> sendVerifyCode(@Field("password") String password);

    /**
     * 银行卡号和身份证号校验
     */
    @FormUrlEncoded
    @POST("Mobile2/PayPassword/checkBank")
    Observable<PayPwdVerifyModel> verifyPayPwdByMobile(@Field("account_no") String account_no, @Field("person_id") String person_id);

    /**
     * 设置密保校验
     */
    @FormUrlEncoded
    @POST("Mobile2/User/set_sqa_check")
    Observable<BaseModel> submitQuestionAnswers(@Field("answer") String answer, @Field("sqa_key") String sqa_key, @Field("sqa_value") String sqa_value);

    /**
     * 获取用户银行卡
     */
    @POST("Mobile2/PayPassword/getUserBank")
    Observable<PayPwdBankListModel> getPayPwdBankList();


    /**
     * 还款日历
     */

    @FormUrlEncoded
    @POST("Mobile2/RepayPlan/calendar")
    Observable<CalendarDayModel> getRepaymentCalendar(@Field("month") String month);


    /**
     * 密保问题校验
     */
    @FormUrlEncoded
    @POST("Mobile2/PayPassword/checkSQA")
    Observable<PayPwdVerifyModel> verifyIdentity(@Field("sqa_key") String sqa_key, @Field("sqa_value") String sqa_value);

    /**
     * 银行卡验证码校验
     */

    @FormUrlEncoded
    @POST("Mobile2/PayPassword/checkBank")
    Observable<PayPwdVerifyModel> verifyBankCardInfo(@Field("account_id") String account_id,
                                                    @Field("account_no") String account_no,
                                                    @Field("code") String code);
    /**
     * 获取设置密保的问题列表
     */
    @POST("Mobile2/User/get_sqa_list")
    Observable<SafeQuestionSelectModel> getSafeQuestions();

    /**
     * 根据父级码获取城市列表
     */

    @FormUrlEncoded
    @POST("Mobile2/PayAccount/getSftCitysById")
    Observable<CityListModel> getCityList(@Field("temp_pcode") String temp_pcode);


    /**
     * 设置密保确定密码
     */
    @FormUrlEncoded
    @POST("Mobile2/User/check_pwd")
    Observable<BaseModel> verifyGesturePwd(@Field("account") String account, @Field("password") String password);

    /**
     * 设置密保
     */
    @FormUrlEncoded
    @POST("Mobile2/User/set_sqa")
    Observable<BaseModel> submitSafeQuestion(@Field("sqa_key") String sqa_key, @Field("sqa_value") String sqa_value, @Field("pay_password") String pay_password);
    /**
     * 获取用户推送状态
     */
    @POST("Mobile2/User/getUserPushStatus")
    Observable<UserPushStatusModel> getUserPushStatus();

    /**
     * 余额流水详情
     */
    @FormUrlEncoded
    @POST("Mobile2/PayAccount/getMyRecordInfo")
    Observable<FundDetailModel> getFundDetail(@Field("id") String id);

    /**
     * 获取提现手续费
     */
    @FormUrlEncoded
    @POST("Mobile2/PayAccount/getCashoutFee")
    Observable<FinanceWithdrawalsMoneyModel> getFinanceWithdrawalsMoney(@Field("money") String money, @Field("channel") String channel);

    /**
     * 新闻资讯列表
     *
     */
    @FormUrlEncoded
    @POST("Mobile2/Public/getNews")
    Observable<NewsModel> getNewsList(@Field("news_type") String news_type, @Field("p") String p,  @Field("page_size") String page_size);

    /**
     * 设置用户推送状态
     */
    @POST("Mobile2/User/setUserPushStatus")
    Observable<UserPushStatusModel> updateUserPushStatus();

    /**
     * 银行卡详情
     *
     */

    @FormUrlEncoded
    @POST("Mobile2/BankCard/getItemInfo")
    Observable<AccountBankInfoModel> getBankInfo(@Field("id") String id);

    /**
     * 确认支付密码
     *
     * @param uid
     * @param payPassword
     */
    @FormUrlEncoded
    @POST("Mobile2/PayPassword/checkPayPassword")
    Observable<BaseModel> getCashOutBaseInfo(@Field("uid") String uid, @Field("payPassword") String payPassword);

    /**
     * 债权转让合同列表
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/getMyTransferProtocolList")
    Observable<ManageFinanceSmxxZqzrContactModel> getManageFinanceSmxxZqzrContact(@Field("p") String p, @Field("size") String size, @Field("oid") String oid);

    /**
     * 提现发送验证码
     */
    @POST("Mobile2/PayAccount/zsCashOutSmsSend")
    Observable<TiXianSendCodeModel> getWithdrawalsSendCode();

    /**
     * 通过文章分享id获取数据
     *
     */
    @FormUrlEncoded
    @POST("Mobile2/Share/getNews")
    Observable<BaseModel> getNewsStatus(@Field("id") String id);

    /**
     * 理财确认支付密码
     */
    @FormUrlEncoded
    @POST("Mobile2/PayPassword/checkPayPassword")
    Observable<FinanceCheckPayPasswordJsonModel> checkPayPassword(@Field("uid") String uid, @Field("payPassword") String payPassword);

    /**
     * 智能信享列表详情
     * @param xoid
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/getMyOrderInXjh")
    Observable<ManageFinanceSmxxListDetailModel> getManageFinanceSmxxListDetail(@Field("p") String p,
                                                                 @Field("size") String size,
                                                                 @Field("xoid") String xoid);

    /**
     * 获取提现账户列表
     */
    @POST("Mobile2/PayAccount/getCashoutFundAccountList")
    Observable<WithdrawalsModel> getWithdrawalsInfo();

    /**
     * 订单的还款计划
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/order_replay_plan")
    Observable<RepaymentListModel> getRepaymentList(@Field("order_id") String orderId);

    /**
     * 获取资讯详情
     */
    @FormUrlEncoded
    @POST("Mobile2/Public/getNewsContent")
    Observable<NewsDetailsInfoModel> getNewsDetailsInfo(@Field("device_no") String device_no, @Field("news_id") String news_id);

    /**
     * 智能信享订单列表
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/getMyXjhOrders")
    Observable<ManageFinanceSmxxListInfoItemModel> getSmxxList(@Field("p") String p, @Field("size") String size, @Field("status") String status);

    /**
     * 公共的提现记录获取提现中信息
     */
    @POST("Mobile2/PayAccount/zsGetApplyCashout")
    Observable<WithdrawalsModel> getDepositoryWithdrawalsInfo();
    /**
     * 还款日历还款详情
     * @param repay_date
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/getisInRedelivery")
    Observable<IsInReDeliveryModel> checkReDelivery(@Field("repay_date") String repay_date);

    /**
     * 取消预约
     * @param appoint_id
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/cancelAppoint")
    Observable<CancelAppointModel> cancelAppoint(@Field("xoid") String xoid, @Field("appoint_id") String appoint_id);

    /**
     * 添加变现提现信息
     */
    @FormUrlEncoded
    @POST("Mobile2/FastCash/addCashInfo")
    Observable<CashCheckAddModel> checkCashAdd(@Field("prj_order_id") String prj_order_id, @Field("cash_money") String cash_money, @Field("cash_rate") String cash_rate);

    /**
     * 添加变现提现信息（变现页）
     */
    @FormUrlEncoded
    @POST("Mobile2/FastCash/addCashInfo")
    Observable<CashCheckAddModel> addCashCheck(@Field("prj_order_id") String prj_order_id, @Field("cash_money") String cash_money, @Field("cash_rate") String cash_rate);

    /**
     * 城市列表
     */
    @POST("Mobile2/PayAccount/getSftCity")
    Observable<CityListModel> getAllCityList();

    /**
     * 城市列表（支行城市选择）
     */
    @POST("Mobile2/PayAccount/getSftCity")
    Observable<CityListModel> getAllCities();



    /**
     * 项目节点和协议
     *
     */
    @FormUrlEncoded
    @POST("Mobile2/FinancList/getPrjProcedure")
    Observable<FinancePrjProcedureModel> getFinancePrjProcedure(@Field("prj_id") String prj_id);

    /**
     * 开、关复投
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/reInvest")
    Observable<OpenCloseReInvestModel> openCloseReInvest(@Field("xoid") String xoid, @Field("op_type") String op_type);
    /**
     * 设置变现利率
     */
    @FormUrlEncoded
    @POST("Mobile2/FastCash/settingRate")
    Observable<CashCheckModel> getCashCheckStatus(@Field("prj_order_id") String prj_order_id, @Field("cash_money") String cash_money, @Field("cash_rate") String cash_rate);

    /**
     * 获取充值的银行卡列表
     *
     */
    @POST("Mobile2/BankCard/getList")
    Observable<AccountBankListModel> getBankList();

    /**
     * 完成变现
     *
     */
    @FormUrlEncoded
    @POST("Mobile2/FastCash/complete")
    Observable<BaseModel> cancelTransfer(@Field("fid") String fid);

    /**
     * 确认支付密码是否正确
     *
     */
    @FormUrlEncoded
    @POST("Mobile2/PayPassword/checkPayPassword")
    Observable<BaseModel> getCashCheck(@Field("uid") String uid, @Field("payPassword") String payPassword);
    /**
     * 是否需要图形验证码
     */

    @POST("Mobile2/BankCard/hasPicCode")
    Observable<AccountBankCheckModel> getBankCheckInfo();


    /**
     * 通过企业码绑定企服信账户
     */
    @FormUrlEncoded
    @POST("Mobile2/CompanySalary/userBindCompanyByCode")
    Observable<QiFuXinGetTotalModel> applyQiFuXin(@Field("code") String code);

    /**
     * 转账申请
     */
    @FormUrlEncoded
    @POST("/Mobile2/PayAccount/zsTranferApply")
    Observable<BaseModel> moveBalance(@Field("money") String money, @Field("pwd") String pwd);



    /**
     * 发送验证码
     */
    @POST("Mobile2/BankCard/sendAssignBankCardCode")
    Observable<BaseModel> getBankCheckResult();


    /**
     * 删除设备
     */
    @FormUrlEncoded
    @POST("Mobile2/Device/delDevice")
    Observable<BaseModel> deleteEquipment(@Field("id") String id);

    /**
     * 获取相关转账的交易记录数量
     */
    @POST("Mobile2/FastCash/FastCashListCount")
    Observable<TransferCountModel> getTransferCount();

    /**
     * 获取企服信账户
     */
    @POST("Mobile2/CompanySalary/getTotal")
    Observable<QiFuXinGetTotalModel> getQiFuXinTotal();

    /**
     * 获取用户设备信息（设备管理）
     */
    @POST("Mobile2/Device/deviceList")
    Observable<EquipmentModel> getEquipments();

    /*
    获取用户还款的日期
     */
    @POST("Mobile2/User/getRepayDate")
    Observable<AccountRepayModel> getAccountRepay();
}
