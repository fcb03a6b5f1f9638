/*
 * Base view model that holds a lazily created model and turns errors published to the errors value
 * into signals the view can observe. ViewActivity subscribes to the unauthorized and no-internet
 * relays, and LCEActivity subscribes to the error relay. loadModel builds the model through
 * InstanceFactory only while none is set.
 */
package com.dravera.android.androidframework.view_model.base;

import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import unnamed.DistinctObservableValue;
import unnamed.InstanceFactory;
import unnamed.Model;
import unnamed.ObservableValue;
import unnamed.ViewModel;

public abstract class AbstractViewModel<T extends Model> implements ViewModel<T> {

	protected T model;
	private CompositeSubscription subscriptions = new CompositeSubscription();

	public DistinctObservableValue<Boolean> loading = new DistinctObservableValue<>(false);
	public ObservableValue<Throwable> errors = new ObservableValue<>();
    private ObservableValue<Throwable> errorRelay = new ObservableValue<>();
    private ObservableValue<Void> unauthorizedRelay = new ObservableValue<>();
    private ObservableValue<Void> noInternetRelay = new ObservableValue<>();

	public AbstractViewModel() {
		// The handler is attached in the constructor, so it sees every error set afterwards. This
		// subscription is not in the composite, so onCleared leaves it in place.
		errors.subscribe(createErrorHandler());
	}

	public T getModel() {
		return model;
	}

	public boolean hasModel() {
		return model != null;
	}

	@Override
	public void onCleared() {
		subscriptions.unsubscribe();
		subscriptions = new CompositeSubscription();
	}

	public void loadModel() {
		// Keeps the existing model across repeated calls, such as one from every
		// ViewActivity.onStart.
		if (!hasModel()) {
			model = InstanceFactory.create(this);
		}
	}

    public ObservableValue<Throwable> getErrorRelay() {
        return errorRelay;
    }

    public ObservableValue<Void> getUnauthorizedRelay() {
        return unauthorizedRelay;
    }

    public ObservableValue<Void> getNoInternetRelay() {
        return noInternetRelay;
    }

    // HTTP 401 goes to the unauthorized relay, an unknown host to the no-internet relay,
    // everything else to the error relay
    private Action1<Throwable> createErrorHandler() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                error.printStackTrace();
                // Only code 401 gets special handling: a 500, for example, leaves the switch
                // without returning and reaches errorRelay.
                if (error instanceof HttpException) {
                    int httpError = ((HttpException) error).code();
                    switch (httpError) {
                        case 401:
                            // These relays carry Void, so null is the only possible value and acts
                            // purely as a signal.
                            unauthorizedRelay.setValue(null);
                            return;
                    }
                } else if (error instanceof UnknownHostException) {
                    noInternetRelay.setValue(null);
                    return;
                }

                errorRelay.setValue(error);
            }
        };
    }
}
