/*
 * Once its view is built, asks the old request API for one project's information and writes each
 * key/value pair as a text line. A reply that fails, is not marked "1" or carries no list shows
 * the empty text instead, with the server's message when one came. The project id comes only from
 * the arguments; without one, nothing is requested.
 */
package com.renvetor.atourong.ui.finance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorel.finance.model.FinaceItemBaseInfoExtensionVInItem;
import com.galrorel.finance.model.FinanceItemBaseInfoJsonModel;
import com.renvetor.atourong.R;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.ui.base.BaseFragment;
import com.renvetor.atourong.utils.StringUtils;

/**
 * The second page of a project's detail: the project's information (name, number, amount, way of
 * repayment and the like, Mobile2/Invest/prjBaseInfo), a line each.
 */
public class InfoFragment extends BaseFragment {

    /**
     * Holds one generated line per information item.
     */
    private LinearLayout container;
    private TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.old_project_info_fragment, parent, false);
        container = (LinearLayout) root.findViewById(R.id.info_container);
        emptyText = (TextView) root.findViewById(R.id.info_empty);
        Bundle args = getArguments();
        // The request starts in onCreateView, so it runs again each time the view is created.
        if (args != null && !StringUtils.isEmpty(args.getString("prj_id"))) {
            load(args.getString("prj_id"));
        }
        return root;
    }

    private void load(String prjId) {
        OldRequest.post("Mobile2/Invest/prjBaseInfo", OldRequest.params("prj_id", prjId),
                FinanceItemBaseInfoJsonModel.class, new OldRequest.Callback<FinanceItemBaseInfoJsonModel>() {
                    @Override
                    public void onSuccess(FinanceItemBaseInfoJsonModel json) {
                        // The reply may arrive after the fragment has left its activity; the
                        // handler then stops before touching views or building TextViews that need
                        // a context.
                        if (getActivity() == null) {
                            return;
                        }
                        // For example, a reply with boolen "0" and message "x" shows "x" as the
                        // empty text.
                        if (json == null || !"1".equals(json.getBoolen()) || json.getData() == null
                                || json.getData().getBaseInfoList() == null) {
                            // Without a message, the empty text keeps whatever it showed before.
                            if (json != null && !StringUtils.isEmpty(json.getMessage())) {
                                emptyText.setText(json.getMessage());
                            }
                            emptyText.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Clearing first keeps a repeated load from duplicating lines.
                        container.removeAllViews();
                        for (FinaceItemBaseInfoExtensionVInItem item : json.getData().getBaseInfoList()) {
                            TextView line = new TextView(getActivity());
                            line.setPadding(0, 8, 0, 8);
                            // Each line reads key, full-width colon, value, each part passed
                            // through StringUtils.safeText.
                            line.setText(StringUtils.safeText(item.getK()) + "：" + StringUtils.safeText(item.getV()));
                            container.addView(line);
                        }
                        // An empty list leaves no children, so the empty text shows without any
                        // server message.
                        emptyText.setVisibility(container.getChildCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        if (getActivity() != null) {
                            // Every failure shows the same network text, replacing any message
                            // shown before.
                            emptyText.setText("网络不给力");
                            emptyText.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
