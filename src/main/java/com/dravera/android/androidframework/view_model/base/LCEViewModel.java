/*
 * View model for loading content. loadData sets loading, starts a delay timer and subscribes to
 * the model's data. Any emission, completion or error ends the loading state. Each data item is
 * stored and pushed to contentRelay, and each error goes into the inherited errors value.
 * pendingLoading becomes true only if loading is still true when the timer fires, so a quick load
 * never reports pending loading.
 */
package com.dravera.android.androidframework.view_model.base;

import com.dravera.android.androidframework.model.base.LCEModel;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import unnamed.DistinctObservableValue;
import unnamed.ObservableValue;

public class LCEViewModel<M extends LCEModel<T>, T> extends AbstractViewModel<M> {

    protected T content;

    protected DistinctObservableValue<Boolean> pendingLoading = new DistinctObservableValue<>(false);
    protected ObservableValue<T> contentRelay = new ObservableValue<>();
    protected DistinctObservableValue<Boolean> contentShown = new DistinctObservableValue<>(false);

    public ObservableValue<T> getContentRelay() {
        return contentRelay;
    }

    @Override
    public void loadModel() {
        super.loadModel();
    }
    public void loadData() {
        // Set before subscribing, because an Observable that emits synchronously could finish
        // inside subscribe and must be able to reset the flag afterwards.
        loading.setValue(true);
        scheduleLoadingDelay();
        // model must already exist through loadModel. The returned subscription is not kept, so
        // onCleared does not cancel a load that is still running.
        model.getData().subscribe(createLoadObserver());
    }

    public void onLoadFinished() {
        loading.setValue(false);
        // Resetting pendingLoading here hides the indicator even if the timer has already set it
        // to true; a timer that fires later copies the false loading value.
        pendingLoading.setValue(false);
    }

    protected Subscriber<T> createLoadObserver() {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
                onLoadFinished();
            }

            @Override
            public void onError(Throwable throwable) {
                onLoadFinished();
                errors.setValue(throwable);
            }

            @Override
            public void onNext(T data) {
                // Loading ends at the first item, so a stream with several values updates the
                // content each time while loading stays false.
                onLoadFinished();
                setContent(data);
            }
        };
    }

    // after the delay the pending loading flag takes the current loading state
    public void scheduleLoadingDelay() {
        // Example: a load that ends after 300 ms sets loading to false before the 800 ms timer
        // fires, so pendingLoading stays false. A load that takes 2 s makes it true at 800 ms
        // until onLoadFinished resets it.
        Observable.timer(getLoadingDelayMillis(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long t) {
                        pendingLoading.setValue(loading.getValue());
                    }
                });
    }

    /**
     * Subclasses override this to change how long a load must run before pendingLoading can turn
     * true.
     */
    public int getLoadingDelayMillis() {
        return 800;
    }

    public DistinctObservableValue<Boolean> getPendingLoading() {
        return pendingLoading;
    }

    public void setContent(T aContent) {
        content = aContent;
        contentRelay.setValue(aContent);
    }
}
