package com.dravera.reminder.view_model;

import com.dravera.android.androidframework.view_model.base.LCEViewModel;
import com.dravera.reminder.model.CelebrationModel;

import java.util.List;

import unnamed.Celebration;
import unnamed.ajt;

public class CelebrationViewModel extends LCEViewModel<CelebrationModel, List<Celebration>> {
    /**
     * This posts the request first and loads data only after the callback reports the outcome.
     */
    public void loadCelebrations() {
        loading.a(true);
        scheduleLoadingDelay();
        getModel().postRequest("USERNAME", "PASSWORD").b(new ajt<Boolean>() {
            @Override
            public void k_() {

            }

            @Override
            public void a(Throwable t) {
                // On failure the loading state ends and the error is published, and loadData still
                // runs afterwards.
                onLoadFinished();
                errors.a(t);
                loadData();
            }

            @Override
            public void a_(Boolean result) {
                // A false result loads nothing and leaves the loading state as it was.
                if (result) {
                    loadData();
                }
            }
        });
    }

    @Override
    protected int getLoadingDelayMillis() {
        // A zero delay means loading is shown without waiting.
        return 0;
    }

}
