/*
 * Immutable pair of a position and an item. Example: new IndexedItem<>(3) gives position 3 and a
 * null item.
 */
package com.galrorel.baseutilslibary.model;

/**
 * 带下标的对象信息
 * @param <T> 对象类型
 */
public class IndexedItem<T> {
    private int position = -1;
    private T item;

    public IndexedItem(int position, T item) {
        this.position = position;
        this.item = item;
    }

    public IndexedItem(int position) {
        this(position, null);
    }

    public int getPosition() {
        return position;
    }

    public T getItem() {
        return item;
    }
}
