package unnamed;

import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Static helpers for reflection errors, thread-context folding, writing parcel fields with
 * headers, and reading emoji font metadata.
 */
public abstract class CompatUtils {
    public static CameraUpdateDelegate cameraUpdateFactory;
    public static long lastTime;
    public static Method firstMethod;
    public static Method secondMethod;
    public static Method thirdMethod;
    public static Method fourthMethod;
    public static Class reflectiveClass;
    public static final NamedMarker resumeToken = new NamedMarker("RESUME_TOKEN", 1);
    public static final MessageChannel emptyHolder = new MessageChannel(null, null, null, 17);
    public static final NamedMarker noThreadElements = new NamedMarker("NO_THREAD_ELEMENTS", 1);
    public static final ContextFolder snapshotKey = new ContextFolder(5);
    public static final ContextFolder defaultKey = new ContextFolder(6);
    public static final ContextFolder replaceKey = new ContextFolder(7);
    public static MessageChannel pendingRequest;

    public static final String identityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static void logReflectionError(String method, Exception e) {
        // Errors thrown inside the invoked method are rethrown: RuntimeExceptions as they are,
        // others wrapped. Only failures to reach the method are logged and swallowed.
        if (e instanceof InvocationTargetException) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
        Log.v("Trace", "Unable to call " + method + " via reflection", e);
    }

    public void onVisibilityChanged(boolean z) {
    }

    public abstract void setActive(boolean z);

    public static final Object getDefaultValue(ContextElement context) {
        // The fold starts from 0. getClass forces a NullPointerException if the fold returns null.
        Object fold = context.fold(0, snapshotKey);
        fold.getClass();
        return fold;
    }

    public static final Object wrapAsStep(ContextElement context, Object obj) {
        if (obj == null) {
            obj = getDefaultValue(context);
        }
        // This is a reference comparison, so it matches the cached boxed 0 that Integer.valueOf
        // and autoboxing return. It means there are no thread elements to install.
        if (obj == Integer.valueOf(0)) {
            return noThreadElements;
        }
        if (obj instanceof Integer) {
            return context.fold(new ThreadState(((Number) obj).intValue(), context), replaceKey);
        }
        // Any value other than null or Integer is rejected.
        throw new ClassCastException();
    }

    /**
     * Accumulates values one at a time. With null, the new value is returned alone; two values
     * become a list with capacity 4; later values are appended to that same list in place.
     */
    public static final Object appendToList(Object obj, Object obj2) {
        if (obj == null) {
            return obj2;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(obj2);
            return obj;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(obj);
        arrayList.add(obj2);
        return arrayList;
    }

    public static final void checkElement(ContextElement context, Object obj) {
        if (obj != noThreadElements) {
            if (!(obj instanceof ThreadState)) {
                context.fold(null, defaultKey).getClass();
                throw new ClassCastException();
            }
            ThreadElement[] elements = ((ThreadState) obj).elements;
            for (int last = elements.length - 1; last >= 0; last--) {
                elements[last].restoreThreadContext(context, ((ThreadState) obj).values[last]);
            }
        }
    }

    public static final void unlinkAll(ResultContinuation continuation, ContextElement context) {
        ChainLink link = continuation;
        if (context.get(CompletionKey.INSTANCE) != null) {
            do {
                link = link.next();
            } while (link != null);
        }
    }

    public static boolean isApi26OrLater() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        }
        return false;
    }

    /**
     * A null instanceManager unregisters both handlers. The same codec is used for both channels.
     */
    public static void registerCallbacks(MessengerConnection messenger, TaskQueue instanceManager) {
        messenger.getClass();
        LazyValue codecProvider = InstanceManagerApi.codec;
        MessageChannel removeChannel = new MessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.removeStrongReference", (MessageCodec) codecProvider.getValue(), 2);
        if (instanceManager != null) {
            removeChannel.setMessageHandler(new InstanceManagerHandler(instanceManager, 0));
        } else {
            removeChannel.setMessageHandler(null);
        }
        MessageChannel clearChannel = new MessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.clear", (MessageCodec) codecProvider.getValue(), 2);
        if (instanceManager != null) {
            clearChannel.setMessageHandler(new InstanceManagerHandler(instanceManager, 1));
        } else {
            clearChannel.setMessageHandler(null);
        }
    }

    public static final String toDebugString(Resumable continuation) {
        if (continuation instanceof DebugContinuation) {
            return ((DebugContinuation) continuation).toString();
        }
        Object result;
        try {
            result = continuation + "@" + identityHexString(continuation);
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        // If toString throws, the result falls back to the class name plus the identity hash in
        // hex, for example "Foo@1b6d3586".
        return (String) (ResultUtils.exceptionOrNull(result) != null ? continuation.getClass().getName() + "@" + identityHexString(continuation) : result);
    }

    public static void writeListOptional(Parcel parcel, int i, List list) {
        // A null list writes nothing at all, so the field is absent rather than empty.
        if (list == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            Parcelable parcelable = (Parcelable) list.get(i2);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int dataPosition = parcel.dataPosition();
                // The 1 is a placeholder that is overwritten with the element's byte length. A
                // null element is written as a single 0.
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        endObjectHeader(parcel, beginObjectHeader);
    }

    public static void writeStringOptional(Parcel parcel, int i, String str) {
        if (str == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(parcel, i);
        parcel.writeString(str);
        endObjectHeader(parcel, beginObjectHeader);
    }

    public static void writeBinderOptional(Parcel parcel, int i, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(parcel, i);
        parcel.writeStrongBinder(iBinder);
        endObjectHeader(parcel, beginObjectHeader);
    }

    public static void writeParcelableArrayOptional(Parcel parcel, int i, Parcelable[] parcelableArr, int i2) {
        if (parcelableArr == null) {
            return;
        }
        // Same element layout as writeListOptional, except that the caller's flags are passed to
        // each element.
        int beginObjectHeader = beginObjectHeader(parcel, i);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            Parcelable parcelable = parcelableArr[i3];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, i2);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        endObjectHeader(parcel, beginObjectHeader);
    }

    public static void writeFloatOptional(Parcel parcel, int i, Float f) {
        if (f == null) {
            return;
        }
        writeHeader(parcel, i, 4);
        parcel.writeFloat(f.floatValue());
    }

    public static void writeParcelableOptional(Parcel parcel, int i, Parcelable parcelable, int i2) {
        if (parcelable == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(parcel, i);
        parcelable.writeToParcel(parcel, i2);
        endObjectHeader(parcel, beginObjectHeader);
    }

    public static void writeHeader(Parcel parcel, int i, int i2) {
        // The field id goes in the low 16 bits and the size in the high 16 bits. Example: id 3
        // with size 4 gives 0x00040003.
        parcel.writeInt(i | (i2 << 16));
    }

    public static int beginObjectHeader(Parcel parcel, int i) {
        // A high half of 0xFFFF marks that an explicit int size follows. The 0 is that size's
        // placeholder. The returned payload start must be passed to endObjectHeader.
        parcel.writeInt(i | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void endObjectHeader(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();
        // Patches the placeholder 4 bytes before the payload start, then returns to the end.
        // Example: a payload from 100 to 124 writes 24 at 96.
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }

    public static CameraUpdateDelegate getCameraUpdateFactory() {
        CameraUpdateDelegate delegate = cameraUpdateFactory;
        TypefaceFactory.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
        return delegate;
    }

    public static String truncate(String str) {
        int length = str.length();
        // Trace section names are limited to 127 characters. Longer names keep their first 127.
        if (length > 127) {
            return str.substring(0, 127);
        }
        return str;
    }

    public static ContextElement combineContexts(ContextElement c, ContextElement c2, boolean z) {
        ContextElement addition;
        boolean booleanValue = ((Boolean) c.fold(Boolean.FALSE, new ContextFolder(2))).booleanValue();
        boolean booleanValue2 = ((Boolean) c2.fold(Boolean.FALSE, new ContextFolder(2))).booleanValue();
        // The plain plus is used only when neither context reports true from the kind 2 fold.
        // Otherwise c is rebuilt with kind 3, and c2 is rebuilt with kind 4 only if it reported
        // true.
        if (!booleanValue && !booleanValue2) {
            return c.plus(c2);
        }
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        ContextElement folded = (ContextElement) c.fold(emptyContext, new ContextFolder(3));
        if (booleanValue2) {
            addition = (ContextElement) c2.fold(emptyContext, new ContextFolder(4));
        } else {
            addition = c2;
        }
        return folded.plus(addition);
    }

    public static Set getEmojiConsistencySet() {
        try {
            // Any failure returns an empty set: a missing class or method, a failed call, a null
            // result, or an element that is not int[]. A set is returned only when every element
            // is int[].
            Object invoke = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null).invoke(null, null);
            if (invoke == null) {
                return Collections.EMPTY_SET;
            }
            Set<Object> set = (Set) invoke;
            Iterator<Object> iterator = set.iterator();
            do {
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            return Collections.EMPTY_SET;
        } catch (Throwable unused) {
            return Collections.EMPTY_SET;
        }
    }

    public static MetadataList readMetadata(MappedByteBuffer mappedByteBuffer) {
        try {
            // duplicate leaves the caller's position and byte order untouched. The font tables are
            // big-endian.
            ByteBuffer buffer = mappedByteBuffer.duplicate();
            buffer.order(ByteOrder.BIG_ENDIAN);
            ((Buffer) buffer).position(buffer.position() + 4);
            int tableCount = buffer.getShort() & 0xffff;
            // More than 100 tables is treated as an unreadable file.
            if (tableCount > 100) {
                throw new IOException("Cannot read metadata.");
            }
            ((Buffer) buffer).position(buffer.position() + 6);
            int listIndex = 0;
            int tableIndex = 0;
            long metaOffset;
            // Look up the font's "meta" table.
            while (true) {
                if (tableIndex >= tableCount) {
                    metaOffset = -1L;
                    break;
                }
                // Each 16-byte table record holds a tag, a checksum (skipped), an offset and a
                // length (skipped).
                int tag = buffer.getInt();
                ((Buffer) buffer).position(buffer.position() + 4);
                metaOffset = buffer.getInt() & 0xffffffffL;
                ((Buffer) buffer).position(buffer.position() + 4);
                if (1835365473 == tag) {
                    break;
                }
                tableIndex++;
            }
            // An offset of -1 means the table was not found, which ends in IOException.
            if (metaOffset != -1L) {
                int skip = (int) (metaOffset - buffer.position());
                ((Buffer) buffer).position(buffer.position() + skip);
                ((Buffer) buffer).position(buffer.position() + 12);
                long listCount = buffer.getInt() & 0xffffffffL;
                while (listIndex < listCount) {
                    // Each data map holds a tag, an offset relative to the table start, and a
                    // length that is ignored.
                    int tag = buffer.getInt();
                    long dataOffset = buffer.getInt() & 0xffffffffL;
                    buffer.getInt();
                    // Only these two tags are accepted. Other maps are skipped.
                    if (1164798569 != tag && 1701669481 != tag) {
                        listIndex++;
                        continue;
                    }
                    ((Buffer) buffer).position((int) (dataOffset + metaOffset));
                    MetadataList metadataList = new MetadataList();
                    // The metadata payload is little-endian, unlike the tables that lead to it.
                    // The root lies at the current position plus the stored offset. Example:
                    // position 1000 with a stored 16 gives a root at 1016.
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    int rootOffset = buffer.getInt(buffer.position());
                    int rootPosition = buffer.position() + rootOffset;
                    metadataList.buffer = buffer;
                    metadataList.position = rootPosition;
                    int vtableStart = metadataList.vtableStart = rootPosition - buffer.getInt(rootPosition);
                    metadataList.vtableSize = metadataList.buffer.getShort(vtableStart);
                    return metadataList;
                }
            }
            throw new IOException("Cannot read metadata.");
        } catch (Throwable thrown) {
            // IOException is rethrown without being declared.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
