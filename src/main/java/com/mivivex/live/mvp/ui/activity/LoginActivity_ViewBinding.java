/*
 * Wires LoginActivity's views and clicks. It looks up the header, phone, password and checkbox
 * fields by id and routes clicks on the header, the use-phone text, the login button and the
 * WeChat image to onViewClicked. The four clicked views are kept in private fields so unbind can
 * remove their listeners, while the other bound views are only nulled on the activity. Every
 * lookup is required and throws when the id is absent, so construction must follow setting the
 * content view.
 */
package com.mivivex.live.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivex.live.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These four fields hold the click targets only so unbind can reach them later. Only the header
   * is also a bound field on the activity.
   */
  private View view7f0900c6;

  private View view7f090109;

  private View view7f09034f;

  private View view7f090373;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // The header is both a field and a click target, so it is found once, cast for the field, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.textPhoneHeader, "field 'textPhoneHeader' and method 'onViewClicked'");
    target.textPhoneHeader = Utils.castView(view, R.id.textPhoneHeader, "field 'textPhoneHeader'", TextView.class);
    view7f09034f = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // reset on the main thread, which limits double taps. Each listener forwards the clicked view
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    target.checkPolicy = Utils.findRequiredViewAsType(source, R.id.checkPolicy, "field 'checkPolicy'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.textUsePhone, "method 'onViewClicked'");
    view7f090373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageWX, "method 'onViewClicked'");
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second unbind, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPhoneHeader = null;
    target.editPhone = null;
    target.editPassword = null;
    target.checkPolicy = null;

    // Removing each listener drops the view's hold on the anonymous listener, which captures the
    // target activity.
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f090373.setOnClickListener(null);
    view7f090373 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
  }
}
