/*
 * Holds the process-wide pick mode, single or multi, which starts as the enum's default of SINGLE.
 */
package com.galrorel.baseutilslibary.view.picker;

public class PickerConfig {
    /**
     * This field is static and mutable; ImagePickerDisplayActivity overwrites it from intent
     * extras.
     */
    public static PickMode mode=PickMode.getDefault();

    public enum PickMode {
        SINGLE,MULTI;
        public static PickMode defaultMode=SINGLE;

        public static PickMode getDefault(){
            return defaultMode;
        }
    }
}
