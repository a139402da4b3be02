package com.renvetor.atourong.ui.finance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.galrorel.finance.fragment.MaterialFragment;

public class MaterialActivity extends BaseActivity2 {

	private String projectId;
	private int currentIndex = 0;
	private ImageView ivBack;
	MaterialFragment materialFragment = new MaterialFragment();

	public void initViews(){
		setContentView(R.layout.activity_material);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		ivBack.setOnClickListener(new BackClickListener());
		showFragment(currentIndex);
	}

	class BackClickListener implements View.OnClickListener{

		@Override
		public void onClick(View view) {
			finish();
		}
	}

	/**
	 * Reuses the same fragment instance every time. Each call puts it in place of whatever the
	 * container holds, a restored fragment included, with "prj_id" and "index" set fresh each time.
	 * Any exception is swallowed.
	 */
	public void showFragment(int currentIndex){
		try {
			Bundle args = new Bundle();
			args.putString("prj_id", projectId);
			// 创建fragment的事务通过调用beginTransaction()开始
			android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
			android.support.v4.app.Fragment fragment = materialFragment;
			args.putInt("index", currentIndex);
			ft.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left,
				R.anim.in_from_right, R.anim.in_from_right);
			fragment.setArguments(args);
			ft.replace(R.id.fl_material, fragment);
			ft.commit();
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = this.getIntent().getExtras();
		if(extras != null){
			projectId = extras.getString("prj_id");
			// getInt returns 0 when "index" is missing. Without extras, projectId stays null.
			currentIndex = extras.getInt("index");
		}
		initViews();
	}

}
