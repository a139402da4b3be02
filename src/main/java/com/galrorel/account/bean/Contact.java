/*
 * Mutable holder for one contact's name, phone number and person id; nothing here checks them for
 * null.
 */
package com.galrorel.account.bean;

public class Contact {

    /**姓名*/
    public String name;
    /**联系方式*/
    public String phoneNo;
    public String personId;

}
