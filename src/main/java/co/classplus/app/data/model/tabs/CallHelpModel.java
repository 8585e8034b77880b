package co.classplus.app.data.model.tabs;

import android.os.Parcel;
import android.os.Parcelable;

import co.classplus.app.data.model.JsonParcelCreator;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The call-help sheet's content: a title, a subtitle, a background and up to two actions (call,
 * WhatsApp), each with a label, icon, background and the deeplink it opens.
 */
public class CallHelpModel implements Parcelable {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("subtitle") private String subtitle;
    @Expose @SerializedName("bgImage") private String bgImage;
    @Expose @SerializedName("cta1") private Cta cta1;
    /**
     * Either action is null when its key is absent, so each is checked on its own.
     */
    @Expose @SerializedName("cta2") private Cta cta2;

    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getBgImage() { return bgImage; }
    public Cta getCta1() { return cta1; }
    public Cta getCta2() { return cta2; }

    /** One action row of the sheet. */
    public static class Cta {
        @Expose @SerializedName("text") private String text;
        @Expose @SerializedName("icon") private String icon;
        @Expose @SerializedName("bgImage") private String bgImage;
        @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

        public String getText() { return text; }
        public String getIcon() { return icon; }
        public String getBgImage() { return bgImage; }
        public DeeplinkModel getDeeplink() { return deeplink; }
    }

    @Override
    public int describeContents() {
        // No file descriptors go into the parcel, so this is 0.
        return 0;
    }

    /** The model travels as its JSON, so the deeplinks inside it need no parcel form of their own. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelCreator.write(dest, this);
    }

    /**
     * Android looks up the unparcelling factory by this exact public static field name; renaming
     * or removing it means the model cannot be read back.
     */
    public static final Creator<CallHelpModel> CREATOR = new JsonParcelCreator<>(CallHelpModel.class);
}
