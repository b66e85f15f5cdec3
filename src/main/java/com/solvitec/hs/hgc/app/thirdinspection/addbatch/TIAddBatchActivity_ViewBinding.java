/*
 * Connects a TIAddBatchActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each widget by id and stores it in the activity's fields. It also attaches
 * click listeners to eleven clickable rows and the save button. All twelve listeners forward the
 * clicked view to the activity's single onViewClicked method. unbind() is meant to run once:
 * afterwards the activity's view fields are null and the listeners are detached, and a second call
 * throws.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.AmountView;

public class TIAddBatchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind clears it, so a null value marks the bindings as already released.
   */
  private TIAddBatchActivity target;

  /**
   * Each ...ClickTarget field keeps the view that received a listener, so unbind can detach it
   * without looking the view up again.
   */
  private View llTypeClickTarget;

  private View llEvaluateClickTarget;

  private View llPcfzrClickTarget;

  private View llXmfzrClickTarget;

  private View llDqzyrClickTarget;

  private View llUnitClickTarget;

  private View llUnitFzrClickTarget;

  private View llCsrClickTarget;

  private View llScoreTableClickTarget;

  private View llXjrClickTarget;

  private View llTimeClickTarget;

  private View tvSaveClickTarget;

  /**
   * Binds against the window's decor view, so ids anywhere in the activity's content are found.
   * The content view must already be set, or the required lookups fail.
   */
  public TIAddBatchActivity_ViewBinding(TIAddBatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each widget under source. A required lookup throws if the id is missing or, for the
   * typed variants, if the view has a different class. The quoted description becomes part of that
   * error message.
   */
  public TIAddBatchActivity_ViewBinding(final TIAddBatchActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget: it holds the raw view between the lookup, the cast into
    // the activity field and the listener registration.
    View view;
    target.etBatchName = Utils.findRequiredViewAsType(source, R.id.etBatchName, "field 'etBatchName'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // A clickable widget is found untyped first, so the same view object can be cast into the
    // field and also stored as a click target. The description names both the field and the
    // method, so an error for a missing id points to both.
    view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
    llTypeClickTarget = view;
    // The anonymous listener captures target, which is why unbind must remove it. The debouncing
    // base class drops further clicks until the main thread has run its re-enable step, so two
    // taps delivered together run onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable row and the save button call this same method and pass the clicked view,
        // so the activity can tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEvaluate, "field 'llEvaluate' and method 'onViewClicked'");
    target.llEvaluate = Utils.castView(view, R.id.llEvaluate, "field 'llEvaluate'", LinearLayout.class);
    llEvaluateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tvEvaluate, "field 'tvEvaluate'", TextView.class);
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
    target.tvXmfzr = Utils.findRequiredViewAsType(source, R.id.tvXmfzr, "field 'tvXmfzr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llXmfzr, "field 'llXmfzr' and method 'onViewClicked'");
    target.llXmfzr = Utils.castView(view, R.id.llXmfzr, "field 'llXmfzr'", LinearLayout.class);
    llXmfzrClickTarget = view;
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
    // avDay is a custom AmountView bound by type only, and it gets no listener here.
    target.avDay = Utils.findRequiredViewAsType(source, R.id.avDay, "field 'avDay'", AmountView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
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
    // The container layouts llBatchInfo and llInspectionInfo are bound without listeners. They
    // therefore appear in unbind's field clearing but not in its listener clearing.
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
    // The layout id tv_save is written differently from the field name tvSave, so renaming either
    // side means updating this lookup.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the method can still reach the activity
    // after marking itself released. A second call finds null and throws.
    TIAddBatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With every view field cleared, the activity no longer holds its views. Any activity code
    // that reads these fields after unbind will see null.
    target.etBatchName = null;
    target.tvType = null;
    target.llType = null;
    target.llEvaluate = null;
    target.tvEvaluate = null;
    target.tvPcfzr = null;
    target.llPcfzr = null;
    target.tvXmfzr = null;
    target.llXmfzr = null;
    target.tvDqzyr = null;
    target.llDqzyr = null;
    target.avDay = null;
    target.tvProject = null;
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

    // Removing each listener breaks the reference that the anonymous listener holds from the view
    // back to the activity. The stored click targets are then dropped as well.
    llTypeClickTarget.setOnClickListener(null);
    llTypeClickTarget = null;
    llEvaluateClickTarget.setOnClickListener(null);
    llEvaluateClickTarget = null;
    llPcfzrClickTarget.setOnClickListener(null);
    llPcfzrClickTarget = null;
    llXmfzrClickTarget.setOnClickListener(null);
    llXmfzrClickTarget = null;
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
