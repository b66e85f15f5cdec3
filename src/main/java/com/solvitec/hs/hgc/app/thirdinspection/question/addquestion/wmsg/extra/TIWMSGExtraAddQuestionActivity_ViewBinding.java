/*
 * Looks up each view field of TIWMSGExtraAddQuestionActivity by its layout id and routes clicks on
 * the description, location and submit views to onViewClicked. The constructor must run after the
 * activity's layout is set, since every lookup is required. unbind reverses it by clearing the
 * fields and detaching the three click listeners, and it may run only once.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.wmsg.extra;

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

public class TIWMSGExtraAddQuestionActivity_ViewBinding implements Unbinder {
  private TIWMSGExtraAddQuestionActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target fields
   * are cleared.
   */
  private View tvDescView;
  public TIWMSGExtraAddQuestionActivity_ViewBinding(TIWMSGExtraAddQuestionActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TIWMSGExtraAddQuestionActivity_ViewBinding(final TIWMSGExtraAddQuestionActivity target,
                                                    View source) {
    this.target = target;

    // A required lookup fails with an error naming the field when the id is missing from the
    // layout.
    target.tvDescTag = Utils.findRequiredViewAsType(source, R.id.tvDescTag, "field 'tvDescTag'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    // The debouncing listener drops clicks that come too quickly after one another, so a double
    // tap on submit sends once.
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

  private View tvPartView;

  private View tvSubmitView;

  @Override
  public void unbind() {
    TIWMSGExtraAddQuestionActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops their references to the activity.
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    tvPartView.setOnClickListener(null);
    tvPartView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
