package com.dravera.apifactory.model;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import server.ApiFactoryServer;
import testsupport.Backend;
import unnamed.Celebration;
import unnamed.FileEntity;
import unnamed.RealmInstance;
import unnamed.RealmObjectProxy;
import unnamed.TableValueEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** BaseModel's fetch paths against the Api Factory stand-in, after login. */
@RunWith(RobolectricTestRunner.class)
public class BaseModelTest {

    private ApiFactoryServer server;
    private BaseModel model;

    @Before
    public void setUp() throws Exception {
        Backend.clearRealm();
        server = Backend.startServer(60000L);
        model = new BaseModel();
        // setUp fails outright if the login does not emit true.
        assertTrue(await(model.postRequest("USERNAME", "PASSWORD")));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** The first item or error, running the main looper meanwhile. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Observable<T> observable) throws Exception {
        // A synchronized list lets the subscribe callbacks and the polling lambda share it.
        final List<Object> results = Collections.synchronizedList(new ArrayList<Object>());
        // Items and errors land in one list, so its first element is whichever arrived first.
        observable.subscribe(results::add, results::add);
        assertTrue(Backend.idleUntil(() -> !results.isEmpty(), 10000));
        // AssertionError built from a Throwable takes it as its cause, so the original failure
        // shows in the test report.
        if (results.get(0) instanceof Throwable) {
            throw new AssertionError(results.get(0));
        }
        return (T) results.get(0);
    }

    /**
     * Only the id is set; the tests use these objects as keys for delete and as minimal rows for
     * saveAll.
     */
    private static FileEntity file(String id) {
        FileEntity file = new FileEntity();
        file.realmSetId(id);
        return file;
    }

    private static List<String> ids(List<? extends FileEntity> files) {
        List<String> ids = new ArrayList<String>();
        for (FileEntity file : files) {
            ids.add(file.getId());
        }
        return ids;
    }

    @Test
    public void fileListAsksOnlyForRowsUpdatedSinceTheLastSync() throws Exception {
        // No sync stamp is stored yet for FileEntity, so observeLastId reports "0".
        assertEquals("0", await(model.dbSource.observeLastId(FileEntity.class)));
        // This time is taken before the fetch, so the stamp the fetch writes must be at least this
        // value.
        long firstFetch = System.currentTimeMillis();

        List<FileEntity> files = await(model.fetchList(FileEntity.class));

        assertEquals(60, files.size());
        // The returned list holds detached objects, not Realm proxies.
        assertFalse(files.get(0) instanceof RealmObjectProxy);
        RealmInstance realm = RealmInstance.getDefaultInstance();
        TableValueEntity lastSync = realm.where(TableValueEntity.class).equalTo("mEntityTableName", "File").findFirst();
        // The stamp is kept as a numeric string under the key "File" and compared with the clock.
        assertTrue(Long.parseLong(lastSync.getIdOrDefault()) >= firstFetch);
        realm.close();

        // 7 rows are updated after this time; of the two rows gone from Realm only the newer comes back
        model.dbSource.saveEntry(FileEntity.class, "1736700000000");
        model.dbSource.delete(file("file-001")); // updated at 1736510400000
        model.dbSource.delete(file("file-022")); // updated at 1736715600000

        files = await(model.fetchList(FileEntity.class));

        // 60 stored minus 2 deleted leaves 58. file-022 at 1736715600000 is after the stamp, so it
        // is fetched again and the count becomes 59. file-001 at 1736510400000 is before the stamp
        // and stays gone.
        assertEquals(59, files.size());
        assertTrue(ids(files).contains("file-022"));
        assertFalse(ids(files).contains("file-001"));
    }

    @Test
    public void celebrationsReplaceTheStoredListAndAreReadBackFromRealm() throws Exception {
        model.dbSource.saveAll(Collections.singletonList(new Celebration())); // stored, then replaced

        List<Celebration> celebrations = await(model.fetchList(Celebration.class));

        // Six rather than seven shows that the blank celebration saved above is no longer in the
        // list.
        assertEquals(6, celebrations.size());
        Celebration midsummer = celebrations.get(0);
        // The loop picks celebration-1 by id without assuming an order; if that id were absent,
        // the first item would be checked instead.
        for (Celebration celebration : celebrations) {
            if ("celebration-1".equals(celebration.getId())) {
                midsummer = celebration;
            }
        }
        assertFalse(midsummer instanceof RealmObjectProxy);
        assertEquals("Midsummer", midsummer.getTitle());
        assertEquals("Sweden", midsummer.getCountries().get(1).getName());
        assertEquals("images/midsummer-1.jpg", midsummer.getImage1().getPath());
    }

    @Test
    public void failedFetchReadsTheListFromRealm() throws Exception {
        model.dbSource.saveAll(Arrays.asList(file("f1"), file("f2")));
        // Clearing the field keeps tearDown from stopping the server a second time.
        server.stop();
        server = null;

        List<FileEntity> files = await(model.fetchList(FileEntity.class));

        // With no server, the stored rows come back in the order they were saved.
        assertEquals(Arrays.asList("f1", "f2"), ids(files));
    }
}
