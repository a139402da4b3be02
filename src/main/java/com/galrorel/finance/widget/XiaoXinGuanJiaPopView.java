/*
 * Shows a full-size overlay holding a preference list and hide and submit buttons. It appears by
 * adding itself to a host ViewGroup and disappears by removing itself. The constructor inflates
 * the content, builds the adapter over a shared list and then wires listeners. Selections reported
 * by the adapter fill selectedValues, keyed by field, and the submit button hands that map to the
 * ActionClickListener. show fades in and attaches, while hide fades out and detaches. Detaching
 * records the child index so the next attach reinserts the view at the same position.
 */
package com.galrorel.finance.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.common.adapter.base.PreferenceAdapter;
import com.galrorel.common.callback.ObjectCallbackAdapter;
import com.galrorel.common.bean.FinancePrjListItem;
import com.galrorel.common.model.InvestPreferenceModel;
import com.galrorel.finance.R;
import com.galrorel.finance.animation.AnimationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaoXinGuanJiaPopView extends LinearLayoutCompat {

    /**
     * Maps each preference field to the chosen item's value. An entry is dropped when the adapter
     * reports a field without a chosen item, and setData does not clear the map.
     */
    Map<String, Integer> selectedValues = new HashMap<>();

    private View contentView;
    private RecyclerView preferenceList;
    private PreferenceAdapter adapter;

    private ActionClickListener actionListener;
    private Button hideButton;
    private Button submitButton;
    /**
     * The adapter is given this same list instance, so setData refills it in place rather than
     * replacing it.
     */
    private List<InvestPreferenceModel.DataBean> preferences = new ArrayList<>();

    public XiaoXinGuanJiaPopView(Context context) {
        this(context, null);
    }

    public XiaoXinGuanJiaPopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XiaoXinGuanJiaPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order matters: setListeners uses the adapter built in setupRecyclerView and the
        // buttons found in initViews.
        initViews();
        setupRecyclerView();
        setListeners();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        // Inflating with a null root leaves the content without LayoutParams, so buildLayoutParams
        // creates fresh ones.
        contentView = inflate(getContext(), R.layout.ppw_flow_tag_xiao_xin_guan_jia, null);
        addView(contentView, buildLayoutParams(contentView));

        hideButton = (Button) contentView.findViewById(R.id.btnHide);
        submitButton = (Button) contentView.findViewById(R.id.btnSubmit);
        preferenceList = (RecyclerView) contentView.findViewById(R.id.recyclerView);


    }


    private LayoutParams buildLayoutParams(View addView) {
        // Any existing params are assumed to be this layout's own LayoutParams type, or the cast
        // fails.
        LayoutParams layoutParams = (LayoutParams) addView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.leftMargin = cn.droidlover.xdroidmvp.c.b_2.a_2.c(getContext(), sideMarginDp);
        layoutParams.rightMargin = cn.droidlover.xdroidmvp.c.b_2.a_2.c(getContext(), sideMarginDp);
        layoutParams.bottomMargin = cn.droidlover.xdroidmvp.c.b_2.a_2.c(getContext(), bottomMarginDp);
        layoutParams.gravity = Gravity.BOTTOM;
        return layoutParams;
    }

    /**
     * These initializers run before the constructor body, so initViews already sees these values
     * when it builds the margins.
     */
    private float sideMarginDp = 40.75f;
    private float bottomMarginDp = 120f;
    private float marginOffsetDp = 0f;

    /**
     * Applies only while the stored offset is still 0. For example, offset 50 raises the bottom
     * margin from 120 to 170 and later calls are ignored, but an offset of 0 leaves later calls
     * free to apply.
     */
    public void setMarginToBottomInDpOffset(int offset) {
        if (marginOffsetDp == 0) {
            marginOffsetDp = offset;
            bottomMarginDp = bottomMarginDp + offset;
            contentView.setLayoutParams(buildLayoutParams(contentView));
        }
    }

    private void setupRecyclerView() {
        adapter = new PreferenceAdapter(getContext(), preferences, 1);

        // The value 1 is LinearLayoutManager's vertical orientation, and the list is not reversed.
        preferenceList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        preferenceList.setAdapter(adapter);
    }

    /** 简单的显示 */
    public void show(final View view) {
        show(view, true);
    }

    /** 简单的显示 @param needAnim 是否需要动画*/
    public void show(final View view, boolean needAnim) {
        if (isShowing()) {
            return;
        }

        if (needAnim) {
            // The view is attached when the fade starts, so it is in the hierarchy while alpha
            // goes from 0 to 1.
            AnimationHelper.animateAlpha(XiaoXinGuanJiaPopView.this, 0, 1, new AnimationHelper.NoOpAnimationListener() {
                @Override
                public void onAnimationStart(float value) {
                    attachTo(view);
                }
            });
        } else {
            attachTo(view);
        }
    }

    private void attachTo(View view) {
        if (isShowing()) {
            return;
        }
        // 如果有父布局, 先隐藏再添加
        if (getParent() != null) {
            // hide(false) removes the view at once and records its old index for the insertion
            // below.
            hide(false);
        }
        // 添加到该view中
        if (view instanceof ViewGroup) {
            final ViewGroup parent = (ViewGroup) view;

            // MATCH_PARENT both ways, so this view covers the whole host and receives touches
            // outside the content.
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // 添加主view
            parent.addView(this, parentIndex <= parent.getChildCount() ? parentIndex : -1, relativeLayoutParams);
        }
        // This is needed because removeFromParent left the view GONE.
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        hide(true);
    }

    public void hide(boolean needAnim) {

        if (needAnim) {
            // Removal waits for the fade to end, so the view stays attached while it fades out.
            AnimationHelper.animateAlpha(XiaoXinGuanJiaPopView.this, 1, 0, new AnimationHelper.NoOpAnimationListener() {
                @Override
                public void onAnimationEnd(float endVal) {
                    removeFromParent();
                }
            });
        } else {
            removeFromParent();
        }
    }

    private int parentIndex = -1;

    private void removeFromParent() {
        setVisibility(GONE);
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            final ViewGroup viewGroupParent = (ViewGroup) parent;
            // The index is read before removeView, since it can no longer be found afterwards.
            parentIndex = viewGroupParent.indexOfChild(this);
            if (parentIndex > -1) {
                viewGroupParent.removeView(this);
            }
        }
    }

    public void setData(List<InvestPreferenceModel.DataBean> list) {
        preferences.clear();
        preferences.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void setListeners() {

        setOnTouchListener(new OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP dismisses. Returning true consumes every touch that reaches this
                // view, so views beneath the overlay never receive it.
                if (getVisibility() == View.VISIBLE && event.getAction() == MotionEvent.ACTION_UP) {
                    hide();
                    if (actionListener != null) {
                        actionListener.onOutsideTouch(v);
                    }
                }
                return true;
            }
        });

        adapter.setSelectListener(new ObjectCallbackAdapter() {
            @Override
            public void onResult(Object object) {
                InvestPreferenceModel.DataBean param = (InvestPreferenceModel.DataBean) object;
                // When the adapter reports only a preference, its field is removed from the
                // selection.
                selectedValues.remove(param.getField());
            }

            @Override public void onResultPair(Object object1, Object object2) {
                InvestPreferenceModel.DataBean param = (InvestPreferenceModel.DataBean) object1;
                FinancePrjListItem paramSub = (FinancePrjListItem) object2;
                // When the adapter reports a preference with an item, the item's value replaces
                // any earlier choice for that field.
                selectedValues.put(param.getField(), paramSub.getK());
            }
        });

        hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);

                if (actionListener != null) {
                    actionListener.onHideClick(hideButton);
                }

                NBSEventTraceEngine.onClickEventExit();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);

                if (actionListener != null) {
                    // The live selectedValues map is passed without copying, and hideButton is
                    // passed as the view.
                    actionListener.onSubmitClick(hideButton, selectedValues);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }


    public boolean isShowing() {
        // Being attached is not enough: a view that is attached but not VISIBLE does not count as
        // showing, and show uses this to ignore repeat calls.
        return getParent() != null && getVisibility() == View.VISIBLE;
    }

    public void setOnActionClickListener(ActionClickListener listener) {
        actionListener = listener;
    }

    public interface ActionClickListener {
        void onHideClick(View view);

        void onSubmitClick(View view, Map<String, Integer> values);

        void onOutsideTouch(View view);

    }

}
