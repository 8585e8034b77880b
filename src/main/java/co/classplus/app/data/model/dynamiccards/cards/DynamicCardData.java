/*
 * Wraps a card's content as a plain Object, so any card model fits here.
 */
package co.classplus.app.data.model.dynamiccards.cards;

/** Holds a card's fetched content (one of the card models), set once its own query answers. */
public class DynamicCardData {

    /**
     * Callers must cast the value to the right model; a wrong cast throws ClassCastException.
     */
    private Object data;

    public DynamicCardData() {
    }

    public DynamicCardData(Object data) {
        this.data = data;
    }

    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
