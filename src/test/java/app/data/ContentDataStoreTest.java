package app.data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.copy.SpearOnDatabase;
import common.cdb.SpearProvider;
import common.db.tables.UserT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContentDataStoreTest {

    @Test
    public void userSavedThroughSpearProviderIsReadBack() {
        SpearOnDatabase.instance = null;
        ContentDataStore.instance = null;
        // The provider under the authority the manifest gives it.
        Robolectric.buildContentProvider(SpearProvider.class).create(ContentUris2.AUTHORITY);
        ContentDataStore store = ContentDataStore.getInstance(RuntimeEnvironment.getApplication());
        assertNull(store.getFirstUser());

        UserT user = new UserT();
        user.setUserId("u7");
        user.setUserName("O'Neil");
        user.setIsVerified(2);
        assertTrue(store.saveEntity(ContentUris2.userUri, user, true, null) > 0);
        UserT saved = store.getFirstUser();
        assertEquals("u7", saved.getUserId());
        assertEquals("ONeil", saved.getUserName());
        assertEquals(Integer.valueOf(2), saved.getIsVerified());

        user.setIsVerified(1);
        assertEquals(1, store.saveEntity(ContentUris2.userUri, user, false, "userId='u7'"));
        assertEquals(Integer.valueOf(1), store.getUserByUserId("u7").getIsVerified());
    }
}
