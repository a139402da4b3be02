/*
 * Holds one CashCheckData, which in turn holds the single string max_cash_money; CashCheckData is
 * a non-static inner class, so creating one with new needs an enclosing CashCheckModel instance.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

public class CashCheckModel extends BaseModel {
    private CashCheckData data;

    public CashCheckData getData() {
        return data;
    }

    public void setData(CashCheckData data) {
        this.data = data;
    }

    public class CashCheckData {
        /**
         * Kept as a String, so callers must parse it and handle null, which it stays until
         * setMax_cash_money runs.
         */
        private String max_cash_money;

        public CashCheckData() {}

        public CashCheckData(String s) {}

        public String getMax_cash_money() {
            return max_cash_money;
        }

        public void setMax_cash_money(String max_cash_money) {
            this.max_cash_money = max_cash_money;
        }
    }
}
