/*
 * Shows the adapter's current item as single-line, ellipsized text and moves to the next item
 * every 3000 ms by reposting rollTask on a main-looper Handler. currentIndex is shared by the
 * roller, the click listener and showCurrent. It wraps with modulo, so the last item is followed
 * by the first. Detaching from the window removes the pending task; attaching again reposts it if
 * rolling is set.
 */
package com.galrorel.baseutilslibary.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * One line of text that rolls through the items of its adapter, one every few seconds while
 * rolling. A tap reports the item on show to the OnItemClickListener.
 */
public class VerticalRollingTextView extends TextView {

    private static final long INTERVAL_MS = 3000;

    private DataSetAdapter<?> adapter;
    private OnItemClickListener itemClickListener;
    private int currentIndex;
    private boolean rolling;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop, which starts again only when the view is
            // attached again.
            if (!rolling || adapter == null || adapter.getCount() == 0) {
                return;
            }
            // For example, with 3 items the index goes 0, 1, 2, 0.
            currentIndex = (currentIndex + 1) % adapter.getCount();
            showCurrent();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public VerticalRollingTextView(Context context) {
        this(context, null);
    }

    public VerticalRollingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalRollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && adapter != null && adapter.getCount() > 0) {
                    // Only the index is passed; the listener looks up the item itself.
                    itemClickListener.onItemClick(VerticalRollingTextView.this, currentIndex);
                }
            }
        });
    }

    public void setDataSetAdapter(DataSetAdapter<?> adapter) {
        this.adapter = adapter;
        // Resetting the index keeps it in range for the new adapter; a running roll keeps its
        // schedule.
        currentIndex = 0;
        showCurrent();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void startRolling() {
        // Prevents a second chain of rollTask posts, which would make the items change twice as
        // often.
        if (rolling) {
            return;
        }
        rolling = true;
        handler.postDelayed(rollTask, INTERVAL_MS);
    }

    private void showCurrent() {
        if (adapter == null || adapter.getCount() == 0) {
            setText("");
        } else {
            setText(adapter.getTextAt(currentIndex));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(rollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rolling) {
            // Removing first leaves exactly one pending post, even after repeated attaches.
            handler.removeCallbacks(rollTask);
            handler.postDelayed(rollTask, INTERVAL_MS);
        }
    }

    /** The items to roll through and the text shown for each. */
    public abstract static class DataSetAdapter<T> {

        private final List<T> data;

        public DataSetAdapter(List<T> data) {
            this.data = data;
        }

        protected abstract String getText(T item);

        public int getCount() {
            // A null list counts as empty, so the view shows empty text instead of failing;
            // getItem and getTextAt still need a valid position.
            return data == null ? 0 : data.size();
        }

        public T getItem(int position) {
            return data.get(position);
        }

        String getTextAt(int position) {
            return getText(data.get(position));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(VerticalRollingTextView rollingTextView, int position);
    }
}
