/*
 * Binds the activity's RecyclerView and SwipeRefreshLayout fields to views found by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * other searches any root it is given. findRequiredViewAsType throws if a view is missing or has
 * the wrong type, so binding must run after the layout is set.
 */
package com.mivivex.live.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivex.live.R;

public class HotTagsActivity_ViewBinding implements Unbinder {
  private HotTagsActivity target;

  @UiThread
  public HotTagsActivity_ViewBinding(HotTagsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotTagsActivity_ViewBinding(HotTagsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTagsActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeLayout = null;
  }
}
