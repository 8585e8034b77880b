/*
 * Runs the doodle editor, DoodleActivity, under Robolectric, using real JPEG files written to a
 * temporary folder, some with an Exif orientation tag. Tests start it with a FILE_PATHS_LIST extra
 * of SelectedFile entries and drive its buttons and canvas by clicks and synthetic touch events.
 * HomeworkServerEnv.await covers asynchronous image loading and finishing, after which the result
 * code and EDITED_IMAGE_PATHS list are read from the shadow activity. The last test starts from
 * AddHomeworkActivity, captures the intent it would launch, and hands the editor's result back to
 * it by hand.
 */
package app.doodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xprep.library.doodle.DoodleActivity;
import com.xprep.library.doodle.models.SelectedFile;
import com.xprep.library.doodle.views.DoodleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import app.batch2.HomeworkCreateUpdateFragment;
import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity;
import co.rios.aeqhq.R;

/**
 * The doodle editor as the homework editor opens it (its intent with the picked
 * images). Thumbnails are upright by the photo's Exif orientation; on the shown page a stroke is
 * drawn in a chosen colour and text is typed, undo and redo take steps back and forth, and done
 * saves the drawn page to a new file and hands every image back.
 */
@RunWith(RobolectricTestRunner.class)
public class DoodleEditorTest {

    /**
     * Files are created under a folder JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a 400 by 200 landscape JPEG and then sets only its Exif orientation. With ROTATE_90
     * the pixels stay landscape, so a thumbnail shown upright must come out taller than wide.
     */
    private File photo(String name, int orientation) throws Exception {
        File file = folder.newFile(name);
        // ImageIO is the desktop Java encoder, available in the JVM that runs Robolectric tests.
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        // Rewrites the file with the new tag; without this the orientation set above is not on
        // disk.
        exif.saveAttributes();
        return file;
    }

    /**
     * Returns null while the holder is not bound yet or its image is not yet a BitmapDrawable, so
     * callers can poll it with await until both thumbnails are ready.
     */
    private static Bitmap thumbnail(RecyclerView strip, int position) {
        RecyclerView.ViewHolder holder = strip.findViewHolderForAdapterPosition(position);
        if (holder == null) return null;
        ImageView image = holder.itemView.findViewById(R.id.ivImage);
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    /**
     * One complete gesture: down at (10,10), move to (40,30), up at (60,50), timed 0, 10 and 20 ms
     * after now; the tests expect it to count as a drawing on the page.
     */
    private static void stroke(View canvas) {
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 50, 0));
    }

    @Test
    public void drawsAndTypesOnAPickedImageWithUndoRedoAndSavesIt() throws Exception {
        File upright = photo("upright.jpg", ExifInterface.ORIENTATION_NORMAL);
        File turned = photo("turned.jpg", ExifInterface.ORIENTATION_ROTATE_90);
        ArrayList<SelectedFile> files = new ArrayList<>();
        files.add(new SelectedFile(upright.getAbsolutePath(), Uri.fromFile(upright)));
        files.add(new SelectedFile(turned.getAbsolutePath(), Uri.fromFile(turned)));
        // setup() takes the activity through create, start and resume, so its views and fragments
        // exist before they are looked up.
        DoodleActivity screen = Robolectric.buildActivity(DoodleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoodleActivity.class)
                        .putParcelableArrayListExtra("FILE_PATHS_LIST", files)).setup().get();

        // Two thumbnails and the tile to pick more; the photo turned by its Exif tag stands upright.
        RecyclerView strip = screen.findViewById(R.id.rvSelectedImages);
        // Two picked images plus the tile for picking more make three items.
        assertEquals(3, strip.getAdapter().getItemCount());
        // Thumbnails are filled asynchronously, so the checks wait until both holders show a
        // bitmap.
        HomeworkServerEnv.await(() -> thumbnail(strip, 0) != null && thumbnail(strip, 1) != null);
        // The untagged 400 by 200 photo stays wider than tall, while the one tagged ROTATE_90 is
        // expected to come out taller than wide.
        assertTrue(thumbnail(strip, 0).getWidth() > thumbnail(strip, 0).getHeight());
        assertTrue(thumbnail(strip, 1).getWidth() < thumbnail(strip, 1).getHeight());

        // The last picked image is the page shown; its image is loaded into the canvas.
        DoodleView canvas = screen.findViewById(R.id.canvas);
        // The first fragment is taken as the page; hasDrawing on it is what the undo and redo
        // checks read.
        DoodleFragment page = (DoodleFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Drawing starts only after the canvas reports its bitmap loaded.
        HomeworkServerEnv.await(canvas::getBitmapLoaded);

        // Draw mode is expected to show the colour list.
        screen.findViewById(R.id.tvDraw).performClick();
        RecyclerView colors = screen.findViewById(R.id.rvColors);
        assertEquals(View.VISIBLE, colors.getVisibility());
        // The holder at position 2 exists only after layout, hence the wait; clicking it is
        // expected to set the canvas stroke colour to the value asserted next.
        HomeworkServerEnv.await(() -> colors.findViewHolderForAdapterPosition(2) != null);
        colors.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(0xFFE53935, canvas.getPaintStrokeColor());
        stroke(canvas);
        // Undo takes the only stroke away and redo brings it back, each checked through the page's
        // drawing flag.
        assertTrue(page.hasDrawing());
        screen.findViewById(R.id.tvUndo).performClick();
        assertFalse(page.hasDrawing());
        screen.findViewById(R.id.tvRedo).performClick();
        assertTrue(page.hasDrawing());
        // Done closes draw mode here, hiding the colours, rather than finishing; the same button
        // also ends text editing, and only with no tool open does it finish with the result.
        screen.findViewById(R.id.tvDone).performClick();
        assertEquals(View.GONE, colors.getVisibility());

        // Typed text is wrapped onto the canvas when editing ends; undo takes it back, not the stroke.
        screen.findViewById(R.id.tvText).performClick();
        EditText text = screen.findViewById(R.id.etText);
        assertEquals(View.VISIBLE, text.getVisibility());
        text.setText("Due Monday");
        // Done commits the typed text to the canvas and hides the input.
        screen.findViewById(R.id.tvDone).performClick();
        assertEquals("Due Monday", canvas.getText());
        assertEquals(View.GONE, text.getVisibility());
        // Undo after the text is expected to remove the text step only, so the earlier stroke
        // still counts as a drawing.
        screen.findViewById(R.id.tvUndo).performClick();
        assertTrue(page.hasDrawing());

        // Done saves the drawn page as a new file; the untouched image goes back as it was.
        screen.findViewById(R.id.tvDone).performClick();
        HomeworkServerEnv.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The list keeps the input order: the untouched first image keeps its own path, while the
        // drawn second one points to a new, non-empty file whose Uri is built from that new path.
        ArrayList<SelectedFile> edited = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("EDITED_IMAGE_PATHS");
        assertEquals(2, edited.size());
        assertEquals(upright.getAbsolutePath(), edited.get(0).getPath());
        assertNotEquals(turned.getAbsolutePath(), edited.get(1).getPath());
        assertTrue(new File(edited.get(1).getPath()).length() > 0);
        assertEquals(Uri.fromFile(new File(edited.get(1).getPath())), edited.get(1).getUri());
    }

    @Test
    public void pickingMoreImagesHandsBackTheDrawnPage() throws Exception {
        // A single image, so the more tile sits at adapter position 1.
        File picked = photo("picked.jpg", ExifInterface.ORIENTATION_NORMAL);
        ArrayList<SelectedFile> files = new ArrayList<>();
        files.add(new SelectedFile(picked.getAbsolutePath(), Uri.fromFile(picked)));
        DoodleActivity screen = Robolectric.buildActivity(DoodleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoodleActivity.class)
                        .putParcelableArrayListExtra("FILE_PATHS_LIST", files)).setup().get();
        DoodleView canvas = screen.findViewById(R.id.canvas);
        HomeworkServerEnv.await(canvas::getBitmapLoaded);
        screen.findViewById(R.id.tvDraw).performClick();
        stroke(canvas);
        // Done here only closes draw mode, leaving the stroke on the page.
        screen.findViewById(R.id.tvDone).performClick();

        // The more tile: the drawing goes back with the images, as a new file, not lost.
        RecyclerView strip = screen.findViewById(R.id.rvSelectedImages);
        HomeworkServerEnv.await(() -> strip.findViewHolderForAdapterPosition(1) != null);
        // Clicking the more tile is expected to finish the screen with IS_MORE_IMAGES_REQUEST set,
        // still handing back the drawn page saved to a new file.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        HomeworkServerEnv.await(screen::isFinishing);
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getBooleanExtra("IS_MORE_IMAGES_REQUEST", false));
        ArrayList<SelectedFile> returned = result.getParcelableArrayListExtra("EDITED_IMAGE_PATHS");
        assertEquals(1, returned.size());
        assertNotEquals(picked.getAbsolutePath(), returned.get(0).getPath());
        assertTrue(new File(returned.get(0).getPath()).length() > 0);
    }

    /** From its host: a photo picked in the homework editor opens here, and Done attaches the drawn page to the homework. */
    @Test
    public void aPhotoPickedForAHomeworkIsDrawnOnAndTheDrawingIsAttached() throws Exception {
        // try-with-resources closes this env when the test ends; tutor() sets it up for the
        // homework editor.
        try (HomeworkServerEnv env = HomeworkServerEnv.tutor()) {
            File picked = photo("board.jpg", ExifInterface.ORIENTATION_NORMAL);
            // The batch extras are what the homework editor is opened with here: batch id 31, code
            // B31 and a total of 18.
            AddHomeworkActivity homework = Robolectric.buildActivity(AddHomeworkActivity.class, new Intent(env.app, AddHomeworkActivity.class)
                    .putExtra("PARAM_BATCH_ID", 31).putExtra("PARAM_BATCH_CODE", "B31").putExtra("PARAM_TOTAL_STU", 18)).setup().get();
            // The editor is looked up by its fragment tag so its views can be clicked.
            Fragment editor = homework.getSupportFragmentManager().findFragmentByTag(HomeworkCreateUpdateFragment.TAG);
            // Camera and media-read permissions are granted on the application before the
            // attachment flow begins.
            shadowOf(env.app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);
            editor.requireView().findViewById(R.id.add_attachment).performClick();
            // The image option is taken from the dialog the attachment button has just shown.
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_image).performClick();
            ArrayList<Uri> photos = new ArrayList<>();
            photos.add(Uri.fromFile(picked));
            // Answers the picker launch with RESULT_OK and a SELECTED_PHOTOS list holding the
            // file's Uri; taking that started intent consumes it, so the next lookup returns the
            // editor launch.
            shadowOf(homework).receiveResult(shadowOf(homework).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra("SELECTED_PHOTOS", photos));

            // The editor is expected to be launched with the picked Uri resolved to the file's
            // absolute path.
            ShadowActivity.IntentForResult open = shadowOf(homework).getNextStartedActivityForResult();
            assertEquals(picked.getAbsolutePath(), ((SelectedFile) open.intent.getParcelableArrayListExtra("FILE_PATHS_LIST").get(0)).getPath());
            // The editor is built from the captured intent, just as if the homework screen had
            // launched it.
            DoodleActivity screen = Robolectric.buildActivity(DoodleActivity.class, open.intent).setup().get();
            DoodleView canvas = screen.findViewById(R.id.canvas);
            HomeworkServerEnv.await(canvas::getBitmapLoaded);
            screen.findViewById(R.id.tvDraw).performClick();
            stroke(canvas);
            // The first Done closes draw mode and the second finishes with the result.
            screen.findViewById(R.id.tvDone).performClick();
            screen.findViewById(R.id.tvDone).performClick();
            HomeworkServerEnv.await(screen::isFinishing);
            // the drawn page is attached once it comes back
            RecyclerView images = editor.requireView().findViewById(R.id.rv_image_attachment);
            // Nothing is attached until the editor's result is delivered.
            assertEquals(0, images.getAdapter().getItemCount());
            // The editor's own result code and intent are handed to the homework screen against
            // the captured launch intent.
            shadowOf(homework).receiveResult(open.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

            // The drawn page comes back as one image attachment.
            assertEquals(1, images.getAdapter().getItemCount());
        }
    }
}
