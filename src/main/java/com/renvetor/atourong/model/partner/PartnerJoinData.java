/*
 * Flags from a join-status response: three ints that Jackson binds from isPerson, isXinPartner and
 * toBeXpd, skipping any key the class does not declare.
 */
package com.renvetor.atourong.model.partner;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartnerJoinData extends BaseData {

    /**
     * Ints, not booleans: an absent key or a JSON null leaves 0, so 0 cannot tell an unset flag
     * apart from one that was not sent.
     */
    private int isPerson;
    private int isXinPartner;
    private int toBeXpd;

    public PartnerJoinData() {}

    /**
     * Ignores its argument and yields the same all-zero object as the no-arg constructor.
     */
    public PartnerJoinData(String s) {}

    public int getIsPerson() {
        return isPerson;
    }

    public int getIsXinPartner() {
        return isXinPartner;
    }

    public int getToBeXpd() {
        return toBeXpd;
    }

    @JsonProperty("isPerson")
    public void setIsPerson(int isPerson) {
        this.isPerson = isPerson;
    }

    @JsonProperty("isXinPartner")
    public void setIsXinPartner(int isXinPartner) {
        this.isXinPartner = isXinPartner;
    }

    @JsonProperty("toBeXpd")
    public void setToBeXpd(int toBeXpd) {
        this.toBeXpd = toBeXpd;
    }
}
