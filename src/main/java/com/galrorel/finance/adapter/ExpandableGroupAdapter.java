/*
 * Backs an expandable list with an ordered list of group keys plus a map from each key to its
 * children. Positions index the key list and the map supplies that group's children, so addGroup
 * and clearGroups change both together to keep them in step; subclasses supply the views.
 */
package com.galrorel.finance.adapter;

import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class ExpandableGroupAdapter<K, V> extends BaseExpandableListAdapter {

	protected HashMap<K, List<V>> childrenByGroup = new HashMap<K, List<V>>();

	protected ArrayList<K> groupKeys = new ArrayList<K>();

	/**
	 * Adding a key that is already present appends it again and replaces its map entry, so both
	 * positions then show the newer children.
	 */
	public void addGroup(K groupKey, List<V> children) {
		groupKeys.add(groupKey);
		childrenByGroup.put(groupKey, children);
	}

	public void clearGroups() {
		groupKeys.clear();
		childrenByGroup.clear();
	}

	@Override
	public int getGroupCount() {
		return groupKeys.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childrenByGroup.get(groupKeys.get(groupPosition)).size();
	}

	@Override
	public K getGroup(int groupPosition) {
		return groupKeys.get(groupPosition);
	}

	@Override
	public V getChild(int groupPosition, int childPosition) {
		return childrenByGroup.get(getGroup(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Group 2, child 5 gives 20005.
		return groupPosition * 10000 + childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * A countdown key distinct for every group and child (the pair's Cantor number).
	 */
	protected static int countDownKey(int groupPosition, int childPosition) {
		// Group 1, child 2: sum 3, so 3 * 4 / 2 + 2 = 8.
		int sum = groupPosition + childPosition;
		return sum * (sum + 1) / 2 + childPosition;
	}
}
