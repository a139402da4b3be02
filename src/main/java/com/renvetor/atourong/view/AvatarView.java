package com.renvetor.atourong.view;

/**
 * A screen showing the user's avatar: told to load its data again after the avatar changed.
 */
public interface AvatarView {

    void refreshData();
}
