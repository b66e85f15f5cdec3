/*
 * Connects TIJFDQAddQuestionActivity's eleven view fields to the views with matching ids under a
 * root view. The four clickable ones (tvDesc, tvPart, tvSubmit, tvScoreLevel) also get a listener
 * that forwards to onViewClicked. References to those four are kept so unbind can detach their
 * listeners after clearing the fields.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jfdq;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.AmountView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class TIJFDQAddQuestionActivity_ViewBinding implements Unbinder {
  private TIJFDQAddQuestionActivity target;

  private View tvDescClickView;
  private View tvPartClickView;
  private View tvSubmitClickView;
  private View tvScoreLevelClickView;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public TIJFDQAddQuestionActivity_ViewBinding(TIJFDQAddQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing, naming the field in the message, so a layout
   * lacking any of these views fails at binding time.
   */
  public TIJFDQAddQuestionActivity_ViewBinding(final TIJFDQAddQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tvDescTag = Utils.findRequiredViewAsType(source, R.id.tvDescTag, "field 'tvDescTag'", TextView.class);
    // One lookup serves both the field, through castView, and the click listener.
    view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    tvDescClickView = view;
    // The debouncing listener suppresses repeated clicks in quick succession before calling
    // doClick, which passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPart, "field 'tvPart' and method 'onViewClicked'");
    target.tvPart = Utils.castView(view, R.id.tvPart, "field 'tvPart'", TextView.class);
    tvPartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cevContent = Utils.findRequiredViewAsType(source, R.id.cevContent, "field 'cevContent'", CountEditView.class);
    target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avAmount = Utils.findRequiredViewAsType(source, R.id.avAmount, "field 'avAmount'", AmountView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvScoreLevel, "field 'tvScoreLevel' and method 'onViewClicked'");
    target.tvScoreLevel = Utils.castView(view, R.id.tvScoreLevel, "field 'tvScoreLevel'", TextView.class);
    tvScoreLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llScoreLevel = Utils.findRequiredViewAsType(source, R.id.llScoreLevel, "field 'llScoreLevel'", LinearLayout.class);
    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cbItem, "field 'cbItem'", CheckBox.class);
  }

  /**
   * A second call throws because target is already null. Both the fields and the listeners are
   * cleared so the views no longer reach the activity.
   */
  @Override
  public void unbind() {
    TIJFDQAddQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescTag = null;
    target.tvDesc = null;
    target.tvPart = null;
    target.cevContent = null;
    target.pgvPic = null;
    target.tvSubmit = null;
    target.avAmount = null;
    target.llAmount = null;
    target.tvScoreLevel = null;
    target.llScoreLevel = null;
    target.cbItem = null;

    // The click views are released through this object's own references, since the activity's
    // fields have just been set to null.
    tvDescClickView.setOnClickListener(null);
    tvDescClickView = null;
    tvPartClickView.setOnClickListener(null);
    tvPartClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    tvScoreLevelClickView.setOnClickListener(null);
    tvScoreLevelClickView = null;
  }
}
