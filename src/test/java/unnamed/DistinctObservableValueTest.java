/*
 * Checks that the value hands its current value to each new subscriber, skips a set that equals
 * the current value, and treats null as never equal to what precedes or follows it, so every set
 * around a null is emitted.
 */
package unnamed;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class DistinctObservableValueTest {

    @Test
    public void emitsOnlyChangesAndGivesLateSubscribersTheLatest() {
        DistinctObservableValue<String> value = new DistinctObservableValue<>("a");
        List<String> seen = new ArrayList<>();
        // The starting "a" reaches the subscriber on subscribe.
        value.subscribe(seen::add);
        // Setting "a" again adds nothing, and the repeated "b" below is dropped the same way.
        value.setValue("a");
        value.setValue("b");
        value.setValue("b");
        assertEquals(Arrays.asList("a", "b"), seen);

        List<String> late = new ArrayList<>();
        value.subscribe(late::add);
        // A late subscriber gets only the latest value, not the history.
        assertEquals(Arrays.asList("b"), late);
    }

    /** A null current value cannot be compared, so whatever follows it is emitted, null included. */
    @Test
    public void nullOverAValueIsAChangeAndAnythingAfterNullIsEmitted() {
        DistinctObservableValue<String> value = new DistinctObservableValue<>();
        List<String> seen = new ArrayList<>();
        value.subscribe(seen::add);
        value.setValue(null);
        value.setValue(null);
        value.setValue("a");
        value.setValue(null);
        // The expected list has one entry for each of the four setValue calls.
        assertEquals(Arrays.asList(null, null, "a", null), seen);
    }
}
