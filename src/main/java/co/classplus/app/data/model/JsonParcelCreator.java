package co.classplus.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/**
 * Parcels a Gson model as its JSON, so the models nested in it need no parcel form of their own:
 * the model's writeToParcel calls {@link #write}, and its CREATOR is one of these.
 */
public final class JsonParcelCreator<T> implements Parcelable.Creator<T> {
    private final Class<T> type;

    public JsonParcelCreator(Class<T> type) {
        this.type = type;
    }

    public static void write(Parcel dest, Object model) {
        // The whole model goes in as one JSON string. A null model is written as JSON null and is
        // read back as null.
        dest.writeString(new Gson().toJson(model));
    }

    @Override
    public T createFromParcel(Parcel source) {
        // This reads the single string that write put at this position, so the model must have
        // been parcelled through write.
        return new Gson().fromJson(source.readString(), type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        // Reflection builds an array of the real element type, which a generic T[] cannot be
        // created as.
        return (T[]) Array.newInstance(type, size);
    }
}
