/*
 * Serves a fixed list of prebuilt reward fragments to a view pager, handing every page the same
 * argument bundle and showing each title in upper case.
 */
package com.galrorel.finance.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galrorel.finance.fragment.FinanceChooseRewardFragment;

import java.util.List;

public class ChooseRewardFragmentAdapter extends FragmentStatePagerAdapter {
	private List<FinanceChooseRewardFragment> fragments;
	private List<String> titles;
	private Bundle arguments;

	public ChooseRewardFragmentAdapter(FragmentManager fm,
			List<FinanceChooseRewardFragment> fragments, List<String> titles, Bundle arguments) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
		this.arguments = arguments;
	}

	@Override
	public int getCount() {
		// The page count comes from the titles, so the fragment list needs at least as many
		// entries as the title list, or getItem fails on a missing index.
		return titles.size();
	}

	@Override
	public Fragment getItem(int position) {
		FinanceChooseRewardFragment fragment = fragments.get(position);
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Left empty, so saved pager state is discarded and pages come from the supplied list again.
	 */
	@Override
	public void restoreState(Parcelable state, ClassLoader classLoader) {

	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position).toUpperCase();
	}
}
