/*
 * Range and index checks that throw IndexOutOfBoundsException naming the offending numbers.
 */
package unnamed;

public final class Preconditions {
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        // Ranges are half-open: from 2, to 5, size 5 passes, but to 6 throws.
        if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
            throw new IndexOutOfBoundsException("range [" + fromIndex + ", " + toIndex + ") of size " + size);
        }
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " of size " + size);
        }
    }
}
