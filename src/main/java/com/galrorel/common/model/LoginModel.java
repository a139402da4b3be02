package com.galrorel.common.model;

import java.io.Serializable;

/**
 * Answer of the login calls: the signed-in user in data.
 */
public class LoginModel extends BaseModel {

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

    }
}
