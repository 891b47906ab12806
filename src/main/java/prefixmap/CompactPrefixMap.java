/*
 * Stores prefix keys packed into a byte buffer, plus for each entry an index into a sorted array
 * of the distinct description strings, each packed at 2 or 4 bytes. populate picks the narrowest
 * width that holds the largest key and the largest string index. Both widths lead the serialized
 * form so readExternal can decode the entries. The stream order is widths, digit-length set,
 * strings, entry count, then each entry's key followed by its string index, and writeExternal and
 * readExternal must keep that order in step.
 */
package prefixmap;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeSet;

public final class CompactPrefixMap extends PrefixMapBase {
   /**
    * Width of each packed key; 2 reads shorts, and any other value reads ints.
    */
   public int keyBytes;
   public int valueBytes;
   public ByteBuffer keyBuffer;
   public ByteBuffer valueIndexBuffer;
   /**
    * Distinct descriptions in ascending order, which the entries in valueIndexBuffer index into.
    */
   public String[] strings;

   @Override
   public final String getValue(int index) {
      ByteBuffer buffer = this.valueIndexBuffer;
      int width = this.valueBytes;
      // Offsets are absolute byte positions, so the buffer position never matters: for example,
      // index 3 at width 2 reads bytes 6 and 7.
      int offset = index * width;
      // getShort sign-extends, which is harmless because populate only chooses width 2 when every
      // index is at most 32767.
      int stringIndex = width == 2 ? (int)buffer.getShort(offset) : buffer.getInt(offset);
      return this.strings[stringIndex];
   }

   @Override
   public final int getKey(int index) {
      ByteBuffer buffer = this.keyBuffer;
      int width = this.keyBytes;
      int offset = index * width;
      return width == 2 ? (int)buffer.getShort(offset) : buffer.getInt(offset);
   }

   @Override
   public final void readExternal(ObjectInput input) throws IOException {
      this.keyBytes = input.readInt();
      this.valueBytes = input.readInt();
      int lengthCount = input.readInt();
      TreeSet<Integer> lengths = this.lengths;
      // The length set is cleared so a reused instance holds only the stream's lengths.
      lengths.clear();

      int i;
      for(i = 0; i < lengthCount; ++i) {
         lengths.add(input.readInt());
      }

      int stringCount = input.readInt();
      String[] strings = this.strings;
      // The strings array is reused only when its length matches stringCount.
      if (strings == null || strings.length != stringCount) {
         this.strings = new String[stringCount];
      }

      for(i = 0; i < stringCount; ++i) {
         String value = input.readUTF();
         this.strings[i] = value;
      }

      this.size = input.readInt();
      ByteBuffer buffer = this.keyBuffer;
      // A buffer is replaced only when too small; a larger old buffer is kept, and only its first
      // size*width bytes are used.
      if (buffer == null || buffer.capacity() < this.size * this.keyBytes) {
         this.keyBuffer = ByteBuffer.allocate(this.size * this.keyBytes);
      }

      buffer = this.valueIndexBuffer;
      if (buffer == null || buffer.capacity() < this.size * this.valueBytes) {
         this.valueIndexBuffer = ByteBuffer.allocate(this.size * this.valueBytes);
      }

      for(i = 0; i < this.size; ++i) {
         int width = this.keyBytes;
         buffer = this.keyBuffer;
         int offset = i * width;
         if (width == 2) {
            buffer.putShort(offset, input.readShort());
         } else {
            buffer.putInt(offset, input.readInt());
         }

         width = this.valueBytes;
         buffer = this.valueIndexBuffer;
         offset = i * width;
         if (width == 2) {
            buffer.putShort(offset, input.readShort());
         } else {
            buffer.putInt(offset, input.readInt());
         }
      }

   }

   @Override
   public final void populate(SortedMap<Integer, String> map) {
      TreeSet<String> distinctValues = new TreeSet<>();
      this.size = map.size();
      // lastKey is the largest key because the map is sorted, and an empty map makes it throw
      // NoSuchElementException.
      int lastKey = map.lastKey().intValue();
      int valueWidth = 4;
      int keyWidth;
      // Entries are stored as shorts when every value fits
      if (lastKey <= 32767) {
         keyWidth = 2;
      } else {
         keyWidth = 4;
      }

      this.keyBytes = keyWidth;
      this.keyBuffer = ByteBuffer.allocate(this.size * keyWidth);
      int i = 0;

      for(Iterator<Map.Entry<Integer, String>> entryIterator = map.entrySet().iterator(); entryIterator.hasNext(); ++i) {
         Map.Entry<Integer, String> entry = entryIterator.next();
         int key = entry.getKey();
         ByteBuffer buffer = this.keyBuffer;
         int width = this.keyBytes;
         int offset = i * width;
         if (width == 2) {
            buffer.putShort(offset, (short)key);
         } else {
            buffer.putInt(offset, key);
         }
         // Adds the key's decimal digit count: 650 gives log10 of about 2.81, truncated to 2, plus
         // 1 is 3.
         this.lengths.add((int)Math.log10((double)key) + 1);
         distinctValues.add(entry.getValue());
      }

      // The largest index is one less than the count: 40000 distinct strings give a top index of
      // 39999, which needs 4 bytes.
      if (distinctValues.size() - 1 <= 32767) {
         valueWidth = 2;
      }

      this.valueBytes = valueWidth;
      this.valueIndexBuffer = ByteBuffer.allocate(this.size * valueWidth);
      this.strings = new String[distinctValues.size()];
      // TreeSet iterates in natural order, so strings ends up sorted, as the binarySearch below
      // requires.
      distinctValues.toArray(this.strings);

      for(i = 0; i < this.size; ++i) {
         ByteBuffer keys = this.keyBuffer;
         int keyOffset = i * this.keyBytes;
         // The key is read back from the buffer, and at width 2 the short holds it exactly because
         // every key is at most 32767.
         String value = map.get(this.keyBytes == 2 ? (int)keys.getShort(keyOffset) : keys.getInt(keyOffset));
         // The value came from the map, so it is always in the array and the search returns its
         // real index.
         int stringIndex = Arrays.binarySearch(this.strings, value);
         ByteBuffer indexes = this.valueIndexBuffer;
         int width = this.valueBytes;
         int valueOffset = i * width;
         if (width == 2) {
            indexes.putShort(valueOffset, (short)stringIndex);
         } else {
            indexes.putInt(valueOffset, stringIndex);
         }
      }

   }

   @Override
   public final void writeExternal(ObjectOutput output) throws IOException {
      output.writeInt(this.keyBytes);
      output.writeInt(this.valueBytes);
      TreeSet<Integer> lengths = this.lengths;
      output.writeInt(lengths.size());

      for(Iterator<Integer> lengthIterator = lengths.iterator(); lengthIterator.hasNext(); ) {
         output.writeInt(lengthIterator.next());
      }

      // Strings are written after the length set and before the entries, matching the read order.
      output.writeInt(this.strings.length);
      String[] strings = this.strings;

      for(String value : strings) {
         output.writeUTF(value);
      }

      output.writeInt(this.size);

      for(int i = 0; i < this.size; ++i) {
         int width = this.keyBytes;
         ByteBuffer buffer = this.keyBuffer;
         int offset = i * width;
         if (width == 2) {
            output.writeShort(buffer.getShort(offset));
         } else {
            output.writeInt(buffer.getInt(offset));
         }

         width = this.valueBytes;
         buffer = this.valueIndexBuffer;
         offset = i * width;
         if (width == 2) {
            output.writeShort(buffer.getShort(offset));
         } else {
            output.writeInt(buffer.getInt(offset));
         }
      }

   }
}
