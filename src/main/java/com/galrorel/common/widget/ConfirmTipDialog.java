/*
 * Builds its whole layout in code in the constructor, then switches one popup between two looks: a
 * tip with a message and one or two buttons, and a reward card with its own close button. Callers
 * set the type and target first, then call a show method. showTip records at that moment whether
 * the type is "pwd" in pwdOnConfirm, and onConfirm needs that record and the current type both to
 * be "pwd" before it routes to the pay password screen. showOver is the single place that puts the
 * window on screen or refreshes it.
 */
package com.galrorel.common.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galrorel.common.R;
import com.galrorel.router.routerlib.Router;

/**
 * Tip popup over a screen: a message with "I see" (or cancel and go-set for a target type), or,
 * with showResult, the registration reward (amount, coupon and its rule) with the btnOkRes button.
 * Type "pwd" makes the confirm button open the pay password setting screen, handing it the target
 * class as goClass. The type and target are set by setType and its like; the code given with each
 * message is kept (getCode).
 */
public class ConfirmTipDialog extends PopupWindow {

    public static final String TYPE_PWD = "pwd";

    protected final Activity activity;
    /**
     * May be null; showOver then uses the activity's decor view as the parent.
     */
    protected final View anchor;
    protected final Object tag;
    private final TextView titleView;
    private final TextView messageView;
    private final Button cancelButton;
    private final Button confirmButton;
    private final LinearLayout resultBox;
    private final TextView resultAmount;
    private final TextView resultCoupon;
    private final TextView resultRule;
    private String type;
    private String targetClass;
    private String code;
    /**
     * Whether the tip now showing was shown with type "pwd"; showError always shows with it false.
     */
    private boolean pwdOnConfirm;

    public ConfirmTipDialog(Activity activity, View anchor) {
        this(activity, anchor, null);
    }

    /** tag: anything the caller wants kept with the popup (may be null). */
    public ConfirmTipDialog(Activity activity, View anchor, Object tag) {
        super(activity);
        this.activity = activity;
        this.anchor = anchor;
        this.tag = tag;
        // Sizes below are dp times density, e.g. 20 dp of padding is 60 px at density 3.
        float d = activity.getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(activity);
        // The root fills the whole window (see setWidth and setHeight below) and tints everything
        // behind the card.
        root.setBackgroundColor(0x99000000);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * d);
        card.setBackgroundDrawable(bg);
        int pad = (int) (20 * d);
        card.setPadding(pad, pad, pad, (int) (12 * d));
        // The card is 80% of the screen width, 864 px on a 1080 px screen, centred in the root.
        FrameLayout.LayoutParams cardLp = new FrameLayout.LayoutParams(
                (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(card, cardLp);

        titleView = new TextView(activity);
        titleView.setId(R.id.tvTitle);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        // The title shows only in the reward look; showTip hides it again, so one instance can
        // switch back to a plain tip.
        titleView.setVisibility(View.GONE);
        card.addView(titleView);

        messageView = new TextView(activity);
        messageView.setId(R.id.tvContent);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        messageView.setPadding(0, (int) (8 * d), 0, (int) (16 * d));
        card.addView(messageView);

        resultBox = new LinearLayout(activity);
        resultBox.setOrientation(LinearLayout.VERTICAL);
        // Hidden until showResult. It holds the reward texts and its own close button, which only
        // dismisses.
        resultBox.setVisibility(View.GONE);
        resultAmount = new TextView(activity);
        resultAmount.setGravity(Gravity.CENTER);
        resultAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        resultAmount.setTextColor(Color.rgb(0xf5, 0x4c, 0x4c));
        resultCoupon = new TextView(activity);
        resultCoupon.setGravity(Gravity.CENTER);
        resultRule = new TextView(activity);
        resultRule.setGravity(Gravity.CENTER);
        resultRule.setPadding(0, (int) (6 * d), 0, (int) (12 * d));
        resultBox.addView(resultAmount);
        resultBox.addView(resultCoupon);
        resultBox.addView(resultRule);
        Button okRes = new Button(activity);
        okRes.setId(R.id.btnOkRes);
        okRes.setText("我知道了");
        okRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        resultBox.addView(okRes);
        card.addView(resultBox);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new Button(activity);
        cancelButton.setId(R.id.tvCancel);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton = new Button(activity);
        confirmButton.setId(R.id.tvConfirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first and then onConfirm runs; onConfirm is protected, so
                // a subclass can replace what confirm does.
                dismiss();
                onConfirm();
            }
        });
        // Both buttons have zero width and equal weight, so they split the row; when cancel is
        // GONE, confirm takes the whole row.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        card.addView(buttons);
        this.buttonBar = buttons;

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Assigned in the constructor; Java lets a final field be declared after the constructor that
     * sets it.
     */
    private final LinearLayout buttonBar;

    // What the confirm button leads to, under the names the screens use.

    public void setType(String type) {
        // type is read when a tip is shown and again when confirm is pressed, so changing it to
        // anything but "pwd" after showing also stops the navigation.
        this.type = type;
    }

    /**
     * setMode, setAction, setTipType and setTargetType only forward to setType.
     */
    public void setMode(String type) {
        setType(type);
    }

    public void setAction(String type) {
        setType(type);
    }

    public void setTipType(String type) {
        setType(type);
    }

    public void setTargetType(String type) {
        setType(type);
    }

    /** The screen (class name) to come back to after the target screen, and the type. */
    public void setTargetClass(String className, String type) {
        // targetClass is sent as goClass only when it is not empty.
        this.targetClass = className;
        setType(type);
    }

    /**
     * setJumpTarget, setPage, setTag and setCallbackTag only forward to setTargetClass.
     */
    public void setJumpTarget(String className, String type) {
        setTargetClass(className, type);
    }

    public void setPage(String className, String type) {
        setTargetClass(className, type);
    }

    public void setTag(String className, String type) {
        setTargetClass(className, type);
    }

    public void setCallbackTag(String className, String type) {
        setTargetClass(className, type);
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public Object getTag() {
        return tag;
    }

    // Showing.

    /** Shows message with the code the caller gives it. */
    public void showTip(String message, String code) {
        this.code = code;
        // Type "pwd" gives cancel plus the go-set button and pwdOnConfirm true. Any other type,
        // null included, gives the single I-see button and pwdOnConfirm false.
        pwdOnConfirm = TYPE_PWD.equals(type);
        titleView.setVisibility(View.GONE);
        resultBox.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        // The bar may still be hidden from a previous showResult.
        buttonBar.setVisibility(View.VISIBLE);
        if (TYPE_PWD.equals(type)) {
            cancelButton.setVisibility(View.VISIBLE);
            confirmButton.setText("去设置");
        } else {
            cancelButton.setVisibility(View.GONE);
            confirmButton.setText("我知道了");
        }
        showOver();
    }

    public void show(String message, String code) {
        showTip(message, code);
    }

    public void showMessage(String message, String code) {
        showTip(message, code);
    }

    /** A load error: the message (or a general one when empty) with one button. */
    public void showError(String message, String code) {
        // type is cleared only for this showTip call and is then restored. With type "pwd" and an
        // empty message, the general network text shows with one button and pwdOnConfirm becomes
        // false, so confirm does not navigate even though type is "pwd" again.
        String saved = type;
        type = null;
        showTip(TextUtils.isEmpty(message) ? "网络异常，请稍后重试" : message, code);
        type = saved;
    }

    /** The registration reward: amount, coupon name and its rule, closed with btnOkRes. */
    public void showResult(String amount, String couponName, String couponRule) {
        // Only the title and the result box are shown, so btnOkRes is the only button. code and
        // pwdOnConfirm keep their values from the last tip.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("注册成功");
        messageView.setVisibility(View.GONE);
        buttonBar.setVisibility(View.GONE);
        resultBox.setVisibility(View.VISIBLE);
        // Null becomes "", so text from an earlier reward never stays on screen.
        resultAmount.setText(amount == null ? "" : amount);
        resultCoupon.setText(couponName == null ? "" : couponName);
        resultRule.setText(couponRule == null ? "" : couponRule);
        showOver();
    }

    private void showOver() {
        // For a finishing activity nothing is shown, and the call returns without notice.
        if (activity.isFinishing()) {
            return;
        }
        View parent = anchor != null ? anchor : activity.getWindow().getDecorView();
        // A popup already on screen is updated in place rather than shown again, so show methods
        // can be called back to back.
        if (isShowing()) {
            update();
        } else {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    /** Confirm: for type "pwd" the pay password setting screen opens. */
    protected void onConfirm() {
        // The current type is checked again at confirm time, so both conditions must hold.
        if (pwdOnConfirm && TYPE_PWD.equals(type)) {
            Bundle bundle = new Bundle();
            // Without a non-empty target class, the screen opens with an empty bundle.
            if (!TextUtils.isEmpty(targetClass)) {
                bundle.putString("goClass", targetClass);
            }
            Router.build("skip://UserPayPwdSetNewActivity").create().with(bundle).go(activity);
        }
    }
}
