/*
 * A RecyclerView adapter that inflates one layout for every view type and hands each holder to an
 * ItemBinder. onCreateViewHolder goes through buildViewHolder, createItemView and getLayoutRes, so
 * a subclass can override getLayoutRes to pick a layout by viewType. onBindViewHolder binds the
 * item at that position and sets a click listener that reports the position. getItemCount adds one
 * for a header view and one for a footer view when each is set.
 */
package com.galrorel.baseutilslibary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 可根据viewType设置item布局的adapter，item数量包含header和footer
 */
public class HolderRecyclerViewAdapter<T> extends RecyclerView.Adapter {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because buildViewHolder returns a RecyclerViewHolder.
        bindItem((RecyclerViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    protected OnItemClickListener clickListener;

    private List<T> items;
    private ItemBinder<T> binder;
    private int layoutResId;
    private View headerView;
    private View footerView;

    /**
     * Keeps the caller's list itself, so the caller changes it and then notifies the adapter.
     */
    public HolderRecyclerViewAdapter(int layoutResId, List<T> items, ItemBinder<T> binder) {
        this.layoutResId = layoutResId;
        this.items = items;
        this.binder = binder;
    }

    public int getHeaderCount(){
        return headerView==null?0:1;
    }
    public int getFooterCount(){
        return footerView==null?0:1;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // Example: five items with a header and no footer give 5 + 0 + 1 = 6.
        return items.size()+getFooterCount()+getHeaderCount();
    }

    public void bindItem(RecyclerViewHolder holder, int position){
        T item = getItem(position);
        binder.bind(holder,position,item);
        attachClickListener(holder,position);
    }

    protected View createItemView(ViewGroup parent, int viewType){
        int layoutId=getLayoutRes(viewType);
        // Inflated with attachToRoot false, because RecyclerView itself adds the item view to the
        // parent.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
    }

    public RecyclerViewHolder buildViewHolder(ViewGroup parent, int viewType){
        return new RecyclerViewHolder(createItemView(parent,viewType));
    }

    protected int getLayoutRes(int viewType) {
        return layoutResId;
    }

    protected void attachClickListener(RecyclerViewHolder holder, final int position){
        // A new listener is set on each bind and captures the position at bind time. clickListener
        // is read at click time, so it may be set after binding, and clicks are ignored while it
        // is null.
        holder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The trace engine's enter and exit calls wrap the click handling.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (clickListener!=null)
                    clickListener.onItemClick(position);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }




}
