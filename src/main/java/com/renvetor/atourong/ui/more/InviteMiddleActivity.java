/*
 * Runs the invite-friends page. onCreate finds the views, creates both presenters and shows a
 * loading view, and each onResume asks InvitePresenter for the invite text. The answer arrives in
 * showInviteText, which colors a marked part of each text and gives the rules to the rule button,
 * or in hideLoading. The confirm button asks PartnerJudgeLoader whether the user may apply as a
 * partner. The answer arrives in handlePartnerJudge, which opens PartnerActivity for personal
 * users or shows a notice for institutional ones. showRules builds the numbered rules dialog.
 */
package com.renvetor.atourong.ui.more;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.model.more.InviteTextData;
import com.renvetor.atourong.model.more.InviteTextJson;
import com.renvetor.atourong.model.partner.PartnerJudgeButtonData;
import com.renvetor.atourong.model.partner.PartnerJudgeData;
import com.renvetor.atourong.model.partner.PartnerJudgeJson;
import com.renvetor.atourong.presenter.more.InvitePresenter;
import com.renvetor.atourong.presenter.partner.PartnerJudgeLoader;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.partner.PartnerActivity;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.view.more.InviteView;
import com.renvetor.atourong.view.partner.PartnerView;

/**
 * 邀请好友中间页activity
 */
public class InviteMiddleActivity extends BaseActivity2 implements OnClickListener,InviteView,PartnerView{

	private Context activityContext;
	
	/**
	 * ruleButton gets a click listener only in showInviteText after a successful response, so this
	 * class gives it no action before then.
	 */
	private Button backButton , confirmButton , ruleButton , inviteButton;
	private LinearLayout contentLayout;
	private RelativeLayout headerLayout;
	private View loadingView;
	
	private TextView titleText , mode1Text , mode2Text;
	
	/**
	 * Both presenters receive this activity as context and as the view callback, so their results
	 * come back through the InviteView and PartnerView methods below.
	 */
	InvitePresenter invitePresenter;
	PartnerJudgeLoader partnerPresenter;
	
	@Override
	protected void onCreate(Bundle bundle ){
		super.onCreate(bundle);
		getIntent();
		
		invitePresenter = new InvitePresenter(this, this);
		partnerPresenter = new PartnerJudgeLoader(this, this);
		
		setContentView(R.layout.activity_invite_middle);
		
		activityContext = this;
		contentLayout = (LinearLayout)findViewById(R.id.linear_invitemiddle_contentlayout);
		/* 设置titlebar */
		TitleBarUtils.initTitleText((TextView) findViewById(R.id.title_textView_statusbar));
		headerLayout = (RelativeLayout) findViewById(R.id.title_relativeLayout_header);
		TitleBarUtils.initHeader(headerLayout);
		/* 加载提示 */
		loadingView = findViewById(R.id.invitemiddle_loading_layout);
		// The loading view stays visible until showInviteText or hideLoading hides it.
		loadingView.setVisibility(View.VISIBLE);
		
		mode1Text  = (TextView) findViewById(R.id.activity_invite_middle_text1);
		mode2Text = (TextView) findViewById(R.id.activity_invite_middle_text2);
		inviteButton = (Button) findViewById(R.id.invitenow_button);
		inviteButton.setOnClickListener(this);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(this);
		RelativeLayout backLayout = (RelativeLayout)findViewById(R.id.title_relativeLayout_back);
		// The back area uses its own listener, while the back button inside it goes through
		// onClick.
		backLayout.setOnClickListener(new InviteBackListener(this));
		backButton = (Button) findViewById(R.id.title_button_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_textView_title);
		titleText.setText("邀请好友");
		ruleButton = (Button) findViewById(R.id.title_button_rightbutton);
		ruleButton.setText("红包规则");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every return to the foreground, so the text is reloaded after coming back
		// from InviteActivity or PartnerActivity.
		invitePresenter.loadInviteText();
	}

	@Override
	public void hideLoading() {
		loadingView.setVisibility(View.GONE);
		// INVISIBLE keeps the content's space in the layout but shows nothing, so a failed load
		// leaves a blank page instead of the spinner.
		contentLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public void showInviteText(InviteTextJson json) {
		loadingView.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		
		// Only a response whose flag equals "1" fills the texts; any other response leaves the
		// content visible with what the layout already holds.
		if(json != null && json.getBoolen().equals("1")){
			InviteTextData data = json.getData();
			String text1 = data.getMode1();
			String red1 = data.getMode1_red();
			String text2 = data.getMode2();
			String red2 = data.getMode2_red();
			String[] rules = data.getRed_rules();
			
			// A single span instance colors the highlighted part of both texts.
			ForegroundColorSpan fgSpan = new ForegroundColorSpan(Color.parseColor("#FF7D15"));
			if(text1!=null){
				SpannableString builder = new SpannableString(text1);
				// The marked text is found by its first occurrence; e.g. text1 "邀请得10元" with red1
				// "10元" gives beginIndex 3 and colors chars 3 to 6 (end exclusive); if red1 is
				// absent, indexOf returns -1 and the text is shown uncolored.
				int beginIndex =  text1.indexOf(red1);
				if(beginIndex >=0 )
					builder.setSpan(fgSpan, beginIndex, beginIndex+red1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				mode1Text.setText(builder);
			}
			if(text2!=null){
				SpannableString builder = new SpannableString(text2);
				int beginIndex =  text2.indexOf(red2);
				if(beginIndex >=0 )
					builder.setSpan(fgSpan, beginIndex, beginIndex+red2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				mode2Text.setText(builder);
			}
			// A new listener carrying this response's rules replaces the old one on every
			// successful load.
			ruleButton.setOnClickListener(new RedRulesClickListener(this, rules));
		}
	}

	@Override
	public void onEmpty() {
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_button_back:
			finish();
			break;
		case R.id.invitenow_button:
			// setClassName(Context, String) takes the package from this context, so the named
			// class is looked up inside this app's package.
			startActivity(new Intent().setClassName(this, "com.galrorel.account.activity.InviteActivity"));
			break;
		case R.id.confirm_button:
			// The answer comes back asynchronously in handlePartnerJudge.
			partnerPresenter.loadPartnerJudge();// 请求数据
			break;
		default:
			break;
		}
	}

	/* 确认按钮回调 */
	@Override
	public void handlePartnerJudge(PartnerJudgeJson json) {
		// Any exception here is caught and ignored, so a malformed response simply does nothing.
		try {
			if(json != null){
				if("1".equals(json.getBoolen())){
					PartnerJudgeData data = json .getData();
					int isXinPartner = data.getIsXinPartner();
					String content = data.getContent();
					PartnerJudgeButtonData buttonData = data.getXpd_status_box();
					int toBeXpd = data.getToBeXpd();
					// 0-机构用户   1-普通用户
					int isPerson = data.getIsPerson(); 
					boolean isActivity = data.isActivity();
					
					// A value of isPerson other than 0 or 1 does nothing.
					if(isPerson == 1 ){
						Intent intent = new Intent( this , PartnerActivity.class );
						// buttonData can be put as an extra only because PartnerJudgeButtonData is
						// Serializable or Parcelable, as putExtra requires.
						intent.putExtra("buttonData", buttonData);
						intent.putExtra("content", content);
						intent.putExtra("toBeXpd", toBeXpd);
						intent.putExtra("isActivity", isActivity);
						intent.putExtra("isPartner", isXinPartner);
						startActivity(intent);
					}else if( isPerson == 0 ){
						/* 机构用户暂不支持 */
						dialogPopupWindow.show("抱歉，鑫拍档还未支持机构用户申请", "我知道了");
					}
				}
	
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * The lint warning is suppressed because the rows are inflated with no parent.
	 */
	@SuppressLint("InflateParams")
	void showRules(String ... rules){
		LayoutInflater factory = LayoutInflater.from(this);
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		// show() comes before setContentView because AlertDialog sets up its own content when
		// first shown, which would replace a layout set earlier.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_regist_xinxian_eula);
		
		ImageView closeImageView =(ImageView) window.findViewById(R.id.regist_xinxian_eula_close);
		closeImageView.setOnClickListener(new DialogCloseListener(this, dialog));
		LinearLayout layout = (LinearLayout) window.findViewById(R.id.regist_xinxian_eula_layout_content);
		
		// Each rule but the last gets a number; e.g. three rules give rows "1. ", "2. " and then
		// an unnumbered third row, and an empty array leaves the dialog body empty.
		for(int i =0 ; i<rules.length;i++){
			if(i != rules.length-1){ //  数字矩形条
				// Inflating with a null parent drops the root layout parameters from the row XML.
				View rowView = factory.inflate(R.layout.dialog_xinxian_eula_rowitem, null);
				TextView numberView = (TextView) rowView.findViewById(R.id.xinxian_eula_rowitem_number);
				numberView.setText((i+1)+". ");
				TextView contentView = (TextView) rowView.findViewById(R.id.xinxian_eula_rowitem_eulacontent);
				contentView.setText(rules[i]);
				layout.addView(rowView); 
			}else{ //  文字矩形条 
				View rowView = factory.inflate(R.layout.dialog_xinxian_eula_rowitem, null); 
				TextView numberView = (TextView) rowView.findViewById(R.id.xinxian_eula_rowitem_number);
				numberView.setText("");
				TextView contentView = (TextView) rowView.findViewById(R.id.xinxian_eula_rowitem_eulacontent);
				contentView.setText(rules[i]);
				layout.addView(rowView);
			}
		}
	}

}
