/*
 * Base for activities built on BaseAppCompatActivity that use a support Toolbar. After the
 * parent's onCreate it may tint the status bar with a drawable chosen by ThemeUtils.
 * setContentView installs the common_toolbar view, if the layout has one, as the support action
 * bar with home-as-up enabled.
 */
package com.galrorel.baseutilslibary.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.galrorel.baseutilslibary.R;
import com.galrorel.baseutilslibary.utils.ThemeUtils;

/**
 * Activity 基类
 */
public abstract class BaseCaptureActivity extends BaseAppCompatActivity  {
    protected Toolbar toolbar;


    /**
     * 创建后处理
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useStatusBarDrawable()){
            setStatusBarTintDrawable(getResources().getDrawable(ThemeUtils.getStatusBarTintDrawableId()));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Looked up after super.setContentView, because the toolbar exists only once the layout is
        // inflated.
        toolbar = (Toolbar) findViewById(R.id.common_toolbar);
        if (toolbar!=null){
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * 使用状态栏还是TitleBar 颜色
     */
    protected abstract boolean  useStatusBarDrawable();

    /**
     * 状态栏背景资源，未配置时使用父类的
     */
    @Override
    protected int getStatusBarDrawableId() {
        int drawbleId= ThemeUtils.getStatusBarDrawableId();
        // A themed id of zero or less means none is configured, so the parent's drawable id is
        // returned.
        if(drawbleId <=0){
            return super.getStatusBarDrawableId();
        }
        return drawbleId;
    }

}
