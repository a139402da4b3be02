/*
 * Describes a paged list of balance payment records. The model's data holds a BalancePaymentsList
 * under the JSON key list, which carries a total page count and the current page's entries. Each
 * BalancePaymentsListEntity is one record with time parts, amounts, project name, record number,
 * remark, status and type fields. Callers reach the rows through
 * getData().getListdata().getData(), and any level can be null.
 */
package com.galrorel.account.model;

import com.google.gson.annotations.SerializedName;
import com.galrorel.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BalancePaymentsModel extends BaseModel {

    /**
     * Top of the chain. While it is null, neither the list nor the page count can be reached.
     */
    private BalancePaymentsData data;

    public BalancePaymentsData getData() {
        return data;
    }

    public void setData(BalancePaymentsData data) {
        this.data = data;
    }

    /**
     * The nested classes nest three deep, all static, so an entity holds no reference to its
     * BalancePaymentsList, this data object or the model.
     */
    public static class BalancePaymentsData {
        /**
         * The JSON key is list, but the field and its accessors are named listdata. The annotation
         * keeps the wire name if the field is renamed.
         */
        @SerializedName("list")
        private BalancePaymentsList listdata;


        public BalancePaymentsList getListdata() {
            return listdata;
        }

        public void setListdata(BalancePaymentsList listdata) {
            this.listdata = listdata;
        }

        public static class BalancePaymentsList {
            /**
             * A primitive int, so it stays 0 when the key is missing. A caller cannot tell a
             * missing count from a count of zero.
             */
            private int totalPages;
            /**
             * Holds only the entries of the current page. It may be null or empty, and its size is
             * not tied to totalPages.
             */
            private List<BalancePaymentsListEntity> data;

            public int getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(int totalPages) {
                this.totalPages = totalPages;
            }

            public List<BalancePaymentsListEntity> getData() {
                return data;
            }

            public void setData(List<BalancePaymentsListEntity> data) {
                this.data = data;
            }

            /**
             * Implements Serializable, unlike its containers, so a single row can be serialized by
             * itself. Being static, it carries no reference to the list that holds it.
             */
            public static class BalancePaymentsListEntity implements Serializable{
                /**
                 * ctime holds the full time, and ctime_date and ctime_time hold separate date and
                 * time parts. Each is a string passed through with no parsing here.
                 */
                private String ctime;
                private String ctime_date;
                private String ctime_time;
                /**
                 * show_type is an int and reads as 0 when missing. show_type1 is a separate String
                 * field with its own key, and nothing keeps the two in step.
                 */
                private int show_type;
                /**
                 * Kept as text, so the server's formatting is preserved and any arithmetic needs
                 * parsing first.
                 */
                private String amount;
                private String prj_name;
                private String record_no;
                private String remark;
                private String status;
                /**
                 * money_change1 and money_change below are independent strings, each filled from
                 * its own key.
                 */
                private String money_change1;
                private String show_type1;
                /**
                 * The JSON key is_zs fills this public field; the name is_deposit_account exists
                 * only on the Java side. The field can also be set directly, bypassing
                 * setIs_deposit_account.
                 */
                @SerializedName("is_zs")
                public String is_deposit_account;
                /**
                 * Also public; getId and setId read and write this same field.
                 */
                public String id;
                private String money_change;

                private String type_name;

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getCtime_date() {
                    return ctime_date;
                }

                public String getCtime() {
                    return ctime;
                }

                public void setCtime(String ctime) {
                    this.ctime = ctime;
                }

                public void setCtime_date(String ctime_date) {
                    this.ctime_date = ctime_date;
                }

                public String getCtime_time() {
                    return ctime_time;
                }

                public void setCtime_time(String ctime_time) {
                    this.ctime_time = ctime_time;
                }

                public String getMoney_change() {
                    return money_change;
                }

                public void setMoney_change(String money_change) {
                    this.money_change = money_change;
                }

                public int getShow_type() {
                    return show_type;
                }

                public void setShow_type(int show_type) {
                    this.show_type = show_type;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getPrj_name() {
                    return prj_name;
                }

                public void setPrj_name(String prj_name) {
                    this.prj_name = prj_name;
                }

                public String getRecord_no() {
                    return record_no;
                }

                public void setRecord_no(String record_no) {
                    this.record_no = record_no;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getMoney_change1() {
                    return money_change1;
                }

                public void setMoney_change1(String money_change1) {
                    this.money_change1 = money_change1;
                }

                public String getShow_type1() {
                    return show_type1;
                }

                public void setShow_type1(String show_type1) {
                    this.show_type1 = show_type1;
                }

                public String getIs_deposit_account() {
                    return is_deposit_account;
                }

                public void setIs_deposit_account(String is_deposit_account) {
                    this.is_deposit_account = is_deposit_account;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getType_name() {
                    return type_name;
                }

                public void setType_name(String type_name) {
                    this.type_name = type_name;
                }
            }

        }
    }


}
