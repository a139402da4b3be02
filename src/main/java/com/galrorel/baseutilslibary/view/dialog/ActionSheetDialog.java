/*
 * Shows a centred dialog or a bottom action sheet by adding an inflated container to the
 * Activity's content view, not by opening a window. The constructor runs setData, initView,
 * initAnimations and onInit in that order. setData builds the item list, initView picks the layout
 * and gravity from the mode, and the animations depend on that gravity. Taps on list rows and
 * buttons report a position to ItemClickListener, -1 for cancel, then call dismiss, which plays
 * the exit animation and removes the container afterwards.
 */
package com.galrorel.baseutilslibary.view.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.R;
import com.galrorel.baseutilslibary.adapter.GenericListAdapter;
import com.galrorel.baseutilslibary.adapter.LayoutItemFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class ActionSheetDialog implements LayoutItemFactory.BindListener<String> {

    // Kept so onBind and initDialog can colour destructive entries by matching their text.
    private List<String> destructiveButtons;
    private List<String> otherButtons;

    /**
     * Callback for item click listener.
     */
    public interface ItemClickListener {
        /**
         * Item clicked.
         *
         * @param dialog   the dialog
         * @param position which button clicked
         */
        void onItemClick2(Object dialog, int position);
    }

    /**
     * Callback for dismiss listener.
     */
    public interface DismissListener {
        /**
         * Dialog dismiss.
         *
         * @param dialog the dialog
         */
        void onDismiss(Object dialog);
    }

    public enum Mode {
        ActionSheet, DIALOG

    }

    private GenericListAdapter<String> adapter;
    private String title, message;
    // Buttons in display order: destructive ones first, then the others, with cancel possibly put
    // at the front in DIALOG mode.
    private ArrayList<String> items = new ArrayList<String>();
    private Context context;
    private Mode type = Mode.DIALOG;
    private ViewGroup parentView;
    private Animation enterAnimation;
    private Animation exitAnimation;

    private DismissListener dismissListener;
    private ItemClickListener itemClickListener;

    private boolean showClose = false;

    private ViewGroup contentContainer;

    private ViewGroup dialogContainer;
    // Single params object; initView overwrites its gravity and margins for the chosen mode before
    // applying it to the content container.
    private final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

    private String cancelText;
    private ViewGroup headerLayout;

    // Set by initView and read by the animation factories to choose fade or slide resources.
    private int gravity = Gravity.CENTER;

    // True from the start of the exit animation until the container has been removed, so repeated
    // dismiss calls in that window start nothing.
    private boolean dismissing;

    @NBSInstrumented
    class ButtonClickListener implements View.OnClickListener {
        private int position;

        public ButtonClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The listener is called before the exit animation starts.
            if (itemClickListener != null) itemClickListener.onItemClick2(ActionSheetDialog.this, position);
            dismiss();
            NBSEventTraceEngine.onClickEventExit();
        }
    }


    // Order matters: initView needs the items and cancel text from setData, and initAnimations
    // needs the gravity chosen in initView.
    public ActionSheetDialog(String title, String message, String cancelText, String[] destructiveButtons, String[] otherButtons, Context context, Mode type, ItemClickListener itemClickListener) {
        this.context = context;
        if (type != null) this.type = type;
        this.itemClickListener = itemClickListener;
        // 设置参数
        setData(title, message, cancelText, destructiveButtons, otherButtons);
        // 初始化界面控件
        initView();
        // 初始化动画
        initAnimations();
        // 初始化其他
        onInit();
    }

    // A null array leaves its list null and adds nothing. In DIALOG mode a non-empty cancelText
    // goes to index 0 only when fewer than two buttons were given: with the single button OK,
    // items becomes [Cancel, OK]. With two or more buttons cancel stays out of the list and
    // initList shows it as a footer. In ActionSheet mode cancel is never added to items.
    protected void setData(String title, String message, String cancelText, String[] destructiveButtons, String[] otherButtons) {
        this.title = title;
        this.message = message;

        if (destructiveButtons != null) {
            this.destructiveButtons = Arrays.asList(destructiveButtons);
            items.addAll(this.destructiveButtons);
        }

        if (otherButtons != null) {
            this.otherButtons = Arrays.asList(otherButtons);
            items.addAll(this.otherButtons);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            this.cancelText = cancelText;
            if (type == Mode.DIALOG && items.size() < 2) {
                items.add(0, cancelText);
            }
        }
    }

    protected void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Requires context to be an Activity, since it is cast here to reach the content view that
        // the dialog is later added to.
        parentView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated against the content view but not attached; show attaches it. Full-screen params
        // then replace the ones from the layout.
        dialogContainer = (ViewGroup) inflater.inflate(R.layout.view_hsdialog_container, parentView, false);
        dialogContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 容器
        contentContainer = (ViewGroup) dialogContainer.findViewById(R.id.content_container);

        switch (type) {
            case ActionSheet:
                layoutParams.gravity = Gravity.BOTTOM;

                int contentMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_actionsheet_left_right);
                // Action sheet: bottom margin as well as side margins, so the sheet sits above the
                // screen edge.
                layoutParams.setMargins(contentMargin, 0, contentMargin, contentMargin);
                contentContainer.setLayoutParams(layoutParams);

                gravity = Gravity.BOTTOM;
                initActionSheet(inflater);
                break;

            case DIALOG:
                layoutParams.gravity = Gravity.CENTER;
                contentMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_left_right);
                // Dialog: side margins only, with the panel centred vertically.
                layoutParams.setMargins(contentMargin, 0, contentMargin, 0);
                contentContainer.setLayoutParams(layoutParams);

                gravity = Gravity.CENTER;
                initDialog(inflater);
                break;
        }
    }


    // Fills the header: title and message are hidden when empty, and the close icon shows only
    // when showClose is set. A message with neither a title nor a close icon above it gets a top
    // padding from a dimension resource.
    protected void bindHeader(ViewGroup container) {
        headerLayout = (ViewGroup)container.findViewById(R.id.linear_header);
        TextView tvTitle = (TextView)container.findViewById(R.id.tv_title);
        TextView tvMsg = (TextView)container.findViewById(R.id.tv_msg);
        ImageView ivClose = (ImageView)container.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // 标题
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (showClose) {
            ivClose.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.GONE);
        }

        // 正文
        if (!TextUtils.isEmpty(message)) {
            if (TextUtils.isEmpty(title) && !showClose) {
                tvMsg.setPadding(0, (int)context.getResources().getDimension(R.dimen.marginBottom_hsdialog_msg), 0, 0);
            }
            tvMsg.setText(message);
        } else {
            tvMsg.setVisibility(View.GONE);
        }
    }

    // Builds the vertical list from items, with item_hsdialog_button rows bound by onBind. A row
    // tap reports its list position, which indexes items: destructive buttons first, then the
    // others.
    protected void initList() {
        ListView listView = (ListView) contentContainer.findViewById(R.id.lv_dialog);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // In DIALOG mode initList only runs when cancel is not among the items. It is added as a
        // footer instead.
        if (!TextUtils.isEmpty(cancelText) && type == Mode.DIALOG) {
            // newInstance footView
            View footView = LayoutInflater.from(context).inflate(R.layout.item_hsdialog_button, null);
            TextView tvCancel = (TextView) footView.findViewById(R.id.tv_cancle);
            tvCancel.setText(cancelText);
            tvCancel.setClickable(true);
            tvCancel.setTypeface(Typeface.DEFAULT_BOLD);
            tvCancel.setTextColor(context.getResources().getColor(R.color.textColor_hsdialog_button_cancel));
            tvCancel.setBackgroundResource(R.drawable.hsdialog_button_bottom_bg);
            // The cancel footer reports -1 instead of a list position.
            tvCancel.setOnClickListener(new ButtonClickListener(-1));

            // The footer is added before setAdapter, which older ListView versions require.
            listView.addFooterView(footView);
        }

        LayoutItemFactory<String> factory = new LayoutItemFactory<String>(R.layout.item_hsdialog_button, this);
        adapter = new GenericListAdapter<String>(context, factory.getViewFactory());
        listView.setAdapter(adapter);
        adapter.setItems(items);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                if (itemClickListener != null) itemClickListener.onItemClick2(ActionSheetDialog.this, position);
                dismiss();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    // Colours rows by their text, so an other button whose text equals a destructive one's also
    // gets the destructive colour.
    @Override
    public void onBind(View view, int position, String item) {
        TextView tvButton = (TextView) view.findViewById(R.id.tv_cancle);
        tvButton.setText(item);
        if (destructiveButtons != null && destructiveButtons.contains(item)) {
            tvButton.setTextColor(context.getResources().getColor(R.color.textColor_hsdialog_button_destructive));
        }else {
            tvButton.setTextColor(context.getResources().getColor(R.color.textColor_hsdialog_button_others));
        }
    }

    // Header and list both go into contentContainer. The separate tv_cancel view is made visible
    // only when cancelText is non-empty, but its -1 listener is set in either case.
    protected void initActionSheet(LayoutInflater inflater) {
        ViewGroup header = (ViewGroup) inflater.inflate(R.layout.view_hsdialog_actionsheet, contentContainer);
        bindHeader(header);

        initList();

        TextView tvCancel = (TextView) contentContainer.findViewById(R.id.tv_cancel);

        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(cancelText);
        }

        tvCancel.setOnClickListener(new ButtonClickListener(-1));
    }

    protected void initDialog(LayoutInflater inflater) {
        ViewGroup header = (ViewGroup)inflater.inflate(R.layout.view_hsdialog, contentContainer);
        bindHeader(header);

        // Two or fewer items, with cancel among them if it is given, are laid out as a horizontal
        // row of buttons. Otherwise the vertical list is used.
        if (items.size() <= 2 && (TextUtils.isEmpty(cancelText) || items.get(0) == cancelText)) {
            ((ViewStub)contentContainer.findViewById(R.id.viewStubHorizontal)).inflate();
            // 底部按钮
            LinearLayout linearButtons = (LinearLayout) contentContainer.findViewById(R.id.linear_buttons);

            // i indexes items and j is the position reported. Cancel is taken out of the count:
            // for [Cancel, OK], Cancel reports -1 and OK reports 0, which is OK's index among the
            // caller's buttons. Every button after the first gets a divider before it.
            for (int i=0, j=0;i < items.size();i++, j++) {
                if (i != 0) {
                    View divier = new View(context);
                    divier.setBackgroundColor(context.getResources().getColor(R.color.bgColor_divier));
                    linearButtons.addView(divier, new LinearLayout.LayoutParams((int)context.getResources().getDimension(R.dimen.size_divier), ViewGroup.LayoutParams.MATCH_PARENT));
                }

                View view = LayoutInflater.from(context).inflate(R.layout.item_hsdialog_button, null);
                TextView tvButton = (TextView) view.findViewById(R.id.tv_cancle);
                tvButton.setClickable(true);

                if (items.size() == 1) {
                    // 一个键
                    tvButton.setBackgroundResource(R.drawable.hsdialog_button_bottom_bg);
                } else if (i == 0) {
                    // 左键
                    tvButton.setBackgroundResource(R.drawable.hsdialog_button_left_bg);
                } else if (i == items.size() - 1) {
                    // 右键
                    tvButton.setBackgroundResource(R.drawable.hsdialog_button_right_bg);
                }

                String item = items.get(i);
                tvButton.setText(item);

                // Compares by reference, matching the same string object that setData put at index
                // 0.
                if (item == cancelText) {
                    tvButton.setTypeface(Typeface.DEFAULT_BOLD);
                    tvButton.setTextColor(context.getResources().getColor(R.color.textColor_hsdialog_button_cancel));
                    tvButton.setOnClickListener(new ButtonClickListener(-1));
                    j--;
                } else if (destructiveButtons != null && destructiveButtons.contains(item)) {
                    tvButton.setTextColor(context.getResources().getColor(R.color.textColor_hsdialog_button_destructive));

                }
                // For cancel, j is already -1 here, so cancel still reports -1.
                tvButton.setOnClickListener(new ButtonClickListener(j));

                // Weight 1 on each button shares the row's width evenly.
                linearButtons.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }

        } else {
            ((ViewStub)contentContainer.findViewById(R.id.viewStubVertical)).inflate();
            // Vertical layout: a list of the items, with cancel as a footer when it is given.
            initList();
        }
    }

    // Must run after initView, because both factories read gravity.
    protected void initAnimations() {
        enterAnimation = createEnterAnimation();
        exitAnimation = createExitAnimation();
    }

    // Hook for subclasses, run last in the constructor.
    protected void onInit() {
    }

    @SuppressWarnings("deprecation")
    private void attachView(View view) {
        parentView.addView(view);
        // Only the content panel animates; the full-screen container appears at once.
        contentContainer.startAnimation(enterAnimation);
    }

    public void show() {
        if (!isShowing()) {
            attachView(dialogContainer);
        }
    }

    // Looks for a view with the outmost_container id under the content view instead of keeping a
    // flag.
    public boolean isShowing() {
        return parentView.findViewById(R.id.outmost_container) != null;
    }

    // The animation listener is replaced on each call. When the animation ends, removal is posted
    // to the content view's queue instead of running inside the callback; the flag is then cleared
    // and the dismiss listener is told.
    public void dismiss() {
        if (!dismissing) {
            exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    parentView.post(new Runnable() {
                        @Override
                        public void run() {
                            parentView.removeView(dialogContainer);
                            dismissing = false;
                            if (dismissListener != null) dismissListener.onDismiss(ActionSheetDialog.this);
                        }
                    });
                }
            });
            contentContainer.startAnimation(exitAnimation);
            dismissing = true;
        }
    }

    // Depends on gravity, so it must only be called after initView has set it.
    public Animation createEnterAnimation() {
        int resId = DialogAnimator.getAnimRes(gravity, true);
        return AnimationUtils.loadAnimation(context, resId);
    }

    public Animation createExitAnimation() {
        int resId = DialogAnimator.getAnimRes(gravity, false);
        return AnimationUtils.loadAnimation(context, resId);
    }

    // Dismisses on any touch-down and returns false, so the event is not consumed.
    private final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return false;
        }
    };
}
