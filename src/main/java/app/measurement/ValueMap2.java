/*
 * Represents an object-like value as a string-keyed map of Value entries, with script-style
 * conversions: NaN as a number, true as a boolean, and "[object Object]" as a primitive string.
 * Putting null removes a key, and reading a missing key yields Value.UNDEFINED rather than null.
 * Calls to any method other than toString are delegated to CrashLogger.invokeMethod, with the name
 * wrapped in a StringValue.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ValueMap2 implements Value, ValueStore {
    /**
     * Keys are Strings and values are Value instances; it is a HashMap, so iteration order is
     * unspecified.
     */
    public final Map properties;

    @Override
    public final Iterator iterator() {
        return CrashLogger.keyIterator(this.properties);
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final String toPrimitiveString() {
        return "[object Object]";
    }

    @Override
    public final void put(
            String str,
            Value value) {
        if (value == null) {
            this.properties.remove(str);
        } else {
            this.properties.put(str, value);
        }
    }

    @Override
    public final Value get(
            String str) {
        // containsKey tells a stored entry from an absent one, so UNDEFINED is returned only for
        // missing keys.
        if (this.properties.containsKey(str)) {
            return (Value) this.properties.get(str);
        }
        return Value.UNDEFINED;
    }

    @Override
    public final boolean contains(
            String str) {
        return this.properties.containsKey(str);
    }

    public final List keyList() {
        return new ArrayList(this.properties.keySet());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        // Skipped for an empty map, where lastIndexOf would return -1 and deleteCharAt would
        // throw; an empty map prints {}.
        if (!this.properties.isEmpty()) {
            Iterator it = this.properties.keySet().iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Each entry is written as "key: value," using the value's toString, so keys a and
                // b come out as {a: x,b: y} once the final comma is removed.
                sb.append(String.format("%s: %s,", new Object[] {str, this.properties.get(str)}));
            }
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        sb.append("}");
        return sb.toString();
    }

    public ValueMap2() {
        this.properties = new HashMap();
    }

    @Override
    public final boolean equals(
            Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueMap2)) {
            return false;
        }
        // Equality depends only on the entries, matching hashCode.
        return this.properties.equals(((ValueMap2) obj).properties);
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode();
    }

    @Override
    public final Value clone() {
        ValueMap2 copy = new ValueMap2();
        for (Map.Entry entry : (Set<Map.Entry>) this.properties.entrySet()) {
            // ValueStore entries are shared by reference while other values are cloned, so nested
            // stores stay aliased between the original and the copy.
            if (entry.getValue() instanceof ValueStore) {
                copy.properties.put((String) entry.getKey(), (Value) entry.getValue());
            } else {
                copy.properties.put((String) entry.getKey(), ((Value) entry.getValue()).clone());
            }
        }
        return copy;
    }

    @Override
    public Value callFunction(
            String str,
            EvalContext evalContext,
            List list) {
        // toString is handled locally and returns the formatted map text as a StringValue.
        if ("toString".equals(str)) {
            return new StringValue(toString());
        }
        return CrashLogger.invokeMethod(this, new StringValue(str), evalContext, list);
    }
}
