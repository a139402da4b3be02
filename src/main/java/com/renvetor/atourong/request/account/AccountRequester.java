/*
 * Posts the account summary request, converts the answer into the AccountJson model the account
 * screens read, and reports it to AccountLoadListener. The answer is parsed only as a generic
 * JsonObject. toAccountJson then picks fields out by key through obj and text and fills gaps with
 * default strings. A failed request calls onAccountLoadFailed.
 */
package com.renvetor.atourong.request.account;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvetor.atourong.callback.account.AccountLoadListener;
import com.renvetor.atourong.model.account.AccountData;
import com.renvetor.atourong.model.account.AccountJson;
import com.renvetor.atourong.model.account.AccountSettingImg;
import com.renvetor.atourong.model.account.AccountTip_num;
import com.renvetor.atourong.request.OldRequest;

/**
 * Loads the user's account figures (the platform's account summary) and hands them to the old
 * account screens in their own model.
 */
public class AccountRequester {

    private final Activity activity;
    private final AccountLoadListener listener;

    public AccountRequester(Activity activity, AccountLoadListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void requestAccount() {
        OldRequest.post("Mobile2/User/getAllAccountInfo", OldRequest.params(), JsonObject.class,
                new OldRequest.Callback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject json) {
                        listener.onAccountLoaded(toAccountJson(json));
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        listener.onAccountLoadFailed();
                    }
                });
    }

    /**
     * Returns the child object under key, or null when the parent is null, the key is absent or
     * the value is not an object. This lets lookups chain, as in obj(obj(json, "data"),
     * "accountInfo").
     */
    private static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    /**
     * Primitives come back as strings, so the number 12.5 becomes "12.5". A null parent, a missing
     * key, JSON null, an array or an object yields fallback.
     */
    private static String text(JsonObject o, String key, String fallback) {
        if (o == null || !o.has(key)) {
            return fallback;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : fallback;
    }

    /** The account summary answer as the old screens' AccountJson (null for no answer). */
    public static AccountJson toAccountJson(JsonObject json) {
        if (json == null) {
            return null;
        }
        AccountJson result = new AccountJson();
        result.setBoolen(text(json, "boolen", null));
        result.setMessage(text(json, "message", null));
        result.setLogined(text(json, "logined", null));
        // When data or accountInfo is missing, the result carries only boolen, message and
        // logined, and its data is never set.
        JsonObject info = obj(obj(json, "data"), "accountInfo");
        if (info == null) {
            return result;
        }
        // assets and income may be null, in which case text falls back to "0.00" for every field
        // read from them.
        JsonObject assets = obj(info, "assetDetails");
        JsonObject income = obj(info, "incomeDetails");
        AccountData data = new AccountData();
        data.setAccount_usable(text(info, "balance", "0.00"));
        // The same balance fills both the usable amount and the top amount, while the other top
        // amount is always "0.00".
        data.setTop_xhh_amount_view(text(info, "balance", "0.00"));
        data.setTop_zs_amount_view("0.00");
        data.setAmount_view(text(info, "netAssets", "0.00"));
        data.setMoney_invest(text(assets, "myInvestment", "0.00"));
        data.setMoney_debt(text(assets, "loan", "0.00"));
        data.setTotalAccount(text(assets, "accountMoney", "0.00"));
        data.setTotalAccountView(text(assets, "accountMoney", "0.00"));
        data.setTotal_profit(text(info, "earnedIncome", "0.00"));
        data.setWill_profit_view(text(income, "watingIncome", "0.00"));
        data.setProfit_view(text(income, "earnedIncome", "0.00"));
        // These three status fields have no source in the answer and are fixed to "0".
        data.setStatus_2("0");
        data.setStatus_3("0");
        data.setStatus_5("0");
        data.setIs_zs(text(info, "cgState", ""));
        AccountSettingImg ava = new AccountSettingImg();
        // One photo address fills all three sizes, and with no userPhotoUrl each is the empty
        // string.
        String photo = text(info, "userPhotoUrl", "");
        ava.setUrl(photo);
        ava.setUrl_s100(photo);
        ava.setUrl_s300(photo);
        data.setAva(ava);
        AccountTip_num tips = new AccountTip_num();
        tips.setTip_xiaoxi(text(info, "unreadMessage", "0"));
        data.setTip_num(tips);
        result.setData(data);
        return result;
    }
}
