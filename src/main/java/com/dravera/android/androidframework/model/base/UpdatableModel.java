package com.dravera.android.androidframework.model.base;

import unnamed.BaseModel2;

/**
 * Marker for models that can be updated; it declares no methods.
 */
public interface UpdatableModel extends BaseModel2 {
}
