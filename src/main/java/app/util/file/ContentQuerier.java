/*
 * Runs a content query for a Uri and returns the resulting Cursor.
 */
package app.util.file;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuerier {
    Cursor query(Uri uri);
}
