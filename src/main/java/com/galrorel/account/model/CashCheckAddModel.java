/*
 * Response wrapper whose data is a CashCheckAddData holding one order's fast-cash figures as
 * strings. CashCheckAddData is Parcelable. writeToParcel writes its fifteen fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * This lets the data be placed in an Intent or Bundle and rebuilt on the receiving side.
 */
package com.galrorel.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrorel.common.model.BaseModel;

/**
 * Fast-cash (transfer) data of one order, handed from the transfer list to the cash and confirm screens.
 */
public class CashCheckAddModel extends BaseModel {
    /**
     * Null until set; getData returns the stored object itself.
     */
    private CashCheckAddData data;

    public CashCheckAddData getData() {
        return data;
    }

    public void setData(CashCheckAddData data) {
        this.data = data;
    }

    public static class CashCheckAddData implements Parcelable {
        public String prj_order_id;
        public String prj_id;
        public String sdt_prj_name;
        public String original_show_prj_name;
        public String repay_way_name;
        public String payable_interest;
        public String service_fee;
        public String real_into_account_money;
        public String real_income;
        public String sdt_left_time_money;
        public String rate_tips;
        public String balance_rate;
        public String max_cash_money;
        public String protocol_name;
        public String protocol_url;

        /**
         * Leaves all fifteen fields null, to be filled one by one, since the fields are public.
         */
        public CashCheckAddData() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field must change both methods the same way, or values land in the wrong
         * fields.
         */
        protected CashCheckAddData(Parcel in) {
            prj_order_id = in.readString();
            prj_id = in.readString();
            sdt_prj_name = in.readString();
            original_show_prj_name = in.readString();
            repay_way_name = in.readString();
            payable_interest = in.readString();
            service_fee = in.readString();
            real_into_account_money = in.readString();
            real_income = in.readString();
            sdt_left_time_money = in.readString();
            rate_tips = in.readString();
            balance_rate = in.readString();
            max_cash_money = in.readString();
            protocol_name = in.readString();
            protocol_url = in.readString();
        }

        public String getPrj_order_id() {
            return prj_order_id;
        }

        public String getPrj_id() {
            return prj_id;
        }

        public void setPrj_id(String prj_id) {
            this.prj_id = prj_id;
        }

        public String getSdt_prj_name() {
            return sdt_prj_name;
        }

        public String getOriginal_show_prj_name() {
            return original_show_prj_name;
        }

        public String getRate_tips() {
            return rate_tips;
        }

        public String getBalance_rate() {
            return balance_rate;
        }

        public String getMax_cash_money() {
            return max_cash_money;
        }

        public String getProtocol_name() {
            return protocol_name;
        }

        public void setProtocol_name(String protocol_name) {
            this.protocol_name = protocol_name;
        }

        public String getProtocol_url() {
            return protocol_url;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only strings and no special objects such as file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString returns it as null again, so unset fields
            // survive the round trip unchanged.
            dest.writeString(prj_order_id);
            dest.writeString(prj_id);
            dest.writeString(sdt_prj_name);
            dest.writeString(original_show_prj_name);
            dest.writeString(repay_way_name);
            dest.writeString(payable_interest);
            dest.writeString(service_fee);
            dest.writeString(real_into_account_money);
            dest.writeString(real_income);
            dest.writeString(sdt_left_time_money);
            dest.writeString(rate_tips);
            dest.writeString(balance_rate);
            dest.writeString(max_cash_money);
            dest.writeString(protocol_name);
            dest.writeString(protocol_url);
        }

        /**
         * Android finds the rebuilding code through this field by name, so it must stay public,
         * static, final and named CREATOR.
         */
        public static final Creator<CashCheckAddData> CREATOR = new Creator<CashCheckAddData>() {
            @Override
            public CashCheckAddData createFromParcel(Parcel in) {
                return new CashCheckAddData(in);
            }

            @Override
            public CashCheckAddData[] newArray(int size) {
                // Returns an array of the requested size with every slot null, to be filled by the
                // caller.
                return new CashCheckAddData[size];
            }
        };
    }
}
