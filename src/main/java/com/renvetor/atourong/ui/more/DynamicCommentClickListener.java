/*
 * Handles one option of a news entry's menu. It highlights the option's text, shows its icon,
 * greys its layout and closes the menu. Unlike the delete option in DynamicPraiseClickListener, no
 * request follows.
 */
package com.renvetor.atourong.ui.more;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * An option of a news entry's menu: marks itself chosen, closes the menu and only closes the menu.
 */
public class DynamicCommentClickListener implements View.OnClickListener {

    private final NewDynamicActivity activity;
    private final TextView text;
    private final ImageView icon;
    private final RelativeLayout layout;
    private final int position;
    private final Dialog dialog;

    public DynamicCommentClickListener(NewDynamicActivity activity, TextView text, ImageView icon, RelativeLayout layout,
              int position, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.icon = icon;
        this.layout = layout;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Recolours the text, shows the icon and greys the layout given at construction, not the
        // clicked view v.
        text.setTextColor(Color.parseColor("#10A0EB"));
        icon.setVisibility(View.VISIBLE);
        layout.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // The activity and position are kept, but this click only styles the option and closes the
        // dialog.
        dialog.dismiss();
    }
}
