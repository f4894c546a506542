/*
 * Describes user settings as longs. The User interface exposes sorting and folderTop, and the
 * nested Impl is an immutable holder of those plus lastFeedFetch and lastStarredFetch. Impl's
 * equals, hashCode and toString all cover the same four fields, so instances that compare equal
 * also hash alike.
 */
package com.zendavik.newsout;

public interface User {
   long getSorting();

   long getFolderTop();

   public static final class Impl implements User {
      private final long sorting;
      private final long folderTop;
      private final long lastFeedFetch;
      private final long lastStarredFetch;

      public Impl(long sorting, long folderTop, long lastFeedFetch, long lastStarredFetch) {
         this.sorting = sorting;
         this.folderTop = folderTop;
         this.lastFeedFetch = lastFeedFetch;
         this.lastStarredFetch = lastStarredFetch;
      }

      @Override
      public long getSorting() {
         return this.sorting;
      }

      @Override
      public long getFolderTop() {
         return this.folderTop;
      }

      public long getLastFeedFetch() {
         return this.lastFeedFetch;
      }

      public long getLastStarredFetch() {
         return this.lastStarredFetch;
      }

      /**
       * Returns true for the same reference. Otherwise other must be a User.Impl, since any other
       * User implementation is unequal, and the fields are compared in turn. Impl(1,0,5,7) against
       * Impl(1,0,5,8) passes three checks, fails the fourth and falls through to matches = false.
       */
      @Override
      public boolean equals(Object other) {
         if(this != other) {
            boolean matches;
            compare: {
               if(other instanceof User.Impl) {
                  if(this.getSorting() == ((Impl)other).getSorting()) {
                     matches = true;
                  } else {
                     matches = false;
                  }

                  if(matches && this.getFolderTop() == ((Impl)other).getFolderTop()) {
                     matches = true;
                  } else {
                     matches = false;
                  }

                  if(matches && this.getLastFeedFetch() == ((Impl)other).getLastFeedFetch()) {
                     matches = true;
                  } else {
                     matches = false;
                  }

                  if(matches && this.getLastStarredFetch() == ((Impl)other).getLastStarredFetch()) {
                     matches = true;
                     // Leaving the labelled block here skips the fallback assignment below, which
                     // every other path reaches.
                     break compare;
                  }
               }

               matches = false;
            }

            if(!matches) {
               return false;
            }
         }

         return true;
      }

      /**
       * Folds each long to an int by XOR of its high and low halves, then combines the four as
       * ((a*31 + b)*31 + c)*31 + d. Impl(1,0,0,0) gives 31, then 961, then 29791, plus 0, so the
       * result is 29791.
       */
      @Override
      public int hashCode() {
         long sortingValue = this.getSorting();
         int result = (int)(sortingValue ^ sortingValue >>> 32) * 31;
         long value = this.getFolderTop();
         result = (result + (int)(value ^ value >>> 32)) * 31;
         value = this.getLastFeedFetch();
         result = (result + (int)(value ^ value >>> 32)) * 31;
         value = this.getLastStarredFetch();
         return result + (int)(value ^ value >>> 32);
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("\n    |User.Impl [\n    |  sorting: ");
         builder.append(this.getSorting());
         builder.append("\n    |  isFolderTop: ");
         builder.append(this.getFolderTop());
         builder.append("\n    |  lastFeedFetch: ");
         builder.append(this.getLastFeedFetch());
         builder.append("\n    |  lastStarredFetch: ");
         builder.append(this.getLastStarredFetch());
         builder.append("\n    |]\n    ");
         // The built text, with its '|'-prefixed lines, is passed to c.k0.n.a, and that call's
         // result is what is returned.
         return c.k0.n.a(builder.toString(), null, 1, null);
      }
   }
}
