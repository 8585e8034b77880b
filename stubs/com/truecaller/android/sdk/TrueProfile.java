// Stand-in for the Truecaller SDK's verified profile (the SDK is not served by any registry):
// the phone number and country code that the SDK vouches for. Nothing fills it on this machine;
// a caller (or a test) builds it.
package com.truecaller.android.sdk;

import java.io.Serializable;

public class TrueProfile implements Serializable {
    public String phoneNumber;
    public String countryCode;

    public TrueProfile(String phoneNumber, String countryCode) {
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }
}
