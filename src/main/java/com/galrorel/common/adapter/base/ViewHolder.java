/*
 * A RecyclerView holder that caches child views by id in a SparseArray, so repeated lookups skip
 * findViewById. The setters fetch the view through that cache, apply one change and return the
 * view so the caller can keep changing it.
 */
package com.galrorel.common.adapter.base;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    private SparseArray<View> views;

    public ViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        views = new SparseArray<>();
    }


    private <T extends  View>T findView(@IdRes int id){
        return  rootView.findViewById(id);
    }

    // Looks the view up once and caches it by id
    public  <T extends  View>T getView(@IdRes int id){
        View view = views.get(id);
        // A missing id caches null, so it is searched again on every later call.
        if (view == null){
            view = findView(id);
            views.put(id,view);
        }
        // The cast is unchecked, so a mismatch with the caller's target type fails at the caller's
        // assignment with a ClassCastException.
        return (T)view;
    }

    public View setBackgroundRes(@IdRes int id ,int backRes){
        // A missing id makes this throw a NullPointerException.
        View view = getView(id);
        view.setBackgroundResource(backRes);
        return view;
    }

    public View setVisibility(@IdRes int id ,int visibility){
        View view = getView(id);
        view.setVisibility(visibility);
        return view;
    }

    public TextView setText(@IdRes int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return view;
    }


}
