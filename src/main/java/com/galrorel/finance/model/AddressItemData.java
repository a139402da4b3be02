/*
 * One delivery address parsed from JSON, with keys matching field names except that the mobile key
 * fills phone.
 */
package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One gift delivery address. isSelected is a local flag and is not sent by the server.
 */
public class AddressItemData implements Serializable {
    private String id;
    private String name;
    /**
     * Renaming the field does not affect parsing, but the mobile key must stay.
     */
    @SerializedName("mobile")
    private String phone;
    private String address;
    /**
     * Kept as text exactly as received, with no setter; any comparison is left to callers.
     */
    private String isDefault;
    /**
     * Not annotated, so Gson would also fill it if a response carried an isSelected key; otherwise
     * it is false after parsing.
     */
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
