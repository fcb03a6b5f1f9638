/*
 * Binds splash_logo from source into the target's mLogo. unbind nulls the field and the target, so
 * calling unbind twice throws IllegalStateException.
 */
package com.dravera.reminder.ui.splash_screen;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dravera.reminder.R;

import butterknife.internal.Utils;

public class SplashScreenActivity_ViewBinding<T extends SplashScreenActivity> implements Unbinder {
  protected T target;

  public SplashScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLogo = Utils.findRequiredViewAsType(source, R.id.splash_logo, "field 'mLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLogo = null;

    this.target = null;
  }
}
