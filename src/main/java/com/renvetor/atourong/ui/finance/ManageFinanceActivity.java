/*
 * Shows a list of financial products split across three FinanceFragment instances, with a row of
 * three tabs that swaps which fragment fills R.id.fragment_con. Tab clicks and filter clicks end
 * in showFragment, setCurrentTab or reloadList, which set fields on a fragment and call its
 * refresh. Filter clicks send a sort code through currentTabIndex into riYiShengFragment.sortType.
 * The show/hide state methods toggle the shared loading, error and empty views and lock or unlock
 * the tabs while they show. onResume reads one-shot flags on AppConfig.instance and calls the
 * parent MainTabActivity, so the activity must run inside that host.
 */
package com.renvetor.atourong.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.listener.OnPageActionListener;
import com.renvetor.atourong.ui.account.AccountNewActivity;
import com.galrorel.account.activity.UserPayPwdSetNewActivity;
import com.renvetor.atourong.ui.base.BaseActivity;
import com.renvetor.atourong.ui.base.MainTabActivity;
import com.renvetor.atourong.ui.fragment.finance.FinanceFragment;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.widget.dialog.LoadingDialog;
import com.renvetor.atourong.widget.dialog.TabChangeListener;
import com.renvetor.atourong.widget.text.CustomEditTextCenter;

/**
 * 理财界面
 */
public class ManageFinanceActivity extends BaseActivity implements View.OnClickListener,
        OnPageActionListener, TabChangeListener
{
    /**
     * Created in initViews with this activity passed twice, once as Context and once as the
     * listener the dialog reports to; dismissLoadingDialog checks it for null before use.
     */
    LoadingDialog loadingDialog;
    /**
     * These are static, so they refer to the views of the most recently created instance of this
     * activity until that instance is destroyed.
     */
    static View loadingView, errorView, emptyView;

    /**
     * Opened in onCreate from the "push_status" file; onPause and onResume read its
     * "is_mark_finance" key, so neither may run before onCreate has set it.
     */
    private SharedPreferences statusPrefs;

    /**
     * Three tab containers. Clicks are handled in onClick, and the show*State methods disable all
     * three together.
     */
    private LinearLayout yueYiShengTab;
    private LinearLayout suDuiTongTab;
    private LinearLayout riYiShengTab;

    private TextView yueYiShengTitle;
    private TextView suDuiTongTitle;
    private TextView riYiShengTitle;

    CustomEditTextCenter searchBox;
    LinearLayout filterPanel;
    /**
     * Filter buttons shown only while filterPanel is visible; each click maps to a numeric sort
     * code in onClick.
     */
    LinearLayout progressFilter, releaseFilter, rateFilter, termFilter;
    TextView progressText, releaseText, rateText, termText;
    TextView progressLabel, releaseLabel, rateLabel, termLabel;
    ImageView termArrow;
    TextView searchButton;

    /**
     * Starts false, so the first term click sets it to true and sends sort code 3; the next click
     * sends 4.
     */
    private boolean termArrowDown;

    /**
     * Created once with the activity and reused for every tab switch, so fields such as keyword
     * and sortType set on a fragment persist across switches.
     */
    FinanceFragment riYiShengFragment = new FinanceFragment();
    FinanceFragment yueYiShengFragment = new FinanceFragment();
    FinanceFragment suDuiTongFragment = new FinanceFragment();
    /**
     * Points at the fragment last committed by showFragment; reloadList uses it to decide which
     * fragment to refresh.
     */
    FinanceFragment currentFragment = yueYiShengFragment;

    /**
     * Written only in onResume, from AppConfig.instance.targetTabIndex, when a tab jump is
     * pending.
     */
    public int pendingTabIndex = 0;
    /**
     * Holds the last sort code, not a tab position: 0 at start, then 1, 2, 3, 4 or 5 from the
     * filter clicks, and whatever onTabChanged receives.
     */
    public int currentTabIndex = 0;

    /**
     * Created in onCreate before any click can reach onClick, where every branch logs an event
     * through it.
     */
    EventTracker tracker;

    /**
     * Tells a new sort code from a repeat. Example: currentTabIndex 0 and a progress click passes
     * 5, so sameTab is false and refreshList gets init true; a second progress click passes 5
     * again and gets init false.
     */
    private void setCurrentTab(int tabIndex)
    {
        boolean sameTab = tabIndex == currentTabIndex ? true : false;
        currentTabIndex = tabIndex;

        refreshList(!sameTab);
    }


    /**
     * Must run after setContentView, since every lookup reads the inflated layout. It also fixes
     * the start state: the tab_rys styling, the yueYiShengFragment in the container, and the
     * search row hidden.
     */
    private void initViews()
    {
        // These statics are overwritten by each new instance; onDestroy clears them only when they
        // still belong to the instance being destroyed.
        loadingView = findViewById(R.id.load_view);
        errorView = findViewById(R.id.error_view);// 错误
        emptyView = findViewById(R.id.empty_view);// 暂无

        riYiShengTitle = (TextView) findViewById(R.id.finance_rys);
        yueYiShengTitle = (TextView) findViewById(R.id.finance_yys);
        suDuiTongTitle = (TextView) findViewById(R.id.finance_sdt);

        searchBox = (CustomEditTextCenter) findViewById(R.id.search_box);
        riYiShengTab = (LinearLayout) findViewById(R.id.tab_rys);
        yueYiShengTab = (LinearLayout) findViewById(R.id.tab_yys);
        suDuiTongTab = (LinearLayout) findViewById(R.id.tab_sdt);

        // Filter panel
        filterPanel = (LinearLayout) findViewById(R.id.filter_panel);
        progressFilter = (LinearLayout) findViewById(R.id.filter_progress);
        releaseFilter = (LinearLayout) findViewById(R.id.filter_release);
        rateFilter = (LinearLayout) findViewById(R.id.filter_rate);
        termFilter = (LinearLayout) findViewById(R.id.filter_term);

        progressText = (TextView) findViewById(R.id.text_progress);
        releaseText = (TextView) findViewById(R.id.text_release);
        rateText = (TextView) findViewById(R.id.text_rate);
        termText = (TextView) findViewById(R.id.text_term);
        termArrow = (ImageView) findViewById(R.id.sort_arrow);

        progressLabel = (TextView) findViewById(R.id.label_progress);
        releaseLabel = (TextView) findViewById(R.id.label_release);
        rateLabel = (TextView) findViewById(R.id.label_rate);
        termLabel = (TextView) findViewById(R.id.label_term);
        searchButton = (TextView) findViewById(R.id.btn_search);

        riYiShengTab.setOnClickListener(this);
        yueYiShengTab.setOnClickListener(this);
        suDuiTongTab.setOnClickListener(this);

        progressFilter.setOnClickListener(this);
        releaseFilter.setOnClickListener(this);
        rateFilter.setOnClickListener(this);
        termFilter.setOnClickListener(this);

        // Same styling as the tab_rys branch of onClick, so the first screen matches a click on
        // that tab.
        yueYiShengTab.setBackgroundResource(R.drawable.tab_left);
        suDuiTongTitle.setTextColor(getResources().getColor(R.color.main_title2));
        riYiShengTab.setBackgroundResource(R.drawable.tab_center);
        riYiShengTitle.setTextColor(getResources().getColor(R.color.text_white));
        suDuiTongTab.setBackgroundResource(R.drawable.tab_right);
        yueYiShengTitle.setTextColor(getResources().getColor(R.color.main_title2));

        // Only riYiShengFragment takes part in sorting; its start code "5" is the same code the
        // progress filter sends.
        riYiShengFragment.projectType = FinanceFragment.TYPE_RI_YI_SHENG;
        riYiShengFragment.sortType = "5";
        riYiShengFragment.sortEnabled = true;
        yueYiShengFragment.projectType = FinanceFragment.TYPE_YUE_YI_SHENG;
        yueYiShengFragment.sortEnabled = false;
        suDuiTongFragment.projectType = FinanceFragment.TYPE_SU_DUI_TONG;
        suDuiTongFragment.sortEnabled = false;
        // Code 101 selects yueYiShengFragment; with init false it goes through replace and
        // addToBackStack, like every showFragment call in this class.
        showFragment(101, false);

        // The dialog is built here but not shown here; dismissLoadingDialog only closes it if
        // something else has shown it.
        loadingDialog = new LoadingDialog(this, this);
        termArrow.setVisibility(View.GONE);

        setSearchVisible(false);

        // Search from the keyboard action reloads with init true, then closes the keyboard so the
        // results are not hidden.
        searchBox.setOnSearchClickListener(new CustomEditTextCenter.OnSearchClickListener() {
            public void onSearchClick(View view)
            {
                reloadList(true);
                hideSoftKeyboard();
            }

        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count)
            {
                // Clearing the text reloads at once, so reloadList copies the empty text into the
                // keyword and the full list comes back.
                if (s.length() == 0)
                {
                    reloadList(true);
                }
                // The search button shows only while there is text to search for.
                searchButton
                        .setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        // Runs the same reload as the keyboard search action, but leaves the keyboard open.
        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0)
            {
                reloadList(true);
            }
        });

    }


    /**
     * Does nothing when no view has focus, since there is then no window token to pass to
     * InputMethodManager.
     */
    private void hideSoftKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
        {
            imm.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // Also sets the window's soft input mode to hidden, so the keyboard stays closed after
            // the focused view is cleared.
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    /**
     * Sets all four sort buttons to the unselected look and hides the term arrow; each onClick
     * branch calls this first and then highlights its own button.
     */
    private void resetSortColors()
    {
        progressLabel.setTextColor(getResources().getColor(R.color.text_silver2));
        releaseLabel.setTextColor(getResources().getColor(R.color.text_silver2));
        rateLabel.setTextColor(getResources().getColor(R.color.text_silver2));
        termLabel.setTextColor(getResources().getColor(R.color.text_silver2));
        termArrow.setBackgroundResource(R.drawable.arrow_grey);
        termArrow.setVisibility(View.GONE);

        progressText.setBackgroundColor(getResources().getColor(R.color.main_title2));
        releaseText.setBackgroundColor(getResources().getColor(R.color.main_title2));
        rateText.setBackgroundColor(getResources().getColor(R.color.main_title2));
        termText.setBackgroundColor(getResources().getColor(R.color.main_title2));
    }

    /**
     * Shows only the loading view and locks the three tabs; hideLoadingState unlocks them.
     */
    public void showLoadingState()
    {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // Clearing the listener means a tap on the loading view does nothing.
        loadingView.setOnClickListener(null);
        // finance tabs
        riYiShengTab.setEnabled(false);
        yueYiShengTab.setEnabled(false);
        suDuiTongTab.setEnabled(false);
    }

    /**
     * Maps 101, 102 and 103 to the yueYiSheng, suDuiTong and riYiSheng fragments. Any exception
     * thrown while building or committing the transaction is caught here and goes no further.
     */
    public void showFragment(int index, boolean init)
    {
        try
        {
            android.support.v4.app.FragmentTransaction fragmentTransaction = this
                    .getSupportFragmentManager().beginTransaction();
            android.support.v4.app.Fragment f = null;

            switch (index)
            {
                case 101: {
                    hideSoftKeyboard();
                    f = yueYiShengFragment;
                    break;
                }

                case 102: {
                    hideSoftKeyboard();
                    f = suDuiTongFragment;
                    break;
                }
                // Unlike 101 and 102, this case leaves the keyboard alone; the search row is shown
                // when this fragment is.
                case 103: {
                    f = riYiShengFragment;
                    break;
                }

                // An unknown index returns before commit, so the transaction is dropped and
                // currentFragment keeps its old value.
                default:
                    return;
            }

            // first display adds the fragment, otherwise it is replaced
            if (init && !f.isAdded())
            {

                // Adding is used only when init is true and the fragment is not yet attached.
                fragmentTransaction.add(R.id.fragment_con, f);

            }
            else
            {

                fragmentTransaction.replace(R.id.fragment_con, f);
                // Each switch is pushed on the back stack, so a fragment back press pops the
                // switches in reverse order.
                fragmentTransaction.addToBackStack((String) null);

            }

            fragmentTransaction.commit();
            // Updated right after commit; the cast holds because all three candidates are
            // FinanceFragment instances.
            currentFragment = (FinanceFragment) f;
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Drops any search and refreshes riYiShengFragment with the current sort code, whichever
     * fragment is on screen.
     */
    void refreshList(boolean init)
    {
        // Clearing the box fires the TextWatcher with empty text, which calls reloadList(true)
        // before this method sets its own keyword.
        searchBox.setText("");
        riYiShengFragment.keyword = "";
        // Turns the sort code into a string. Example: a release click leaves currentTabIndex at 1,
        // so sortType becomes "1".
        riYiShengFragment.sortType = "" + currentTabIndex;
        riYiShengFragment.refresh(init);

        // Looks up the same view as searchButton and hides it, because the search text was just
        // cleared.
        findViewById(R.id.btn_search).setVisibility(View.GONE);
    }

    /**
     * Shows only the error view and locks the tabs until hideErrorState runs.
     */
    public void showErrorState()
    {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        errorView.setOnClickListener(null);
        // finance tabs
        riYiShengTab.setEnabled(false);
        yueYiShengTab.setEnabled(false);
        suDuiTongTab.setEnabled(false);
    }

    /**
     * Does the same work as setCurrentTab for tab changes reported through TabChangeListener.
     */
    @Override
    public void onTabChanged(int tabIndex)
    {
        boolean sameTab = tabIndex == currentTabIndex ? true : false;
        currentTabIndex = tabIndex;

        refreshList(!sameTab);
    }

    /**
     * A reselected tab causes no refresh.
     */
    @Override
    public void onTabReselected(int tabIndex)
    {
    }

    void reloadList(boolean init)
    {
        // Only riYiShengFragment has its keyword and sort set here. Any other fragment refreshes
        // with its current settings.
        if (currentFragment == riYiShengFragment)
        {
            riYiShengFragment.keyword = searchBox.getText().toString();
            riYiShengFragment.sortType = "" + currentTabIndex;
            riYiShengFragment.refresh(init);
        }

        else
        {
            currentFragment.refresh(init);
        }

        // The search button is hidden after every reload, even while text is still in the box.
        findViewById(R.id.btn_search).setVisibility(View.GONE);
    }

    /**
     * Shows only the empty view and locks the tabs until hideEmptyState runs.
     */
    public void showEmptyState()
    {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setOnClickListener(null);
        // finance tabs
        riYiShengTab.setEnabled(false);
        yueYiShengTab.setEnabled(false);
        suDuiTongTab.setEnabled(false);
    }

    /**
     * Toggles the container that holds the search box; onClick shows it only for tab_sdt.
     */
    public void setSearchVisible(boolean visible)
    {
        if (visible)
        {
            findViewById(R.id.search_container).setVisibility(View.VISIBLE);
        }
        else
        {
            findViewById(R.id.search_container).setVisibility(View.GONE);
        }
    }

    /**
     * After the base class handles the gesture, the current list reloads with init false.
     */
    @Override
    protected void doGestureEnd()
    {
        super.doGestureEnd();

        reloadList(false);
    }

    /**
     * Unlocks the tabs and hides only the loading view; the error and empty views keep their
     * state.
     */
    public void hideLoadingState()
    {
        // finance tabs
        riYiShengTab.setEnabled(true);
        yueYiShengTab.setEnabled(true);
        suDuiTongTab.setEnabled(true);

        loadingView.setVisibility(View.GONE);
    }

    /**
     * Unlocks the tabs and hides only the error view.
     */
    public void hideErrorState()
    {
        // finance tabs
        riYiShengTab.setEnabled(true);
        yueYiShengTab.setEnabled(true);
        suDuiTongTab.setEnabled(true);

        errorView.setVisibility(View.GONE);
    }

    public void hideEmptyState()
    {
        // finance tabs
        riYiShengTab.setEnabled(true);
        yueYiShengTab.setEnabled(true);
        suDuiTongTab.setEnabled(true);

        emptyView.setVisibility(View.GONE);
    }

    /**
     * Checks isShowing so that dismissing a dialog that is not on screen is skipped.
     */
    public void dismissLoadingDialog()
    {
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }

    /**
     * The result is forwarded to the parent MainTabActivity, which must host this activity or the
     * cast fails.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Only request code 104 is handled here; other results are ignored.
        if (requestCode == 104)
        {
            // A result code of 101 counts as success; every other code, including a cancel, takes
            // the default path.
            if (resultCode == 101)
            {
                ((MainTabActivity) this.getParent()).onFinanceResultOk();
            }
            else
            {
                ((MainTabActivity) this.getParent()).onFinanceResultDefault();
            }
        }
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    /**
     * Each branch logs a click event first, then updates the view state, then refreshes or
     * switches the fragment.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Progress sort: code 5, the same value riYiShengFragment starts with.
            case R.id.filter_progress: {
                tracker.trackEvent(this, "click", "pageInvestment_btnSuDuiTongProgress");

                resetSortColors();
                progressText.setBackgroundColor(getResources().getColor(R.color.text_white));
                progressLabel.setTextColor(getResources().getColor(R.color.text_white));
                setCurrentTab(5);
                break;
            }
            case R.id.filter_release: {
                tracker.trackEvent(this, "click", "pageInvestment_btnSuDuiTongRelease");

                resetSortColors();
                releaseText.setBackgroundColor(getResources().getColor(R.color.text_white));
                releaseLabel.setTextColor(getResources().getColor(R.color.text_white));
                setCurrentTab(1);
                break;
            }
             // Rate sort: code 2.
             case R.id.filter_rate: {
                tracker.trackEvent(this, "click", "pageInvestment_btnSuDuiTongLLilv");

                resetSortColors();
                rateText.setBackgroundColor(getResources().getColor(R.color.text_white));
                rateLabel.setTextColor(getResources().getColor(R.color.text_white));
                setCurrentTab(2);
                break;
            }
            // Term sort: the arrow direction picks code 3 or 4, so repeated clicks flip between
            // them and each flip refreshes with init true.
            case R.id.filter_term: {
                tracker.trackEvent(this, "click", "pageInvestment_btnSuDuiTongTerm");

                resetSortColors();
                termText.setBackgroundColor(getResources().getColor(R.color.text_white));
                termLabel.setTextColor(getResources().getColor(R.color.text_white));

                // each click toggles the term sort direction
                if (termArrowDown)
                {
                    termArrow.setBackgroundResource(R.drawable.arrow_up);
                    termArrowDown = false;
                }
                else
                {
                    termArrow.setBackgroundResource(R.drawable.arrow_down);
                    termArrowDown = true;
                }
                termArrow.setVisibility(View.VISIBLE);

                // After the toggle, termArrowDown true gives 3 and false gives 4.
                setCurrentTab(termArrowDown ? 3 : 4);
                break;
            }
            // Shows fragment 101 (yueYiShengFragment) and hides the filter panel and search row.
            case R.id.tab_rys: {
                tracker.trackEvent(this, "click", "pageInvestment_btnRiYiSheng");

                yueYiShengTab.setBackgroundResource(R.drawable.tab_left);
                suDuiTongTitle.setTextColor(getResources().getColor(R.color.main_title2));
                riYiShengTab.setBackgroundResource(R.drawable.tab_center);
                riYiShengTitle.setTextColor(getResources().getColor(R.color.text_white));
                suDuiTongTab.setBackgroundResource(R.drawable.tab_right);
                yueYiShengTitle.setTextColor(getResources().getColor(R.color.main_title2));
                showFragment(101, false);
                filterPanel.setVisibility(View.GONE);
                setSearchVisible(false);
                break;
            }
            // This tab is the only one that shows the filter panel and search row; it displays
            // fragment 103 (riYiShengFragment), the one the sort codes drive.
            case R.id.tab_sdt: {
                tracker.trackEvent(this, "click", "pageInvestment_btnSuDuiTong");

                yueYiShengTab.setBackgroundResource(R.drawable.tab_left);
                suDuiTongTitle.setTextColor(getResources().getColor(R.color.main_title2));
                riYiShengTab.setBackgroundResource(R.drawable.tab_center_unselected);
                riYiShengTitle.setTextColor(getResources().getColor(R.color.main_title2));
                suDuiTongTab.setBackgroundResource(R.drawable.tab_right_selected);
                yueYiShengTitle.setTextColor(getResources().getColor(R.color.text_white));
                showFragment(103, false);
                filterPanel.setVisibility(View.VISIBLE);
                resetSortColors();
                // Resets the term direction so the next term click sends 3 again, and highlights
                // progress as the default sort. currentTabIndex is not changed here.
                termArrowDown = false;
                progressText.setBackgroundColor(getResources().getColor(R.color.text_white));
                progressLabel.setTextColor(getResources().getColor(R.color.text_white));
                setSearchVisible(true);
                break;
            }
            // Shows fragment 102 (suDuiTongFragment) with the filter panel and search row hidden.
            case R.id.tab_yys: {
                tracker.trackEvent(this, "click", "pageInvestment_btnYueYiSheng");

                yueYiShengTab.setBackgroundResource(R.drawable.tab_left_selected);
                suDuiTongTitle.setTextColor(getResources().getColor(R.color.text_white));
                riYiShengTab.setBackgroundResource(R.drawable.tab_center_unselected);
                riYiShengTitle.setTextColor(getResources().getColor(R.color.main_title2));
                suDuiTongTab.setBackgroundResource(R.drawable.tab_right);
                yueYiShengTitle.setTextColor(getResources().getColor(R.color.main_title2));
                showFragment(102, false);
                filterPanel.setVisibility(View.GONE);
                setSearchVisible(false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Order matters: the layout must exist before initViews, and the tracker before any click; the
     * preferences are opened last but before onPause or onResume can read them.
     */
    @Override
    public void onCreate(Bundle arg0)
    {
        // Passing null instead of the saved Bundle means the base classes restore no saved state,
        // so the fragments are built fresh each time.
        super.onCreate(null);
        setContentView(R.layout.activity_manage_finance);

        // Below KitKat the status-bar spacer view is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            findViewById(R.id.status_bar).setVisibility(View.GONE);
        }

        tracker = new EventTracker(this);

        initViews();

        statusPrefs = getSharedPreferences("push_status", Context.MODE_PRIVATE);
    }

    /**
     * Back is always consumed and sent to handleBackKey; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            handleBackKey();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onPause()
    {

        // A stored 1 means the finance tab icon carries a mark. It is reset to 0, and
        // tabButtons[1] of the parent MainTabActivity gets the normal drawable back. commit writes
        // synchronously before the method goes on.
        int isMarkFinance = statusPrefs.getInt("is_mark_finance", 0);
        if (1 == isMarkFinance)
        {
            statusPrefs.edit().putInt("is_mark_finance", 0).commit();
            Drawable normalTabDrawable = getResources().getDrawable(
                    R.drawable.main_tab_item_finance_normal);
            ((MainTabActivity) getParent()).tabButtons[1]
                    .setCompoundDrawablesWithIntrinsicBounds(null, normalTabDrawable, null, null);
        }
        // super.onPause runs after the mark is cleared.
        super.onPause();
    }

    /**
     * Clears the shared static views only if they still point at this instance's load_view, so a
     * newer instance's views survive this one's teardown.
     */
    @Override
    protected void onDestroy()
    {
        if (loadingView != null && loadingView == findViewById(R.id.load_view))
        {
            loadingView = null;
            errorView = null;
            emptyView = null;
        }
        super.onDestroy();
    }

    /**
     * Steps run in a fixed order, and some return early: reloading on data flags, the pay password
     * check, a pending tab jump, and then at most one page to open.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        // Any one of the four flags is enough; all four are cleared before the single reload, so a
        // later resume does not reload again.
        if (AppConfig.instance.pendingRefresh || AppConfig.instance.pendingReload || AppConfig.instance.dataChanged
                || AppConfig.instance.listChanged)
        {
            AppConfig.instance.pendingReload = false;
            AppConfig.instance.pendingRefresh = false;
            AppConfig.instance.dataChanged = false;
            AppConfig.instance.listChanged = false;
            reloadList(false);
        }

        // While the check is on and payPwdStatus is not "1", including null, the setup screen
        // opens and the method returns with the flag still set, so the check repeats on the next
        // resume.
        if (AppConfig.instance.checkPayPassword)
        {
            if (AppConfig.instance.userInfo.payPwdStatus == null
                    || !AppConfig.instance.userInfo.payPwdStatus.equals("1"))
            {
                Intent startUserPayPwdSet = new Intent(this, UserPayPwdSetNewActivity.class);
                startActivity(startUserPayPwdSet);
                return;
            }
            // The flag is cleared only once the status reads "1".
            AppConfig.instance.checkPayPassword = false;
        }

        // A target of -1 means no tab was chosen; in that case the method goes on to the page-open
        // steps below.
        if (AppConfig.instance.tabJumpPending)
        {
            AppConfig.instance.tabJumpPending = false;
            if (AppConfig.instance.targetTabIndex != -1)
            {
                pendingTabIndex = AppConfig.instance.targetTabIndex;
                AppConfig.instance.targetTabIndex = -1;
                // Returning here skips the page-open steps for this resume.
                return;
            }
        }

        // The branches exclude each other: openPage wins over openOtherPage, which wins over
        // opening a project, and the mark check runs only when none of them is pending.
        if (AppConfig.instance.openPagePending)
        {
            ((MainTabActivity) this.getParent()).openPage();
            AppConfig.instance.openPagePending = false;
        }
        else if (AppConfig.instance.openOtherPagePending)
        {
            ((MainTabActivity) this.getParent()).openOtherPage();
            AppConfig.instance.openOtherPagePending = false;
        }
        else if (AppConfig.instance.openProjectPending)
        {
            // Both flags are set before startActivity, so they are already updated even if
            // building the intent throws.
            AppConfig.instance.openProjectPending = false;
            AppConfig.instance.projectDetailOpened = true;

            try
            {
                Intent projectInfo = new Intent();
                projectInfo.setClass(this, ManageFinanceInfoNewActivity.class);
                Bundle extras = new Bundle();
                // The detail screen gets the project id under the key "prj_id".
                extras.putString("prj_id", AppConfig.instance.projectId);
                projectInfo.putExtras(extras);
                startActivity(projectInfo);
            }
            catch (NullPointerException e)
            {
                // A NullPointerException while building or starting the intent is printed and the
                // resume goes on.
                e.printStackTrace();
            }
        }
        else
        {
            // 检查标记理财标记状态
            int isMarkFinance = statusPrefs.getInt("is_mark_finance", 0);
            // Same reset as in onPause: a stored 1 is written back as 0, and the parent's finance
            // tab button gets the normal icon again.
            if (1 == isMarkFinance)
            {
                statusPrefs.edit().putInt("is_mark_finance", 0).commit();
                Drawable normalTabDrawable = getResources().getDrawable(
                        R.drawable.main_tab_item_finance_normal);
                ((MainTabActivity) this.getParent()).tabButtons[1]
                        .setCompoundDrawablesWithIntrinsicBounds(null, normalTabDrawable, null, null);
            }

            // Opens the account screen through the parent's startChildActivity, then clears the
            // flag so it opens once.
            if (AppConfig.instance.openAccountPending)
            {
                ((MainTabActivity) getParent()).startChildActivity(
                        new Intent(this, AccountNewActivity.class));

                AppConfig.instance.openAccountPending = false;
            }

        }

    }

}
