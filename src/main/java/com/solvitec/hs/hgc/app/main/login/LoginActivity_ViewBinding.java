/*
 * Connects LoginActivity to its layout: it looks up the four input views and the password-eye view
 * under a root view, stores them in the activity's fields, and routes eye taps to onViewClick.
 * unbind reverses this and may be called only once.
 */
package com.solvitec.hs.hgc.app.main.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296846;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With only the activity given, its window decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.txtCrop = Utils.findRequiredViewAsType(source, R.id.tv_qiye, "field 'txtCrop'", EditText.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'txtUsername'", EditText.class);
    target.txtPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'txtPwd'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btnLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd, "method 'onViewClick'");
    view2131296846 = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding a click to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because target was set to null on the first; the listener is removed
    // so the eye view no longer references the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCrop = null;
    target.txtUsername = null;
    target.txtPwd = null;
    target.btnLogin = null;

    view2131296846.setOnClickListener(null);
    view2131296846 = null;
  }
}
