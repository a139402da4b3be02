package com.renvetor.atourong.model.account;

import com.renvetor.atourong.model.BaseJson;

/**
 * Answer of a successful login (Mobile2/Auth/login): the signed-in user.
 */
public class BaseLoginJson extends BaseJson {

    private LoginData data;

    public LoginData getData() {
        return data;
    }

    /** The signed-in user as the login answer gives it. */
    public static class LoginData {
        private String uid;
        private String uname;
        private String real_name;
        private String mobile;
        private String user_type;

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
