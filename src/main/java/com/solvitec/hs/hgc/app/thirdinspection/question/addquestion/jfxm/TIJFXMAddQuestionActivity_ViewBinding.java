/*
 * Connects TIJFXMAddQuestionActivity's view fields to their layout ids and routes clicks on the
 * description, part, score-level and submit views to its onViewClicked; unbind undoes both. The
 * constructor fills every field at once, and the four clickable views are kept so their listeners
 * can be removed later.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jfxm;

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

public class TIJFXMAddQuestionActivity_ViewBinding implements Unbinder {
  private TIJFXMAddQuestionActivity target;

  private View tvDescView;
  private View tvPartView;
  private View tvSubmitView;
  private View tvScoreLevelView;

  /**
   * Uses the window's decor view as the root to search, so every id must exist somewhere in the
   * activity's content.
   */
  public TIJFXMAddQuestionActivity_ViewBinding(TIJFXMAddQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TIJFXMAddQuestionActivity_ViewBinding(final TIJFXMAddQuestionActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or has the wrong type; the quoted text names
    // the field in that error.
    target.tvDescTag = Utils.findRequiredViewAsType(source, R.id.tvDescTag, "field 'tvDescTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // Kept so unbind can detach this listener.
    tvDescView = view;
    // The debouncing listener drops repeat clicks that come in quick succession and passes the
    // clicked view on, so onViewClicked can switch on its id.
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
    target.avAmount = Utils.findRequiredViewAsType(source, R.id.avAmount, "field 'avAmount'", AmountView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvScoreLevel, "field 'tvScoreLevel' and method 'onViewClicked'");
    target.tvScoreLevel = Utils.castView(view, R.id.tvScoreLevel, "field 'tvScoreLevel'", TextView.class);
    tvScoreLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llScoreLevel = Utils.findRequiredViewAsType(source, R.id.llScoreLevel, "field 'llScoreLevel'", LinearLayout.class);
    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cbItem, "field 'cbItem'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TIJFXMAddQuestionActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views, then each stored view loses
    // its click listener so it no longer refers back to the activity.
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

    tvDescView.setOnClickListener(null);
    tvDescView = null;
    tvPartView.setOnClickListener(null);
    tvPartView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvScoreLevelView.setOnClickListener(null);
    tvScoreLevelView = null;
  }
}
