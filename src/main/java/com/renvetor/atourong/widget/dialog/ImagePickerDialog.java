package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.content.Intent;

/**
 * The photo picker under the name the personal information screen uses.
 */
public class ImagePickerDialog extends ImagePicker {

    public ImagePickerDialog(Activity activity) {
        super(activity);
    }

    public boolean handleResult(int requestCode, int resultCode, Intent data, boolean crop) {
        return handleActivityResult(requestCode, resultCode, data, crop);
    }
}
