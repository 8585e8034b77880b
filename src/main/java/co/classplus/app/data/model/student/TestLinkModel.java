/*
 * Gson reads the JSON key "data" into TestLink and that object's "url" into url. Either can be
 * null when the response lacks it, so getTestLink().getUrl() needs a null check at both steps.
 */
package co.classplus.app.data.model.student;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The link at which a test is taken or shared. */
public class TestLinkModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private TestLink testLink;

    public TestLink getTestLink() {
        return testLink;
    }

    public void setTestLink(TestLink testLink) {
        this.testLink = testLink;
    }

    public static class TestLink {

        @Expose
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
