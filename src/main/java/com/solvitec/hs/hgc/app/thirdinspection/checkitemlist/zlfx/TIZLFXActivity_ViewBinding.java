/*
 * Binds TIZLFXActivity's annotated view fields to the views in its layout and sends clicks on the
 * change icon and the template name to onViewClicked; unbind undoes all of it. The constructor
 * must run after the layout is set, since every lookup is required and fails on a missing id.
 * unbind may be called only once.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.zlfx;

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

public class TIZLFXActivity_ViewBinding implements Unbinder {
  private TIZLFXActivity target;

  private View ivChangeClickView;
  private View tvTemplateNameClickView;

  public TIZLFXActivity_ViewBinding(TIZLFXActivity target) {
    // Uses the window's decor view as the root to search, so views anywhere in the activity's
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public TIZLFXActivity_ViewBinding(final TIZLFXActivity target, View source) {
    this.target = target;

    target.tvBatchName = Utils.findRequiredViewAsType(source, R.id.tvBatchName, "field 'tvBatchName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
    // The click view is kept apart from the typed field so unbind can detach its listener after
    // the field has been cleared.
    ivChangeClickView = view;
    // The debouncing listener drops taps that follow too closely, so a quick double tap does not
    // act twice.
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
    TIZLFXActivity target = this.target;
    // A null target means unbind already ran, and a second call throws instead of passing
    // silently.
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

    // Listeners are removed as well so the views no longer call into the released activity.
    ivChangeClickView.setOnClickListener(null);
    ivChangeClickView = null;
    tvTemplateNameClickView.setOnClickListener(null);
    tvTemplateNameClickView = null;
  }
}
