/*
 * Carries the header of an investment record list, with the order count, demand amount and
 * remaining amount, together with paging information and one page of record items. Counts and
 * amounts are strings, so callers parse them before doing any arithmetic. The list and page stay
 * null when the response omits them.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.Page;

import java.util.List;

/**
 * <p>Description: 投资记录头部数据</p>
 */
public class FinaceItemInvestRecordData {
    private String count_prjorder;//投资笔数
    private String demand_amount;//需求金额
    private String remaining_amount;//剩余额度
    /**
     * Paging state for the records in list; callers load more pages based on this object.
     */
    private Page page;
    private List<FinanceItemInvestRecordItem> list;



    public FinaceItemInvestRecordData() {
        
    }

    /**
     * The argument is ignored; every field stays null.
     */
    public FinaceItemInvestRecordData(String s) {}

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public String getDemand_amount() {
        return demand_amount;
    }

    public void setDemand_amount(String demand_amount) {
        this.demand_amount = demand_amount;
    }

    public String getCount_prjorder() {
        return count_prjorder;
    }

    public void setCount_prjorder(String count_prjorder) {
        this.count_prjorder = count_prjorder;
    }

    public List<FinanceItemInvestRecordItem> getList() {
        return list;
    }

    public void setList(List<FinanceItemInvestRecordItem> list) {
        this.list = list;
    }

    public String getRemaining_amount() {
        return remaining_amount;
    }

    public void setRemaining_amount(String remaining_amount) {
        this.remaining_amount = remaining_amount;
    }
}
