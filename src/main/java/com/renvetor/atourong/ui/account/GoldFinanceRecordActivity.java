/*
 * Builds its whole layout in code: a back bar with the title, a total line, an empty notice and a
 * list. It then posts one request and fills the list from the reply. The flagUrl extra picks both
 * the endpoint and the label of the total. The rows list is shared by the adapter and the
 * callback, which clears and refills it and then refreshes the adapter and the empty notice
 * together.
 */
package com.renvetor.atourong.ui.account;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.ui.base.BaseActivity2;

import java.util.ArrayList;
import java.util.List;

/**
 * Records of the exclusive finance money: how it was received (flagUrl true) or what it was
 * invested in (false), under the total the summary showed (sourceMoney).
 */
public class GoldFinanceRecordActivity extends BaseActivity2 {

    /**
     * Handed to the ArrayAdapter by reference, so clearing and adding here changes what the list
     * shows after notifyDataSetChanged.
     */
    private final List<String> rows = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("mTvTitle");
        String sourceMoney = getIntent().getStringExtra("sourceMoney");
        // Defaults to true when the extra is absent, so a caller that omits it gets the
        // received-money records.
        boolean income = getIntent().getBooleanExtra("flagUrl", true);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back);
        TextView titleView = new TextView(this);
        titleView.setText(title == null ? "" : title);
        bar.addView(titleView);
        root.addView(bar);
        TextView total = new TextView(this);
        // The label follows the same flag as the endpoint: for example, flagUrl false shows
        // "收益金额：" then sourceMoney, with nothing after the colon when that extra is missing.
        total.setText((income ? "获取金额：" : "收益金额：") + (sourceMoney == null ? "" : sourceMoney));
        root.addView(total);
        emptyText = new TextView(this);
        emptyText.setText("暂无记录");
        emptyText.setVisibility(View.GONE);
        root.addView(emptyText);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take all the space left under the bar and the two
        // text lines.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // Loading starts only after adapter and emptyText are assigned above, because the callback
        // uses both.
        load(income);
    }

    private void load(boolean income) {
        // A true flag fetches the received list and false fetches the invest list, both with
        // OldRequest.params().
        OldRequest.post(income ? "Mobile2/Tyj/getTyjList" : "Mobile2/Tyj/getTyjInvestList",
                OldRequest.params(), JsonObject.class, new OldRequest.Callback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject json) {
                        rows.clear();
                        // Each level is checked for presence and type, so a missing or mistyped
                        // data or list field gives null instead of a Gson cast exception.
                        JsonObject data = json != null && json.has("data") && json.get("data").isJsonObject()
                                ? json.getAsJsonObject("data") : null;
                        JsonArray list = data != null && data.has("list") && data.get("list").isJsonArray()
                                ? data.getAsJsonArray("list") : null;
                        if (list != null) {
                            for (JsonElement e : list) {
                                if (e.isJsonObject()) {
                                    JsonObject o = e.getAsJsonObject();
                                    // Joins three fields with two spaces each: name "A", money
                                    // "100" and no ctime gives "A  100  ", since absent fields
                                    // become empty strings.
                                    rows.add(text(o, "name") + "  " + text(o, "money") + "  " + text(o, "ctime"));
                                }
                            }
                        } else if (json != null && json.has("message") && !json.get("message").isJsonNull()) {
                            ToastUtils.show(GoldFinanceRecordActivity.this, json.get("message").getAsString());
                        }
                        adapter.notifyDataSetChanged();
                        // A successful reply with no rows shows "暂无记录"; a failed request leaves
                        // both rows and the notice unchanged.
                        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // A failure only shows a fixed network notice, and the list keeps its
                        // previous content.
                        ToastUtils.show(GoldFinanceRecordActivity.this, "网络不给力");
                    }
                });
    }

    private static String text(JsonObject o, String key) {
        // Missing keys and JSON null both give "", and other values go through getAsString, so a
        // number comes back as its text.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
