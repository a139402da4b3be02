/*
 * Shows a small bubble with a transparent background next to an anchor view. It closes when its
 * root view is tapped or on a touch outside it. toggle shows it or closes it, depending on whether
 * it is already showing.
 */
package com.galrorel.finance.widget.ppwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.baseutilslibary.widget.popup.BasePopupWindow;
import com.galrorel.finance.R;

/**
 * 提醒投资的气泡弹窗，点击气泡即关闭
 */
@SuppressLint({"InlinedApi", "NewApi"})
public class RemindInvestPopupWindow extends BasePopupWindow {

    // Inflates the bubble layout and sets the window to wrap its content.
    public RemindInvestPopupWindow(Activity activity) {
        super(activity);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.ppw_remind_invest, null);


        activity.getWindowManager().getDefaultDisplay().getHeight();
        activity.getWindowManager().getDefaultDisplay().getWidth();

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Outside touches dismiss the bubble, together with focusable and the background set
        // below.
        setOutsideTouchable(true);
        update();

        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);

        contentView.findViewById(R.id.lLParent).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
    // 未显示时显示在锚点下方，已显示时关闭
    public void toggle(View v) {
        if (!isShowing()) {
            // The y offset of -30 lifts the bubble 30 px, so it overlaps the anchor's lower edge.
            showAsDropDown(v,0,-30);
        } else {
            dismiss();
        }
    }


}
