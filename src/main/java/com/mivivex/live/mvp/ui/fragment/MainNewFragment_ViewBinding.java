/*
 * Binds MainNewFragment's views from an inflated layout and sends clicks on the address and search
 * views to onViewClicked. unbind clears all of it again. A missing id makes the required lookups
 * throw, and both click listeners are debounced.
 */
package com.mivivex.live.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivex.live.R;

public class MainNewFragment_ViewBinding implements Unbinder {
  private MainNewFragment target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View viewAddress;

  private View viewSearch;

  @UiThread
  public MainNewFragment_ViewBinding(final MainNewFragment target, View source) {
    this.target = target;

    View view;
    target.viewBar = Utils.findRequiredView(source, R.id.viewBar, "field 'viewBar'");
    target.viewTitle = Utils.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Both clickable views share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.viewAddress, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewSearch, "method 'onViewClicked'");
    viewSearch = view;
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
    MainNewFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines any use of the fragment's bound view fields throws a NullPointerException,
    // so callbacks that touch them must not run after unbind.
    target.viewBar = null;
    target.viewTitle = null;
    target.textAddress = null;
    target.textTitle = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;

    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
