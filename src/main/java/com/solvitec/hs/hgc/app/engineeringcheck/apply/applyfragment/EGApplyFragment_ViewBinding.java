/*
 * Connects the apply form's views to EGApplyFragment fields and wires six clickable views to the
 * fragment's single onViewClick handler, which has to tell them apart by view id. Each required
 * lookup throws if the layout lacks that id or the view has the wrong type. Every listener is a
 * Butter Knife debouncing listener, which ignores clicks that follow too quickly after one it has
 * just handled. unbind clears the fields, detaches the listeners through kept view references, and
 * throws if called twice.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.apply.applyfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;
import com.solvitec.hs.hgc.wigget.informationview.InformationView;

public class EGApplyFragment_ViewBinding implements Unbinder {
  private EGApplyFragment target;

  /**
   * Each of these *View fields holds a clickable view only so that unbind can remove its listener.
   * Two of them, for ll_jldwysr and tv_submit, have no matching fragment field.
   */
  private View jsrLLView;

  private View jsdwysrLLView;

  private View qyysrLLView;

  private View saveTVView;

  private View jldwysrView;

  private View submitView;

  public EGApplyFragment_ViewBinding(final EGApplyFragment target, View source) {
    this.target = target;

    View view;
    target.tabCardView = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'tabCardView'", DetailTabView.class);
    target.zrdwTV = Utils.findRequiredViewAsType(source, R.id.tv_zrdw, "field 'zrdwTV'", TextView.class);
    target.sgzzrTV = Utils.findRequiredViewAsType(source, R.id.tv_sgzzr, "field 'sgzzrTV'", TextView.class);
    target.informationView = Utils.findRequiredViewAsType(source, R.id.infromationView, "field 'informationView'", InformationView.class);
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
    target.jsrTV = Utils.findRequiredViewAsType(source, R.id.tv_ys_zrdw, "field 'jsrTV'", TextView.class);
    target.jsdwTV = Utils.findRequiredViewAsType(source, R.id.tv_jsdw, "field 'jsdwTV'", TextView.class);
    target.jldwysrTV = Utils.findRequiredViewAsType(source, R.id.tv_jldwysr, "field 'jldwysrTV'", TextView.class);
    target.jsdwysrTV = Utils.findRequiredViewAsType(source, R.id.tv_jsdwysr, "field 'jsdwysrTV'", TextView.class);
    target.qyysrTV = Utils.findRequiredViewAsType(source, R.id.tv_qyysr, "field 'qyysrTV'", TextView.class);
    // findRequiredView followed by castView is used where one view both fills a field and takes
    // the click listener. The description string names both so the error message covers both.
    view = Utils.findRequiredView(source, R.id.ll_jsr, "field 'jsrLL' and method 'onViewClick'");
    target.jsrLL = Utils.castView(view, R.id.ll_jsr, "field 'jsrLL'", LinearLayout.class);
    jsrLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // jsdwLL is bound as a field only and gets no click listener.
    target.jsdwLL = Utils.findRequiredViewAsType(source, R.id.ll_jsdw, "field 'jsdwLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_jsdwysr, "field 'jsdwysrLL' and method 'onViewClick'");
    target.jsdwysrLL = Utils.castView(view, R.id.ll_jsdwysr, "field 'jsdwysrLL'", LinearLayout.class);
    jsdwysrLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qyysr, "field 'qyysrLL' and method 'onViewClick'");
    target.qyysrLL = Utils.castView(view, R.id.ll_qyysr, "field 'qyysrLL'", LinearLayout.class);
    qyysrLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'saveTV' and method 'onViewClick'");
    target.saveTV = Utils.castView(view, R.id.tv_save, "field 'saveTV'", TextView.class);
    saveTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This row is looked up only to attach its listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_jldwysr, "method 'onViewClick'");
    jldwysrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // As with ll_jldwysr, the submit button is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EGApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so that a repeated call is caught by the check above.
    this.target = null;

    target.tabCardView = null;
    target.zrdwTV = null;
    target.sgzzrTV = null;
    target.informationView = null;
    target.remarkET = null;
    target.jsrTV = null;
    target.jsdwTV = null;
    target.jldwysrTV = null;
    target.jsdwysrTV = null;
    target.qyysrTV = null;
    target.jsrLL = null;
    target.jsdwLL = null;
    target.jsdwysrLL = null;
    target.qyysrLL = null;
    target.saveTV = null;

    // Each anonymous listener captures the fragment, so removing the listeners stops the views
    // from keeping it reachable after unbind.
    jsrLLView.setOnClickListener(null);
    jsrLLView = null;
    jsdwysrLLView.setOnClickListener(null);
    jsdwysrLLView = null;
    qyysrLLView.setOnClickListener(null);
    qyysrLLView = null;
    saveTVView.setOnClickListener(null);
    saveTVView = null;
    jldwysrView.setOnClickListener(null);
    jldwysrView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
