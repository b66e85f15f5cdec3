/*
 * Binds the select-user activity's views with ButterKnife. It finds the submit button and the
 * approver list in the given root view and routes button clicks through a debouncing listener to
 * onViewClick. unbind undoes all of this.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck.selectuser;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class GCMASupervisorCheckSelectUserActivity_ViewBinding implements Unbinder {
	private GCMASupervisorCheckSelectUserActivity target;

	/**
	 * Kept so that unbind can remove the click listener from the submit button.
	 */
	private View view7f0a09ad;

	public GCMASupervisorCheckSelectUserActivity_ViewBinding(GCMASupervisorCheckSelectUserActivity target) {
		// Uses the activity's decor view as the root to search.
		this(target, target.getWindow().getDecorView());
	}

	public GCMASupervisorCheckSelectUserActivity_ViewBinding(final GCMASupervisorCheckSelectUserActivity target,
			View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClick'");
		target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
		view7f0a09ad = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
		target.revPeople = Utils.findRequiredViewAsType(source, R.id.revPeople, "field 'revPeople'", RecyclerEmptyView.class);
	}

	@Override
	public void unbind() {
		GCMASupervisorCheckSelectUserActivity target = this.target;
		// A second unbind fails instead of silently doing nothing.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvSubmit = null;
		target.revPeople = null;

		view7f0a09ad.setOnClickListener(null);
		view7f0a09ad = null;
	}
}
