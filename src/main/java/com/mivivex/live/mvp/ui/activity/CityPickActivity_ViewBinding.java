/*
 * Binds the recycler, the swipe layout and the title bar of CityPickActivity, and sends editSearch
 * clicks to onViewClicked(). unbind() nulls the three fields, detaches the listener and throws if
 * called twice.
 */
package com.mivivex.live.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivex.live.R;

public class CityPickActivity_ViewBinding implements Unbinder {
  private CityPickActivity target;

  /**
   * editSearch has no field on the activity, so this is kept only to remove the listener in
   * unbind().
   */
  private View editSearchView;

  @UiThread
  public CityPickActivity_ViewBinding(CityPickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPickActivity_ViewBinding(final CityPickActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // onViewClicked anchors the search popup to viewTitle, so this field must be bound before any
    // click.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.viewTitle, "field 'viewTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.editSearch, "method 'onViewClicked'");
    editSearchView = view;
    // Taps that land together open the popup once rather than stacking copies.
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
    CityPickActivity target = this.target;
    // A null target marks bindings already cleared, so a repeated unbind() fails here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeLayout = null;
    target.viewTitle = null;

    editSearchView.setOnClickListener(null);
    editSearchView = null;
  }
}
