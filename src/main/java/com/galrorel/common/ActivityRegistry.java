/*
 * Lists screen class names in two public static arrays that hold the same eight entries in the
 * same order.
 */
package com.galrorel.common;

public class ActivityRegistry {

    public static class ActivityNames {

        /**
         * Neither the array field nor its slots are final, so any caller can replace the array or
         * edit its entries at run time.
         */
        public static String[] activityNames = new String[]{
                "LoadingActivity",
                "GuideActivity",
                "GestureLoginActivity",
                "LoginActivity",
                "ForgetPasswordFirstActivity",
                "ForgetPasswordSecondActivity",
                "UserRegisterFirActivity",
                "UserRegisterSecActivity",
        };

        /**
         * Matches activityNames only because both are written out by hand, so a name added to one
         * list must also be added to the other.
         */
        public static String[] allowedActivityNames = new String[]{
                "LoadingActivity",
                "GuideActivity",
                "GestureLoginActivity",
                "LoginActivity",
                "ForgetPasswordFirstActivity",
                "ForgetPasswordSecondActivity",
                "UserRegisterFirActivity",
                "UserRegisterSecActivity",
        };
    }
}
