package app.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.text.CachedBitmap;

/** The page cache weighs each entry by its text, in the kilobytes its cap is counted in. */
@RunWith(RobolectricTestRunner.class)
public class LruMemoryCacheTest {

    @Test
    public void aPageOfAMegabyteTakesAMegabyteOfTheCap() {
        CachedBitmap page = new CachedBitmap();
        page.setContent(new String(new char[512 * 1024]));
        int before = LruMemoryCache.getInstance().getCache().size();
        LruMemoryCache.getInstance().put("https://pages.example/long", page);
        int taken = LruMemoryCache.getInstance().getCache().size() - before;
        assertTrue("the page took " + taken, taken >= 1024);
    }
}
