/*
 * Listener base whose size and position hooks do nothing unless a subclass overrides them.
 */
package app.layout.listener;

public abstract class DimensionListener {
    public void onDimensionsChanged(int width, int height) {
    }

    public void onPositionChanged(int x, int y) {
    }
}
