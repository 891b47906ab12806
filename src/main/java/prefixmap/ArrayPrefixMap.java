/*
 * Stores prefix keys and their descriptions in two parallel arrays with matching indexes, filled
 * from a sorted map or from a serialized stream. The stream holds the entry count, then each key
 * followed by its UTF string, then the count and values of the distinct key digit lengths.
 * readExternal reads exactly what writeExternal writes.
 */
package prefixmap;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeSet;

public final class ArrayPrefixMap extends PrefixMapBase {
   public int[] keys;
   public String[] values;

   @Override
   public final String getValue(int index) {
      return this.values[index];
   }

   @Override
   public final int getKey(int index) {
      return this.keys[index];
   }

   @Override
   public final void readExternal(ObjectInput input) throws IOException {
      int count = input.readInt();
      this.size = count;
      // Arrays are reused when large enough, so they may be longer than size, and only the first
      // size slots are valid.
      if (this.keys == null || this.keys.length < count) {
         this.keys = new int[count];
      }

      if (this.values == null || this.values.length < count) {
         this.values = new String[count];
      }

      for(int i = 0; i < this.size; ++i) {
         this.keys[i] = input.readInt();
         this.values[i] = input.readUTF();
      }

      int lengthCount = input.readInt();
      TreeSet<Integer> lengths = this.lengths;
      lengths.clear();

      for(int i = 0; i < lengthCount; ++i) {
         lengths.add(input.readInt());
      }

   }

   @Override
   public final void populate(SortedMap<Integer, String> map) {
      int count = map.size();
      this.size = count;
      this.keys = new int[count];
      this.values = new String[count];
      Iterator<Integer> keyIterator = map.keySet().iterator();

      for(int i = 0; keyIterator.hasNext(); ++i) {
         int key = keyIterator.next();
         this.keys[i] = key;
         // Records the key's decimal digit count: for 1201, log10 is about 3.08, which truncates
         // to 3, plus 1 gives 4.
         this.lengths.add((int)Math.log10((double)key) + 1);
      }

      // Keys arrive in ascending order because the map is sorted, and values come out in the same
      // order here, keeping both arrays aligned.
      map.values().toArray(this.values);
   }

   @Override
   public final void writeExternal(ObjectOutput output) throws IOException {
      output.writeInt(this.size);

      for(int i = 0; i < this.size; ++i) {
         output.writeInt(this.keys[i]);
         output.writeUTF(this.values[i]);
      }

      TreeSet<Integer> lengths = this.lengths;
      output.writeInt(lengths.size());
      Iterator<Integer> lengthIterator = lengths.iterator();

      while(lengthIterator.hasNext()) {
         output.writeInt(lengthIterator.next());
      }

   }
}
