/*
 * Response for the coupon hint call. BaseModel carries the common fields, and this class adds a
 * "data" object holding two counters. Both counters are read into String fields, whether the JSON
 * sends them as numbers or as strings.
 */
package com.renvetor.atourong.model;

import com.google.gson.annotations.SerializedName;
import com.galrorel.common.model.BaseModel;

public class GetCouponsHintModel extends BaseModel{

    /**
     * data : {"new_will_expire":0,"new_rest":"0"}
     */

    @SerializedName("data")
    private GetCouponsHintData data;

    public GetCouponsHintData getData() {
        return data;
    }

    public void setData(GetCouponsHintData data) {
        this.data = data;
    }
   public class GetCouponsHintData{

       /**
        * new_will_expire : 0
        * new_rest : 0
        */
       @SerializedName("new_will_expire")
       private String new_will_expire;
       @SerializedName("new_rest")
       private String new_rest;

       public String getNew_will_expire() {
           return new_will_expire;
       }

       public void setNew_will_expire(String new_will_expire) {
           this.new_will_expire = new_will_expire;
       }

       /**
        * Null if the key is missing, and "0" for the sample value, so check for null before
        * parsing.
        */
       public String getNew_rest() {
           return new_rest;
       }

       public void setNew_rest(String new_rest) {
           this.new_rest = new_rest;
       }
   }
}
