package com.galrorel.common.bean;

import java.io.Serializable;

/**
 * The signed-in user as the app keeps it (GlobalState.current.userInfo). Field names are the
 * server's login data keys.
 */
public class UserInfoModel implements Serializable {

    public String uid;
    public String uname;
    public String real_name;
    public String mobile;
    public String user_type;
    public boolean user_is_qfx;
    public String isbankck;
    public String is_paypwd_mobile_set;
    public String is_newbie;
    public String before_logintime;
    public String dept_id;
    public String identity_no;
    public String is_active;
    public String is_all;
    public String is_change_uname;
    public String is_email_auth;
    public String is_id_auth;
    public String is_paypwd_edit;
    public String is_recharged;
    public String is_set_uname;
    public String mi_id;
    public String person_id;
    public String safe_level;
    public String sex;
    public String vip_group_id;
    /** Head picture address. */
    public String url;
}
