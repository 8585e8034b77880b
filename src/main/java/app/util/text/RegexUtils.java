/*
 * Regex helpers that compile the pattern on each call and pass the matched text through
 * TextCleaner.clean.
 */
package app.util.text;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * Uses only the first match. For example, text a1 b2 with pattern ([a-z])(\d) and group 2
     * gives clean("1"); when nothing matches, clean is applied to an empty string.
     */
    public static String findGroup(String text, String regex, int group) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        return TextCleaner.clean(matcher.find() ? matcher.group(group) : "");
    }

    public static List<String> findAllGroups(String text, String regex, int group) {
        List<String> matches = new ArrayList<String>();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find())
            matches.add(TextCleaner.clean(matcher.group(group)));
        return matches;
    }
}
