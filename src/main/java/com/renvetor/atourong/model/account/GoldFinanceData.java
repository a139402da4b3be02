package com.renvetor.atourong.model.account;

import com.renvetor.atourong.model.BaseData;

/**
 * The user's exclusive finance money: the amount received (myTyj), the yield earned with it
 * (myYield) and the yield waiting to be taken (bonus_stay_total).
 */
public class GoldFinanceData extends BaseData {

    private String myTyj;
    private String myYield;
    private String bonus_stay_total;

    public String getMyTyj() {
        return myTyj;
    }

    public String getMyYield() {
        return myYield;
    }

    public String getBonus_stay_total() {
        return bonus_stay_total;
    }
}
