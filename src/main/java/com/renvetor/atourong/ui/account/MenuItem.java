package com.renvetor.atourong.ui.account;

/**
 * A row of the account menu: its title and, for the welfare row, the ad text beside it.
 */
public class MenuItem {

    public final String title;
    public final String note;

    public MenuItem(AccountNewActivity activity, String title) {
        this(activity, title, null);
    }

    public MenuItem(AccountNewActivity activity, String title, String note) {
        this.title = title;
        this.note = note;
    }
}
