/*
 * Connects MainActivity's bound fields and its onViewOnClick handler to views in a layout. The
 * one-argument constructor uses the window's decor view as the source. The two-argument
 * constructor looks up each required view by id and casts it into the activity field. For llUnbind
 * and the five tab containers it also installs a debouncing click listener that forwards to
 * onViewOnClick and keeps the view in a field. unbind then nulls the activity fields and detaches
 * and drops those listeners; calling it a second time throws.
 */
package com.solvitec.hs.hgc.app.main.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.viewpager.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the marker that bindings were already cleared.
   */
  private MainActivity target;

  /**
   * These six fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view7f0a0457;

  private View view7f0a0483;

  private View view7f0a04d8;

  private View view7f0a04c6;

  private View view7f0a04d9;

  private View view7f0a04a6;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source or the view is not of the
    // given type, so layout and fields must stay in step.
    target.daibanIV = Utils.findRequiredViewAsType(source, R.id.iv_daiban, "field 'daibanIV'", ImageView.class);
    target.serviceIV = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'serviceIV'", ImageView.class);
    target.tongjiIV = Utils.findRequiredViewAsType(source, R.id.iv_tongji, "field 'tongjiIV'", ImageView.class);
    target.mineIV = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mineIV'", ImageView.class);
    target.daibanTV = Utils.findRequiredViewAsType(source, R.id.tv_daiban, "field 'daibanTV'", TextView.class);
    target.serviceTV = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'serviceTV'", TextView.class);
    target.tongjiTV = Utils.findRequiredViewAsType(source, R.id.tv_tongji, "field 'tongjiTV'", TextView.class);
    target.mineTV = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mineTV'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.ivTodo = Utils.findRequiredViewAsType(source, R.id.iv_todo, "field 'ivTodo'", ImageView.class);
    target.tvTodo = Utils.findRequiredViewAsType(source, R.id.tv_todo, "field 'tvTodo'", TextView.class);
    // llUnbind is both a field and a click target, so it is looked up once, kept as a plain View,
    // then cast into the field.
    view = Utils.findRequiredView(source, R.id.llUnbind, "field 'llUnbind' and method 'onViewOnClick'");
    target.llUnbind = Utils.castView(view, R.id.llUnbind, "field 'llUnbind'", LinearLayout.class);
    view7f0a0457 = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onViewOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    // The tab containers have no activity field; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.ll_daiban, "method 'onViewOnClick'");
    view7f0a0483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_todo, "method 'onViewOnClick'");
    view7f0a04d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewOnClick'");
    view7f0a04c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tongji, "method 'onViewOnClick'");
    view7f0a04d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onViewOnClick'");
    view7f0a04a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daibanIV = null;
    target.serviceIV = null;
    target.tongjiIV = null;
    target.mineIV = null;
    target.daibanTV = null;
    target.serviceTV = null;
    target.tongjiTV = null;
    target.mineTV = null;
    target.viewPager = null;
    target.ivTodo = null;
    target.tvTodo = null;
    target.llUnbind = null;

    // Detaching the listeners stops them from holding a reference to the activity through target.
    view7f0a0457.setOnClickListener(null);
    view7f0a0457 = null;
    view7f0a0483.setOnClickListener(null);
    view7f0a0483 = null;
    view7f0a04d8.setOnClickListener(null);
    view7f0a04d8 = null;
    view7f0a04c6.setOnClickListener(null);
    view7f0a04c6 = null;
    view7f0a04d9.setOnClickListener(null);
    view7f0a04d9 = null;
    view7f0a04a6.setOnClickListener(null);
    view7f0a04a6 = null;
  }
}
