/*
 * Accepts a date only between start and end, both included; with start after end, no date passes.
 * Parcel writing and CREATOR must keep the same field order.
 */
package co.classplus.app.utils;

import android.os.Parcel;

import com.google.android.material.datepicker.CalendarConstraints;

/** Lets the date picker offer only the days from start to end (epoch millis, both included). */
public class CustomDateValidator implements CalendarConstraints.DateValidator {

    private final long start;
    private final long end;

    public CustomDateValidator(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean isValid(long date) {
        return date >= start && date <= end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(start);
        dest.writeLong(end);
    }

    public static final Creator<CustomDateValidator> CREATOR = new Creator<CustomDateValidator>() {
        @Override
        public CustomDateValidator createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so start is read first, matching
            // writeToParcel.
            return new CustomDateValidator(in.readLong(), in.readLong());
        }

        @Override
        public CustomDateValidator[] newArray(int size) {
            return new CustomDateValidator[size];
        }
    };
}
