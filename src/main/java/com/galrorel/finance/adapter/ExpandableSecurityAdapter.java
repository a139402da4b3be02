/*
 * Binds an expandable list of security information in which groups and children are plain strings.
 * Group rows swap their indicator images on expand, hide the divider on the last group, and hide
 * title and divider when the title is empty. Each child string picks its row form by content: the
 * fixed manager label shows managerNo, strings with "http" become text or link rows (a three-entry
 * items list supplies the link text and URL), strings with ":@@" become header and value rows, and
 * anything else becomes plain text. setShowExtra and extraState together decide which single
 * "http" row shows the extra header.
 */
package com.galrorel.finance.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;

import java.util.ArrayList;

public class ExpandableSecurityAdapter extends ExpandableGroupAdapter<String, String> {
	private Context		 context;
	private LayoutInflater		inflater;
	/**
	 * List from the constructor, read only when it has exactly three entries: index 0 is the row
	 * text, index 1 the URL opened on click and index 2 the link text.
	 */
	private ArrayList<String>	items;
	/**
	 * Shown beside the fixed manager label row.
	 */
	private String				managerNo;

	public ExpandableSecurityAdapter(Activity a, String s, ArrayList<String> list) {
		context = a;
		inflater = LayoutInflater.from(a);
		items = list;
		managerNo = s;

	}

	@Override
	public android.view.View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupHolder groupHolder;
		// A new row is inflated only when there is nothing to recycle; a recycled row reuses the
		// holder stored in its tag and skips the lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.liteitem_expandable_list_group_item, null);
			groupHolder = new GroupHolder();
			groupHolder.b = (ImageView) convertView.findViewById(R.id.imgTag);
			groupHolder.c = (TextView) convertView.findViewById(R.id.tvTitle);
			groupHolder.a = (ImageView) convertView.findViewById(R.id.ivExpandablePoint);
			groupHolder.d = convertView.findViewById(R.id.vLine);
			convertView.setTag(groupHolder);
		} else {
			groupHolder = (GroupHolder) convertView.getTag();
		}
		// Expanded groups get the up indicator and blue point; collapsed groups get the down
		// indicator and gray point.
		if (isExpanded) {
			groupHolder.b.setImageResource(R.mipmap.common_iv_src_indecator_up);
			groupHolder.a.setImageResource(R.mipmap.finance_iv_src_point_blue);
		} else {
			groupHolder.b.setImageResource(R.mipmap.common_iv_src_indecator_down);
			groupHolder.a.setImageResource(R.mipmap.finance_iv_src_point_gray);

		}

		String title = getGroup(groupPosition);
		// The divider is hidden under the final group and shown on all others. Recycled views need
		// both branches so a reused last row regains its divider.
		if (groupPosition == getGroupCount() - 1) {
			groupHolder.d.setVisibility(View.GONE);
		} else {
			groupHolder.d.setVisibility(View.VISIBLE);
		}
		// This runs after the last-group check. An empty title also hides the divider.
		if (StringUtils.isEmpty(title)) {
			groupHolder.c.setVisibility(View.GONE);
			groupHolder.d.setVisibility(View.GONE);
		} else {
			groupHolder.c.setVisibility(View.VISIBLE);
			groupHolder.c.setText(title);
		}

		return convertView;
	}

	/**
	 * Caches the group row's views so recycled rows skip findViewById.
	 */
	private class GroupHolder {
		ImageView	a;
		ImageView	b;
		TextView	c;
		View	d;
	}

	@Override
	public android.view.View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		try {
			String item = getChild(groupPosition, childPosition);

			ChildHolder holder = null;
			// The row is rebuilt whenever the tag is missing or not a ChildHolder, so the cast in
			// the else branch cannot fail.
			if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ChildHolder)) {
				holder = new ChildHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.listitem_security_info, parent, false);

				holder.b = (TextView) convertView.findViewById(R.id.tvManagerNo_0);
				holder.d = (TextView) convertView.findViewById(R.id.tvManagerNoSafe_0);
				holder.e = (TextView) convertView.findViewById(R.id.tvManagerNoSafe_1);
				holder.a = (TextView) convertView.findViewById(R.id.tvManagerNo_1);
				holder.h = (LinearLayout) convertView.findViewById(R.id.llManager);
				holder.i = (LinearLayout) convertView.findViewById(R.id.llSecurity);
				holder.j = (LinearLayout) convertView.findViewById(R.id.llSecurityParent);
				holder.g = (LinearLayout) convertView.findViewById(R.id.llManagerSafe);
				holder.f = (LinearLayout) convertView.findViewById(R.id.llSecurityOther);
				holder.c = (TextView) convertView.findViewById(R.id.tvSecurityInfo);
				holder.l = (TextView) convertView.findViewById(R.id.tvSecurityInfo0);
				holder.k = (TextView) convertView.findViewById(R.id.tvSecurityInfoParent);
				holder.m = (TextView) convertView.findViewById(R.id.tvSecurityInfo1);
				holder.n = (TextView) convertView.findViewById(R.id.tvSecurityInfo2);
				convertView.setTag(holder);

			} else {
				holder = (ChildHolder) convertView.getTag();
			}
			// Manager label row: shows the llManager and llSecurityOther blocks, hides the rest,
			// puts the item in tvManagerNo_0 and managerNo in tvManagerNo_1.
			if (!StringUtils.isEmpty(item) && item.equals("跟单业务人员编号")) {
				holder.f.setVisibility(View.VISIBLE);
				holder.g.setVisibility(View.GONE);
				holder.h.setVisibility(View.VISIBLE);
				holder.c.setVisibility(View.GONE);
				holder.i.setVisibility(View.GONE);
				holder.j.setVisibility(View.GONE);

				holder.b.setText(item);
				holder.a.setText(managerNo);
			} else {
				if (item.indexOf("http") != -1) {
					// The extra header shows only on the first "http" row bound after
					// setShowExtra(true). extraState then holds that row's position, so later
					// rows hide it and rebinds of that row show it again.
					String extraKey = groupPosition + ":" + childPosition;
					if (showExtra && (StringUtils.isEmpty(extraState) || extraState.equals(extraKey))) {
						holder.k.setVisibility(View.VISIBLE);
						extraState = extraKey;
					} else {
						holder.k.setVisibility(View.GONE);
					}
					// The three-entry list layout applies only when the field list has exactly
					// three entries; any other size falls to the else branch.
					if (items != null && items.size() > 0 && items.size() == 3) {
						if (item.indexOf("@http") != -1) {
							// The local array shadows the field inside this block. For
							// "Title@http..." only "Title", the text before the first marker, is
							// shown.
							String[] items = item.split("@http");
							String s = items[0];
							holder.l.setText(s);
							holder.f.setVisibility(View.VISIBLE);
							holder.g.setVisibility(View.GONE);
							holder.l.setVisibility(View.VISIBLE);
							holder.c.setVisibility(View.GONE);
							holder.m.setVisibility(View.GONE);
							holder.n.setVisibility(View.GONE);

						} else {
							// The row text comes from the field list rather than from the child
							// string, and the link is made clickable and blue.
							holder.l.setText(items.get(0));
							holder.f.setVisibility(View.VISIBLE);
							holder.g.setVisibility(View.GONE);
							holder.l.setVisibility(View.VISIBLE);
							holder.m.setVisibility(View.VISIBLE);
							holder.n.setVisibility(View.VISIBLE);

							holder.c.setText(items.get(2));
							holder.c.setEnabled(true);
							holder.c.setTextColor(context.getResources().getColor(R.color.finance_common_blue_one));
							holder.c.setOnClickListener(new android.view.View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									NBSEventTraceEngine.onClickEventEnter(arg0, this);
									// The URL is read from the field list when the click happens,
									// not when the row is bound, so later changes to that list
									// change the target.
									MainWebActivity.launch(items.get(1), "安全保障");
									NBSEventTraceEngine.onClickEventExit();
								}
							});
						}

					} else {
						// With any other list size, only "@http" rows get their text set here.
						// Other "http" rows change only the extra header and the common steps
						// below.
						if (item.indexOf("@http") != -1) {
							String[] items = item.split("@http");
							String s = items[0];
							holder.l.setText(s);
							holder.f.setVisibility(View.VISIBLE);
							holder.g.setVisibility(View.GONE);
							holder.l.setVisibility(View.VISIBLE);
							holder.c.setVisibility(View.GONE);
							holder.m.setVisibility(View.GONE);
							holder.n.setVisibility(View.GONE);

						}
					}
				} else if (item.contains(":@@")) {
					// Splits into header and value. "Fees:@@2%" gives header "Fees" and value
					// "2%".
					String[] items = item.split(":@@");
					String header = items[0];
					// A header equal to the previous child's header is hidden, so a run such as
					// "A:@@1", "A:@@2" shows "A" only once, on the first row.
					String prev = childPosition > 0 ? getChild(groupPosition, childPosition - 1) : null;
					if (!StringUtils.isEmpty(header) && prev != null && prev.contains(":@@")
							&& prev.split(":@@")[0].equals(header)) {
						holder.d.setVisibility(View.GONE);
					} else {
						holder.d.setVisibility(View.VISIBLE);
						holder.d.setText(header);
					}
					// String.split drops trailing empty parts, so "A:@@" yields one part and the
					// value view is hidden. An empty value is hidden too.
					if (items.length == 2) {
						String s = items[1];
						if (!StringUtils.isEmpty(s)) {
							holder.e.setText(s);
							holder.e.setVisibility(View.VISIBLE);
						} else {
							holder.e.setVisibility(View.GONE);
						}
					} else {
						holder.e.setVisibility(View.GONE);
					}
					System.out.print("+" + childPosition);

					// Header and value rows use the llManagerSafe block instead of
					// llSecurityOther.
					holder.f.setVisibility(View.GONE);
					holder.g.setVisibility(View.VISIBLE);

				} else {
					// Plain row: shows only the tvSecurityInfo text in black. Disabling it stops
					// clicks that a link listener left from an earlier binding would otherwise
					// trigger.
					holder.f.setVisibility(View.VISIBLE);
					holder.g.setVisibility(View.GONE);
					holder.l.setVisibility(View.GONE);
					holder.m.setVisibility(View.GONE);
					holder.n.setVisibility(View.GONE);
					holder.c.setTextColor(context.getResources().getColor(R.color.common_txt_black_one));
					holder.c.setText(item);
					holder.c.setEnabled(false);
				}
				// This runs after every branch above, so c ends visible except on "@http" rows,
				// where a branch hid it.
				holder.i.setVisibility(View.VISIBLE);
				holder.j.setVisibility(View.VISIBLE);
				if (item.indexOf("@http") == -1) {
					holder.c.setVisibility(View.VISIBLE);
				}
				// The manager block is hidden on every row except the label row.
				holder.h.setVisibility(View.GONE);

			}

		} catch (Exception e) {
			System.out.print(e + "");
		}
		return convertView;
	}

	/**
	 * Caches the child row's views. One layout holds every row form, and binding toggles
	 * visibility between them.
	 */
	private class ChildHolder {

		TextView		a;
		TextView		b;
		TextView		c;
		TextView		d;
		TextView		e;
		LinearLayout	f;	// 含跳转
		LinearLayout	g;	// 双标题
		LinearLayout	h;
		LinearLayout	i;	// 单标题
		LinearLayout	j;
		TextView		k;
		TextView		l;
		TextView		m;
		TextView		n;

	}

	/**
	 * Set only through setShowExtra. When false, every "http" row hides the extra header.
	 */
	boolean showExtra	= false;
	/**
	 * Holds the "group:child" key of the row that owns the extra header. It starts empty, and
	 * setShowExtra does not reset it.
	 */
	String	extraState	= "";

	public void setShowExtra(boolean showExtra) {
		this.showExtra = showExtra;

	}

}
