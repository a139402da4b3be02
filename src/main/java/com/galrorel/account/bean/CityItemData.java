/*
 * Mutable holder for one city choice: id, code, display name and a selected flag.
 */
package com.galrorel.account.bean;

public class CityItemData {

    public String id;
    public String code;
    public String mName;
    public boolean isSelected;
}
