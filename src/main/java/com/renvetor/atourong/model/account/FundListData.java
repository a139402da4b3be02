package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * The account's funds page: money available, the latest movement (type 1 top-up, 2 investment, 3 repayment, 4 withdrawal, 5 bonus, 6 debt trade) and how many, the red packets and whether they open as a web page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FundListData implements Serializable {

    private String user_fund_account;
    private String type;
    private String count;
    private String hongbao;
    private String switch_wap;

    public String getUser_fund_account() {
        return user_fund_account;
    }

    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public String getHongbao() {
        return hongbao;
    }

    public String getSwitch_wap() {
        return switch_wap;
    }
}
