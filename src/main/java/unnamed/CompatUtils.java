/*
 * Static helpers used by several callers. Context helpers count, install and restore per-thread
 * context elements by folding a ContextElement with the shared ContextFolder steps. A parcel
 * writer gives each non-null optional field an int header holding its field id and size, and the
 * beginObjectHeader/endObjectHeader pair backpatches the length of variable-size payloads. A
 * reader walks a font's table directory to locate the emoji metadata root. Smaller reflection,
 * logging, version and channel-registration helpers complete the set, and cameraUpdateFactory must
 * be assigned before getCameraUpdateFactory is called.
 */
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

public abstract class CompatUtils {
    /**
     * Must be assigned before getCameraUpdateFactory runs, which passes it to a not-null check
     * with the message "CameraUpdateFactory is not initialized".
     */
    public static CameraUpdateDelegate cameraUpdateFactory;
    public static long lastTime;
    public static Method firstMethod;
    public static Method secondMethod;
    public static Method thirdMethod;
    public static Method fourthMethod;
    public static Class reflectiveClass;
    public static final NamedMarker resumeToken = new NamedMarker("RESUME_TOKEN", 1);
    public static final MessageChannel emptyHolder = new MessageChannel(null, null, null, 17);
    /**
     * updateThreadContext returns this marker when the context has zero thread elements, and
     * restoreThreadContext treats it as nothing to restore.
     */
    public static final NamedMarker noThreadElements = new NamedMarker("NO_THREAD_ELEMENTS", 1);
    /**
     * Shared fold steps: countThreadElements uses kind 5, restoreThreadContext's error path uses
     * kind 6 and updateThreadContext uses kind 7.
     */
    public static final ContextFolder countStep = new ContextFolder(5);
    public static final ContextFolder findStep = new ContextFolder(6);
    public static final ContextFolder updateStep = new ContextFolder(7);
    public static MessageChannel pendingRequest;

    /**
     * Uses the identity hash, so an overridden hashCode has no effect; an identity hash of 255
     * gives "ff".
     */
    public static final String identityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * An InvocationTargetException is unwrapped: a RuntimeException cause is rethrown as it is,
     * and any other cause, Errors included, is wrapped in a new RuntimeException. Every other
     * exception is only logged at verbose level under the tag "Trace", and the method returns
     * normally.
     */
    public static void logReflectionError(String method, Exception e) {
        if (e instanceof InvocationTargetException) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
        Log.v("Trace", "Unable to call " + method + " via reflection", e);
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public abstract void setActive(boolean active);

    /**
     * Folds from 0 with countStep, so a context with no matching elements keeps the start value 0.
     */
    public static final Object countThreadElements(ContextElement context) {
        Object fold = context.fold(0, countStep);
        // getClass() acts only as a null check, so a null fold result throws NullPointerException
        // here.
        fold.getClass();
        return fold;
    }

    /**
     * A count that an earlier countThreadElements call returned can be passed in to avoid folding
     * twice; null makes the method count now.
     */
    public static final Object updateThreadContext(ContextElement context, Object elementCount) {
        if (elementCount == null) {
            elementCount = countThreadElements(context);
        }
        // This is a reference comparison. Autoboxing goes through Integer.valueOf, which caches
        // small values, so a boxed zero from the fold is the same object and yields the
        // noThreadElements marker.
        if (elementCount == Integer.valueOf(0)) {
            return noThreadElements;
        }
        if (elementCount instanceof Integer) {
            // A ThreadState built from the count and the context is the start value of a fold with
            // updateStep. The fold's result is returned as the old state that restoreThreadContext
            // later takes back. Any non-Integer count throws ClassCastException below.
            return context.fold(new ThreadState(((Number) elementCount).intValue(), context), updateStep);
        }
        throw new ClassCastException();
    }

    /**
     * Builds a value that is null, a single object or an ArrayList. For example, null plus a gives
     * a, a plus b gives a new list [a, b] with capacity 4, and that list plus c gives the same
     * list holding [a, b, c]. A first value that is itself an ArrayList is treated as the list and
     * grows in place.
     */
    public static final Object appendToList(Object current, Object value) {
        if (current == null) {
            return value;
        }
        if (current instanceof ArrayList) {
            ((ArrayList) current).add(value);
            return current;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(current);
        arrayList.add(value);
        return arrayList;
    }

    /**
     * Undoes updateThreadContext using the state that call returned; the noThreadElements marker
     * skips all work.
     */
    public static final void restoreThreadContext(ContextElement context, Object oldState) {
        if (oldState != noThreadElements) {
            if (!(oldState instanceof ThreadState)) {
                // Neither the marker nor a ThreadState: this line throws NullPointerException if
                // the fold yields null, and the next line throws ClassCastException otherwise.
                context.fold(null, findStep).getClass();
                throw new ClassCastException();
            }
            ThreadState state = (ThreadState) oldState;
            // Walks from the last index down to 0, handing each element the value saved at the
            // same index.
            for (int index = state.elements.length - 1; index >= 0; index--) {
                state.elements[index].restoreThreadContext(context, state.values[index]);
            }
        }
    }

    /**
     * Only when the context has an entry for CompletionKey.INSTANCE does it follow next() from the
     * continuation until a link returns null; otherwise it returns at once.
     */
    public static final void unlinkAll(ResultContinuation continuation, ContextElement context) {
        ChainLink link = continuation;
        if (context.get(CompletionKey.INSTANCE) != null) {
            do {
                link = link.next();
            } while (link != null);
        }
    }

    /**
     * True on API 26 (Build.VERSION_CODES.O) and above.
     */
    public static boolean isApi26OrLater() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        }
        return false;
    }

    /**
     * Sets up the two instance-manager channels, removeStrongReference with handler kind 0 and
     * clear with kind 1, both using the shared codec. Passing a null instanceManager sets a null
     * handler on both channels.
     */
    public static void registerCallbacks(MessengerConnection messenger, TaskQueue instanceManager) {
        // Null check: a null messenger throws NullPointerException before any channel is built.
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
        return (String) (ResultUtils.exceptionOrNull(result) != null ? continuation.getClass().getName() + "@" + identityHexString(continuation) : result);
    }

    /**
     * A null list writes nothing, so the field is absent. Otherwise the field holds the element
     * count, then a 0 for each null element, or for each other element an int byte length followed
     * by that element's bytes, written with flags 0.
     */
    public static void writeListOptional(Parcel parcel, int fieldId, List list) {
        if (list == null) {
            return;
        }
        int payloadStart = beginObjectHeader(parcel, fieldId);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                // Placeholder that reserves the length slot. It is overwritten below with the
                // element's byte length, for example 12 for an element that wrote 12 bytes.
                parcel.writeInt(1);
                int elementStart = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int elementEnd = parcel.dataPosition();
                // Jumps back to the slot, stores the length, then returns to the element's end so
                // the next write does not overwrite it.
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(elementEnd - elementStart);
                parcel.setDataPosition(elementEnd);
            }
        }
        endObjectHeader(parcel, payloadStart);
    }

    /**
     * A null string writes nothing; otherwise a variable-size header is followed by the string,
     * and the header's length is patched afterwards.
     */
    public static void writeStringOptional(Parcel parcel, int fieldId, String value) {
        if (value == null) {
            return;
        }
        int payloadStart = beginObjectHeader(parcel, fieldId);
        parcel.writeString(value);
        endObjectHeader(parcel, payloadStart);
    }

    /**
     * A null binder writes nothing; otherwise the strong binder is framed by a variable-size
     * header like the string field.
     */
    public static void writeBinderOptional(Parcel parcel, int fieldId, IBinder binder) {
        if (binder == null) {
            return;
        }
        int payloadStart = beginObjectHeader(parcel, fieldId);
        parcel.writeStrongBinder(binder);
        endObjectHeader(parcel, payloadStart);
    }

    /**
     * Same layout as writeListOptional, but the caller's flags reach every element's
     * writeToParcel.
     */
    public static void writeParcelableArrayOptional(Parcel parcel, int fieldId, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int payloadStart = beginObjectHeader(parcel, fieldId);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int elementStart = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int elementEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(elementEnd - elementStart);
                parcel.setDataPosition(elementEnd);
            }
        }
        endObjectHeader(parcel, payloadStart);
    }

    /**
     * A null value writes nothing. A float has a fixed size, so a header declaring size 4 is
     * enough and no backpatching is needed.
     */
    public static void writeFloatOptional(Parcel parcel, int fieldId, Float value) {
        if (value == null) {
            return;
        }
        // For example, fieldId 3 gives the header 3 | (4 << 16) = 0x00040003.
        writeHeader(parcel, fieldId, 4);
        parcel.writeFloat(value.floatValue());
    }

    /**
     * A null parcelable writes nothing; otherwise its own writeToParcel output is framed and its
     * length patched.
     */
    public static void writeParcelableOptional(Parcel parcel, int fieldId, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int payloadStart = beginObjectHeader(parcel, fieldId);
        parcelable.writeToParcel(parcel, flags);
        endObjectHeader(parcel, payloadStart);
    }

    /**
     * Packs the field id into the low 16 bits and the size into the high 16 bits, so a field id
     * wider than 16 bits would spill into the size. For example, fieldId 2 with size 4 gives
     * 0x00040002.
     */
    public static void writeHeader(Parcel parcel, int fieldId, int size) {
        parcel.writeInt(fieldId | (size << 16));
    }

    /**
     * -65536 is 0xFFFF0000, so the high 16 bits are all set and the size lives in the following
     * int, written as 0 for now. Field 5 gives 0xFFFF0005. The returned position is where the
     * payload starts, and it must be passed unchanged to endObjectHeader.
     */
    public static int beginObjectHeader(Parcel parcel, int fieldId) {
        parcel.writeInt(fieldId | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Patches the length slot that beginObjectHeader left 4 bytes before payloadStart, then
     * restores the write position. For example, payloadStart 8 and end 28 store 20 at position 4.
     */
    public static void endObjectHeader(Parcel parcel, int payloadStart) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(payloadStart - 4);
        parcel.writeInt(end - payloadStart);
        parcel.setDataPosition(end);
    }

    public static CameraUpdateDelegate getCameraUpdateFactory() {
        CameraUpdateDelegate delegate = cameraUpdateFactory;
        TypefaceFactory.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
        return delegate;
    }

    /**
     * Keeps the first 127 characters, so a 130-character name loses its last 3, while shorter
     * names come back unchanged and null throws NullPointerException. MultiTaskRunnable passes a
     * Trace section name through it.
     */
    public static String truncate(String name) {
        int length = name.length();
        if (length > 127) {
            return name.substring(0, 127);
        }
        return name;
    }

    public static ContextElement combineContexts(ContextElement original, ContextElement appended, boolean z) {
        ContextElement addition;
        // Each fold starts from FALSE with kind 2, and its Boolean is unboxed at once, so a null
        // result would throw here.
        boolean originalHasThreadElements = ((Boolean) original.fold(Boolean.FALSE, new ContextFolder(2))).booleanValue();
        boolean appendedHasThreadElements = ((Boolean) appended.fold(Boolean.FALSE, new ContextFolder(2))).booleanValue();
        // The plain plus is used only when neither context holds a thread element. Otherwise
        // original is rebuilt with kind 3, and appended is rebuilt with kind 4 only if it holds
        // one.
        if (!originalHasThreadElements && !appendedHasThreadElements) {
            return original.plus(appended);
        }
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        ContextElement folded = (ContextElement) original.fold(emptyContext, new ContextFolder(3));
        if (appendedHasThreadElements) {
            addition = (ContextElement) appended.fold(emptyContext, new ContextFolder(4));
        } else {
            addition = appended;
        }
        return folded.plus(addition);
    }

    /**
     * Calls the static method reflectively, so the call compiles and runs on any API level. It
     * returns an empty set when the class or method is missing or anything else throws, when the
     * result is null, or when any element is not an int[]; otherwise it returns the set itself.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null).invoke(null, null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set<Object> set = (Set) result;
            Iterator<Object> iterator = set.iterator();
            // The loop returns the set once the iterator is exhausted; the first element that is
            // not an int[] ends the loop and falls through to the empty set.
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

    /**
     * Big-endian directory walk: it finds the table tagged in the loop below, then a list entry
     * with one of two accepted tags, and returns a MetadataList aimed at the little-endian root
     * stored at that entry's data.
     */
    public static MetadataList readMetadata(MappedByteBuffer mappedByteBuffer) {
        try {
            // duplicate() shares the mapped bytes but has its own position and byte order, so the
            // caller's buffer is not moved; the returned list keeps this duplicate.
            ByteBuffer buffer = mappedByteBuffer.duplicate();
            buffer.order(ByteOrder.BIG_ENDIAN);
            ((Buffer) buffer).position(buffer.position() + 4);
            // After the 4 skipped leading bytes, this unsigned 16-bit value is the number of table
            // records.
            int tableCount = buffer.getShort() & 0xffff;
            // More than 100 records is rejected as unreadable. After this check, 6 more header
            // bytes are skipped so the buffer sits on the first record.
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
                // Each record is read as four ints: the tag, an ignored int, the offset (made
                // unsigned by the mask) and another ignored int, 16 bytes in all.
                int tag = buffer.getInt();
                ((Buffer) buffer).position(buffer.position() + 4);
                metaOffset = buffer.getInt() & 0xffffffffL;
                ((Buffer) buffer).position(buffer.position() + 4);
                // A matching tag stops the scan with metaOffset holding that record's offset;
                // running out of records sets -1 as the not-found sign.
                if (1835365473 == tag) {
                    break;
                }
                tableIndex++;
            }
            if (metaOffset != -1L) {
                // The position is still just past the matching record, so adding metaOffset minus
                // the position lands on absolute metaOffset. The next 12 bytes are then skipped to
                // reach the list count.
                int skip = (int) (metaOffset - buffer.position());
                ((Buffer) buffer).position(buffer.position() + skip);
                ((Buffer) buffer).position(buffer.position() + 12);
                // Unsigned count of 12-byte entries, each read as a tag, an offset relative to
                // metaOffset and an ignored int.
                long listCount = buffer.getInt() & 0xffffffffL;
                while (listIndex < listCount) {
                    int tag = buffer.getInt();
                    long dataOffset = buffer.getInt() & 0xffffffffL;
                    buffer.getInt();
                    // Only the two accepted tags leave the loop; any other entry just advances
                    // listIndex.
                    if (1164798569 != tag && 1701669481 != tag) {
                        listIndex++;
                        continue;
                    }
                    ((Buffer) buffer).position((int) (dataOffset + metaOffset));
                    // The position was just set to metaOffset plus dataOffset, for example 1000 +
                    // 40 = 1040.
                    MetadataList metadataList = new MetadataList();
                    // Data from here on is little-endian, and getInt(index) reads absolute
                    // positions without moving the buffer.
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The int at the current position is an offset from that position to the root:
                    // position 1040 holding 12 puts the root at 1052.
                    int rootOffset = buffer.getInt(buffer.position());
                    int rootPosition = buffer.position() + rootOffset;
                    metadataList.buffer = buffer;
                    metadataList.position = rootPosition;
                    // The root's own int is subtracted to find the vtable. If 1052 holds 8,
                    // vtableStart is 1044, and vtableSize is the short stored there.
                    int vtableStart = metadataList.vtableStart = rootPosition - buffer.getInt(rootPosition);
                    metadataList.vtableSize = metadataList.buffer.getShort(vtableStart);
                    return metadataList;
                }
            }
            // Reached when no record matched or no list entry had an accepted tag.
            throw new IOException("Cannot read metadata.");
        } catch (Throwable thrown) {
            // Any throwable, IOException and buffer underflow included, propagates unwrapped
            // without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so a checked exception leaves a method that does not declare it.
     * The RuntimeException return type only lets callers write throw sneakyThrow(...); the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
