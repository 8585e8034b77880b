package co.classplus.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Formats prices for display: the rupee sign, Indian digit grouping, no ".00" on whole amounts. */
public final class PriceFormatter {

    private static final String CURRENCY = "\u20B9";
    private static PriceFormatter instance;

    /** Where a video is hosted. */
    public enum VideoSourceType {
        YOUTUBE(1), JW_PLAYER(2), EXO_HOSTED(3), YOUTUBE_HTML(4), YOUTUBE_LIVE(5), AGORA(6);

        private final int type;

        VideoSourceType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** How a batch is taught. */
    public enum Mode {
        ONLINE(1), OFFLINE(0);

        private final int value;

        Mode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private PriceFormatter() {
    }

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized PriceFormatter getInstance() {
        if (instance == null) {
            instance = new PriceFormatter();
        }
        return instance;
    }

    /** Shares the text through the app the user picks (see ErrorLogger.shareText). */
    public void shareText(android.content.Context context, String text) {
        app.util.ErrorLogger.shareText(context, text);
    }

    /** Shares the text through WhatsApp. */
    public void shareViaWhatsApp(String text, android.content.Context context) {
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_TEXT, text).setPackage("com.whatsapp"));
    }

    /** The media source a player plays the stream at this URL from (an empty source for no URL). */
    public com.google.android.exoplayer2.source.MediaSource buildHlsMediaSource(android.content.Context context, String url) {
        return new com.google.android.exoplayer2.source.DefaultMediaSourceFactory(context)
                .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(url == null ? "" : url));
    }

    /** The first letters of a name's first two words, upper-cased: "asha rao" gives "AR". */
    public String getInitials(String name) {
        StringBuilder initials = new StringBuilder();
        // A blank name splits to one empty word, which is skipped, so it gives "". A null name
        // throws.
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty() && initials.length() < 2) initials.append(Character.toUpperCase(word.charAt(0)));
        }
        return initials.toString();
    }

    /** "1234.5" gives "₹1,234.50", "150000" gives "₹1,50,000"; text that is no number is kept. */
    public String formatPrice(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            // Null or blank shows as "₹0".
            return CURRENCY + "0";
        }
        try {
            return formatPrice(new BigDecimal(amount.trim()));
        } catch (NumberFormatException e) {
            // Text that is not a number comes back unchanged, without the rupee sign.
            return amount;
        }
    }

    public String formatPrice(Number amount) {
        if (amount == null) {
            return CURRENCY + "0";
        }
        // Goes through toString so that 0.1 as a double stays 0.1. A NaN or infinite double throws
        // here, uncaught.
        BigDecimal value = amount instanceof BigDecimal ? (BigDecimal) amount : new BigDecimal(amount.toString());
        // "150000.00" counts as whole and shows "₹1,50,000". "12.5" shows "₹12.50", and "12.345"
        // rounds half up to "₹12.35".
        boolean whole = value.stripTrailingZeros().scale() <= 0;
        return CURRENCY + group(value.setScale(whole ? 0 : 2, RoundingMode.HALF_UP));
    }

    /** The price with the given number of decimals, as formatAmount gives it. */
    public String formatPrice(String amount, int decimals) {
        return formatAmount(amount, decimals);
    }

    /** The amount with the given number of decimals, e.g. ("12.5", 2) gives "₹12.50". */
    public String formatAmount(String amount, int decimals) {
        try {
            // A null amount throws inside, so the result is null.
            return CURRENCY + group(new BigDecimal(amount.trim()).setScale(decimals, RoundingMode.HALF_UP));
        } catch (RuntimeException e) {
            return amount;
        }
    }

    public String format(String amount, int decimals) {
        return formatAmount(amount, decimals);
    }

    /** Indian grouping: the last three digits, then groups of two. */
    private static String group(BigDecimal value) {
        // The sign comes off first, so the comma loop sees only digits.
        String sign = value.signum() < 0 ? "-" : "";
        String plain = value.abs().toPlainString();
        int dot = plain.indexOf('.');
        String whole = dot < 0 ? plain : plain.substring(0, dot);
        String fraction = dot < 0 ? "" : plain.substring(dot);
        StringBuilder out = new StringBuilder();
        int length = whole.length();
        for (int i = 0; i < length; i++) {
            out.append(whole.charAt(i));
            int left = length - i - 1;
            // left is the count of digits still to come. A comma goes where 3, 5, 7 ... remain:
            // "1234567" gives "12,34,567".
            if (left > 0 && (left == 3 || (left > 3 && (left - 3) % 2 == 0))) {
                out.append(',');
            }
        }
        return sign + out + fraction;
    }
    /** An ISO-8601 duration such as "PT1H2M3S" as "01:02:03"; text that is no duration is kept. */
    public String formatDuration(String duration) {
        try {
            // "PT1H2M3S" is 3723 s, giving "01:02:03". Hours do not wrap at a day: "P1D" gives
            // "24:00:00". A null duration comes back as null.
            long seconds = java.time.Duration.parse(duration.trim()).getSeconds();
            return String.format(java.util.Locale.US, "%02d:%02d:%02d",
                    seconds / 3600, (seconds % 3600) / 60, seconds % 60);
        } catch (RuntimeException e) {
            return duration;
        }
    }

    /** The signed-in tutor's id as the app's data manager keeps it; -1 when there is none. */
    public int getTutorId(android.content.Context context) {
        co.classplus.app.ClassplusApplication app = (co.classplus.app.ClassplusApplication) context.getApplicationContext();
        // -1 as well while the data manager is not set up yet.
        return app.dataManager != null ? app.dataManager.getTutorId() : -1;
    }

    /** The file name with a number before its extension, for a copy that must not overwrite: ("notes.pdf", 2) gives "notes (2).pdf". */
    public String getUniqueFileName(String fileName, int number) {
        if (fileName == null) return null;
        int dot = fileName.lastIndexOf('.');
        // dot <= 0 covers no extension and a leading-dot name: ".env" gives ".env (2)".
        return dot <= 0 ? fileName + " (" + number + ")"
                : fileName.substring(0, dot) + " (" + number + ")" + fileName.substring(dot);
    }
}
