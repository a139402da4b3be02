/*
 * Holds one finance detail record: an amount string, a separate amount_view string, a protocol
 * name and a nested FinaceInfoDetailData read from x_prj, all bound by Jackson through the
 * annotated setters.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceInfoDetail extends BaseData {
    String amount;
    String amount_view;
    String protocol_name;
    /**
     * Jackson builds this nested object from the x_prj JSON object using that class's own mapping;
     * it stays null when the key is absent or holds JSON null.
     */
    FinaceInfoDetailData x_prj;

    public String getAmount() {
        return this.amount;
    }

    public String getAmount_view() {
        return this.amount_view;
    }

    public String getProtocol_name() {
        return this.protocol_name;
    }

    public FinaceInfoDetailData getX_prj() {
        return this.x_prj;
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("amount_view")
    public void setAmount_view(String amount_view) {
        this.amount_view = amount_view;
    }

    @JsonProperty("protocol_name")
    public void setProtocol_name(String protocol_name) {
        this.protocol_name = protocol_name;
    }

    @JsonProperty("x_prj")
    public void setX_prj(FinaceInfoDetailData x_prj) {
        this.x_prj = x_prj;
    }
}
