package com.galrorel.finance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.galrorel.common.base.BaseActivity;
import com.galrorel.finance.R;
import com.galrorel.finance.fragment.MaterialFragment;

/**
 * A project's material pictures, full screen, opened from the project details with "prj_id" and
 * the "index" of the picture to show first.
 */
public class MaterialActivity extends BaseActivity {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.flMaterial)
    FrameLayout flMaterial;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_material;
    }

    @Override
    public void initView() {
        String prjId = null;
        int index = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            prjId = extras.getString("prj_id");
            index = extras.getInt("index", 0);
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle args = new Bundle();
        args.putString("prj_id", prjId);
        args.putInt("index", index);
        MaterialFragment fragment = new MaterialFragment();
        fragment.setArguments(args);
        // A fragment restored on recreation already holds these arguments.
        if (getSupportFragmentManager().findFragmentById(R.id.flMaterial) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flMaterial, fragment).commit();
        }
    }
}
