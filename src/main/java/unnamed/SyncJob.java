package unnamed;

import com.google.gson.annotations.SerializedName;

public class SyncJob implements RealmModel, acp {

    public SyncJobState getState() {
        // valueOf throws if the stored state is null or not one of the four names.
        return SyncJobState.valueOf(d());
    }

    public void setState(SyncJobState state) {
        a(state.name());
    }

    public void setStartTime(long startTime) {
        b(startTime);
    }

    public void setId(int id) {
        b(id);
    }

    /**
     * Stored by name, so renaming a constant makes rows saved earlier unreadable.
     */
    public static enum SyncJobState {
        NONE, CLOSE, WAIT, ERROR
    }

    @SerializedName("id")
    int id;

    @Override
    public int b() {
        return id;
    }

    @Override
    public void b(int x) {
        id = x;
    }

    @Override
    public void b(long x) {
        startTime = x;
    }

    @Override
    public long c() {
        return startTime;
    }

    @Override
    public String d() {
        return state;
    }

    @Override
    public void a(String x) {
        state = x;
    }

    @SerializedName("startTime")
    long startTime;

    @SerializedName("state")
    String state;

}
