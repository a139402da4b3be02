package com.renvetor.atourong.ui.more;

import com.renvetor.atourong.model.more.InviteList;

/**
 * The invite record whose reminder button was tapped, with its row's views, kept until the
 * reminder's text arrives.
 */
public class InviteItemHolder {

    public InviteList invite;
    public InviteListRow views;

    public InviteItemHolder(InviteListActivity activity) {
    }
}
