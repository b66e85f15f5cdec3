/*
 * Connects the activity's view fields to views found by id under a root view, and sends clicks on
 * tvDesc, tvPart and tvSubmit to the activity's onViewClicked. The constructor sets up every field
 * and listener, and unbind reverses this by clearing the fields and detaching the listeners.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.aqsc;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class TIAQSCAddQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TIAQSCAddQuestionActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvDescView;
  private View tvPartView;
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set; otherwise the
   * required-view lookups fail.
   */
  public TIAQSCAddQuestionActivity_ViewBinding(TIAQSCAddQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TIAQSCAddQuestionActivity_ViewBinding(final TIAQSCAddQuestionActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent or the view has a different type, and the
    // quoted text names the field in that error.
    target.tvDescTag = Utils.findRequiredViewAsType(source, R.id.tvDescTag, "field 'tvDescTag'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession before
    // passing a click on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.etScore, "field 'etScore'", EditText.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.llScore, "field 'llScore'", LinearLayout.class);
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
    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cbItem, "field 'cbItem'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TIAQSCAddQuestionActivity target = this.target;
    // A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to the views after unbinding.
    target.tvDescTag = null;
    target.tvDesc = null;
    target.tvScore = null;
    target.etScore = null;
    target.llScore = null;
    target.tvPart = null;
    target.cevContent = null;
    target.pgvPic = null;
    target.tvSubmit = null;
    target.cbItem = null;

    // Removing the listeners drops the anonymous listeners that hold the target activity.
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    tvPartView.setOnClickListener(null);
    tvPartView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
