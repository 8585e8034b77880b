package co.classplus.app.data.model.sms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** How many SMS a message takes per recipient, with the server's notes on how it is counted. */
public class SmsCountDetailModel {

    /**
     * A primitive int, so it reads as 0 when the JSON omits smsCount.
     */
    @Expose
    @SerializedName("smsCount")
    private int smsCount;

    @Expose
    @SerializedName("info")
    private ArrayList<String> info;

    public int getSmsCount() {
        return smsCount;
    }

    public ArrayList<String> getInfo() {
        return info;
    }
}
