package com.galrorel.common;

/**
 * App-wide constants.
 */
public class AppConstants {

    private AppConstants() {
    }

    /**
     * Screens (simple class names) that a pending login redirect never leaves: the login,
     * gesture and start screens themselves.
     */
    public static class ExemptActivities {

        /** Not redirected to the password login. */
        public static final String[] loginExempt = new String[]{
                "LoadingActivity", "GuideActivity", "LoginActivity", "LoginSafeCheckActivity",
                "GestureLoginActivity", "SetGestureActivity", "UserRegisterFirActivity",
                "UserRegisterSecActivity", "ForgetPasswordFirstActivity", "ForgetPasswordSecondActivity"
        };

        /** Not redirected to the gesture login. */
        public static final String[] gestureExempt = new String[]{
                "LoadingActivity", "GuideActivity", "LoginActivity", "LoginSafeCheckActivity",
                "GestureLoginActivity", "SetGestureActivity", "UserRegisterFirActivity",
                "UserRegisterSecActivity", "ForgetPasswordFirstActivity", "ForgetPasswordSecondActivity"
        };

        private ExemptActivities() {
        }
    }
}
