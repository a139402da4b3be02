/*
 * Holds the icon paths and link used for rate-bonus display, as plain string fields read and
 * written through getters and setters.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

/**
 * <p>Description: 加息相关Bean</p>
 */

public class BonusIconDataModel extends BaseModel {
    String show_icon;//展示图标服务器路径
    String bonus_icon;//普通加息icon
    String bonus_icon_href;//加息活动描述连接地址

    public BonusIconDataModel() {}

    /**
     * The argument is ignored; this constructor leaves every field null, the same as the
     * no-argument one.
     */
    public BonusIconDataModel(String s) {}

    public String getShow_icon() {
        return show_icon;
    }

    public void setShow_icon(String show_icon) {
        this.show_icon = show_icon;
    }

    public String getBonus_icon() {
        return bonus_icon;
    }

    public void setBonus_icon(String bonus_icon) {
        this.bonus_icon = bonus_icon;
    }

    public String getBonus_icon_href() {
        return bonus_icon_href;
    }

    public void setBonus_icon_href(String bonus_icon_href) {
        this.bonus_icon_href = bonus_icon_href;
    }
}
