/*
 * Binds the views of an article screen into fields of ArticleDActivity and routes clicks on
 * imageRight to its onViewClicked(View). The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any given root. Each lookup throws at once if the id is
 * absent or the view has the wrong type. unbind() undoes the work once: it nulls every bound field
 * and detaches the click listener, and a second call throws IllegalStateException.
 */
package com.mivivex.live.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivex.live.R;
import com.mivivex.live.app.view.ListViewForScrollView;
import com.mivivex.live.app.view.MyScrollView;

public class ArticleDActivity_ViewBinding implements Unbinder {
  private ArticleDActivity target;

  /**
   * Kept only so unbind() can remove the click listener it set; the activity's own field is nulled
   * before that happens.
   */
  private View imageRightView;

  @UiThread
  public ArticleDActivity_ViewBinding(ArticleDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDActivity_ViewBinding(final ArticleDActivity target, View source) {
    this.target = target;

    View view;
    // imageRight is both a field and a click target, so it is looked up untyped once, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.imageRight, "field 'imageRight' and method 'onViewClicked'");
    target.imageRight = Utils.castView(view, R.id.imageRight, "field 'imageRight'", ImageView.class);
    imageRightView = view;
    // The debouncing listener ignores repeat clicks that arrive together, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.imageHeader, "field 'imageHeader'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.listShop = Utils.findRequiredViewAsType(source, R.id.listShop, "field 'listShop'", ListViewForScrollView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDActivity target = this.target;
    // target doubles as the bound flag: null means unbind() already ran, and nulling it first
    // makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageRight = null;
    target.textTitle = null;
    target.imageHeader = null;
    target.textName = null;
    target.textTime = null;
    target.listShop = null;
    target.textContent = null;
    target.toolbarTitle = null;
    target.myScrollView = null;

    imageRightView.setOnClickListener(null);
    imageRightView = null;
  }
}
