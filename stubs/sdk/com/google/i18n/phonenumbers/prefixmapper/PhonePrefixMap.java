// Stand-in for libphonenumber's prefixmapper PhonePrefixMap (com.googlecode.libphonenumber:
// prefixmapper, not served here): one geocoder data file, read into the project's prefix storage
// (prefixmap.CompactPrefixMap or prefixmap.ArrayPrefixMap), looked up by the longest stored prefix
// of the number's digits (calling code followed by the national significant number).
package com.google.i18n.phonenumbers.prefixmapper;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.io.IOException;
import java.io.ObjectInput;
import java.util.Iterator;

import prefixmap.ArrayPrefixMap;
import prefixmap.CompactPrefixMap;
import prefixmap.PrefixMapBase;

public class PhonePrefixMap {
    private PrefixMapBase storage;

    public PhonePrefixMap() {
    }

    /** A leading flag picks the compact storage (true) or the plain arrays (false). */
    public void readExternal(ObjectInput input) throws IOException {
        storage = input.readBoolean() ? new CompactPrefixMap() : new ArrayPrefixMap();
        storage.readExternal(input);
    }

    /** The text stored for the longest prefix of the number, or null. */
    public String lookup(Phonenumber.PhoneNumber number) {
        if (storage == null || storage.size == 0) {
            return null;
        }
        String digits = number.getCountryCode() + PhoneNumberUtil.getInstance().getNationalSignificantNumber(number);
        Iterator<Integer> lengths = storage.lengths.descendingIterator();
        while (lengths.hasNext()) {
            int length = lengths.next();
            if (length > digits.length() || length > 9) {
                continue;
            }
            int prefix = Integer.parseInt(digits.substring(0, length));
            int low = 0;
            int high = storage.size - 1;
            while (low <= high) {
                int mid = (low + high) >>> 1;
                int key = storage.getKey(mid);
                if (key == prefix) {
                    return storage.getValue(mid);
                } else if (key < prefix) {
                    low = mid + 1;
                } else {
                    high = mid - 1;
                }
            }
        }
        return null;
    }
}
