package co.classplus.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import co.classplus.app.data.model.notices.history.Attachment;
import co.rios.aeqhq.R;

/** File helpers: extensions and MIME types, and opening a downloaded file in another app. */
public final class FileUtils {

    private static final String DEFAULT_MIME = "application/octet-stream";

    private FileUtils() {
    }

    /** The extension after the last dot, lower-cased, without any query; "" when there is none. */
    /** The name without its extension: "lecture.mp4" gives "lecture". */
    public static String getBaseFileName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot == -1 ? fileName : fileName.substring(0, dot);
    }

    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static String getFileExtension(File file) {
        return file == null ? "" : getFileExtension(file.getName());
    }

    public static String getMimeType(File file) {
        String extension = getFileExtension(file);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mime == null && "pdf".equals(extension)) {
            mime = "application/pdf";
        }
        return mime != null ? mime : DEFAULT_MIME;
    }

    /** The Content-Type header for an upload of the given MIME type, or of a file extension ("pdf"). */
    public static String getContentType(String mimeType) {
        if (mimeType != null && !mimeType.isEmpty() && !mimeType.contains("/")) return getMimeType(new File("file." + mimeType));
        return mimeType == null || mimeType.isEmpty() ? DEFAULT_MIME : mimeType;
    }

    /** True for an image MIME type ("image/png") or image extension ("jpg"). */
    public static boolean isImageFormat(String typeOrExtension) {
        if (typeOrExtension == null) {
            return false;
        }
        String value = typeOrExtension.toLowerCase(Locale.ROOT);
        if (value.startsWith(".")) value = value.substring(1);
        return value.startsWith("image/") || value.equals("jpg") || value.equals("jpeg")
                || value.equals("png") || value.equals("gif") || value.equals("webp") || value.equals("bmp");
    }

    public static boolean isImage(String typeOrExtension) {
        return isImageFormat(typeOrExtension);
    }

    /** Whether the MIME type (audio/...) or the extension is of a sound recording. */
    public static boolean isAudio(String typeOrExtension) {
        if (typeOrExtension == null) return false;
        String type = typeOrExtension.toLowerCase(java.util.Locale.ROOT);
        return type.startsWith("audio/") || type.equals("m4a") || type.equals("mp3") || type.equals("aac")
                || type.equals("wav") || type.equals("ogg");
    }

    /** The last path segment of a url or path, without its query: ".../notes.pdf?x=1" gives "notes.pdf". */
    public static String getFileNameFromUrl(String url) {
        if (url == null) {
            return "";
        }
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** True for a PDF, given as MIME type or extension. */
    public static boolean isPdfFormat(String typeOrExtension) {
        return typeOrExtension != null && (typeOrExtension.equalsIgnoreCase("pdf")
                || typeOrExtension.equalsIgnoreCase("application/pdf"));
    }

    /** True for an office document (not a PDF), given as MIME type or extension. */
    public static boolean isDocFormat(String typeOrExtension) {
        return isDocument(typeOrExtension) && !isPdfFormat(typeOrExtension);
    }

    /** The icon of a file of the given extension: PDF, image or any other file. */
    public static int getFileIconResource(String extension) {
        if (isPdfFormat(extension)) return co.rios.aeqhq.R.drawable.ic_file_pdf;
        if (isImageFormat(extension)) return co.rios.aeqhq.R.drawable.ic_file_image;
        return co.rios.aeqhq.R.drawable.ic_file_other;
    }

    /** True for a PDF or office document, given as MIME type or extension. */
    public static boolean isDocument(String typeOrExtension) {
        if (typeOrExtension == null) {
            return false;
        }
        String value = typeOrExtension.toLowerCase(Locale.ROOT);
        return value.equals("application/pdf") || value.equals("pdf") || value.startsWith("application/msword")
                || value.startsWith("application/vnd.") || value.equals("doc") || value.equals("docx")
                || value.equals("xls") || value.equals("xlsx") || value.equals("ppt") || value.equals("pptx");
    }

    /** True for a document the question paper and homework take (PDF or office), given as MIME type or extension (".pdf" too). */
    public static boolean isDocumentFormat(String typeOrExtension) {
        if (typeOrExtension != null && typeOrExtension.startsWith(".")) typeOrExtension = typeOrExtension.substring(1);
        return isDocument(typeOrExtension);
    }

    /** The format (extension) of a file's url or path. */
    public static String getFileFormat(String url) {
        return getFileExtension(url);
    }

    /** A path for a picked uri: the file's path, or for a content uri a copy of the file in the app's cache under its display name. */
    public static String getFilePath(Context context, String uriString) {
        Uri uri = Uri.parse(uriString);
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath() != null ? uri.getPath() : uriString;
        }
        String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : uriString;
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // a provider that does not answer: the uri's own path's name
        }
        // The callers read (and upload) the file by its path, which a content uri does not have.
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return name;
        }
    }

    /** An attachment for a picked file, not uploaded yet: its local path, uri, name and format. */
    public static Attachment createAttachment(String uriString, Context context) {
        String path = getFilePath(context, uriString);
        Attachment attachment = new Attachment();
        attachment.setLocalPath(path);
        attachment.setPathUri(Uri.parse(uriString));
        attachment.setFileName(getFileNameFromUrl(path));
        attachment.setFormat(getFileExtension(path));
        return attachment;
    }

    /** The uris of the attachments that were picked on this device (those with a local uri). */
    public static ArrayList<Uri> getUris(List<Attachment> attachments) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (attachments == null) return uris;
        for (Attachment attachment : attachments) {
            if (attachment.getPathUri() != null) uris.add(attachment.getPathUri());
        }
        return uris;
    }

    /**
     * Opens the file in an app that views its type, handed over through the app's file provider (a
     * file uri may not leave the app); says so when there is none, or when the file lies outside
     * the folders the provider shares.
     */
    public static void openFile(Context context, File file) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getString(R.string.classplus_provider_authority), file);
        } catch (IllegalArgumentException e) {
            Toast.makeText(context, "This file cannot be opened", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show();
        }
    }

    /** A profile picture may be at most 10 MB. */
    public static boolean isValidSize(File file) {
        return file.length() <= 10L * 1024 * 1024;
    }
}
