/*
 * Wires the audit screen to its layout: it binds the explanation editor field, routes clicks on
 * the back and pass buttons to onViewClick, and undoes all of it in unbind.
 */
package com.solvitec.hs.hgc.app.accounts.audit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class AccountsAuditActivity_ViewBinding implements Unbinder {
	private AccountsAuditActivity target;

	private View tvBackView;

	private View tvPassView;

	public AccountsAuditActivity_ViewBinding(AccountsAuditActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AccountsAuditActivity_ViewBinding(final AccountsAuditActivity target, View source) {
		this.target = target;

		View view;
		// Each findRequiredView call throws if the id is missing from the layout, so
		// activity_public_audit must hold et_content, tv_back and tv_pass.
		target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
		view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
		tvBackView = view;
		// DebouncingOnClickListener drops further clicks until a posted re-enable runs on the main
		// thread, so a quick double tap does not send the audit twice.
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
		AccountsAuditActivity target = this.target;
		// A second unbind fails fast, and clearing the listeners releases the activity from the
		// button views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.contentET = null;

		tvBackView.setOnClickListener(null);
		tvBackView = null;
		tvPassView.setOnClickListener(null);
		tvPassView = null;
	}
}
