/*
 * Holds the single result code returned when the auto-invest switch is changed.
 */
package com.galrorel.finance.model;

/**
 * <p>Description: 自动投宝关闭</p>
 */

public class DoSwitchAutoInnvestData {

    /**
     * Compared as a string; this class defines no constants for its values.
     */
    private String zs_close_invest_code;//- Y 经验版成功；N失败原因（code="9：为进行绑卡不能操作本服务；"10"：发生未知异常")

    public String getZs_close_invest_code() {
        return zs_close_invest_code;
    }

    public void setZs_close_invest_code(String zs_close_invest_code) {
        this.zs_close_invest_code = zs_close_invest_code;
    }
}
