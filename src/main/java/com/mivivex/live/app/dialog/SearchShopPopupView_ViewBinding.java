/*
 * Wires a SearchShopPopupView to its layout: it fills the edit box and recycler fields and sends
 * clicks on the search icon and the cancel text to the single onViewClicked handler, which tells
 * them apart by view id. unbind undoes all of this and may run only once.
 */
package com.mivivex.live.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivex.live.R;

public class SearchShopPopupView_ViewBinding implements Unbinder {
  private SearchShopPopupView target;

  private View imageSearchView;

  private View textCancelView;

  @UiThread
  public SearchShopPopupView_ViewBinding(SearchShopPopupView target) {
    this(target, target);
  }

  @UiThread
  public SearchShopPopupView_ViewBinding(final SearchShopPopupView target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageSearch, "method 'onViewClicked'");
    imageSearchView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap cannot open two search screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that its id selects the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textCancel, "method 'onViewClicked'");
    textCancelView = view;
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
    SearchShopPopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released popup.
    imageSearchView.setOnClickListener(null);
    imageSearchView = null;
    textCancelView.setOnClickListener(null);
    textCancelView = null;
  }
}
