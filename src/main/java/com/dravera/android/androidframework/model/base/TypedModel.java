/*
 * A Model that exposes its data as a single RxJava Observable of T.
 */
package com.dravera.android.androidframework.model.base;

import unnamed.Model;

import rx.Observable;

public interface TypedModel<T> extends Model {
    Observable<T> getData();
}
