/*
 * Response wrapper whose data object reports account setup state as five text flags. A caller
 * compares each one as a string, and a missing key leaves null rather than a false value.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

public class UserMobilePayPwdModel extends BaseModel {
    private UserMobilePayPwdData data;

    public UserMobilePayPwdData getData() {
        return data;
    }

    public void setData(UserMobilePayPwdData data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no enclosing model instance and can be built on its own.
     */
    public static class UserMobilePayPwdData {

        /**
         * Each flag is a String, so checks use equals on a literal, such as
         * "1".equals(is_id_auth), which also returns false rather than throwing when the value is
         * null.
         */
        private String is_paypwd_mobile_set;
        private String is_id_auth;
        private String is_binding_bank;
        private String is_set_sqa;
        private String is_passwd_recharge;// 参加过再投资计划的正常或者充过值的用户，都为未设置支付密码的用户在充值密码时显示支付密码输入框,其余用户不显示支付密码输入框

        public String getIs_paypwd_mobile_set() {
            return is_paypwd_mobile_set;
        }

        public void setIs_paypwd_mobile_set(String is_paypwd_mobile_set) {
            this.is_paypwd_mobile_set = is_paypwd_mobile_set;
        }

        public String getIs_id_auth() {
            return is_id_auth;
        }

        public void setIs_id_auth(String is_id_auth) {
            this.is_id_auth = is_id_auth;
        }

        public String getIs_binding_bank() {
            return is_binding_bank;
        }

        public void setIs_binding_bank(String is_binding_bank) {
            this.is_binding_bank = is_binding_bank;
        }

        public String getIs_set_sqa() {
            return is_set_sqa;
        }

        public void setIs_set_sqa(String is_set_sqa) {
            this.is_set_sqa = is_set_sqa;
        }

        public String getIs_passwd_recharge() {
            return is_passwd_recharge;
        }

        public void setIs_passwd_recharge(String is_passwd_recharge) {
            this.is_passwd_recharge = is_passwd_recharge;
        }
    }

}
