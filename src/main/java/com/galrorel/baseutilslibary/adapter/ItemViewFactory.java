/*
 * Two-step view contract: createView builds a new item view, and bindView fills a new or reused
 * view.
 */
package com.galrorel.baseutilslibary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ItemViewFactory<E> {
    View createView(LayoutInflater inflater, ViewGroup parent, int position, E item);
    void bindView(View view, int position, E item);
}
