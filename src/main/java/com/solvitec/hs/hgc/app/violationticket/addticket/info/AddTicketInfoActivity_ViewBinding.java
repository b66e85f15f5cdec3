/*
 * Connects AddTicketInfoActivity to its layout. Each field is looked up by id and cast to its
 * type, and four views get click listeners that forward to onViewClicked. Those four clickable
 * views are kept in fields so that unbind can remove their listeners after it clears every bound
 * field, and unbind may run only once per instance.
 */
package com.solvitec.hs.hgc.app.violationticket.addticket.info;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class AddTicketInfoActivity_ViewBinding implements Unbinder {
  private AddTicketInfoActivity target;

  /**
   * Clickable views are held only so that unbind can detach their listeners.
   */
  private View view7f0a0883;

  private View view7f0a09a4;

  private View view7f0a082b;

  private View view7f0a093a;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set for
   * the lookups to find anything.
   */
  public AddTicketInfoActivity_ViewBinding(AddTicketInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTicketInfoActivity_ViewBinding(final AddTicketInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // the layout, and castView throws when the view has a different type.
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onViewClicked'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    view7f0a0883 = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after one it has handled,
    // which keeps a fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_standard, "field 'tvStandard' and method 'onViewClicked'");
    target.tvStandard = Utils.castView(view, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    view7f0a09a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.cevNote = Utils.findRequiredViewAsType(source, R.id.cev_note, "field 'cevNote'", CountEditView.class);
    target.pgvPk = Utils.findRequiredViewAsType(source, R.id.pgvPk, "field 'pgvPk'", PicGridView.class);
    target.llPKPic = Utils.findRequiredViewAsType(source, R.id.llPKPic, "field 'llPKPic'", LinearLayout.class);
    target.pgvHt = Utils.findRequiredViewAsType(source, R.id.pgvHt, "field 'pgvHt'", PicGridView.class);
    target.pgvSmj = Utils.findRequiredViewAsType(source, R.id.pgvSmj, "field 'pgvSmj'", PicGridView.class);
    target.pgvYxzl = Utils.findRequiredViewAsType(source, R.id.pgvYxzl, "field 'pgvYxzl'", PicGridView.class);
    target.pgvQtfj = Utils.findRequiredViewAsType(source, R.id.pgvQtfj, "field 'pgvQtfj'", PicGridView.class);
    target.llJSPic = Utils.findRequiredViewAsType(source, R.id.llJSPic, "field 'llJSPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    view7f0a082b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStandard = Utils.findRequiredViewAsType(source, R.id.llStandard, "field 'llStandard'", LinearLayout.class);
    target.tvMoneyTag = Utils.findRequiredViewAsType(source, R.id.tvMoneyTag, "field 'tvMoneyTag'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    // The save button has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onViewClicked'");
    view7f0a093a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTicketInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContract = null;
    target.tvStandard = null;
    target.etMoney = null;
    target.cevNote = null;
    target.pgvPk = null;
    target.llPKPic = null;
    target.pgvHt = null;
    target.pgvSmj = null;
    target.pgvYxzl = null;
    target.pgvQtfj = null;
    target.llJSPic = null;
    target.tvType = null;
    target.llStandard = null;
    target.tvMoneyTag = null;
    target.llType = null;

    // Removing the listeners drops their references to the activity.
    view7f0a0883.setOnClickListener(null);
    view7f0a0883 = null;
    view7f0a09a4.setOnClickListener(null);
    view7f0a09a4 = null;
    view7f0a082b.setOnClickListener(null);
    view7f0a082b = null;
    view7f0a093a.setOnClickListener(null);
    view7f0a093a = null;
  }
}
