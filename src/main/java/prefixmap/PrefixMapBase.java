/*
 * Holds the state shared by the prefix map layouts, namely the entry count and the set of distinct
 * key digit lengths, and prints entries through the abstract index accessors.
 */
package prefixmap;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.SortedMap;
import java.util.TreeSet;

public abstract class PrefixMapBase {
   public int size = 0;
   public final TreeSet<Integer> lengths = new TreeSet<>();

   public abstract String getValue(int index);

   public abstract int getKey(int index);

   public abstract void readExternal(ObjectInput input) throws IOException;

   public abstract void populate(SortedMap<Integer, String> map);

   public abstract void writeExternal(ObjectOutput output) throws IOException;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      int size = this.size;

      // Writes one line per entry in index order: key 1201 with value x becomes 1201|x followed by
      // a newline.
      for(int i = 0; i < size; ++i) {
         builder.append(this.getKey(i));
         builder.append("|");
         builder.append(this.getValue(i));
         builder.append("\n");
      }

      return builder.toString();
   }
}
