/*
 * Binds the three password inputs and their three layouts into ChangePwdActivity, and routes
 * btnSure clicks to onViewClicked(). Fields come from the decor view or from a given root. Binding
 * fails fast with an exception when an id is missing or has the wrong type. unbind() clears the
 * fields and detaches the listener, and it may run only once.
 */
package com.mivivex.live.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivex.live.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * btnSure has no field on the activity, so this reference is the only way unbind() can reach it
   * to remove the listener.
   */
  private View btnSureView;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.editOldPwd, "field 'editOldPwd'", TextInputEditText.class);
    target.textOldPwd = Utils.findRequiredViewAsType(source, R.id.textOldPwd, "field 'textOldPwd'", TextInputLayout.class);
    target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.editNewPwd, "field 'editNewPwd'", TextInputEditText.class);
    target.textNewPwd = Utils.findRequiredViewAsType(source, R.id.textNewPwd, "field 'textNewPwd'", TextInputLayout.class);
    target.editNewPwdS = Utils.findRequiredViewAsType(source, R.id.editNewPwdS, "field 'editNewPwdS'", TextInputEditText.class);
    target.textNewPwdS = Utils.findRequiredViewAsType(source, R.id.textNewPwdS, "field 'textNewPwdS'", TextInputLayout.class);
    // Looked up untyped because only its click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
    btnSureView = view;
    // Repeat taps that land together are handled as one, so a double tap does not run validation
    // and submission twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A null target means the bindings were already cleared; it is nulled before the fields so a
    // second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOldPwd = null;
    target.textOldPwd = null;
    target.editNewPwd = null;
    target.textNewPwd = null;
    target.editNewPwdS = null;
    target.textNewPwdS = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
