/*
 * Looks up each annotated view of the add-question screen in its layout, assigns it to the
 * matching field, and routes clicks on the four clickable views to onViewClicked. Required lookups
 * fail with an exception when an id is missing. unbind nulls every field and detaches every
 * listener, and it may run only once.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.zlfx;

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

public class GIZLFXAddQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it becomes null after unbind.
   */
  private GIZLFXAddQuestionActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View tvDescClickView;
  private View tvPartClickView;
  private View tvSubmitClickView;
  private View tvScoreLevelClickView;

  public GIZLFXAddQuestionActivity_ViewBinding(GIZLFXAddQuestionActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GIZLFXAddQuestionActivity_ViewBinding(final GIZLFXAddQuestionActivity target, View source) {
    this.target = target;

    target.tvDescTag = Utils.findRequiredViewAsType(source, R.id.tvDescTag, "field 'tvDescTag'", TextView.class);
    // One lookup supplies both the tvDesc field and the click target, so the view is cast and then
    // remembered.
    View view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    tvDescClickView = view;
    // The debouncing listener collapses rapid repeat taps into one call, so a double tap does not
    // run the handler twice.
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

  @Override
  public void unbind() {
    GIZLFXAddQuestionActivity target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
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

    // Listeners are removed so these views no longer call back into the released activity.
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
