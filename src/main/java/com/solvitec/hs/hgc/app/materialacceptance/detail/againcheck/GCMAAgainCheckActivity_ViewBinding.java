/*
 * Connects the activity's annotated fields and its click handler to the views of the layout. The
 * constructor looks up each id, casts it to the field's type and stores it in the activity. It
 * also gives the submit, time and witness views a listener that calls onClick. unbind undoes all
 * of this once, clearing the fields and listeners.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.againcheck;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class GCMAAgainCheckActivity_ViewBinding implements Unbinder {
  private GCMAAgainCheckActivity target;

  private View tvSubmitView;
  private View tvTimeView;
  private View tvWitnessView;

  /**
   * Uses the window's decor view as the search root, so it must run after the layout has been set
   * on the activity.
   */
  public GCMAAgainCheckActivity_ViewBinding(GCMAAgainCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GCMAAgainCheckActivity_ViewBinding(final GCMAAgainCheckActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the message names the field and method from the description string.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap on submit sends only
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.etUnit, "field 'etUnit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSjr = Utils.findRequiredViewAsType(source, R.id.etSjr, "field 'etSjr'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.cevCheckRemark = Utils.findRequiredViewAsType(source, R.id.cevCheckRemark, "field 'cevCheckRemark'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.tvWitness, "field 'tvWitness' and method 'onClick'");
    target.tvWitness = Utils.castView(view, R.id.tvWitness, "field 'tvWitness'", TextView.class);
    tvWitnessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pgvWitness = Utils.findRequiredViewAsType(source, R.id.pgvWitness, "field 'pgvWitness'", PicGridView.class);
  }

  @Override
  public void unbind() {
    GCMAAgainCheckActivity target = this.target;
    // Clearing target before the other steps makes a second unbind call fail here instead of
    // clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.etUnit = null;
    target.tvTime = null;
    target.etSjr = null;
    target.etAmount = null;
    target.cevCheckRemark = null;
    target.tvWitness = null;
    target.pgvWitness = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvWitnessView.setOnClickListener(null);
    tvWitnessView = null;
  }
}
