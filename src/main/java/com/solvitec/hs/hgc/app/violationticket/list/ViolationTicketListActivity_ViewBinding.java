/*
 * Binds the list activity's views by id into its fields, wires the operate button's click to
 * onViewClicked, and undoes both in unbind. The one-argument constructor binds against the
 * window's decor view. Each lookup fails with the quoted field name if the view is missing or has
 * another type. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.solvitec.hs.hgc.app.violationticket.list;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;

public class ViolationTicketListActivity_ViewBinding implements Unbinder {
	private ViolationTicketListActivity target;

	/**
	 * view2131364154 keeps the operate button so unbind can remove its click listener.
	 */
	private View view2131364154;

	public ViolationTicketListActivity_ViewBinding(ViolationTicketListActivity target) {
		// Binding against the decor view needs the activity's layout to be set already, or the
		// required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public ViolationTicketListActivity_ViewBinding(final ViolationTicketListActivity target, View source) {
		this.target = target;

		View view;
		target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
		target.clsStatus = Utils.findRequiredViewAsType(source, R.id.clsStatus, "field 'clsStatus'", CustomListSpinner.class);
		target.clsDept = Utils.findRequiredViewAsType(source, R.id.clsDept, "field 'clsDept'", CustomListSpinner.class);
		target.clsType = Utils.findRequiredViewAsType(source, R.id.clsType, "field 'clsType'", CustomListSpinner.class);
		target.clsTime = Utils.findRequiredViewAsType(source, R.id.clsTime, "field 'clsTime'", DateSpinner.class);
		target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
		target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
		// The button is looked up once as a plain View and then cast, so one reference serves both
		// the field and the listener.
		view = Utils.findRequiredView(source, R.id.tv_operate, "field 'operateTV' and method 'onViewClicked'");
		target.operateTV = Utils.castView(view, R.id.tv_operate, "field 'operateTV'", TextView.class);
		view2131364154 = view;
		// DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		ViolationTicketListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etSearch = null;
		target.clsStatus = null;
		target.clsDept = null;
		target.clsType = null;
		target.clsTime = null;
		target.rlvContent = null;
		target.llYinying = null;
		target.operateTV = null;

		// Clearing the listener drops the anonymous class's hold on target.
		view2131364154.setOnClickListener(null);
		view2131364154 = null;
	}
}
