package com.galrorel.common.model;

import java.io.Serializable;

/**
 * Answer of Mobile2/Public/isLogin: whether a bank card is bound (isbankck "1") and the depository state.
 */
public class BindCardStateModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String isbankck;
        private String is_cg;
        private String cg_state;
        private String recharge_mode;

        public String getIsbankck() {
            return isbankck;
        }

        public String getIs_cg() {
            return is_cg;
        }

    }
}
