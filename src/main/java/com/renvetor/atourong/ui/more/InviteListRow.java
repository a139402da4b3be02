package com.renvetor.atourong.ui.more;

import android.widget.Button;
import android.widget.TextView;

/**
 * The views of one invite record row: the friend's mobile, when they joined, whether they
 * invested, and the button that reminds them.
 */
public class InviteListRow {

    public TextView mobileText;
    public TextView timeText;
    public TextView statusText;
    public Button shareButton;
}
