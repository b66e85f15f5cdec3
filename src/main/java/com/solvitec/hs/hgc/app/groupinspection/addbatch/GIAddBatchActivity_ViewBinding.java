/*
 * Binds GIAddBatchActivity's layout views into the activity's fields and routes clicks on eleven
 * of them to the activity's single onViewClicked handler, then undoes all of this in unbind. The
 * constructor looks up each view by id under the source view, assigns the matching activity field,
 * and, for clickable views, also keeps the view in a private field so unbind can detach its
 * listener later. Every lookup is required, so a missing id or a view of the wrong type fails
 * during construction with an exception naming the field. unbind clears the activity fields and
 * listeners and may run only once per binding.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.AmountView;

/**
 * Holds the only reference to the activity from construction until unbind; the field being null
 * marks the bindings as cleared.
 */
public class GIAddBatchActivity_ViewBinding implements Unbinder {
  private GIAddBatchActivity target;

  /**
   * These View fields exist only so unbind can remove the click listeners; there is one per view
   * with a click handler, and layout containers without handlers get none.
   */
  private View llTypeClickTarget;

  private View llPcfzrClickTarget;

  private View llJtfzrClickTarget;

  private View llDqzyrClickTarget;

  private View llUnitClickTarget;

  private View llUnitFzrClickTarget;

  private View llCsrClickTarget;

  private View llScoreTableClickTarget;

  private View llXjrClickTarget;

  private View llTimeClickTarget;

  private View tvSaveClickTarget;

  public GIAddBatchActivity_ViewBinding(GIAddBatchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public GIAddBatchActivity_ViewBinding(final GIAddBatchActivity target, View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable view, which is first found untyped, then kept
    // for its listener and cast for its typed field.
    View view;
    target.etBatchName = Utils.findRequiredViewAsType(source, R.id.etBatchName, "field 'etBatchName'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
    llTypeClickTarget = view;
    // Butter Knife's debouncing listener shares one enabled flag across all such listeners, so a
    // second click on any bound view before the main thread re-enables it is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this class passes the clicked view to the same method, so the activity
        // must tell the eleven sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvPcfzr = Utils.findRequiredViewAsType(source, R.id.tvPcfzr, "field 'tvPcfzr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPcfzr, "field 'llPcfzr' and method 'onViewClicked'");
    target.llPcfzr = Utils.castView(view, R.id.llPcfzr, "field 'llPcfzr'", LinearLayout.class);
    llPcfzrClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJtfzr = Utils.findRequiredViewAsType(source, R.id.tvJtfzr, "field 'tvJtfzr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llJtfzr, "field 'llJtfzr' and method 'onViewClicked'");
    target.llJtfzr = Utils.castView(view, R.id.llJtfzr, "field 'llJtfzr'", LinearLayout.class);
    llJtfzrClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDqzyr = Utils.findRequiredViewAsType(source, R.id.tvDqzyr, "field 'tvDqzyr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDqzyr, "field 'llDqzyr' and method 'onViewClicked'");
    target.llDqzyr = Utils.castView(view, R.id.llDqzyr, "field 'llDqzyr'", LinearLayout.class);
    llDqzyrClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
    // llProject is bound without a listener, unlike the rows around it, so it gets no click
    // handling from this class.
    target.llProject = Utils.findRequiredViewAsType(source, R.id.llProject, "field 'llProject'", LinearLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llUnit, "field 'llUnit' and method 'onViewClicked'");
    target.llUnit = Utils.castView(view, R.id.llUnit, "field 'llUnit'", LinearLayout.class);
    llUnitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnitFzr = Utils.findRequiredViewAsType(source, R.id.tvUnitFzr, "field 'tvUnitFzr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llUnitFzr, "field 'llUnitFzr' and method 'onViewClicked'");
    target.llUnitFzr = Utils.castView(view, R.id.llUnitFzr, "field 'llUnitFzr'", LinearLayout.class);
    llUnitFzrClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCsr = Utils.findRequiredViewAsType(source, R.id.tvCsr, "field 'tvCsr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCsr, "field 'llCsr' and method 'onViewClicked'");
    target.llCsr = Utils.castView(view, R.id.llCsr, "field 'llCsr'", LinearLayout.class);
    llCsrClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Section containers such as llBatchInfo and llInspectionInfo are bound as plain fields with
    // no handler.
    target.llBatchInfo = Utils.findRequiredViewAsType(source, R.id.llBatchInfo, "field 'llBatchInfo'", LinearLayout.class);
    target.tvScoreTable = Utils.findRequiredViewAsType(source, R.id.tvScoreTable, "field 'tvScoreTable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llScoreTable, "field 'llScoreTable' and method 'onViewClicked'");
    target.llScoreTable = Utils.castView(view, R.id.llScoreTable, "field 'llScoreTable'", LinearLayout.class);
    llScoreTableClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXjr = Utils.findRequiredViewAsType(source, R.id.tvXjr, "field 'tvXjr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llXjr, "field 'llXjr' and method 'onViewClicked'");
    target.llXjr = Utils.castView(view, R.id.llXjr, "field 'llXjr'", LinearLayout.class);
    llXjrClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.llTime, "field 'llTime'", LinearLayout.class);
    llTimeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInspectionInfo = Utils.findRequiredViewAsType(source, R.id.llInspectionInfo, "field 'llInspectionInfo'", LinearLayout.class);
    // The layout id is tv_save while the activity field is tvSave; the description string names
    // the field so lookup errors point at it.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and with no handler; the lookup fails unless the view under avDay is an
    // AmountView.
    target.avDay = Utils.findRequiredViewAsType(source, R.id.avDay, "field 'avDay'", AmountView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the activity's fields can still be cleared
    // after the guard marks the binding as spent.
    GIAddBatchActivity target = this.target;
    // A second unbind, or one after the bindings were cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references after unbind.
    target.etBatchName = null;
    target.tvType = null;
    target.llType = null;
    target.tvPcfzr = null;
    target.llPcfzr = null;
    target.tvJtfzr = null;
    target.llJtfzr = null;
    target.tvDqzyr = null;
    target.llDqzyr = null;
    target.tvProject = null;
    target.llProject = null;
    target.tvUnit = null;
    target.llUnit = null;
    target.tvUnitFzr = null;
    target.llUnitFzr = null;
    target.tvCsr = null;
    target.llCsr = null;
    target.llBatchInfo = null;
    target.tvScoreTable = null;
    target.llScoreTable = null;
    target.tvXjr = null;
    target.llXjr = null;
    target.tvTime = null;
    target.llTime = null;
    target.llInspectionInfo = null;
    target.tvSave = null;
    target.avDay = null;

    // Each click target was set by the constructor, so on the first unbind these calls detach the
    // listeners that point back at the activity before the references are dropped.
    llTypeClickTarget.setOnClickListener(null);
    llTypeClickTarget = null;
    llPcfzrClickTarget.setOnClickListener(null);
    llPcfzrClickTarget = null;
    llJtfzrClickTarget.setOnClickListener(null);
    llJtfzrClickTarget = null;
    llDqzyrClickTarget.setOnClickListener(null);
    llDqzyrClickTarget = null;
    llUnitClickTarget.setOnClickListener(null);
    llUnitClickTarget = null;
    llUnitFzrClickTarget.setOnClickListener(null);
    llUnitFzrClickTarget = null;
    llCsrClickTarget.setOnClickListener(null);
    llCsrClickTarget = null;
    llScoreTableClickTarget.setOnClickListener(null);
    llScoreTableClickTarget = null;
    llXjrClickTarget.setOnClickListener(null);
    llXjrClickTarget = null;
    llTimeClickTarget.setOnClickListener(null);
    llTimeClickTarget = null;
    tvSaveClickTarget.setOnClickListener(null);
    tvSaveClickTarget = null;
  }
}
