package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;

/**
 * Counts of the user's transfer (fast cash) records by state.
 */
public class TransferCountModel extends BaseModel {
    private ManageFinanceListData data;

    public ManageFinanceListData getData() {
        return data;
    }

    public void setData(ManageFinanceListData data) {
        this.data = data;
    }

    public static class ManageFinanceListData implements Serializable {
        /** orders that can be transferred */
        private String can_cash;
        /** transfers under way */
        private String cashing;
        /** transfers done */
        private String cashed;

        public String getCan_cash() {
            return can_cash;
        }

        public String getCashing() {
            return cashing;
        }

        public String getCashed() {
            return cashed;
        }
    }
}
