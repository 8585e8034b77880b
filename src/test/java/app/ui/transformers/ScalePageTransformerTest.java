package app.ui.transformers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The page transformer on a ViewPager2: the page in view is full size, a page moved off shrinks and fades. */
@RunWith(RobolectricTestRunner.class)
public class ScalePageTransformerTest {

    @Test
    public void pageMovedOneWidthAwayIsShrunkAndFaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View page = new View(parent.getContext());
                page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(page) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The tag is the position, so the test can find each page's view with
                // findViewWithTag.
                holder.itemView.setTag(position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Limit 1 keeps page 0 attached after moving to page 1, so its transform can still be
        // read.
        pager.setOffscreenPageLimit(1);
        pager.setPageTransformer(new ScalePageTransformer());
        // Pages need a real width. The transform works from each page's offset in page widths, and
        // a zero-size pager would give no offset.
        activity.setContentView(pager, new ViewGroup.LayoutParams(480, 800));
        // Idling runs the layout and the first transform pass. Without it the scale and alpha
        // would still be at their defaults.
        ShadowLooper.idleMainLooper();

        View first = pager.findViewWithTag(0);
        assertEquals(1f, first.getScaleX(), 0.001f);
        assertEquals(1f, first.getAlpha(), 0.001f);

        // Jumping without smooth scroll lands page 0 exactly one width off, rather than at some
        // step of an animation.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        // At one page width away the page is at scale 0.85 and alpha 0.5; at zero offset both are
        // 1.
        assertEquals(0.85f, first.getScaleX(), 0.001f);
        assertEquals(0.5f, first.getAlpha(), 0.001f);
        View second = pager.findViewWithTag(1);
        assertEquals(1f, second.getScaleX(), 0.001f);
    }
}
