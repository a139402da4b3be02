/*
 * Shows one drawable resource as the entire dialog content, sized to the picture, on a transparent
 * window background so only the image is seen. The OnDialogClickListener is optional and can be
 * set or replaced at any time before the tap.
 */
package com.galrorel.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A dialog that is one picture (a tip drawn as an image). A tap on it closes the dialog and tells
 * the OnDialogClickListener.
 */
public class ImageTipDialog extends Dialog {

    public interface OnDialogClickListener {
        void onClick(View v);
    }

    private OnDialogClickListener listener;

    public ImageTipDialog(Context context, int imageResId) {
        super(context);
        ImageView image = new ImageView(context);
        image.setImageResource(imageResId);
        // adjustViewBounds keeps the picture's aspect ratio when its bounds are limited.
        image.setAdjustViewBounds(true);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. The listener field is read at
                // tap time, so with none set the tap only closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}
