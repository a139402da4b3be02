/*
 * Plain bean of six string fields with matching getters and setters and no Jackson annotations. If
 * it is read with Jackson, the property names come from the accessors, so getAcount_name maps to
 * the key acount_name.
 */
package com.renvetor.atourong.model.finance;

public class FinanceInvestBackCardModel {
    private String acount_name;
    private String bank;
    private String bank_name;
    private String id;
    /**
     * A string, not a boolean, so its values are whatever the source sends, and nothing here
     * checks them.
     */
    private String is_default;
    private String sub_bank;

    public String getAcount_name() {
        return acount_name;
    }

    public String getBank() {
        return bank;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getId() {
        return id;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getSub_bank() {
        return sub_bank;
    }

    public void setAcount_name(String acount_name) {
        this.acount_name = acount_name;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setSub_bank(String sub_bank) {
        this.sub_bank = sub_bank;
    }
}
