package app.util.text;

/** Tidies text taken out of a page: no surrounding blanks, single spaces, never null. */
public final class TextCleaner {

    private TextCleaner() {
    }

    public static String clean(String text) {
        // \\s+ also matches tabs and newlines: " a\n\tb " becomes "a b".
        return text == null ? "" : text.trim().replaceAll("\\s+", " ");
    }
}
