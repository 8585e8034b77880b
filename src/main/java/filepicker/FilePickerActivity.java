/*
 * Acts as a relay. onCreate builds an ACTION_OPEN_DOCUMENT request from the extras that FilePicker
 * set and launches it. onActivityResult then turns the answer into the result that FilePicker's
 * caller receives, and finishes. New picks come from a ClipData, a single data URI or a camera
 * thumbnail, and may be sorted by display name. They are appended after the preselected files
 * without duplicates and cut to the maximum count.
 */
package filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;

import sorting.FilePickerType;

/**
 * The app's file picker screen ({@link FilePicker} opens it): shows Android's document picker for
 * the asked types (and the camera when asked) and answers with the whole selection, the files it
 * was handed followed by the new picks (sorted as asked), at most the maximum count.
 */
public class FilePickerActivity extends Activity {

    static final String EXTRA_CAMERA = "filepicker.CAMERA";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must run before super.onCreate for the theme to apply. A value of 0 keeps the
        // manifest theme.
        int theme = getIntent().getIntExtra(FilePicker.EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        // On recreation the picker is already open and its result still arrives, so it is not
        // launched a second time.
        if (savedInstanceState != null) return;
        ArrayList<String> mimeTypes = getIntent().getStringArrayListExtra(FilePicker.EXTRA_MIME_TYPES);
        // Multiple selection is allowed only when the maximum is above 1. A missing maximum counts
        // as 1.
        Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(FilePicker.EXTRA_MAX_COUNT, 1) > 1);
        if (mimeTypes == null || mimeTypes.size() != 1) {
            pick.setType("*/*");
            if (mimeTypes != null && !mimeTypes.isEmpty())
                pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        } else {
            pick.setType(mimeTypes.get(0));
        }
        Intent shown = pick;
        // When the camera is asked for, a chooser wraps the picker and adds the image-capture
        // intent as an extra choice.
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            shown = Intent.createChooser(pick, null)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(shown, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        // A cancelled or empty answer finishes with RESULT_CANCELED and no selection extra.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) picked.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            picked.add(data.getData());
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // A capture answer with no URI carries a small Bitmap under "data", which savePhoto
            // writes out as a file.
            Uri photo = savePhoto((Bitmap) data.getExtras().get("data"));
            if (photo != null) picked.add(photo);
        }
        // Only NAME sorting is applied. Any other sort name leaves the picks in the order they
        // arrived.
        if (FilePickerType.NAME.name().equals(getIntent().getStringExtra(FilePicker.EXTRA_SORT))) {
            picked.sort(Comparator.comparing(this::displayName, String.CASE_INSENSITIVE_ORDER));
        }
        ArrayList<Uri> selection = new ArrayList<>();
        ArrayList<Uri> given = getIntent().getParcelableArrayListExtra(FilePicker.EXTRA_SELECTED);
        if (given != null) selection.addAll(given);
        // Preselected files stay first, and a pick already among them is not added again. For
        // example, given [a, b] and picked [b, c], the selection is [a, b, c].
        for (Uri uri : picked) if (!selection.contains(uri)) selection.add(uri);
        // Without a maximum extra, the whole selection is kept, and a negative maximum empties it.
        // For example, a maximum of 2 on [a, b, c] drops c.
        int max = getIntent().getIntExtra(FilePicker.EXTRA_MAX_COUNT, selection.size());
        while (selection.size() > Math.max(max, 0)) selection.remove(selection.size() - 1);
        boolean photos = getIntent().getBooleanExtra(FilePicker.EXTRA_PHOTOS, false);
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(
                photos ? FilePicker.KEY_SELECTED_PHOTOS : FilePicker.KEY_SELECTED_DOCS, selection));
        finish();
    }

    /**
     * Gives the sorting key: the provider's display name, else the URI's last path segment, else
     * the full URI text.
     */
    private String displayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        } catch (RuntimeException ignored) {
            // not a content uri the resolver knows: fall back to the path's name
        }
        String name = uri.getLastPathSegment();
        return name != null ? name : uri.toString();
    }

    /** A camera app that answers with a thumbnail only: kept as a file in the app's cache. */
    private Uri savePhoto(Bitmap bitmap) {
        // Writes a JPEG at quality 90 into the cache directory. A failed write returns null, and
        // onActivityResult then leaves the capture out.
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
