/*
 * Checks Repository against a Realm emptied before each test. The tests cover saveAll replacing
 * rows by id and reporting success, a batch rolled back whole when one object fails, a single
 * last-id entry per table, and delete and deleteAll. stored() reads each table through queryAll
 * with a PassThroughTransformer, blocking until its single list arrives.
 */
package unnamed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Repository's rules, through the in-memory Realm and the project's proxies. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    private final Repository repository = new Repository();

    @Before
    public void setUp() throws Exception {
        Backend.clearRealm();
    }

    /**
     * An unmanaged FileEntity, also used by RealmProxiesTest.
     */
    static FileEntity file(String id, String path) {
        FileEntity file = new FileEntity();
        file.realmSetId(id);
        file.realmSetPath(path);
        return file;
    }

    private <E extends RealmModel> List<E> stored(Class<E> modelClass) {
        // single() expects exactly one emission, the list of rows.
        return repository.queryAll(new PassThroughTransformer(), modelClass).toBlocking().single();
    }

    @Test
    public void saveAllStoresAndQueryAllGivesCopiesThatOutliveTheRealm() {
        assertTrue(repository.saveAll(Arrays.asList(file("f1", "a.jpg"), file("f2", "b.jpg"))));
        // saving an id again replaces its row
        assertTrue(repository.saveAll(Collections.singletonList(file("f1", "c.jpg"))));

        List<FileEntity> files = stored(FileEntity.class);

        // Two rows, because saving f1 again replaced its row instead of adding one.
        assertEquals(2, files.size());
        for (FileEntity file : files) {
            // Not a RealmObjectProxy means these are unmanaged copies that can still be read once
            // the Realm is closed.
            assertFalse(file instanceof RealmObjectProxy);
            assertEquals("f1".equals(file.getId()) ? "c.jpg" : "b.jpg", file.getPath());
        }
    }

    @Test
    public void saveAllLeavesNothingBehindWhenTheProxyRejectsOneObject() {
        RealmInstance realm = RealmInstance.getDefaultInstance();
        realm.beginTransaction();
        FileEntity deleted = realm.copyToRealmOrUpdate(file("f0", "gone.jpg"));
        // Deleting every FileEntity row leaves `deleted` as a managed object whose row no longer
        // exists.
        realm.delete(FileEntity.class);
        realm.commitTransaction();
        Celebration good = new Celebration();
        good.realmSetId("c1");
        good.realmSetImage1(file("f1", "a.jpg"));
        RealmList<StringModel> countries = new RealmList<StringModel>();
        StringModel finland = new StringModel();
        finland.setName("Finland");
        countries.add(finland);
        good.realmSetCountries(countries);
        // CelebrationEntity.realmSetImage1 refuses a managed object whose row is gone
        Celebration bad = new Celebration();
        bad.realmSetId("c2");
        bad.realmSetImage1(deleted);

        // The save fails, and none of the good object is kept either.
        assertFalse(repository.saveAll(Arrays.asList(good, bad)));
        realm.close();

        assertTrue(stored(Celebration.class).isEmpty());
        assertTrue(stored(FileEntity.class).isEmpty());
        assertTrue(stored(StringModel.class).isEmpty());
        // the cancelled transaction let go of the store: the next save works
        assertTrue(repository.saveAll(Collections.singletonList(good)));
        assertEquals(1, stored(Celebration.class).size());
    }

    @Test
    public void lastIdIsZeroUntilSavedAndEachTableKeepsOneEntry() {
        // With nothing saved, the last id reads "0".
        assertEquals("0", repository.observeLastId(FileEntity.class).toBlocking().single());

        repository.saveEntry(FileEntity.class, "100");
        // The second entry for FileEntity overwrites the first.
        repository.saveEntry(FileEntity.class, "200");
        repository.saveEntry(Celebration.class, "7");

        assertEquals("200", repository.observeLastId(FileEntity.class).toBlocking().single());
        assertEquals("7", repository.observeLastId(Celebration.class).toBlocking().single());
        // Two entries, one for each table.
        assertEquals(2, stored(TableValueEntity.class).size());
    }

    @Test
    public void deleteAndDeleteAllDeleteRows() {
        repository.saveAll(Arrays.asList(file("f1", "a.jpg"), file("f2", "b.jpg")));
        repository.saveEntry(FileEntity.class, "100");

        // Only the id is needed to delete, so the path is null; deleting the same id a second time
        // returns false.
        assertTrue(repository.delete(file("f1", null)));
        assertFalse(repository.delete(file("f1", null)));
        assertEquals(1, stored(FileEntity.class).size());
        assertEquals("f2", stored(FileEntity.class).get(0).getId());

        assertTrue(repository.deleteAll(FileEntity.class));
        assertTrue(stored(FileEntity.class).isEmpty());
        // deleteAll on FileEntity leaves that table's last-id entry in place.
        assertEquals("100", repository.observeLastId(FileEntity.class).toBlocking().single());
    }
}
