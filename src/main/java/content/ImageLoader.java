package content;

/** One cached folder of the offline content store: its id and name. */
public class ImageLoader {
    public int id;
    public String name;
}
