/*
 * Builds a plain-text ACTION_SEND intent and starts it through a system chooser. The public
 * methods differ only in the text they put together and whether the intent is limited to one
 * package. The single shared instance holds no state, so the methods can be called in any order.
 */
package co.classplus.app.utils;

import android.content.Context;
import android.content.Intent;

/** Shares a course's link: through any app, through WhatsApp, or with a chooser. */
public class ShareHelper {
    private static final ShareHelper INSTANCE = new ShareHelper();

    public static ShareHelper getInstance() { return INSTANCE; }

    /** The course name and its link, as one text. */
    public void shareCourseLink(boolean hasDetails, String title, String link, Context context) {
        // With a title of "Maths" and a link L, the shared text is "Maths\nL". A null title shares
        // the link alone.
        share(context, (title == null ? "" : title + "\n") + link, null);
    }

    public void shareOnWhatsApp(boolean hasDetails, String title, String link, Context context) {
        // Shares the same text as shareCourseLink, but setPackage limits the targets to
        // com.whatsapp.
        share(context, (title == null ? "" : title + "\n") + link, "com.whatsapp");
    }

    public void shareDefault(Context context, String text, String packageName) {
        share(context, text, packageName);
    }

    private void share(Context context, String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // A null package leaves the intent open to every app that takes plain text.
        if (packageName != null) intent.setPackage(packageName);
        // The flag lets a Context that is not an Activity start the chooser. The chooser's title
        // is null, so the system title shows.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
