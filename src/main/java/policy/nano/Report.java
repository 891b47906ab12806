/*
 * Holds protobuf nano messages for two backend exchanges: an ad event report with its answer, and
 * a device snapshot with an empty answer. Each message keeps public fields and resets them in
 * clear(). writeTo emits only non-default fields, computeSerializedSize sizes them under the same
 * conditions, and mergeFrom reads them back by switching on the wire tag. A tag is the field
 * number shifted left three bits plus the wire type, so field 1 as a string is 10 and field 2 as a
 * varint is 16. writeTo and computeSerializedSize must agree byte for byte, so a field added to
 * one needs the same condition in the other and a matching case in mergeFrom.
 */
package policy.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The ad report FenriVex posts to tool-api/ad-report and its answer. Written from the fields
 * FenriVex.reportAd sets and reads; the field numbers follow the order they are set in.
 */
public final class Report {

    /**
     * Only a namespace for the nested message classes, so it is never instantiated.
     */
    private Report() {
    }

    /**
     * Revenue the network reported for a shown ad: currency code, price in 1/100000 units,
     * precision type (0 unknown, 1 estimated, 2 publisher provided, 3 precise).
     */
    public static final class AdPaidInfo extends MessageNano {
        /**
         * Field 1; an empty or null value is treated as absent and is not written.
         */
        public String currency;
        /**
         * Field 2, written as an int32 varint only when non-zero; a negative value would take ten
         * bytes on the wire.
         */
        public int precisePrice;
        public int precisionType;

        /**
         * Calling clear here gives strings an empty default instead of a Java null.
         */
        public AdPaidInfo() {
            clear();
        }

        public AdPaidInfo clear() {
            this.currency = "";
            this.precisePrice = 0;
            this.precisionType = 0;
            // A cachedSize of -1 marks the serialized size as unknown, so MessageNano computes it
            // again the next time it is asked for.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are public and may be set to null by callers, so null is checked before
            // isEmpty.
            if (this.currency != null && !this.currency.isEmpty()) {
                output.writeString(1, this.currency);
            }
            if (this.precisePrice != 0) {
                output.writeInt32(2, this.precisePrice);
            }
            if (this.precisionType != 0) {
                output.writeInt32(3, this.precisionType);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base size so the total covers everything writeTo emits, including
            // super.writeTo.
            int size = super.computeSerializedSize();
            if (this.currency != null && !this.currency.isEmpty()) {
                // Counts the tag, the length prefix and the UTF-8 bytes of the string.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.currency);
            }
            if (this.precisePrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.precisePrice);
            }
            if (this.precisionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.precisionType);
            }
            return size;
        }

        @Override
        public AdPaidInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads one tag per pass; a field that appears twice is overwritten by its last
            // occurrence.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input is used up, which ends the merge.
                    case 0:
                        return this;
                    // 10 is field 1 with wire type 2, a length-delimited string.
                    case 10:
                        this.currency = input.readString();
                        break;
                    // 16 is field 2 with wire type 0 (varint); 24 is field 3 the same way.
                    case 16:
                        this.precisePrice = input.readInt32();
                        break;
                    case 24:
                        this.precisionType = input.readInt32();
                        break;
                    default:
                        // Unknown fields are skipped and not kept; a false result comes from an
                        // end-group tag and stops this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * One ad event: actionType 1 impression, 2 click, 3 reward verified, 4 paid.
     */
    public static final class AdReportRequest extends MessageNano {
        public int actionType;
        /**
         * Field 2, a nested message; null means absent, and mergeFrom creates it on first sight.
         */
        public AdPaidInfo adPaidInfo;
        public String uuid;
        public int ecpm;
        public String pageName;
        public String placementId;
        public int provider;
        public String adsType;
        public String platform;
        public String tag;
        /**
         * Field 11, the only 64-bit field, written with writeInt64 and read under tag 88.
         */
        public long upTime;
        public String gaid;
        /**
         * Field 13, repeated; after clear() it is the shared empty array rather than null.
         */
        public ExtraEntry[] extra;

        /**
         * A key/value pair of the report's extra map (the install attribution).
         */
        public static final class ExtraEntry extends MessageNano {
            /**
             * One zero-length array shared by all instances; volatile lets the double-checked lock
             * in emptyArray publish it to other threads.
             */
            private static volatile ExtraEntry[] _emptyArray;
            public String key;
            public String value;

            public static ExtraEntry[] emptyArray() {
                if (_emptyArray == null) {
                    // Uses the library's common lazy-init lock, and checks again inside it so only
                    // one array is ever built.
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ExtraEntry[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ExtraEntry() {
                clear();
            }

            public ExtraEntry clear() {
                this.key = "";
                this.value = "";
                this.cachedSize = -1;
                return this;
            }

            /**
             * Writes key as field 1 and value as field 2; an empty key or value is left out.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (this.key != null && !this.key.isEmpty()) {
                    output.writeString(1, this.key);
                }
                if (this.value != null && !this.value.isEmpty()) {
                    output.writeString(2, this.value);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.key != null && !this.key.isEmpty()) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
                }
                if (this.value != null && !this.value.isEmpty()) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
                }
                return size;
            }

            @Override
            public ExtraEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.key = input.readString();
                            break;
                        // 18 is field 2 with wire type 2, the value string.
                        case 18:
                            this.value = input.readString();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }
        }

        public AdReportRequest() {
            clear();
        }

        public AdReportRequest clear() {
            this.actionType = 0;
            // adPaidInfo goes back to null so no field 2 is written until a caller sets it.
            this.adPaidInfo = null;
            this.uuid = "";
            this.ecpm = 0;
            this.pageName = "";
            this.placementId = "";
            this.provider = 0;
            this.adsType = "";
            this.platform = "";
            this.tag = "";
            this.upTime = 0L;
            this.gaid = "";
            // Sharing the array across instances works because a zero-length array has no slots to
            // change.
            this.extra = ExtraEntry.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A zero actionType is not sent, so the receiver cannot tell it from an unset field.
            if (this.actionType != 0) {
                output.writeInt32(1, this.actionType);
            }
            if (this.adPaidInfo != null) {
                // writeMessage writes the tag, then the nested message's size as a length prefix,
                // then its bytes.
                output.writeMessage(2, this.adPaidInfo);
            }
            if (this.uuid != null && !this.uuid.isEmpty()) {
                output.writeString(3, this.uuid);
            }
            if (this.ecpm != 0) {
                output.writeInt32(4, this.ecpm);
            }
            if (this.pageName != null && !this.pageName.isEmpty()) {
                output.writeString(5, this.pageName);
            }
            if (this.placementId != null && !this.placementId.isEmpty()) {
                output.writeString(6, this.placementId);
            }
            if (this.provider != 0) {
                output.writeInt32(7, this.provider);
            }
            if (this.adsType != null && !this.adsType.isEmpty()) {
                output.writeString(8, this.adsType);
            }
            if (this.platform != null && !this.platform.isEmpty()) {
                output.writeString(9, this.platform);
            }
            if (this.tag != null && !this.tag.isEmpty()) {
                output.writeString(10, this.tag);
            }
            if (this.upTime != 0L) {
                output.writeInt64(11, this.upTime);
            }
            if (this.gaid != null && !this.gaid.isEmpty()) {
                output.writeString(12, this.gaid);
            }
            if (this.extra != null) {
                // Each non-null entry goes out as its own field 13 occurrence; null slots are
                // skipped here and in computeSerializedSize alike.
                for (ExtraEntry entry : this.extra) {
                    if (entry != null) {
                        output.writeMessage(13, entry);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.actionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.actionType);
            }
            if (this.adPaidInfo != null) {
                // The size includes the nested message's own length prefix, matching what
                // writeMessage emits.
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.adPaidInfo);
            }
            if (this.uuid != null && !this.uuid.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.uuid);
            }
            if (this.ecpm != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.ecpm);
            }
            if (this.pageName != null && !this.pageName.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.pageName);
            }
            if (this.placementId != null && !this.placementId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.placementId);
            }
            if (this.provider != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.provider);
            }
            if (this.adsType != null && !this.adsType.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.adsType);
            }
            if (this.platform != null && !this.platform.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.platform);
            }
            if (this.tag != null && !this.tag.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.tag);
            }
            if (this.upTime != 0L) {
                // computeInt64Size must be used here to match writeInt64 in writeTo.
                size += CodedOutputByteBufferNano.computeInt64Size(11, this.upTime);
            }
            if (this.gaid != null && !this.gaid.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.gaid);
            }
            if (this.extra != null) {
                for (ExtraEntry entry : this.extra) {
                    if (entry != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(13, entry);
                    }
                }
            }
            return size;
        }

        @Override
        public AdReportRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.actionType = input.readInt32();
                        break;
                    case 18:
                        // A second field 2 in the input is merged into the existing object rather
                        // than replacing it.
                        if (this.adPaidInfo == null) {
                            this.adPaidInfo = new AdPaidInfo();
                        }
                        // readMessage reads the length prefix and limits the nested parse to that
                        // many bytes.
                        input.readMessage(this.adPaidInfo);
                        break;
                    case 26:
                        this.uuid = input.readString();
                        break;
                    case 32:
                        this.ecpm = input.readInt32();
                        break;
                    case 42:
                        this.pageName = input.readString();
                        break;
                    case 50:
                        this.placementId = input.readString();
                        break;
                    case 56:
                        this.provider = input.readInt32();
                        break;
                    case 66:
                        this.adsType = input.readString();
                        break;
                    case 74:
                        this.platform = input.readString();
                        break;
                    case 82:
                        this.tag = input.readString();
                        break;
                    case 88:
                        this.upTime = input.readInt64();
                        break;
                    case 98:
                        this.gaid = input.readString();
                        break;
                    // 106 is field 13 with wire type 2, one extra map entry.
                    case 106: {
                        // Counts how many field 13 entries follow in a row from here, without
                        // consuming them.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                        int length = this.extra == null ? 0 : this.extra.length;
                        // New entries are appended after any already present, so merging twice
                        // accumulates the map pairs.
                        ExtraEntry[] entries = new ExtraEntry[length + count];
                        if (length != 0) {
                            System.arraycopy(this.extra, 0, entries, 0, length);
                        }
                        // Fills every slot but the last, reading the next tag after each entry
                        // because it is known to be 106; with 2 entries already held and 3 in a
                        // row, the array has 5 slots, the loop fills indices 2 and 3, and index 4
                        // is read below.
                        for (; length < entries.length - 1; length++) {
                            entries[length] = new ExtraEntry();
                            input.readMessage(entries[length]);
                            input.readTag();
                        }
                        // The last entry is read without a further readTag, so the outer loop's
                        // readTag sees whatever field comes next.
                        entries[length] = new ExtraEntry();
                        input.readMessage(entries[length]);
                        this.extra = entries;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * The backend's answer: names of key events the app is to log (FenriVex's KeyEventTask).
     */
    public static final class AdReportResponse extends MessageNano {
        /**
         * Field 1, repeated; each event is its own string occurrence.
         */
        public String[] keyEvents;

        public AdReportResponse() {
            clear();
        }

        public AdReportResponse clear() {
            // Defaults to the library's shared empty array so the field is never null after
            // clear().
            this.keyEvents = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.keyEvents != null) {
                // Null events are skipped, here and in computeSerializedSize, so both stay in
                // step.
                for (String event : this.keyEvents) {
                    if (event != null) {
                        output.writeString(1, event);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.keyEvents != null) {
                for (String event : this.keyEvents) {
                    if (event != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, event);
                    }
                }
            }
            return size;
        }

        @Override
        public AdReportResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // 10 is field 1 as a string; the count covers consecutive occurrences of
                        // it starting here.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int length = this.keyEvents == null ? 0 : this.keyEvents.length;
                        String[] events = new String[length + count];
                        if (length != 0) {
                            System.arraycopy(this.keyEvents, 0, events, 0, length);
                        }
                        // Same fill as the extra map: with none held and 4 events in a row, the
                        // loop reads indices 0 to 2 with a readTag after each, and index 3 is read
                        // below.
                        for (; length < events.length - 1; length++) {
                            events[length] = input.readString();
                            input.readTag();
                        }
                        events[length] = input.readString();
                        this.keyEvents = events;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
    /**
     * The device snapshot IntegrityReporter posts to tool-api/anti-cheating (from
     * DeviceInfoProvider).
     */
    public static final class IntegrityRequest extends MessageNano {
        /**
         * Declaration order matches field numbers 1 to 6 as set by fields().
         */
        public String androidId;
        public String gaid;
        public String packageName;
        public String installer;
        public String fingerprint;
        public String channel;

        public IntegrityRequest() {
            clear();
        }

        public IntegrityRequest clear() {
            this.androidId = "";
            this.gaid = "";
            this.packageName = "";
            this.installer = "";
            this.fingerprint = "";
            this.channel = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * The array order fixes the field numbers: index i is written as field i + 1, so androidId
         * is 1 and channel is 6, matching the tags in mergeFrom; reordering it changes the wire
         * format.
         */
        private String[] fields() {
            // A fresh array is built on each call, so writeTo and computeSerializedSize each see
            // the field values as they are at that moment.
            return new String[]{androidId, gaid, packageName, installer, fingerprint, channel};
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            String[] fields = fields();
            for (int i = 0; i < fields.length; i++) {
                if (fields[i] != null && !fields[i].isEmpty()) {
                    // All six fields are strings; packageName at index 2 is written as field 3,
                    // tag 26.
                    output.writeString(i + 1, fields[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            String[] fields = fields();
            for (int i = 0; i < fields.length; i++) {
                if (fields[i] != null && !fields[i].isEmpty()) {
                    size += CodedOutputByteBufferNano.computeStringSize(i + 1, fields[i]);
                }
            }
            return size;
        }

        @Override
        public IntegrityRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // The tags run 10, 18, 26, 34, 42 and 50, fields 1 to 6 with wire type 2.
                    case 10:
                        this.androidId = input.readString();
                        break;
                    case 18:
                        this.gaid = input.readString();
                        break;
                    case 26:
                        this.packageName = input.readString();
                        break;
                    case 34:
                        this.installer = input.readString();
                        break;
                    case 42:
                        this.fingerprint = input.readString();
                        break;
                    case 50:
                        this.channel = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * The answer to an IntegrityRequest; the app reads nothing from it.
     */
    public static final class IntegrityResponse extends MessageNano {
        /**
         * No fields to reset, so there is no clear(); only the cached size is marked unknown.
         */
        public IntegrityResponse() {
            this.cachedSize = -1;
        }

        /**
         * Writing and sizing are inherited from MessageNano, so this message serializes to no
         * bytes.
         */
        @Override
        public IntegrityResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Every field of the answer is skipped; parsing stops at the end of input or at an
                // end-group tag.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
