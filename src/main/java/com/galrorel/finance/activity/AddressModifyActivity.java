/*
 * Shows a form with name, phone and address, prefilled when an address is passed in, and hands a
 * valid form to the presenter to save. onAddressModified takes the save's answer: it either
 * finishes with RESULT_OK or shows the server's message. The address field decides the title. It
 * also decides whether the result carries the edited object or only a reload flag.
 */
package com.galrorel.finance.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.CircleImage;
import com.galrorel.finance.R;
import com.galrorel.finance.model.AddressItemData;
import com.galrorel.finance.presenter.AddressModifyPresenter;

/**
 * Adds a gift delivery address, or edits the one passed as "addressData". The result goes back
 * to AddressActivity: the edited address as "addressData", or "flagReloadData" after adding one,
 * so that the list is loaded again with the new address's id.
 */
public class AddressModifyActivity extends BaseActivity<AddressModifyPresenter> implements View.OnClickListener {
    /**
     * ButterKnife fills these views by id from the layout, so each id must exist in
     * activity_address_modify.
     */
    @BindView(R.id.tvStatusBar)
    TextView tvStatusBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnBack)
    Button btnBack;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.ivHead)
    CircleImage ivHead;
    @BindView(R.id.btnOption)
    Button btnOption;
    @BindView(R.id.ivOption)
    ImageView ivOption;
    @BindView(R.id.rlMoreTip)
    RelativeLayout rlMoreTip;
    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.llMain)
    LinearLayout llMain;

    /** The address being edited; null when adding one. */
    private AddressItemData address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_modify;
    }

    @Override
    public AddressModifyPresenter newP() {
        return new AddressModifyPresenter();
    }

    @Override
    public void initView() {
        ScreenUtils.adaptStatusBar(tvStatusBar);
        ScreenUtils.adaptActionBar(rlActionBar);
        // Null when the extra is missing, which puts the page in add mode for both the title and
        // the later save.
        address = (AddressItemData) getIntent().getSerializableExtra("addressData");
        if (address != null) {
            tvTitle.setText(R.string.finance_title_address_modify);
            etName.setText(address.getName());
            etPhone.setText(address.getPhone());
            etAddress.setText(address.getAddress());
        } else {
            tvTitle.setText(R.string.finance_title_address_add);
        }
        rlBack.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both back controls close the page without setting a result, so the caller gets
        // RESULT_CANCELED.
        if (id == R.id.rlBack || id == R.id.btnBack) {
            finish();
        } else if (id == R.id.btnConfirm) {
            // Values are trimmed, so a field holding only spaces counts as empty and gets its
            // toast.
            String name = etName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String place = etAddress.getText().toString().trim();
            // Fields are checked in form order. Only the first empty one is reported, and nothing
            // is sent to the presenter.
            if (StringUtils.isEmpty(name)) {
                ToastUtils.showToast(this, getString(R.string.finance_toast_address_name_empty));
            } else if (StringUtils.isEmpty(phone)) {
                ToastUtils.showToast(this, getString(R.string.finance_toast_address_phone_empty));
            } else if (StringUtils.isEmpty(place)) {
                ToastUtils.showToast(this, getString(R.string.finance_toast_address_empty));
            } else {
                // An empty id is sent when adding, since there is no existing address to name. An
                // edit sends the id of the address passed in.
                String addressId = address == null ? "" : address.getId();
                getP().updateAddress(addressId, name, phone, place);
            }
        }
    }

    /**
     * The server's answer to the save: on success the result goes back to the address list,
     * otherwise its message is shown and the form stays.
     */
    public void onAddressModified(BaseModel model) {
        // A null model or a failure keeps the form open. A failure with an empty message shows
        // nothing.
        if (model != null && model.isSuccess()) {
            Intent data = new Intent();
            if (address != null) {
                // The passed-in object is updated from the fields, trimmed exactly as they were
                // sent, so the caller receives the saved values.
                address.setName(etName.getText().toString().trim());
                address.setPhone(etPhone.getText().toString().trim());
                address.setAddress(etAddress.getText().toString().trim());
                data.putExtra("addressData", address);
            } else {
                // A new address has no object here, so only a flag goes back, telling the caller
                // to load the list again.
                data.putExtra("flagReloadData", true);
            }
            setResult(RESULT_OK, data);
            finish();
        } else if (model != null && !StringUtils.isEmpty(model.getMessage())) {
            ToastUtils.showToast(this, model.getMessage());
        }
    }
}
