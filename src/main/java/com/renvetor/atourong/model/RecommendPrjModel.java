/*
 * Holds a response whose payload is two lists of FinanceTabItemProductItem, stored under
 * daily_recommend and guess_you_like, inside a BaseModel subclass. Both lists are stored and
 * returned by reference with no null or empty handling, so callers must check each list before
 * iterating it.
 */
package com.renvetor.atourong.model;

import com.galrorel.common.model.BaseModel;
import com.galrorel.finance.model.FinanceTabItemProductItem;

import java.util.List;

public class RecommendPrjModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The two lists share one item type, and each stays null until its setter is called.
         */
        private List<FinanceTabItemProductItem> daily_recommend;
        private List<FinanceTabItemProductItem> guess_you_like;

        public List<FinanceTabItemProductItem> getDaily_recommend() {
            return daily_recommend;
        }

        public void setDaily_recommend(List<FinanceTabItemProductItem> daily_recommend) {
            this.daily_recommend = daily_recommend;
        }

        public List<FinanceTabItemProductItem> getGuess_you_like() {
            return guess_you_like;
        }

        public void setGuess_you_like(List<FinanceTabItemProductItem> guess_you_like) {
            this.guess_you_like = guess_you_like;
        }

    }
}
