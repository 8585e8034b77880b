package content;

/** One cached folder of the offline content store: its id, name and how many items it holds. */
public class ImageLoader {
    public int id;
    public String name;
    /**
     * These are public fields with no checks, so any value is kept, negative counts included.
     */
    public int itemCount;
}
