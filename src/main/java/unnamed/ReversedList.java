/*
 * Read-only view of an ImmutableList in reverse order. Each lookup maps index i to size minus one
 * minus i on the original, and no copy is made.
 */
package unnamed;

public final class ReversedList extends ImmutableList {
   public final transient ImmutableList original;

   public ReversedList(ImmutableList original) {
      this.original = original;
   }

   @Override
   public final boolean contains(Object element) {
      return this.original.contains(element);
   }

   @Override
   public final ImmutableList reverse() {
      // Reversing twice yields the original list itself.
      return this.original;
   }

   @Override
   public final ImmutableList subList(int fromIndex, int toIndex) {
      ImmutableList original = this.original;
      Preconditions.checkFromToIndex(fromIndex, toIndex, original.size());
      // For example, with size 5, the range 1 to 3 maps to original 2 to 4. Its reverse yields
      // original[3] and original[2], which are this list's entries 1 and 2.
      return original.subList(original.size() - toIndex, original.size() - fromIndex).reverse();
   }

   @Override
   public final Object get(int index) {
      ImmutableList original = this.original;
      Preconditions.checkElementIndex(index, original.size());
      return original.get(original.size() - 1 - index);
   }

   @Override
   public final int indexOf(Object element) {
      ImmutableList original = this.original;
      // The first match in reverse order is the last match in the original, hence lastIndexOf.
      // lastIndexOf below mirrors this with indexOf.
      int position = original.lastIndexOf(element);
      if (position < 0) {
         position = -1;
      } else {
         position = original.size() - 1 - position;
      }

      return position;
   }

   @Override
   public final int lastIndexOf(Object element) {
      ImmutableList original = this.original;
      int position = original.indexOf(element);
      if (position < 0) {
         position = -1;
      } else {
         position = original.size() - 1 - position;
      }

      return position;
   }

   @Override
   public final int size() {
      return this.original.size();
   }
}
