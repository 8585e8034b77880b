/*
 * String-keyed store of Value objects, with put, a presence check and lookup.
 */
package app.measurement;

public interface ValueStore {
    void put(String key, Value value);
    boolean contains(String key);
    Value get(String key);
}
