/*
 * Shows a full-screen popup with a title, up to three message lines and one image button that
 * closes it. The constructor builds everything at once through initViews, so the popup is ready as
 * soon as it is constructed. show then only places it below an anchor view. The button dismisses
 * the popup, and outside touches are turned off.
 */
package com.galrorel.account.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.account.R;
import com.galrorel.baseutilslibary.widget.popup.BasePopupWindow;

public class OneButtonDialog extends BasePopupWindow {

    TextView messageText3;
    TextView messageText2;
    ImageButton positiveButton;
    TextView titleText;

    TextView messageText1;
    private View contentView;

    /**
     * Any text argument may be null or empty; the matching view then keeps the text given by the
     * layout.
     */
    public OneButtonDialog(Activity context, String title, String messageOne, String messageTwo, String messageThree) {
        super(context);
        initViews(context, title, messageOne, messageTwo, messageThree);
    }

    private void initViews(Activity context, String title, String messageOne, String messageTwo, String messageThree) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_dialog_one_button_fragment_whole, null);
        positiveButton = (ImageButton) contentView.findViewById(R.id.btnPositive);
        // The tracing enter and exit calls stay paired around dismiss; any early return added here
        // would need its own exit call.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        titleText = (TextView) contentView.findViewById(R.id.tvTitle);
        messageText1 = (TextView) contentView.findViewById(R.id.tvMessage1);
        messageText2 = (TextView) contentView.findViewById(R.id.tvMessage2);
        messageText3 = (TextView) contentView.findViewById(R.id.tvMessage3);


        // Content and size are set here, before show is called; MATCH_PARENT in both directions
        // makes the popup cover the whole screen.
        this.setContentView(contentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // The translucent black drawable sits behind the inflated layout as a dim backdrop.
        this.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        this.setOutsideTouchable(false);

        // 显示信息
        if (title != null && !"".equals(title))
            titleText.setText(title);
        // Each message, like the title above it, is set only when non-null and non-empty, so blank
        // arguments leave the layout's own text in place.
        if (messageOne != null && !"".equals(messageOne))
            messageText1.setText(messageOne);
        if (messageTwo != null && !"".equals(messageTwo))
            messageText2.setText(messageTwo);
        if (messageThree != null && !"".equals(messageThree))
            messageText3.setText(messageThree);

    }

    /**
     * Shows the popup as a drop-down from the anchor, with no offset.
     */
    public void show(View anchor) {
        OneButtonDialog.this.showAsDropDown(anchor);
    }
}
