/*
 * The constructor sets id, name and imageUrl and no setter exists, so a sender never changes once
 * it is built.
 */
package co.classplus.app.data.model.livesession;

/** The sender of a live-session chat message. */
public class User {
    private int id;
    private String name;
    private String imageUrl;

    public User(int id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getImageUrl() { return imageUrl; }
}
