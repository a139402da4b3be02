/*
 * Builds an ItemViewFactory from a layout resource and a BindListener. The returned factory
 * inflates the layout for each new view and passes every bind to the listener.
 */
package com.galrorel.baseutilslibary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 包含布局资源ID的视图工厂类，适用于只需要加载布局资源ID的场景
 */
public class LayoutItemFactory<E> {
    public interface BindListener<E> {
        public void onBind(View view, int position, E item);
    }

    private int layoutRes;
    private BindListener<E> listener;

    public LayoutItemFactory(int layoutRes, BindListener<E> listener) {
        this.layoutRes = layoutRes;
        this.listener = listener;
    }

    public ItemViewFactory<E> getViewFactory() {
        return new ItemViewFactory<E>() {
            @Override
            public View createView(LayoutInflater inflater, ViewGroup parent, int position, E item) {
                // Position and item are unused here. attachToRoot is false, so the adapter, not
                // the inflater, adds the view to the parent.
                return inflater.inflate(layoutRes, parent, false);
            }

            @Override
            public void bindView(View view, int position, E item) {
                listener.onBind(view, position, item);
            }
        };
    }
}
