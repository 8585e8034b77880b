package co.classplus.app.data.model.liveClasses;

import java.io.Serializable;

/**
 * The recharge prompt that a live-class listing carries when the tutor's live credits are used up;
 * the screens hand it on to the recharge screen as an intent extra, so it is Serializable.
 */
public class CreditsExhaustedMessage implements Serializable {
    @com.google.gson.annotations.SerializedName("text") private String text;
    /**
     * Kept as the server's text. A field added to this class must also be Serializable, or passing
     * the prompt as an extra fails.
     */
    @com.google.gson.annotations.SerializedName("color") private String color;

    public String getText() { return text; }
    public String getColor() { return color; }
}
