package com.renvetor.atourong.ui.more;

/**
 * A way to reach the user offered in the feedback form's contact list.
 */
public class ContactItem {

    public String name;
    public String number;
}
