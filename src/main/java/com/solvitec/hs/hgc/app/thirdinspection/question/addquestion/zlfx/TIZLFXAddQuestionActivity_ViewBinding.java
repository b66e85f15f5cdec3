/*
 * Binds TIZLFXAddQuestionActivity's annotated fields to views looked up by id in a source view,
 * and sends clicks on four of them to onViewClicked. The one-argument constructor uses the
 * window's decor view as the source. Each required lookup fails if its view is absent or of
 * another type. unbind nulls the activity's fields and removes the click listeners, and a second
 * call throws.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.zlfx;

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

public class TIZLFXAddQuestionActivity_ViewBinding implements Unbinder {
  private TIZLFXAddQuestionActivity target;

  /**
   * The four clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are gone.
   */
  private View tvDescView;
  private View tvPartView;
  private View tvSubmitView;
  private View tvScoreLevelView;

  public TIZLFXAddQuestionActivity_ViewBinding(TIZLFXAddQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TIZLFXAddQuestionActivity_ViewBinding(final TIZLFXAddQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDescTag = Utils.findRequiredViewAsType(source, R.id.tvDescTag, "field 'tvDescTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // submit calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPart, "field 'tvPart' and method 'onViewClicked'");
    target.tvPart = Utils.castView(view, R.id.tvPart, "field 'tvPart'", TextView.class);
    tvPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cevContent = Utils.findRequiredViewAsType(source, R.id.cevContent, "field 'cevContent'", CountEditView.class);
    target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.avAmount = Utils.findRequiredViewAsType(source, R.id.avAmount, "field 'avAmount'", AmountView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvScoreLevel, "field 'tvScoreLevel' and method 'onViewClicked'");
    target.tvScoreLevel = Utils.castView(view, R.id.tvScoreLevel, "field 'tvScoreLevel'", TextView.class);
    tvScoreLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llScoreLevel = Utils.findRequiredViewAsType(source, R.id.llScoreLevel, "field 'llScoreLevel'", LinearLayout.class);
    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cbItem, "field 'cbItem'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TIZLFXAddQuestionActivity target = this.target;
    // target is set to null before anything else is cleared, so a repeated unbind fails here
    // rather than running into the already-nulled views below.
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

    // Removing the listeners breaks the anonymous listeners' hold on target, and each view field
    // is nulled right after.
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
