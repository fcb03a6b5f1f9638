package testsupport;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.Callable;

import server.ApiFactoryServer;
import unnamed.Celebration;
import unnamed.FileEntity;
import unnamed.RealmInstance;
import unnamed.StringModel;
import unnamed.SyncJob;
import unnamed.TableValueEntity;
import unnamed.TimestampedEntity;

/**
 * What the tests share: the Api Factory stand-in on the port of the app's base_url setting, an
 * empty Realm store, and a wait that lets background work land on the main looper.
 */
public final class Backend {

    public static final int PORT = 8089;

    private Backend() {
    }

    public static ApiFactoryServer startServer(long tokenLifetimeMillis) {
        // The path is relative to the working directory, so tests run from the module root.
        ApiFactoryServer server = new ApiFactoryServer(new File("stubs/server/apifactory-data.json"), tokenLifetimeMillis);
        server.start(PORT);
        return server;
    }

    /**
     * The store outlives each test in the process, so every test starts by emptying it, once the
     * app's start-up transaction (it deletes the SyncJobs on another thread) is over.
     */
    public static void clearRealm() throws InterruptedException {
        // Found by thread name only; join returns at once for a thread already ended.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("RealmAsyncTransaction")) {
                thread.join();
            }
        }
        RealmInstance realm = RealmInstance.getDefaultInstance();
        realm.beginTransaction();
        // Every model class must be listed here, or rows of an unlisted one carry over into the
        // next test.
        for (Class<? extends unnamed.RealmModel> modelClass : new Class[] {Celebration.class, FileEntity.class,
                StringModel.class, SyncJob.class, TableValueEntity.class, TimestampedEntity.class}) {
            realm.delete(modelClass);
        }
        realm.commitTransaction();
        realm.close();
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean idleUntil(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return true;
            }
            // Checked after the condition, so a condition that holds at the deadline still passes
            // and a zero timeout still tries once.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Gives background threads time to post their results to the main looper.
            Thread.sleep(20);
        }
    }
}
