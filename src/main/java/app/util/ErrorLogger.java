/*
 * Gathers static Android helpers that screens call directly: clipboard and share actions, dialogs,
 * toasts and snackbars, dial, email, SMS and web intents, list cloning, size and duration
 * formatting, calendar strip builders, storage, file and package checks, permission parsing and
 * exception logging. Most helpers are independent of each other. The only shared state is the
 * static progressDialog, which showLoadingDialog replaces and dismissProgressDialog clears, so
 * those two are used as a pair. The dialogs from showProgressDialog and
 * showTransparentLoadingDialog are returned to the caller instead. The three calendar builders
 * move the Calendar they are given, so a caller reusing it afterwards sees a shifted date.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import co.classplus.app.data.model.attendance.AttendanceItem;
import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.calendarview.VerticalDayModelSelected;
import co.classplus.app.ui.common.aboutus.CommonWebViewActivity;
import co.rios.aeqhq.R;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import rebus.permissionutils.PermissionEnum;

public final class ErrorLogger {

    /**
     * Holds the single dialog tracked by showLoadingDialog and dismissProgressDialog; the dialogs
     * returned by showProgressDialog and showTransparentLoadingDialog are local variables and are
     * never stored here.
     */
    public static ProgressDialog progressDialog;

    private ErrorLogger() {
        // This Util class should not be initialised.
    }

    /**
     * Puts the text on the system clipboard under a fixed label, with no empty-text check and no
     * confirmation toast, unlike copyToClipboard.
     */
    public static void copyChatText(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData cps = ClipData.newPlainText("CHAT_CP_LABEL", text);
        clipboardManager.setPrimaryClip(cps);
    }

    /**
     * Sends plain text; if any activity able to receive it belongs to a Facebook app (full or
     * lite), the intent is pinned to the first such package, otherwise the system picks the
     * target. The package match is a lowercased substring test.
     */
    public static void shareText(Context context, String text) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
        for (final ResolveInfo app : activityList) {
            if (app.activityInfo.packageName.toLowerCase().contains("com.facebook.katana") ||
                    app.activityInfo.packageName.toLowerCase().contains("com.facebook.lite")) {
                final ActivityInfo activity = app.activityInfo;
                shareIntent.setPackage(activity.packageName);
                break;
            }
        }

        context.startActivity(shareIntent);
    }

    /**
     * Shows an indeterminate, non-cancelable dialog whose content is the app's progress_dialog
     * layout over a transparent window background. The caller keeps the returned dialog and must
     * dismiss it, since dismissProgressDialog does not see it.
     */
    public static ProgressDialog showProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        // show() runs first so the dialog has been created before its content view is swapped for
        // the custom layout.
        progressDialog.show();
        // The window can be null, so the transparent background is only applied when one exists.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        return progressDialog;
    }

    /**
     * Shows a non-cancelable indeterminate dialog styled with TransparentProgressDialog and given
     * a colorPrimary progress drawable; unlike showProgressDialog it keeps ProgressDialog's own
     * content and is shown only after every setting is applied. Dismissing it is the caller's job.
     */
    public static ProgressDialog showTransparentLoadingDialog(Context context) {
        System.out.println("showNoBackgroundLoadingDialog()");
        ProgressDialog pd = new ProgressDialog(context, R.style.TransparentProgressDialog);
        pd.setProgressDrawable(new ColorDrawable(context.getResources().getColor(R.color.colorPrimary)));
        pd.setIndeterminate(true);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        return pd;
    }

    /** Shows the message in a plain alert with an OK button that closes it. */
    public static void showAlertDialog(Context context, String msg) {
        new android.app.AlertDialog.Builder(context).setMessage(msg)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Replaces any tracked loading dialog with a new spinner dialog holding msg and, when
     * non-null, title, and keeps it in the static field for dismissProgressDialog. Failures while
     * building or showing are logged, not thrown.
     */
    public static void showLoadingDialog(Context context, String msg, String title) {
        // Dismissing first keeps only one tracked dialog on screen; without it the old dialog
        // would lose its only reference and could not be closed through this class.
        if (progressDialog != null) {
            dismissProgressDialog();
        }
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(msg);
            if (title != null) {
                progressDialog.setTitle(title);
            }
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
        } catch (Exception e) {
            Logger.error("Progress Dialog", e.getMessage());
        }
    }

    /**
     * Shows a short snackbar (duration -1 is Snackbar.LENGTH_SHORT) with its text forced to white;
     * nothing happens when parentLayout is null.
     */
    public static void showSnackbar(Context context, View parentLayout, String msg) {
        if (parentLayout != null) {
            Snackbar snackbar = Snackbar
                    .make(parentLayout, msg, -1);

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(context, android.R.color.white));

            snackbar.show();
        }
    }

    /**
     * Does nothing for a null context; the short variant below behaves the same way.
     */
    public static void showLongToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG)
                    .show();
        }
    }

    public static void showShortToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Opens the dialer prefilled with the number; a number longer than 10 characters gets a
     * leading plus, so a 12-digit number becomes tel:+ followed by its digits while a 10-digit one
     * is passed unchanged. If no dialer resolves nothing happens, and any exception, including one
     * from a null number, shows an error toast.
     */
    public static void dialNumber(final Context context, String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ((number.length() > 10) ? "+" + number : number)));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast(context, context.getString(R.string.error_calling));
        }
    }

    /**
     * Returns a new list holding each item's clone() result in the original order; an item whose
     * clone throws CloneNotSupportedException is left out, so the result can be shorter than the
     * input.
     */
    public static ArrayList<BatchList> cloneBatchList(ArrayList<BatchList> list) {
        ArrayList<BatchList> tList = new ArrayList();
        for (BatchList i : list) {
            try {
                tList.add((BatchList) i.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return tList;
    }

    /**
     * Same copying rule as cloneBatchList, applied to attendance items.
     */
    public static ArrayList<AttendanceItem> cloneAttendanceItems(ArrayList<AttendanceItem> list) {
        ArrayList<AttendanceItem> tList = new ArrayList();
        for (AttendanceItem i : list) {
            try {
                tList.add((AttendanceItem) i.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return tList;
    }

    /**
     * Dismisses the tracked loading dialog if it is showing, logging any failure, and clears the
     * field in every case so the next showLoadingDialog starts from nothing.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                Logger.error("Progress Dialog", e.getMessage());
            } finally {
                progressDialog = null;
            }
        }
        // Also clears the field when a dialog exists but is no longer showing, a case the branch
        // above skips.
        progressDialog = null;
    }

    public static File resolveFile(Context context, File tempFile) {
        return tempFile;
    }

    /**
     * Copies non-empty text and confirms with a short toast; null or empty text returns with no
     * toast. Before Honeycomb the old text-only clipboard service is used, from Honeycomb on a
     * labelled ClipData. Exceptions are printed and swallowed, and one thrown before the toast
     * means no toast appears.
     */
    public static void copyToClipboard(final Context context, final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText(context.getString(R.string.copied_text), text);
                clipboard.setPrimaryClip(clip);
            }
            Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales bytes down by 1024 up to three times with truncating integer division and appends the
     * unit with no space: 900 gives "900", 2048 gives "2KB", 5,000,000 gives "4MB", 3,000,000,000
     * gives "2GB". Values below 1024 carry no unit. The GB step only follows an MB step and needs
     * more than 1024 MB, so exactly 1024 MB prints "1,024MB".
     */
    public static String formatFileSize(long size) {
        String hrSize;

        if (size >= 1024) {
            size /= 1024;
            if (size >= 1024) {
                size /= 1024;
                hrSize = "MB";
            } else {
                hrSize = "KB";
            }
            if (size > 1024) {
                size /= 1024;
                hrSize = "GB";
            }
        } else {
            hrSize = null;
        }

        StringBuilder counts = new StringBuilder(Long.toString(size));

        // Inserts a comma every three digits counting from the right; stopping at i > 0 keeps a
        // comma off the front, so "1000" becomes "1,000", "123456" becomes "123,456" and "999" is
        // untouched.
        for (int i = counts.length() - 3; i > 0; i -= 3) {
            counts.insert(i, ',');
        }

        return hrSize != null ? counts.append(hrSize).toString() : counts.toString();
    }

    /**
     * Builds a day strip ending today. The first loop moves calendar back by days and then forward
     * one day per step, covering calendar-days up to calendar-1 and flagging each date found in
     * attendanceDates (matched as yyyy-MM-dd). The second loop keeps stepping forward until
     * calendar reads today. With calendar at today and days=3 the result is today-3, today-2,
     * today-1, today. The input calendar is left on the last date added.
     */
    public static ArrayList<VerticalDayModelSelected> buildCalendarDays(final Calendar calendar, int days, ArrayList<String> attendanceDates, Date batchStartDate) {

        SimpleDateFormat df2 = new SimpleDateFormat("EEE", Locale.getDefault());
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());

        ArrayList<VerticalDayModelSelected> verticalDayModelsArrayList = new ArrayList<>();
        for (int j = 0; j < days; j++) {
            if (j == 0) {
                calendar.add(Calendar.DATE, -days);
            } else {
                calendar.add(Calendar.DATE, 1);
            }

            // Date.before compares full timestamps, so a day on the batch start date is kept only
            // if calendar's time of day is not earlier than batchStartDate's.
            if (calendar.getTime().before(batchStartDate))
                continue;

            VerticalDayModelSelected dayModel = new VerticalDayModelSelected(df2.format(calendar.getTime()),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    displayFormat.format(calendar.getTime()),
                    monthFormat.format(calendar.getTime()),
                    attendanceDates.contains(displayFormat.format(calendar.getTime())));
            verticalDayModelsArrayList.add(dayModel);
        }

        for (int j = 0; j < days + 1; j++) {
            // Compares yyyy-MM-dd strings so time of day is ignored; this loop adds at most days+1
            // entries, and these entries are not checked against batchStartDate.
            if (!(displayFormat.format(calendar.getTimeInMillis()).equals(displayFormat.format(Calendar.getInstance().getTimeInMillis())))) {
                calendar.add(Calendar.DATE, 1);
                VerticalDayModelSelected dayModel = new VerticalDayModelSelected(df2.format(calendar.getTime()),
                        calendar.get(Calendar.DAY_OF_MONTH),
                        displayFormat.format(calendar.getTime()),
                        monthFormat.format(calendar.getTime()),
                        attendanceDates.contains(displayFormat.format(calendar.getTime())));
                verticalDayModelsArrayList.add(dayModel);
            } else {
                break;
            }
        }

        return verticalDayModelsArrayList;
    }

    /**
     * Returns free bytes on the primary external storage volume as block size times available
     * blocks. From API 18 the long getters are used; older releases cast the int values to long
     * before multiplying so the product cannot overflow int.
     */
    public static long getAvailableStorageBytes() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable;
        if (android.os.Build.VERSION.SDK_INT >=
                android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        } else {
            bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        }
        return bytesAvailable; // available area in byte
    }

    /**
     * Formats the current moment with the given pattern in the default locale, so "yyyy-MM-dd"
     * yields today's date; an invalid pattern makes SimpleDateFormat throw
     * IllegalArgumentException.
     */
    public static String formatCurrentDate(String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return formatter.format(Calendar.getInstance().getTime());
    }

    /**
     * Below Lollipop it tries ResourcesCompat with the context's theme and falls back to
     * ContextCompat if that throws; from Lollipop on it calls Resources.getDrawable with a null
     * theme.
     */
    public static Drawable getDrawable(int id, Context context) {
        Drawable drawable;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                drawable = ResourcesCompat.getDrawable(context.getResources(), id, context.getTheme());
            } catch (Exception e) {
                drawable = ContextCompat.getDrawable(context, id);
            }
        } else {
            drawable = context.getResources().getDrawable(id, null);
        }
        return drawable;
    }

    /**
     * Builds a fresh en-IN locale on each call; getWholeNumberFormat formats with it.
     */
    public static Locale getIndiaLocale() {
        return new Locale("en", "IN");
    }

    /**
     * Number format for en-IN with no fraction digits; the default half-even rounding turns 2.5
     * into "2" and 3.5 into "4".
     */
    public static NumberFormat getWholeNumberFormat() {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(getIndiaLocale());
        numberFormat.setMaximumFractionDigits(0);
        return numberFormat;
    }

    /**
     * Parses "H:M:S" into milliseconds: "01:30:05" gives 3,600,000 + 1,800,000 + 5,000 =
     * 5,405,000. Null, empty or colon-free input gives 0. Input with fewer than three parts throws
     * ArrayIndexOutOfBoundsException, a non-numeric part throws NumberFormatException, and parts
     * after the third are ignored.
     */
    public static long parseDurationMillis(String time) {

        if (TextUtils.isEmpty(time)) {
            return 0;
        }

        long millis;
        if (time.contains(":")) {
            String[] parts = time.split(":");
            long hours = Integer.parseInt(parts[0]) * 60 * 60 * 1000;
            long minutes = Integer.parseInt(parts[1]) * 60 * 1000;
            long seconds = Integer.parseInt(parts[2]) * 1000;

            millis = hours + minutes + seconds;
        } else {
            millis = 0;
        }

        return millis;
    }

    /**
     * Maps each manifest permission string to a PermissionEnum in the same order; the array always
     * has the input's length.
     */
    public static PermissionEnum[] parsePermissionArray(String... permissionArray) {
        PermissionEnum[] permissionList = new PermissionEnum[permissionArray.length];
        for (int i = 0; i < permissionArray.length; i++) {
            permissionList[i] = PermissionEnum.fromManifestPermission(permissionArray[i]);
        }
        return permissionList;
    }

    /**
     * Same mapping as parsePermissionArray but collected into a growable list.
     */
    public static List<PermissionEnum> parsePermissionList(String... permissionArray) {
        List<PermissionEnum> permissionList = new ArrayList<>();
        for (String permission : permissionArray) {
            permissionList.add(PermissionEnum.fromManifestPermission(permission));
        }
        return permissionList;
    }

    /**
     * Below Lollipop both the attempt and the fallback call ContextCompat.getDrawable, so a
     * failing first call is retried once and a second failure propagates; from Lollipop on it uses
     * Resources.getDrawable with no theme.
     */
    public static Drawable getDrawableLegacy(int id, Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                return ContextCompat.getDrawable(context, id);
            } catch (Exception e) {
                return ContextCompat.getDrawable(context, id);
            }
        } else {
            return context.getResources().getDrawable(id, null);
        }
    }

    /**
     * Resets calendar to startDate, appends one unflagged entry per day while calendar is before
     * now, then appends days more entries, leaving calendar one day past the last entry. Because
     * before() compares full timestamps, a start two days back at midnight with days=2 gives
     * day-2, day-1, today, +1, +2; a startDate after now gives only the days entries starting at
     * startDate.
     */
    public static ArrayList<VerticalDayModelSelected> buildDaysSince(final Calendar calendar, int days, Calendar startDate) {
        SimpleDateFormat df2 = new SimpleDateFormat("EEE", Locale.getDefault());
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());

        ArrayList<VerticalDayModelSelected> verticalDayModelsArrayList = new ArrayList<>();

        calendar.setTime(startDate.getTime());
        Calendar today = Calendar.getInstance();
        while (calendar.before(today)) {
            VerticalDayModelSelected dayModel = new VerticalDayModelSelected(df2.format(calendar.getTime()),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    displayFormat.format(calendar.getTime()),
                    monthFormat.format(calendar.getTime()),
                    false);

            verticalDayModelsArrayList.add(dayModel);
            calendar.add(Calendar.DATE, 1);
        }

        for (int j = 0; j < days; j++) {
            VerticalDayModelSelected dayModel = new VerticalDayModelSelected(df2.format(calendar.getTime()),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    displayFormat.format(calendar.getTime()),
                    monthFormat.format(calendar.getTime()),
                    false);

            verticalDayModelsArrayList.add(dayModel);
            calendar.add(Calendar.DATE, 1);
        }

        return verticalDayModelsArrayList;
    }

    /**
     * Builds an unflagged strip of days before today, today, and days after. The first loop starts
     * at calendar minus days and ends on calendar minus one day, so with calendar at today and
     * days=2 the result is today-2, today-1, today, today+1, today+2. The middle and later entries
     * come from a fresh Calendar for now, whatever date calendar held.
     */
    public static ArrayList<VerticalDayModelSelected> buildDaysAround(final Calendar calendar, int days) {

        SimpleDateFormat df2 = new SimpleDateFormat("EEE", Locale.getDefault());
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());

        ArrayList<VerticalDayModelSelected> verticalDayModelsArrayList = new ArrayList<>();
        for (int j = 0; j < days; j++) {
            if (j == 0) {
                calendar.add(Calendar.DATE, -days);
            } else {
                calendar.add(Calendar.DATE, 1);
            }

            VerticalDayModelSelected dayModel = new VerticalDayModelSelected(df2.format(calendar.getTime()),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    displayFormat.format(calendar.getTime()),
                    monthFormat.format(calendar.getTime()),
                    false);
            verticalDayModelsArrayList.add(dayModel);
        }

        Calendar todayCalendar = Calendar.getInstance();
        VerticalDayModelSelected todayModel = new VerticalDayModelSelected(df2.format(todayCalendar.getTime()),
                todayCalendar.get(Calendar.DAY_OF_MONTH),
                displayFormat.format(todayCalendar.getTime()),
                monthFormat.format(todayCalendar.getTime()),
                false);
        verticalDayModelsArrayList.add(todayModel);

        for (int j = 0; j < days; j++) {
            todayCalendar.add(Calendar.DATE, 1);
            VerticalDayModelSelected dayModel = new VerticalDayModelSelected(df2.format(todayCalendar.getTime()),
                    todayCalendar.get(Calendar.DAY_OF_MONTH),
                    displayFormat.format(todayCalendar.getTime()),
                    monthFormat.format(todayCalendar.getTime()),
                    false);
            verticalDayModelsArrayList.add(dayModel);
        }

        return verticalDayModelsArrayList;
    }

    /**
     * Accepts files whose truncated size in kilobytes lies strictly between 1 and 40000: 2048
     * bytes gives 2 and passes, 1500 bytes gives 1 and fails, and a missing file, whose length()
     * is 0, fails too.
     */
    public static boolean isValidFileSize(File file) {
        long sizeInKb = file.length() / 1024;
        return sizeInKb > 1 && sizeInKb < 40000;
    }

    /**
     * Reports whether PackageManager knows the package; only NameNotFoundException maps to false,
     * and other exceptions propagate.
     */
    public static Boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True only when JSONObject's constructor accepts the string; anything that makes it throw,
     * such as a top-level array or malformed text, gives false.
     */
    public static Boolean isValidJson(String json) {
        try {
            new JSONObject(json);
        } catch (Exception ex) {
            return false;
        }

        return true;
    }

    /** Logs a caught exception as a warning. */
    public static void w(Throwable e) {
        Log.w("ErrorLogger", e);
    }

    /**
     * Sends the throwable to Firebase Crashlytics as a non-fatal report; ImageUploadTask calls
     * this when an upload PUT throws.
     */
    public static void logException(Throwable ex) {
        FirebaseCrashlytics.getInstance().recordException(ex);
    }

    /**
     * Opens an email app through a mailto: URI for the given address, or shows a toast when no app
     * can handle it. EXTRA_EMAIL holds a single empty string, so the address comes from the URI.
     */
    public static void sendEmail(final Context context, String email) {
        Intent email_intent = new Intent(Intent.ACTION_SENDTO);
        email_intent.setData(Uri.parse("mailto:" + email));
        email_intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});

        if (email_intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(email_intent);
        } else {
            Toast.makeText(context, context.getString(R.string.email_app_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the in-app web view with the URL passed as PARAM_URL; a null URL shows an error toast
     * instead.
     */
    public static void openWebPage(final Context context, String info) {
        if (info != null) {
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            intent.putExtra("PARAM_URL", info);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, context.getString(R.string.error_loading), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a messaging app for the number through an smsto: URI; any exception, such as no app to
     * handle the intent, is caught and shown as an error toast.
     */
    public static void sendSms(Context context, String phoneNumber) {
        try {
            Uri smsUri = Uri.parse("smsto:" + phoneNumber);
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
            context.startActivity(smsIntent);
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast(context, context.getString(R.string.error_sending_sms));
        }
    }
}
