package com.galrorel.finance.model;

import java.io.Serializable;

/**
 * Re-delivery switch of an entrusted plan: status and the text shown with it.
 */
public class DeliverySwitch implements Serializable {
    private String status;
    private String content;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
