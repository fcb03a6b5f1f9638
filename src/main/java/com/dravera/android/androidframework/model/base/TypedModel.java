package com.dravera.android.androidframework.model.base;

import unnamed.BaseModel2;
import unnamed.RxObservable;

/**
 * A model that exposes its data as a single observable of type T.
 */
public interface TypedModel<T> extends BaseModel2 {
    RxObservable<T> getData();
}
