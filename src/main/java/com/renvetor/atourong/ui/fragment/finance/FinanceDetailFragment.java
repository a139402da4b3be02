/*
 * Holds the detail of one savings plan, shows its figures, and keeps an amount that the host
 * screen enters key by key through typeKey and clearInput. Each change to the amount recomputes
 * the expected income, stores both amount and income on the detail and hands the detail to
 * callback. The detail comes either from the "finaceInfodetail" argument, which is shown at once,
 * or from FinanceDetailPresenter, which answers through bindDetail. The presenter's other answers
 * are only forwarded to callback.
 */
package com.renvetor.atourong.ui.fragment.finance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.contract.DataCallback;
import com.renvetor.atourong.contract.ProjectDetailView;
import com.renvetor.atourong.model.finance.FinaceInfoData;
import com.renvetor.atourong.model.finance.FinaceInfoDetailData;
import com.renvetor.atourong.model.finance.FinaceInfoInvestDetailXJson;
import com.renvetor.atourong.model.finance.FinanceMaxInvestMoneyJson;
import com.renvetor.atourong.presenter.finance.FinanceDetailPresenter;
import com.renvetor.atourong.ui.base.BaseFragment;
import com.renvetor.atourong.ui.finance.ManageFinanceInfoActivity_2;
import com.renvetor.atourong.utils.ListenerManager;
import com.renvetor.atourong.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * First page of the savings-plan detail: the project's figures, the amount typed on the screen's
 * keypad and the income it is expected to yield. Every detail it loads and every amount change is
 * passed to the host screen (callback), which sets its buy button from them.
 */
public class FinanceDetailFragment extends BaseFragment implements ProjectDetailView, DataCallback {

    /** The screen hosting this page. */
    public ManageFinanceInfoActivity_2 callback;
    /** Top part of the page; the first-start tip is placed under it. */
    public View headerView;
    /** The amount line; the first-start tip points at it. */
    public View tipAnchorView;

    /**
     * Created in onCreate; refresh relies on onCreate having run first.
     */
    private FinanceDetailPresenter presenter;
    /**
     * Null until it comes from the argument or a load; getYield and amountChanged treat null as
     * having no detail.
     */
    private FinaceInfoDetailData detail;
    /**
     * Resolved in order: "xprj_id", then "prj_id", then the id of the detail passed as an
     * argument.
     */
    private String projectId;
    /**
     * Makes the first-start tip requested at most once per fragment instance, on the first
     * bindDetail that has a callback.
     */
    private boolean tipAsked;

    private TextView nameText, rateText, timeText, minText, remainText, yieldText;
    private EditText amountInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            projectId = args.getString("xprj_id");
            // "prj_id" is read only when "xprj_id" is missing or empty.
            if (StringUtils.isEmpty(projectId)) {
                projectId = args.getString("prj_id");
            }
            // The argument must be a FinaceInfoDetailData or absent, otherwise the cast throws.
            FinaceInfoDetailData given = (FinaceInfoDetailData) args.getSerializable("finaceInfodetail");
            if (given != null) {
                detail = given;
                if (StringUtils.isEmpty(projectId)) {
                    projectId = given.getId();
                }
            }
        }
        presenter = new FinanceDetailPresenter(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.finance_detail_fragment, container, false);
        headerView = root.findViewById(R.id.fd_header);
        tipAnchorView = root.findViewById(R.id.fd_amount_line);
        nameText = (TextView) root.findViewById(R.id.fd_prj_name);
        rateText = (TextView) root.findViewById(R.id.fd_year_rate);
        timeText = (TextView) root.findViewById(R.id.fd_time_limit);
        minText = (TextView) root.findViewById(R.id.fd_min_amount);
        remainText = (TextView) root.findViewById(R.id.fd_remaining);
        yieldText = (TextView) root.findViewById(R.id.fd_yield);
        amountInput = (EditText) root.findViewById(R.id.fd_amount_input);
        // typed on the screen's own keypad only
        amountInput.setKeyListener(null);
        // A detail passed as an argument is shown at once, and refresh below still loads a fresh
        // copy.
        if (detail != null) {
            show(detail);
        }
        refresh();
        return root;
    }

    /** The amount field (filled by the keypad and by the most-investable answer). */
    public EditText getAmountInput() {
        return amountInput;
    }

    /** Loads the project's detail again. */
    public void refresh() {
        // Without an id no request is made, and the page keeps whatever detail it was given.
        if (!StringUtils.isEmpty(projectId)) {
            presenter.loadDetail(projectId);
        }
    }

    /** Adds a digit or the decimal point to the amount (at most two decimals). */
    public void typeKey(String key) {
        // Examples: "" plus "." gives "0.", "12.3" plus "4" gives "12.34", and "12.34" plus "5" is
        // ignored because two decimals are already there.
        String text = getInputMoney();
        if (".".equals(key)) {
            if (text.contains(".")) {
                return;
            }
            if (text.length() == 0) {
                text = "0";
            }
        } else if (text.contains(".") && text.length() - text.indexOf('.') > 2) {
            return;
        } else if ("0".equals(text)) {
            text = "";
        }
        amountInput.setText(text + key);
        amountChanged();
    }

    public void clearInput() {
        amountInput.setText("");
        amountChanged();
    }

    private void amountChanged() {
        // Amount and income are stored on the detail before it is passed on, so callback always
        // sees current values.
        if (detail != null) {
            detail.setMoneyInvest(getInvestMoney());
            detail.setYield(getYield());
        }
        yieldText.setText(getYield());
        // callback receives amountInput as the view and true as fromInvest.
        if (callback != null && detail != null) {
            callback.bindDetail(detail, amountInput, true);
        }
    }

    /** The amount as typed ("" when nothing is typed). */
    public String getInputMoney() {
        // Returns "" before the view is created.
        return amountInput == null ? "" : amountInput.getText().toString().trim();
    }

    /** The amount to invest: the typed amount, without a trailing decimal point. */
    public String getInvestMoney() {
        String text = getInputMoney();
        // For example, "12." becomes "12" so that it can be parsed as a number.
        if (text.endsWith(".")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    /**
     * Expected income of the typed amount: amount x total rate (% a year) x the term in years
     * (term in days over 365, months over 12), two decimals; "0.00" without an amount or detail.
     */
    public String getYield() {
        String money = getInvestMoney();
        // An empty or non-numeric amount gives "0.00".
        if (detail == null || !StringUtils.isNumeric(money)) {
            return "0.00";
        }
        // total_rate is preferred and year_rate is used only when total_rate is not numeric.
        String rate = StringUtils.isNumeric(detail.getTotal_rate()) ? detail.getTotal_rate()
                : detail.getYear_rate();
        if (!StringUtils.isNumeric(rate) || !StringUtils.isNumeric(detail.getTime_limit())) {
            return "0.00";
        }
        BigDecimal years;
        BigDecimal term = new BigDecimal(detail.getTime_limit());
        String unit = detail.getTime_limit_unit() == null ? "" : detail.getTime_limit_unit();
        // Any unit that is neither days nor years, including an empty one, is treated as months.
        if (unit.contains("天") || unit.toLowerCase().contains("day")) {
            years = term.divide(new BigDecimal(365), 10, RoundingMode.HALF_UP);
        } else if (unit.contains("年") || unit.toLowerCase().contains("year")) {
            years = term;
        } else {
            years = term.divide(new BigDecimal(12), 10, RoundingMode.HALF_UP);
        }
        // Example: 10000 at 6% for 90 days gives 10000 x 6 / 100 = 600, times 90/365 =
        // 0.2465753425, which is 147.9452055, shown as "147.95". The same amount at 12% for 3
        // months gives 1200 x 0.25 = "300.00".
        return new BigDecimal(money).multiply(new BigDecimal(rate))
                .divide(new BigDecimal(100), 10, RoundingMode.HALF_UP)
                .multiply(years).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private void show(FinaceInfoDetailData d) {
        // A fixed title, not a field of the detail.
        nameText.setText("司马小鑫");
        // Shows total_rate even when getYield falls back to year_rate.
        rateText.setText(StringUtils.safeText(d.getTotal_rate()) + "%");
        timeText.setText(StringUtils.safeText(d.getTime_limit()) + StringUtils.safeText(d.getTime_limit_unit()));
        minText.setText(StringUtils.safeText(d.getMin_amount()) + "元起投");
        remainText.setText("剩余可投：" + StringUtils.safeText(d.getRemaining_amount()) + "元");
        // Recomputed so that an amount typed before the detail arrived is reflected.
        yieldText.setText(getYield());
    }

    @Override
    public void bindDetail(FinaceInfoDetailData d, View parent, boolean fromInvest) {
        if (d == null) {
            return;
        }
        // The new detail replaces the old one and takes on the current amount and income, so a
        // typed amount survives a reload.
        detail = d;
        detail.setMoneyInvest(getInvestMoney());
        detail.setYield(getYield());
        // Before onCreateView the text views are null; the detail is still stored and is shown
        // when the view is created.
        if (nameText != null) {
            show(d);
        }
        if (callback != null) {
            callback.bindDetail(d, parent, fromInvest);
            // The tip is requested only when there is a callback and an activity, and only the
            // first time.
            if (!tipAsked && getActivity() != null) {
                tipAsked = true;
                ListenerManager.getInstance(getActivity()).notifyShowTip();
            }
        }
    }

    @Override
    public void onFinanceInfoLoaded(FinaceInfoData financeInfo) {
        // Forwarded unchanged; this page shows nothing from it.
        if (callback != null) {
            callback.onFinanceInfoLoaded(financeInfo);
        }
    }

    @Override
    public void onInvestDetailLoaded(FinaceInfoInvestDetailXJson result) {
        if (callback != null) {
            callback.onInvestDetailLoaded(result);
        }
    }

    @Override
    public void onMaxInvestMoneyLoaded(FinanceMaxInvestMoneyJson result) {
        if (callback != null) {
            callback.onMaxInvestMoneyLoaded(result);
        }
    }

    /**
     * Not used by this page.
     */
    @Override
    public void onTextReceived(String result) {
    }

    /**
     * Not used by this page.
     */
    @Override
    public void onFlagChanged(boolean change) {
    }

    /**
     * Loading, failure and empty states are left to the host screen.
     */
    @Override
    public void hideLoading() {
        if (callback != null) {
            callback.hideLoading();
        }
    }

    @Override
    public void onRequestFailed() {
        if (callback != null) {
            callback.onRequestFailed();
        }
    }

    @Override
    public void onDataEmpty() {
        if (callback != null) {
            callback.onDataEmpty();
        }
    }
}
