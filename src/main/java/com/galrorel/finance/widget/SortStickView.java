/*
 * A horizontal bar of four sort tabs (default, yield, time, filter) that tracks which tab is
 * active and in which direction, and reports taps to a listener. A tap reaches select, which
 * updates the shared SortState, recolours the labels, repaints the arrow icons from imageGrid and
 * then notifies OnSortClickListener. The tab views sit in relativeLayouts and textViews at indexes
 * 0 to 3, the same numbers used as positions, so the listener, the label colours and the icon grid
 * all depend on that ordering.
 */
package com.galrorel.finance.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindViews;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.finance.R;

public class SortStickView extends LinearLayout {

    /**
     * Shared by updateSortState, updateImages and notifySortListener; it starts at position -1, so
     * the first tap on any tab counts as a new selection.
     */
    private final SortState sortState = new SortState();

    /**
     * Index i here and in textViews is the tab position passed to select; the initializers hold
     * only nulls, so both arrays must hold views before initView reads them.
     */
    @BindViews({R.id.rLDefault, R.id.rLYield, R.id.rLTime, R.id.rLFiltrate})
    protected RelativeLayout[] relativeLayouts = new RelativeLayout[4];
    @BindViews({R.id.tvDefault, R.id.tvYield, R.id.tvTime, R.id.tvFiltrate})
    protected TextView[] textViews = new TextView[4];

    public SortStickView(Context context) {
        super(context);
        initView();
    }

    public SortStickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SortStickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private ImageView imgYieldUp, imgYieldDown;
    private ImageView imgTimeUp, imgTimeDown;
    private ImageView imgFiltrate;
    /**
     * Row is the tab position, column 0 the down arrow and column 1 the up arrow; null cells are
     * skipped when painting, so the default tab has no arrow and the filter icon is painted as a
     * down arrow.
     */
    private ImageView[][] imageGrid = new ImageView[4][2];

    /**
     * Every constructor calls this. The first label is coloured as selected here, but sortState is
     * not touched and no icon is painted until the first select, so getCurrentPosition returns 0
     * while sortState.position is still -1.
     */
    private void initView() {
        this.setOrientation(HORIZONTAL);
        cn.droidlover.xdroidmvp.c.c.a(this, inflate(getContext(), R.layout.layout_stick_action, this));
        textViews[0].setTextColor(getResources().getColor(R.color.finance_bg_blue_one));
        imgYieldUp = (ImageView) findViewById(R.id.imgYieldUp);
        imgYieldDown = (ImageView) findViewById(R.id.imgYieldDown);
        imgTimeUp = (ImageView) findViewById(R.id.imgTimeUp);
        imgTimeDown = (ImageView) findViewById(R.id.imgTimeDown);
        imgFiltrate = (ImageView) findViewById(R.id.imgFiltrate);
        imageGrid[0][0] = null;
        imageGrid[0][1] = null;
        imageGrid[1][0] = imgYieldDown;
        imageGrid[1][1] = imgYieldUp;
        imageGrid[2][0] = imgTimeDown;
        imageGrid[2][1] = imgTimeUp;
        imageGrid[3][0] = imgFiltrate;
        imageGrid[3][1] = null;
        // Each tab gets its own listener; the tapped view's id, not its array index, decides the
        // position.
        for (RelativeLayout item : relativeLayouts) {
            item.setOnClickListener(new ItemClickListener());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private int currentPosition;

    //选择的方向和状态只在position前后一致才有效。
    private void select(int position, boolean notify) {
        if (position < 0 && position > 3) {
            return;
        }
        // currentPosition mirrors the new position for getCurrentPosition. The steps below run in
        // this order because updateImages reads the sortOrder that updateSortState has just
        // written, and the listener must receive the new state.
        currentPosition = position;
        //update state
        updateSortState(position);

        updateTextColors(position);
        //update image
        updateImages(position);

        // notify is false only when setToDefault is passed false, as reset does, so the display
        // changes without a callback.
        if (notify) {
            notifySortListener();
        }
    }

    /**
     * Reports the state just written by updateSortState; does nothing until a listener is set.
     */
    private void notifySortListener() {
        if (sortClickListener != null) {
            sortClickListener.onSortClick(sortState.position, sortState.sortOrder);
        }
    }

    /**
     * Derives the new order from the previous position. Example: with yield (1) not selected, a
     * tap gives DOWN; a second tap finds lastSelectPos == 1 and flips to UP, a third back to DOWN.
     * Time (2) starts at UP on its first tap instead. Default (0) always gets NONE and filter (3)
     * always DOWN, so repeat taps on them never flip.
     */
    private void updateSortState(int newSelectPos) {
        int lastSelectPos = sortState.position;
        sortState.position = newSelectPos;
        switch (newSelectPos) {
            case 0:
                sortState.sortOrder = SortOrder.NONE;
                break;
            case 1:
            case 2:
                if (lastSelectPos != newSelectPos) {
                    if (newSelectPos == 1) {
                        sortState.sortOrder = SortOrder.DOWN;
                    } else {
                        sortState.sortOrder = SortOrder.UP;
                    }
                } else {
                    boolean down = sortState.sortOrder == SortOrder.DOWN;
                    if (down) {
                        sortState.sortOrder = SortOrder.UP;
                    } else {
                        sortState.sortOrder = SortOrder.DOWN;
                    }
                }
                break;
            case 3:
                sortState.sortOrder = SortOrder.DOWN;
                break;
        }
    }

    private void updateTextColors(int newSelectPos) {
        //update text
        for (TextView item : textViews) {
            // Compares by reference to find the selected label; it turns blue and all others gray.
            if (item == textViews[newSelectPos]) {
                textViews[newSelectPos].setTextColor(getResources().getColor(R.color.finance_bg_blue_one));
            } else {
                item.setTextColor(getResources().getColor(R.color.account_txt_gray_four));
            }
        }
    }

    private void updateImages(int newSelectPos) {
        // Repaints every non-null icon on each call: a cell shows selected only when its row
        // equals sortState.position and its column matches sortState.sortOrder (0 for DOWN, 1 for
        // UP). With position 1 and UP, imgYieldUp is selected and the other four icons unselected;
        // with position 0 and NONE, every icon is unselected.
        for (int i = 0; i < imageGrid.length; i++) {
            ImageView[] images = imageGrid[i];
            for (int j = 0; j < images.length; j++) {
                ImageView image = images[j];
                if (j % 2 == 0) {//down
                    if (i == sortState.position && sortState.sortOrder == SortOrder.DOWN) {
                        if (image != null) {
                            image.setImageResource(R.mipmap.img_down_select);
                        }
                    } else {
                        if (image != null) {
                            image.setImageResource(R.mipmap.img_down_unselect);
                        }
                    }
                } else {
                    if (i == sortState.position && sortState.sortOrder == SortOrder.UP) {
                        if (image != null) {
                            image.setImageResource(R.mipmap.img_up_select);
                        }
                    } else {
                        if (image != null) {
                            image.setImageResource(R.mipmap.img_up_unselect);
                        }
                    }
                }
            }
        }

    }

    private OnSortClickListener sortClickListener;

    public void setOnSortClickListener(OnSortClickListener sortClickListener) {
        this.sortClickListener = sortClickListener;
    }

    /**
     * Returns the last position passed to select, or 0 before any select.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Returns to the default tab without calling the listener.
     */
    public void reset() {
        setToDefault(false);
    }

    /**
     * Position 0 sets the order to NONE, highlights the first label and clears every arrow.
     */
    public void setToDefault(boolean isNotify) {
        select(0, isNotify);
    }

    @NBSInstrumented
    private class ItemClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Ids other than the four tabs fall through without selecting anything.
            int i = v.getId();
            if (i == R.id.rLDefault) {
                select(0, true);
            } else if (i == R.id.rLYield) {
                select(1, true);
            } else if (i == R.id.rLTime) {
                select(2, true);
            } else if (i == R.id.rLFiltrate) {
                select(3, true);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * NONE is set only for the default tab; DOWN and UP pick columns 0 and 1 of imageGrid.
     */
    public enum SortOrder {
        NONE,
        DOWN,
        UP
    }

    private class SortState {
        int position = -1;//未选中
        SortOrder sortOrder = SortOrder.NONE;
    }

    /**
     * Called on each notifying select, including repeat taps on the same tab, with a position from
     * 0 to 3 and the order just computed.
     */
    public interface OnSortClickListener {

        void onSortClick(int position, SortOrder sortOrder);
    }
}
