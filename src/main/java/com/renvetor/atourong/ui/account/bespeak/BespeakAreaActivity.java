/*
 * Builds its whole layout in code: a bar with a back button and title above a FrameLayout that
 * holds one AppointmentListFragment. The frame's id is generated at run time and kept in the
 * instance state, so after recreation the restored fragment finds the same container. The fragment
 * is added only on a fresh start.
 */
package com.renvetor.atourong.ui.account.bespeak;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.fragment.OrderListFragment;

import java.util.Map;

/**
 * My appointments: the user's savings-plan orders waiting to be matched.
 */
public class BespeakAreaActivity extends BaseActivity2 {

    /** The orders waiting to be matched (status 2). */
    public static class AppointmentListFragment extends OrderListFragment {
        @Override
        protected String path() {
            // Relative server path of the savings-plan order list.
            return "Mobile2/Xjh/getMyXjhOrders";
        }

        @Override
        protected Map<String, String> params(int page) {
            // Ten orders a page, and status 2 keeps only the waiting ones; page 3 sends p=3,
            // size=10, status=2.
            return OldRequest.params("p", String.valueOf(page), "size", "10", "status", "2");
        }
    }

    private static final String KEY_CONTENT_ID = "content_id";

    private int contentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText("我的预约");
        bar.addView(title);
        root.addView(bar);
        FrameLayout content = new FrameLayout(this);
        // Reuses the saved id when there is one; View.NO_ID means none was saved.
        contentId = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_CONTENT_ID, View.NO_ID) : View.NO_ID;
        if (contentId == View.NO_ID) {
            // generateViewId gives an id that does not clash with the resource ids.
            contentId = View.generateViewId();
        }
        content.setId(contentId);
        // Height 0 with weight 1 lets the frame take all the height below the bar.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // On recreation the fragment manager brings back the saved fragment, and adding another
        // would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(content.getId(), new AppointmentListFragment()).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate gives the frame the id the restored fragment expects.
        outState.putInt(KEY_CONTENT_ID, contentId);
    }
}
