/*
 * Connects the withdrawals fragment's fields to views in its layout and sends taps on four of
 * those views to the fragment's single onClick. The constructor looks up each required view and
 * casts it to the field's type; for the clickable ones it also attaches a debouncing listener and
 * keeps the view here. unbind nulls the fragment's fields, then removes the listeners through the
 * kept views, so it must follow the constructor and may run only once.
 */
package com.galrorel.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.CombinedEditText;
import com.galrorel.common.widget.NewSwitchButton;

public class WithdrawalsFragment_ViewBinding<T extends WithdrawalsFragment> implements Unbinder {
    protected T target;

    /**
     * Held apart from the fragment's fields so unbind can still reach these views to remove their
     * click listeners after nulling those fields.
     */
    private View lLHelpView;
    private View llKaiHuHangView;
    private View llWithdrawalsBankView;
    private View btnSubmitView;

    @UiThread
    public WithdrawalsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.tvWithdrawalsItemKeyYuE = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalsItemKeyYuE, "field 'tvWithdrawalsItemKeyYuE'", TextView.class);
        target.tvDepositoryYuE = Utils.findRequiredViewAsType(source, R.id.tvDepositoryYuE, "field 'tvDepositoryYuE'", TextView.class);
        target.tvDepositoryValueYuE = Utils.findRequiredViewAsType(source, R.id.tvDepositoryValueYuE, "field 'tvDepositoryValueYuE'", TextView.class);
        // Field and id names differ here: tvWithdrawalsFreeTime is bound to tvWithdrawalsFree,
        // while tvFreeTime below is bound to tvWithdrawalsFreeTime.
        target.tvWithdrawalsFreeTime = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalsFree, "field 'tvWithdrawalsFreeTime'", TextView.class);
        target.imgHelp = Utils.findRequiredViewAsType(source, R.id.imgHelp, "field 'imgHelp'", ImageView.class);
        target.llCommon = Utils.findRequiredViewAsType(source, R.id.llCommon, "field 'llCommon'", RelativeLayout.class);
        // Clickable views are first found untyped so the same View can be kept for unbind, then
        // cast for the field.
        View view = Utils.findRequiredView(source, R.id.lLHelp, "field 'lLHelp' and method 'onClick'");
        target.lLHelp = Utils.castView(view, R.id.lLHelp, "field 'lLHelp'", LinearLayout.class);
        lLHelpView = view;
        // The debouncing listener drops taps that arrive in quick succession and passes the view
        // on to the fragment's one onClick, which must tell the four views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lLFreeTime = Utils.findRequiredViewAsType(source, R.id.lLFreeTime, "field 'lLFreeTime'", LinearLayout.class);
        target.rLDepository = Utils.findRequiredViewAsType(source, R.id.rLDepository, "field 'rLDepository'", RelativeLayout.class);
        // tvYuE reads from the value id, while tvWithdrawalsItemKeyYuE above takes the key id.
        target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalsItemValueYuE, "field 'tvYuE'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.etWithdrawalsMoney, "field 'etMoney'", CombinedEditText.class);
        target.lLWuWan = Utils.findRequiredViewAsType(source, R.id.lLWuWan, "field 'lLWuWan'", LinearLayout.class);
        // The single view variable is reused for each clickable view in turn.
        view = Utils.findRequiredView(source, R.id.llWithdrawalsKaiHuHang, "field 'llKaiHuHang' and method 'onClick'");
        target.llKaiHuHang = Utils.castView(view, R.id.llWithdrawalsKaiHuHang, "field 'llKaiHuHang'", LinearLayout.class);
        llKaiHuHangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llWithdrawalsBank, "field 'llWithdrawalsBank' and method 'onClick'");
        target.llWithdrawalsBank = Utils.castView(view, R.id.llWithdrawalsBank, "field 'llWithdrawalsBank'", LinearLayout.class);
        llWithdrawalsBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvKaiHuHang = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalsItemValueKaiHuHang, "field 'tvKaiHuHang'", TextView.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalsItemValueBank, "field 'tvBank'", TextView.class);
        target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalsItemValueBankNo, "field 'tvBankNo'", TextView.class);
        target.tvCashOutAmountTotal = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalsItemCashOutAmountTotal, "field 'tvCashOutAmountTotal'", TextView.class);
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
        target.tvFreeEdu = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalsFreeEdu, "field 'tvFreeEdu'", TextView.class);
        target.tvFreeTime = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalsFreeTime, "field 'tvFreeTime'", TextView.class);
        // Plain View fields such as this one need no cast.
        target.vLineBank = Utils.findRequiredView(source, R.id.vWithdrawalsLineBank, "field 'vLineBank'");
        view = Utils.findRequiredView(source, R.id.btnWithdrawalsSubmit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btnWithdrawalsSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id's case differs from the field name: ivBankicon.
        target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.ivBankicon, "field 'ivBankIcon'", ImageView.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
        target.tvAllWithdrawals = Utils.findRequiredViewAsType(source, R.id.tvAllWithdrawals, "field 'tvAllWithdrawals'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
        target.rlCarryCash = Utils.findRequiredViewAsType(source, R.id.rlCarryCash, "field 'rlCarryCash'", RelativeLayout.class);
        target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.ivVipLevel, "field 'ivVipLevel'", ImageView.class);
        target.cbUseSwitch = Utils.findRequiredViewAsType(source, R.id.cbUseSwitch, "field 'cbUseSwitch'", NewSwitchButton.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        target.vTop = Utils.findRequiredView(source, R.id.vTop, "field 'vTop'");
        target.tvCgTag = Utils.findRequiredViewAsType(source, R.id.tvCgTag, "field 'tvCgTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second call, which would otherwise hit the nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvWithdrawalsItemKeyYuE = null;
        target.tvDepositoryYuE = null;
        target.tvDepositoryValueYuE = null;
        target.tvWithdrawalsFreeTime = null;
        target.imgHelp = null;
        target.llCommon = null;
        target.lLHelp = null;
        target.lLFreeTime = null;
        target.rLDepository = null;
        target.tvYuE = null;
        target.etMoney = null;
        target.lLWuWan = null;
        target.llKaiHuHang = null;
        target.llWithdrawalsBank = null;
        target.tvKaiHuHang = null;
        target.tvBank = null;
        target.tvBankNo = null;
        target.tvCashOutAmountTotal = null;
        target.tvPrompt = null;
        target.tvFreeEdu = null;
        target.tvFreeTime = null;
        target.vLineBank = null;
        target.btnSubmit = null;
        target.ivBankIcon = null;
        target.imgArrow = null;
        target.tvAllWithdrawals = null;
        target.tvLabel = null;
        target.rlCarryCash = null;
        target.ivVipLevel = null;
        target.cbUseSwitch = null;
        target.scrollview = null;
        target.tvTip = null;
        target.vTop = null;
        target.tvCgTag = null;

        // Removing the listeners drops their references back to the fragment, which each anonymous
        // listener captured as target.
        lLHelpView.setOnClickListener(null);
        lLHelpView = null;
        llKaiHuHangView.setOnClickListener(null);
        llKaiHuHangView = null;
        llWithdrawalsBankView.setOnClickListener(null);
        llWithdrawalsBankView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        // Nulled last, so the guard above catches a repeated call.
        this.target = null;
    }
}
