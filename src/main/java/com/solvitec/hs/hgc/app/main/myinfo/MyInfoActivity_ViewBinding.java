/*
 * Butter Knife binding that wires MyInfoActivity's @BindView fields and @OnClick handler to the
 * views in its layout. The constructor looks up each required view and throws if one is missing.
 * It assigns six fields on the target and sets a debouncing click listener on five views, each of
 * which calls target.onViewClick. References to the clickable views are kept so that unbind() can
 * remove their listeners and clear every field, which it allows only once.
 */
package com.solvitec.hs.hgc.app.main.myinfo;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.roundimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View viewChangePw;

  private View viewHead;

  private View viewPhone;

  private View viewExit;

  private View viewYszc;

  /**
   * Binds against the activity's decor view, so lookups search the whole window.
   */
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", SwitchCompat.class);
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'iconIV'", CircleImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.zhTV = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'zhTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTV'", TextView.class);
    target.ssdwTV = Utils.findRequiredViewAsType(source, R.id.tv_ssdw, "field 'ssdwTV'", TextView.class);
    // Each clickable view is kept in its own field as well as wired, because unbind needs it to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_change_pw, "method 'onViewClick'");
    viewChangePw = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClick'");
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClick'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYszc, "method 'onViewClick'");
    viewYszc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch1 = null;
    target.iconIV = null;
    target.nameTV = null;
    target.zhTV = null;
    target.phoneTV = null;
    target.ssdwTV = null;

    // Listeners are removed so that the views no longer hold references back to the activity.
    viewChangePw.setOnClickListener(null);
    viewChangePw = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewYszc.setOnClickListener(null);
    viewYszc = null;
  }
}
