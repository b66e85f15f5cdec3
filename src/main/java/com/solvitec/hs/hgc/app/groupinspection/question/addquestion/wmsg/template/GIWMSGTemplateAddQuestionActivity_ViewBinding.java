/*
 * Butter Knife-style binder that fills the activity's annotated view fields from the layout and
 * routes clicks on the description, part and submit views to onViewClicked. Each view is looked up
 * by id as required and cast to its field's type. unbind clears every field and detaches the three
 * click listeners, and a second call throws.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.wmsg.template;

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

public class GIWMSGTemplateAddQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks the bindings as cleared.
   */
  private GIWMSGTemplateAddQuestionActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View tvDescView;
  private View tvPartView;
  private View tvSubmitView;

  public GIWMSGTemplateAddQuestionActivity_ViewBinding(GIWMSGTemplateAddQuestionActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GIWMSGTemplateAddQuestionActivity_ViewBinding(final GIWMSGTemplateAddQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tvDescTag = Utils.findRequiredViewAsType(source, R.id.tvDescTag, "field 'tvDescTag'", TextView.class);
    // The clickable view is found once and then cast to the field, and the error message names
    // both the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    // The debouncing listener ignores repeated rapid clicks, so a double tap on submit does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cevContent = Utils.findRequiredViewAsType(source, R.id.cevContent, "field 'cevContent'", CountEditView.class);
    target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cbItem, "field 'cbItem'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GIWMSGTemplateAddQuestionActivity target = this.target;
    // Calling unbind twice throws, because target was already cleared the first time.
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

    // Removing the listeners drops their references to the activity after unbind.
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    tvPartView.setOnClickListener(null);
    tvPartView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
