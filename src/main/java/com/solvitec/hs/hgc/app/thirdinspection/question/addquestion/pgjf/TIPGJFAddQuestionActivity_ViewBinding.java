/*
 * Links TIPGJFAddQuestionActivity's view fields to views found by id under a root view, and routes
 * clicks on tvDesc, tvPart and tvSubmit to onViewClicked through ButterKnife debouncing listeners.
 * The constructor does all binding at once; unbind later clears the fields and listeners and can
 * run only once.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.pgjf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class TIPGJFAddQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private TIPGJFAddQuestionActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View tvDescView;
  private View tvPartView;
  private View tvSubmitView;

  public TIPGJFAddQuestionActivity_ViewBinding(TIPGJFAddQuestionActivity target) {
    // Uses the window's decor view as root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TIPGJFAddQuestionActivity_ViewBinding(final TIPGJFAddQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    // A debouncing listener drops a repeat click delivered before the previous one has been reset,
    // which guards against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPart, "field 'tvPart' and method 'onViewClicked'");
    target.tvPart = Utils.castView(view, R.id.tvPart, "field 'tvPart'", TextView.class);
    tvPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are only looked up and type-checked.
    target.cevContent = Utils.findRequiredViewAsType(source, R.id.cevContent, "field 'cevContent'", CountEditView.class);
    target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExtraScore = Utils.findRequiredViewAsType(source, R.id.tvExtraScore, "field 'tvExtraScore'", TextView.class);
    target.llExtraScore = Utils.findRequiredViewAsType(source, R.id.llExtraScore, "field 'llExtraScore'", LinearLayout.class);
    target.tvTitleTag = Utils.findRequiredViewAsType(source, R.id.tvTitleTag, "field 'tvTitleTag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescTag = Utils.findRequiredViewAsType(source, R.id.tvDescTag, "field 'tvDescTag'", TextView.class);
    target.llRisk = Utils.findRequiredViewAsType(source, R.id.llRisk, "field 'llRisk'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TIPGJFAddQuestionActivity target = this.target;
    // A second unbind fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvPart = null;
    target.cevContent = null;
    target.pgvPic = null;
    target.tvSubmit = null;
    target.tvExtraScore = null;
    target.llExtraScore = null;
    target.tvTitleTag = null;
    target.tvTitle = null;
    target.tvDescTag = null;
    target.llRisk = null;

    // Detaching the listeners stops the views from keeping references to the activity after
    // unbind.
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    tvPartView.setOnClickListener(null);
    tvPartView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
