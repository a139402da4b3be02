/*
 * Shows loan products as rows with a picture, name and introduction, using ViewHolderListAdapter's
 * create-then-bind cycle. createView inflates listitem_loan_products, createHolder binds its views
 * through ButterKnife into ViewHolder, and bindHolder reads the product at the position from data
 * and fills the row.
 */
package com.galrorel.account.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.common.adapter.base.ViewHolderListAdapter;

public class LoanProductsAdapter extends ViewHolderListAdapter<LoanProductsAdapter.LoanProduct, LoanProductsAdapter.ViewHolder> {
    @Override
    protected View createView(LayoutInflater inflater, LoanProduct item, int position) {
        return inflateView(R.layout.listitem_loan_products);
    }

    @Override
    public ViewHolder createHolder(View view, LoanProduct item, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void bindHolder(ViewHolder viewHolder, LoanProduct item, final int position) {
        final LoanProduct loanProduct = data.get(position);
        // The image is sized to a 750:360 ratio of the screen width, multiplied before dividing so
        // the integer math keeps precision; a 1080-pixel-wide screen gives 1080 * 360 / 750 = 518.
        int height = ScreenUtils.getScreenWidth(context) * 360 / 750;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        viewHolder.ivPrjImg.setLayoutParams(params);
        // A null or empty imageUrl is not passed on, and the ImageView is left as it is.
        if (loanProduct.imageUrl != null && !"".equals(loanProduct.imageUrl)) {
            cn.droidlover.xdroidmvp.b.b_2.a().a(viewHolder.ivPrjImg, loanProduct.imageUrl);
        }
        viewHolder.tvPrjName.setText(loanProduct.name);
        viewHolder.tvPrjIntroduce.setText(loanProduct.introduce);
    }

    /**
     * Protected, so instances come only from subclasses or from code in this package.
     */
    protected LoanProductsAdapter() {
        super(null, null);
    }

    static class ViewHolder {
        @BindView(R2.id.ivPrjImg)
        ImageView ivPrjImg;
        @BindView(R2.id.tvPrjName)
        TextView tvPrjName;
        @BindView(R2.id.tvPrjIntroduce)
        TextView tvPrjIntroduce;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Plain holder for the three row values; a null name or introduction shows as empty text in
     * its TextView.
     */
    public static class LoanProduct {
        public String imageUrl;
        public String name;
        public String introduce;
    }
}
