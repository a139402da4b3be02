/*
 * Shows the user's delivery addresses in a list, lets one be chosen, edited or added, and submits
 * the chosen address id with the order id. initView builds the list header and adapter and asks
 * AddressPresenter for the list. onAddressListLoaded fills the shared addresses list and picks a
 * default selection, while onActivityResult merges addresses edited or added in
 * AddressModifyActivity under request code 1. The selection lives on each AddressItemData's
 * selected flag, and the confirm button sends the first selected id. After a successful submit,
 * onSubmitSuccess opens the web page three seconds later.
 */
package com.galrorel.finance.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.CircleImage;
import com.galrorel.finance.R;
import com.galrorel.finance.R2;
import com.galrorel.finance.model.AddressItemData;
import com.galrorel.finance.model.AddressJsonModel;
import com.galrorel.finance.presenter.AddressPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every click and item-click handler brackets its work with NBSEventTraceEngine enter and exit
 * calls, and any early return must still call the exit method.
 */
@NBSInstrumented
public class AddressActivity extends BaseActivity<AddressPresenter> implements
        View.OnClickListener, AdapterView.OnItemClickListener, TraceFieldInterface {
    @BindView(R2.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.btnConfirm)
    Button btnConfirm;

    private RelativeLayout rlAddAddress;
    private TextView tvHint;
    private LinearLayout mainLinear;
    /**
     * Adapter over the very same addresses list and selectedMap objects, so edits to addresses
     * show after notifyDataSetChanged.
     */
    private AddressListAdapter adapter;
    private List<AddressItemData> addresses;
    /**
     * Row position to selected flag, written only by selectItem alongside each item's own flag.
     */
    private HashMap<Integer, Boolean> selectedMap;
    /**
     * Footer row, removed and re-added after each load so the list never holds it twice.
     */
    private View footerView;
    private Button btnNext;
    private View headerView;
    /**
     * Web address from the zeroUrl extra; it is forwarded to AddressModifyActivity and opened
     * after a successful submit, gaining the lender host prefix when it has no http in it.
     */
    private String url;
    /**
     * Order id from the launching intent, sent with the chosen address id.
     */
    private String orderId;

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("zeroUrl");
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addresslist;
    }

    @Override
    public AddressPresenter newP() {
        return new AddressPresenter();
    }

    @Override
    public void initView() {
        url= getIntent().getStringExtra("zeroUrl");
        orderId= getIntent().getStringExtra("order_id");
        ScreenUtils.adaptStatusBar(tvStatusBar);
        ScreenUtils.adaptActionBar(rlActionBar);
        LayoutInflater inflater = LayoutInflater.from(this);
        footerView = inflater.inflate(R.layout.activity_address_listfooder, null);
        headerView = inflater.inflate(R.layout.layout_headeraddress, null);
        // The confirm button is the one onClick answers; the header holds the prompt and the add row.
        btnNext = btnConfirm;
        rlAddAddress = (RelativeLayout) headerView.findViewById(R.id.rlAddAddress);
        tvHint = (TextView) headerView.findViewById(R.id.tvHint);
        mainLinear = (LinearLayout) headerView.findViewById(R.id.mainLinear);
        btnNext.setOnClickListener(this);
        // Giving vCover a listener makes it take taps once it is shown after submit; onClick has
        // no branch for its id, so those taps do nothing.
        vCover.setOnClickListener(this);
        tvHint.setText("选择收货地址");
        if (headerView != null) {
            lvRepaymentList.addHeaderView(headerView);
        }
        addresses = new ArrayList<>();
        selectedMap = new HashMap<>();
        adapter = new AddressListAdapter(this, selectedMap, addresses);
        lvRepaymentList.setAdapter(adapter);
        mainLinear.setOnClickListener(this);
        lvRepaymentList.setOnItemClickListener(this);
        rlAddAddress.setOnClickListener(this);
        loadAddresses();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.rlBack) {
            finish();
        } else if (v.getId() == R.id.mainLinear) {
            Intent intent = new Intent(this, AddressModifyActivity.class);
            intent.putExtra("zeroUrl", url);
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.btnConfirm) {
            // The first selected address wins; an empty id means nothing is selected or the
            // selected entry has no id.
            String id = "";
            for (int i = 0; i < addresses.size(); i++) {
                AddressItemData data = addresses.get(i);
                if (data.isSelected()) {
                    id = data.getId();
                    break;
                }
            }
            if (StringUtils.isEmpty(id)) {
                ToastUtils.showWarning(AddressActivity.this, "请选择收货地址");
                // Exit is reported before the early return so enter and exit stay paired.
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            getP().submitAddress(id, orderId);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // the list has a header view, so shift the position by one
        int index = position - 1;
        // The header gives index -1 and the footer gives an index equal to the size, and both are
        // ignored. With three addresses, position 4 is the footer, index 3, and it is skipped.
        if (index >= 0 && index < addresses.size()) {
            adapter.selectItem(index);
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadAddresses() {
        getP().loadAddressList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ignores a null model or one whose boolen is not "1", leaving the list as it was; otherwise
     * it replaces the list with the response's data.
     */
    public void onAddressListLoaded(AddressJsonModel model) {
        try {
            if (model != null && "1".equals(model.getBoolen())) {
                // Cleared before the data is read, so if reading it throws, the list ends up empty
                // rather than stale.
                addresses.clear();
                List<AddressItemData> data = model.getData().getData();
                if (data != null && data.size() > 0) {
                    boolean isDefaultSelected = false;
                    for (int i = 0; i < data.size(); i++) {
                        AddressItemData address = data.get(i);
                        String isDefault = address.getIsDefault();
                        // Every entry whose isDefault is "1" is marked selected, so two defaults
                        // leave two selected rows and confirm sends the one nearer the top.
                        if (!StringUtils.isEmpty(isDefault) && isDefault.equals("1")) {
                            address.setSelected(true);
                            isDefaultSelected = true;
                        }
                        addresses.add(address);
                    }
                    // without a default address the first one is selected
                    if (!isDefaultSelected) {
                        adapter.selectItem(0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block redraws after a failure too, so the footer and the current list
            // always show.
            lvRepaymentList.removeFooterView(footerView);
            lvRepaymentList.addFooterView(footerView);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    AddressItemData address = (AddressItemData) data.getSerializableExtra("addressData");
                    if (address != null) {
                        if (!StringUtils.isEmpty(address.getId())) {
                            for (int i = 0; i < addresses.size(); i++) {
                                AddressItemData address1 = addresses.get(i);
                                if (address.getId().equals(address1.getId())) {
                                    address1.setAddress(address.getAddress());
                                    address1.setName(address.getName());
                                    address1.setPhone(address.getPhone());
                                }
                            }
                        } else {
                            addresses.add(0,address);
                        }
                    } else {
                        boolean flagReloadData = data.getBooleanExtra("flagReloadData", false);
                        if (flagReloadData) {
                            loadAddresses();
                        }
                    }
                }
                // Redraws for every request-code-1 answer, even when data is null.
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Acts only on a non-null model whose boolen is "1"; other answers are ignored without a
     * message.
     */
    public void onSubmitSuccess(BaseModel model) {
        try {
            if (model != null && "1".equals(model.getBoolen())) {
                if(!StringUtils.isEmpty(url)&&!url.contains("http")){
                    url="https://www.lender.example/"+url;
                }
                // The cover and toast appear now. Three seconds later the web page opens with
                // FLAG_ACTIVITY_CLEAR_TOP and this activity finishes.
                btnNext.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainWebActivity.launch(url,"0元购",Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        finish();
                    }
                },3000);
                vCover.setVisibility(View.VISIBLE);
                ToastUtils.showToast(this, model.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindView(R2.id.ivOption)
    ImageView ivOption;

    /**
     * List of addresses; position 0 is the header row, so item positions are one ahead of indexes
     * in addresses.
     */
    @BindView(R2.id.lvRepaymentList)
    ListView lvRepaymentList;

    @BindView( R2.id.rlEmpty)
    RelativeLayout rlEmpty;

    @BindView(R2.id.llSdkLow)
    LinearLayout llSdkLow;

    @BindView(R2.id.ivHead)
    CircleImage ivHead;

    @BindView(R2.id.btnBack)
    Button btnBack;

    @BindView(R2.id.btnOption)
    Button btnOption;

    @BindView(R2.id.rlMoreTip)
    RelativeLayout rlMoreTip;

    @BindView(R2.id.ivEmpty)
    ImageView ivEmpty;

    @BindView(R2.id.tvEmpty)
    TextView tvEmpty;

    @BindView(R2.id.rlActionBar)
    RelativeLayout rlActionBar;

    /**
     * Cover shown after a successful submit, taking taps until the activity finishes.
     */
    @BindView(R2.id.vCover)
    View vCover;

    @BindView(R2.id.tvStatusBar)
    TextView tvStatusBar;

    /**
     * Row views cached in each row's tag so recycled rows skip findViewById.
     */
    static class AddressViewHolder {
        TextView tvName;
        TextView tvAddress;
        TextView tvPhone;
        ImageView ivModify;
        RelativeLayout rlItem;
        LinearLayout llRight;
    }

    /**
     * Draws each AddressItemData in data, which is the activity's addresses list, coloring
     * selected rows, and moves the selection with selectItem.
     */
    class AddressListAdapter extends BaseAdapter {
        Context context;
        public List<AddressItemData> data;
        LayoutInflater inflater;
        private HashMap<Integer, Boolean> selectedMap;

        public AddressListAdapter(Context context, HashMap<Integer, Boolean> selectedMap, List<AddressItemData> data) {
            this.data = data;
            this.context = context;
            this.selectedMap = selectedMap;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list reads as empty.
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AddressViewHolder holder;
            // A recycled view is reused only when its tag is an AddressViewHolder; any other view,
            // or none, gets a fresh row inflated without a parent.
            if (convertView == null || convertView.getTag() == null ||
                    !(convertView.getTag() instanceof AddressViewHolder)) {
                holder = new AddressViewHolder();
                convertView = inflater.inflate(R.layout.activity_address_listitem, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                holder.tvAddress = (TextView) convertView.findViewById(R.id.tvAddress);
                holder.tvPhone = (TextView) convertView.findViewById(R.id.tvPhone);
                holder.ivModify = (ImageView) convertView.findViewById(R.id.imgModify);
                holder.rlItem = (RelativeLayout) convertView.findViewById(R.id.mainItem);
                holder.llRight = (LinearLayout) convertView.findViewById(R.id.llRight);
                convertView.setTag(holder);
            } else {
                holder = (AddressViewHolder) convertView.getTag();
            }
            final AddressItemData item = data.get(position);
            holder.tvName.setText(item.getName());
            holder.tvPhone.setText(item.getPhone());
            holder.tvAddress.setText(item.getAddress());
            // Selected rows get white text on the recommend_bg_blue_one background; other rows get
            // black and gray text on white, each with its own modify icon.
            if (item.isSelected()) {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvPhone.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvAddress.setTextColor(context.getResources().getColor(R.color.white));
                holder.ivModify.setBackgroundResource(R.mipmap.finance_iv_bg_address_modify_default);
                holder.rlItem.setBackgroundColor(context.getResources().getColor(R.color.recommend_bg_blue_one));

            } else {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.common_txt_black_one));
                holder.tvPhone.setTextColor(context.getResources().getColor(R.color.common_txt_black_one));
                holder.tvAddress.setTextColor(context.getResources().getColor(R.color.common_txt_gray_three));
                holder.ivModify.setBackgroundResource(R.mipmap.recommend_iv_bg_address_modify);

                holder.rlItem.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            // The listeners are set again on every bind, so a recycled row edits its current item
            // rather than the one it first showed. The modify icon and llRight both open
            // AddressModifyActivity with this item and url under request code 1. The cast requires
            // the adapter's context to be a FragmentActivity.
            holder.ivModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, AddressModifyActivity.class);
                    intent.putExtra("addressData", item);
                    intent.putExtra("zeroUrl", url);
                    ((FragmentActivity) context).startActivityForResult(intent, 1);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            holder.llRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, AddressModifyActivity.class);
                    intent.putExtra("addressData", item);
                    intent.putExtra("zeroUrl", url);
                    ((FragmentActivity) context).startActivityForResult(intent, 1);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            return convertView;
        }

        /**
         * Marks the item at the given position as the only selected one.
         */
        public void selectItem(int position) {
            // The position must lie inside the list.
            data.get(position).setSelected(true);
            // The map mirrors the flags by position: with three items, selectItem(1) leaves false,
            // true, false in both.
            selectedMap.put(position, true);
            for (int i = 0; i < data.size(); i++) {
                if (i != position) {
                    data.get(i).setSelected(false);
                    selectedMap.put(i, false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * This and the next three overrides report lifecycle events to the NBS agent before calling
     * super.
     */
    @Override
    public void onPostCreate(Bundle arg0) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(arg0);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
