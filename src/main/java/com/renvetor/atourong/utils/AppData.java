package com.renvetor.atourong.utils;

/**
 * The old screens' shared state (AppConfig) under the name some screens use.
 */
public class AppData {

    public static final AppConfig instance = AppConfig.state;
}
