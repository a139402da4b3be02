/*
 * Provides the JavaScript bridge for the WebView page of ProductsShowFragment. Each page call
 * either starts an activity through the fragment, sets fields on the shared AppConfig.state before
 * opening MainActivity, or posts a message to fragment.shareHandler. Several calls check
 * AppConfig.state.isLogin and send the user to LoginActivity instead. That happens either with
 * request code 12 or with a "goClass" extra naming the intended screen. @JavascriptInterface
 * methods run off the main thread, so share requests go through the handler as messages with what
 * codes 1 to 4.
 */
package com.renvetor.atourong.ui.fragment.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.galrorel.account.activity.ActivityAreaActivity;
import com.galrorel.login.activity.LoginActivity;
import com.renvetor.atourong.activity.MainActivity;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.login.activity.UserRegisterFirActivity;
import com.renvetor.atourong.ui.account.AccountSettingActivity;
import com.renvetor.atourong.ui.account.ManageFinanceListInfoActivity_new;
import com.renvetor.atourong.ui.account.MyRewardActivity;
import com.galrorel.account.activity.InviteActivity;
import com.renvetor.atourong.ui.partner.PartnerActivity;
import com.renvetor.atourong.utils.AppConfig;

public class ProductsShowFragment$CustomNativeAccess {
    /**
     * Back reference used for mContext, shareHandler, isDialogShow and starting activities.
     */
    final ProductsShowFragment fragment;

    public ProductsShowFragment$CustomNativeAccess(ProductsShowFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 登录
     */
    @JavascriptInterface
    public void goLoginRefresh() {
        if (!AppConfig.state.isLogin) {
            Intent mIntent = new Intent();
            Bundle mBundle = new Bundle();

            // Logged-out users get LoginActivity with flag 20, and the result returns to the
            // fragment under request code 12; logged-in users get no action.
            mBundle.putInt("main_web_flag", 20);
            mIntent.putExtras(mBundle);
            mIntent.setClass(fragment.mContext,
                    LoginActivity.class);
            fragment.startActivityForResult(mIntent, 12);
        }
    }

    /**
     * 邀请好友，未登录时先登录
     */
    @JavascriptInterface
    public void goInvite() {
        Intent mIntent = new Intent();
        // The logged-out path matches goLoginRefresh. A logged-in user gets InviteActivity with
        // flag 22 and request code 22.
        if (!AppConfig.state.isLogin) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("main_web_flag", 20);
            mIntent.putExtras(mBundle);
            mIntent.setClass(fragment.mContext,
                    LoginActivity.class);
            fragment.startActivityForResult(mIntent, 12);
        } else {
            mIntent.setClass(fragment.mContext,
                    InviteActivity.class);
            mIntent.putExtra("main_web_flag", 22);
            fragment.startActivityForResult(mIntent, 22);
        }
    }

    /**
     * 新手不投充值
     */
    @JavascriptInterface
    public void goNewGuest() {

        // newUserFlag is read only after isLogin passes; a null flag and "1" both count as a new
        // user, so a logged-in user with "0" gets no action.
        if (!AppConfig.state.isLogin
                || AppConfig.state.userInfo.newUserFlag == null
                || "1".equals(AppConfig.state.userInfo.newUserFlag)) {

            Intent mIntent = new Intent(fragment.mContext,
                    MainActivity.class);
            // The flag is set on the shared state before MainActivity starts, so it is already in
            // place when the activity opens.
            AppConfig.state.showNewGuest = true;
            fragment.startActivity(mIntent);
        }
    }

    /**
     * 立即注册
     */
    @JavascriptInterface
    public void goRegister() {

        if (!AppConfig.state.isLogin) {
            Intent intent = new Intent(fragment.mContext,
                    UserRegisterFirActivity.class);
            fragment.startActivity(intent);

        } else {
            // A logged-in user gets an empty message with what 2 and no data.
            fragment.shareHandler.sendEmptyMessage(2);
        }
    }

    /**
     * 标的详情
     * 
     * @param prj_id
     */
    @JavascriptInterface
    public void projectDetails(final String prj_id) {
 
    }

    /**
     * 投资页面
     * 
     * @param prj_id
     */
    @JavascriptInterface
    public void goFinanceInfo(String prj_id) {

    }

    /**
     * 转让详情
     * 
     * @param prj_id
     * @param tmpl
     */
    @JavascriptInterface
    public void goFinanceInfoLimit(String prj_id, String tmpl) {

    }

    /**
     * 个人中心
     */
    @JavascriptInterface
    public void goAccount() {
    }

    /**
     * nav跳转
     */
    @JavascriptInterface
    public void goFinances() {

        // Both names for this call behave identically.
        goFinance();
    }

    /**
     * nav跳转
     */
    @JavascriptInterface
    public void goFinance() {

    }

    /**
     * nav跳转
     */
    @JavascriptInterface
    public void goFinanceRYS() {

        Intent mIntent = new Intent(fragment.mContext,
                MainActivity.class);
        // The same pattern as the other tab calls: goFinanceRYS uses tab 1, goFinanceQYR tab 2,
        // goFinanceJYB tab 3.
        AppConfig.state.switchFinanceTab = true;
        AppConfig.state.financeTabIndex = 1;
        fragment.startActivity(mIntent);
    }

    /**
     * nav跳转
     */
    @JavascriptInterface
    public void goFinanceJYB() {

        // Targets com.renvetor.atourong.ui.MainActivity, a different class from the imported
        // com.renvetor.atourong.activity.MainActivity used by the sibling calls.
        Intent mIntent = new Intent(fragment.mContext,
                com.renvetor.atourong.ui.MainActivity.class);
        AppConfig.state.switchFinanceTab = true;
        AppConfig.state.financeTabIndex = 3;
        fragment.startActivity(mIntent);
    }

    /**
     * nav跳转
     */
    @JavascriptInterface
    public void goFinanceQYR() {

        Intent mIntent = new Intent(fragment.mContext,
                MainActivity.class);
        AppConfig.state.switchFinanceTab = true;
        AppConfig.state.financeTabIndex = 2;
        fragment.startActivity(mIntent);
    }

    /**
     * 财务流水
     */
    @JavascriptInterface
    public void goFinanceRecord() {

        Intent mIntent = new Intent();
        // Logged-out users go to LoginActivity carrying the target class name as "goClass". The
        // activity starts without a request code in both cases.
        if (AppConfig.state.isLogin) {
            mIntent.setClass(fragment.mContext,
                    ManageFinanceListInfoActivity_new.class);
        } else {
            mIntent.setClass(fragment.mContext,
                    LoginActivity.class);
            mIntent.putExtra("goClass",
                    ManageFinanceListInfoActivity_new.class.getName());

        }
        fragment.startActivity(mIntent);
    }

    /**
     * 帐号设置
     */
    @JavascriptInterface
    public void goUserSetting() {

        Intent mIntent = new Intent();
        if (AppConfig.state.isLogin) {
            mIntent.setClass(fragment.mContext,
                    AccountSettingActivity.class);
        } else {
            mIntent.setClass(fragment.mContext,
                    LoginActivity.class);
            mIntent.putExtra("goClass",
                    AccountSettingActivity.class.getName());

        }
        fragment.startActivity(mIntent);
    }

    /**
     * 资金转账
     */
    @JavascriptInterface
    public void goTransfer() {

    }

    /**
     * 转让
     */
    @JavascriptInterface
    public void bindPopJS() {

        // Only records the flag on the fragment; nothing opens here.
        fragment.isDialogShow = true;
    }

    @JavascriptInterface
    public void goPartner() {

        Intent mIntent = new Intent();
        mIntent.setClass(fragment.mContext,
                PartnerActivity.class);
        // CLEAR_TOP finishes any activities above an existing PartnerActivity in the task instead
        // of stacking a new one on them.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(mIntent);
    }

    /**
     * 资金充值
     */
    @JavascriptInterface
    public void goRecharge2(String tmpl) {

    }

    /**
     * 绑卡
     */
    @JavascriptInterface
    public void bindingCard() {

    }

    /**
     * 资金充值
     */
    @JavascriptInterface
    public void goRecharge() {

    }

    @JavascriptInterface
    public void goPrevious() {

    }

    /**
     * 服务方concol
     */
    @JavascriptInterface
    public void go_protocol() {

        Intent mIntent = new Intent(fragment.getActivity(),
                MainWebActivity.class);
        // Passes a relative path rather than a full address, together with is_XJH true and a fixed
        // title.
        mIntent.putExtra("web_url_X",
                "index.php/Index/Protocol/xjhProtocolMobile");
        mIntent.putExtra("title", "服务协议");
        mIntent.putExtra("is_XJH", true);
        fragment.startActivity(mIntent);
    }

    /**
     * 活动专区
     */
    @JavascriptInterface
    public void activityZone() {

        Intent mIntent = new Intent(fragment.mContext,
                ActivityAreaActivity.class);
        fragment.startActivity(mIntent);
    }

    @JavascriptInterface
    public void goLuckDraw(String amount) {

    }

    /**
     * 返回
     */
    @JavascriptInterface
    public void appGoBack() {

    }

    @JavascriptInterface
    public void showError(String msg) {

    }

    /**
     * 返回H5微信分享数据并跳转
     */
    @JavascriptInterface
    public void toShare() {

        // Share request with what 3 and no payload.
        Message message = new Message();
        message.what = 3;
        fragment.shareHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void toRewards() {
    }

    @JavascriptInterface
    public void rewardHistory() {

        Intent mIntent = new Intent(fragment.mContext,
                MyRewardActivity.class);
        // Opens MyRewardActivity with switch_title true and switch_wap "2".
        mIntent.putExtra("switch_title", true);
        mIntent.putExtra("switch_wap", "2");
        fragment.startActivity(mIntent);
    }

    /**
     * JS传动态title, 2度现金
     * 
     * @param nav
     */
    @JavascriptInterface
    public void rewardChangeTitle(String nav, String switch_title, String url,
            String wap) {

    }

    /**
     * JS传动态title,交易流水
     * 
     * @param nav
     */
    @JavascriptInterface
    public void rechargeChangeTitle(String nav, String switch_title,
            String url, String wap) {

    }

    @JavascriptInterface
    public void toShare(String string) {

        // Share request with what 1; the text travels in the Bundle under "content".
        Message message = new Message();
        Bundle data = new Bundle();
        data.putString("content", string);
        message.setData(data);
        message.what = 1;
        fragment.shareHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void toNewShare(String content, String title, String imgurl,
            String url) {

        // The four share fields travel as message.obj, and the content is also copied into the
        // Bundle under "content"; the message uses what 4.
        ShareItem items = new ShareItem(fragment);
        items.title = title;
        items.content = content;
        items.url = url;
        items.imgUrl = imgurl;

        Message message = new Message();
        Bundle data = new Bundle();
        data.putString("content", content);
        message.setData(data);
        message.what = 4;
        message.obj = items;
        fragment.shareHandler.sendMessage(message);
    }

}
