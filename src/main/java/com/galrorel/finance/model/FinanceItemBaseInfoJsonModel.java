/*
 * Wraps, under the data key, a nested record holding a title, a tip string and four lists of item
 * objects. The nested class starts each list as an empty ArrayList. A mapper that runs the no-arg
 * constructor and finds no matching key therefore leaves an empty list instead of null.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FinanceItemBaseInfoJsonModel extends BaseModel {

    private FinanceItemBaseInfoData data;

    public FinanceItemBaseInfoData getData() {
        return data;
    }

    public void setData(FinanceItemBaseInfoData data) {
        this.data = data;
    }

    /**
     * Static so it can be created without an enclosing FinanceItemBaseInfoJsonModel instance,
     * which a reflective mapper needs when building it from JSON.
     */
    public static class FinanceItemBaseInfoData implements Serializable {
        private String cailiaoTitle;
        /**
         * Public with no accessor, and it uses the same element type as base_info.
         */
        public List<FinaceItemBaseInfoExtensionVInItem> cailiaoImgList = new ArrayList<FinaceItemBaseInfoExtensionVInItem>();
        private List<FinaceItemBaseInfoCailiaoItem> cailiao = new ArrayList<FinaceItemBaseInfoCailiaoItem>();
        public List<FinaceItemBaseInfoExtensionItem> extension = new ArrayList<FinaceItemBaseInfoExtensionItem>();
        public List<FinaceItemBaseInfoExtensionVInItem> base_info = new ArrayList<FinaceItemBaseInfoExtensionVInItem>();
        private String baoli_tips;


        public String getCailiaoTitle() {
            return cailiaoTitle;
        }

        public void setCailiaoTitle(String cailiaoTitle) {
            this.cailiaoTitle = cailiaoTitle;
        }

        public String getBaoli_tips() {
            return baoli_tips;
        }

        public void setBaoli_tips(String baoli_tips) {
            this.baoli_tips = baoli_tips;
        }

        /**
         * The accessor names differ from the fields: this reads cailiao, and a field-based mapper
         * matches the JSON key cailiao, not cailiaoList.
         */
        public List<FinaceItemBaseInfoCailiaoItem> getCailiaoList() {
            return cailiao;
        }

        /**
         * Replaces the list reference outright, so passing null overrides the empty default.
         */
        public void setCailiaoList(List<FinaceItemBaseInfoCailiaoItem> cailiaoList) {
            this.cailiao = cailiaoList;
        }

        public List<FinaceItemBaseInfoExtensionItem> getExtensionList() {
            return extension;
        }

        public void setExtensionList(List<FinaceItemBaseInfoExtensionItem> extensionList) {
            this.extension = extensionList;
        }

        public List<FinaceItemBaseInfoExtensionVInItem> getBaseInfoList() {
            return base_info;
        }

        public void setBaseInfoList(List<FinaceItemBaseInfoExtensionVInItem> baseInfoList) {
            this.base_info = baseInfoList;
        }
    }
}
