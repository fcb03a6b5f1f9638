/*
 * Loads celebrations by first posting a request through the model, then calling loadData when it
 * succeeds or fails.
 */
package com.dravera.reminder.view_model;

import com.dravera.android.androidframework.view_model.base.LCEViewModel;
import com.dravera.reminder.model.CelebrationModel;

import java.util.List;

import unnamed.Celebration;
import rx.Subscriber;

public class CelebrationViewModel extends LCEViewModel<CelebrationModel, List<Celebration>> {
    /**
     * Loading is set and the delay scheduled before the request starts, so the loading state
     * covers the whole request.
     */
    public void loadCelebrations() {
        loading.setValue(true);
        scheduleLoadingDelay();
        getModel().postRequest("USERNAME", "PASSWORD").subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t) {
                // A failed request ends loading and reports the error, yet still calls loadData
                // afterwards.
                onLoadFinished();
                errors.setValue(t);
                loadData();
            }

            @Override
            public void onNext(Boolean result) {
                // A false result loads nothing and ends the loading state.
                if (result) {
                    loadData();
                } else {
                    onLoadFinished();
                }
            }
        });
    }

    @Override
    public int getLoadingDelayMillis() {
        // Zero delay is handed back to the base class.
        return 0;
    }

}
