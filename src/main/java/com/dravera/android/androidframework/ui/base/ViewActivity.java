/*
 * Ties an activity to a view model and to child presenters across onStart and onStop. On start it
 * builds the presenter map once and fetches the view model. It then calls clear so subclasses can
 * subscribe, starts the presenters, and routes the unauthorized and no-internet signals to
 * abstract hooks. On stop it clears its own view model and each presenter's view model, then
 * unsubscribes everything. Every subscription goes into one shared CompositeSubscription.
 */
package com.dravera.android.androidframework.ui.base;

import com.dravera.android.androidframework.view_model.base.AbstractViewModel;

import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import unnamed.ModelView;
import unnamed.ViewModel;
import unnamed.ViewModelHelper;
import unnamed.ViewTreeWalker;

public abstract class ViewActivity<T extends AbstractViewModel> extends BaseActivity implements ModelView {

	public T viewModel;
	private Map<ModelView, ModelView> presenters;
	/**
	 * The composite is replaced after each unsubscribe, because an unsubscribed
	 * CompositeSubscription immediately unsubscribes anything added to it later.
	 */
	private CompositeSubscription subscriptions = new CompositeSubscription();

	@Override
    @SuppressWarnings("unchecked")
	public void bind(ViewModel viewModel) {
        this.bind((T)viewModel);
	}

    public void bind(T viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public T getViewModel() {
        return viewModel;
    }

    @Override
	public void onStart() {
		super.onStart();
		// Presenters are created only on the first start, and later starts reuse the same map.
		if (presenters == null) {
			presenters = createPresenters();
		}
		// The view model is fetched again on every start, and loadModel only builds a model when
		// the view model has none.
		viewModel = createViewModel();
		// clear must run after viewModel is assigned, because subclasses such as LCEActivity
		// subscribe to its relays there.
		clear();
		startPresenters();
        // The anonymous actions call back through ViewActivity.this, and their subscriptions join
        // the same composite so onStop ends them.
        addSubscription(viewModel.getUnauthorizedRelay().subscribe(new Action1<Void>() {
            @Override
            public void call(Void ignore) {
                ViewActivity.this.onUnauthorized();
            }
        }));

        addSubscription(viewModel.getNoInternetRelay().subscribe(new Action1<Void>() {
            @Override
            public void call(Void ignore) {
                ViewActivity.this.onNoInternet();
            }
        }));
	}

	@Override
	public void onStop() {
		super.onStop();
		// onStart must have run first, because viewModel and presenters are only assigned there.
		viewModel.onCleared();
		stopPresenters();
		clearSubscriptions();
	}

	protected void addSubscription(Subscription subscription) {
		subscriptions.add(subscription);
	}

	protected void clearSubscriptions() {
		subscriptions.unsubscribe();
		subscriptions = new CompositeSubscription();
	}

	private void startPresenters() {
		for (ModelView presenter : presenters.values()) {
			presenter.clear();
		}
	}

	private void stopPresenters() {
		for (ModelView presenter : presenters.values()) {
			presenter.getViewModel().onCleared();
		}
	}

	private Map<ModelView, ModelView> createPresenters() {
		return ViewTreeWalker.bindAll(this);
	}

	private T createViewModel() {
		T viewModel = (T) ViewModelHelper.getViewModel(this);
		viewModel.loadModel();
		return viewModel;
	}

    public abstract void onUnauthorized();

    public abstract void onNoInternet();
}
