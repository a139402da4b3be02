/*
 * Response wrapper for a branch search. data is a list of branches, each with an id, a name and a
 * branch number.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Bank branches found by key word.
 */
public class AccountBankSearchModel extends BaseModel {
    /**
     * Stays null until set; getData returns the stored list itself, not a copy.
     */
    private List<AccountBankSearchData> data;

    public List<AccountBankSearchData> getData() {
        return data;
    }

    public void setData(List<AccountBankSearchData> data) {
        this.data = data;
    }

    /**
     * One bank branch.
     */
    public static class AccountBankSearchData implements Serializable {
        /**
         * Only id has a setter; mName and mBankNo have only getters, so other code can read them
         * but not change them.
         */
        private String id;
        /** branch name */
        private String mName;
        /** branch number */
        private String mBankNo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getmName() {
            return mName;
        }

        public String getmBankNo() {
            return mBankNo;
        }
    }
}
