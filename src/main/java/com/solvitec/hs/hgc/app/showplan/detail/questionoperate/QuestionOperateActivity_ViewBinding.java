/*
 * Connects QuestionOperateActivity's fields to views in its layout and routes clicks on
 * tv_titleContent, tv_submit, tv_disagree and tv_agree to its onViewClicked. The constructor looks
 * up each view by id and throws if one is missing or has the wrong type. unbind undoes this work
 * and may run only once. The four clickable views are also kept in their own fields so their
 * listeners can be removed later.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questionoperate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class QuestionOperateActivity_ViewBinding implements Unbinder {
  private QuestionOperateActivity target;

  private View tvTitleContentView;
  private View tvSubmitView;
  private View tvDisagreeView;
  private View tvAgreeView;

  public QuestionOperateActivity_ViewBinding(QuestionOperateActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionOperateActivity_ViewBinding(final QuestionOperateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleIcon = Utils.findRequiredViewAsType(source, R.id.tv_titleIcon, "field 'tvTitleIcon'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_titleText, "field 'tvTitleText'", TextView.class);
    // Looked up once as a plain View so the same object is both cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_titleContent, "field 'tvTitleContent' and method 'onViewClicked'");
    target.tvTitleContent = Utils.castView(view, R.id.tv_titleContent, "field 'tvTitleContent'", TextView.class);
    tvTitleContentView = view;
    // DebouncingOnClickListener ignores a further click until the first has been handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvNoteIcon = Utils.findRequiredViewAsType(source, R.id.tv_noteIcon, "field 'tvNoteIcon'", TextView.class);
    target.tvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_noteTitle, "field 'tvNoteTitle'", TextView.class);
    target.cevNote = Utils.findRequiredViewAsType(source, R.id.cev_note, "field 'cevNote'", CountEditView.class);
    target.pgvNote = Utils.findRequiredViewAsType(source, R.id.pgv_note, "field 'pgvNote'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "field 'tvDisagree' and method 'onViewClicked'");
    target.tvDisagree = Utils.castView(view, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
    tvDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionOperateActivity target = this.target;
    // The target reference serves as the bound flag; a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleIcon = null;
    target.tvTitle = null;
    target.tvTitleText = null;
    target.tvTitleContent = null;
    target.llTitle = null;
    target.tvNoteIcon = null;
    target.tvNoteTitle = null;
    target.cevNote = null;
    target.pgvNote = null;
    target.tvSubmit = null;
    target.tvDisagree = null;
    target.tvAgree = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity.
    tvTitleContentView.setOnClickListener(null);
    tvTitleContentView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvDisagreeView.setOnClickListener(null);
    tvDisagreeView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
