package com.renvetor.atourong.model.account;

import com.renvetor.atourong.model.BaseJson;

/**
 * Answer of a refused login: data is the server's text (the failed-login count), null when the
 * server sent none or sent an object.
 */
public class BaseLoginStrJson extends BaseJson {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
