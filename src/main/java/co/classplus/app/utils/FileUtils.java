package co.classplus.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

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

    /** The Content-Type header for an upload of the given MIME type. */
    public static String getContentType(String mimeType) {
        return mimeType == null || mimeType.isEmpty() ? DEFAULT_MIME : mimeType;
    }

    /** True for an image MIME type ("image/png") or image extension ("jpg"). */
    public static boolean isImageFormat(String typeOrExtension) {
        if (typeOrExtension == null) {
            return false;
        }
        String value = typeOrExtension.toLowerCase(Locale.ROOT);
        return value.startsWith("image/") || value.equals("jpg") || value.equals("jpeg")
                || value.equals("png") || value.equals("gif") || value.equals("webp") || value.equals("bmp");
    }

    public static boolean isImage(String typeOrExtension) {
        return isImageFormat(typeOrExtension);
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

    /** Opens the file in an app that views its type; says so when there is none. */
    public static void openFile(Context context, File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show();
        }
    }
}
