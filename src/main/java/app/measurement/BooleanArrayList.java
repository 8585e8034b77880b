/*
 * Growable list of primitive booleans for a mutable proto list: values holds the elements in slots
 * 0 to size-1 with spare capacity after them, and every mutator calls ensureMutable before
 * changing the array. Boxed List calls unbox on entry and box on exit, while addBoolean and addAll
 * from another BooleanArrayList work on the raw array. Single-element adds grow by half plus one;
 * addAll grows to the exact size needed.
 */
package app.measurement;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class BooleanArrayList extends CouponsAdapter implements RandomAccess, MutableProtoList {
    /**
     * The array's length is the capacity and may exceed size, so only the first size entries
     * count.
     */
    public boolean[] values;

    public int size;

    static {
        new BooleanArrayList(new boolean[0], 0, false);
    }

    public BooleanArrayList() {
        this(new boolean[DEFAULT_CAPACITY], 0, true);
    }

    private static final int DEFAULT_CAPACITY = 10;

    /**
     * Uses the array as given without copying; size must not exceed other.length.
     */
    public BooleanArrayList(boolean[] other, int size, boolean isMutable) {
        super(isMutable);
        this.values = other;
        this.size = size;
    }

    @Override
    public final boolean add(Object o) {
        // A null or non-Boolean argument throws from the cast or unboxing before anything is
        // added.
        addBoolean((Boolean) o);
        return true;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final int indexOf(Object element) {
        // Null and non-Boolean values are never found, so contains returns false for them instead
        // of throwing.
        if (!(element instanceof Boolean)) {
            return -1;
        }
        boolean unboxedElement = (boolean) element;
        int n = size();
        for (int i = 0; i < n; i ++) {
            if (values[i] == unboxedElement) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object set(int index, Object element) {
        // The cast and unboxing run before ensureMutable, so a bad argument fails with
        // ClassCastException or NullPointerException even on an immutable list.
        boolean value = (Boolean) element;
        ensureMutable();
        ensureIndexInRange(index);
        boolean previousValue = values[index];
        values[index] = value;
        return previousValue;
    }

    @Override
    public final void add(int index, Object element) {
        boolean value = (Boolean) element;
        ensureMutable();
        // index may equal size, which appends at the end.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(makeIndexMessage(index));
        }
        // With spare capacity the tail shifts right by one in place; otherwise a new array of
        // size*3/2+1 is filled around the gap, e.g. a full 10-element list grows to 16 with slot
        // index left open.
        if (size < values.length) {
            System.arraycopy(values, index, values, index + 1, size - index);
        } else {
            boolean[] newValues = new boolean[size * 3 / 2 + 1];
            System.arraycopy(values, 0, newValues, 0, index);
            System.arraycopy(values, index, newValues, index + 1, size - index);
            values = newValues;
        }

        values[index] = value;
        size ++;
        modCount ++;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        ensureIndexInRange(index);
        boolean value = values[index];
        // Only a non-last element needs the tail shifted left; removing the last one just shrinks
        // size.
        if (index < size - 1) {
            System.arraycopy(values, index + 1, values, index, size - index - 1);
        }
        size --;
        modCount ++;
        return value;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        // Unused read; it makes sure ProtoUtil is initialized.
        byte[] emptyBytes = ProtoUtil.EMPTY_BYTES;
        Objects.requireNonNull(collection);
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }
        BooleanArrayList booleanArrayList = (BooleanArrayList) collection;
        // Another BooleanArrayList is copied straight from its raw array; other collections go
        // through the superclass element by element.
        int otherSize = booleanArrayList.size;
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Written as a subtraction so the check cannot overflow itself; a total above
        // Integer.MAX_VALUE throws OutOfMemoryError.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        boolean[] currentValues = this.values;
        // Grows to exactly newSize, not by the 3/2 factor: capacity 6 holding 5, plus 3 more,
        // becomes length 8.
        if (newSize > currentValues.length) {
            this.values = Arrays.copyOf(currentValues, newSize);
        }
        System.arraycopy(booleanArrayList.values, 0, this.values, this.size, booleanArrayList.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    public final void addBoolean(boolean value) {
        ensureMutable();
        // A full array grows to size*3/2+1; the +1 lets a zero-length array grow to length 1.
        if (size == values.length) {
            boolean[] newValues = new boolean[size * 3 / 2 + 1];
            System.arraycopy(values, 0, newValues, 0, size);
            values = newValues;
        }
        values[size] = value;
        size ++;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BooleanArrayList)) {
            return super.equals(o);
        }
        BooleanArrayList booleanArrayList = (BooleanArrayList) o;
        if (size != booleanArrayList.size) {
            return false;
        }
        boolean[] otherValues = booleanArrayList.values;
        // Compares only the first size slots, so spare capacity never affects equality.
        for (int i = 0; i < size; i ++) {
            if (values[i] != otherValues[i]) {
                return false;
            }
        }
        return true;
    }

    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(makeIndexMessage(index));
        }
    }

    @Override
    public final Object get(int index) {
        ensureIndexInRange(index);
        return Boolean.valueOf(values[index]);
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Same 31-multiplier fold as List.hashCode, with each element mapped through
        // ProtoUtil.hashBoolean.
        for (int i = 0; i < size; i ++) {
            result = result * 31 + ProtoUtil.hashBoolean(values[i]);
        }
        return result;
    }

    public final String makeIndexMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        // The copy keeps size and pads the extra capacity with false; a capacity below size is
        // rejected.
        if (capacity >= size) {
            return new BooleanArrayList(Arrays.copyOf(values, capacity), size, true);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        boolean[] currentValues = this.values;
        // Moves the elements from toIndex onward down to fromIndex: size 5 with range 1 to 3 moves
        // slots 3 and 4 to 1 and 2, leaving size 3.
        System.arraycopy(currentValues, toIndex, currentValues, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount++;
    }
}
