/*
 * Base activity with toast helpers: a resource id shows a short toast through showToast, where
 * subclasses may pass another duration, while literal text always shows a short toast.
 */
package com.dravera.android.androidframework.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public abstract class BaseActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	public void showToastById(int resId) {
		showToast(resId, Toast.LENGTH_SHORT);
	}

	protected void showToast(int resId, int length) {
		Toast.makeText(this, resId, length).show();
	}

	public void showToastText(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
