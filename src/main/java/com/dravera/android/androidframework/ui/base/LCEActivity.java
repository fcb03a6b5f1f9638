/*
 * Connects an LCEViewModel's content, error and pending-loading streams to abstract view hooks.
 * Each content value goes to bind and each error goes to showError, while each loading flag shows
 * or hides the view that getLoadingView returns.
 */
package com.dravera.android.androidframework.ui.base;

import android.view.View;

import com.dravera.android.androidframework.model.base.LCEModel;
import com.dravera.android.androidframework.view_model.base.LCEViewModel;

public abstract class LCEActivity<VM extends LCEViewModel<M, T>, M extends LCEModel<T>, T> extends ViewActivity<VM> {

	/**
	 * ViewActivity.onStart calls this right after it sets viewModel, so these subscriptions join
	 * the activity's composite and are dropped in onStop.
	 */
	@Override
	public void clear() {
		addSubscription(viewModel.getContentRelay().subscribe(obs -> bind(obs)));
		addSubscription(viewModel.getErrorRelay().subscribe(data -> showError(data)));
		addSubscription(viewModel.getPendingLoading().subscribe(isLoading -> setLoadingVisible(isLoading)));
	}

    protected void setLoadingVisible(boolean visible) {
        View view = getLoadingView(visible);
        // A null loading view means the subclass has nothing to toggle, so the flag is ignored.
        if(view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

	public abstract void bind(T emp);

	public abstract void showError(Throwable throwable);

	public abstract View getLoadingView(boolean visible);
}
