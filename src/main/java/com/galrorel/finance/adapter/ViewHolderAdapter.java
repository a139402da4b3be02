/*
 * Implements getView once for list adapters by calling three hooks that subclasses fill in:
 * createView inflates a row, createHolder finds its views and bindHolder fills them. Rows are
 * recycled through the holder stored in the view's tag unless reuseDisabled is set. items and
 * inflater come from SimpleListAdapter.
 */
package com.galrorel.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ViewHolderAdapter<T, H> extends SimpleListAdapter<T> {
    /**
     * When true, every call builds a new view and holder and leaves the tag unset.
     */
    private boolean reuseDisabled;

    protected ViewHolderAdapter(Context context, List<T> list) {
        super(context, list);
    }

    @Override
    public View getView(int pos, View v, ViewGroup vg) {
        H holder;
        // Positions past the end of the list get a view from createView with null data and no
        // holder or binding, so createView must accept null data.
        if (pos < items.size()) {
            T data = items.get(pos);
            if (!reuseDisabled) {
                if (v == null || v.getTag() == null) {
                    v = createView(inflater, data, pos);
                    holder = createHolder(v, data, pos);
                    v.setTag(holder);
                } else {
                    // Unchecked cast: the tag must hold this adapter's holder type.
                    holder = (H) v.getTag();
                }
            } else {
                v = createView(inflater, data, pos);
                // No tag is set here, so these views are never recycled through the reuse path.
                holder = createHolder(v, data, pos);
            }

            bindHolder(holder, data, pos);
        } else {
            v = createView(inflater, null, pos);
        }
        return v;
    }

    protected abstract View createView(LayoutInflater inflater, T data, int pos);

    protected abstract H createHolder(View v, T data, int pos);

    protected abstract void bindHolder(H holder, T data, int pos);

}
