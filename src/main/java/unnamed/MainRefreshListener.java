/*
 * On each refresh gesture, passes the activity captured at creation to
 * MainScreenActivity.triggerLoad. The listener holds a strong reference to that activity for as
 * long as it stays registered.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.dravera.reminder.ui.main.MainScreenActivity;

/**
 * Forwards swipe-to-refresh to the activity's static triggerLoad.
 */
public final class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final MainScreenActivity activity;

  private MainRefreshListener(MainScreenActivity mainScreenActivity) {
    this.activity = mainScreenActivity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(MainScreenActivity mainScreenActivity) {
    return new MainRefreshListener(mainScreenActivity);
  }

  @Override
  public void onRefresh() {
    MainScreenActivity.triggerLoad(this.activity);
  }
}
