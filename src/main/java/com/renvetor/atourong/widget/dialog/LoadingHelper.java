package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.content.Context;

/**
 * The project detail screen's loading dialog (a LoadingDialog under the name the screen uses).
 */
public class LoadingHelper extends LoadingDialog {

    public LoadingHelper(Context context, Activity owner) {
        super(context, owner);
    }
}
