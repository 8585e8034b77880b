/*
 * Holds two schema singletons chosen once at class load: the full one by reflective construction
 * of a named class, the lite one always built directly.
 */
package app.measurement;

public final class ProtoSchemas {
  public static final Schema FULL_SCHEMA;

  public static final Schema LITE_SCHEMA;

  static {
    Schema fullSchema = null;
    try {
      fullSchema = (Schema) Class.forName("com.google.protobuf.MapFieldSchemaFull")
                      .getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // Stays null when the class can't be loaded.
    }
    // getFullSchema can therefore return null, so callers have to handle that; only Exception is
    // caught, so a thrown Error still fails class initialization.
    FULL_SCHEMA = fullSchema;
    LITE_SCHEMA = new Schema();
  }

  public static Schema getFullSchema() {
    return FULL_SCHEMA;
  }

  public static Schema getLiteSchema() {
    return LITE_SCHEMA;
  }
}
