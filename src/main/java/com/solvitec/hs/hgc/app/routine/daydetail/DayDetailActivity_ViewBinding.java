/*
 * Connects DayDetailActivity's annotated fields and click handler to views found under a source
 * view, which by default is the window's decor view. The constructor looks up each required id,
 * casts it to the field's type, and attaches a debouncing click listener to the check button.
 * unbind reverses this by clearing the fields and the listener, and it may run only once.
 */
package com.solvitec.hs.hgc.app.routine.daydetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.routine.noticeprocessview.NoticeDetailProcessCardView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class DayDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Becomes null after unbind, which is how a second unbind is detected.
	 */
	private DayDetailActivity target;

	/**
	 * Kept so that unbind can detach the click listener.
	 */
	private View tvNoticeDetailCheckView;

	@UiThread
	public DayDetailActivity_ViewBinding(DayDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DayDetailActivity_ViewBinding(final DayDetailActivity target, View source) {
		this.target = target;

		View view;
		target.ggtzdAuditCard = Utils.findRequiredViewAsType(source, R.id.detial_ggtzd, "field 'ggtzdAuditCard'", NoticeDetailProcessCardView.class);
		target.ghdtzspLL = Utils.findRequiredViewAsType(source, R.id.ll_ghdtzsp, "field 'ghdtzspLL'", LinearLayout.class);
		target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcv_base, "field 'dcvBase'", DetailCardView.class);
		// Throws if the id is absent, and the message names both the field and the click method
		// bound to it.
		view = Utils.findRequiredView(source, R.id.tvNoticeDetailCheck, "field 'tvNoticeDetailCheck' and method 'onViewClicked'");
		target.tvNoticeDetailCheck = Utils.castView(view, R.id.tvNoticeDetailCheck, "field 'tvNoticeDetailCheck'", TextView.class);
		tvNoticeDetailCheckView = view;
		// The debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		DayDetailActivity target = this.target;
		// A second call throws instead of clearing the bindings twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ggtzdAuditCard = null;
		target.ghdtzspLL = null;
		target.dcvBase = null;
		target.tvNoticeDetailCheck = null;

		tvNoticeDetailCheckView.setOnClickListener(null);
		tvNoticeDetailCheckView = null;
	}
}
