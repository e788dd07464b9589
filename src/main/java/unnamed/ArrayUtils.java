/*
 * Static array helpers: range copies built on System.arraycopy, a bounded copyOfRange, and a
 * first-element accessor that throws on empty input.
 */
package unnamed;

import java.util.Arrays;
import java.util.NoSuchElementException;

public abstract class ArrayUtils extends ArrayBase {
   /**
    * Copies the half-open range [startIndex, endIndex) into destination at destinationOffset. For
    * example, start 2 and end 5 copy three ints, and arraycopy throws if either array is too short
    * for the range.
    */
   public static void copyInts(int[] source, int[] destination, int destinationOffset, int startIndex, int endIndex) {
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
   }

   public static void copyObjects(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
   }

   // The bit with value 4 in the mask marks the start index as defaulted to 0
   public static void copyObjectsFrom(Object[] source, Object[] destination, int startIndex, int endIndex, int mask) {
      // Other bits in mask are ignored, and the copy always lands at offset 0 of destination.
      if ((mask & 4) != 0) {
         startIndex = 0;
      }

      copyObjects(source, destination, 0, startIndex, endIndex);
   }

   public static Object[] copyOfRange(Object[] array, int fromIndex, int toIndex) {
      int size = array.length;
      if (toIndex <= size) {
         return Arrays.copyOfRange(array, fromIndex, toIndex);
      }
      // When toIndex is past the end, nothing is thrown here: the pieces go to Formatter.format
      // and the method returns null.
      Formatter.format("toIndex (", toIndex, ") is greater than size (", size, ").");
      return null;
   }

   public static Object first(Object[] array) {
      if (array.length != 0) {
         return array[0];
      } else {
         throw new NoSuchElementException("Array is empty.");
      }
   }
}
