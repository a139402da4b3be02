/*
 * Maps a login answer onto BaseLoginData, whose private fields take the JSON keys verbatim, so
 * renaming a field stops it being filled without any error. Most field names match
 * UserInfoModel's, so values can be moved across one by one; userType, mobileView, isUsualDevice,
 * comment, money, rule and the int fields have no counterpart there.
 */
package com.galrorel.common.model;

import java.io.Serializable;

/**
 * Answer of the login calls: the signed-in user in data.
 */
public class LoginModel extends BaseModel {

    /**
     * Null when the answer has no data object; check it before reading the user.
     */
    private BaseLoginData data;

    public BaseLoginData getData() {
        return data;
    }

    public void setData(BaseLoginData data) {
        this.data = data;
    }

    /**
     * The user and login state as the server sends them after a login.
     */
    public static class BaseLoginData implements Serializable {

        /**
         * The is_ flags and isbankck are strings, so compare them with equals; a missing key
         * leaves null.
         */
        private String uid;
        private String uname;
        private String real_name;
        private String mobile;
        /**
         * mobileView is a separate key from mobile and has only a getter.
         */
        private String mobileView;
        /**
         * userType and user_type bind two different keys; only userType has a setter, and an
         * answer may fill either, both or neither.
         */
        private String userType;
        private String user_type;
        private String isbankck;
        private String is_paypwd_mobile_set;
        private String is_newbie;
        private String before_logintime;
        private String dept_id;
        private String identity_no;
        private String is_active;
        private String is_all;
        private String is_change_uname;
        private String is_email_auth;
        private String is_id_auth;
        private String is_paypwd_edit;
        private String is_recharged;
        private String is_set_uname;
        private String mi_id;
        private String person_id;
        private String safe_level;
        private String sex;
        private String vip_group_id;
        /**
         * isUsualDevice is a string, unlike the int and boolean fields below.
         */
        private String isUsualDevice;
        private String comment;
        /**
         * money and rule stay as sent; parse money before any arithmetic.
         */
        private String money;
        private String rule;
        /**
         * A boolean, so a missing key reads as false.
         */
        private boolean user_is_qfx;
        /**
         * These ints default to 0 when the key is absent, so 0 cannot be told apart from a missing
         * value.
         */
        private int isOpenSingleCg;
        private int errorCode;
        private int errorNumber;

        public String getUid() {
            return uid;
        }

        /**
         * Setters exist only for uid, uname, mobile, userType, comment and money, so other code
         * can patch just those.
         */
        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobileView() {
            return mobileView;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getIsbankck() {
            return isbankck;
        }

        public String getIs_paypwd_mobile_set() {
            return is_paypwd_mobile_set;
        }

        public String getIs_newbie() {
            return is_newbie;
        }

        public String getBefore_logintime() {
            return before_logintime;
        }

        public String getDept_id() {
            return dept_id;
        }

        public String getIdentity_no() {
            return identity_no;
        }

        public String getIs_active() {
            return is_active;
        }

        public String getIs_all() {
            return is_all;
        }

        public String getIs_change_uname() {
            return is_change_uname;
        }

        public String getIs_email_auth() {
            return is_email_auth;
        }

        public String getIs_id_auth() {
            return is_id_auth;
        }

        public String getIs_paypwd_edit() {
            return is_paypwd_edit;
        }

        public String getIs_recharged() {
            return is_recharged;
        }

        public String getIs_set_uname() {
            return is_set_uname;
        }

        public String getMi_id() {
            return mi_id;
        }

        public String getPerson_id() {
            return person_id;
        }

        public String getSafe_level() {
            return safe_level;
        }

        public String getSex() {
            return sex;
        }

        public String getVip_group_id() {
            return vip_group_id;
        }

        public String getIsUsualDevice() {
            return isUsualDevice;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRule() {
            return rule;
        }

        /**
         * Bean naming puts "is" before the field name for a boolean getter, giving isUser_is_qfx.
         */
        public boolean isUser_is_qfx() {
            return user_is_qfx;
        }

        public int getIsOpenSingleCg() {
            return isOpenSingleCg;
        }

        /**
         * errorCode and errorNumber are read from inside data, not from the answer's top level.
         */
        public int getErrorCode() {
            return errorCode;
        }

        public int getErrorNumber() {
            return errorNumber;
        }

    }
}
