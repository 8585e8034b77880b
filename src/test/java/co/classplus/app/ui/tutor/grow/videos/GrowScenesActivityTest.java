/*
 * Builds the scenes editor from a Gson-parsed scene list with one element, then feeds it a picked
 * image through Robolectric's activity-result shadow. Native graphics mode is on so that a real
 * PNG written to a temporary folder can be read for its size. The first test checks the size
 * label, the pick intent, the shape warning and the uri bundle handed back. The second checks the
 * warning for a landscape slot given a landscape image of another ratio.
 */
package co.classplus.app.ui.tutor.grow.videos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import co.classplus.app.data.model.grow.videos.Scene;
import co.rios.aeqhq.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import app.homework.OpenScreens;

/**
 * The scenes editor shows each scene's image slots with the size they want; an image picked for a
 * slot whose shape does not match gets the warning, and the picked images go back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GrowScenesActivityTest {
    @Rule
    public final OpenScreens screens = new OpenScreens();

    /**
     * Holds the generated PNG files; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pickedImageOfAnotherShapeIsWarnedAndHandedBack() throws Exception {
        // One scene with one portrait slot named logo, 1920 tall by 1080 wide. The name is the key
        // the picked uri comes back under.
        ArrayList<Scene> scenes = new Gson().fromJson("[{\"sceneElements\":[{\"variableName\":\"logo\",\"height\":1920,\"width\":1080}]}]",
                new TypeToken<ArrayList<Scene>>() { }.getType());
        Activity activity = Robolectric.buildActivity(GrowScenesActivity.class,
                GrowScenesActivity.createIntent(RuntimeEnvironment.getApplication(), "scene-1", scenes)).setup().get();
        // Each scene row holds its own inner list of element rows, so the element is reached
        // through the first scene row.
        RecyclerView elements = ((RecyclerView) activity.findViewById(R.id.rv_scenes)).getChildAt(0).findViewById(R.id.rv_scene_elements);
        TextView add = elements.getChildAt(0).findViewById(R.id.tv_add_image);
        assertEquals("Height 1920 px, width 1080 px", ((TextView) elements.getChildAt(0).findViewById(R.id.tv_size)).getText().toString());

        add.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // 192 by 108 is a 16:9 landscape image, the opposite shape to the 9:16 slot, so a warning
        // is expected.
        File landscape = folder.newFile("landscape.png");
        ImageIO.write(new BufferedImage(192, 108, BufferedImage.TYPE_INT_RGB), "png", landscape);
        // Delivers the file as the result of the recorded pick intent, as the system picker would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(landscape)));
        // Runs the queued main-thread work so that the result is handled and the row rebound
        // before the warning is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The inner list is looked up again, since rebinding can replace the row views.
        elements = ((RecyclerView) activity.findViewById(R.id.rv_scenes)).getChildAt(0).findViewById(R.id.rv_scene_elements);
        // The expected text is the warning format filled with the slot's height first and then its
        // width.
        assertEquals(activity.getString(R.string.dimension_warning, 1920, 1080),
                ((TextView) elements.getChildAt(0).findViewById(R.id.tv_size_warning)).getText().toString());

        activity.findViewById(R.id.btn_done).performClick();
        // The result carries a bundle of uris keyed by each element's variable name.
        Bundle uris = shadowOf(activity).getResultIntent().getBundleExtra(GrowScenesActivity.PARAM_SCENE_URIS);
        assertEquals(Uri.fromFile(landscape), uris.getParcelable("logo"));
    }

    @Test
    public void pickedImageOfAnotherLandscapeShapeIsWarned() throws Exception {
        // A landscape slot, 1080 tall and 1920 wide, a 16:9 ratio.
        ArrayList<Scene> scenes = new Gson().fromJson("[{\"sceneElements\":[{\"variableName\":\"banner\",\"height\":1080,\"width\":1920}]}]",
                new TypeToken<ArrayList<Scene>>() { }.getType());
        Activity activity = Robolectric.buildActivity(GrowScenesActivity.class,
                GrowScenesActivity.createIntent(RuntimeEnvironment.getApplication(), "scene-1", scenes)).setup().get();
        ((RecyclerView) activity.findViewById(R.id.rv_scenes)).getChildAt(0).findViewById(R.id.rv_scene_elements)
                .findViewById(R.id.tv_add_image).performClick();
        // 160 by 120 is 4:3, landscape like the slot but not its 16:9 ratio, and the warning is
        // still expected.
        File fourByThree = folder.newFile("four-by-three.png");
        ImageIO.write(new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB), "png", fourByThree);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(fourByThree)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView elements = ((RecyclerView) activity.findViewById(R.id.rv_scenes)).getChildAt(0).findViewById(R.id.rv_scene_elements);
        // Height then width again: 1080, then 1920.
        assertEquals(activity.getString(R.string.dimension_warning, 1080, 1920),
                ((TextView) elements.getChildAt(0).findViewById(R.id.tv_size_warning)).getText().toString());
    }
}
