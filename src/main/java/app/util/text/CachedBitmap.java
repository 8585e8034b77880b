/*
 * Plain mutable holder for a flag, four strings and a string list, each exposed through a getter
 * and a setter.
 */
package app.util.text;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CachedBitmap {
    /**
     * All fields are public, so callers can bypass the setters and write the fields directly.
     */
    public boolean flag;
    public String content;
    public String title;
    public String description;
    public String url;
    public List<String> list;

    /**
     * The defaults are empty strings, false and an empty list, so the getters never return null
     * unless a setter was given null.
     */
    public CachedBitmap() {
        this.flag = false;
        this.content = "";
        this.title = "";
        this.description = "";
        this.url = "";
        new HashMap<>();
        this.list = new ArrayList();
    }

    public String getDescription() {
        return this.description;
    }

    public String getUrl() {
        return this.url;
    }

    public String getContent() {
        return this.content;
    }

    public List<String> getList() {
        return this.list;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public void setContent(String value) {
        this.content = value;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getList.
     */
    public void setList(List<String> value) {
        this.list = value;
    }

    public void setFlag(boolean value) {
        this.flag = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setExtra(String value) {
    }

    public void setNote(String value) {
    }

    public void setAttributes(HashMap<String, String> map) {
    }
}
