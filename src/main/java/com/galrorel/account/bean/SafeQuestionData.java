/*
 * Holder for one security-question entry; all seven fields are Strings.
 */
package com.galrorel.account.bean;

public class SafeQuestionData {

    public String id;

    public String code_no;

    public String code_key;

    public String code_name;

    public String lang_type;

    /**
     * order is text, so sorting on it directly puts "10" before "2"; parse it to get numeric
     * order.
     */
    public String order;

    public String is_public;
}
