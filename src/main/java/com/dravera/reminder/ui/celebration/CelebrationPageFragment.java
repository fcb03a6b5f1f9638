/*
 * Builds a page from a celebration id passed in its arguments. onViewCreated reads that row from
 * the default Realm into three TextViews, or shows an error toast when the row is missing.
 * setOffset and setSide only store values in two DistinctObservableValue fields. The subscriptions
 * made in onViewCreated pass those values to FragmentIntSetter and FragmentBooleanSetter, and
 * onDestroyView drops them. applyInteger and applyBoolean move the content view and need mContent
 * to be set.
 */
package com.dravera.reminder.ui.celebration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.reminder.R;

import rx.subscriptions.CompositeSubscription;
import unnamed.Celebration;
import unnamed.DistinctObservableValue;
import unnamed.FragmentBooleanSetter;
import unnamed.FragmentIntSetter;
import unnamed.RealmInstance;
import unnamed.ToastHelper;

/**
 * One page of the pager: shows the celebration stored in Realm under its id. The offset and the
 * side may be set before the view exists; the view applies the latest values once it subscribes.
 */
public class CelebrationPageFragment extends ToastHelper {

    private static final String ARG_CELEBRATION_ID = "arg_celebration_id";

    public enum Side { LEFT, RIGHT }

    /**
     * Holds the latest offset in pixels from setOffset. The field belongs to the fragment, so the
     * value outlives any one view.
     */
    private DistinctObservableValue<Integer> mOffset = new DistinctObservableValue<>();
    // True when the content enters from the left, false when it enters from the right.
    private DistinctObservableValue<Boolean> mFromLeft = new DistinctObservableValue<>();
    /**
     * Created anew in each onViewCreated and unsubscribed in onDestroyView, so each view gets its
     * own subscriptions.
     */
    private CompositeSubscription mSubscriptions;
    private View mContent;

    /**
     * The id travels in the arguments Bundle, which onViewCreated reads back under the same key.
     */
    public static CelebrationPageFragment newInstance(String id) {
        CelebrationPageFragment fragment = new CelebrationPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CELEBRATION_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_celebration_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContent is set before the subscriptions below are made.
        mContent = view.findViewById(R.id.celebration_content);
        showCelebration(view, getArguments().getString(ARG_CELEBRATION_ID));

        mSubscriptions = new CompositeSubscription();
        mSubscriptions.add(mOffset.subscribe(FragmentIntSetter.create(this)));
        mSubscriptions.add(mFromLeft.subscribe(FragmentBooleanSetter.create(this)));
    }

    @Override
    public void onDestroyView() {
        // Stops value delivery before the view goes away, so later setOffset or setSide calls no
        // longer reach the old view through these subscriptions.
        mSubscriptions.unsubscribe();
        super.onDestroyView();
    }

    private void showCelebration(View view, String id) {
        RealmInstance realm = RealmInstance.getDefaultInstance();
        // No matching row yields null, which leads to the error toast instead of text.
        Celebration celebration = realm.where(Celebration.class).equalTo(Celebration.ID_KEY, id).findFirst();
        if (celebration != null) {
            ((TextView) view.findViewById(R.id.celebration_title)).setText(celebration.getTitle());
            ((TextView) view.findViewById(R.id.celebration_date)).setText(celebration.getFormattedDate());
            ((TextView) view.findViewById(R.id.celebration_description)).setText(celebration.getDescription());
        } else {
            showToast(R.string.celebration_error);
        }
        // The texts are set before close, so nothing from the row is read after the instance is
        // closed.
        realm.close();
    }

    public void setOffset(int px) {
        mOffset.setValue(px);
    }

    public void setSide(Side side) {
        // LEFT stores true; any other side, RIGHT or null, stores false.
        mFromLeft.setValue(side == Side.LEFT);
    }

    public static void applyInteger(CelebrationPageFragment fragment, Integer px) {
        // Uses mContent, which is only set once onViewCreated has run.
        fragment.mContent.setTranslationX(px);
    }

    /**
     * The content starts one width off to the given side and slides in.
     */
    public static void applyBoolean(CelebrationPageFragment fragment, Boolean fromLeft) {
        View content = fragment.mContent;
        // Places the content one width off and animates it back to 0. For a width of 300, fromLeft
        // true starts at -300 and false starts at 300. A width of 0 before layout leaves nothing
        // to slide.
        content.setTranslationX(fromLeft ? -content.getWidth() : content.getWidth());
        content.animate().translationX(0);
    }
}
