/*
 * Checks the offline download store on the Room database built by its factory. One encrypted item
 * is saved and looked up by asset id, search text and folder. It is then updated with an analytics
 * record and removed by clearing the cache.
 */
package content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline download store (Room), built as the app builds it, through the data manager's names. */
@RunWith(RobolectricTestRunner.class)
public class ContentRepositoryTest {

    @Test
    public void savedItemsAreFoundUpdatedAndCleared() {
        ContentRepository store = ContentRepositoryFactory.newInstance(RuntimeEnvironment.getApplication());
        DownloadEntity item = new DownloadEntity("Lesson 1", "Physics", "intro", 2, null, "7", 1,
                "video/mp4", 1024L, "/files/l1.mp4", 600L, 0, null, 1);
        item.setAssetId("asset-1");
        item.setEncryptionType(1);
        item.setDownloadStatus(0);

        // The item is saved with download status 0, and the next check reads back the stored
        // status.
        store.saveContentItem(item);

        // Encrypted items are always stored as status 2.
        assertEquals(2, store.getCountForId("asset-1"));
        // A search on Less finds the item titled Lesson 1.
        assertEquals("Lesson 1", store.getSearchContentList("Less").blockingFirst().get(0).getTitle());
        // The Physics given at construction shows up as a cached folder name.
        assertEquals("Physics", store.getCachedFolders().blockingFirst().get(0).name);

        store.recordAnalyticsEvent("asset-1", 5, 3, 900L, 120L, 60L, 0, 1, "2020-01-31T09:05:07.123Z",
                1700000000000L, "Physics", 7);
        DownloadEntity stored = store.getLocalRecord("asset-1");
        // recordAnalyticsEvent updates the saved row: its third number, 3, becomes the offline
        // view count, and the long 1700000000000L becomes its expiry date.
        assertEquals(Integer.valueOf(3), stored.getNumOfflineView());
        assertEquals(Long.valueOf(1700000000000L), stored.getExpiryDate());

        store.clearContentCache();
        assertNull(store.getLocalRecord("asset-1"));
        // After the cache is cleared the record is gone, and the count lookup returns -1 for a
        // missing asset.
        assertEquals(-1, store.getCountForId("asset-1"));
    }
}
