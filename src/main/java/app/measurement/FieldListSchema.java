/*
 * Handles list-valued fields of a message object addressed by offset. Lists are fetched and stored
 * back through w3_2. makeImmutable freezes a field's list in place or swaps in a read-only
 * wrapper. mergeLists appends a source object's list onto the target's, first replacing the target
 * list with a growable copy when it cannot be appended to.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FieldListSchema extends ListSchema {
    /**
     * Sample class of a list wrapped by Collections.unmodifiableList. Lists of this class or a
     * subclass count as already frozen.
     */
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    private FieldListSchema() {
        super(null);
    }

    public FieldListSchema(ListSchemaTag tag) {
        super(null);
    }

    @Override
    public final void makeImmutable(Object obj, long offset) {
        List unmodifiableList;
        List list = (List) com.google.android.gms.internal.measurement.w3_2.k(obj, offset);
        if (list instanceof ViewableStringList) {
            // A ViewableStringList is replaced by its own unmodifiableView and not wrapped again.
            unmodifiableList = ((ViewableStringList) list).unmodifiableView();
        } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            return;
        } else {
            if ((list instanceof PrimitiveBackedList) && (list instanceof ModifiableList)) {
                ModifiableList modifiable = (ModifiableList) list;
                // Primitive-backed lists are frozen in place, so the field keeps the same object
                // and nothing is stored back. A list that is already frozen is left untouched.
                if (modifiable.isModifiable()) {
                    modifiable.makeImmutable();
                    return;
                }
                return;
            }
            unmodifiableList = Collections.unmodifiableList(list);
        }
        com.google.android.gms.internal.measurement.w3_2.x(obj, offset, unmodifiableList);
    }

    @Override
    public final void mergeLists(Object obj, Object obj2, long offset) {
        List sourceList = (List) com.google.android.gms.internal.measurement.w3_2.k(obj2, offset);
        int size = sourceList.size();
        List targetList = (List) com.google.android.gms.internal.measurement.w3_2.k(obj, offset);
        // An empty target is replaced with a new list of the same kind, sized to the source: a
        // StringArrayList, a copy from copyWithCapacity, or an ArrayList.
        if (targetList.isEmpty()) {
            if (targetList instanceof ViewableStringList) {
                targetList = new StringArrayList(size);
            } else if ((targetList instanceof PrimitiveBackedList) && (targetList instanceof ModifiableList)) {
                targetList = ((ModifiableList) targetList).copyWithCapacity(size);
            } else {
                targetList = new ArrayList(size);
            }
            com.google.android.gms.internal.measurement.w3_2.x(obj, offset, targetList);
        } else {
            // Wrapped read-only lists cannot be appended to, so their contents are copied into an
            // ArrayList with room for both lists, and that copy is stored.
            if (unmodifiableListClass.isAssignableFrom(targetList.getClass())) {
                ArrayList arrayList = new ArrayList(targetList.size() + size);
                arrayList.addAll(targetList);
                com.google.android.gms.internal.measurement.w3_2.x(obj, offset, arrayList);
                targetList = arrayList;
            } else if (targetList instanceof ReadOnlyStringList) {
                StringArrayList copy = new StringArrayList(targetList.size() + size);
                // Inserts at copy.size(), which is 0 for the fresh list, so the read-only strings
                // land first.
                copy.addAll(copy.size(), (ReadOnlyStringList) targetList);
                com.google.android.gms.internal.measurement.w3_2.x(obj, offset, copy);
                targetList = copy;
            } else if ((targetList instanceof PrimitiveBackedList) && (targetList instanceof ModifiableList)) {
                ModifiableList modifiable = (ModifiableList) targetList;
                // A frozen primitive list is copied into a modifiable one with room for the
                // source. A list that is still modifiable is appended to directly.
                if (!modifiable.isModifiable()) {
                    targetList = modifiable.copyWithCapacity(targetList.size() + size);
                    com.google.android.gms.internal.measurement.w3_2.x(obj, offset, targetList);
                }
            }
        }
        // The size is read after any replacement, so an empty target gives 0 here even though a
        // new list was stored.
        int targetSize = targetList.size();
        int sourceSize = sourceList.size();
        if (targetSize > 0 && sourceSize > 0) {
            targetList.addAll(sourceList);
        }
        // When the target is empty, the field ends up holding the source list object itself,
        // overwriting the list created above. Otherwise it holds the merged target. Target [a]
        // merged with source [b, c] leaves [a, b, c].
        if (targetSize > 0) {
            sourceList = targetList;
        }
        com.google.android.gms.internal.measurement.w3_2.x(obj, offset, sourceList);
    }
}
