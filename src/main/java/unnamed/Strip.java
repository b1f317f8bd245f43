/*
 * An immutable value made of two ints, y and h, where two strips are equal only when both fields
 * match.
 */
package unnamed;

final class Strip {
   private final int y;
   private final int h;

   public Strip(int y, int h) {
      this.y = y;
      this.h = h;
   }

   public final int getH() {
      return this.h;
   }

   public final int getY() {
      return this.y;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Strip)) {
         return false;
      } else if (this.y != ((Strip)other).y) {
         return false;
      } else {
         return this.h == ((Strip)other).h;
      }
   }

   @Override
   public int hashCode() {
      // Consistent with equals, so equal strips get equal hashes; for example, y=2 and h=5 give
      // 2*31+5 = 67.
      return this.y * 31 + this.h;
   }

   @Override
   public String toString() {
      return "Strip(y=" + this.y + ", h=" + this.h + ')';
   }
}
