/*
 * Stored record of a sync job with an id, a start time and a state. The state is kept as a String
 * holding the enum constant's name, and getState converts it back.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SyncJob implements RealmModel, SyncJobRealmProxyInterface {

    public SyncJobState getState() {
        // valueOf needs an exact constant name: "WAIT" gives WAIT, an unknown name throws
        // IllegalArgumentException, and a null state, as on a new job, throws
        // NullPointerException.
        return SyncJobState.valueOf(realmGetState());
    }

    public void setState(SyncJobState state) {
        realmSetState(state.name());
    }

    public void setStartTime(long startTime) {
        realmSetStartTime(startTime);
    }

    public void setId(int id) {
        realmSetId(id);
    }

    public static enum SyncJobState {
        NONE, CLOSE, WAIT, ERROR
    }

    @SerializedName("id")
    int id;

    @Override
    public int realmGetId() {
        return id;
    }

    @Override
    public void realmSetId(int x) {
        id = x;
    }

    @Override
    public void realmSetStartTime(long x) {
        startTime = x;
    }

    @Override
    public long realmGetStartTime() {
        return startTime;
    }

    @Override
    public String realmGetState() {
        return state;
    }

    @Override
    public void realmSetState(String x) {
        state = x;
    }

    @SerializedName("startTime")
    long startTime;

    @SerializedName("state")
    String state;

}
