/*
 * Empty final class; EventBuilder2's public constructor takes one but does not read it.
 */
package app.measurement;

public final class ExtraArgs {
}
