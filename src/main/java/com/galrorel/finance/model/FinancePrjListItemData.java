/*
 * Groups three FinancePrjItemData objects read from the keys prj_business_type, time_limit and
 * repay_way. It extends BaseModel, so BaseModel's members are mapped at this level too.
 * FinancePrjListItemJson places it under its data key.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinancePrjListItemData extends BaseModel {


    private FinancePrjItemData prj_business_type;
    /**
     * Here time_limit is a nested object, unlike the String time_limit in other models, so the
     * matching JSON value must be an object.
     */
    private FinancePrjItemData time_limit;
    private FinancePrjItemData repay_way;


    public FinancePrjItemData getPrj_business_type() {
        return prj_business_type;
    }

    public void setPrj_business_type(FinancePrjItemData prj_business_type) {
        this.prj_business_type = prj_business_type;
    }

    public FinancePrjItemData getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(FinancePrjItemData time_limit) {
        this.time_limit = time_limit;
    }

    public FinancePrjItemData getRepay_way() {
        return repay_way;
    }

    public void setRepay_way(FinancePrjItemData repay_way) {
        this.repay_way = repay_way;
    }
}
