/*
 * Each show call builds a new single-choice AlertDialog from the card list, labelling every card
 * by its bank name and short account number. The index given to show replaces the one from the
 * constructor. A tap records the new index before the picker listener hears it. Both the cancel
 * button and a cancel such as a back press report to the dismiss listener; picking a card does
 * not.
 */
package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.renvetor.atourong.model.account.BankInfo;

import java.util.List;

/**
 * The list of the user's withdrawal cards (bank and last digits) with the current one checked;
 * picking one tells the picker listener, closing without a choice tells the dismiss listener.
 */
public class CardPickerPopup {

    private final Activity activity;
    private final List<BankInfo> cards;
    private final boolean showAdd;
    private int selected;
    private CardPickerListener pickerListener;
    private CardPickerDismissListener dismissListener;
    private AlertDialog dialog;

    /** showAdd is kept for the card list that offers adding a card. */
    public CardPickerPopup(Activity activity, List<BankInfo> cards, boolean showAdd, int selected) {
        this.activity = activity;
        this.cards = cards;
        this.showAdd = showAdd;
        this.selected = selected;
    }

    public void setCardPickerListener(CardPickerListener listener) {
        this.pickerListener = listener;
    }

    public void setDismissListener(CardPickerDismissListener listener) {
        this.dismissListener = listener;
    }

    public void show(View anchor, int selected) {
        // Nothing is shown for a finishing screen or a null or empty list, and then neither
        // listener is called.
        if (activity.isFinishing() || cards == null || cards.isEmpty()) {
            return;
        }
        this.selected = selected;
        String[] items = new String[cards.size()];
        for (int i = 0; i < items.length; i++) {
            BankInfo card = cards.get(i);
            // Null fields become empty text, so a card with no name and short number 1234 is
            // listed as " 1234", with a leading space.
            items[i] = (card.name == null ? "" : card.name) + " "
                    + (card.short_account_no == null ? "" : card.short_account_no);
        }
        // A dialog still open from an earlier call is closed before the new one replaces it, so
        // this popup shows at most one at a time.
        dismiss();
        dialog = new AlertDialog.Builder(activity).setTitle("选择银行卡")
                .setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        CardPickerPopup.this.selected = which;
                        // Closing with dismiss rather than cancel keeps the cancel listener below
                        // from also reporting a close.
                        d.dismiss();
                        if (pickerListener != null) {
                            pickerListener.selectCard(which);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (dismissListener != null) {
                            dismissListener.onCloseCardWindow();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        // A back press or other cancel reports the same way as the cancel button.
                        if (dismissListener != null) {
                            dismissListener.onCloseCardWindow();
                        }
                    }
                }).create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
