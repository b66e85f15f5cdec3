/*
 * Binds GIJFXMActivity's annotated view fields and its two click handlers to views found under a
 * root view, and undoes that in unbind. The constructor fills each field and sets listeners that
 * forward to onViewClicked. unbind clears the fields and listeners and may be called only once.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jfxm;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;

public class GIJFXMActivity_ViewBinding implements Unbinder {
  private GIJFXMActivity target;

  private View ivChangeClickView;
  private View tvTemplateNameClickView;

  public GIJFXMActivity_ViewBinding(GIJFXMActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GIJFXMActivity_ViewBinding(final GIJFXMActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw an exception naming the field when an id is missing or has the
    // wrong view type, so the layout must contain every id used here.
    target.tvBatchName = Utils.findRequiredViewAsType(source, R.id.tvBatchName, "field 'tvBatchName'", TextView.class);
    // The clickable views are looked up as plain views, kept in fields for unbind, then cast into
    // the activity's fields.
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
    ivChangeClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    // Both views call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTemplateName, "field 'tvTemplateName' and method 'onViewClicked'");
    target.tvTemplateName = Utils.castView(view, R.id.tvTemplateName, "field 'tvTemplateName'", TextView.class);
    tvTemplateNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCheckedNum = Utils.findRequiredViewAsType(source, R.id.tvCheckedNum, "field 'tvCheckedNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.progressBarJindu = Utils.findRequiredViewAsType(source, R.id.progressBar_jindu, "field 'progressBarJindu'", CustomHorizontalProgresWithNum.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.llScore, "field 'llScore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GIJFXMActivity target = this.target;
    // target doubles as the bound flag: a second unbind throws instead of acting on views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBatchName = null;
    target.ivChange = null;
    target.tvTemplateName = null;
    target.tvCheckedNum = null;
    target.tvTotalNum = null;
    target.progressBarJindu = null;
    target.rlvContent = null;
    target.tvTag = null;
    target.tvRate = null;
    target.etSearch = null;
    target.llScore = null;

    // Listeners are removed from the kept views so they no longer call into the activity.
    ivChangeClickView.setOnClickListener(null);
    ivChangeClickView = null;
    tvTemplateNameClickView.setOnClickListener(null);
    tvTemplateNameClickView = null;
  }
}
