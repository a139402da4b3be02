/*
 * Lays out a row of small coloured tag labels, one TextView per item. Label styling (padding,
 * default background, text colour and size, gap between labels) is read once from XML attributes
 * and applied by createItemView when setData builds the views. setData appends to both the items
 * list and the child views; replaceData with removeView true clears both first. Each label's
 * background is then replaced by a rounded rectangle filled with the item's own colour string.
 */
package com.galrorel.finance.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galrorel.common.R;
import com.galrorel.finance.model.FinanceTabItemProductItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagLayout extends LinearLayoutCompat {

    private float itemPaddingLeft;
    private float itemPaddingRight;
    private float itemPaddingTop;
    private float itemPaddingBottom;
    private int itemBackground;
    private int itemTextColor;
    private float itemTextSize;
    private float itemInterval;

    private List<FinanceTabItemProductItem.VBean> items = new ArrayList<>();

    /**
     * This constructor skips readAttributes, so every style field stays 0: no padding or gap,
     * background id 0, a transparent text colour and text size 0.
     */
    public TagLayout(Context context) {
        super(context);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Unset attributes fall back to the defaults given; the text size default 14 is returned
        // as a raw value, not converted from sp or dp. recycle hands the TypedArray back and must
        // follow the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagLayout);
        itemPaddingLeft = typedArray.getDimension(R.styleable.TagLayout_itemPaddingLeft, 0.0f);
        itemPaddingRight = typedArray.getDimension(R.styleable.TagLayout_itemPaddingRight, 0.0f);
        itemPaddingTop = typedArray.getDimension(R.styleable.TagLayout_itemPaddingTop, 0.0f);
        itemPaddingBottom = typedArray.getDimension(R.styleable.TagLayout_itemPaddingBottom, 0.0f);
        itemBackground = typedArray.getResourceId(R.styleable.TagLayout_itemBackground
                , R.color.white);
        itemTextColor = typedArray.getColor(R.styleable.TagLayout_itemTextColor
                , getResources().getColor(R.color.black));
        itemTextSize = typedArray.getDimension(R.styleable.TagLayout_itemTextSize, 14);
        itemInterval =typedArray.getDimension(R.styleable.TagLayout_itemInterval,0);
        typedArray.recycle();
    }

    /**
     * Null or zero arguments are passed on as a null list to setData(List).
     */
    public void setData(FinanceTabItemProductItem.VBean... data) {
        if (data == null || data.length == 0)
            setData((List<FinanceTabItemProductItem.VBean>) null);
        else
            setData(Arrays.asList(data));
    }

    public void replaceData(List<FinanceTabItemProductItem.VBean> newItems,boolean removeView){
        // Clearing happens only when removeView is true and items is non-empty; otherwise new tags
        // are appended after the current ones.
        if (removeView && !items.isEmpty()) {
            items.clear();
            removeAllViews();
        }
        setData(newItems);
    }
    public void setData(List<FinanceTabItemProductItem.VBean> newItems) {
        // When this check on newItems holds, every child view is removed and nothing is added,
        // while items keeps its earlier entries.
        if (cn.droidlover.xdroidmvp.c.b_2.b_3.a(newItems)) {
            this.removeAllViews();
            return;
        }
        // Appends rather than replaces: a second call adds its tags after the existing ones.
        items.addAll(newItems);
        for (int i = 0; i < newItems.size(); i++) {
            FinanceTabItemProductItem.VBean item = newItems.get(i);
            TextView itemView = createItemView();
            String title = item.getTitle();
            String color =item.getColor();
            itemView.setText(title);
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for an unknown string, ending the loop with only earlier
            // tags added although items already holds every new entry.
            int itemViewBg = Color.parseColor(color);
            setItemBackground(itemView, itemViewBg);
            // The gap goes on as a right margin on all but the last label: with three items, the
            // first two get itemInterval and the third none. The float is truncated, so 7.8
            // becomes 7.
            if (i < newItems.size() -1)
                ((LayoutParams)itemView.getLayoutParams()).rightMargin = (int)itemInterval;
            addView(itemView);
        }
    }

    /**
     * The drawable built here replaces the background resource that createItemView set on the
     * label.
     */
    private void setItemBackground(View itemView, int itemViewBg) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(cn.droidlover.xdroidmvp.c.b_2.a_2.a(getContext(), 3.0F));
        gradientDrawable.setColor(itemViewBg);
        if (itemView != null) {
            // setBackground exists from API 16 (JELLY_BEAN); older releases take
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                itemView.setBackgroundDrawable(gradientDrawable);
            } else {
                itemView.setBackground(gradientDrawable);
            }
        }
    }

    /**
     * Paddings are truncated from float to int. The WRAP_CONTENT layout params are of this class's
     * LayoutParams type, which setData relies on when it casts them to set the margin.
     */
    private TextView createItemView() {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setPadding((int) itemPaddingLeft, (int) itemPaddingTop, (int) itemPaddingRight
                , (int) itemPaddingBottom);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(itemBackground);
        textView.setTextColor(itemTextColor);
        // The value from a_2.b is applied in sp units.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, cn.droidlover.xdroidmvp.c.b_2.a_2.b(getContext(), itemTextSize));
        return textView;
    }
}
