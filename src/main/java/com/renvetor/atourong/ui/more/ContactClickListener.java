package com.renvetor.atourong.ui.more;

import android.view.View;
import android.widget.AdapterView;

/**
 * Takes the contact chosen in the feedback form's list: it is shown in the hint and the list
 * closes.
 */
public class ContactClickListener implements AdapterView.OnItemClickListener {

    private final FeedbackActivity activity;

    public ContactClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedIndex = position;
        ContactItem item = activity.contacts.get(position);
        activity.hintText.setText(item.name == null ? "" : item.name);
        activity.contactDialog.dismiss();
    }
}
