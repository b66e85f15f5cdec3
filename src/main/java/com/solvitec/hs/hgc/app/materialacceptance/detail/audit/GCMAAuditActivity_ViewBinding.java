/*
 * Connects GCMAAuditActivity to its layout: for each bound field it finds the view by id under a
 * root view, casts it to the field's type and assigns it into the activity. Six of the views also
 * get a debounced click listener that forwards to the activity's onClick, and each of those views
 * is kept so that unbind can detach it. unbind nulls the activity fields and listeners, and it can
 * run only once.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.audit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class GCMAAuditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind is detected.
   */
  private GCMAAuditActivity target;

  /**
   * Held only so unbind can remove their click listeners; llBack, cevRemark, picPic and
   * tvAddPeople get no listener and are not kept.
   */
  private View tvPassView;
  private View tvFailView;
  private View tvAddView;
  private View tvNodeView;
  private View llAddView;
  private View tvSubmitView;

  public GCMAAuditActivity_ViewBinding(GCMAAuditActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public GCMAAuditActivity_ViewBinding(final GCMAAuditActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method for the error raised when the id is absent;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tvPass, "field 'tvPass' and method 'onClick'");
    target.tvPass = Utils.castView(view, R.id.tvPass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    // DebouncingOnClickListener drops a click that comes right after one it already handled, so a
    // quick double tap on tvSubmit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFail, "field 'tvFail' and method 'onClick'");
    target.tvFail = Utils.castView(view, R.id.tvFail, "field 'tvFail'", TextView.class);
    tvFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNode, "field 'tvNode' and method 'onClick'");
    target.tvNode = Utils.castView(view, R.id.tvNode, "field 'tvNode'", TextView.class);
    tvNodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The activity only shows and hides llBack, so it is found and cast in one call with no
    // listener.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llAdd, "field 'llAdd' and method 'onClick'");
    target.llAdd = Utils.castView(view, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cevRemark = Utils.findRequiredViewAsType(source, R.id.cevRemark, "field 'cevRemark'", CountEditView.class);
    target.picPic = Utils.findRequiredViewAsType(source, R.id.picPic, "field 'picPic'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvAddPeople = Utils.findRequiredViewAsType(source, R.id.tvAddPeople, "field 'tvAddPeople'", TextView.class);
  }

  @Override
  public void unbind() {
    GCMAAuditActivity target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPass = null;
    target.tvFail = null;
    target.tvAdd = null;
    target.tvNode = null;
    target.llBack = null;
    target.llAdd = null;
    target.cevRemark = null;
    target.picPic = null;
    target.tvSubmit = null;
    target.tvAddPeople = null;

    // Removing the listeners stops these views from holding references back to the activity.
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    tvFailView.setOnClickListener(null);
    tvFailView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvNodeView.setOnClickListener(null);
    tvNodeView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
