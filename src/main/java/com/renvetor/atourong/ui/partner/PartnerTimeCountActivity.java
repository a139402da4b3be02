/*
 * Runs the waiting countdown before partner sign-up opens, then sends the user on to the right
 * partner page. Each onResume asks PartnerTimeCountPresenter for data. onTimeCountLoaded renders
 * the articles and restarts a TimeCountDownTimer from the returned countTime. When the timer ends,
 * it asks PartnerJudgeLoader to judge. onJudgeLoaded then opens either PartnerActivity or
 * PartnerNoApplyActivity with the judged data, and finishes this page. The timer field is shared
 * by onTimeCountLoaded and onDestroy, and both cancel it so that only one countdown runs.
 */
package com.renvetor.atourong.ui.partner;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.view.partner.PartnerTimeCountView;
import com.renvetor.atourong.view.partner.PartnerView;
import com.renvetor.atourong.presenter.partner.PartnerJudgeLoader;
import com.renvetor.atourong.presenter.partner.PartnerTimeCountPresenter;
import com.renvetor.atourong.model.partner.PartnerJudgeData;
import com.renvetor.atourong.model.partner.PartnerJudgeJson;
import com.renvetor.atourong.model.partner.PartnerTimeConutData;
import com.renvetor.atourong.model.partner.PartnerTimeCountJson;
import com.galrorel.common.activity.MainWebActivity;
import com.renvetor.atourong.ui.base.BaseActivity2;

/**
 * 申请入口-等待倒计时.
 */
public class PartnerTimeCountActivity extends BaseActivity2 implements PartnerView,PartnerTimeCountView,View.OnClickListener {
    private TextView titleView,subTitleView,articleView;
    TextView countDownView;
	private Button hiddenButton,rulesButton,backButton;
	private int screenHeight,screenWidth;
    private String buttonText;
    private String content;
    private String[] articles;
    private int xpdFlag;
    private LinearLayout bottomLayout;
    private boolean activityFlag;
    /**
     * Copied from getIsXinPartner. A value of 1 leads to PartnerActivity; anything else leads to
     * PartnerNoApplyActivity.
     */
    private int xinPartnerState;
    //倒计时时间
    private long countTime;
    private TimeCountDownTimer countDownTimer;
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partner_timecount);
		 DisplayMetrics metric = new DisplayMetrics();   
		 getWindowManager().getDefaultDisplay().getMetrics(metric); 
		 screenHeight = metric.heightPixels;  
		 screenWidth=metric.widthPixels; 
		// Both presenters report to this activity. statusPresenter is called in onResume, and
		// joinPresenter only when the countdown finishes.
		joinPresenter = new PartnerJudgeLoader(this, this);
		statusPresenter=new PartnerTimeCountPresenter(this, this);
		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title_right_tv);
		titleView.setVisibility(View.GONE);
		subTitleView = (TextView) findViewById(R.id.titleview_textview);
		subTitleView.setText("钛拍档");
		hiddenButton = (Button) findViewById(R.id.title_back_view);
		hiddenButton.setVisibility(View.GONE);
		rulesButton=(Button) findViewById(R.id.part_count_down_rules_btn);
		rulesButton.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.titlebar_back_btn);
		backButton.setOnClickListener(this);
		articleView=(TextView) findViewById(R.id.part_article_tv);
		countDownView=(TextView) findViewById(R.id.part_count_down_time_tv);
		bottomLayout= (LinearLayout) findViewById(R.id.part_count_down_bottom_ll);
	}
	//倒计时格式化
	static String padTwoDigits(String value) {
	    switch (value.length()) {
	    case 1: 
	    	return "0" + value;
	    }
	    return value;
	}
	@Override
	public void onRequestStart() {
		
	}

	@Override
	public void onJudgeLoaded(PartnerJudgeJson judgeJson) {
		if (judgeJson != null) {
			try {
				// Only a "1" result copies the fields and navigates away; any other result returns
				// at once.
				if ("1".equals(judgeJson.getBoolen())) {
					PartnerJudgeData judgeData=judgeJson.getData();
					buttonText=judgeData.getButton();
					content=judgeData.getContent();
					articles=judgeData.getArticle();
					xpdFlag=judgeData.getToBeXpd();
					xinPartnerState=judgeData.getIsXinPartner();
					activityFlag=judgeData.isActivity();
					
				} else {
					return;
				}
				// When getBoolen is not "1", no page is opened and this page stays as it is.
				if (xinPartnerState==1) {
					//跳转拍档首页
					Intent intent=new Intent(this,PartnerActivity.class);
					startActivity(intent);
				    finish();
				}else {
					//跳转拍档报名页面
					Intent intent=new Intent(this,PartnerNoApplyActivity.class);
					intent.putExtra("button", buttonText);
					intent.putExtra("content", content);
					// These keys and types must match what PartnerNoApplyActivity reads in
					// onCreate: articles is sent as a String array, toBeXpd as an int, isActivity
					// as a boolean.
					intent.putExtra("article", articles);
					intent.putExtra("toBeXpd", xpdFlag);
					intent.putExtra("isActivity", activityFlag);
					startActivity(intent);
					finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onTimeCountLoaded(PartnerTimeCountJson countJson) {
		if (countJson != null) {
			// For any result other than "1", the text and any running timer are left untouched.
			if ("1".equals(countJson.getBoolen())) {
				PartnerTimeConutData countData=countJson.getData();
			   articles=countData.getArticle();
			   countTime=countData.getCountTime();
			   StringBuffer textBuffer=new StringBuffer();
			   // With null articles the text is cleared, but the countdown below still starts.
			   if (articles==null) {
				   articleView.setText("");
			   }else {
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
				    // Colors the first match of the last article in the buffer yellow, and only
				    // when it is found.
				    int location=textBuffer.indexOf(articles[articles.length-1]);
				    if (location>=0) {
				        spanableInfo.setSpan(span, location,location+articles[articles.length-1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				    }
				    //设置行间距
				    if (screenHeight <= 480) {
				    	articleView.setLineSpacing(0.8f, 1f);
				    	articleView.setPadding(0, 0, 0, 10);
				    }else if (screenHeight > 480 && screenHeight <= 800) {
				    	articleView.setLineSpacing(1f, 1f);
				    	articleView.setPadding(0, 0, 0, 10);
				    }else {
				    	articleView.setLineSpacing(1.5f, 1.5f);
				    }
				    articleView.setText(spanableInfo);
			   }
               // onResume reloads the data each time the page returns. Without this cancel, an
               // older timer would keep ticking and would also call loadJudge when it finishes.
               if(countDownTimer!=null) {
            	   countDownTimer.cancel();
               }
			   // Ticks every 10 ms. A countTime of zero or less makes CountDownTimer finish at
			   // once, so judging starts right away.
			   countDownTimer = new TimeCountDownTimer(this, countTime, 10);
			   countDownTimer.start();
			}
		}
	}

	@Override
	public void onRequestFailed() {
		showToast("请重试！");
	}

    PartnerJudgeLoader joinPresenter;
	private PartnerTimeCountPresenter statusPresenter;

	//开启倒计时类
	class TimeCountDownTimer extends CountDownTimer {
		public TimeCountDownTimer(PartnerTimeCountActivity activity, long millisInFuture,long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		/**
		 * Judging continues in onJudgeLoaded, which leaves this page when the result is "1".
		 */
		public void onFinish() {
			//校验数据规则
			joinPresenter.loadJudge("2");
		}
		public void onTick(long millisUntilFinished) {
			// Example: 3725000 ms gives 3725 s, which is 1 hour, 125 % 60… more precisely 3725 %
			// 3600 / 60 = 2 minutes and 3725 % 60 = 5 seconds, so the view shows "倒计时：01:02:05".
			long seconds = millisUntilFinished / 1000L;
			String hours = padTwoDigits(String.valueOf(seconds / 3600L));
			String minutes = padTwoDigits(String.valueOf(seconds % 3600L / 60L));
			String secs = padTwoDigits(String.valueOf(seconds % 60L));
			countDownView.setText("倒计时："+hours+":"+minutes+":"+secs);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	    // Cancelling stops further ticks, and the finishing loadJudge call, after the page is
	    // gone.
	    if(countDownTimer!=null) {
	    	countDownTimer.cancel();
	    }
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first after onCreate, so the countdown restarts from
		// the value the server sends.
		statusPresenter.loadTimeCount();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back_btn:
			finish();
			break;
        case R.id.part_count_down_rules_btn:
        	//拍档细则
        	Intent intent2=new Intent(this,MainWebActivity.class);
        	intent2.putExtra("title", "拍档细则");
			intent2.putExtra("web_url","https://www.taiyingbao.example//Mobile/TaiPartner/taipartnerrules");
			startActivity(intent2);
			break;
		default:
			break;
		}
	}

}
