package com.renvetor.atourong.ui;

import com.renvetor.atourong.model.finance.FinanceTabItemProductItem;

/**
 * A newbie product waiting for its sale to start: seconds left, the product and its row once
 * shown; saleOver when the sale ended before it could start.
 */
public class ProductTimerItem {

    public String productId;
    public long remainingTime;
    public boolean saleOver;
    public boolean started;
    public FinanceTabItemProductItem product;
    public NewbieAdapter.Holder holder;

    public ProductTimerItem(NewbieAreaActivity activity) {
    }
}
