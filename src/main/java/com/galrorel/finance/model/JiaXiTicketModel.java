/*
 * Serializable holder for a list of RateTicket entries read from the JSON key list; it does not
 * extend BaseModel.
 */
package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JiaXiTicketModel implements Serializable {

    /**
     * Gson fills this from the key list, not rateTicketList, and leaves it null when that key is
     * absent.
     */
    @SerializedName(value = "list")
    private List<RateTicket> rateTicketList;

    public List<RateTicket> getRateTicketList() {
        return rateTicketList;
    }

    public void setRateTicketList(List<RateTicket> rateTicketList) {
        this.rateTicketList = rateTicketList;
    }
}
