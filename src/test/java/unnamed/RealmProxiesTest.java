/*
 * Stores a Celebration with two country StringModels and two FileEntity images through
 * copyToRealmOrUpdate. It checks that the managed object is a CelebrationEntity and that both it
 * and a copyFromRealm copy carry the original's fields. It then checks that a second save of the
 * same id updates the row. Each test runs inside one transaction opened in setUp, after the store
 * is emptied, and committed in tearDown.
 */
package unnamed;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The project's mediators and proxies: objects stored, found by their query names, read back. */
@RunWith(RobolectricTestRunner.class)
public class RealmProxiesTest {

    private RealmInstance realm;

    @Before
    public void setUp() throws Exception {
        Backend.clearRealm();
        realm = RealmInstance.getDefaultInstance();
        // The transaction stays open through the whole test, since the writes happen in the test
        // body.
        realm.beginTransaction();
    }

    @After
    public void tearDown() {
        realm.commitTransaction();
        realm.close();
    }

    private static Celebration celebration(String id, String title, String... countries) {
        Celebration celebration = new Celebration();
        celebration.realmSetId(id);
        celebration.realmSetTitle(title);
        celebration.realmSetDescription("Longest day");
        celebration.realmSetDate(1750507200000L);
        RealmList<StringModel> list = new RealmList<StringModel>();
        for (String country : countries) {
            StringModel model = new StringModel();
            model.setName(country);
            list.add(model);
        }
        celebration.realmSetCountries(list);
        // Reuses RepositoryTest's file helper; image2 is left null.
        celebration.realmSetImage1(RepositoryTest.file("f1", "a.jpg"));
        celebration.realmSetImage3(RepositoryTest.file("f3", "c.jpg"));
        return celebration;
    }

    /** All nine fields; Celebration.equals compares its countries and images by identity. */
    private static String fields(Celebration c) {
        // Date2 is never set, so it appears as null in the text.
        StringBuilder text = new StringBuilder(c.getId() + "|" + c.getTitle() + "|" + c.getDescription()
                + "|" + c.getDate() + "|" + c.getDate2() + "|");
        for (StringModel country : c.getCountries()) {
            text.append(country.getName()).append(',');
        }
        for (FileEntity image : Arrays.asList(c.getImage1(), c.getImage2(), c.getImage3())) {
            // A missing image is written as "null".
            text.append('|').append(image == null ? null : image.getId() + "=" + image.getPath());
        }
        return text.toString();
    }

    @Test
    public void celebrationIsStoredWithItsLinksAndReadBack() {
        Celebration original = celebration("c1", "Midsummer", "Finland", "Sweden");

        Celebration managed = realm.copyToRealmOrUpdate(original);

        assertTrue(managed instanceof CelebrationEntity);
        assertEquals(fields(original), fields(managed));
        // The copy read back is a plain Celebration, not the proxy class.
        Celebration copy = realm.copyFromRealm(realm.where(Celebration.class).equalTo(Celebration.ID_KEY, "c1").findAll()).get(0);
        assertEquals(Celebration.class, copy.getClass());
        assertEquals(fields(original), fields(copy));

        // a second save of the id updates the row and replaces the list
        realm.copyToRealmOrUpdate(celebration("c1", "Juhannus", "Finland"));
        assertEquals(1, realm.where(Celebration.class).findAll().size());
        // The managed object from the first save sees the update live.
        assertEquals("Juhannus", managed.getTitle());
        // The country list is replaced, going from 2 entries to 1, not merged.
        assertEquals(1, managed.getCountries().size());
        // FileEntity stays at 2 rows, because the second save brings the same f1 and f3 ids, which
        // are updated in place.
        assertEquals(2, realm.where(FileEntity.class).findAll().size());
    }
}
