/*
 * Exposes three boolean properties that SchemaFactory reads to pick a schema variant.
 */
package app.measurement;

public interface ConfigValues {
    boolean isProto2();

    boolean hasExtensions();

    boolean isMessageSetWireFormat();
}
