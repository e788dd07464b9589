/*
 * Tests the package's runtime helpers: continuation and coroutine-context utilities,
 * segment-creating function references, the service registry, reversed immutable lists, an
 * iterator that is also a map entry, array copies, a seekable input stream and several small
 * utilities. Each test drives a helper through normal and edge inputs. The fails helper asserts
 * the exact exception class thrown.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.*;
import java.lang.reflect.InvocationTargetException;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    /**
     * Only an exception whose class equals type passes, so a subclass fails the assert; if nothing
     * is thrown, fail() raises an AssertionError, which is an Error and so escapes the catch.
     */
    static void fails(Class type, Runnable r) {
        try {
            r.run();
            fail();
        } catch (RuntimeException e) {
            assertEquals(type, e.getClass());
        }
    }

    @Test
    public void coroutineContexts() {
        // The shared COMPLETED instance refuses both getContext and resumeWith with
        // IllegalStateException, while a fresh instance accepts a result and then reports
        // EmptyContext.
        final CompletedContinuation done = CompletedContinuation.COMPLETED;
        fails(IllegalStateException.class, new Runnable() { public void run() { done.getContext(); } });
        fails(IllegalStateException.class, new Runnable() { public void run() { done.resumeWith(1); } });
        CompletedContinuation other = new CompletedContinuation(1);
        other.resumeWith(1);
        final ContextElement empty = other.getContext();
        assertSame(EmptyContext.INSTANCE, empty);
        // An empty context has zero thread elements and yields the noThreadElements marker when
        // the given state is null; a non-null state such as "x" causes a ClassCastException, and
        // restoring with the marker has no effect.
        assertEquals(0, CompatUtils.countThreadElements(empty));
        assertSame(CompatUtils.noThreadElements, CompatUtils.updateThreadContext(empty, null));
        fails(ClassCastException.class, new Runnable() { public void run() { CompatUtils.updateThreadContext(empty, "x"); } });
        CompatUtils.restoreThreadContext(empty, CompatUtils.noThreadElements);
        final String[] thread = {"old"};
        // This single element swaps thread[0] to "new" and returns "old" as its saved state, so
        // the test can check that update and restore run in pairs and that the saved state comes
        // back.
        ThreadElement element = new ThreadElement() {
            public Object updateThreadContext(ContextElement c) { String was = thread[0]; thread[0] = "new"; return was; }
            public void restoreThreadContext(ContextElement c, Object oldState) { thread[0] = (String) oldState; }
            public Object fold(Object initial, BinaryOperation op) { return op.invoke(initial, this); }
            public ContextElement plus(ContextElement c) { return c; }
            public ContextEntry get(ContextKey key) { return null; }
            public ContextElement minusKey(ContextKey key) { return this; }
        };
        Object state = CompatUtils.updateThreadContext(element, null);
        assertEquals("new", thread[0]);
        CompatUtils.restoreThreadContext(element, state);
        assertEquals("old", thread[0]);
        assertSame(empty, CompatUtils.combineContexts(empty, empty, false));
        // next() throws an AssertionError, so the test fails if unlinkAll walks the chain when the
        // context is empty.
        CompatUtils.unlinkAll(new ResultContinuation() { public ChainLink next() { throw new AssertionError(); } }, empty);

        // A single item stays a bare value, a second one turns it into a list, and later appends
        // mutate that list and return the same instance.
        assertEquals("a", CompatUtils.appendToList(null, "a"));
        Object list = CompatUtils.appendToList("a", "b");
        assertSame(list, CompatUtils.appendToList(list, "c"));
        assertEquals(Arrays.asList("a", "b", "c"), list);

        // The debug string is toString, then "@", then the identity hash in hex; if toString
        // throws, the class name takes its place.
        assertEquals(other + "@" + CompatUtils.identityHexString(other), CompatUtils.toDebugString(other));
        Resumable broken = new Resumable() {
            public ContextElement getContext() { return null; }
            public void resumeWith(Object r) { }
            public String toString() { throw new IllegalStateException(); }
        };
        assertEquals(broken.getClass().getName() + "@" + CompatUtils.identityHexString(broken), CompatUtils.toDebugString(broken));
    }

    @Test
    public void functionReferences() {
        CreateSegmentFunction ref = CreateSegmentFunction.createSegmentRef;
        SegmentNode segment = new SegmentNode(4, null, "ch", 0);
        // invoke(5L, segment) builds a node with id 5 that links back to the given segment and
        // shares the same channel reference; invoking on nullSegment throws NullPointerException.
        SegmentNode made = (SegmentNode) ref.invoke(5L, segment);
        assertTrue(made.id == 5 && made.previous == segment && made.channel == "ch");
        fails(NullPointerException.class, new Runnable() { public void run() { CreateSegmentFunction.createSegmentRef.invoke(6L, ChannelSegments.nullSegment); } });

        // The reflected target class comes from the owner class passed to the constructor:
        // ChannelSegments for the prebuilt reference, String here.
        assertEquals(ChannelSegments.class, ref.computeReflected().getTargetClass());
        ref = new CreateSegmentFunction(2, ReceiverMarker.NONE, String.class, "n", "s", 0, 0);
        assertEquals(String.class, ref.computeReflected().getTargetClass());
    }

    @Test
    public void serviceRegistry() {
        List l = ServiceRegistry.services;
        assertTrue(l instanceof ImmutableList && l.size() == 1 && l.get(0) instanceof ServiceProvider);
    }

    @Test
    public void reversedLists() {
        // Reversing a, b, c, b, e gives e, b, c, b, a, so "b" sits first at 1 and last at 3,
        // subList(1, 3) is b, c, and reversing again returns the original list instance; index 5
        // and end 6 both lie past size 5.
        ImmutableList list = ImmutableLists.toList(new Sequence(new IteratorWrapper(Arrays.asList("a", "b", "c", "b", "e").iterator())));
        final ImmutableList reversed = list.reverse();
        assertEquals(Arrays.asList("e", "b", "c", "b", "a"), reversed);
        assertEquals(1, reversed.indexOf("b"));
        assertEquals(3, reversed.lastIndexOf("b"));
        assertEquals(-1, reversed.indexOf("z"));
        assertTrue(reversed.contains("c"));
        assertFalse(reversed.contains("z"));
        assertEquals(Arrays.asList("b", "c"), reversed.subList(1, 3));
        assertSame(list, reversed.reverse());
        fails(IndexOutOfBoundsException.class, new Runnable() { public void run() { reversed.get(5); } });
        fails(IndexOutOfBoundsException.class, new Runnable() { public void run() { reversed.subList(2, 6); } });
    }

    @Test
    public void mapEntries() {
        EntryMap map = new EntryMap();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        // The iterator is itself the current entry: key access fails before the first next(),
        // next() returns the iterator, and hashCode is key hash XOR value hash, here
        // "a".hashCode() ^ 1.
        final EntryIterator it = new EntryIterator(map);
        fails(UnsupportedOperationException.class, new Runnable() { public void run() { it.getKey(); } });
        assertSame(it, it.next());
        assertTrue(it.equals(new AbstractMap.SimpleEntry("a", 1)));
        assertEquals("a".hashCode() ^ 1, it.hashCode());
        assertEquals(1, it.setValue(10));
        it.next();
        // After remove, a second remove and getValue both fail until next() moves on; b's removal
        // leaves size 2 and values 10, 3.
        it.remove();
        fails(IllegalStateException.class, new Runnable() { public void run() { it.remove(); } });
        fails(UnsupportedOperationException.class, new Runnable() { public void run() { it.getValue(); } });
        it.next();
        assertEquals("c=3", it.toString());
        assertFalse(it.hasNext());
        assertEquals(2, map.size);
        assertEquals(Arrays.asList(10, 3), map.values);
    }

    @Test
    public void arrayHelpers() {
        int[] ints = new int[5];
        // Copying index range 2 to 5 of the source into the target from position 1 gives 0, 3, 4,
        // 5, 0.
        ArrayUtils.copyInts(new int[] {1, 2, 3, 4, 5}, ints, 1, 2, 5);
        assertArrayEquals(new int[] {0, 3, 4, 5, 0}, ints);
        final Object[] source = {"a", "b", "c"};
        Object[] target = new Object[3];
        ArrayUtils.copyObjectsFrom(source, target, 2, 2, 4);
        assertArrayEquals(new Object[] {"a", "b", null}, target);
        // copyOfRange takes a half-open range, so 1 to 3 gives b, c, and an end of 4 is past the
        // three-element array.
        assertArrayEquals(new Object[] {"b", "c"}, ArrayUtils.copyOfRange(source, 1, 3));
        fails(IndexOutOfBoundsException.class, new Runnable() { public void run() { ArrayUtils.copyOfRange(source, 0, 4); } });
        fails(NoSuchElementException.class, new Runnable() { public void run() { ArrayUtils.first(new Object[0]); } });
    }

    @Test
    public void seekingStreams() throws IOException {
        byte[] bytes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        // One stream reads from an array and one from a buffered stream; both must seek forward
        // twice and then back. The piped stream, unlike BufferedInputStream, reports no mark
        // support, and the constructor rejects it.
        SeekableByteOrderedInputStream[] streams = {new SeekableByteOrderedInputStream(bytes),
                new SeekableByteOrderedInputStream(new BufferedInputStream(new ByteArrayInputStream(bytes)))};
        for (SeekableByteOrderedInputStream s : streams) {
            s.seekTo(4);
            s.seekTo(7);
            assertEquals(7, s.stream.read());
            s.seekTo(2);
            assertEquals(2, s.stream.read());
        }
        fails(IllegalArgumentException.class, new Runnable() { public void run() { new SeekableByteOrderedInputStream(new PipedInputStream()); } });
    }

    @Test
    public void smallHelpers() throws Exception {
        MethodKey key = new MethodKey(1, String.class.getMethod("valueOf", int.class));
        // Keys with the same number and method name are equal even when the parameter types
        // differ; a different number or name breaks equality.
        assertEquals(key, new MethodKey(1, String.class.getMethod("valueOf", long.class)));
        assertNotEquals(key, new MethodKey(2, String.class.getMethod("valueOf", int.class)));
        assertNotEquals(key, new MethodKey(1, String.class.getMethod("trim")));

        Thread t = new NamedThreadFactory("w").newThread(null);
        assertEquals("w", t.getName());
        // The factory names threads exactly as given and sets priority 10, the maximum.
        assertEquals(10, t.getPriority());

        ImageCache cache = CacheHolder.getCache(RuntimeEnvironment.getApplication());
        // The holder returns one cached instance for repeated calls with the same application.
        assertSame(cache, CacheHolder.getCache(RuntimeEnvironment.getApplication()));

        // An IllegalStateException wrapped in InvocationTargetException surfaces as
        // IllegalStateException, while an IllegalAccessException is only logged under the "Trace"
        // tag.
        fails(IllegalStateException.class, new Runnable() { public void run() {
            CompatUtils.logReflectionError("m", new InvocationTargetException(new IllegalStateException())); } });
        CompatUtils.logReflectionError("m", new IllegalAccessException());
        assertEquals("Unable to call m via reflection", ShadowLog.getLogsForTag("Trace").get(0).msg);

        // A 200-character string is cut to 127 characters, and a shorter string comes back
        // unchanged.
        assertEquals(127, CompatUtils.truncate(String.format("%200s", "")).length());
        assertEquals("short", CompatUtils.truncate("short"));
    }
}
