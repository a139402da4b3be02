/*
 * Shows a project's material images as a swipeable gallery with a page counter and caption, or an
 * empty-state panel when the list is empty. onCreate reads the product id and starting index from
 * the fragment arguments. Each onResume asks the presenter to load the list for that id, and
 * onMaterialListLoaded receives the result. It hands a non-null list to showMaterials, which
 * toggles visibility, builds a pager adapter of the big image addresses and keeps the counter and
 * caption in step with the page shown.
 */
package com.galrorel.finance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.finance.R;
import com.galrorel.finance.model.MaterialInfoData;
import com.galrorel.finance.model.MaterialInfoListModel;
import com.galrorel.finance.presenter.MaterialPresenter;
import com.galrorel.finance.widget.tabstrip.touchgallery.galleryWidget.BasePagerAdapter;
import com.galrorel.finance.widget.tabstrip.touchgallery.galleryWidget.GalleryViewPager;
import com.galrorel.finance.widget.tabstrip.touchgallery.galleryWidget.UrlPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MaterialFragment extends BaseFragment<MaterialPresenter> {
    @BindView(R.id.vp)
    GalleryViewPager viewPager;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tvNumPage)
    TextView tvNumPage;
    @BindView(R.id.tvContent)
    TextView tvContent;

    private UrlPagerAdapter pagerAdapter;
    private String productId;
    /**
     * Page to open first. It stays 0 when there are no arguments, and getInt also yields 0 when
     * the key is absent.
     */
    private int index = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            // If the key is absent, productId stays null and is still passed to the presenter on
            // resume.
            productId = args.getString("prj_id");
            index = args.getInt("index");
        }
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material;
    }

    @Override
    public MaterialPresenter newP() {
        return new MaterialPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here reloads the list every time the fragment resumes, and each result builds a
        // new adapter.
        loadMaterials();
    }

    private void showMaterials(final List<MaterialInfoData> datas) {
        // An empty list shows only the empty panel. The adapter, counter and caption are set only
        // in the else branch, so get(0) below is never reached with no items.
        if (datas.size() < 1) {
            rlEmpty.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);//隐藏
            tvNumPage.setVisibility(View.GONE);//隐藏
        } else {
            tvNumPage.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);

        List<String> urls = new ArrayList<>();
        for (MaterialInfoData data : datas) {
            urls.add(data.getBig());
        }

        pagerAdapter = new UrlPagerAdapter(getActivity(), urls);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // With five items this shows 1, then the common slash string, then 5.
        tvNumPage.setText(1 + getString(R.string.common_txt_slash) + datas.size());
        tvContent.setText(datas.get(0).getName());
        pagerAdapter.setOnItemChangeListener(new BasePagerAdapter.OnItemChangeListener() {
            @Override
            public void onItemChange(int position) {
                // position is zero-based, so position 2 of 5 shows 3, the slash string and 5, and
                // the caption becomes the name at index 2.
                tvNumPage.setText((position + 1) + getString(R.string.common_txt_slash) + datas.size());
                tvContent.setText(datas.get(position).getName());
            }
        });
        try {
            // index from the arguments is not checked against the list size here. Any exception
            // from the pager is caught and ignored, which leaves the first page showing.
            viewPager.setCurrentItem(index);
        } catch (Exception e) {
        }
        }
    }

    private void loadMaterials() {
        getP().loadMaterialList(productId);
    }

    /**
     * 绑定图片列表数据
     */
    public void onMaterialListLoaded(MaterialInfoListModel dataModel) {
        List<MaterialInfoData> datas = dataModel.getList();
        // A null list leaves the current views as they are; only an empty list switches to the
        // empty panel.
        if (datas != null) {
            showMaterials(datas);
        }
    }
}
