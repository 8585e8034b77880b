/*
 * Builds message schemas for classes from their message info by choosing among schema variants.
 * The constructor pairs GeneratedMessageInfoFactory with a descriptor-based factory loaded by
 * reflection, and falls back to a MessageInfoStub when that fails. createSchema then branches on
 * three things: message-set wire format, whether the class is an h3_2 subtype, and proto2 syntax.
 * Each branch picks lite or full helpers and decides whether an extension schema is passed.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m3;
import com.google.android.gms.internal.measurement.n3;
import com.google.android.gms.internal.measurement.o3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SchemaFactory implements SchemaProvider {
    public static final MessageInfoFactory DEFAULT_FACTORY = new MessageInfoStub();
    public final MessageInfoFactory messageInfoFactory;

    public SchemaFactory()
        throws ClassNotFoundException, IllegalAccessException,
               NoSuchMethodException, InvocationTargetException
    {
        MessageInfoFactory messageInfoFactory;
        MessageInfoFactory[] factories = new MessageInfoFactory[2];
        factories[0] = GeneratedMessageInfoFactory.getInstance();
        try {
            // Loading by reflection keeps the descriptor factory optional; any exception,
            // including a missing class, selects DEFAULT_FACTORY.
            Class<?> clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
            Method method = clazz.getDeclaredMethod("getInstance");
            messageInfoFactory = (MessageInfoFactory) method.invoke(null);
        } catch (Exception e) {
            messageInfoFactory = DEFAULT_FACTORY;
        }
        factories[1] = messageInfoFactory;
        messageInfoFactory = new MessageInfoFactoryList(factories);
        byte[] emptyBytes = ByteArrays.EMPTY_BYTES;
        this.messageInfoFactory = messageInfoFactory;
    }

    @Override
    public final n3 createSchema(Class clazz) {
        o3.d(clazz);
        ConfigValues recordFlags = messageInfoFactory.messageInfoFor(clazz);
        // Message-set types get an m3.i schema; lite helpers are used when clazz is an h3_2
        // subtype, and full helpers otherwise.
        if (recordFlags.isMessageSetWireFormat()) {
            if (h3_2.class.isAssignableFrom(clazz)) {
                return m3.i(o3.a(), ExtensionSchemas.lite(), recordFlags.hasExtensions());
            }
            return m3.i(o3.W(), ExtensionSchemas.full(), recordFlags.hasExtensions());
        } else if (h3_2.class.isAssignableFrom(clazz)) {
            // Proto2 syntax is the only case in which a non-null extension schema is passed to
            // l3_2.G.
            if (isProto2Syntax(recordFlags)) {
                return l3_2.G(clazz, recordFlags, ListFieldSchemas.lite(), MapFieldSchemas.lite(), o3.a(), ExtensionSchemas.lite(), ProtoSchemas.getLiteSchema());
            }
            // Lite classes without proto2 syntax pass null in place of the extension schema.
            return l3_2.G(clazz, recordFlags, ListFieldSchemas.lite(), MapFieldSchemas.lite(), o3.a(), null, ProtoSchemas.getLiteSchema());
        } else if (isProto2Syntax(recordFlags)) {
            return l3_2.G(clazz, recordFlags, ListFieldSchemas.full(), MapFieldSchemas.full(), o3.W(), ExtensionSchemas.full(), ProtoSchemas.getFullSchema());
        } else {
            // Unlike the proto2 full path, this one passes o3.X() instead of o3.W() and no
            // extension schema.
            return l3_2.G(clazz, recordFlags, ListFieldSchemas.full(), MapFieldSchemas.full(), o3.X(), null, ProtoSchemas.getFullSchema());
        }
    }

    public static boolean isProto2Syntax(ConfigValues recordFlags) {
        return recordFlags.isProto2();
    }
}
