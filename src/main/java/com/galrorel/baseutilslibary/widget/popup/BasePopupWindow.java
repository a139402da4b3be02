package com.galrorel.baseutilslibary.widget.popup;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * PopupWindow base for the app's popups; keeps the context it was made with.
 */
public class BasePopupWindow extends PopupWindow {

    protected Context mContext;

    public BasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
