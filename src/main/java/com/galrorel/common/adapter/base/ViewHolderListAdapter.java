/*
 * Completes BaseListAdapter with a holder pattern. Subclasses create a row view, create a holder
 * for it and bind one item into the holder. Normally the holder is kept in the view's tag so a
 * recycled convertView skips creation. alwaysInflate turns that reuse off. Positions at or past
 * the data size, such as the extra row, get createView with a null item and no holder.
 */
package com.galrorel.common.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ViewHolderListAdapter<T, H> extends BaseListAdapter<T> {

    private boolean alwaysInflate;


    protected ViewHolderListAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // data must be non-null here, even though getCount tolerates null.
        if (position < data.size()){
            T t = data.get(position);
            H holder;
            View view;
            // A new view and holder are made on every call, and the view is left untagged.
            if (alwaysInflate){
                view = createView(inflater,t,position);
                holder = createHolder(view,t,position);
            }else {
                // A recycled view without a tag, such as an extra-row view, is treated as not
                // reusable and is replaced.
                if (convertView == null || convertView.getTag() == null){
                    view = createView(inflater,t,position);
                    holder = createHolder(view,t,position);
                    view.setTag(holder);
                }else {
                    view = convertView;
                    // The cast is unchecked, so a tag of another type fails here with a
                    // ClassCastException.
                    holder = (H)convertView.getTag();
                }
            }
            bindHolder(holder,t,position);
            return view;
        }else {
            // Positions past the data get the extra view
            return createView(inflater,null,position);
        }
    }

    protected abstract View createView(LayoutInflater inflater, T t, int position);

    protected abstract H createHolder(View view, T t, int position);

    protected abstract void bindHolder(H holder, T t, int position);

    public void setAlwaysInflate(boolean alwaysInflate){
        this.alwaysInflate = alwaysInflate;
    }

}
