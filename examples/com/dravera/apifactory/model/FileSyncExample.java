/*
 * Logs in through BaseModel, then fetches FileEntity twice. Around each fetch it prints the sync
 * time stored for the File table and the first path read back. All results land in one list, login
 * first, and each step waits for that list to grow by one entry. The server's request count for
 * db/File is printed at the end.
 */
package com.dravera.apifactory.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ApiFactoryServer;
import testsupport.Backend;
import unnamed.FileEntity;
import unnamed.RealmInstance;
import unnamed.TableValueEntity;

/**
 * Example (tools/example.sh FileSyncExample): a model fetches FileEntity, a
 * class without @ApiMarker, through BaseModel's incremental path twice; the second fetch asks only
 * for the rows updated since the first one.
 */
@RunWith(RobolectricTestRunner.class)
public class FileSyncExample {

    @Test
    public void syncTwice() throws Exception {
        ApiFactoryServer server = Backend.startServer(3600000L);
        try {
            Backend.clearRealm();
            BaseModel model = new BaseModel();
            // Holds the login result at index 0 and then one List per fetch, so the newest fetch
            // is always the last entry.
            final List<Object> results = new ArrayList<>();
            model.postRequest("USERNAME", "PASSWORD").subscribe(results::add);
            Backend.idleUntil(() -> results.size() == 1, 10000);
            System.out.println("Logged in: " + results.get(0));
            for (int round = 1; round <= 2; round++) {
                System.out.println("Fetch " + round + ": last sync time " + lastSync());
                model.fetchList(FileEntity.class).subscribe(results::add);
                // Taken after subscribe returns, so the wait assumes the fetch result arrives
                // later rather than during subscribe.
                final int expected = results.size() + 1;
                Backend.idleUntil(() -> results.size() == expected, 10000);
                List<?> files = (List<?>) results.get(results.size() - 1);
                // The cast and get(0) expect each fetch to have returned at least one FileEntity.
                System.out.println("  read back from Realm: " + files.size() + " files, first "
                        + ((FileEntity) files.get(0)).getPath() + "; stored sync time now " + lastSync());
            }
            System.out.println("Requests to db/File: " + server.requestCount("/api/db/File"));
        } finally {
            server.stop();
        }
    }

    /**
     * Reads the TableValueEntity row whose mEntityTableName is "File" from a fresh default
     * instance. It gives "none" when no such row exists yet, and closes that instance once the
     * value is in hand.
     */
    private static String lastSync() {
        RealmInstance realm = RealmInstance.getDefaultInstance();
        TableValueEntity entry = realm.where(TableValueEntity.class).equalTo("mEntityTableName", "File").findFirst();
        String value = entry == null ? "none" : entry.getIdOrDefault();
        realm.close();
        return value;
    }
}
