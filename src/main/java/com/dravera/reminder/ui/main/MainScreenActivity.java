/*
 * Shows celebrations as swipeable pages in a ViewPager inside a pull-to-refresh layout, fed by
 * CelebrationViewModel through the LCE base class. onCreate binds views, wires refresh and keeps
 * an optional celebration id from the launch intent. onStart asks the view model to load, and bind
 * rebuilds the pager with each result. The page-change listener keeps mCurrentPosition up to date,
 * pushes scroll offsets and sides into the fragments, and allows pull-to-refresh only while the
 * pager is idle.
 */
package com.dravera.reminder.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravera.android.androidframework.ui.base.LCEActivity;
import com.dravera.reminder.R;
import com.dravera.reminder.model.CelebrationModel;
import com.dravera.reminder.ui.celebration.CelebrationPageFragment;
import com.dravera.reminder.view_model.CelebrationViewModel;

import java.util.List;

import unnamed.AppInitializer;
import unnamed.Celebration;
import unnamed.CelebrationPagerAdapter;
import unnamed.MainRefreshListener;

public class MainScreenActivity extends LCEActivity<CelebrationViewModel, CelebrationModel, List<Celebration>>
        implements ViewPager.PageTransformer {

    @BindView(R.id.main_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private CelebrationPagerAdapter mAdapter;
    private ViewPager mViewPager;
    /**
     * Last selected page index, starting at 0. It is used to tell swipe direction and to restore
     * the page when bind rebuilds the pager.
     */
    private int mCurrentPosition;
    /**
     * Display width in pixels, read once in onCreate. The next page's offset is measured from it.
     */
    private int mScreenWidth;
    /**
     * Celebration id from an action_open_celebration intent. While it is non-null it overrides
     * mCurrentPosition in findPageIndex, and a page change clears it.
     */
    private String mPendingCelebrationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        AppInitializer.initialize(getApplicationContext());

        mSwipeRefreshLayout.setOnRefreshListener(MainRefreshListener.create(this));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.colors_swipe_refresh));
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;

        Intent i = getIntent();
        // Only the open-celebration action is handled; any other action or a missing one leaves
        // the pending id null.
        if (i != null && i.getAction() != null) {
            switch (i.getAction()) {
                case "action_open_celebration":
                    mPendingCelebrationId = i.getStringExtra("extra_celebration_id");
                    break;
            }
        }
    }

    private void startPresenters() {
        viewModel.loadCelebrations();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.loadCelebrations();
    }

    /**
     * Static entry to the private startPresenters, for callers that only hold the activity.
     */
    public static void triggerLoad(MainScreenActivity activity) {
        activity.startPresenters();
    }

    @Override
    public void bind(List<Celebration> celebrations) {
        setupPager(celebrations);
    }

    @Override
    public void showError(Throwable throwable) {
        showToastText(getString(R.string.celebration_error));
    }

    @Override
    public View getLoadingView(boolean pullToRefresh) {
        // The swipe spinner shows only for pull-to-refresh loads, and null is returned in place of
        // a loading view.
        mSwipeRefreshLayout.setRefreshing(pullToRefresh);
        return null;
    }

    @Override
    public void onUnauthorized() {
        // Reuses showError, so an expired token shows the generic celebration_error toast and the
        // message text is never displayed.
        showError(new Throwable("Token expired"));
    }

    @Override
    public void onNoInternet() {
        showToastById(R.string.unknown_host);
    }

    @Override
    public void transformPage(View page, float position) {
        // Pages partly on screen are shifted against the swipe so they stay in place
        if (position <= -1.0f || position >= 1.0f) {
            page.setTranslationX(page.getWidth() * position);
        } else if (position == 0f) {
            page.setTranslationX(page.getWidth() * position);
        } else {
            // Example with width 1000: at position 0.25 the page gets -250. At 0, and at or beyond
            // ±1, the translation is width times position.
            page.setTranslationX(page.getWidth() * -position);
        }
    }

    private void setupPager(List<Celebration> celebrations) {
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mAdapter = new CelebrationPagerAdapter(getSupportFragmentManager(), celebrations);
        // The listener is registered before setCurrentItem so the smooth scroll to the chosen page
        // can reach onPageSelected.
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageTransformer(false, this);
        mViewPager.setCurrentItem(findPageIndex(celebrations), true);
    }

    /**
     * Returns the index of the pending celebration, 0 if that id is not in the list, or
     * mCurrentPosition when nothing is pending. Example: a pending id matching the third item
     * gives 2.
     */
    private int findPageIndex(List<Celebration> celebrations) {
        if (mPendingCelebrationId != null) {
            for (int i = 0; i < celebrations.size(); i++) {
                if (mPendingCelebrationId.equals(celebrations.get(i).getId())) {
                    return i;
                }
            }
            return 0;
        }
        return mCurrentPosition;
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            try {
                // Example with screen width 1080 and 300 pixels scrolled: the current page gets
                // offset -300 and the next page gets 780, so both follow the finger.
                mAdapter.getFragment(position).setOffset(-positionOffsetPixels);
                if (position + 1 < mAdapter.getCount() && mAdapter.getFragment(position + 1) != null)
                    mAdapter.getFragment(position + 1).setOffset(mScreenWidth - positionOffsetPixels);
            } catch (Exception e) {
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (position != mCurrentPosition) {
                try {
                    // Moving to a higher index marks the new page LEFT, and moving to a lower
                    // index marks it RIGHT.
                    if (position > mCurrentPosition) {
                        mAdapter.getFragment(position).setSide(CelebrationPageFragment.Side.LEFT);
                    } else {
                        mAdapter.getFragment(position).setSide(CelebrationPageFragment.Side.RIGHT);
                    }
                    mCurrentPosition = position;
                    mPendingCelebrationId = null;
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Refresh is off while dragging or settling, so a horizontal swipe cannot start a
            // pull-to-refresh.
            setRefreshEnabled(state == ViewPager.SCROLL_STATE_IDLE);
        }
    };

    private void setRefreshEnabled(boolean enabled) {
        mSwipeRefreshLayout.setEnabled(enabled);
    }
}
