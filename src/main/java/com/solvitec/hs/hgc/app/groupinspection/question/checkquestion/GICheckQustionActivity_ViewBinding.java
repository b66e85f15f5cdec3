/*
 * Connects the review activity to its layout with ButterKnife. It looks up the remark field, the
 * picture grid and four text views under the source view, assigns them to the activity's fields,
 * and sends clicks on the back and pass buttons to onViewClick. unbind clears those fields and
 * listeners, and a second call throws because the target is already gone.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.checkquestion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class GICheckQustionActivity_ViewBinding implements Unbinder {
  private GICheckQustionActivity target;

  /**
   * Kept so that unbind can detach the click listeners after the activity's fields are cleared.
   */
  private View tvBackView;
  private View tvPassView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public GICheckQustionActivity_ViewBinding(GICheckQustionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GICheckQustionActivity_ViewBinding(final GICheckQustionActivity target, View source) {
    this.target = target;

    View view;
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'remarkET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    target.tvTitleFlag = Utils.findRequiredViewAsType(source, R.id.tvTitleFlag, "field 'tvTitleFlag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores rapid repeat taps, which keeps one press from submitting the
    // review twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClick'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GICheckQustionActivity target = this.target;
    // Clearing target first makes any second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkET = null;
    target.picGridView = null;
    target.tvTitleFlag = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvPass = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
  }
}
