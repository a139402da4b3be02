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

        public void setIsbankck(String isbankck) {
            this.isbankck = isbankck;
        }

        public String getIs_cg() {
            return is_cg;
        }

        public void setIs_cg(String is_cg) {
            this.is_cg = is_cg;
        }

        public String getCg_state() {
            return cg_state;
        }

        public void setCg_state(String cg_state) {
            this.cg_state = cg_state;
        }

        public String getRecharge_mode() {
            return recharge_mode;
        }

        public void setRecharge_mode(String recharge_mode) {
            this.recharge_mode = recharge_mode;
        }

    }
}
