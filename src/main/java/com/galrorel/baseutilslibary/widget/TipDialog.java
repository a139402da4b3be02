/*
 * Builds a centred dialog with a dimmed background from one layout. The TipType picks which of the
 * title, message, password field and cancel button stay visible. Each button click first reports
 * to the optional Callback and then dismisses the dialog. That dismissal, or any other, then fires
 * onDismiss2, so onCancel or onConfirm always run before onDismiss2.
 */
package com.galrorel.baseutilslibary.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.baseutilslibary.R;

public class TipDialog extends Dialog {
    private Window window;
    /**
     * Read only when a click or dismissal happens, so setting it after construction still takes
     * effect.
     */
    private Callback callback;

    /**
     * Empty implementations, so callers can override only the callbacks they need.
     */
    public static class SimpleCallback implements Callback {
        @Override
        public void onInputConfirm(String psd) {

        }

        @Override
        public void onConfirm(View view) {

        }

        @Override
        public void onCancel(View view) {

        }

        @Override
        public void onDismiss2() {

        }


    }

    private TipType type = TipType.MESSAGE;

    public TipDialog(TipType type, @NonNull Context context, String content) {
        this(type, context, content, "");
    }

    public TipDialog(TipType type, @NonNull Context context, String content, String title) {
        super(context, R.style.TipDialogStyle);
        // Must be assigned before initView, because bindViews branches on it while the views are
        // bound.
        this.type = type;
        initView(context, content, title);
    }

    private void initView(Context context, String content, String title) {
        final View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ppw_message_tip, null);
        // The content view must be set before the window attributes below are changed.
        setContentView(view);
        bindViews(view, content, title);
        window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.6f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Keeps the keyboard hidden at first and resizes the window when it opens, so the password
        // field can stay in view.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 手动调用结束
        setCanceledOnTouchOutside(false);
    }

    private void bindViews(final View view, String content, String title) {
        TextView tvContent = ButterKnife.findById(view, R.id.tvContent);
        final EditText etPassWord = ButterKnife.findById(view, R.id.etPassword);
        TextView tvTitle = ButterKnife.findById(view, R.id.tvTitle);

        // An empty title keeps whatever title text the layout already has.
        if (!("").equals(title)) {
            tvTitle.setText(title);
        }
        if (type == TipType.MESSAGE) {
            tvContent.setText(content);
            // An empty message hides the content view, so no blank gap is left.
            if (("").equals(content)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
            }
            etPassWord.setVisibility(View.GONE);
        } else if (type == TipType.INPUT_PWD) {
            // In password mode the content string becomes the title, overriding any title set
            // above.
            tvTitle.setText(content);
            etPassWord.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
        } else if (type == TipType.MESSAGE_SINGLE) {
            TextView tvCancel = ButterKnife.findById(view, R.id.tvCancel);
            TextView tvConfirm = ButterKnife.findById(view, R.id.tvConfirm);
            View line = ButterKnife.findById(view, R.id.tvLine);
            if (("").equals(content)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
            }
            tvContent.setText(content);
            // Only this type relabels the confirm button; LOGIN_SINGLE keeps the layout's label.
            tvConfirm.setText(R.string.common_unusual_known);
            tvCancel.setVisibility(View.GONE);
            etPassWord.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else if (type == TipType.LOGIN_SINGLE) {

            TextView tvCancel = ButterKnife.findById(view, R.id.tvCancel);
            TextView tvConfirm = ButterKnife.findById(view, R.id.tvConfirm);
            View line = ButterKnife.findById(view, R.id.tvLine);
            tvContent.setText(content);
            if (("").equals(content)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
            }
            tvCancel.setVisibility(View.GONE);
            etPassWord.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // These lookups serve all types; the single-button types have only hidden the cancel
        // button, so its listener is harmless.
        final TextView tvCancel = ButterKnife.findById(view, R.id.tvCancel);
        final TextView tvConfirm = ButterKnife.findById(view, R.id.tvConfirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (callback != null) {
                    callback.onCancel(v);
                }
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // onConfirm fires for every type; in password mode onInputConfirm follows with the
                // entered text.
                if (callback != null)
                    callback.onConfirm(v);
                if (type == TipType.INPUT_PWD && callback != null) {
                    callback.onInputConfirm(etPassWord.getText().toString());
                }
                // Dismissing here triggers the dismiss listener, so onDismiss2 comes after the
                // button callback.
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onDismiss2();
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onInputConfirm(String psd);

        void onConfirm(View view);//确定回调

        void onCancel(View view);//取消回调

        void onDismiss2();
    }

    public enum TipType {
        MESSAGE,//纯信息提示
        INPUT_PWD,//需要输入密码
        MESSAGE_SINGLE,//仅有信息提示，只有确定按钮
        LOGIN_SINGLE//单按钮信息提示
    }
}
