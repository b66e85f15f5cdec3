/*
 * Wires WorkCompleteAuditActivity to its layout: it looks up et_content into contentET and
 * attaches debouncing click listeners on tv_back and tv_pass, both calling onViewClick. It keeps
 * the two clicked views so unbind can detach their listeners and drop the references. The
 * one-argument constructor binds against the window's decor view.
 */
package com.solvitec.hs.hgc.app.workcomplete.audit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class WorkCompleteAuditActivity_ViewBinding implements Unbinder {
	private WorkCompleteAuditActivity target;

	private View tvBackView;

	private View tvPassView;

	public WorkCompleteAuditActivity_ViewBinding(WorkCompleteAuditActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public WorkCompleteAuditActivity_ViewBinding(final WorkCompleteAuditActivity target,
			View source) {
		this.target = target;

		View view;
		target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
		view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
		tvBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
		tvPassView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		WorkCompleteAuditActivity target = this.target;
		// A null target means unbind already ran, so a second call fails with
		// IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.contentET = null;

		tvBackView.setOnClickListener(null);
		tvBackView = null;
		tvPassView.setOnClickListener(null);
		tvPassView = null;
	}
}
