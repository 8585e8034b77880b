package filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import sorting.FilePickerType;

/**
 * The app's file picker: a builder that opens {@link FilePickerActivity} (over Android's document
 * picker) for photos (request code {@link #REQUEST_CODE_PHOTO}, result {@link #KEY_SELECTED_PHOTOS})
 * or documents ({@link #REQUEST_CODE_DOC}, result {@link #KEY_SELECTED_DOCS}). The result is the
 * whole selection: the files handed in by {@link #setSelectedFiles} followed by the new picks, at
 * most {@link #setMaxCount} of them.
 */
public class FilePicker {

    /**
     * Default request codes that callers match in onActivityResult, unless they pass their own
     * code to the Activity forms.
     */
    public static final int REQUEST_CODE_PHOTO = 233;
    public static final int REQUEST_CODE_DOC = 234;
    /**
     * Result extra keys. FilePickerActivity writes the selection under the photos key for photo
     * picks and under the docs key otherwise.
     */
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";

    /**
     * Package-private extra keys, shared with FilePickerActivity, which reads each one back by the
     * same name.
     */
    static final String EXTRA_MAX_COUNT = "filepicker.MAX_COUNT";
    static final String EXTRA_SELECTED = "filepicker.SELECTED";
    static final String EXTRA_THEME = "filepicker.THEME";
    static final String EXTRA_PHOTOS = "filepicker.PHOTOS";
    static final String EXTRA_MIME_TYPES = "filepicker.MIME_TYPES";
    static final String EXTRA_SORT = "filepicker.SORT";

    /** The document types offered when document support is on. */
    static final String[] DOC_MIME_TYPES = {
            "application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain"};

    /**
     * Defaults are up to 9 files, none preselected, theme 0 (FilePickerActivity keeps its own
     * theme), documents offered, no camera and no sorting.
     */
    private int maxCount = 9;
    private ArrayList<Uri> selectedFiles = new ArrayList<>();
    private int theme;
    private boolean docSupport = true;
    private boolean cameraSupport;
    private final ArrayList<String> extraMimeTypes = new ArrayList<>();
    private FilePickerType sortType = FilePickerType.NONE;

    public static FilePicker getInstance() {
        return new FilePicker();
    }

    public static FilePicker newInstance() {
        return new FilePicker();
    }

    public FilePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePicker setSelectedFiles(ArrayList<Uri> selectedFiles) {
        // A null list becomes an empty one, so intent() can always copy it.
        this.selectedFiles = selectedFiles != null ? selectedFiles : new ArrayList<>();
        return this;
    }

    public FilePicker setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    /** Offers the files with these extensions too (title names the kind, e.g. "PDF"). */
    public FilePicker addFileSupport(String title, String[] extensions) {
        for (String extension : extensions) {
            String mime = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // An extension Android cannot map falls back to application/<extension>, so "xyz"
            // gives "application/xyz". The types add up across calls, and only file picks use
            // them.
            extraMimeTypes.add(mime != null ? mime : "application/" + extension);
        }
        return this;
    }

    public FilePicker enableDocSupport(boolean enabled) {
        this.docSupport = enabled;
        return this;
    }

    /**
     * Same as enableDocSupport.
     */
    public FilePicker enableDocumentSupport(boolean enabled) {
        return enableDocSupport(enabled);
    }

    /** The document picker offers the device's camera apps where they serve it. */
    public FilePicker enableCameraSupport(boolean enabled) {
        this.cameraSupport = enabled;
        return this;
    }

    public FilePicker sortDocumentsBy(FilePickerType type) {
        this.sortType = type;
        return this;
    }

    public void pickPhoto(Activity activity) {
        pickPhoto(activity, REQUEST_CODE_PHOTO);
    }

    public void pickPhoto(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity, true), requestCode);
    }

    public void pickPhoto(Fragment fragment) {
        // The Fragment form always uses REQUEST_CODE_PHOTO. It takes its context from
        // requireContext, which throws if the fragment is not attached.
        fragment.startActivityForResult(intent(fragment.requireContext(), true), REQUEST_CODE_PHOTO);
    }

    public void pickFile(Activity activity) {
        pickFile(activity, REQUEST_CODE_DOC);
    }

    public void pickFile(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity, false), requestCode);
    }

    /**
     * For example, a file pick with doc support on and addFileSupport for "zip" sends the eight
     * DOC_MIME_TYPES plus the zip type. With doc support off and no added types, the list is
     * empty, and FilePickerActivity then offers every type.
     */
    private Intent intent(Context context, boolean photos) {
        ArrayList<String> mimeTypes = new ArrayList<>();
        if (photos) {
            mimeTypes.add("image/*");
        } else {
            if (docSupport) java.util.Collections.addAll(mimeTypes, DOC_MIME_TYPES);
            mimeTypes.addAll(extraMimeTypes);
        }
        // The selection is copied, so later changes to the caller's list do not reach the extra.
        // The sort type travels as its enum name.
        Intent intent = new Intent(context, FilePickerActivity.class)
                .putExtra(EXTRA_MAX_COUNT, maxCount)
                .putParcelableArrayListExtra(EXTRA_SELECTED, new ArrayList<>(selectedFiles))
                .putExtra(EXTRA_THEME, theme)
                .putExtra(EXTRA_PHOTOS, photos)
                .putStringArrayListExtra(EXTRA_MIME_TYPES, mimeTypes)
                .putExtra(EXTRA_SORT, sortType.name());
        // The camera extra is set only for photo picks, so enableCameraSupport changes nothing for
        // pickFile.
        if (photos && cameraSupport) intent.putExtra(FilePickerActivity.EXTRA_CAMERA, true);
        return intent;
    }
}
