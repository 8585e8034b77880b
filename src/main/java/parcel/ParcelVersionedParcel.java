/*
 * Reads and writes VersionedParcel fields directly in an Android Parcel, with each field framed as
 * a size int, a field id int, then the payload. On writing, setOutputField opens a field with a
 * placeholder size and closes the previous one, so only the last field needs an explicit
 * closeField. On reading, readField walks from header to header by those sizes and leaves the
 * parcel at the wanted field's payload for the typed reads. Sub-parcels share the same Parcel and
 * caches but stop at the current field's end.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {
    public final int endPosition;
    public final Parcel parcel;
    public final String indentPrefix;
    public final int startPosition;
    /**
     * Maps each field id to the parcel position of its size slot; writing the same id twice
     * replaces the earlier position.
     */
    public final SparseIntArray fieldOffsets = new SparseIntArray();
    /**
     * Stays -1 until the first setOutputField, and closeField does nothing while it is negative.
     */
    public int currentFieldKey = -1;
    public int currentFieldNumber = -1;
    /**
     * Position of the next field header to read; it starts at the offset and moves forward only by
     * each field's recorded size.
     */
    public int readPosition = 0;

    public ParcelVersionedParcel(Parcel parcel) {
        // Covers the parcel from its current position to its end, with no indent and fresh, empty
        // caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int offset, int end, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.startPosition = offset;
        this.endPosition = end;
        this.readPosition = offset;
        this.indentPrefix = prefix;
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        // A length of -1 marks null, so readByteArray can tell null apart from an empty array,
        // which is written with length 0.
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String value) {
        this.parcel.writeString(value);
    }

    @Override
    public void closeField() {
        int fieldKey = this.currentFieldKey;
        if (fieldKey >= 0) {
            int fieldStart = this.fieldOffsets.get(fieldKey);
            int dataPosition = this.parcel.dataPosition();
            // Write the field's size at its start, then return to the end
            this.parcel.setDataPosition(fieldStart);
            // For example, a field opened at position 100 whose payload ends at 120 gets size 20
            // written at 100, which counts its 8 header bytes, so a reader at 100 jumps straight
            // to 120.
            this.parcel.writeInt(dataPosition - fieldStart);
            // Restores the end position so later writes append instead of overwriting the payload.
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public VersionedParcel createSubParcel() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        // The sub-parcel ends where the current field ends, or at this parcel's own end when no
        // field has been read yet.
        int end = this.readPosition;
        if (end == this.startPosition) {
            end = this.endPosition;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.indentPrefix);
        sb.append("  ");
        return new ParcelVersionedParcel(parcel, dataPosition, end, sb.toString(), this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        // Any non-zero int reads as true, matching the 1 and 0 that writeBoolean writes.
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int readInt = this.parcel.readInt();
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public boolean readField(int fieldId) {
        // Skip forward field by field until the requested one is found or passed
        while (this.readPosition < this.endPosition) {
            int current = this.currentFieldNumber;
            if (current == fieldId) {
                return true;
            }
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // Reads the next header at readPosition, which leaves the parcel at that field's
            // payload, then moves readPosition past the whole field.
            this.parcel.setDataPosition(this.readPosition);
            int readInt = this.parcel.readInt();
            this.currentFieldNumber = this.parcel.readInt();
            this.readPosition += readInt;
        }
        // Once the bounds are reached, the answer depends only on whether the last header read
        // carried the wanted id.
        boolean found = true;
        if (this.currentFieldNumber != fieldId) {
            found = false;
        }
        return found;
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void setOutputField(int fieldId) {
        closeField();
        this.currentFieldKey = fieldId;
        // Records where the size slot starts before writing the placeholder 0 and the id;
        // closeField later overwrites the 0 with the real size.
        this.fieldOffsets.put(fieldId, this.parcel.dataPosition());
        writeInt(0);
        writeInt(fieldId);
    }

    @Override
    public void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }
}
