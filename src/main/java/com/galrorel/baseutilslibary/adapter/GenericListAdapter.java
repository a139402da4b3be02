/*
 * A ListView adapter that hands view creation and binding to an ItemViewFactory. getView asks the
 * factory for a new view only when the list passes no recycled view, and stores a ViewTag on that
 * view. It then binds the current item to the tagged view on every call. Every position reports
 * view type 0 out of a single type.
 */
package com.galrorel.baseutilslibary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class GenericListAdapter<E> extends BaseAdapter {
    private LayoutInflater inflater;
    private int viewTypeCount = 1;
    private int itemViewType;

    private ItemViewFactory<E> factory;
    private List<E> items;

    public GenericListAdapter(Context context, ItemViewFactory<E> factory) {
        this(context, factory, null);
    }

    public GenericListAdapter(Context context, ItemViewFactory<E> factory, List<E> items) {
        this.factory = factory;
        this.inflater = LayoutInflater.from(context);
        // The constructor copies the given list, so later changes to the caller's list are not
        // seen here. A null list becomes an empty one.
        this.items = items == null ? new ArrayList<E>() : new ArrayList<>(items);
    }

    public void setItems(List<E> items) {
        // Unlike the constructor, this keeps the caller's list itself, and it may be null, which
        // getCount treats as zero items.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public E getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids are not stable when items move.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewTag tag;
        if (null == convertView) {
            tag = new ViewTag();
            convertView = factory.createView(inflater, parent, position, getItem(position));
            tag.view = convertView;

            if (tag.view != null) {
                tag.view.setTag(tag);
            }
        } else {
            // A recycled view carries the ViewTag set when it was created, so the factory binds to
            // that same view again.
            tag = (ViewTag) convertView.getTag();
        }

        factory.bindView(tag.view, position, getItem(position));

        return convertView;
    }


    private static class ViewTag {
        public View view;
    }
}
