/*
 * A marker that extends Model and declares no members of its own.
 */
package com.dravera.android.androidframework.model.base;

import unnamed.Model;

public interface UpdatableModel extends Model {
}
