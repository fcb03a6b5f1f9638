/*
 * Chooses and runs one ViewAnimatorCompat for the state set it is given, in the way a state-list
 * drawable picks a drawable. addState() registers state specs in order. setState() takes the first
 * spec that matches and, when the choice changes, cancels the running animator and starts the new
 * one. A shared listener clears currentDrawable when that animator ends on its own, and stop()
 * ends it through withEndAction().
 */
package unnamed;

import android.util.StateSet;

import java.util.ArrayList;

final class StateSelector {
    private final ArrayList<StateEntry> states = new ArrayList<>();
    private StateEntry currentState = null;
    ViewAnimatorCompat currentDrawable = null;

    // Forgets the running animator once it has ended.
    private final ViewAnimatorCompat.AnimatorListener listener = new ViewAnimatorCompat.AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(ViewAnimatorCompat drawable) {
            if (currentDrawable == drawable) {
                currentDrawable = null;
            }
        }
    };

    public void addState(int[] stateSpec, ViewAnimatorCompat drawable) {
        StateEntry entry = new StateEntry(stateSpec, drawable);
        drawable.setListener(listener);
        states.add(entry);
    }

    void setState(int[] stateSet) {
        StateEntry found = null;
        int N = states.size();
        for (int i = 0; i < N; i++) {
            StateEntry entry = states.get(i);
            // The first match wins, so more specific specs must be added before general ones; an
            // empty spec matches any state set.
            if (StateSet.stateSetMatches(entry.stateSpec, stateSet)) {
                found = entry;
                break;
            }
        }
        // Choosing the same entry again does nothing, so a running animation is not restarted.
        // When nothing matches, the current animation stops and none replaces it.
        if (found != currentState) {
            if (currentState != null) {
                stopCurrent();
            }
            currentState = found;
            if (found != null) {
                switchTo(found);
            }
        }
    }

    private void switchTo(StateEntry next) {
        currentDrawable = next.drawable;
        currentDrawable.start();
    }

    private void stopCurrent() {
        if (currentDrawable != null) {
            currentDrawable.cancel();
            currentDrawable = null;
        }
    }

    public void stop() {
        if (currentDrawable != null) {
            currentDrawable.withEndAction();
            currentDrawable = null;
        }
    }

    static class StateEntry {
        final int[] stateSpec;
        final ViewAnimatorCompat drawable;

        StateEntry(int[] stateSpec, ViewAnimatorCompat drawable) {
            this.stateSpec = stateSpec;
            this.drawable = drawable;
        }
    }
}
