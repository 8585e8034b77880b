/*
 * Starts the app the way a launcher would, under Robolectric with native graphics. It checks that
 * the manifest's Application is in use and that the package's launch intent names the splash
 * activity. It then runs that activity through its lifecycle, walks its decor view for the texts
 * on screen, and draws the same view into a PNG under target/. Both helpers are static and
 * package-private.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.splash.KSplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import app.homework.OpenScreens;

/**
 * The program's start: the launcher from the manifest, with the manifest's Application. Prints
 * the texts the screen shows and saves a screenshot to target/start.png (README: the start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
    @Rule
    public final OpenScreens screens = new OpenScreens();

    @Test
    public void launcherShowsSplash() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ClassplusApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("co.rios.aeqhq");
        assertEquals(KSplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible in order, so the window holds
        // the inflated, visible layout before its texts are read or it is drawn.
        ActivityController<KSplashActivity> controller =
                Robolectric.buildActivity(KSplashActivity.class, launch).setup();
        Activity activity = controller.get();
        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        System.out.println("Screen texts: " + texts);
        assertTrue(texts.contains("Aeqhq"));
        screenshot(activity.getWindow().getDecorView(), new File("target/start.png"));
    }

    /**
     * Depth-first walk that returns texts in view-tree order. A view that is not VISIBLE ends the
     * walk for its whole subtree because its children are never visited. Null or empty texts are
     * skipped.
     */
    static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(visibleTexts(g.getChildAt(i)));
        }
        return out;
    }

    static void screenshot(View view, File file) throws Exception {
        // createBitmap throws for a zero width or height, so each side is at least 1 pixel; a view
        // never laid out (0x0) gives a blank 1x1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // getParentFile() is null for a bare file name, so the path must include a folder. The
        // result of mkdirs is not checked; if the folder is still missing, the FileOutputStream
        // below throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the encoder ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
