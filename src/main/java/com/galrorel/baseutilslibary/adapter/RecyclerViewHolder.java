/*
 * A RecyclerView holder that creates, per holder, a cache object holding the root item view and an
 * initially empty SparseArray of views keyed by int.
 */
package com.galrorel.baseutilslibary.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class RecyclerViewHolder extends RecyclerView.ViewHolder{

    public class ViewCache {
        private SparseArray<View> views=new SparseArray<View>();
        View root;

        ViewCache(View root) {
            this.root = root;
        }


    }

    ViewCache cache;

    public RecyclerViewHolder(View view){
        super(view);
        cache = new ViewCache(view);

    }


}
