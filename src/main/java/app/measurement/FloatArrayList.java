/*
 * Stores floats in a growable primitive array and exposes them as boxed Float objects through the
 * list methods inherited from CouponsAdapter; only the first size slots hold elements. Each
 * mutator first calls the inherited ensureIsMutable, and the constructor's boolean goes to the
 * superclass. When a single add finds the array full, capacity grows to size*3/2+1, while addAll
 * from another FloatArrayList grows to the exact combined size. equals and hashCode work on raw
 * float bits, whereas indexOf and contains compare with ==.
 */
package app.measurement;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class FloatArrayList extends CouponsAdapter implements RandomAccess, ProtoList {
    /**
     * Backing storage; slots from size up to values.length are spare capacity.
     */
    public float[] values;
    /**
     * Count of valid elements at the front of values.
     */
    public int size;

    @Override
    public final Object get(
            int i) {
        // Bounds are checked against size, not capacity, so spare slots are not read.
        ensureIndexInRange(i);
        return this.values[i];
    }

    @Override
    public final boolean add(
            Object obj) {
        // Unboxes the argument, so a non-Float throws ClassCastException and null throws
        // NullPointerException.
        addFloat(((Float) obj).floatValue());
        return true;
    }

    @Override
    public final boolean addAll(
            Collection collection) {
        int size = 0;
        ensureIsMutable();
        byte[] emptyBytes = ByteArrays.EMPTY_BYTES;
        Objects.requireNonNull(collection);
        // Other collection types fall back to the inherited element-by-element addAll.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int i = floatArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards against int overflow: with size 2,147,483,000 and 1,000 incoming, only 647 slots
        // remain below Integer.MAX_VALUE, so it throws.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        i += i2;
        float[] fArr = this.values;
        // Grows to the exact combined length, e.g. 8 + 5 elements with capacity 10 gives a 13-slot
        // array.
        if (i > fArr.length) {
            this.values = Arrays.copyOf(fArr, i);
        }
        // this.size still holds the old count here, so it is the correct start offset; size is
        // updated only after the copy.
        System.arraycopy(floatArrayList.values, 0, this.values, this.size, floatArrayList.size);
        this.size = i;
        // The local counter goes from 0 to 1, so modCount grows by one per successful bulk add.
        size++;
        this.modCount += size;
        return true;
    }

    @Override
    public final Object set(
            int i,
            Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureIsMutable();
        ensureIndexInRange(i);
        float[] fArr = this.values;
        // The previous value is returned boxed, as List.set requires.
        float f = fArr[i];
        fArr[i] = floatValue;
        return Float.valueOf(f);
    }

    @Override
    public final void add(
            int i,
            Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureIsMutable();
        // An index equal to size appends; negative or larger indices fall through to the exception
        // below.
        if (i >= 0) {
            int size = this.size;
            if (i <= size) {
                // With spare capacity, elements from i onward shift right by one in place.
                if (size < this.values.length) {
                    System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
                } else {
                    // A full array grows, e.g. capacity 10 to 16, copying the prefix and the
                    // suffix around a one-slot gap at i.
                    float[] fArr = new float[(((size * 3) / 2) + 1)];
                    System.arraycopy(this.values, 0, fArr, 0, i);
                    System.arraycopy(this.values, i, fArr, i + 1, this.size - i);
                    this.values = fArr;
                }
                this.values[i] = floatValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(makeIndexMessage(i));
    }

    @Override
    public final Object remove(
            int i) {
        ensureIsMutable();
        ensureIndexInRange(i);
        float[] fArr = this.values;
        float f = fArr[i];
        int i2 = this.size;
        int i3 = 1;
        // Removing the last element needs no shift; its old value simply lies past size.
        if (i < i2 - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount += i3;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(
            int i,
            int i2) {
        ensureIsMutable();
        // Only the order of the two indices is checked before copying.
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        float[] fArr = this.values;
        // Moves the tail that starts at toIndex down to fromIndex; e.g. size 6 with range 1 to 3
        // moves 3 elements, and size becomes 4.
        System.arraycopy(fArr, i2, fArr, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final boolean equals(
            Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            // Lists that are not FloatArrayList are compared by the inherited equals.
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (this.size != floatArrayList.size) {
            return false;
        }
        float[] fArr = floatArrayList.values;
        for (int i = 0; i < this.size; i++) {
            // Comparing bits makes NaN equal to NaN and 0.0f differ from -0.0f, which matches
            // hashCode.
            if (Float.floatToIntBits(this.values[i]) != Float.floatToIntBits(fArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Follows the List.hashCode formula with each element's float bits, which is the value
            // Float.hashCode gives, so the result agrees with other lists holding the same Floats.
            i = (i * 31) + Float.floatToIntBits(this.values[i2]);
        }
        return i;
    }

    @Override
    public final boolean contains(
            Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final int indexOf(
            Object obj) {
        // Non-Float arguments, including null, give -1.
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int size = this.size;
        for (int i = 0; i < size; i++) {
            // Uses == rather than bits, so NaN is never found and 0.0f matches -0.0f, unlike
            // equals.
            if (this.values[i] == floatValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int size() {
        return this.size;
    }

    static {
        new FloatArrayList(new float[0], 0, false);
    }

    public FloatArrayList() {
        // Starts empty with capacity 10 and the mutable flag set.
        this(new float[10], 0, true);
    }

    /**
     * The given array becomes the backing storage as is; the size i is not checked against its
     * length.
     */
    public FloatArrayList(float[] fArr, int i, boolean z) {
        super(z);
        this.values = fArr;
        this.size = i;
    }

    public final void addFloat(float f) {
        ensureIsMutable();
        int i = this.size;
        float[] fArr = this.values;
        // Grows only when full: size 10 gives capacity 16, and an empty zero-length array gives
        // capacity 1.
        if (i == fArr.length) {
            float[] fArr2 = new float[(((i * 3) / 2) + 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            this.values = fArr2;
        }
        i = this.size;
        this.size = i + 1;
        this.values[i] = f;
    }

    public final void ensureIndexInRange(
            int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(makeIndexMessage(i));
        }
    }

    public final String makeIndexMessage(
            int i) {
        return "Index:" + i + ", Size:" + this.size;
    }

    @Override
    public final MutableProtoList mutableCopyWithCapacity(int i) {
        // The requested capacity must be at least the current size; the copy keeps the same size,
        // is mutable, and pads extra slots with 0.0f.
        if (i >= this.size) {
            return new FloatArrayList(Arrays.copyOf(this.values, i), this.size, true);
        }
        throw new IllegalArgumentException();
    }
}
