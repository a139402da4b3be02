/*
 * Builds a title bar as a compound view: the constructor inflates a layout holding a status bar,
 * back and close icons, left, centre and right titles and a right icon, then styles them from XML
 * attributes. Callers attach Action objects. Each setter picks a text view or an image view by
 * whether the action has text, and routes taps to performAction between the trace engine's enter
 * and exit calls. setRightAction records the action in currentAction, and the later right-side
 * text, colour and visibility setters read it, so they do nothing until it has been called.
 */
package com.galrorel.baseutilslibary.view.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.baseutilslibary.R;
import com.galrorel.baseutilslibary.widget.TipImageView;

public class ActionBar extends LinearLayout {

    private LayoutInflater inflater;
    private final View statusBar;
    private final RelativeLayout actionBarLayout;
    private final ImageView closeImage;
    private ImageView homeImage;
    private final TextView rightTitle;
    private TextView leftTitle;
    private TextView titleView;
    private TipImageView rightImage;
    private LinearLayout container;
    private View titleLine;

    /**
     * Last action given to setRightAction; a non-null getText() on it tells the right-side setters
     * that the title, not the icon, is the active view.
     */
    private Action currentAction;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.actionbar);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout root's own params are not applied; addView
        // then gives it this LinearLayout's default params.
        container = (LinearLayout) inflater.inflate(R.layout.layout_actionbar, null);
        addView(container);
        statusBar = container.findViewById(R.id.vStatusBar);
        actionBarLayout = (RelativeLayout) container.findViewById(R.id.rlActionBar);
        homeImage = (ImageView) container.findViewById(R.id.ivBack);
        closeImage = (ImageView) container.findViewById(R.id.ivClose);
        leftTitle = (TextView) container.findViewById(R.id.tvLeftTitle);
        titleView = (TextView) container.findViewById(R.id.tvTitle);
        rightTitle = (TextView) container.findViewById(R.id.tvRightTitle);
        rightImage = (TipImageView) container.findViewById(R.id.ivRightImage);
        titleLine = container.findViewById(R.id.vTitleLine);

        // Runs last because it styles the views looked up above.
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Any attribute left unset falls back to the defaults below: white background, black
        // texts, transparent status and action bars, the back selector and close images, and a
        // visible title line.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ActionBar);

        // 背景颜色
        int bgColor = ta.getColor(R.styleable.ActionBar_abBackgroundColor, 0xffffffff);
        int lTitleColor = ta.getColor(R.styleable.ActionBar_abLeftTextColor, 0xff000000);
        int titleColor = ta.getColor(R.styleable.ActionBar_abTitleTextColor, 0xff000000);
        int rTitleColor = ta.getColor(R.styleable.ActionBar_abRightTextColor, 0xff000000);
        int statusBarColor = ta.getColor(R.styleable.ActionBar_abStatusBarColor, Color.TRANSPARENT);
        int actionBarColor = ta.getColor(R.styleable.ActionBar_abActionBarColor, Color.TRANSPARENT);
        int homeImgId = ta.getResourceId(R.styleable.ActionBar_abHomeImage, R.drawable.selector_iv_back_bg);
        int closeImgId = ta.getResourceId(R.styleable.ActionBar_abCloseImage, R.mipmap.dialog_close);
        boolean showTitleLine = ta.getBoolean(R.styleable.ActionBar_abShowTitleLine, true);

        container.setBackgroundColor(bgColor);
        statusBar.setBackgroundColor(statusBarColor);
        actionBarLayout.setBackgroundColor(actionBarColor);
        homeImage.setImageResource(homeImgId);
        closeImage.setImageResource(closeImgId);
        leftTitle.setTextColor(lTitleColor);
        titleView.setTextColor(titleColor);
        rightTitle.setTextColor(rTitleColor);
        titleLine.setVisibility(showTitleLine ? VISIBLE : GONE);

        // Hands the TypedArray back to the system; no attribute may be read from it after this.
        ta.recycle();
    }

    /**
     * Text takes priority: when getText() is non-null the left title is filled and shown, and the
     * home icon keeps its XML image. Otherwise the home icon takes getResId() if it is positive,
     * else getDrawable(). The chosen view is made visible and gets the tap handler, and the other
     * view is left as it was.
     */
    public void setHomeAction(final Action action) {

        if (action.getText() != null) {
            leftTitle.setText(action.getText());
            leftTitle.setVisibility(VISIBLE);
            leftTitle.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    action.performAction(v);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            int resId = action.getResId();
            if (resId > 0) {
                homeImage.setImageResource(resId);
            } else {
                homeImage.setImageDrawable(action.getDrawable());
            }
            homeImage.setVisibility(VISIBLE);
            homeImage.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    action.performAction(v);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Sets the close icon's image the same way as the home image path, positive resource id first,
     * else the drawable. It never changes visibility; setCloseActionVisibility does that.
     */
    public void setCloseAction(final Action action) {
        int resId = action.getResId();
        if (resId > 0) {
            closeImage.setImageResource(resId);
        } else {
            closeImage.setImageDrawable(action.getDrawable());
        }
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                action.performAction(v);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public void setHomeActionVisibility(int visibility) {
        homeImage.setVisibility(visibility);
    }

    public void setCloseActionVisibility(int visibility) {
        closeImage.setVisibility(visibility);
    }

    /**
     * Shows either the right title or the right icon and hides the other one. hasTitle decides
     * whether the chosen view is visible at all, and showTip only reaches the icon. For example,
     * an ActionBarItem built from a String takes the text branch with black text, while one built
     * from a Drawable has resId 0 and so goes through setImageDrawable.
     */
    public void setRightAction(final Action action, boolean showTip, boolean hasTitle) {

        if (action.getText() != null) {
            rightImage.setVisibility(GONE);
            rightTitle.setText(action.getText());
            rightTitle.setTextColor(action.getTextColor());
            rightTitle.setVisibility(hasTitle ? VISIBLE : GONE);
            rightTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    action.performAction(v);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            rightTitle.setVisibility(GONE);
            int resId = action.getResId();
            if (resId > 0) {
                rightImage.setImageResource(resId);
            } else {
                rightImage.setImageDrawable(action.getDrawable());
            }
            rightImage.setVisibility(hasTitle ? VISIBLE : GONE);
            rightImage.setShowTip(showTip);
            rightImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    action.performAction(v);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

        // Stored only after the views are wired, so the right-side setters below act on the view
        // just chosen.
        currentAction = action;
    }

    /**
     * Always returns the icon view, even while the current right action is text.
     */
    public View getRightActionView() {
        return rightImage;
    }

    public void setRightAction(final Action action, boolean showTip) {
        setRightAction(action, showTip, true);
    }

    /**
     * Same as setRightAction(action, false, true): no tip, and the view is shown.
     */
    public void setRightAction(final Action action) {
        setRightAction(action, false);
    }

    /**
     * Changes the title only while the current right action is text-based; with an icon action, or
     * with none, the call is ignored.
     */
    public void setRightActionText(CharSequence charSequence) {
        if (currentAction != null && currentAction.getText() != null) {
            rightTitle.setText(charSequence);
        }
    }

    public void setRightActionTextColor(int color) {
        if (currentAction != null && currentAction.getText() != null) {
            rightTitle.setTextColor(color);
        }
    }

    /**
     * Resolves resid through the context's resources, then applies it under the same text-mode
     * condition as the CharSequence overload.
     */
    public void setRightActionText(int resid) {
        String charSequence = getContext().getResources().getString(resid);
        if (currentAction != null && currentAction.getText() != null) {
            rightTitle.setText(charSequence);
        }
    }

    /**
     * Toggles whichever view the current right action uses; before any setRightAction call it does
     * nothing.
     */
    public void setRightActionVisible(boolean visible) {
        if (currentAction != null) {
            if (currentAction.getText() != null) {
                rightTitle.setVisibility(visible ? VISIBLE : GONE);
            } else {
                rightImage.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Sets the tip on the icon even when a text action has hidden that icon.
     */
    public void setShowTip(boolean showTip) {
        if (rightImage != null) {
            rightImage.setShowTip(showTip);
        }
    }

    /**
     * 设置左侧图标或文字能否点击
     */
    public void setLeftClickable(boolean b) {
        if (homeImage != null) {
            homeImage.setClickable(b);
        }
        if (leftTitle != null) {
            leftTitle.setClickable(b);
        }
    }

    /**
     * 设置右侧图标或文字能否点击
     */
    public void setRightClickable(boolean b) {
        if (rightImage != null) {
            rightImage.setClickable(b);
        }
        if (rightTitle != null) {
            rightTitle.setClickable(b);
        }
    }

    /** setRightAction under its other name. */
    public void addAction(final Action action, boolean showTip, boolean hasTitle) {
        setRightAction(action, showTip, hasTitle);
    }

    /** Whether the home (back) action takes taps. */
    public void setHomeEnabled(boolean enabled) {
        setLeftClickable(enabled);
    }

    /**
     * Contract read by the setters: a non-null getText() selects text mode, and getTextColor() is
     * used only for right-side text. Otherwise a positive getResId() is preferred over
     * getDrawable().
     */
    public interface Action {
        int getResId();

        String getText();

        int getTextColor();

        Drawable getDrawable();

        void performAction(View v);
    }
}
