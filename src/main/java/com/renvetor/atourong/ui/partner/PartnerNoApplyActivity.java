/*
 * Shows the partner sign-up entry page, built entirely from the intent extras that onCreate reads
 * before calling initViews. initViews fills the title bar, the sub content and the article text,
 * sizing the text to the screen, and greys out the action button when the activity flag is false.
 * Clicks are routed by view id in onClick: close, open the rules web page, open the agreement, or
 * press the action button. The action button either asks PartnerJoinPresenter to join, or opens
 * MainActivity and closes this page. The presenter reports back through showJoinWelcome.
 */
package com.renvetor.atourong.ui.partner;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.view.partner.PartnerJoinView;
import com.renvetor.atourong.presenter.partner.PartnerJoinPresenter;
import com.renvetor.atourong.model.partner.PartnerJoinJson;
import com.galrorel.common.activity.AgreementActivity;
import com.renvetor.atourong.activity.MainActivity;
import com.galrorel.common.activity.MainWebActivity;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;

/**
 * 
 * 申请入口-暂未任何申请.
 */
public class PartnerNoApplyActivity extends BaseActivity2 implements PartnerJoinView,View.OnClickListener {
	private TextView titleView;
	private TextView hiddenView;
	private Button rulesButton;

	/**
	 * Read once in onCreate, then used by initViews to pick the article indent (width) and the
	 * line spacing (height).
	 */
	private int screenHeight,screenWidth;
	private View closeButton;
	Button actionButton;
	private String buttonText;
	private String content;
	private String[] articles;
	private TextView contentView,subContentView;
	private StringBuffer textBuffer=new StringBuffer();
	/**
	 * Comes from the "toBeXpd" extra, default 0. Only the value 1 shows the bottom layout and
	 * makes the action button join; any other value hides the layout and makes the button open
	 * MainActivity.
	 */
	private int xpdFlag;
	private LinearLayout bottomLayout;
	/**
	 * Comes from the "isActivity" extra, default false. It decides whether the action button is
	 * enabled.
	 */
	private boolean activityFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partner_no_apply);
		DisplayMetrics metric = new DisplayMetrics();   
	    getWindowManager().getDefaultDisplay().getMetrics(metric);   
	    screenHeight = metric.heightPixels;
	    screenWidth=metric.widthPixels;

		presenter = new PartnerJoinPresenter(this, this);
        // The extras must be read before initViews, which uses every one of them. The keys match
        // those that PartnerTimeCountActivity puts when it opens this page.
        Intent intent=getIntent();
        buttonText=intent.getStringExtra("button");
        content=intent.getStringExtra("content");
        articles=intent.getStringArrayExtra("article");
        xpdFlag=intent.getIntExtra("toBeXpd", 0);
        activityFlag=intent.getBooleanExtra("isActivity", false);
		initViews();
	}

	private void initViews() {
		hiddenView = (TextView) findViewById(R.id.title_right_tv);
		hiddenView.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.titleview_textview);
		titleView.setText("钛拍档");
		rulesButton = (Button) findViewById(R.id.title_back_view);
		rulesButton.setText("　拍档细则　");
		rulesButton.setVisibility(View.VISIBLE);
		rulesButton.setBackgroundDrawable(null);
		rulesButton.setOnClickListener(this);

		closeButton = (Button) findViewById(R.id.titlebar_back_btn);
		closeButton.setOnClickListener(this);
		
		actionButton = (Button) findViewById(R.id.part_no_apply_action_btn);
		actionButton.setText(buttonText);
		actionButton.setOnClickListener(this);
		
		contentView=(TextView) findViewById(R.id.part_article_tv);
		subContentView=(TextView) findViewById(R.id.part_no_apply_sub_content_tv);
		bottomLayout= (LinearLayout) findViewById(R.id.part_no_apply_bottom_ll);
		//xpdFlag 为 1 时显示下面的内容，否则隐藏
		if (xpdFlag==1) {
			bottomLayout.setVisibility(View.VISIBLE);
			subContentView.setText(content);
		}else {
			bottomLayout.setVisibility(View.INVISIBLE);
			// Breaks the line after the first "元" and drops the one character right after it.
			// Example: in "送50元，好礼", "元" is at index 3, so the text becomes "送50元" + "\n" + "好礼".
			// A "元" at index 0 or at the end of the text is not split.
			int location=content.indexOf("元");
			if (location>0 && location+1<content.length()) {
				subContentView.setText(content.substring(0, location+1)+"\n"+content.substring(location+2));
			}else {
				subContentView.setText(content);
			}
		}
	    // The buffer starts with a newline, so the article text begins on the second line of the
	    // view.
	    textBuffer.append("\n");
		// A screen at most 600 pixels wide indents each article by two tabs; wider screens use
		// four. Each article added is followed by a blank line.
		if (screenWidth <=600) {
		    for (int i = 0; i < articles.length-1; i++) {
		        if (i!=articles.length-1) {
		        	textBuffer.append("\t\t"+articles[i]+"\n\n");
				}else {
					textBuffer.append("\t\t"+articles[i]);
				}
			}
		}else {
			for (int i = 0; i < articles.length-1; i++) {
		        if (i!=articles.length-1) {
		        	textBuffer.append("\t\t\t\t"+articles[i]+"\n\n");
				}else {
					textBuffer.append("\t\t\t\t"+articles[i]);
				}
			}
		}
		//设置文字颜色
		SpannableString spanableInfo = new SpannableString(textBuffer);
		ForegroundColorSpan span=new ForegroundColorSpan(Color.parseColor("#FFF100"));
		// Colors only the first match of the last element of articles within the buffer. If that
		// text is not found, no span is set.
		int location=textBuffer.indexOf(articles[articles.length-1]);
		if (location>=0) {
			spanableInfo.setSpan(span, location,location+articles[articles.length-1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		//设置行间距
		if (screenHeight <= 480) {
			contentView.setLineSpacing(0.8f, 1f);
		    contentView.setPadding(0, 0, 0, 10);
		}else if (screenHeight > 480 && screenHeight <= 700) {
			contentView.setLineSpacing(1f, 1f);
		    contentView.setPadding(0, 0, 0, 10);
		}else {
			contentView.setLineSpacing(1.5f, 1.5f);
		}
		contentView.setText(spanableInfo);
		// This runs after the xpdFlag branch, so when activityFlag is false the hiding here wins
		// over the VISIBLE that xpdFlag 1 set above.
		if (activityFlag) {
			actionButton.setBackgroundColor(Color.parseColor("#FFF100"));
			actionButton.setTextColor(Color.parseColor("#640000"));
			actionButton.setEnabled(true);
		}else {
			actionButton.setBackgroundColor(Color.parseColor("#D2D2D2"));
			actionButton.setTextColor(Color.parseColor("#838383"));
			actionButton.setEnabled(false);
			//活动过期，隐藏下面的描述和标语
			subContentView.setVisibility(View.INVISIBLE);
			bottomLayout.setVisibility(View.INVISIBLE);
		}
		agreeCheckBox = (CheckBox) findViewById(R.id.part_no_apply_agree_cbx);
		agreementView = (TextView) findViewById(R.id.part_no_apply_agreement_tv);
		//设置文本中的变色效果
		SpannableString spanStr = new SpannableString(agreementView.getText().toString());
		// Colors the characters at indexes 6 through 19. The layout text must be at least 20
		// characters long, or setSpan throws IndexOutOfBoundsException.
		spanStr.setSpan(span, 6, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreementView.setText(spanStr);
		agreementView.setOnClickListener(this);
		agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back_btn:
			finish();
			break;
		case R.id.title_back_view:
			//拍档细则
			Intent intent2=new Intent(this,MainWebActivity.class);
			intent2.putExtra("title", "拍档细则");
			intent2.putExtra("web_url","https://www.taiyingbao.example//Mobile/TaiPartner/taipartnerrules");
			startActivity(intent2);
			break;
		case R.id.part_no_apply_action_btn:
			// Uses the same xpdFlag test as the bottom layout. With 1, the join result arrives
			// later in showJoinWelcome. Otherwise AppConfig.instance.fromPartnerPage is set before
			// MainActivity starts, and this page then finishes.
			if (xpdFlag==1) {
				//加入拍档
				presenter.joinPartner();
			}else {
				Intent intent = new Intent();
				intent.setClass(this, MainActivity.class);
				AppConfig.instance.fromPartnerPage = true;
				startActivity(intent);
				finish();
			}
			break;
		case R.id.part_no_apply_agreement_tv:
			Intent intent3 = new Intent(PartnerNoApplyActivity.this,AgreementActivity.class);
			intent3.putExtra("title", "钛盈宝“钛拍档”推荐奖励计划");
			intent3.putExtra("url", "Index/Protocol/view?id=57");
			startActivity(intent3);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onJoinStart() {
		
	}

	@Override
	public void showJoinWelcome(PartnerJoinJson joinJson) {
		try {
			if (joinJson != null && joinJson !=null) {
				String result = joinJson.getBoolen();
				if ("1".equals(result)) {
					dialogPopupWindow.showMessage("欢迎加入钛拍档，多多推荐好友，更多奖励等你拿！",
							"我知道了");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Created in onCreate before initViews, so it exists before any click can reach joinPartner.
	 */
	private PartnerJoinPresenter presenter;
	private CheckBox agreeCheckBox;
	private TextView agreementView;
}
