/*
 * Binds project procedure steps, each showing a title, a time and an optional header. Creating
 * views and holders and reusing them are handled by ViewHolderAdapter. This class only inflates
 * the row and fills it. An empty header keeps its space in the row but is not shown.
 */
package com.galrorel.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.model.FinancePrjProcedureData;

import java.util.List;

/**
 * @类说明 理财项目进程
 */
public class PrjProcedureAdapter extends ViewHolderAdapter<FinancePrjProcedureData, PrjProcedureAdapter.Holder> {

	/**
	 * Keeps its own references to the context and list passed to the superclass, and binding reads
	 * from that list.
	 */
	public PrjProcedureAdapter(Context context, List<FinancePrjProcedureData> list) {
		super(context, list);
		this.context8 = context;
		this.items2 = list;
	}

	private Context						context8;
	private List<FinancePrjProcedureData>	items2;

	@Override
	public View createView(LayoutInflater inflater, FinancePrjProcedureData data, int pos) {
		return inflateItemView(R.layout.listitem_finance_prj_procedure);
	}

	@Override
	public Holder createHolder(View v, FinancePrjProcedureData data, int pos) {
		Holder holder = new Holder();
		holder.b = (TextView) v.findViewById(R.id.tvTitle);
		holder.c = (TextView) v.findViewById(R.id.tvTime);
		holder.d = (TextView) v.findViewById(R.id.tvHeader);
		holder.a = (LinearLayout) v.findViewById(R.id.llHeader);
		return holder;
	}

	@Override
	public void bindHolder(Holder holder, FinancePrjProcedureData data, int pos) {
		// The row is read from the constructor's list by position rather than from the data
		// argument.
		FinancePrjProcedureData processData = items2.get(pos);
		holder.b.setText(processData.getTitle());
		holder.c.setText(processData.getTime());
		String header = processData.getHeader();
		// A recycled row may carry an earlier visibility, so both branches set it.
		if (!StringUtils.isEmpty(header)) {
			holder.a.setVisibility(View.VISIBLE);
			holder.d.setText(header);

		} else {
			// INVISIBLE rather than GONE keeps the header space so rows line up. The default text
			// is set even though it is not shown.
			holder.d.setText(R.string.common_txt_project_start);
			holder.a.setVisibility(View.INVISIBLE);
		}

	}

	public static class Holder {
		LinearLayout	a;
		TextView		b;
		TextView		c;
		TextView		d;
	}

}
