/*
 * Opens the tapped activity's page in the common web screen, passing the activity's name as the
 * title and its wap URL.
 */
package com.renvetor.atourong.ui.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galrorel.common.activity.MainWebActivity;

/**
 * Opens the tapped activity's page.
 */
public class MoveZoneItemClickListener implements AdapterView.OnItemClickListener {

    private final MoveZoneActivity activity;

    public MoveZoneItemClickListener(MoveZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's position includes header rows. With one header, tapping position 1 gives
        // index 0.
        int index = position - activity.listView.getHeaderViewsCount();
        // Taps on headers, footers or a position past the list are ignored.
        if (index < 0 || index >= activity.items.size()) {
            return;
        }
        MoveZoneItem item = activity.items.get(index);
        Intent intent = new Intent(activity, MainWebActivity.class);
        intent.putExtra("title", item.name);
        intent.putExtra("web_url", item.url);
        activity.startActivity(intent);
    }
}
