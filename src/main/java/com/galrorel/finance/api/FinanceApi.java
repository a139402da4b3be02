/*
 * Declares the Retrofit endpoints for the finance screens: project lists, project detail, reward
 * and red-bag lookups, purchase checks and payments, early-quit requests, gift addresses and the
 * auto-invest switch. Every method posts to a relative path under Mobile2 and returns an RxJava 1
 * Observable of a parsed response model, so no request is sent until the caller subscribes. Two
 * families run side by side: Invest paths name a project prj_id or prjid, while Xjh paths use id
 * for a plan and xoid for an order. Several methods share a path or a field set under different
 * names, so a field change to one may need repeating on its twins.
 */
package com.galrorel.finance.api;

import com.galrorel.common.model.BaseModel;
import com.galrorel.finance.model.AddressJsonModel;
import com.galrorel.finance.model.AdvanceQuitModel;
import com.galrorel.finance.model.CalculatorRateData;
import com.galrorel.finance.model.CalculatorRateXJsonModel;
import com.galrorel.finance.model.DoSwitchAutoInvestJsonModel;
import com.galrorel.finance.model.FinanaceMaxInvestMoneyJsonModel;
import com.galrorel.finance.model.FinanceBonusModel;
import com.galrorel.finance.model.FinanceCheckPayPasswordJsonModel;
import com.galrorel.finance.model.FinanceInfoDetailJsonModel;
import com.galrorel.finance.model.FinanceInfoInvestDetailXJsonModel;
import com.galrorel.finance.model.FinanceInfoInvestorStatusJsonModel;
import com.galrorel.finance.model.FinanceInfoJsonModel;
import com.galrorel.finance.model.FinanceInfoPayPrjDetailJsonModel;
import com.galrorel.finance.model.FinanceInfoRewardCalculateJsonModel;
import com.galrorel.finance.model.FinanceInvestPBuyCheckJsonModel;
import com.galrorel.finance.model.FinanceItemBaseInfoJsonModel;
import com.galrorel.finance.model.FinanceItemInvestRecordListJsonModel;
import com.galrorel.finance.model.FinanceItemRepaymentPlayListJsonModel;
import com.galrorel.finance.model.FinancePayResultJsonModel;
import com.galrorel.finance.model.FinancePrjListItemJson;
import com.galrorel.finance.model.FinancePrjProcedureJsonModel;
import com.galrorel.finance.model.FinanceSmxxRecommendRewardJsonModel;
import com.galrorel.finance.model.FinanceTabItemQFXModel;
import com.galrorel.finance.model.FinanceTabItemSoldoutModel;
import com.galrorel.finance.model.FinanceTabItemTypeAllModel;
import com.galrorel.finance.model.FinanceTabItemTypeCategoryModel;
import com.galrorel.finance.model.GainIntegralData;
import com.galrorel.finance.model.IsInReDeliveryJsonMode;
import com.galrorel.finance.model.ManageFinanceListInfoItemJsonModel;
import com.galrorel.finance.model.MaterialInfoListModel;
import com.galrorel.finance.model.QiFuXinTopDataModel;
import com.galrorel.finance.model.RedBagGroupListJsonModel;
import com.galrorel.finance.model.RewardListJsonModel;
import com.galrorel.finance.model.SecurityInfoDataModel;
import com.galrorel.finance.model.SendSwitchAutoInvestJsonModel;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime, and each call returns a fresh Observable that
 * performs its own HTTP request per subscription. Subscribing twice therefore posts twice, which
 * matters for the payment and quit methods below.
 */
public interface FinanceApi {

    /**
     * Retrofit form-encodes the float arguments through their string form, so a rate of 5.5f is
     * sent as "5.5". A money value of 12345678f would go out as "1.2345678E7", because
     * Float.toString switches to exponent form from ten million upward.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/getRewardBonusList")
    Observable<RedBagGroupListJsonModel> getRedBagGroupList(@Field("rate") float rate,
                                                            @Field("prjid") int prjid,
                                                            @Field("money") float money);

    /**
     * The int arguments are written as plain decimal text. recommend_level filters the category,
     * and page_no with page_size select one page of it.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/listClassify")
    Observable<FinanceTabItemTypeCategoryModel> getCategoryList(
            @Field("recommend_level") int recommendLevel,
            @Field("page_no") int pageNo,
            @Field("page_size") int pageSize);


    @FormUrlEncoded
    @POST("Mobile2/Invest/pdetail")
    Observable<FinanceInfoJsonModel> getFinanceInfo(@Field("prj_id") String prj_id);

    /**
     * 检查交易密码是否正确
     */
    @FormUrlEncoded
    @POST("Mobile2/PayPassword/checkPayPassword")
    Observable<FinanceCheckPayPasswordJsonModel> checkPayPassword(
            @Field("uid") String uid,
            @Field("payPassword") String paypassword);


    /**
     * 投资记录列表
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/invest_history")
    Observable<FinanceItemInvestRecordListJsonModel> getInvestRecordList(
            @Field("prj_id") String prjId,
            @Field("page") String page,
            @Field("size") String pageSize);

    /**
     * Reports an investment with its source, device id, user id and amount, and gets back only the
     * common BaseModel status.
     */
    @FormUrlEncoded
    @POST("Mobile2/AppStats/iCallback")
    Observable<BaseModel> confirmPay(
            @Field("source") String source,
            @Field("deviceId") String deviceId,
            @Field("uid") String uid,
            @Field("money") String money);

    /**
     * The pay password travels as a form field. Shares its exact field set with payBySeries; only the
     * path differs, so a field change here likely belongs there too.
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/joinIn")
    Observable<FinancePayResultJsonModel> pay(
            @Field("pay_password") String pay_password,
            @Field("money") String money,
            @Field("id") String id,
            @Field("reward_type") String reward_type,
            @Field("reward_id") String reward_id,
            @Field("auto_repeat") String auto_repeat,
            @Field("is_reinvest_prompt") String is_reinvest_prompt);


    /**
     * Invest-side purchase. The password field is named "paypwd" here, while the Xjh payment and
     * quit calls use "pay_password". A null reward_id, reward_type or reward_amount leaves that
     * field out of the body.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/pbuyN")
    Observable<FinancePayResultJsonModel> payInvest(
            @Field("money") String money,
            @Field("prj_id") String prj_id,
            @Field("paypwd") String paypwd,
            @Field("is_pre_buy") String is_pre_buy,
            @Field("xprjIdAccess") String xprjIdAccess,
            @Field("reward_id") String reward_id,
            @Field("reward_type") String reward_type,
            @Field("reward_amount") String reward_amount);

    /**
     * The caller builds the whole form, so the filter and paging keys must match the server's
     * names exactly. Retrofit rejects a null key or value in this map with
     * IllegalArgumentException before any request is made.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/plist")
    Observable<FinanceTabItemTypeAllModel> getFinanceTabAll(
            @FieldMap Map<String, String> params);

    @POST("Mobile2/CompanySalary/getTotalByCompanyId")
    Observable<QiFuXinTopDataModel> getQiFuXinTopData();

    /**
     * Xjh counterpart of getRedBagGroupList. It takes the same float rate and money but names the
     * plan "id" instead of "prjid".
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/xRewardBonusList")
    Observable<RedBagGroupListJsonModel> getSecondaryRedBagGroupList(@Field("rate") float rate,
                                                               @Field("id") int id,
                                                               @Field("money") float money);

    /**
     * 签署风险揭示书
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/riskSign")
    Observable<BaseModel> requestBaseResult(@Field("is_grant") String is_grant);

    /**
     * Sends "quit_date", while submitPayment and submitAdvanceQuitCode name the date "qtime".
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/toAppointQuit")
    Observable<AdvanceQuitModel> getAdvanceQuit(@Field("xoid") String xoid, @Field("quit_date") String quitDate);

    /**
     * Same money and project fields as payInvest, without the password or reward fields.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/pbuyCheck")
    Observable<FinanceInvestPBuyCheckJsonModel> checkInvestPBuy(@Field("money") String money,
                                                            @Field("prjid") String prjid,
                                                            @Field("is_pre_buy") String is_pre_buy);

    /**
     * submitAdvanceQuitCode takes these same three fields without the password.
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/appointQuit")
    Observable<FinancePayResultJsonModel> submitPayment(@Field("xoid") String xoid,
                                                      @Field("qtime") String qtime,
                                                      @Field("quit_type") String quitType,
                                                      @Field("pay_password") String pay_password);

    /**
     * Posts to joinInZs. Its field set matches pay field for field, so the two stay
     * interchangeable for callers.
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/joinInZs")
    Observable<FinancePayResultJsonModel> payBySeries(
            @Field("pay_password") String pay_password,
            @Field("money") String money,
            @Field("id") String id,
            @Field("reward_type") String reward_type,
            @Field("reward_id") String reward_id,
            @Field("auto_repeat") String auto_repeat,
            @Field("is_reinvest_prompt") String is_reinvest_prompt);

    /**
     * Takes no arguments and therefore has no form body, so the server has to tell which user it
     * is from something other than the fields.
     */
    @POST("Mobile2/Special/getGiftAddress")
    Observable<AddressJsonModel> getAddressList();

    /**
     * Same prj_id field and response model as getFinancePrjProcedure, but under the Invest path
     * instead of FinancList.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/getPrjProcedure")
    Observable<FinancePrjProcedureJsonModel> getPrjProcedure(@Field("prj_id") String prj_id);

    /**
     * Both money and id go as strings, so the caller sets the decimal format of the amount.
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/xReward")
    Observable<FinanceSmxxRecommendRewardJsonModel> getSmxxRecommendReward(@Field("id") String id, @Field("money") String money);

    //关闭或打开自动投资
    @FormUrlEncoded
    @POST("Mobile2/User/doSwitchAutoInvest")
    Observable<DoSwitchAutoInvestJsonModel> doSwitchAutoInvest(@Field("verify_code") String verify_code, @Field("flag") String flag, @Field("type") String type);

    /**
     * The Xjh counterpart, estimateReward, names the project "id" and parses the same response
     * model.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/rewardCalculate")
    Observable<FinanceInfoRewardCalculateJsonModel> calculateReward(@Field("prj_id") String prjId, @Field("money") String amount, @Field("reward_type") String reward_type, @Field("reward_id") String reward_id);

    /**
     * A body-less POST whose only input is the path. It follows the same no-field rule as the
     * other argument-free methods.
     */
    @POST("Mobile2/Invest/getPlistBonusIcon")
    Observable<FinanceBonusModel> getBonus();

    //发送自动投资验证码
    @POST("Mobile2/User/sendSwitchAutoInvest")
    Observable<SendSwitchAutoInvestJsonModel> sendSwitchAutoInvest();

    /**
     * Base info for a single project, keyed by prj_id.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/prjBaseInfo")
    Observable<FinanceItemBaseInfoJsonModel> getItemBaseInfo(@Field("prj_id") String prjId);

    //设置赠送收货地址
    @FormUrlEncoded
    @POST("Mobile2/Special/addRessid")
    Observable<BaseModel> saveAddress(@Field("addressId") String addressId, @Field("orderId") String orderId);

    /**
     * Sends three identifiers: prj_id, uid and uuid. Any of them that is null is omitted, not sent
     * blank.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/getInvestorStatus")
    Observable<FinanceInfoInvestorStatusJsonModel> getInvestorStatus(@Field("prj_id") String prj_id, @Field("uid") String uid, @Field("uuid") String uuid);

    /**
     * reward_type and reward_id pick the reward being estimated. The result model is shared with
     * calculateReward, so one parser serves both families.
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/xRewardCalculate")
    Observable<FinanceInfoRewardCalculateJsonModel> estimateReward(@Field("id") String id, @Field("money") String amount, @Field("reward_type") String reward_type, @Field("reward_id") String reward_id);

    /**
     * Returns the filter items for the project list. The keys it yields are the kind
     * getFinanceTabAll expects in its params map.
     */
    @POST("Mobile2/Invest/getPrjListFilterItem")
    Observable<FinancePrjListItemJson> getFinancePrjList();

    /**
     * Audit material for one project, keyed by prj_id.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/getAuditImage")
    Observable<MaterialInfoListModel> getMaterialInfoList(@Field("prj_id") String prj_id);

    /**
     * Sends only recommend_level and size with no page field, so it always fetches a single
     * leading slice of finished projects.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/getLatestEndList")
    Observable<FinanceTabItemSoldoutModel> getSoldoutList(@Field("recommend_level") String recommend_level,
                                                            @Field("size") String pageSize);

    /**
     * Sends the same xoid, qtime and quit_type as submitPayment.
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/appointQuitCheck")
    Observable<BaseModel> submitAdvanceQuitCode(@Field("xoid") String xoid, @Field("qtime") String qtime, @Field("quit_type") String quit_type);

    /**
     * Shares its response model and first three fields with getSecondaryAbortiveProjectList; the last field is
     * "type" here and "status" there.
     */
    @FormUrlEncoded
    @POST("Mobile2/FinancList/ilist")
    Observable<ManageFinanceListInfoItemJsonModel> getAbortiveProjectList(
            @Field("prj_type") String prj_type,
            @Field("p") String p,
            @Field("page_size") String page_size,
            @Field("type") String type);

    /**
     * Guarantor data for one project, keyed by prj_id.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/getGuarantor")
    Observable<SecurityInfoDataModel> getSecurityInfo(@Field("prj_id") String prj_id);

    /**
     * Paging here uses "page" and "per_page". Other list calls use page_no/page_size or
     * p/page_size, so the names cannot be copied between them.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/qfxList")
    Observable<FinanceTabItemQFXModel> getFinanceTabQFX(@Field("page") String page,
                                                  @Field("per_page") String per_page);


    /**
     * Invest-side reward list. Like getRedBagGroupList, it spells the project "prjid" with no
     * underscore.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/getRewardList")
    Observable<RewardListJsonModel> getRewardList(@Field("reward_type") String reward_type,
                                                  @Field("prjid") String prjid,
                                                  @Field("money") String money);

    /**
     * Follows getAbortiveProjectList field for field except that the last field is "status". The
     * path is FastCash instead of FinancList.
     */
    @FormUrlEncoded
    @POST("Mobile2/FastCash/FastCashList")
    Observable<ManageFinanceListInfoItemJsonModel> getSecondaryAbortiveProjectList(
            @Field("prj_type") String prj_type,
            @Field("p") String p,
            @Field("page_size") String page_size,
            @Field("status") String status);

    /**
     * Repayment plan for one project, keyed by prj_id.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/prj_replay_plan")
    Observable<FinanceItemRepaymentPlayListJsonModel> getRepaymentPlan(@Field("prj_id") String prj_id);

    /**
     * The Java parameter is named amount, but it is sent as "money". getCalculatorRateX, by
     * contrast, sends its amount as "amount".
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/calculator")
    Observable<CalculatorRateData> getCalculatorRate(@Field("prj_id") String prj_id, @Field("money") String amount);

    /**
     * Xjh counterpart of getRewardList. It keeps reward_type and money and names the plan "id".
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/xRewardList")
    Observable<RewardListJsonModel> getSecondaryRewardList(@Field("reward_type") String reward_type,
                                                   @Field("id") String id,
                                                   @Field("money") String money);

    /**
     * Java parameter names differ from the wire names: receiverName goes as "name" and phoneNum as
     * "mobile". Renaming a parameter changes nothing on the server.
     */
    @FormUrlEncoded
    @POST("Mobile2/Special/editGiftAddress")
    Observable<BaseModel> modifyAddress(@Field("id") String id,
                                          @Field("name") String receiverName,
                                          @Field("mobile") String phoneNum,
                                          @Field("address") String address);

    /**
     * Asks for the largest amount that can be invested in a project, keyed by prj_id.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/getMaxInvestMoney")
    Observable<FinanaceMaxInvestMoneyJsonModel> getMaxInvestMoney(@Field("prj_id") String prj_id);


    /**
     * getInvestDetail posts to this same path with an extra "jiaxi_rate" field and parses
     * the reply into a different model.
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/getYieldByAmount")
    Observable<CalculatorRateXJsonModel> getCalculatorRateX(@Field("id") String id, @Field("amount") String amount);

    /**
     * Same path as getCalculatorRateX; only the added rate field and the response type differ.
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/getYieldByAmount")
    Observable<FinanceInfoInvestDetailXJsonModel> getInvestDetail(@Field("id") String id,
                                                                           @Field("amount") String amount,
                                                                           @Field("jiaxi_rate") String jiaxi_rate);

    /**
     * The parameter is named id but is sent as "prj_id", matching the other Invest detail calls.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/payPrjDetail")
    Observable<FinanceInfoPayPrjDetailJsonModel> getPayPrjDetail(@Field("prj_id") String id);

    /**
     * Parses into the same model as getInvestRecordList but pages with "p" and names the plan
     * "id". Page and size arrive as strings, not ints.
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/getInvestorList")
    Observable<FinanceItemInvestRecordListJsonModel> getXInvestorList(
            @Field("id") String id,
            @Field("p") String page,
            @Field("size") String pageSize);
    /**
     * The only input is a repayment date string, which the server receives unchanged, so the
     * caller must produce the format it expects.
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/getisInRedelivery")
    Observable<IsInReDeliveryJsonMode> isInReDelivery(@Field("repay_date") String repay_date);

    /**
     * Xjh plan detail keyed by id, the counterpart of getFinanceInfo's prj_id.
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/xDetail")
    Observable<FinanceInfoDetailJsonModel> getFinanceInfoDetail(@Field("id") String id);

    /**
     * Same request shape and response model as getPrjProcedure, but under the FinancList path.
     */
    @FormUrlEncoded
    @POST("Mobile2/FinancList/getPrjProcedure")
    Observable<FinancePrjProcedureJsonModel> getFinancePrjProcedure(@Field("prj_id") String prj_id);


    /**
     * Shares its path with getBidGainIntegral; the server is told which order kind it is only by
     * the field name, "oid" here and "xoid" there.
     */
    @FormUrlEncoded
    @POST("Mobile2/BonusPoint/investPoint")
    Observable<GainIntegralData> getInvestGainIntegral(@Field("oid") String oid);

    /**
     * Sends the order as "xoid", the name the Xjh quit calls also use for their orders.
     */
    @FormUrlEncoded
    @POST("Mobile2/BonusPoint/investPoint")
    Observable<GainIntegralData> getBidGainIntegral(@Field("xoid") String xoid);

    /**
     * The same purchase check as checkInvestPBuy, under the name ManageFinanceInfoInvestPresenter
     * calls.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/pbuyCheck")
    Observable<FinanceInvestPBuyCheckJsonModel> checkInvestBuy(@Field("money") String money,
                                                           @Field("prjid") String prjid,
                                                           @Field("is_pre_buy") String is_pre_buy);

    /**
     * The same risk-notice signing as requestBaseResult, under the name the detail page calls.
     */
    @FormUrlEncoded
    @POST("Mobile2/Invest/riskSign")
    Observable<BaseModel> submitFinanceAction(@Field("is_grant") String is_grant);

    /**
     * The same investment report as confirmPay, under the name the entrusted-plan page calls.
     */
    @FormUrlEncoded
    @POST("Mobile2/AppStats/iCallback")
    Observable<BaseModel> confirmEntrust(
            @Field("source") String source,
            @Field("deviceId") String deviceId,
            @Field("uid") String uid,
            @Field("money") String money);

    /**
     * The same request as submitPayment, under the name ManageFinanceConfirmPresenter calls.
     */
    @FormUrlEncoded
    @POST("Mobile2/Xjh/appointQuit")
    Observable<FinancePayResultJsonModel> submitInvest(@Field("xoid") String xoid,
                                                     @Field("qtime") String qtime,
                                                     @Field("quit_type") String quitType,
                                                     @Field("pay_password") String pay_password);
}
