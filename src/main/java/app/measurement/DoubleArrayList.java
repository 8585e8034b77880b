/*
 * Growable list of primitive doubles stored in an array, exposed through the boxed List interface.
 * Writes call ensureModifiable first, and structural changes bump modCount. Capacity grows by
 * about half when full, and FieldListSchema can copy it into a larger array through
 * copyWithCapacity.
 */
package app.measurement;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList extends CouponsAdapter implements RandomAccess, PrimitiveBackedList {
    /**
     * Backing array, whose length is the capacity. Only the first size slots hold elements.
     */
    public double[] elements;
    /**
     * Count of live elements, always between zero and elements.length.
     */
    public int size;

    static {
        new DoubleArrayList(new double[0], 0, false);
    }

    public DoubleArrayList() {
        this(new double[10], 0, true);
    }

    public DoubleArrayList(double[] elements, int size, boolean modifiable) {
        super(modifiable);
        this.elements = elements;
        this.size = size;
    }

    /**
     * Indices are valid only from 0 to size minus 1, so slots between size and capacity are never
     * readable.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        return "Index:" + i + ", Size:" + this.size;
    }

    @Override
    public final void add(int i, Object obj) {
        double value = ((Double) obj).doubleValue();
        ensureModifiable();
        int count = this.size;
        // Unlike get, an index equal to size is allowed here, which appends at the end.
        if (i < 0 || i > count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        double[] array = this.elements;
        if (count < array.length) {
            System.arraycopy(array, i, array, i + 1, count - i);
        } else {
            // With a full array of 10 and an insert at 3, the new array has 16 slots. Slots 0 to 2
            // are copied unchanged and slots 3 to 9 shift to 4 to 10, which leaves slot 3 open for
            // the new value.
            double[] grown = new double[((count * 3) / 2) + 1];
            System.arraycopy(array, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, i + 1, this.size - i);
            this.elements = grown;
        }
        this.elements[i] = value;
        this.size++;
        modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        appendDouble(((Double) obj).doubleValue());
        return true;
    }

    public final void appendDouble(double d) {
        ensureModifiable();
        int count = this.size;
        double[] array = this.elements;
        // Grows only when full. Capacity 10 becomes 16, and capacity 0 becomes 1, so the write
        // below always has room.
        if (count == array.length) {
            double[] grown = new double[((count * 3) / 2) + 1];
            System.arraycopy(array, 0, grown, 0, count);
            this.elements = grown;
        }
        this.elements[this.size++] = d;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureModifiable();
        byte[] bytes = ProtoConstants.SHARED_BYTES;
        if (collection == null) {
            throw new NullPointerException();
        }
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList other = (DoubleArrayList) collection;
        int otherSize = other.size;
        if (otherSize == 0) {
            return false;
        }
        int count = this.size;
        // Checks size plus otherSize without overflowing. A sum past Integer.MAX_VALUE reports
        // OutOfMemoryError rather than wrapping negative.
        if (Integer.MAX_VALUE - count < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = count + otherSize;
        double[] array = this.elements;
        if (newSize > array.length) {
            // Grows to exactly the combined size, with no extra room left over.
            this.elements = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(other.elements, 0, this.elements, this.size, other.size);
        this.size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleArrayList)) {
            return super.equals(obj);
        }
        DoubleArrayList other = (DoubleArrayList) obj;
        if (this.size != other.size) {
            return false;
        }
        double[] otherElements = other.elements;
        for (int i = 0; i < this.size; i++) {
            // Compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ. indexOf, which
            // uses ==, behaves the other way on both cases.
            if (Double.doubleToLongBits(this.elements[i]) != Double.doubleToLongBits(otherElements[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final ModifiableList copyWithCapacity(int i) {
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new DoubleArrayList(Arrays.copyOf(this.elements, i), this.size, true);
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Double.valueOf(this.elements[i]);
    }

    @Override
    public final int hashCode() {
        // Combines each element as 31 times the running hash plus the element's two 32-bit halves
        // XORed together, starting from 1. This keeps the hash consistent with equals, which also
        // compares bit patterns.
        int i = 1;
        for (int index = 0; index < this.size; index++) {
            long bits = Double.doubleToLongBits(this.elements[index]);
            byte[] bytes = ProtoConstants.SHARED_BYTES;
            i = (i * 31) + ((int) (bits ^ (bits >>> 32)));
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Double)) {
            return -1;
        }
        double value = ((Double) obj).doubleValue();
        int count = this.size;
        for (int index = 0; index < count; index++) {
            // Uses ==, so a NaN is never found, and 0.0 matches a stored -0.0.
            if (this.elements[index] == value) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureModifiable();
        checkIndex(i);
        double[] array = this.elements;
        double d = array[i];
        // Removing the last element needs no shift, so only the size drops.
        if (i < this.size - 1) {
            System.arraycopy(array, i + 1, array, i, (this.size - i) - 1);
        }
        this.size--;
        modCount++;
        return Double.valueOf(d);
    }

    @Override
    public final void removeRange(int i, int end) {
        ensureModifiable();
        if (end < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        double[] array = this.elements;
        // Shifts the tail starting at end down to i. Removing range 2 to 5 from 8 elements moves 3
        // elements and leaves size 5.
        System.arraycopy(array, end, array, i, this.size - end);
        this.size -= end - i;
        modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Replaces the value in place. The size does not change and modCount is not bumped.
        double value = ((Double) obj).doubleValue();
        ensureModifiable();
        checkIndex(i);
        double[] array = this.elements;
        double d = array[i];
        array[i] = value;
        return Double.valueOf(d);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
