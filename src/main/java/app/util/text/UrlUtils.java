/*
 * Pulls URLs out of text by splitting it on spaces and keeping each word that java.net.URL
 * accepts.
 */
package app.util.text;

import java.net.URL;
import java.util.ArrayList;

public class UrlUtils {

  public static ArrayList<String> extractUrls(String input) {
    return extractUrls(input, 0);
  }

  public static ArrayList<String> extractUrls(String input, int recurse) {
    ArrayList<String> result = new ArrayList<String>();

    String[] words = input.split(" ");

    for (String word : words) {
      try {
        URL url = new URL(word);
        result.add(url.toString());
      } catch (Exception e) {
      }

      // 1 stops at the first url found
      if (recurse == 1 && result.size() > 0){
        break;
      }
    }

    return result;
  }

}
