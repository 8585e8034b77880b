/*
 * Fluent builder for an m1_2 message kept in the inherited field b, which both constructors start
 * from m1_2.U1(). Setters, adders and clearers call r() first, then pass b and a value to one
 * static m1_2 method, then return this so calls chain. Getters read b directly and do not call
 * r(). List getters wrap what b returns in Collections.unmodifiableList, so callers cannot edit
 * the message through them. Nested values come from other builders through p(), cast to h1_2, q1_2
 * or n1_2 as the target method expects.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.q1_2;

import java.util.Collections;
import java.util.List;

public final class MeasurementEventBuilder
extends g3_2
implements MessageBuilder {

    /**
     * The public constructor ignores its BuilderToken; both constructors give the same starting
     * message.
     */
    private MeasurementEventBuilder() {
        super(m1_2.U1());
    }

    public MeasurementEventBuilder(BuilderToken token) {
        super(m1_2.U1());
    }

    /**
     * Reads straight from b without calling r(), like the other getters.
     */
    public final int getEventCount() {
        return ((m1_2) b).C1();
    }

    public final int getItemCount() {
        return ((m1_2) b).G1();
    }

    /**
     * The index goes to m1_2.S1 unchecked, so any range rule comes from m1_2.
     */
    public final h1_2 getEventAt(int index) {
        return ((m1_2) b).S1(index);
    }

    /**
     * Returns a read-only view over the list from m1_2.S(); calling add or set on it throws
     * UnsupportedOperationException.
     */
    public final List getEventList() {
        return Collections.unmodifiableList(((m1_2) b).S());
    }

    /**
     * Passes the count unchanged to m1_2.z0; this class does no range check.
     */
    public final MeasurementEventBuilder setEventCount(int count) {
        r();
        m1_2.z0((m1_2) b, count);
        return this;
    }

    /**
     * Stores event.p() cast to h1_2 at the given index, so the EventBuilder must yield an h1_2 or
     * the cast throws ClassCastException.
     */
    public final MeasurementEventBuilder setEventAt(int index, EventBuilder event) {
        r();
        m1_2.V((m1_2) b, index, (h1_2) event.p());
        return this;
    }

    /**
     * Hands the whole Iterable to m1_2.Y in one call after r(); its elements are neither converted
     * nor checked here.
     */
    public final MeasurementEventBuilder addAllEvents(Iterable events) {
        r();
        m1_2.Y((m1_2) b, events);
        return this;
    }

    /**
     * Follows the same pattern as addAllEvents, but goes through m1_2.I0.
     */
    public final MeasurementEventBuilder addAllParams(Iterable params) {
        r();
        m1_2.I0((m1_2) b, params);
        return this;
    }

    public final MeasurementEventBuilder setSessionIndex(int index) {
        r();
        m1_2.r0((m1_2) b, index);
        return this;
    }

    /**
     * Takes a ready q1_2 value, unlike setParam, which takes one from a ParamBuilder.
     */
    public final MeasurementEventBuilder setParamAt(int index, q1_2 value) {
        r();
        m1_2.N0((m1_2) b, index, value);
        return this;
    }

    /**
     * Reads the q1_2 at an index through m1_2.V1 without calling r().
     */
    public final q1_2 getParamAt(int index) {
        return ((m1_2) b).V1(index);
    }

    /**
     * Passes the items as given to m1_2.P0.
     */
    public final MeasurementEventBuilder addAllItems(Iterable items) {
        r();
        m1_2.P0((m1_2) b, items);
        return this;
    }

    public final long getTimestamp() {
        return ((m1_2) b).K1();
    }

    /**
     * Pairs with clearTimestamp: this writes through m1_2.c0, and clearTimestamp goes through
     * m1_2.c1.
     */
    public final MeasurementEventBuilder setTimestamp(long timestamp) {
        r();
        m1_2.c0((m1_2) b, timestamp);
        return this;
    }

    public final String getPlaceholder() {
        return ((m1_2) b).J();
    }

    /**
     * Stores event.p() cast to h1_2 through m1_2.Z, with no index, unlike setEventAt.
     */
    public final MeasurementEventBuilder setEvent(EventBuilder event) {
        r();
        m1_2.Z((m1_2) b, (h1_2) event.p());
        return this;
    }

    public final long getDuration() {
        return ((m1_2) b).O1();
    }

    /**
     * setDuration and clearDuration reach m1_2.C0 and m1_2.a1; the value passes unchanged, so a
     * negative duration is not rejected here.
     */
    public final MeasurementEventBuilder setDuration(long duration) {
        r();
        m1_2.C0((m1_2) b, duration);
        return this;
    }

    public final String getLabel() {
        return ((m1_2) b).L();
    }

    /**
     * Returns a read-only view over m1_2.R(); modifying it throws UnsupportedOperationException.
     */
    public final List<q1_2> getParamList() {
        return Collections.unmodifiableList(((m1_2) b).R());
    }

    /**
     * setParam and setParamValue reach two overloads of m1_2.O0: this one gets param.p() cast to
     * q1_2, and the other gets a q1_2 as given.
     */
    public final MeasurementEventBuilder setParam(ParamBuilder param) {
        r();
        m1_2.O0((m1_2) b, (q1_2) param.p());
        return this;
    }

    public final MeasurementEventBuilder setName(String name) {
        r();
        m1_2.d0((m1_2) b, name);
        return this;
    }

    public final MeasurementEventBuilder setParamValue(q1_2 value) {
        r();
        m1_2.O0((m1_2) b, value);
        return this;
    }

    public final MeasurementEventBuilder setValueLong(long value) {
        r();
        m1_2.q0((m1_2) b, value);
        return this;
    }

    /**
     * The clear methods take no argument; each calls r(), then one m1_2 method on b, then returns
     * this.
     */
    public final MeasurementEventBuilder clearParams() {
        r();
        m1_2.p0((m1_2) b);
        return this;
    }

    public final MeasurementEventBuilder clearOrigin() {
        r();
        m1_2.x0((m1_2) b);
        return this;
    }

    public final MeasurementEventBuilder setOrigin(String origin) {
        r();
        m1_2.b1((m1_2) b, origin);
        return this;
    }

    public final MeasurementEventBuilder clearTimestamp() {
        r();
        m1_2.c1((m1_2) b);
        return this;
    }

    public final MeasurementEventBuilder setPlaceholder(String placeholder) {
        r();
        m1_2 message = (m1_2) b;
        int fieldValue = m1_2.zza;
        // Always ends in a NullPointerException.
        throw null;
    }

    public final MeasurementEventBuilder clearName() {
        r();
        m1_2.T((m1_2) b);
        return this;
    }

    public final MeasurementEventBuilder setCount(long count) {
        r();
        m1_2.b0((m1_2) b, count);
        return this;
    }

    public final MeasurementEventBuilder clearValue() {
        r();
        m1_2.J0((m1_2) b);
        return this;
    }

    public final MeasurementEventBuilder setOffset(long offset) {
        r();
        m1_2.T0((m1_2) b, offset);
        return this;
    }

    public final MeasurementEventBuilder clearEvents() {
        r();
        m1_2.t0((m1_2) b);
        return this;
    }

    public final MeasurementEventBuilder setSource(String source) {
        r();
        m1_2.K0((m1_2) b, source);
        return this;
    }

    public final MeasurementEventBuilder clearSession() {
        r();
        m1_2.n0((m1_2) b);
        return this;
    }

    public final MeasurementEventBuilder clearDuration() {
        r();
        m1_2.a1((m1_2) b);
        return this;
    }

    public final MeasurementEventBuilder clearItems() {
        r();
        m1_2.X0((m1_2) b);
        return this;
    }

    public final String getIdentifier() {
        return ((m1_2) b).X1();
    }

    /**
     * Writes through m1_2.y0; like setAppVersion and setVersionName, it does no trimming or
     * validation of the string here.
     */
    public final MeasurementEventBuilder setPackageName(String name) {
        r();
        m1_2.y0((m1_2) b, name);
        return this;
    }

    public final MeasurementEventBuilder clearDevice() {
        r();
        m1_2.V0((m1_2) b);
        return this;
    }

    public final MeasurementEventBuilder setAppVersion(String version) {
        r();
        m1_2.u0((m1_2) b, version);
        return this;
    }

    public final MeasurementEventBuilder clearExtras() {
        r();
        m1_2.l0((m1_2) b);
        return this;
    }

    public final MeasurementEventBuilder setElapsedTime(long value) {
        r();
        m1_2.i0((m1_2) b, value);
        return this;
    }

    public final MeasurementEventBuilder setLabel(String label) {
        r();
        m1_2.s0((m1_2) b, label);
        return this;
    }

    public final MeasurementEventBuilder clearFlags() {
        r();
        m1_2.H0((m1_2) b);
        return this;
    }

    /**
     * setEnabled and setActive pass their boolean unchanged, to m1_2.m0 and m1_2.v0 respectively.
     */
    public final MeasurementEventBuilder setEnabled(boolean value) {
        r();
        m1_2.m0((m1_2) b, value);
        return this;
    }

    public final MeasurementEventBuilder clearId() {
        r();
        m1_2.B0((m1_2) b);
        return this;
    }

    public final MeasurementEventBuilder setCategory(String category) {
        r();
        m1_2.Z0((m1_2) b, category);
        return this;
    }

    // The argument is ignored; the platform is always "android".
    public final MeasurementEventBuilder setAndroidPlatform(String platform) {
        r();
        m1_2.Y0((m1_2) b, "android");
        return this;
    }

    /**
     * Takes builder.p() cast to n1_2 at the time of the call and stores it through m1_2.X.
     */
    public final MeasurementEventBuilder setExtension(ExtensionBuilder builder) {
        r();
        m1_2.X((m1_2) b, (n1_2) builder.p());
        return this;
    }

    /**
     * setStartTime and setEndTime pass their longs unchanged to m1_2.W0 and m1_2.U0; no order
     * between the two times is checked here.
     */
    public final MeasurementEventBuilder setStartTime(long startTime) {
        r();
        m1_2.W0((m1_2) b, startTime);
        return this;
    }

    public final MeasurementEventBuilder setEndTime(long endTime) {
        r();
        m1_2.U0((m1_2) b, endTime);
        return this;
    }

    // The argument is ignored; the stored version is always 1.
    public final MeasurementEventBuilder setVersion(int version) {
        r();
        m1_2.A0((m1_2) b, 1);
        return this;
    }

    public final MeasurementEventBuilder setToken(String token) {
        r();
        m1_2.k0((m1_2) b, token);
        return this;
    }

    /**
     * Passes the int type unchanged to m1_2.U; this class does not check for valid values.
     */
    public final MeasurementEventBuilder setType(int type) {
        r();
        m1_2.U((m1_2) b, type);
        return this;
    }

    public final MeasurementEventBuilder setActive(boolean active) {
        r();
        m1_2.v0((m1_2) b, active);
        return this;
    }

    public final MeasurementEventBuilder setRegion(String region) {
        r();
        m1_2.G0((m1_2) b, region);
        return this;
    }

    /**
     * Long setters such as setSequence, setLatency and setBatchSize accept any long, negatives
     * included, and pass it straight to m1_2.
     */
    public final MeasurementEventBuilder setSequence(long sequence) {
        r();
        m1_2.S0((m1_2) b, sequence);
        return this;
    }

    public final MeasurementEventBuilder setLatency(long latency) {
        r();
        m1_2.L0((m1_2) b, latency);
        return this;
    }

    /**
     * setPriority, setBatchIndex and setRetries pass their int arguments through unchanged, with
     * no range check in this class.
     */
    public final MeasurementEventBuilder setPriority(int priority) {
        r();
        m1_2.e1((m1_2) b, priority);
        return this;
    }

    public final MeasurementEventBuilder setBatchSize(long size) {
        r();
        m1_2.R0((m1_2) b, size);
        return this;
    }

    public final MeasurementEventBuilder setBatchIndex(int index) {
        r();
        m1_2.M0((m1_2) b, index);
        return this;
    }

    public final MeasurementEventBuilder setRetries(int retries) {
        r();
        m1_2.Q0((m1_2) b, retries);
        return this;
    }

    /**
     * String setters such as this one pass their argument as given, null included, to an m1_2
     * method; this class does not check for null.
     */
    public final MeasurementEventBuilder setTrackingId(String trackingId) {
        r();
        m1_2.W((m1_2) b, trackingId);
        return this;
    }

    public final MeasurementEventBuilder setHost(String host) {
        r();
        m1_2.g0((m1_2) b, host);
        return this;
    }

    // The argument is ignored; a fixed SDK version is stored.
    public final MeasurementEventBuilder setSdkVersion(long sdkVersion) {
        r();
        m1_2.j0((m1_2) b, 77000L);
        return this;
    }

    public final MeasurementEventBuilder setCountry(String country) {
        r();
        m1_2.o0((m1_2) b, country);
        return this;
    }

    public final MeasurementEventBuilder setVersionName(String versionName) {
        r();
        m1_2.f0((m1_2) b, versionName);
        return this;
    }

    /**
     * addAllFlags and addAllTags hand their Iterables unchanged to m1_2.w0 and m1_2.F0, like the
     * other addAll methods.
     */
    public final MeasurementEventBuilder addAllFlags(Iterable flags) {
        r();
        m1_2.w0((m1_2) b, flags);
        return this;
    }

    public final MeasurementEventBuilder setUserId(String userId) {
        r();
        m1_2.h0((m1_2) b, userId);
        return this;
    }

    public final MeasurementEventBuilder addAllTags(Iterable tags) {
        r();
        m1_2.F0((m1_2) b, tags);
        return this;
    }

    public final MeasurementEventBuilder setLocale(String locale) {
        r();
        m1_2.d1((m1_2) b, locale);
        return this;
    }
}
