/*
 * Orders Celebration objects through one shared comparator. It casts both arguments to Celebration
 * and hands them to CelebrationModel.compareCelebrations, so any other type throws
 * ClassCastException.
 */
package unnamed;

import com.dravera.reminder.model.CelebrationModel;

import java.util.Comparator;

public final class CelebrationComparator implements Comparator {
    private static final CelebrationComparator INSTANCE = new CelebrationComparator();

    private CelebrationComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return CelebrationModel.compareCelebrations((Celebration) obj, (Celebration) obj2);
    }
}
