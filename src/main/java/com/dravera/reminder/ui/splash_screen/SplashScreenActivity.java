/*
 * Plays the splash logo animation, then after a delay opens the main screen and closes itself.
 */
package com.dravera.reminder.ui.splash_screen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravera.reminder.R;
import com.dravera.reminder.ui.main.MainScreenActivity;

import unnamed.SplashNavigationTask;

public class SplashScreenActivity extends AppCompatActivity {

    @BindView(R.id.splash_logo)
    ImageView mLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        playAnimation(mLogo, R.anim.anim_splash_screen_logo);
        // Waits 3000 ms. The Handler uses the calling thread's looper, which here is the UI thread
        // running onCreate.
        new Handler().postDelayed(SplashNavigationTask.create(this), 3000);
    }

    private void navigateToMain() {
        startActivity(new Intent(this, MainScreenActivity.class));
        // finish removes the splash from the back stack, so pressing Back on the main screen does
        // not return here.
        finish();
    }

    /**
     * Static entry to the private navigateToMain, for callers that only hold the activity.
     */
    public static void onDelayComplete(SplashScreenActivity activity) {
        activity.navigateToMain();
    }

    private void playAnimation(View view, int animRes) {
        view.startAnimation(AnimationUtils.loadAnimation(this, animRes));
    }
}
