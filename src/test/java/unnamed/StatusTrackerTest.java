/*
 * Checks, under Robolectric, that a status tracker stores a sync job in the Realm that starts in
 * WAIT, and that it reports later states to an optional listener. Each state change is asserted
 * only after idling the main looper, so queued work has run. Once a tracker is released, closing
 * it must add no further report.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.SyncJob.SyncJobState.CLOSE;
import static unnamed.SyncJob.SyncJobState.ERROR;
import static unnamed.SyncJob.SyncJobState.WAIT;

@RunWith(RobolectricTestRunner.class)
public class StatusTrackerTest {

    @Test
    public void trackerStoresAWaitingJobAndFollowsItsState() throws Exception {
        Backend.clearRealm();
        RealmInstance realm = RealmInstance.getDefaultInstance();
        List<SyncJob.SyncJobState> states = new ArrayList<>();

        StatusTracker first = StatusTracker.create(realm, states::add);
        StatusTracker second = StatusTracker.create(realm, null);
        // The test expects ids 1 and 2, in order of creation, on the store it has just cleared.
        assertEquals(1, first.id);
        assertEquals(2, second.id);
        assertEquals(WAIT, storedState(realm, 1));
        assertTrue(first.isWaiting());
        // The listener has already received WAIT from create, before any looper idle.
        assertEquals(WAIT, states.get(0));

        first.markError();
        ShadowLooper.idleMainLooper();
        assertEquals(ERROR, storedState(realm, 1));
        // Reads the last entry rather than a fixed index, so the check does not depend on how many
        // reports came before it.
        assertEquals(ERROR, states.get(states.size() - 1));
        assertFalse(first.isWaiting());

        second.close();
        ShadowLooper.idleMainLooper();
        assertEquals(CLOSE, storedState(realm, 2));
        assertFalse(second.isWaiting());

        first.release();
        // Counts the reports before close, so a report arriving after release would show up as
        // growth.
        int reported = states.size();
        first.close();
        ShadowLooper.idleMainLooper();
        assertEquals(reported, states.size());
        second.release();
        realm.close();

        StatusTracker empty = StatusTracker.createEmpty();
        assertFalse(empty.isWaiting());
        // no job is stored for an empty tracker, so there is nothing to mark
        empty.markError();
    }

    private static SyncJob.SyncJobState storedState(RealmInstance realm, int id) {
        return realm.where(SyncJob.class).equalTo("id", id).findFirst().getState();
    }
}
