/*
 * Holds an account settings response whose data is one AccountSettingData. It carries the user
 * name, a safety level label, several verification and setup flags, contact details, an avatar
 * object, a company name and status, a risk assessment result and a favourite-list setting. Flags
 * and text arrive as strings. Three fields take their JSON keys from SerializedName, so their Java
 * names differ from the names sent over the wire.
 */
package com.galrorel.account.model;

import com.google.gson.annotations.SerializedName;
import com.galrorel.common.model.AccountSettingImg;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.RiskAssessModel;

public class AccountSettingModel extends BaseModel {
    /**
     * Null until assigned; getData() returns it unchanged.
     */
    private AccountSettingData data;

    public AccountSettingData getData() {
        return data;
    }

    public void setData(AccountSettingData data) {
        this.data = data;
    }

    /**
     * Static nested, so unlike the inner data classes in the sibling models it holds no reference
     * to an AccountSettingModel. It can be built on its own with new AccountSettingData().
     */
    public static class AccountSettingData {
        private String uname;

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        /**
         * Display text for the safety level, taken as given. Nothing here computes it from the
         * auth flags below.
         */
        private String safe_level_label;

        public String getSafe_level_label() {
            return safe_level_label;
        }

        public void setSafe_level_label(String safe_level_label) {
            this.safe_level_label = safe_level_label;
        }

        /**
         * 是否身份证认证
         */
        private String is_id_auth;

        /**
         * Returns the flag exactly as received. The is_ fields are strings, so a check must
         * compare text, and null means the key was absent or null.
         */
        public String getIs_id_auth() {
            return is_id_auth;
        }

        public void setIs_id_auth(String is_id_auth) {
            this.is_id_auth = is_id_auth;
        }

        /**
         * 邮箱是否认证
         */
        private String is_email_auth;

        public String getIs_email_auth() {
            return is_email_auth;
        }

        public void setIs_email_auth(String is_email_auth) {
            this.is_email_auth = is_email_auth;
        }

        /**
         * 是否手机认证
         */
        private String is_mobile_auth;

        public String getIs_mobile_auth() {
            return is_mobile_auth;
        }

        public void setIs_mobile_auth(String is_mobile_auth) {
            this.is_mobile_auth = is_mobile_auth;
        }

        /**
         * 是否开通手机支付
         */
        private String is_paypwd_mobile_set;

        /**
         * Like the other flags, this one is independent; setting it does not change is_mobile_auth
         * or any other field.
         */
        public String getIs_paypwd_mobile_set() {
            return is_paypwd_mobile_set;
        }

        public void setIs_paypwd_mobile_set(String is_paypwd_mobile_set) {
            this.is_paypwd_mobile_set = is_paypwd_mobile_set;
        }

        /**
         * 是否绑定银行卡
         */
        private String is_binding_bank;

        public String getIs_binding_bank() {
            return is_binding_bank;
        }

        public void setIs_binding_bank(String is_binding_bank) {
            this.is_binding_bank = is_binding_bank;
        }

        /**
         * 是否设置安全问题
         */
        private String is_set_sqa;

        public String getIs_set_sqa() {
            return is_set_sqa;
        }

        public void setIs_set_sqa(String is_set_sqa) {
            this.is_set_sqa = is_set_sqa;
        }

        /**
         * 是否设置了用户名
         */
        private String is_set_uname;

        public String getIs_set_uname() {
            return is_set_uname;
        }

        public void setIs_set_uname(String is_set_uname) {
            this.is_set_uname = is_set_uname;
        }

        /**
         * 会员手机
         */
        private String mobile;

        /**
         * Returned as received, with no masking or formatting applied here.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * 真实姓名
         */
        private String real_name;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        /**
         * 邮箱
         */
        private String email;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * 头像
         */
        private AccountSettingImg ava;

        /**
         * Null when the response has no ava object, so check it before reading the image data.
         */
        public AccountSettingImg getAva() {
            return ava;
        }

        public void setAva(AccountSettingImg ava) {
            this.ava = ava;
        }

        /**
         * 企业名称
         */
        @SerializedName("corp_name")
        private String orgName;

        /**
         * Filled from the JSON key corp_name. A response that sends orgName instead leaves this
         * field null under this mapping.
         */
        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        /**
         * Mapped from corp_status, so despite its is_ name this field carries the company status
         * value exactly as sent.
         */
        @SerializedName("corp_status")
        private String is_org_auth;

        public String getIs_org_auth() {
            return is_org_auth;
        }

        public void setIs_org_auth(String is_org_auth) {
            this.is_org_auth = is_org_auth;
        }

        /**
         * Filled from the risk_assess object; null if that key is missing.
         */
        public RiskAssessModel getRiskAssessData() {
            return riskAssessData;
        }

        public void setRiskAssessData(RiskAssessModel riskAssessData) {
            this.riskAssessData = riskAssessData;
        }
        /**
         * 风险测评结果
         */
        @SerializedName("risk_assess")
        private RiskAssessModel riskAssessData;

        /**
         * A plain string read and written as is. No other member of this class uses it.
         */
        private String set_prj_list_favorite;

        public String getSet_prj_list_favorite() {
            return set_prj_list_favorite;
        }

        public void setSet_prj_list_favorite(String set_prj_list_favorite) {
            this.set_prj_list_favorite = set_prj_list_favorite;
        }
    }
}
