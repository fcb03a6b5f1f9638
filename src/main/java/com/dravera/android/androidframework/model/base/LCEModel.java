/*
 * Marks a TypedModel for use by LCEViewModel and LCEActivity, and declares nothing new.
 */
package com.dravera.android.androidframework.model.base;

public interface LCEModel<T> extends TypedModel<T> {
}
