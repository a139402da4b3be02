/*
 * Shared static login state: the next login action to take and whether the account is disabled.
 */
package com.galrorel.baseutilslibary;

/**
 * 应用标志位
 */
public class AppFlags {
    /**
     * 当前登录选项
     */
    public enum LoginOption {
        /**
         * 需要采取的动作
         */
        OPTION_NONE, OPTION_TO_LOGIN, OPTION_TO_GESTURE_LOGIN,
    }


    public static Boolean accountDisabled = false;
}
