/*
 * Binds and releases MainScreenActivity's swipe-refresh field. The constructor looks up
 * main_swipe_refresh in source and stores it on the target. unbind nulls both the field and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.dravera.reminder.ui.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;

import com.dravera.reminder.R;

import butterknife.internal.Utils;

public class MainScreenActivity_ViewBinding<T extends MainScreenActivity> implements Unbinder {
  protected T target;

  public MainScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
