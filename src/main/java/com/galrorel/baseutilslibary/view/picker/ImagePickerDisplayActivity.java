/*
 * Full-screen pager that shows images one at a time and lets the user mark them as picked.
 * readExtras fills the mode, lists, limit and start index before initViews builds the pager, title
 * and submit button from them. In preview mode the pager pages over a copy of the selected list;
 * otherwise it pages over all images. Selection lives both in each ImageItem's flag and in
 * selectedImages, and toggleSelect keeps the two in step. Results leave through EventBus
 * IndexedItem messages: 1002 carries the selected list, 1003 a single path, 1001 all images, and
 * 1000 is a close signal this activity also answers by finishing.
 */
package com.galrorel.baseutilslibary.view.picker;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.R;
import com.galrorel.baseutilslibary.adapter.HolderPagerAdapter;
import com.galrorel.baseutilslibary.adapter.LayoutItemFactory;
import com.galrorel.baseutilslibary.base.BaseAppCompatActivity;
import com.galrorel.baseutilslibary.base.BaseCaptureActivity;
import com.galrorel.baseutilslibary.model.IndexedItem;
import com.galrorel.baseutilslibary.netstatus.NetworkUtils;
import com.galrorel.baseutilslibary.widget.NoScrollViewPager;
import com.galrorel.baseutilslibary.widget.XHHButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class ImagePickerDisplayActivity extends BaseCaptureActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, LayoutItemFactory.BindListener<ImageItem> {
    private NoScrollViewPager viewPager;
    private LinearLayout titleBar;
    private RelativeLayout multiBottomBar;
    private XHHButton submitButton;
    private ImageView selectButton;
    private TextView titleView;

    private List<ImageItem> allImages = new ArrayList<ImageItem>(); // 所有图片
    private List<ImageItem> selectedImages = new ArrayList<ImageItem>(); // 选中的图片集合
    /**
     * Filled in preview mode from selectedImages; unselecting a page removes it from
     * selectedImages but not from here, so pages do not vanish while the user toggles them.
     */
    private List<ImageItem> previewImages = new ArrayList<ImageItem>();

    private HolderPagerAdapter<ImageItem> adapter = null;

    /**
     * This is replaced only when the intent carries KEY_BUNDLE_MULTI_MAX. The 9-or-1 fallback
     * inside getInt applies only when that key holds no int, so without the key the limit stays 1.
     */
    private int maxCount = 1;//多选模式，最大选取数量
    private int currentIndex = 0;
    private boolean previewMode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_image_picker_display;
    }

    @Override
    protected void readExtras(Bundle extras) {
        // PickerConfig.mode is static, so the mode set here is what every later reader in the
        // process sees.
        if (getIntent().hasExtra("MODE")) {
            PickerConfig.PickMode mode = (PickerConfig.PickMode) extras.getSerializable("MODE");
            PickerConfig.mode = mode;
        }
        if (getIntent().hasExtra("KEY_BUNDLE_PREVIEW")) {
            previewMode = extras.getBoolean("KEY_BUNDLE_PREVIEW", false);
        }
        if (getIntent().hasExtra("KEY_BUNDLE_ALBUM_PATH")) {
            allImages = extras.getParcelableArrayList("KEY_BUNDLE_ALBUM_PATH");
        }
        if (getIntent().hasExtra("KEY_BUNDLE_SELECT_IMAGE_PATH")) {
            selectedImages = extras.getParcelableArrayList("KEY_BUNDLE_SELECT_IMAGE_PATH");
        }
        if (getIntent().hasExtra("KEY_BUNDLE_MULTI_MAX")) {
            maxCount = extras.getInt("KEY_BUNDLE_MULTI_MAX",
                    PickerConfig.mode == PickerConfig.PickMode.MULTI ? 9 : 1);
        }
        if (getIntent().hasExtra("choose_index")) {
            currentIndex = extras.getInt("choose_index", 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndexedItem event) {
        // 1000 is the same code onClick posts after a submit, so receiving it ends this screen.
        if (event.getPosition() == 1000) {
            finish();
        }
    }

    @Override
    protected View getTargetView() {
        // viewPager is assigned only here, and initViews and the listeners use it.
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_picker_image);
        return viewPager;
    }

    @Override
    protected boolean useOverrideTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.BOTTOM;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean useStatusBarDrawable() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetworkUtils.NetType type) {

    }

    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.tv_picker_title);
        if (previewMode) {
            // The title shows the 1-based position over the list size; for example, choose_index 2
            // with 5 images gives "3/5".
            titleView.setText((currentIndex + 1) + "/" + selectedImages.size());
        } else {
            titleView.setText((currentIndex + 1) + "/" + allImages.size());
        }
        selectButton = (ImageView) findViewById(R.id.iv_picker_multiselected);
        selectButton.setOnClickListener(this);

        setTitle(R.string.picker_image);

        // The toolbar arrow goes through onBackPressed so the current lists are still posted on
        // exit.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                onBackPressed();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        multiBottomBar = (RelativeLayout) findViewById(R.id.relative_multi_botton);
        titleBar = (LinearLayout) findViewById(R.id.linear_picker_title);
        submitButton = (XHHButton) findViewById(R.id.btn_display_submit);
        submitButton.setOnClickListener(this);

        LayoutItemFactory<ImageItem> factory = new LayoutItemFactory<>(R.layout.item_image_picker_display, this);
        adapter = new HolderPagerAdapter<>(context, factory.getViewFactory());
        viewPager.setAdapter(adapter);
        // Paging over a copy keeps the page count fixed when images are later removed from
        // selectedImages.
        if (previewMode) {
            previewImages.addAll(selectedImages);
            adapter.setItems(previewImages);
        } else {
            adapter.setItems(allImages);
        }
        // updateSubmitButton also sets the select icon for the start page, which onPageSelected
        // would not do for this first page.
        updateSubmitButton(currentIndex);
        viewPager.setCurrentItem(currentIndex);
        adapter.notifyDataSetChanged();
        // The listener is added after setCurrentItem, so the initial jump does not go through
        // onPageSelected; the title was set directly above instead.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.iv_picker_multiselected) {
            toggleSelect(viewPager.getCurrentItem());
        } else if (v.getId() == R.id.btn_display_submit) {
            // Multi mode sends the whole selected list under 1002; single mode sends only the
            // first selected path under 1003. Both then post 1000. Submit is enabled only while
            // selectedImages is non-empty (see updateSubmitButton), so get(0) has an item.
            if (PickerConfig.mode == PickerConfig.PickMode.MULTI) {
                EventBus.getDefault().post(new IndexedItem<List<ImageItem>>(1002, selectedImages));
                EventBus.getDefault().post(new IndexedItem(1000));
            } else {
                EventBus.getDefault().post(new IndexedItem<String>(1003, selectedImages.get(0).getPath()));
                EventBus.getDefault().post(new IndexedItem(1000));
            }
            finish();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so it runs only through onBackPressed, which posts the
        // lists.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The current flags (1001) and selection (1002) are posted even without a submit, so the
        // caller can keep picks made on this screen.
        super.onBackPressed();
        EventBus.getDefault().post(new IndexedItem<List<ImageItem>>(1001, allImages));
        EventBus.getDefault().post(new IndexedItem<List<ImageItem>>(1002, selectedImages));
        finish();
    }

    /**
     * 更新选取图片图标状态
     */
    private void updateSelectIcon(int pos) {
        // pos is a pager index, so it is read from whichever list the adapter is showing.
        if (previewMode) {
            if (previewImages.get(pos).isSelected()) {
                selectButton.setImageResource(R.mipmap.picker_display_multi_p);
            } else {
                selectButton.setImageResource(R.mipmap.picker_display_multi_n);
            }
        } else {
            if (allImages.get(pos).isSelected()) {
                selectButton.setImageResource(R.mipmap.picker_display_multi_p);
            } else {
                selectButton.setImageResource(R.mipmap.picker_display_multi_n);
            }
        }
    }

    /**
     * 切换选取图片状态
     */
    private void toggleSelect(int pos) {
        // In preview mode the flag is changed on the preview item and on every allImages entry
        // with the same id, matched by id rather than by reference, so the caller's full list
        // reflects the change.
        if (previewMode) {
            if (previewImages.get(pos).isSelected()) {
                previewImages.get(pos).setSelected(false);
                Iterator<ImageItem> iter = selectedImages.iterator();
                while (iter.hasNext()) {
                    // Every selected entry with this id is removed, including duplicates.
                    if (iter.next().getId().equals(previewImages.get(pos).getId())) {
                        iter.remove();
                    }
                }
                for (ImageItem itm : allImages) {
                    if (itm.getId().equals(previewImages.get(pos).getId())) {
                        itm.setSelected(false);
                    }
                }
            } else if (selectedImages.size() >= maxCount) {
                showToast(String.format(getString(R.string.picker_multi_max), maxCount));
            } else {
                previewImages.get(pos).setSelected(true);
                selectedImages.add(previewImages.get(pos));
                for (ImageItem itm : allImages) {
                    if (itm.getId().equals(previewImages.get(pos).getId())) {
                        itm.setSelected(true);
                    }
                }
            }
            updateSelectIcon(pos);
            // Handing the list back to the adapter refreshes the shown pages with the new flags.
            adapter.setItems(previewImages);
        } else {
            if (allImages.get(pos).isSelected()) {
                Iterator<ImageItem> iter = selectedImages.iterator();
                while (iter.hasNext()) {
                    if (iter.next().getId().equals(allImages.get(pos).getId())) {
                        iter.remove();
                    }
                }
                allImages.get(pos).setSelected(false);
            } else if (selectedImages.size() >= maxCount) {//超过设定的最大值
                showToast(String.format(getString(R.string.picker_multi_max), maxCount));
            } else {
                // The same object is flagged and added to selectedImages, so both views of the
                // selection agree.
                allImages.get(pos).setSelected(true);
                selectedImages.add(allImages.get(pos));
            }
            updateSelectIcon(pos);
            adapter.setItems(allImages);
        }
        updateSubmitButton(pos);
    }

    /**
     * 更新底部状态
     */
    private void updateSubmitButton(int pos) {
        updateSelectIcon(pos);
        // An empty selection disables submit, which is what keeps onClick's get(0) off an empty
        // list.
        if (selectedImages.size() == 0) {
            submitButton.setText(R.string.picker_submit);
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
            // The label carries the count; for example, two picked images show "确定（2）".
            submitButton.setText("确定" + "（" + selectedImages.size() + "）");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        if (previewMode) {
            // The title total follows the list the pager shows, so preview mode counts the preview
            // copy.
            titleView.setText((position + 1) + "/" + previewImages.size());
        } else {
            titleView.setText((position + 1) + "/" + allImages.size());
        }
        updateSelectIcon(position);
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBind(View view, int position, ImageItem obj) {
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        // A null item or an empty path leaves the page blank and without a tap handler.
        if (obj != null) {
            String path = obj.getPath();
            if (!TextUtils.isEmpty(path)) {
                Glide.with(context).load("file://" + path)
                        .fitCenter()
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (PickerConfig.mode == PickerConfig.PickMode.MULTI) {
                            // Tapping the image toggles the screen's controls: the bottom bar only
                            // in multi mode, the title bar in every mode.
                            multiBottomBar.setVisibility(multiBottomBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        }
                        titleBar.setVisibility(titleBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        }
    }
}
