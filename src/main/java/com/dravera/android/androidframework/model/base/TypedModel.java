package com.dravera.android.androidframework.model.base;

import unnamed.BaseModel2;

import rx.Observable;

/**
 * A model that exposes its data as a single observable of type T.
 */
public interface TypedModel<T> extends BaseModel2 {
    Observable<T> getData();
}
