/*
 * Maps a dialog gravity and an enter flag to an animation resource: fade for centred dialogs,
 * slide for bottom sheets, and -1 for any other gravity.
 */
package com.galrorel.baseutilslibary.view.dialog;

import android.view.Gravity;

import com.galrorel.baseutilslibary.R;

public class DialogAnimator {

    static int getAnimRes(int gravity, boolean s) {
        int resId = -1;
        switch (gravity) {
            case Gravity.CENTER:
                resId = s ? R.anim.fade_in_center : R.anim.fade_out_center;
                break;
            case Gravity.BOTTOM:
                resId = s ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
        }
        return resId;
    }
}
