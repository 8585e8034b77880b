/*
 * Single-method callback that receives two strings at once, so it can be written as a lambda.
 */
package app.ui.home;

public interface StringPairCallback {
  void onPair(String first, String second);
}
