/*
 * Connects an AppointmentDialog to its layout: the constructor looks up textDes and the confirm
 * button in the source view and routes button clicks to onViewClicked, and unbind reverses both so
 * the dialog no longer holds those views.
 */
package com.mivivex.live.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivex.live.R;

public class AppointmentDialog_ViewBinding implements Unbinder {
  private AppointmentDialog target;

  private View btnSureView;

  @UiThread
  public AppointmentDialog_ViewBinding(AppointmentDialog target) {
    // The dialog is itself the view hierarchy, so it serves as both the target and the source to
    // search.
    this(target, target);
  }

  @UiThread
  public AppointmentDialog_ViewBinding(final AppointmentDialog target, View source) {
    this.target = target;

    View view;
    target.textDes = Utils.findRequiredViewAsType(source, R.id.textDes, "field 'textDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDialog target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDes = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
