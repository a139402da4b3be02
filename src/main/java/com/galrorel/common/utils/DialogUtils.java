/*
 * Builds Android Dialog objects from inflated layouts and returns them unshown, so callers must
 * call show() themselves. Each static factory follows the same path: inflate a layout, look up its
 * title, message and button views, set the title width from a fraction of the ScreenUtils screen
 * width, fill in text, attach listeners, then create a Dialog with style_loading_dialog and set
 * the inflated view as its content. Buttons given a caller's View.OnClickListener are never
 * dismissed by this code, so that listener must dismiss the dialog. Other buttons close the dialog
 * themselves, open a web page or route to another screen, and some dialogs dismiss on a timer or
 * pass a key on dismissal. PushAlertListener carries the optional callbacks for the push image
 * dialog.
 */
package com.galrorel.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatImageView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.common.R;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.router.routerlib.Router;

/**
 * 对话框工具类
 */
public class DialogUtils {
    /**
     * 创建没有message的dialog警告框
     *
     * @param context
     * @param title              标题
     * @param btnAbsoluteMessage 肯定按钮的内容
     * @param btnNegativeMessage 否定按钮的内容
     * @param btnAbsoluteOnClick 肯定按钮的事件
     * @return
     */
    public static Dialog createNoMessageDialog(Context context, String title, String btnAbsoluteMessage, String btnNegativeMessage,
                                               View.OnClickListener btnAbsoluteOnClick, View.OnClickListener btnNegativeOnClick) {
        // Inflating with a null parent drops the root element's layout_ attributes, so sizes this
        // method needs are set in code below.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog_no_message1, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        Button btnPositive = (Button) v.findViewById(R.id.btnAbsolute);
        Button btnNegative = (Button) v.findViewById(R.id.btnNegative);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Only the width is replaced, for example 1080 px × 0.88 = 950.4, truncated to 950.
        // LinearLayout.LayoutParams matches a LinearLayout parent of tvTitle, so a different
        // parent type in the layout would need its own params class.
        LinearLayout.LayoutParams titleParames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParames.width = (int) (screenWidth * 0.88);
        tvTitle.setLayoutParams(titleParames);
        // Below API 12 the positive button gets corner_two and the negative gets corner_three.
        // From API 12 up the two drawables are swapped, so both branches must change together.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            btnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
            btnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
        } else {
            btnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
            btnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
        }
        tvTitle.setText(title);
        btnPositive.setText(btnAbsoluteMessage);
        btnNegative.setText(btnNegativeMessage);
        btnPositive.setOnClickListener(btnAbsoluteOnClick);
        btnNegative.setOnClickListener(btnNegativeOnClick);
        // Cancel settings are left alone, so back press and outside touches follow the Dialog
        // defaults and the theme.
        Dialog dialog = new Dialog(context, R.style.style_loading_dialog);
        dialog.setContentView(v);
        return dialog;
    }

    /**
     * 创建协议选择对话框
     * @param activity
     * @param title
     * @param proMsg
     * @param btnAbsoluteMessage
     * @param btnNegativeMessage
     * @param url
     * @param btnAbsoluteOnClick
     * @param btnNegativeOnClick
     * @param isChecked
     * @param mCbListener
     * @return
     */
    public static Dialog createProtocolCheckDialog(final Activity activity, String title, String proMsg, String btnAbsoluteMessage, String btnNegativeMessage, final String url,
                                                   View.OnClickListener btnAbsoluteOnClick, View.OnClickListener btnNegativeOnClick, boolean isChecked, CompoundButton.OnCheckedChangeListener mCbListener) {
        // An Activity is required because the checkbox text click below starts MainWebActivity
        // from it.
        View v = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_message_checkbox_one_bt, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        TextView tvMsgCheckbox = (TextView) v.findViewById(R.id.tvMsgCheckbox);
        TextView tvMessge = (TextView) v.findViewById(R.id.tvMessage);
        CheckBox mCheckBox = (CheckBox) v.findViewById(R.id.chbProtocol);
        Button btnPositive = (Button) v.findViewById(R.id.btnAbsolute);
        Button btnNegative = (Button) v.findViewById(R.id.btnNegative);
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        LinearLayout.LayoutParams titleParames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This dialog uses 80% of the screen width rather than 88%, for example 1080 px gives 864.
        titleParames.width = (int) (screenWidth * 0.8);
        tvTitle.setLayoutParams(titleParames);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            btnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
            btnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
        } else {
            btnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
            btnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
        }

        // The checked state is set before the listener is attached, so the initial value does not
        // trigger mCbListener.
        mCheckBox.setChecked(isChecked);
        mCheckBox.setOnCheckedChangeListener(mCbListener);
        tvTitle.setText(title);
        tvMessge.setText(proMsg);
        btnPositive.setText(btnAbsoluteMessage);
        btnNegative.setText(btnNegativeMessage);
        btnPositive.setOnClickListener(btnAbsoluteOnClick);
        btnNegative.setOnClickListener(btnNegativeOnClick);

        // The dialog is final so the anonymous click handler below can dismiss it.
        final Dialog dialog = new Dialog(activity, R.style.style_loading_dialog);
        // An outside touch is ignored, but back press can still cancel because setCancelable is
        // not changed.
        dialog.setCanceledOnTouchOutside(false);
        // A tap on the checkbox label opens url in MainWebActivity with a fixed title string, then
        // dismisses the dialog. The checkbox itself keeps only mCbListener.
        tvMsgCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The NBSEventTraceEngine enter and exit calls bracket the handler body. Every
                // click handler in this class keeps this pairing.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(activity, MainWebActivity.class);
                // The extra keys are plain strings, so any rename has to be matched wherever they
                // are read.
                intent.putExtra("web_url", url);
                intent.putExtra("title", activity.getResources().getString(R.string.finance_txt_finance_risk_title));
                activity.startActivity(intent);
                // Dismissal comes after startActivity, so the dialog closes only once the web
                // screen has been requested.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        dialog.setContentView(v);
        return dialog;
    }

    /**
     * 创建确认取消对话框
     *
     * @param context
     * @param title      标题
     * @param msg        显示的内容
     * @param positive   肯定按钮的内容
     * @param negativeOr 否定按钮的内容
     * @return
     */
    public static Dialog createMessageDialog(final Activity context, String title, String msg, String positive, String negativeOr, View.OnClickListener btnAbsoluteOnClick, View.OnClickListener onClickNegativeButton) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog_have_msg_no_title, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        TextView tvMessge = (TextView) v.findViewById(R.id.tvMessage);
        Button btnPositive = (Button) v.findViewById(R.id.btnAbsolute);
        Button btnNegative = (Button) v.findViewById(R.id.btnNegative);

        int screenWidth = ScreenUtils.getScreenWidth(context);
        LinearLayout.LayoutParams titleParames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParames.width = (int) (screenWidth * 0.88);
        tvTitle.setLayoutParams(titleParames);
        // Both branches give the same drawables, positive corner_three and negative corner_two, on
        // every API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            btnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
            btnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
        } else {
            btnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
            btnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
        }
        tvTitle.setText(title);
        tvMessge.setText(msg);
        btnPositive.setText(positive);
        btnNegative.setText(negativeOr);
        btnPositive.setOnClickListener(btnAbsoluteOnClick);
        btnNegative.setOnClickListener(onClickNegativeButton);

        // The two calls after setContentView mean that neither back press nor an outside touch can
        // close this dialog. It stays open until one of the caller's listeners calls dismiss().
        final Dialog dialog = new Dialog(context, R.style.style_loading_dialog);
        dialog.setContentView(v);
        //不能点击除dialog外的区域让dialog消失
        dialog.setCanceledOnTouchOutside(false);
        //不让其消失
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * The OK button closes the dialog and nothing else. A caller that needs to react must attach
     * its own dismiss listener to the returned dialog.
     */
    public static Dialog createShowMessageDialog(Context context, String title) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog_showmessage, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        Button btnPositive = (Button) v.findViewById(R.id.btnPositive);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        LinearLayout.LayoutParams titleParames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParames.width = (int) (screenWidth * 0.88);
        tvTitle.setLayoutParams(titleParames);
        tvTitle.setText(title);
        // The label comes from the common_txt_ok resource rather than from a parameter.
        btnPositive.setText(R.string.common_txt_ok);

        // The dialog exists before the listener is created so the closure can capture it. Setting
        // the content view afterwards is fine because the listener belongs to the button.
        final Dialog dialog = new Dialog(context, R.style.style_loading_dialog);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        dialog.setContentView(v);
        return dialog;
    }


    /**
     * Shows a title with a countdown line and dismisses itself three seconds after it appears. The
     * user cannot close it early.
     */
    public static Dialog createCountdownTextDialog(final Context context, String title) {
        View v = LayoutInflater.from(context).inflate(R.layout.dlg_single_text, null);
        TextView txtTitle = (TextView) v.findViewById(R.id.tvTitle);
        final TextView txtContent = (TextView) v.findViewById(R.id.tvContent);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        LinearLayout.LayoutParams linearWidth = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearWidth.width = (int) (screenWidth * 0.88);
        // Here the 88% width is applied to the root view, not the title as in the other factories.
        v.setLayoutParams(linearWidth);
        txtTitle.setText(title);

        final Dialog dialog = new Dialog(context, R.style.style_loading_dialog);
        dialog.setContentView(v);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true consumes every back key event, in addition to setCancelable(false) above.
        // All other keys pass through unhandled.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        // The timer starts in onShow, so the countdown runs from the moment the dialog is visible.
        // Each show() creates a new timer, and none is stored.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                // The timer runs 3000 ms in total and ticks every 1000 ms. Integer division
                // truncates, so a tick with 2999 ms left shows 2, and one with 1500 ms left shows
                // 1.
                CountDownTimer timer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long time) {
                        // String.format fills common_txt_seconds_after with a single int, so that
                        // resource needs exactly one integer placeholder.
                        if (txtContent != null)
                            txtContent.setText(String.format(context.getString(R.string.common_txt_seconds_after), (int) (time / 1000)));
                    }

                    @Override
                    public void onFinish() {
                        // The DialogInterface handed to onShow is used here, so the timer needs no
                        // reference to the outer dialog variable.
                        if (dialog != null)
                            dialog.dismiss();
                    }
                };
                timer.start();
            }
        });
        return dialog;
    }

    /**
     * @param context
     * @param title
     * @param message
     * @param btnAbsoluteMessage
     * @param btnAbsoluteOnClick
     * @return
     */
    public static Dialog createOneButtonDialog(Context context, String title, String message, String btnAbsoluteMessage,
                                               View.OnClickListener btnAbsoluteOnClick) {
        // btnPositive is looked up as a TextView here, not a Button, so the layout view may be any
        // TextView subclass.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog_one_button, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        TextView tvMessge = (TextView) v.findViewById(R.id.tvMessage);
        TextView btnPositive = (TextView) v.findViewById(R.id.btnPositive);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        LinearLayout.LayoutParams titleParames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParames.width = (int) (screenWidth * 0.88);
        tvTitle.setLayoutParams(titleParames);
        tvTitle.setText(title);
        tvMessge.setText(message);
        btnPositive.setText(btnAbsoluteMessage);
        // ScrollingMovementMethod lets a long message scroll inside its TextView instead of being
        // cut off.
        tvMessge.setMovementMethod(ScrollingMovementMethod.getInstance());
        btnPositive.setOnClickListener(btnAbsoluteOnClick);

        // No cancel flags are set, and the single button only runs the caller's listener, which
        // must dismiss the dialog if it should close.
        Dialog dialog = new Dialog(context, R.style.style_loading_dialog);
        dialog.setContentView(v);

        return dialog;
    }

    /**
     * 创建确认取消对话框
     *
     * @param context
     * @param title         标题
     * @param message1      显示的内容1
     * @param message2      显示的内容2
     * @param posiveMassage 肯定按钮的内容
     * @param goBackMassage 否定按钮的内容
     * @return
     */
    public static Dialog createTwoMessageDialog(Context context, String title, String message1, String message2, String posiveMassage, String goBackMassage,
                                                View.OnClickListener okListener, View.OnClickListener goBackListener) {
        // Works like the two-button factory above, except that two separate message lines are
        // filled below the title.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog_two_message, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        TextView tvSubMessage = (TextView) v.findViewById(R.id.tvSubMessage);
        TextView tvSubMessage2 = (TextView) v.findViewById(R.id.tvSubMessage2);
        Button btnPositive = (Button) v.findViewById(R.id.btnAbsolute);
        Button btnNegative = (Button) v.findViewById(R.id.btnNegative);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        LinearLayout.LayoutParams titleParames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParames.width = (int) (screenWidth * 0.88);
        tvTitle.setLayoutParams(titleParames);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            btnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
            btnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
        } else {
            btnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
            btnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
        }
        tvTitle.setText(title);
        // message1 and message2 go to tvSubMessage and tvSubMessage2 in that order.
        tvSubMessage.setText(message1);
        tvSubMessage2.setText(message2);
        btnPositive.setText(posiveMassage);
        btnNegative.setText(goBackMassage);
        btnPositive.setOnClickListener(okListener);
        btnNegative.setOnClickListener(goBackListener);

        Dialog dialog = new Dialog(context, R.style.style_loading_dialog);
        dialog.setContentView(v);
        return dialog;
    }

    /**
     * @param context
     * @param title
     * @return
     */
    public static Dialog createSmallShowMessageDialog(Context context, String title) {
        // Same flow as createShowMessageDialog, but with the small-height layout and a corner_five
        // button background.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog_showmessage_small_height, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        Button btnPositive = (Button) v.findViewById(R.id.btnPositive);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        LinearLayout.LayoutParams titleParames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParames.width = (int) (screenWidth * 0.88);
        tvTitle.setLayoutParams(titleParames);
        tvTitle.setText(title);
        btnPositive.setText(R.string.common_txt_ok);
        // corner_five is used on both API branches.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            btnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_five);
        } else {
            btnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_five);
        }
        final Dialog dialog = new Dialog(context, R.style.style_loading_dialog);
        btnPositive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        dialog.setContentView(v);
        return dialog;
    }


    /**
     * 获取引导蒙版，关闭后以 key 记录已显示
     *
     * @param context
     * @param type
     * @param key
     * @param marginLeft
     * @param marginTop
     * @param marginRight
     * @return
     */
    public static Dialog createGuideImageDialog(final Context context, int type, final String key, int marginLeft, int marginTop, int marginRight) {
        // Builds a full-screen overlay that closes on any tap on mainView. On every dismissal it
        // passes key and true to a(context).a.
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_prj_detail_guide_img, null);

        RelativeLayout mainView = (RelativeLayout) view.findViewById(R.id.mainView);

        // The dialog and its content are set up first, because its window attributes are read and
        // changed just below.
        final Dialog dialog = new Dialog(context, R.style.style_loading_dialog);
        dialog.setContentView(view);

        final ImageView ivPriDetailGuide = (ImageView) view.findViewById(R.id.ivPriDetailGuide);

        // The window is stretched to the full ScreenUtils width and height, so the overlay covers
        // the whole screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(lp);

        // A tap anywhere on mainView dismisses the overlay.
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // This listener runs on every dismissal path, whether a tap, a back press or a caller's
        // dismiss(), so the key is always written when the overlay closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cn.droidlover.xdroidmvp.a.a_2.a(context).a(key, true);
            }
        });

        RelativeLayout rlCursorTip = (RelativeLayout) view.findViewById(R.id.rlCursorTipSM);
        RelativeLayout.LayoutParams cursorLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Measuring with UNSPECIFIED specs gives the guide image's natural size before layout.
        // Without it, getMeasuredWidth would still be 0 at this point.
        ivPriDetailGuide.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Left margin = marginLeft − image width + 10. For example, 300 and a 120 px image give
        // 190, while 100 gives −10, so a small marginLeft pushes the tip past the left edge. Top
        // is marginTop, right is marginRight and bottom is 0.
        cursorLayoutParams.setMargins(marginLeft - ivPriDetailGuide.getMeasuredWidth() + 10, marginTop, marginRight, 0);
        rlCursorTip.setLayoutParams(cursorLayoutParams);

        return dialog;
    }

    /**
     * 创建没有message和checBo的dialog警告框
     *
     * @param context
     * @param btnAbsoluteMessage 肯定按钮的内容
     * @param btnNegativeMessage 否定按钮的内容
     * @param btnAbsoluteOnClick 肯定按钮的事件
     * @return
     */
    public static Dialog createNoMessageCheckboxDialog(Context context, String proMsg, String btnAbsoluteMessage, String btnNegativeMessage,
                                                       View.OnClickListener btnAbsoluteOnClick, View.OnClickListener btnNegativeOnClick, boolean isChecked, CompoundButton.OnCheckedChangeListener mCbListener) {
        // tvTitle is sized but given no text. proMsg fills tvMessage beside the checkbox.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog_no_message_checkbox, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        TextView tvMessge = (TextView) v.findViewById(R.id.tvMessage);
        CheckBox mCheckBox = (CheckBox) v.findViewById(R.id.chbProtocol);
        Button btnPositive = (Button) v.findViewById(R.id.btnAbsolute);
        Button btnNegative = (Button) v.findViewById(R.id.btnNegative);

        int screenWidth = ScreenUtils.getScreenWidth(context);
        LinearLayout.LayoutParams titleParames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParames.width = (int) (screenWidth * 0.8);
        tvTitle.setLayoutParams(titleParames);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            btnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
            btnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
        } else {
            btnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
            btnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
        }

        // The checked state is set before the listener, so the initial value does not fire
        // mCbListener.
        mCheckBox.setChecked(isChecked);
        mCheckBox.setOnCheckedChangeListener(mCbListener);
        tvMessge.setText(proMsg);
        btnPositive.setText(btnAbsoluteMessage);
        btnNegative.setText(btnNegativeMessage);

        // Only the negative button's text colour is changed, to the common_txt_gray_two resource.
        btnNegative.setTextColor(context.getResources().getColor(R.color.common_txt_gray_two));

        btnPositive.setOnClickListener(btnAbsoluteOnClick);
        btnNegative.setOnClickListener(btnNegativeOnClick);
        Dialog dialog = new Dialog(context, R.style.style_loading_dialog);
        // Outside touches are ignored, but back press can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(v);
        return dialog;
    }

    public static Dialog createPushAlertDialog(Context context,int pushImageUrl,final String clickUrl) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_push_alert, null);
        AppCompatImageView pushImage = (AppCompatImageView) v.findViewById(R.id.ivPush);
        AppCompatImageView closeImage = (AppCompatImageView) v.findViewById(R.id.ivClose);
        // The image is loaded by handing pushImage and pushImageUrl to b_2.a().a, with an a_2
        // built from 0 and the recommend_iv_src_xhh_default_icon mipmap.
        cn.droidlover.xdroidmvp.b.b_2.a().a(pushImage, pushImageUrl, new cn.droidlover.xdroidmvp.b.c.a_2(0, R.mipmap.recommend_iv_src_xhh_default_icon));
        final Dialog dialog = new Dialog(context, R.style.style_loading_dialog);
        // Unlike most dialogs here, a touch outside closes this one.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(v);
        // A tap on the image opens clickUrl through MainWebActivity.launch and then always
        // dismisses the dialog.
        pushImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                MainWebActivity.launch(clickUrl);
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The close icon only dismisses the dialog, and nothing is opened.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return dialog;
    }


    public static Dialog createPushAlertDialogWithListener(Context context, String pushImageUrl, final PushAlertListener listener) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_push_alert, null);
        final AppCompatImageView pushImage = (AppCompatImageView) v.findViewById(R.id.ivPush);
        // The image takes 80% of the screen width, with height = 1.1033334 × width. For example,
        // 1080 px gives 864 wide and 953 tall (953.28 truncated).
        int imageWidth = (int) (ScreenUtils.getScreenWidth(context) * 0.8);
        pushImage.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, (int) (1.1033334f * imageWidth)));
        final AppCompatImageView closeImage = (AppCompatImageView) v.findViewById(R.id.ivClose);
        // Loading is handed to b_2.a().a with the same a_2 arguments as createPushAlertDialog.
        cn.droidlover.xdroidmvp.b.b_2.a().a(pushImage, pushImageUrl, new cn.droidlover.xdroidmvp.b.c.a_2(0, R.mipmap.recommend_iv_src_xhh_default_icon));
        final Dialog dialog = new Dialog(context, R.style.style_loading_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(v);
        // The image click dismisses first and then calls onImageClick, so one tap reaches both
        // onImageClick and, through the dismiss listener, onDismiss3.
        pushImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dialog.dismiss();
                if(listener != null)
                {
                    listener.onImageClick(pushImage);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // onCloseClick is called even if the dialog was not showing. When it was showing,
        // onDismiss3 also follows through the dismiss listener.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                if(listener != null)
                {
                    listener.onCloseClick(closeImage);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Every dismissal reaches onDismiss3, including an outside touch, which has no other
        // callback. A null listener is skipped here and in both click handlers.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(listener != null)
                {
                    listener.onDismiss3();
                }
            }
        });

        return dialog;
    }

    /**
     * All methods have empty bodies, so callers override only the callbacks they need.
     */
    public static class PushAlertListener
    {
        public void onImageClick(View v)
        {

        }

        public void onCloseClick(View v)
        {

        }

        public void onDismiss3() {

        }
    }


    /**
     * The title width uses WRAP_CONTENT height here. The submit button only runs the caller's
     * listener, while the close icon dismisses the dialog by itself.
     */
    public static Dialog createOneBlueButtonDialog(Context context, String title, String message, String btnAbsoluteMessage,
                                               View.OnClickListener btnAbsoluteOnClick) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog_one_blue_button, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        TextView tvMessge = (TextView) v.findViewById(R.id.tvMessage);
        Button btnPositive = (Button) v.findViewById(R.id.btnSubmit);
        ImageView closeImage = (ImageView) v.findViewById(R.id.ivClose);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        LinearLayout.LayoutParams titleParames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParames.width = (int) (screenWidth * 0.88);
        tvTitle.setLayoutParams(titleParames);
        tvTitle.setText(title);
        tvMessge.setText(message);
        btnPositive.setText(btnAbsoluteMessage);
        // Long messages scroll inside tvMessage.
        tvMessge.setMovementMethod(ScrollingMovementMethod.getInstance());
        btnPositive.setOnClickListener(btnAbsoluteOnClick);
        final Dialog dialog = new Dialog(context, R.style.style_loading_dialog);
        dialog.setContentView(v);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return dialog;
    }

    /**
     * 获取 温馨提示 dlg ，可跳转 UserPwdUpdaterActivity
     *
     * @param context
     * @param leftTitle
     * @param rightTitle
     * @return
     */
    public static Dialog createPwdTipDialog(final Context context, String leftTitle, String rightTitle) {
        // Shows leftTitle with its first occurrence of rightTitle in common_txt_orange_one. Go-to
        // routes to the password update screen and cancel just closes the dialog.
        View v = LayoutInflater.from(context).inflate(R.layout.dlg_user_pwd_tip, null);
        TextView tvGoTo = (TextView) v.findViewById(R.id.tvGoTo);
        TextView tvCancel = (TextView) v.findViewById(R.id.tvCancel);
        TextView tvTip = (TextView) v.findViewById(R.id.tvTip);
        SpannableString msp = new SpannableString(leftTitle);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.common_txt_orange_one));
        // Both strings must be non-null because indexOf is called on them. For example, leftTitle
        // "abcXYZ" and rightTitle "XYZ" give index 3, so the span covers 3 to 6. If rightTitle is
        // absent (−1), no colour is applied, and an empty rightTitle gives a zero-length span at
        // 0.
        int index = leftTitle.indexOf(rightTitle);
        if (index >= 0)
            msp.setSpan(foregroundColorSpan, index, index + rightTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(msp);

        final Dialog dialog = new Dialog(context, R.style.style_loading_dialog);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(false);

        // The window width is set after setContentView, to 80% of the screen, for example 1080 px
        // gives 864. The height keeps its existing value.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        p.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(p);

        tvGoTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getResources().getString(R.string.pwd_update));
                bundle.putInt("mode", 1);
                Router.build("skip://UserPwdUpdaterActivity").create().with(bundle).go(context);
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Cancel only dismisses the dialog, and outside touches are already blocked above.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (dialog.isShowing())
                    dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return dialog;
    }
}
