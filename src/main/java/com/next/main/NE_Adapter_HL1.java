/*
 * Adapts a list of NE_HL entries for the bar. Each row is a TextView that is created or reused and
 * then fully reset from its entry. The caller owns the list, and the adapter reads it on each
 * count and bind.
 */
package com.next.main;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.next.bean.NE_HL;

import java.util.List;

/**
 * The editor's function bar: each entry's icon over its name; locked entries are dimmed.
 */
public class NE_Adapter_HL1 extends BaseAdapter {

	Context context;
	List<NE_HL> list;

	public NE_Adapter_HL1(Context context, List<NE_HL> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public NE_HL getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tvw = convertView == null ? new TextView(context) : (TextView) convertView;
		NE_HL hl = list.get(position);
		tvw.setGravity(Gravity.CENTER);
		tvw.setLines(1);
		// The minimum height is 80 dp, converted to pixels by screen density: at a density of 2.0,
		// that gives 160 px.
		tvw.setMinHeight((int) (80 * context.getResources().getDisplayMetrics().density));
		tvw.setText(hl.getName());
		tvw.setCompoundDrawablesWithIntrinsicBounds(0, hl.getIcon(), 0, 0);
		// isActive reads preferences for entries built with an activity, so storage is consulted
		// on each bind.
		tvw.setAlpha(hl.isActive() ? 1f : 0.4f);
		return tvw;
	}
}
