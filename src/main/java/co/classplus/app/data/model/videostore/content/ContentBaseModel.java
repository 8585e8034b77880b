package co.classplus.app.data.model.videostore.content;

import com.google.gson.annotations.SerializedName;

/** One item of a course's content, as the server lists it. */
public class ContentBaseModel {

    @SerializedName("id")
    private int id;

    @SerializedName("testId")
    private String testId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }
}
