/*
 * Lists the red packets of one group. initView reads the rate, invest amount and project id from
 * string extras and turns them into numbers with lenient parsers. It then asks the presenter for
 * the group list, choosing between two loaders by the isConfirm flag. showRedBagGroupList puts a
 * result into the groups list the adapter shares and refreshes the view. The adapter must exist
 * before a load starts, because showRedBagGroupList calls it.
 */
package com.galrorel.finance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.galrorel.common.base.BaseActivity;
import com.galrorel.finance.R;
import com.galrorel.finance.adapter.RedBagGroupAdapter;
import com.galrorel.finance.model.RedBagGroupListData;
import com.galrorel.finance.model.RedBagGroupListJsonModel;
import com.galrorel.finance.presenter.RedPacketsGroupPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The red packets that make up a red-packet group, opened from the reward list with "prj_id",
 * "invest_money", the group's "rate" and "isConfirm" (a product's confirm page, as against an
 * entrusted plan's).
 */
public class ManageFinanceRedPacketsGroupActivity extends BaseActivity<RedPacketsGroupPresenter> {
    @BindView(R.id.vTop)
    View vTop;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tvCanChooseOne)
    TextView tvCanChooseOne;
    @BindView(R.id.lvRedBagGroup)
    ListView lvRedBagGroup;

    /**
     * Passed to the adapter by reference, so it is only cleared and refilled, never replaced; a
     * new list would leave the adapter showing the old one.
     */
    private final List<RedBagGroupListData> groups = new ArrayList<>();
    private RedBagGroupAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_red_packets_group;
    }

    @Override
    public RedPacketsGroupPresenter newP() {
        return new RedPacketsGroupPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.finance_title_red_packets_group);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new RedBagGroupAdapter(this, groups);
        lvRedBagGroup.setAdapter(adapter);

        // Missing or malformed extras become 0 instead of throwing, and the request still goes out
        // with those zeros.
        float rate = toFloat(getIntent().getStringExtra("rate"));
        float money = toFloat(getIntent().getStringExtra("invest_money"));
        int prjId = toInt(getIntent().getStringExtra("prj_id"));
        // isConfirm defaults to false, so a caller that omits it gets
        // loadSecondaryRedBagGroupList.
        if (getIntent().getBooleanExtra("isConfirm", false)) {
            getP().loadRedBagGroupList(rate, prjId, money);
        } else {
            getP().loadSecondaryRedBagGroupList(rate, prjId, money);
        }
    }

    /**
     * Strips thousands separators before parsing, so "10,000.50" gives 10000.5; null or
     * unparseable text gives 0.
     */
    private static float toFloat(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Parses as a double and truncates toward zero, so "1,234.9" becomes 1234; null or unparseable
     * text gives 0.
     */
    private static int toInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A null model, data or list empties the screen instead of keeping the old rows.
     */
    public void showRedBagGroupList(RedBagGroupListJsonModel model) {
        groups.clear();
        if (model != null && model.getData() != null && model.getData().getList() != null) {
            groups.addAll(model.getData().getList());
        }
        adapter.notifyDataSetChanged();
    }
}
