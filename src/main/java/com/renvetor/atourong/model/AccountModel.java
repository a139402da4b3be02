/*
 * Holds the account response as Gson reads it from JSON, with the common response fields inherited
 * from BaseModel and the payload kept under "data". The payload carries one account-info object
 * and three lists of grid entries, all of the same entry type. Fields without a SerializedName
 * annotation are matched to JSON keys by their exact Java name, which is why several fields use
 * snake_case. Any key missing from the JSON leaves its field null for objects and strings, and 0
 * for ints. RecommendModel reuses the grid entry type for its icon list.
 */
package com.renvetor.atourong.model;

import com.google.gson.annotations.SerializedName;
import com.galrorel.common.bean.AssetDetailsBean;
import com.galrorel.common.bean.IncomeDetailsBean;
import com.galrorel.common.model.BaseModel;

import java.util.List;

public class AccountModel extends BaseModel {

    /**
     * The JSON key "data" is read into dataX, so callers use getDataX rather than getData.
     */
    @SerializedName("data")
    private DataBean dataX;

    /**
     * Returns null when the response has no "data" key, so callers should check it before going
     * deeper.
     */
    public DataBean getDataX() {
        return dataX;
    }

    public void setDataX(DataBean dataX) {
        this.dataX = dataX;
    }

    /**
     * Payload of the account response. Each part is independent, so any one of them can be null
     * while the others are filled in.
     */
    public static class DataBean {

        /**
         * Single object with the user's account figures and flags.
         */
        private AccountInfoBean accountInfo;
        /**
         * id : 205081
         * name : 股权研究
         * wap_url :
         * corner :
         * corner_type : 1
         */

        private List<AccountGridItemData> defaultCategory;
        /**
         * Has the same element type as defaultCategory. Null when the key is absent, and an empty
         * list when the JSON holds [].
         */
        private List<AccountGridItemData> popularCategory;
        private List<AccountGridItemData> otherCategory;

        public AccountInfoBean getAccountInfo() {
            return accountInfo;
        }

        public void setAccountInfo(AccountInfoBean accountInfo) {
            this.accountInfo = accountInfo;
        }

        /**
         * Returns the stored list as it is, with no copy, so changes made through it show up in
         * this object.
         */
        public List<AccountGridItemData> getDefaultCategory() {
            return defaultCategory;
        }

        public void setDefaultCategory(List<AccountGridItemData> defaultCategory) {
            this.defaultCategory = defaultCategory;
        }

        public List<AccountGridItemData> getPopularCategory() {
            return popularCategory;
        }

        public void setPopularCategory(List<AccountGridItemData> popularCategory) {
            this.popularCategory = popularCategory;
        }

        public List<AccountGridItemData> getOtherCategory() {
            return otherCategory;
        }

        public void setOtherCategory(List<AccountGridItemData> otherCategory) {
            this.otherCategory = otherCategory;
        }

        /**
         * Flat set of account values read by matching key names. Money amounts such as balance,
         * netAssets and earnedIncome arrive as strings, so callers must parse them before doing
         * arithmetic.
         */
        public static class AccountInfoBean {

            /**
             * Kept as a String even though its name reads like a flag, so callers compare text
             * rather than a boolean.
             */
            private String isZsAccountTransferAllowed;
            private String balance;
            /**
             * 生日优惠
             */
            private String birthdayTips;
            /**
             * Kept as an int, so a missing key reads as 0 rather than null.
             */
            private int whiteList;
            /**
             * 存管状态
             */
            private String cgState;
            /**
             * 存管开户h5页面链接
             */
            private String depositUrl;
            private String earnedIncome;
            /**
             * Defaults to 0 when the JSON omits it.
             */
            private int memberLevel;
            private String mobile;
            private String netAssets;
            private String personalUser;
            /**
             * The nested JSON object is passed through to the shared AssetDetailsBean type.
             */
            private AssetDetailsBean assetDetails;
            private IncomeDetailsBean incomeDetails;
            /**
             * Kept as text, not a number, so a count has to be parsed before it is compared.
             */
            private String unreadMessage;
            private String userName;
            private String userPhotoUrl;
            private String verifiedState;
            private String returnDate;
            private String returnMoneyTip;
            /**
             * The snake_case name is itself the JSON key, since this field has no annotation.
             */
            private int finance_record_tab;
            private String grant_status;
            /**
             * An int flag, so a missing key reads as 0, just as an explicit 0 would.
             */
            private int is_show_guide;

            public String getIsZsAccountTransferAllowed() {
                return isZsAccountTransferAllowed;
            }

            public void setIsZsAccountTransferAllowed(String isZsAccountTransferAllowed) {
                this.isZsAccountTransferAllowed = isZsAccountTransferAllowed;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getBirthdayTips() {
                return birthdayTips;
            }

            public void setBirthdayTips(String birthdayTips) {
                this.birthdayTips = birthdayTips;
            }

            public int getWhiteList() {
                return whiteList;
            }

            public void setWhiteList(int whiteList) {
                this.whiteList = whiteList;
            }

            public String getCgState() {
                return cgState;
            }

            public void setCgState(String cgState) {
                this.cgState = cgState;
            }

            public String getDepositUrl() {
                return depositUrl;
            }

            public void setDepositUrl(String depositUrl) {
                this.depositUrl = depositUrl;
            }

            public String getEarnedIncome() {
                return earnedIncome;
            }

            public void setEarnedIncome(String earnedIncome) {
                this.earnedIncome = earnedIncome;
            }

            public int getMemberLevel() {
                return memberLevel;
            }

            public void setMemberLevel(int memberLevel) {
                this.memberLevel = memberLevel;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getNetAssets() {
                return netAssets;
            }

            public void setNetAssets(String netAssets) {
                this.netAssets = netAssets;
            }

            public String getPersonalUser() {
                return personalUser;
            }

            public void setPersonalUser(String personalUser) {
                this.personalUser = personalUser;
            }

            public AssetDetailsBean getAssetDetails() {
                return assetDetails;
            }

            public void setAssetDetails(AssetDetailsBean assetDetails) {
                this.assetDetails = assetDetails;
            }

            public IncomeDetailsBean getIncomeDetails() {
                return incomeDetails;
            }

            public void setIncomeDetails(IncomeDetailsBean incomeDetails) {
                this.incomeDetails = incomeDetails;
            }

            public String getUnreadMessage() {
                return unreadMessage;
            }

            public void setUnreadMessage(String unreadMessage) {
                this.unreadMessage = unreadMessage;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPhotoUrl() {
                return userPhotoUrl;
            }

            public void setUserPhotoUrl(String userPhotoUrl) {
                this.userPhotoUrl = userPhotoUrl;
            }

            public String getVerifiedState() {
                return verifiedState;
            }

            public void setVerifiedState(String verifiedState) {
                this.verifiedState = verifiedState;
            }

            public String getReturnDate() {
                return returnDate;
            }

            public void setReturnDate(String returnDate) {
                this.returnDate = returnDate;
            }

            public String getReturnMoneyTip() {
                return returnMoneyTip;
            }

            public void setReturnMoneyTip(String returnMoneyTip) {
                this.returnMoneyTip = returnMoneyTip;
            }

            public int getFinance_record_tab() {
                return finance_record_tab;
            }

            public void setFinance_record_tab(int finance_record_tab) {
                this.finance_record_tab = finance_record_tab;
            }

            public String getGrant_status() {
                return grant_status;
            }

            public void setGrant_status(String grant_status) {
                this.grant_status = grant_status;
            }

            public int getIs_show_guide() {
                return is_show_guide;
            }

            public void setIs_show_guide(int is_show_guide) {
                this.is_show_guide = is_show_guide;
            }
        }

        /**
         * One grid entry. Every field is annotated, so changing a Java name leaves the JSON
         * mapping unchanged. Every value, including id, is stored as a String: id 205081 in the
         * sample JSON is read as the text "205081".
         */
        public static class AccountGridItemData {

            /**
             * id : 205081
             * name : 股权研究
             * wap_url :
             * corner :
             * corner_type : 1
             */

            @SerializedName("id")
            private String id;
            /**
             * The JSON "name" is stored as modelName, so getModelName returns the sample value
             * 股权研究.
             */
            @SerializedName("name")
            private String modelName;
            @SerializedName("wap_url")
            private String wap_url;
            @SerializedName("corner")
            private String corner;
            /**
             * Stored as a String because samples in this model and in RecommendModel show both 1
             * and "left" for this key. Gson converts a numeric 1 into the text "1".
             */
            @SerializedName("corner_type")
            private String corner_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCorner() {
                return corner;
            }

            public void setCorner(String corner) {
                this.corner = corner;
            }

            /**
             * The JSON key is "name", so this getter covers the value the server sends as name.
             */
            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getWap_url() {
                return wap_url;
            }

            public void setWap_url(String wap_url) {
                this.wap_url = wap_url;
            }

            public String getCorner_type() {
                return corner_type;
            }

            public void setCorner_type(String corner_type) {
                this.corner_type = corner_type;
            }
        }
    }
}
