/*
 * Holds one global on/off switch that stays false until a caller sets it.
 */
package com.galrorel.common;

public class AppConfig {
    public static boolean enabled = false;
}
