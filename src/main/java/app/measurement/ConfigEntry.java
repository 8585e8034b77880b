package app.measurement;

import com.google.android.gms.internal.measurement.x3_2;

/**
 * Config entries are Comparable, so they can be sorted or kept in ordered collections.
 */
public interface ConfigEntry extends Comparable {

    boolean isEnabled();
    int getPriority();

    /** Returns the metadata for this config. */
    x3_2 getMetadata();
}
