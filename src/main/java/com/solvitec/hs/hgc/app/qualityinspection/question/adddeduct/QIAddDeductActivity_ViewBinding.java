/*
 * Looks up the QIAddDeductActivity's views by id, stores ten of them in the activity's fields, and
 * wires five others so that a click reaches the activity's single onViewClick handler. The
 * constructors do all the binding at once. unbind then clears the fields and listeners, and it may
 * be called only once. The target field doubles as the bound flag: it is non-null from
 * construction until unbind.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.adddeduct;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class QIAddDeductActivity_ViewBinding implements Unbinder {
  private QIAddDeductActivity target;

  /**
   * Each of the five view fields keeps one click-only view so that unbind can detach its listener;
   * the activity holds no reference to these views.
   */
  private View view7f0a0485;

  private View view7f0a0434;

  private View view7f0a04b1;

  private View view7f0a0455;

  private View view7f0a09ad;

  public QIAddDeductActivity_ViewBinding(QIAddDeductActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set; a
    // required id missing from that hierarchy makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public QIAddDeductActivity_ViewBinding(final QIAddDeductActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup also casts to the given class; the quoted text names the field in the exception
    // raised when the id is absent or the type is wrong.
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTV'", TextView.class);
    target.partTV = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'partTV'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvKf = Utils.findRequiredViewAsType(source, R.id.tvKf, "field 'tvKf'", TextView.class);
    target.cbJi = Utils.findRequiredViewAsType(source, R.id.cbJi, "field 'cbJi'", CheckBox.class);
    target.cbQuality = Utils.findRequiredViewAsType(source, R.id.cbQuality, "field 'cbQuality'", CheckBox.class);
    target.detailTabView = Utils.findRequiredViewAsType(source, R.id.card_detail_tab, "field 'detailTabView'", DetailTabView.class);
    // The local view is reused for each click target and copied into its own field before the next
    // lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_desc, "method 'onViewClick'");
    view7f0a0485 = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views share onViewClick, which must tell them apart by v's id.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLevel, "method 'onViewClick'");
    view7f0a0434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_part, "method 'onViewClick'");
    view7f0a04b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llType, "method 'onViewClick'");
    view7f0a0455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view7f0a09ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QIAddDeductActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkET = null;
    target.picGridView = null;
    target.descTV = null;
    target.partTV = null;
    target.tvLevel = null;
    target.tvType = null;
    target.tvKf = null;
    target.cbJi = null;
    target.cbQuality = null;
    target.detailTabView = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    view7f0a0485.setOnClickListener(null);
    view7f0a0485 = null;
    view7f0a0434.setOnClickListener(null);
    view7f0a0434 = null;
    view7f0a04b1.setOnClickListener(null);
    view7f0a04b1 = null;
    view7f0a0455.setOnClickListener(null);
    view7f0a0455 = null;
    view7f0a09ad.setOnClickListener(null);
    view7f0a09ad = null;
  }
}
