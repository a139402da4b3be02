/*
 * Callback that fills a RecyclerViewHolder with one item at its position.
 */
package com.galrorel.baseutilslibary.adapter;

public interface ItemBinder<T> {
    void bind(RecyclerViewHolder holder, int position,T item);
}
