/*
 * Exposes an int number, a k3_2 value and a required flag through three getters.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.k3_2;

public interface RecordFlags {

    int getNumber();

    k3_2 getFieldType();

    boolean isRequired();
}
