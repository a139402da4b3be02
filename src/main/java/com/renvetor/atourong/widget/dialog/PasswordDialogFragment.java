package com.renvetor.atourong.widget.dialog;

import android.support.v4.app.DialogFragment;

/**
 * The pay password asked in a dialog fragment, as the project detail screen holds one while it is
 * shown; the screen's purchase asks it through PasswordDialog.
 */
public class PasswordDialogFragment extends DialogFragment {
}
