/*
 * Fetches the stored Celebration list through BaseModel.fetchList and passes it through two
 * mapping steps. The static helpers keep only dated celebrations and sort a list with
 * CelebrationComparator. compareCelebrations orders two celebrations by their dates.
 */
package com.dravera.reminder.model;

import com.dravera.android.androidframework.model.base.LCEModel;
import com.dravera.apifactory.model.BaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import unnamed.Celebration;
import unnamed.CelebrationComparator;
import unnamed.CelebrationListLoader;
import unnamed.CelebrationListMapper;

/**
 * Loads the celebrations, drops the ones without a date and sorts the rest by date.
 */
public class CelebrationModel extends BaseModel implements LCEModel<List<Celebration>> {

    @Override
    public Observable<List<Celebration>> getData() {
        return fetchList(Celebration.class)
                .map(CelebrationListLoader.getInstance())
                .map(CelebrationListMapper.create(this));
    }

    /**
     * A page formats the date, so celebrations without one are left out.
     */
    public static List<Celebration> removeMarkedItems(List<Celebration> celebrations) {
        // A new list keeps the input untouched and in its order. An empty input gives an empty
        // result; {dated, undated, dated} gives the two dated ones.
        List<Celebration> dated = new ArrayList<>();
        for (Celebration celebration : celebrations) {
            if (celebration.getDate() != null) {
                dated.add(celebration);
            }
        }
        return dated;
    }

    public static List<Celebration> mapCelebrations(CelebrationModel model, List<Celebration> celebrations) {
        // Sorts in place and returns the same list object, so the caller's list is reordered too.
        Collections.sort(celebrations, CelebrationComparator.getInstance());
        return celebrations;
    }

    /**
     * Both dates must be non-null, since compareTo is called on the first and given the second.
     * removeMarkedItems ensures that for its output.
     */
    public static int compareCelebrations(Celebration first, Celebration second) {
        return first.getDate().compareTo(second.getDate());
    }
}
