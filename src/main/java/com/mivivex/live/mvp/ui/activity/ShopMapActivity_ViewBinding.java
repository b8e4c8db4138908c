/*
 * Binds the map screen's MapView field and sends clicks on the open view to onViewClicked through
 * a debouncing listener, which drops rapid repeat taps. The clicked view is kept in a field so
 * that unbind can detach the listener and release both references; unbind throws if it is called
 * twice.
 */
package com.mivivex.live.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.mivivex.live.R;

public class ShopMapActivity_ViewBinding implements Unbinder {
  private ShopMapActivity target;

  private View viewOpen;

  @UiThread
  public ShopMapActivity_ViewBinding(ShopMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMapActivity_ViewBinding(final ShopMapActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMap, "field 'mMapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.viewOpen, "method 'onViewClicked'");
    viewOpen = view;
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
    ShopMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    // Removing the listener matters because the anonymous listener holds the activity, and it
    // would otherwise stay reachable after unbind.
    viewOpen.setOnClickListener(null);
    viewOpen = null;
  }
}
