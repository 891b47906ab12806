/*
 * Encodes and decodes the ad policy tree with protobuf-nano. AdsConfiguration holds
 * AdsProviderParams entries and AdsPage entries. Each page holds AdsPlacement entries that pair a
 * BaseAdsPlacement with one format message, and that format message carries optional per-network
 * sub-messages. In every class, clear sets the defaults, computeSerializedSize and writeTo walk
 * the same fields in field-number order and skip defaults, and mergeFrom reads tags until tag 0 or
 * an end-group tag, appending repeated entries, merging into sub-messages already present and
 * skipping unknown fields. The two one-of groups keep a case number and an Object slot that only
 * their setters and mergeFrom change, always together.
 */
package com.zenralix.uniads.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The ad policy (AdsConfiguration) as protobuf-nano messages, with the fields its readers use.
 */
public final class UniAdsProto {

    /**
     * The class exists only as a namespace for the nested messages; the private constructor and
     * the final modifier together stop any instance or subclass of UniAdsProto from being made.
     */
    private UniAdsProto() {
    }

    /**
     * The ad policy: its version (group in the upper 32 bits), whether losing bids go back to the cache, the providers and the pages.
     */
    public static final class AdsConfiguration extends MessageNano {
        /**
         * One zero-length AdsConfiguration array shared by every caller, built on the first
         * emptyArray call. It is volatile so that the unlocked first check in emptyArray sees a
         * fully built array once another thread has stored it.
         */
        private static volatile AdsConfiguration[] _emptyArray;
        /**
         * Field 1, an int64 varint. Zero is the default and is left out, so a parsed 0 and an
         * absent field look the same. A value such as (3L << 32) | 1 needs 34 bits, so five 7-bit
         * varint bytes plus the one-byte tag, six bytes in all; a negative value always takes ten
         * varint bytes.
         */
        public long version;
        /**
         * Field 2, a varint bool; only true is written, as two bytes: tag 16 and the value 1.
         */
        public boolean cacheBidLosers;
        /**
         * Repeated field 3. clear sets it to the shared empty array, so it is not null after
         * construction, but writeTo and computeSerializedSize still test for null because the
         * public field can be assigned directly.
         */
        public AdsProviderParams[] providers;
        /**
         * Repeated field 4, kept like providers: each entry becomes its own tag-34 record, in
         * array order.
         */
        public AdsPage[] pages;

        /**
         * Double-checked lazy creation. The first test skips the lock on the common path; the
         * second, under the library's shared lazy-init lock, stops two threads that both saw null
         * from storing two different arrays. After the first call every call returns the same
         * instance.
         */
        public static AdsConfiguration[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdsConfiguration[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear so a new message starts at the defaults and with a cached size of -1.
         */
        public AdsConfiguration() {
            clear();
        }

        /**
         * Resets every field in place and returns this, so one instance can be reused between
         * parses. Repeated fields get the shared empty arrays instead of null, which lets readers
         * loop over them without a null check. Setting cachedSize to -1 marks the size as not yet
         * computed, so a size measured before the reset is not reused.
         */
        public AdsConfiguration clear() {
            this.version = 0L;
            this.cacheBidLosers = false;
            this.providers = AdsProviderParams.emptyArray();
            this.pages = AdsPage.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the fields in field-number order, each under the same condition
         * computeSerializedSize uses, leaving out defaults. An enclosing message writes this one
         * as tag, length and body, and the length comes from the size pass, so the two methods
         * must stay in step guard for guard or the prefix and the bytes written will disagree.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.version != 0L) {
                output.writeInt64(1, this.version);
            }
            if (this.cacheBidLosers) {
                output.writeBool(2, this.cacheBidLosers);
            }
            // Each entry becomes its own tag-26 record; a null slot is skipped, so a reader sees
            // one entry fewer than the array length.
            if (this.providers != null) {
                for (AdsProviderParams element : this.providers) {
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            // Pages follow all providers, because the fields are written strictly by number.
            if (this.pages != null) {
                for (AdsPage element : this.pages) {
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            // The base MessageNano part is written after every numbered field.
            super.writeTo(output);
        }

        /**
         * Adds up what writeTo would emit, condition by condition. Example: version 5,
         * cacheBidLosers true and one provider with a 7-byte body give 2 + 2 + (1 tag + 1 length +
         * 7) = 13 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.version != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.version);
            }
            if (this.cacheBidLosers) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.cacheBidLosers);
            }
            if (this.providers != null) {
                for (AdsProviderParams element : this.providers) {
                    if (element != null) {
                        // computeMessageSize counts the tag, the length varint and the entry's own
                        // size; a body of 128 bytes or more needs a two-byte length.
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.pages != null) {
                for (AdsPage element : this.pages) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        /**
         * Reads tags until the input ends or an end-group tag appears. Scalars take the last value
         * seen, while repeated fields are appended to what the instance already holds, so merging
         * into a message that was not cleared keeps its old entries. Other tags are skipped.
         */
        @Override
        public AdsConfiguration mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 once the input, or the length limit set for an enclosing
                // readMessage, is used up; case 0 then ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). A field 1 sent with another
                    // wire type, such as tag 10, matches no case, goes to default and leaves
                    // version as it was.
                    case 8:
                        this.version = input.readInt64();
                        break;
                    // Tag 16 is field 2 as a varint; readBool turns any non-zero varint into true.
                    case 16:
                        this.cacheBidLosers = input.readBool();
                        break;
                    // Tag 26 is field 3 with wire type 2 (3 << 3 | 2): one length-delimited
                    // AdsProviderParams.
                    case 26: {
                        // Counts the run of consecutive tag-26 records starting with the one whose
                        // tag was just read, then rewinds to it, so the count is at least 1. Field
                        // 3 entries separated by other fields form separate runs, and each run
                        // grows the array again.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Old entries stay at the front and new ones fill from index i; a null
                        // array, left by a caller, counts as empty.
                        int i = this.providers == null ? 0 : this.providers.length;
                        AdsProviderParams[] newArray = new AdsProviderParams[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.providers, 0, newArray, 0, i);
                        }
                        // Reads every entry of the run but the last; after each one, readTag takes
                        // the next tag, which the count guarantees is another 26. Example: 2 old
                        // entries and a run of 3 give a 5-slot array, and this loop fills slots 2
                        // and 3.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AdsProviderParams();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last entry is read with no readTag after it, leaving the tag that
                        // follows the run for the main loop. With a run of one the loop above does
                        // nothing and this fills slot i alone.
                        newArray[i] = new AdsProviderParams();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after the whole run is read, so if a read
                        // throws, providers still holds the old array.
                        this.providers = newArray;
                        break;
                    }
                    // Tag 34 is field 4, a length-delimited AdsPage, grown by the same run-count
                    // scheme as providers.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.pages == null ? 0 : this.pages.length;
                        AdsPage[] newArray = new AdsPage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.pages, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AdsPage();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AdsPage();
                        input.readMessage(newArray[i]);
                        this.pages = newArray;
                        break;
                    }
                    // parseUnknownField skips the field's bytes and returns false on an end-group
                    // tag, which ends this message. Skipped fields are not stored anywhere in this
                    // class, so writeTo does not reproduce them.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance through MessageNano.mergeFrom;
         * malformed or truncated data comes back as InvalidProtocolBufferNanoException.
         */
        public static AdsConfiguration parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdsConfiguration(), data);
        }

        /**
         * Builds a new message from the stream's current position until tag 0 or an end-group tag;
         * the caller owns the stream and any limit set on it.
         */
        public static AdsConfiguration parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdsConfiguration().mergeFrom(input);
        }
    }

    /**
     * One ad network: its AdsProvider value, the processes it runs in ("*" or a comma list of process suffixes), cache lifetimes by ad type, app id and the network's own parameters (one of).
     */
    public static final class AdsProviderParams extends MessageNano {
        /**
         * Shared empty array for this class, created lazily under the same lock as the others.
         */
        private static volatile AdsProviderParams[] _emptyArray;
        /**
         * Field 1, an int32 varint; 0 is the default and is not written, and a negative value
         * would take ten varint bytes.
         */
        public int provider;
        /**
         * Field 2, a string whose default is the empty string, which is not written. writeTo and
         * computeSerializedSize call equals on it, so it must not be null when the message is
         * written or sized.
         */
        public String enabledProcesses;
        /**
         * Repeated field 3; it starts as the shared empty AdsCacheParams array and parsing appends
         * to it.
         */
        public AdsCacheParams[] cache;
        /**
         * Field 4, a string with the same rules as enabledProcesses: left out when empty and
         * required to be non-null for writing and sizing.
         */
        public String appId;
        /**
         * Which member of the field 5 to 8 group params_ holds, equal to that member's field
         * number: 5 AdmobProviderParams, 6 AppLovinProviderParams, 7 TopOnProviderParams, 8
         * RTBProviderParams, 0 none. The setters and mergeFrom change it together with params_.
         */
        private int paramsCase_ = 0;
        /**
         * The one member object of the group, or null when paramsCase_ is 0; typed Object so one
         * slot serves all four member classes.
         */
        private Object params_;

        public static AdsProviderParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdsProviderParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AdsProviderParams() {
            clear();
        }

        /**
         * True only while the group holds its field 5 member; setting any other member makes it
         * false.
         */
        public boolean hasAdmob() {
            return paramsCase_ == 5;
        }

        /**
         * Returns the stored instance itself, not a copy, so changes made through it show up in
         * this message; null when another member or none is set.
         */
        public AdmobProviderParams getAdmob() {
            return paramsCase_ == 5 ? (AdmobProviderParams) params_ : null;
        }

        /**
         * A null value throws NullPointerException before any state changes, so a failed call
         * keeps the current member. Otherwise value is stored by reference and replaces whichever
         * member was set.
         */
        public AdsProviderParams setAdmob(AdmobProviderParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            paramsCase_ = 5;
            params_ = value;
            return this;
        }

        /**
         * Reads the same paramsCase_ as the other has methods, so at most one of the four returns
         * true.
         */
        public boolean hasApplovin() {
            return paramsCase_ == 6;
        }

        /**
         * The cast cannot fail: only setApplovin and the tag-50 case set case 6, each with an
         * AppLovinProviderParams.
         */
        public AppLovinProviderParams getApplovin() {
            return paramsCase_ == 6 ? (AppLovinProviderParams) params_ : null;
        }

        /**
         * Makes value the field 6 member and drops any other; null is refused before anything
         * changes.
         */
        public AdsProviderParams setApplovin(AppLovinProviderParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            paramsCase_ = 6;
            params_ = value;
            return this;
        }

        /**
         * True while field 7 is the chosen member.
         */
        public boolean hasTopOn() {
            return paramsCase_ == 7;
        }

        /**
         * The cast holds because only setTopOn and the tag-58 case set case 7, each with a
         * TopOnProviderParams; null otherwise.
         */
        public TopOnProviderParams getTopOn() {
            return paramsCase_ == 7 ? (TopOnProviderParams) params_ : null;
        }

        /**
         * Makes value the field 7 member, by reference, dropping the previous one; null throws and
         * leaves the group unchanged.
         */
        public AdsProviderParams setTopOn(TopOnProviderParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            paramsCase_ = 7;
            params_ = value;
            return this;
        }

        /**
         * True while field 8 is the chosen member.
         */
        public boolean hasRtb() {
            return paramsCase_ == 8;
        }

        /**
         * Field 8 member or null; only setRtb and the tag-66 case set case 8, each with an
         * RTBProviderParams.
         */
        public RTBProviderParams getRtb() {
            return paramsCase_ == 8 ? (RTBProviderParams) params_ : null;
        }

        /**
         * Selects field 8 and stores value by reference; a null value throws and the group stays
         * as it was.
         */
        public AdsProviderParams setRtb(RTBProviderParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            paramsCase_ = 8;
            params_ = value;
            return this;
        }

        /**
         * Returns every field to its default: provider 0, empty strings, the shared empty cache
         * array and no group member. The strings become empty rather than null because writeTo
         * calls equals on them.
         */
        public AdsProviderParams clear() {
            this.provider = 0;
            this.enabledProcesses = "";
            this.cache = AdsCacheParams.emptyArray();
            this.appId = "";
            this.paramsCase_ = 0;
            this.params_ = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 4 when they are not default, then at most one group member, then the
         * base part. A member whose own fields are all default is still written, as its tag and a
         * zero length, so the choice of member survives a round trip.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.provider != 0) {
                output.writeInt32(1, this.provider);
            }
            if (!this.enabledProcesses.equals("")) {
                output.writeString(2, this.enabledProcesses);
            }
            // Each cache entry is its own tag-26 record; null slots are skipped.
            if (this.cache != null) {
                for (AdsCacheParams element : this.cache) {
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (!this.appId.equals("")) {
                output.writeString(4, this.appId);
            }
            // paramsCase_ holds a single value, so at most one of these four blocks runs; the cast
            // to MessageNano covers every member class.
            if (paramsCase_ == 5) {
                output.writeMessage(5, (MessageNano) params_);
            }
            if (paramsCase_ == 6) {
                output.writeMessage(6, (MessageNano) params_);
            }
            if (paramsCase_ == 7) {
                output.writeMessage(7, (MessageNano) params_);
            }
            if (paramsCase_ == 8) {
                output.writeMessage(8, (MessageNano) params_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo. Example: provider 2, enabledProcesses "*", one cache entry with a
         * 5-byte body and an empty field 5 member give 2 + 3 + 7 + 2 = 14 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.provider != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.provider);
            }
            if (!this.enabledProcesses.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.enabledProcesses);
            }
            if (this.cache != null) {
                for (AdsCacheParams element : this.cache) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (!this.appId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.appId);
            }
            // An empty member still counts two bytes here, tag 42 and length 0, matching what
            // writeTo emits.
            if (paramsCase_ == 5) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) params_);
            }
            if (paramsCase_ == 6) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano) params_);
            }
            if (paramsCase_ == 7) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, (MessageNano) params_);
            }
            if (paramsCase_ == 8) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, (MessageNano) params_);
            }
            return size;
        }

        /**
         * Same tag loop as AdsConfiguration.mergeFrom; group members arrive as length-delimited
         * fields 5 to 8, and the last member read decides which one the group holds.
         */
        @Override
        public AdsProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8: field 1 as a varint.
                    case 8:
                        this.provider = input.readInt32();
                        break;
                    // Tag 18 (2 << 3 | 2): field 2, a length-delimited UTF-8 string; a later
                    // occurrence replaces the earlier one.
                    case 18:
                        this.enabledProcesses = input.readString();
                        break;
                    // Tag 26: field 3, cache entries appended by counting the run of consecutive
                    // tag-26 records.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.cache == null ? 0 : this.cache.length;
                        AdsCacheParams[] newArray = new AdsCacheParams[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.cache, 0, newArray, 0, i);
                        }
                        // Example: an empty cache and a run of two entries make a 2-slot array;
                        // the loop fills slot 0 and reads the second tag 26, and the line below
                        // fills slot 1.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AdsCacheParams();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AdsCacheParams();
                        input.readMessage(newArray[i]);
                        this.cache = newArray;
                        break;
                    }
                    // Tag 34: field 4 string; the last occurrence wins.
                    case 34:
                        this.appId = input.readString();
                        break;
                    // Tag 42 (field 5). If the group already holds field 5, the new bytes merge
                    // into that instance, so fields absent from them keep their values; otherwise
                    // a fresh instance replaces whatever member was there. Example: input carrying
                    // field 6 and then field 5 ends with only the field 5 member.
                    case 42:
                        if (paramsCase_ != 5) {
                            params_ = new AdmobProviderParams();
                        }
                        input.readMessage((MessageNano) params_);
                        // The case is set after the read, so even an empty field 5 record selects
                        // this member.
                        paramsCase_ = 5;
                        break;
                    // Tag 50 (field 6): same merge-or-replace rule, for the AppLovinProviderParams
                    // member.
                    case 50:
                        if (paramsCase_ != 6) {
                            params_ = new AppLovinProviderParams();
                        }
                        input.readMessage((MessageNano) params_);
                        paramsCase_ = 6;
                        break;
                    // Tag 58 (field 7): same rule for the TopOnProviderParams member.
                    case 58:
                        if (paramsCase_ != 7) {
                            params_ = new TopOnProviderParams();
                        }
                        input.readMessage((MessageNano) params_);
                        paramsCase_ = 7;
                        break;
                    // Tag 66 (8 << 3 | 2): same rule for the RTBProviderParams member.
                    case 66:
                        if (paramsCase_ != 8) {
                            params_ = new RTBProviderParams();
                        }
                        input.readMessage((MessageNano) params_);
                        paramsCase_ = 8;
                        break;
                    // Unknown tags, and known field numbers with an unexpected wire type, are
                    // skipped and dropped; an end-group tag ends the message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance; bad data raises
         * InvalidProtocolBufferNanoException.
         */
        public static AdsProviderParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdsProviderParams(), data);
        }

        /**
         * Parses from the caller's stream up to its end, its limit or an end-group tag.
         */
        public static AdsProviderParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdsProviderParams().mergeFrom(input);
        }
    }

    /**
     * How long ads of one AdsType value stay in the cache, in seconds.
     */
    public static final class AdsCacheParams extends MessageNano {
        /**
         * Shared empty array; AdsProviderParams.clear uses it as the default cache value.
         */
        private static volatile AdsCacheParams[] _emptyArray;
        /**
         * Field 1, an int32 varint; 0 is the default and is left out.
         */
        public int type;
        /**
         * Field 2, an int32 varint, left out when 0; 3600 takes two varint bytes, being at least
         * 128 and under 16384.
         */
        public int ttlSecond;

        /**
         * Same double-checked lazy creation as every other emptyArray method.
         */
        public static AdsCacheParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdsCacheParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from clear's defaults.
         */
        public AdsCacheParams() {
            clear();
        }

        /**
         * Zeroes both fields and marks the cached size unknown.
         */
        public AdsCacheParams clear() {
            this.type = 0;
            this.ttlSecond = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes type and then ttlSecond, each only when non-zero, so an all-zero entry has an
         * empty body, yet inside a cache array it still takes two bytes: tag and zero length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.ttlSecond != 0) {
                output.writeInt32(2, this.ttlSecond);
            }
            super.writeTo(output);
        }

        /**
         * Example: type 1 and ttlSecond 3600 give (1 + 1) + (1 + 2) = 5 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.ttlSecond != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.ttlSecond);
            }
            return size;
        }

        /**
         * Reads the two varint fields; a second occurrence of either overwrites the first, and
         * other tags are skipped.
         */
        @Override
        public AdsCacheParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8: field 1.
                    case 8:
                        this.type = input.readInt32();
                        break;
                    // Tag 16: field 2; the value is taken as read, including negative numbers.
                    case 16:
                        this.ttlSecond = input.readInt32();
                        break;
                    // Skips unknown fields; a false result means an end-group tag, which stops
                    // this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array; errors come back as InvalidProtocolBufferNanoException.
         */
        public static AdsCacheParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdsCacheParams(), data);
        }

        /**
         * Parses from a stream the caller owns, stopping at tag 0 or an end-group tag.
         */
        public static AdsCacheParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdsCacheParams().mergeFrom(input);
        }
    }

    /**
     * Member class for field 5 of the AdsProviderParams group, holding one bool, field 1 (tag 8).
     * With the flag false its body is empty, but as a group member it is still written, so the
     * choice of member is kept.
     */
    public static final class AdmobProviderParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile AdmobProviderParams[] _emptyArray;
        /**
         * Field 1; only true is written, as two bytes.
         */
        public boolean nonbehavioral;

        /**
         * Double-checked lazy creation under the library's lazy-init lock.
         */
        public static AdmobProviderParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdmobProviderParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from clear's defaults.
         */
        public AdmobProviderParams() {
            clear();
        }

        /**
         * Sets the flag to false and marks the cached size unknown.
         */
        public AdmobProviderParams clear() {
            this.nonbehavioral = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 only when true, then the base part.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.nonbehavioral) {
                output.writeBool(1, this.nonbehavioral);
            }
            super.writeTo(output);
        }

        /**
         * Either 0 or 2 bytes plus the base part, matching writeTo.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.nonbehavioral) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.nonbehavioral);
            }
            return size;
        }

        /**
         * Reads field 1; any other tag is skipped, and an end-group tag ends the message.
         */
        @Override
        public AdmobProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8: field 1; any non-zero varint reads as true.
                    case 8:
                        this.nonbehavioral = input.readBool();
                        break;
                    // Skips unknown fields; false means an end-group tag.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array; bad data raises InvalidProtocolBufferNanoException.
         */
        public static AdmobProviderParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdmobProviderParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static AdmobProviderParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdmobProviderParams().mergeFrom(input);
        }
    }

    /**
     * Member class for field 6 of the AdsProviderParams group: three bools, fields 1 to 3 (tags 8,
     * 16, 24), each written only when true, so the body runs from 0 to 6 bytes.
     */
    public static final class AppLovinProviderParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile AppLovinProviderParams[] _emptyArray;
        /**
         * Field 1, written only when true.
         */
        public boolean isAgeRestrictedUser;
        /**
         * Field 2, written only when true.
         */
        public boolean muted;
        /**
         * Field 3, written only when true.
         */
        public boolean enableLocationCollection;

        /**
         * Lazily creates the shared array once, under the library's lock.
         */
        public static AppLovinProviderParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppLovinProviderParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with all three flags false.
         */
        public AppLovinProviderParams() {
            clear();
        }

        /**
         * Clears all three flags and marks the cached size unknown.
         */
        public AppLovinProviderParams clear() {
            this.isAgeRestrictedUser = false;
            this.muted = false;
            this.enableLocationCollection = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the flags in field order, skipping false ones.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isAgeRestrictedUser) {
                output.writeBool(1, this.isAgeRestrictedUser);
            }
            if (this.muted) {
                output.writeBool(2, this.muted);
            }
            if (this.enableLocationCollection) {
                output.writeBool(3, this.enableLocationCollection);
            }
            super.writeTo(output);
        }

        /**
         * Example: only muted true gives 2 bytes; all three true give 6.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isAgeRestrictedUser) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isAgeRestrictedUser);
            }
            if (this.muted) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.muted);
            }
            if (this.enableLocationCollection) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.enableLocationCollection);
            }
            return size;
        }

        /**
         * Reads the three bools; a repeated flag takes its last value.
         */
        @Override
        public AppLovinProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8: field 1.
                    case 8:
                        this.isAgeRestrictedUser = input.readBool();
                        break;
                    // Tag 16: field 2.
                    case 16:
                        this.muted = input.readBool();
                        break;
                    // Tag 24 (3 << 3 | 0): field 3.
                    case 24:
                        this.enableLocationCollection = input.readBool();
                        break;
                    // Unknown tags are skipped; an end-group tag ends the message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static AppLovinProviderParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppLovinProviderParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static AppLovinProviderParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AppLovinProviderParams().mergeFrom(input);
        }
    }

    /**
     * Member class for field 7 of the AdsProviderParams group, holding one string, field 1 (tag
     * 10).
     */
    public static final class TopOnProviderParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile TopOnProviderParams[] _emptyArray;
        /**
         * Default is the empty string, which is not written; it must be non-null when written or
         * sized. Example: a 16-character ASCII value takes 1 tag + 1 length + 16 = 18 bytes.
         */
        public String appKey;

        /**
         * Double-checked lazy creation, as in the other classes.
         */
        public static TopOnProviderParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopOnProviderParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with an empty appKey.
         */
        public TopOnProviderParams() {
            clear();
        }

        /**
         * Resets appKey to the empty string, not null, so writeTo's equals call works.
         */
        public TopOnProviderParams clear() {
            this.appKey = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes appKey only when non-empty, then the base part.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.appKey.equals("")) {
                output.writeString(1, this.appKey);
            }
            super.writeTo(output);
        }

        /**
         * Tag plus length varint plus UTF-8 bytes, or nothing for an empty value.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.appKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.appKey);
            }
            return size;
        }

        /**
         * Reads field 1; other tags are skipped.
         */
        @Override
        public TopOnProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 (1 << 3 | 2): field 1 as a length-delimited string; the last
                    // occurrence wins.
                    case 10:
                        this.appKey = input.readString();
                        break;
                    // Skips unknown fields; false means an end-group tag.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static TopOnProviderParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TopOnProviderParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static TopOnProviderParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TopOnProviderParams().mergeFrom(input);
        }
    }

    /**
     * Addresses of the own RTB server: the auction and the catch-all price.
     */
    public static final class RTBProviderParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile RTBProviderParams[] _emptyArray;
        /**
         * Field 1, a string left out when empty; must be non-null when written or sized.
         */
        public String auctionURL;
        /**
         * Field 2, a string with the same rules as auctionURL.
         */
        public String catchAllPriceURL;

        /**
         * Lazily creates the shared array once, under the library's lock.
         */
        public static RTBProviderParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RTBProviderParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with both strings empty.
         */
        public RTBProviderParams() {
            clear();
        }

        /**
         * Resets both strings to empty rather than null, as writeTo calls equals on them.
         */
        public RTBProviderParams clear() {
            this.auctionURL = "";
            this.catchAllPriceURL = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-empty string in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.auctionURL.equals("")) {
                output.writeString(1, this.auctionURL);
            }
            if (!this.catchAllPriceURL.equals("")) {
                output.writeString(2, this.catchAllPriceURL);
            }
            super.writeTo(output);
        }

        /**
         * Example: a 40-character ASCII auctionURL takes 1 + 1 + 40 = 42 bytes; at 200 characters
         * the length varint grows to two bytes, 1 + 2 + 200 = 203.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.auctionURL.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.auctionURL);
            }
            if (!this.catchAllPriceURL.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.catchAllPriceURL);
            }
            return size;
        }

        /**
         * Reads the two string fields; later occurrences replace earlier ones.
         */
        @Override
        public RTBProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10: field 1.
                    case 10:
                        this.auctionURL = input.readString();
                        break;
                    // Tag 18: field 2.
                    case 18:
                        this.catchAllPriceURL = input.readString();
                        break;
                    // Unknown tags are skipped; an end-group tag ends the message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static RTBProviderParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RTBProviderParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static RTBProviderParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RTBProviderParams().mergeFrom(input);
        }
    }

    /**
     * A page: its name, AdsType value (type2 overrides it when not negative), other names, the minimum wait before a lower-priced loaded ad may win, and its placements.
     */
    public static final class AdsPage extends MessageNano {
        /**
         * Shared empty array; AdsConfiguration.clear uses it as the default pages value.
         */
        private static volatile AdsPage[] _emptyArray;
        /**
         * Field 1, a string left out when empty; must be non-null when written or sized.
         */
        public String name;
        /**
         * Field 2, an int32 varint left out when 0.
         */
        public int type;
        /**
         * Field 3, an int32 whose default is -1, not 0: only -1 is left out, so 0 is written as
         * two bytes and survives a round trip, and an absent field reads back as -1 because clear
         * runs first. A value such as -2 is written as a ten-byte varint plus its tag.
         */
        public int type2;
        /**
         * Repeated field 4 strings; starts as the library's shared empty string array, and parsing
         * appends to it.
         */
        public String[] alias;
        /**
         * Field 5, an int32 varint left out when 0; 500 takes a two-byte varint.
         */
        public int minWaitMS;
        /**
         * Repeated field 6 messages; starts as the shared empty AdsPlacement array.
         */
        public AdsPlacement[] placements;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static AdsPage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdsPage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from clear's defaults, including type2 at -1.
         */
        public AdsPage() {
            clear();
        }

        /**
         * type2 goes back to -1 here, which is what lets writeTo tell an unset value from 0.
         */
        public AdsPage clear() {
            this.name = "";
            this.type = 0;
            this.type2 = -1;
            this.alias = WireFormatNano.EMPTY_STRING_ARRAY;
            this.minWaitMS = 0;
            this.placements = AdsPlacement.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 6 in order; each alias and each placement becomes its own record, and
         * null slots are skipped.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            // The skip test is against -1, matching clear, so every other value, 0 included, is
            // written.
            if (this.type2 != -1) {
                output.writeInt32(3, this.type2);
            }
            if (this.alias != null) {
                for (String element : this.alias) {
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            // minWaitMS is written after the aliases because field 5 follows field 4.
            if (this.minWaitMS != 0) {
                output.writeInt32(5, this.minWaitMS);
            }
            if (this.placements != null) {
                for (AdsPlacement element : this.placements) {
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Example: name "home", type 2, type2 left at -1, one alias "h" and minWaitMS 500 give 6 +
         * 2 + 0 + 3 + 3 = 14 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            // A type2 of 0 adds 2 bytes here; -1 adds none.
            if (this.type2 != -1) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.type2);
            }
            if (this.alias != null) {
                for (String element : this.alias) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(4, element);
                    }
                }
            }
            if (this.minWaitMS != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.minWaitMS);
            }
            if (this.placements != null) {
                for (AdsPlacement element : this.placements) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            return size;
        }

        /**
         * Reads fields 1 to 6; aliases and placements are appended run by run, and scalar fields
         * take the last value.
         */
        @Override
        public AdsPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10: field 1 string.
                    case 10:
                        this.name = input.readString();
                        break;
                    // Tag 16: field 2 varint.
                    case 16:
                        this.type = input.readInt32();
                        break;
                    // Tag 24: field 3 varint; when it is absent from the input, type2 keeps -1.
                    case 24:
                        this.type2 = input.readInt32();
                        break;
                    // Tag 34: field 4, strings appended by the same run count as the message
                    // arrays, but read directly with readString.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.alias == null ? 0 : this.alias.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.alias, 0, newArray, 0, i);
                        }
                        // Every string but the last is followed by readTag to take the run's next
                        // tag 34; the last leaves the following tag for the main loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        // Assigned only after the whole run is read, so a failed read leaves the
                        // old aliases in place.
                        this.alias = newArray;
                        break;
                    }
                    // Tag 40 (5 << 3 | 0): field 5 varint.
                    case 40:
                        this.minWaitMS = input.readInt32();
                        break;
                    // Tag 50 (6 << 3 | 2): field 6, placements appended run by run.
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = this.placements == null ? 0 : this.placements.length;
                        AdsPlacement[] newArray = new AdsPlacement[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.placements, 0, newArray, 0, i);
                        }
                        // Example: 1 existing placement and a run of 2 give a 3-slot array; the
                        // loop fills slot 1, and the line below fills slot 2.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AdsPlacement();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AdsPlacement();
                        input.readMessage(newArray[i]);
                        this.placements = newArray;
                        break;
                    }
                    // Unknown tags are skipped; an end-group tag ends the message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static AdsPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdsPage(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static AdsPage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdsPage().mergeFrom(input);
        }
    }

    /**
     * One placement of a page: the common part and the parameters of its ad format (one of).
     */
    public static final class AdsPlacement extends MessageNano {
        /**
         * Shared empty array; AdsPage.clear uses it as the default placements value.
         */
        private static volatile AdsPlacement[] _emptyArray;
        /**
         * Field 1, an optional message that sits outside the group below: null means absent, and
         * nothing is written for it.
         */
        public BaseAdsPlacement base;
        /**
         * Which member of the field 2 to 7 group params_ holds: 2 BannerExpressParams, 3
         * InterstitialExpressParams, 4 ExtInterstitialExpressParams, 5 NativeExpressParams, 6
         * RewardParams, 7 RTBPlacementParams, 0 none.
         */
        private int paramsCase_ = 0;
        /**
         * The group's member object, or null when paramsCase_ is 0.
         */
        private Object params_;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static AdsPlacement[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdsPlacement[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with no base and no group member.
         */
        public AdsPlacement() {
            clear();
        }

        /**
         * True only while field 2 is the chosen member.
         */
        public boolean hasBannerExpress() {
            return paramsCase_ == 2;
        }

        /**
         * Returns the stored instance itself, so changes through it show up here; null for any
         * other case.
         */
        public BannerExpressParams getBannerExpress() {
            return paramsCase_ == 2 ? (BannerExpressParams) params_ : null;
        }

        /**
         * Refuses null before changing state; otherwise stores value by reference and replaces any
         * other member.
         */
        public AdsPlacement setBannerExpress(BannerExpressParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            paramsCase_ = 2;
            params_ = value;
            return this;
        }

        /**
         * True only while field 3 is the chosen member.
         */
        public boolean hasInterstitialExpress() {
            return paramsCase_ == 3;
        }

        /**
         * Only setInterstitialExpress and the tag-26 case set case 3, each with an
         * InterstitialExpressParams, so the cast holds.
         */
        public InterstitialExpressParams getInterstitialExpress() {
            return paramsCase_ == 3 ? (InterstitialExpressParams) params_ : null;
        }

        /**
         * Selects field 3 and stores value by reference; null throws and leaves the group as it
         * was.
         */
        public AdsPlacement setInterstitialExpress(InterstitialExpressParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            paramsCase_ = 3;
            params_ = value;
            return this;
        }

        /**
         * True only while field 4 is the chosen member.
         */
        public boolean hasExtInterstitialExpress() {
            return paramsCase_ == 4;
        }

        /**
         * Field 4 member or null; this class and InterstitialExpressParams share a wire layout, so
         * only this case number tells them apart.
         */
        public ExtInterstitialExpressParams getExtInterstitialExpress() {
            return paramsCase_ == 4 ? (ExtInterstitialExpressParams) params_ : null;
        }

        /**
         * Selects field 4, dropping any other member; null is refused.
         */
        public AdsPlacement setExtInterstitialExpress(ExtInterstitialExpressParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            paramsCase_ = 4;
            params_ = value;
            return this;
        }

        /**
         * True only while field 5 is the chosen member.
         */
        public boolean hasNativeExpress() {
            return paramsCase_ == 5;
        }

        /**
         * Field 5 member or null; only setNativeExpress and the tag-42 case set case 5.
         */
        public NativeExpressParams getNativeExpress() {
            return paramsCase_ == 5 ? (NativeExpressParams) params_ : null;
        }

        /**
         * Selects field 5 and stores value by reference; null throws first.
         */
        public AdsPlacement setNativeExpress(NativeExpressParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            paramsCase_ = 5;
            params_ = value;
            return this;
        }

        /**
         * True only while field 6 is the chosen member.
         */
        public boolean hasRewardVideo() {
            return paramsCase_ == 6;
        }

        /**
         * Field 6 member or null; only setRewardVideo and the tag-50 case set case 6.
         */
        public RewardParams getRewardVideo() {
            return paramsCase_ == 6 ? (RewardParams) params_ : null;
        }

        /**
         * Selects field 6, replacing any other member; null is refused before anything changes.
         */
        public AdsPlacement setRewardVideo(RewardParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            paramsCase_ = 6;
            params_ = value;
            return this;
        }

        /**
         * True only while field 7 is the chosen member.
         */
        public boolean hasRtb() {
            return paramsCase_ == 7;
        }

        /**
         * Field 7 member or null; only setRtb and the tag-58 case set case 7.
         */
        public RTBPlacementParams getRtb() {
            return paramsCase_ == 7 ? (RTBPlacementParams) params_ : null;
        }

        /**
         * Selects field 7 and stores value by reference; a null value throws and leaves the group
         * unchanged.
         */
        public AdsPlacement setRtb(RTBPlacementParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            paramsCase_ = 7;
            params_ = value;
            return this;
        }

        /**
         * base goes back to null rather than to an empty instance, and the group is emptied.
         */
        public AdsPlacement clear() {
            this.base = null;
            this.paramsCase_ = 0;
            this.params_ = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes base when set, then at most one group member, then the base part. A member whose
         * own fields are all default is still written as tag and zero length, so the chosen format
         * survives a round trip.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.base != null) {
                output.writeMessage(1, this.base);
            }
            // Only the block whose number equals paramsCase_ runs, so one member at most is
            // written.
            if (paramsCase_ == 2) {
                output.writeMessage(2, (MessageNano) params_);
            }
            if (paramsCase_ == 3) {
                output.writeMessage(3, (MessageNano) params_);
            }
            if (paramsCase_ == 4) {
                output.writeMessage(4, (MessageNano) params_);
            }
            if (paramsCase_ == 5) {
                output.writeMessage(5, (MessageNano) params_);
            }
            if (paramsCase_ == 6) {
                output.writeMessage(6, (MessageNano) params_);
            }
            if (paramsCase_ == 7) {
                output.writeMessage(7, (MessageNano) params_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo. Example: a base with a 17-byte body adds 1 + 1 + 17 = 19, and a
         * RewardParams member with only reportReward set adds 1 + 1 + 2 = 4, 23 bytes in all.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.base != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.base);
            }
            if (paramsCase_ == 2) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) params_);
            }
            if (paramsCase_ == 3) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) params_);
            }
            if (paramsCase_ == 4) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) params_);
            }
            if (paramsCase_ == 5) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) params_);
            }
            if (paramsCase_ == 6) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano) params_);
            }
            if (paramsCase_ == 7) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, (MessageNano) params_);
            }
            return size;
        }

        /**
         * Reads base and the group members; the last member read decides which one the group
         * holds, and unknown tags are skipped.
         */
        @Override
        public AdsPlacement mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10: field 1. A second base record merges into the instance built by the
                    // first, so later scalars win, earlier ones not repeated stay, and
                    // rotatedPlacementIds are appended.
                    case 10:
                        if (this.base == null) {
                            this.base = new BaseAdsPlacement();
                        }
                        input.readMessage(this.base);
                        break;
                    // Tag 18: field 2. Merges into an existing BannerExpressParams member, or
                    // replaces any other member with a new one.
                    case 18:
                        if (paramsCase_ != 2) {
                            params_ = new BannerExpressParams();
                        }
                        input.readMessage((MessageNano) params_);
                        paramsCase_ = 2;
                        break;
                    // Tag 26: field 3, same merge-or-replace rule for InterstitialExpressParams.
                    case 26:
                        if (paramsCase_ != 3) {
                            params_ = new InterstitialExpressParams();
                        }
                        input.readMessage((MessageNano) params_);
                        paramsCase_ = 3;
                        break;
                    // Tag 34: field 4. Even when the group holds field 3, whose bytes share this
                    // layout, a new ExtInterstitialExpressParams replaces it; the two are never
                    // merged.
                    case 34:
                        if (paramsCase_ != 4) {
                            params_ = new ExtInterstitialExpressParams();
                        }
                        input.readMessage((MessageNano) params_);
                        paramsCase_ = 4;
                        break;
                    // Tag 42: field 5, same rule for NativeExpressParams.
                    case 42:
                        if (paramsCase_ != 5) {
                            params_ = new NativeExpressParams();
                        }
                        input.readMessage((MessageNano) params_);
                        paramsCase_ = 5;
                        break;
                    // Tag 50: field 6, same rule for RewardParams.
                    case 50:
                        if (paramsCase_ != 6) {
                            params_ = new RewardParams();
                        }
                        input.readMessage((MessageNano) params_);
                        paramsCase_ = 6;
                        break;
                    // Tag 58: field 7, same rule for RTBPlacementParams.
                    case 58:
                        if (paramsCase_ != 7) {
                            params_ = new RTBPlacementParams();
                        }
                        input.readMessage((MessageNano) params_);
                        paramsCase_ = 7;
                        break;
                    // Unknown tags are skipped and dropped; an end-group tag ends the message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static AdsPlacement parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdsPlacement(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static AdsPlacement parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdsPlacement().mergeFrom(input);
        }
    }

    /**
     * provider2 overrides provider when not negative. rotatedPlacementIds, when given, replace placementId (rotationMethod 0: by day of year, else random). priority is the waterfall band, ecpm the rank in it, loadMode 0 one of the provider's placements per band or else the load chance in percent.
     */
    public static final class BaseAdsPlacement extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile BaseAdsPlacement[] _emptyArray;
        /**
         * Field 1, an int32 varint left out when 0.
         */
        public int provider;
        /**
         * Field 2, default -1: only -1 is left out, so 0 is written and an absent field reads back
         * as -1.
         */
        public int provider2;
        /**
         * Field 3, a string left out when empty; must be non-null when written or sized.
         */
        public String placementId;
        /**
         * Repeated field 4 strings; each is its own record, and parsing appends to what the array
         * holds.
         */
        public String[] rotatedPlacementIds;
        /**
         * Field 5, an int32 varint left out when 0, so the 0 setting never appears on the wire.
         */
        public int rotationMethod;
        /**
         * Field 6, an int32 varint left out when 0.
         */
        public int priority;
        /**
         * Field 7, an int32 varint left out when 0; 150 takes two varint bytes.
         */
        public int ecpm;
        /**
         * Field 8, an int32 varint left out when 0.
         */
        public int timeOutMS;
        /**
         * Field 9, an int32 varint left out when 0.
         */
        public int loadMode;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static BaseAdsPlacement[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BaseAdsPlacement[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from clear's defaults, with provider2 at -1.
         */
        public BaseAdsPlacement() {
            clear();
        }

        /**
         * provider2 returns to -1 while every other number returns to 0, and rotatedPlacementIds
         * to the library's shared empty string array.
         */
        public BaseAdsPlacement clear() {
            this.provider = 0;
            this.provider2 = -1;
            this.placementId = "";
            this.rotatedPlacementIds = WireFormatNano.EMPTY_STRING_ARRAY;
            this.rotationMethod = 0;
            this.priority = 0;
            this.ecpm = 0;
            this.timeOutMS = 0;
            this.loadMode = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 9 in order, skipping defaults; each rotated id becomes its own tag-34
         * record, and null slots are skipped.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.provider != 0) {
                output.writeInt32(1, this.provider);
            }
            // The test is against -1, matching clear, so a provider2 of 0 is written.
            if (this.provider2 != -1) {
                output.writeInt32(2, this.provider2);
            }
            if (!this.placementId.equals("")) {
                output.writeString(3, this.placementId);
            }
            if (this.rotatedPlacementIds != null) {
                for (String element : this.rotatedPlacementIds) {
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            if (this.rotationMethod != 0) {
                output.writeInt32(5, this.rotationMethod);
            }
            if (this.priority != 0) {
                output.writeInt32(6, this.priority);
            }
            if (this.ecpm != 0) {
                output.writeInt32(7, this.ecpm);
            }
            if (this.timeOutMS != 0) {
                output.writeInt32(8, this.timeOutMS);
            }
            if (this.loadMode != 0) {
                output.writeInt32(9, this.loadMode);
            }
            super.writeTo(output);
        }

        /**
         * Example: provider 1, provider2 0, placementId "abc", priority 1, ecpm 150 and timeOutMS
         * 3000 give 2 + 2 + 5 + 2 + 3 + 3 = 17 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.provider != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.provider);
            }
            if (this.provider2 != -1) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.provider2);
            }
            if (!this.placementId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.placementId);
            }
            if (this.rotatedPlacementIds != null) {
                for (String element : this.rotatedPlacementIds) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(4, element);
                    }
                }
            }
            if (this.rotationMethod != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.rotationMethod);
            }
            if (this.priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.priority);
            }
            if (this.ecpm != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.ecpm);
            }
            if (this.timeOutMS != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.timeOutMS);
            }
            if (this.loadMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.loadMode);
            }
            return size;
        }

        /**
         * Tags 8 to 72 map to fields 1 to 9. Each scalar is a varint except placementId (tag 26)
         * and the rotated ids (tag 34), which are length-delimited; later scalars replace earlier
         * ones.
         */
        @Override
        public BaseAdsPlacement mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.provider = input.readInt32();
                        break;
                    // Tag 16: field 2; when it is absent from the input, provider2 keeps -1.
                    case 16:
                        this.provider2 = input.readInt32();
                        break;
                    case 26:
                        this.placementId = input.readString();
                        break;
                    // Tag 34: field 4, strings appended by counting the run of consecutive tag-34
                    // records.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.rotatedPlacementIds == null ? 0 : this.rotatedPlacementIds.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.rotatedPlacementIds, 0, newArray, 0, i);
                        }
                        // Every string but the last is followed by readTag to take the run's next
                        // tag 34. Example: a run of 3 into an empty array fills slots 0 and 1 here
                        // and slot 2 below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.rotatedPlacementIds = newArray;
                        break;
                    }
                    // Tag 40: field 5 varint.
                    case 40:
                        this.rotationMethod = input.readInt32();
                        break;
                    // Tag 48: field 6 varint.
                    case 48:
                        this.priority = input.readInt32();
                        break;
                    // Tag 56: field 7 varint.
                    case 56:
                        this.ecpm = input.readInt32();
                        break;
                    // Tag 64: field 8 varint.
                    case 64:
                        this.timeOutMS = input.readInt32();
                        break;
                    // Tag 72 (9 << 3 | 0): field 9, the highest field of this message.
                    case 72:
                        this.loadMode = input.readInt32();
                        break;
                    // Unknown tags are skipped; an end-group tag ends the message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static BaseAdsPlacement parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BaseAdsPlacement(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static BaseAdsPlacement parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BaseAdsPlacement().mergeFrom(input);
        }
    }

    /**
     * A placement auctioned by the own RTB server; base is sent as the auction's params.
     */
    public static final class RTBPlacementParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile RTBPlacementParams[] _emptyArray;
        /**
         * Field 1 (tag 10), an optional BaseAdsPlacement; null means not set, and nothing is
         * written.
         */
        public BaseAdsPlacement base;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static RTBPlacementParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RTBPlacementParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with no base.
         */
        public RTBPlacementParams() {
            clear();
        }

        /**
         * Drops base to null and marks the cached size unknown.
         */
        public RTBPlacementParams clear() {
            this.base = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes base when set, then the base part.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.base != null) {
                output.writeMessage(1, this.base);
            }
            super.writeTo(output);
        }

        /**
         * With base null only the base part counts; a base with a 17-byte body adds 1 + 1 + 17 =
         * 19.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.base != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.base);
            }
            return size;
        }

        /**
         * A repeated field 1 merges into the instance made by the first one; other tags are
         * skipped.
         */
        @Override
        public RTBPlacementParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.base == null) {
                            this.base = new BaseAdsPlacement();
                        }
                        input.readMessage(this.base);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static RTBPlacementParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RTBPlacementParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static RTBPlacementParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RTBPlacementParams().mergeFrom(input);
        }
    }

    /**
     * Member class for field 2 of AdsPlacement's group. Unlike that group, its four sub-messages,
     * fields 1 to 4 (tags 10, 18, 26, 34), are independent: any subset may be set at once, each is
     * null when absent, and every one that is set is written.
     */
    public static final class BannerExpressParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile BannerExpressParams[] _emptyArray;
        /**
         * Field 1; null means absent.
         */
        public AdmobBannerParams admobBannerParams;
        /**
         * Field 2; null means absent.
         */
        public AppLovinBannerParams appLovinBannerParams;
        /**
         * Field 3; null means absent.
         */
        public TopOnBannerParams topOnBannerParams;
        /**
         * Field 4; null means absent.
         */
        public TradPlusBannerParams tradPlusBannerParams;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static BannerExpressParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BannerExpressParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with all four sub-messages absent.
         */
        public BannerExpressParams() {
            clear();
        }

        /**
         * Sets all four to null, so a cleared instance writes an empty body.
         */
        public BannerExpressParams clear() {
            this.admobBannerParams = null;
            this.appLovinBannerParams = null;
            this.topOnBannerParams = null;
            this.tradPlusBannerParams = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null sub-message in field order; one that is set but all default still
         * costs its tag and a zero length, two bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.admobBannerParams != null) {
                output.writeMessage(1, this.admobBannerParams);
            }
            if (this.appLovinBannerParams != null) {
                output.writeMessage(2, this.appLovinBannerParams);
            }
            if (this.topOnBannerParams != null) {
                output.writeMessage(3, this.topOnBannerParams);
            }
            if (this.tradPlusBannerParams != null) {
                output.writeMessage(4, this.tradPlusBannerParams);
            }
            super.writeTo(output);
        }

        /**
         * Example: an AdmobBannerParams with collapsibleType 1 (2-byte body) and a
         * TradPlusBannerParams with its flag set (2-byte body) give 4 + 4 = 8 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.admobBannerParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.admobBannerParams);
            }
            if (this.appLovinBannerParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.appLovinBannerParams);
            }
            if (this.topOnBannerParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.topOnBannerParams);
            }
            if (this.tradPlusBannerParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.tradPlusBannerParams);
            }
            return size;
        }

        /**
         * Each tag creates its sub-message on first sight and merges later records of the same
         * field into it.
         */
        @Override
        public BannerExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10: field 1, created on first sight.
                    case 10:
                        if (this.admobBannerParams == null) {
                            this.admobBannerParams = new AdmobBannerParams();
                        }
                        input.readMessage(this.admobBannerParams);
                        break;
                    // Tag 18: field 2.
                    case 18:
                        if (this.appLovinBannerParams == null) {
                            this.appLovinBannerParams = new AppLovinBannerParams();
                        }
                        input.readMessage(this.appLovinBannerParams);
                        break;
                    // Tag 26: field 3.
                    case 26:
                        if (this.topOnBannerParams == null) {
                            this.topOnBannerParams = new TopOnBannerParams();
                        }
                        input.readMessage(this.topOnBannerParams);
                        break;
                    // Tag 34: field 4.
                    case 34:
                        if (this.tradPlusBannerParams == null) {
                            this.tradPlusBannerParams = new TradPlusBannerParams();
                        }
                        input.readMessage(this.tradPlusBannerParams);
                        break;
                    // Unknown tags are skipped; an end-group tag ends the message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static BannerExpressParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BannerExpressParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static BannerExpressParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BannerExpressParams().mergeFrom(input);
        }
    }

    /**
     * collapsibleType: 0 none, 1 bottom, 2 top.
     */
    public static final class AdmobBannerParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile AdmobBannerParams[] _emptyArray;
        /**
         * Field 1, an int32 varint; 0 is left out, so the 0 setting gives an empty body.
         */
        public int collapsibleType;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static AdmobBannerParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdmobBannerParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts at collapsibleType 0.
         */
        public AdmobBannerParams() {
            clear();
        }

        /**
         * Resets to 0 and marks the cached size unknown.
         */
        public AdmobBannerParams clear() {
            this.collapsibleType = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * A value of 1 or 2 costs two bytes: tag 8 and the value.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.collapsibleType != 0) {
                output.writeInt32(1, this.collapsibleType);
            }
            super.writeTo(output);
        }

        /**
         * 0 or 2 bytes for the listed values; a negative int32 would cost 11.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.collapsibleType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.collapsibleType);
            }
            return size;
        }

        /**
         * Reads field 1 as sent; values are not checked against the listed set here.
         */
        @Override
        public AdmobBannerParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.collapsibleType = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static AdmobBannerParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdmobBannerParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static AdmobBannerParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdmobBannerParams().mergeFrom(input);
        }
    }

    /**
     * Sub-message for field 2 of BannerExpressParams: two bools, fields 1 and 2 (tags 8 and 16),
     * each written only when true.
     */
    public static final class AppLovinBannerParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile AppLovinBannerParams[] _emptyArray;
        /**
         * Field 1, written only when true.
         */
        public boolean appLovinClientRTB;
        /**
         * Field 2, written only when true.
         */
        public boolean autoRefresh;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static AppLovinBannerParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppLovinBannerParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with both flags false.
         */
        public AppLovinBannerParams() {
            clear();
        }

        /**
         * Clears both flags and marks the cached size unknown.
         */
        public AppLovinBannerParams clear() {
            this.appLovinClientRTB = false;
            this.autoRefresh = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the true flags in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.appLovinClientRTB) {
                output.writeBool(1, this.appLovinClientRTB);
            }
            if (this.autoRefresh) {
                output.writeBool(2, this.autoRefresh);
            }
            super.writeTo(output);
        }

        /**
         * 0, 2 or 4 bytes, depending on how many flags are true.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.appLovinClientRTB) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.appLovinClientRTB);
            }
            if (this.autoRefresh) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.autoRefresh);
            }
            return size;
        }

        /**
         * Reads both flags; a repeated flag takes its last value, and other tags are skipped.
         */
        @Override
        public AppLovinBannerParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.appLovinClientRTB = input.readBool();
                        break;
                    case 16:
                        this.autoRefresh = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static AppLovinBannerParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppLovinBannerParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static AppLovinBannerParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AppLovinBannerParams().mergeFrom(input);
        }
    }

    /**
     * Sub-message for field 3 of BannerExpressParams, holding one bool, field 1 (tag 8).
     */
    public static final class TopOnBannerParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile TopOnBannerParams[] _emptyArray;
        /**
         * Field 1, written only when true, as two bytes.
         */
        public boolean topOnClientRTB;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static TopOnBannerParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopOnBannerParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with the flag false.
         */
        public TopOnBannerParams() {
            clear();
        }

        /**
         * Clears the flag and marks the cached size unknown.
         */
        public TopOnBannerParams clear() {
            this.topOnClientRTB = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 when true, then the base part.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.topOnClientRTB) {
                output.writeBool(1, this.topOnClientRTB);
            }
            super.writeTo(output);
        }

        /**
         * 2 bytes when true, none when false, matching writeTo.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.topOnClientRTB) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.topOnClientRTB);
            }
            return size;
        }

        /**
         * Reads field 1; other tags are skipped.
         */
        @Override
        public TopOnBannerParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.topOnClientRTB = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static TopOnBannerParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TopOnBannerParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static TopOnBannerParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TopOnBannerParams().mergeFrom(input);
        }
    }

    /**
     * Sub-message for field 4 of BannerExpressParams. With one bool as field 1 (tag 8) it has the
     * same wire layout as TopOnBannerParams, so bytes of either parse into the other.
     */
    public static final class TradPlusBannerParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile TradPlusBannerParams[] _emptyArray;
        /**
         * Field 1, written only when true.
         */
        public boolean tradPlusClientRTB;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static TradPlusBannerParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradPlusBannerParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with the flag false.
         */
        public TradPlusBannerParams() {
            clear();
        }

        /**
         * Clears the flag and marks the cached size unknown.
         */
        public TradPlusBannerParams clear() {
            this.tradPlusClientRTB = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 when true, then the base part.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.tradPlusClientRTB) {
                output.writeBool(1, this.tradPlusClientRTB);
            }
            super.writeTo(output);
        }

        /**
         * 2 bytes when true, none when false.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.tradPlusClientRTB) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.tradPlusClientRTB);
            }
            return size;
        }

        /**
         * Reads field 1; other tags are skipped, and an end-group tag ends the message.
         */
        @Override
        public TradPlusBannerParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.tradPlusClientRTB = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static TradPlusBannerParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradPlusBannerParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static TradPlusBannerParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TradPlusBannerParams().mergeFrom(input);
        }
    }

    /**
     * Member class for field 3 of AdsPlacement's group: four independent optional sub-messages,
     * fields 1 to 4 (tags 10, 18, 26, 34), any subset of which may be set at once.
     */
    public static final class InterstitialExpressParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile InterstitialExpressParams[] _emptyArray;
        /**
         * Field 1; null means absent.
         */
        public AdmobInterstitialParams admobParams;
        /**
         * Field 2; null means absent.
         */
        public AppLovinInterstitialParams appLovinInterstitialParams;
        /**
         * Field 3; null means absent.
         */
        public TopOnInterstitialParams topOnInterstitialParams;
        /**
         * Field 4; null means absent.
         */
        public TradPlusInterstitialParams tradPlusParams;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static InterstitialExpressParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InterstitialExpressParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with all sub-messages absent.
         */
        public InterstitialExpressParams() {
            clear();
        }

        /**
         * Sets all four to null and marks the cached size unknown.
         */
        public InterstitialExpressParams clear() {
            this.admobParams = null;
            this.appLovinInterstitialParams = null;
            this.topOnInterstitialParams = null;
            this.tradPlusParams = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes every non-null sub-message in field order; a set but all-default one still costs
         * two bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.admobParams != null) {
                output.writeMessage(1, this.admobParams);
            }
            if (this.appLovinInterstitialParams != null) {
                output.writeMessage(2, this.appLovinInterstitialParams);
            }
            if (this.topOnInterstitialParams != null) {
                output.writeMessage(3, this.topOnInterstitialParams);
            }
            if (this.tradPlusParams != null) {
                output.writeMessage(4, this.tradPlusParams);
            }
            super.writeTo(output);
        }

        /**
         * Example: an AdmobInterstitialParams with appOpenAds true adds 1 + 1 + 2 = 4 bytes; with
         * nothing else set the total is 4.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.admobParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.admobParams);
            }
            if (this.appLovinInterstitialParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.appLovinInterstitialParams);
            }
            if (this.topOnInterstitialParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.topOnInterstitialParams);
            }
            if (this.tradPlusParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.tradPlusParams);
            }
            return size;
        }

        /**
         * Each tag creates its sub-message on first sight and merges later records into it.
         */
        @Override
        public InterstitialExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.admobParams == null) {
                            this.admobParams = new AdmobInterstitialParams();
                        }
                        input.readMessage(this.admobParams);
                        break;
                    case 18:
                        if (this.appLovinInterstitialParams == null) {
                            this.appLovinInterstitialParams = new AppLovinInterstitialParams();
                        }
                        input.readMessage(this.appLovinInterstitialParams);
                        break;
                    case 26:
                        if (this.topOnInterstitialParams == null) {
                            this.topOnInterstitialParams = new TopOnInterstitialParams();
                        }
                        input.readMessage(this.topOnInterstitialParams);
                        break;
                    case 34:
                        if (this.tradPlusParams == null) {
                            this.tradPlusParams = new TradPlusInterstitialParams();
                        }
                        input.readMessage(this.tradPlusParams);
                        break;
                    // Unknown tags are skipped; an end-group tag ends the message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static InterstitialExpressParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InterstitialExpressParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static InterstitialExpressParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InterstitialExpressParams().mergeFrom(input);
        }
    }

    /**
     * Member class for field 4 of AdsPlacement's group. Its field numbers and types match
     * InterstitialExpressParams exactly, so bytes written by either class parse into the other;
     * only paramsCase_ in AdsPlacement tells the two apart.
     */
    public static final class ExtInterstitialExpressParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile ExtInterstitialExpressParams[] _emptyArray;
        /**
         * Field 1; null means absent.
         */
        public AdmobInterstitialParams admobParams;
        /**
         * Field 2; null means absent.
         */
        public AppLovinInterstitialParams appLovinInterstitialParams;
        /**
         * Field 3; null means absent.
         */
        public TopOnInterstitialParams topOnInterstitialParams;
        /**
         * Field 4; null means absent.
         */
        public TradPlusInterstitialParams tradPlusParams;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static ExtInterstitialExpressParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtInterstitialExpressParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with all sub-messages absent.
         */
        public ExtInterstitialExpressParams() {
            clear();
        }

        /**
         * Sets all four to null and marks the cached size unknown.
         */
        public ExtInterstitialExpressParams clear() {
            this.admobParams = null;
            this.appLovinInterstitialParams = null;
            this.topOnInterstitialParams = null;
            this.tradPlusParams = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes every non-null sub-message in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.admobParams != null) {
                output.writeMessage(1, this.admobParams);
            }
            if (this.appLovinInterstitialParams != null) {
                output.writeMessage(2, this.appLovinInterstitialParams);
            }
            if (this.topOnInterstitialParams != null) {
                output.writeMessage(3, this.topOnInterstitialParams);
            }
            if (this.tradPlusParams != null) {
                output.writeMessage(4, this.tradPlusParams);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; each set sub-message adds tag, length and body.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.admobParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.admobParams);
            }
            if (this.appLovinInterstitialParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.appLovinInterstitialParams);
            }
            if (this.topOnInterstitialParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.topOnInterstitialParams);
            }
            if (this.tradPlusParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.tradPlusParams);
            }
            return size;
        }

        /**
         * Each tag creates its sub-message on first sight and merges later records into it.
         */
        @Override
        public ExtInterstitialExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.admobParams == null) {
                            this.admobParams = new AdmobInterstitialParams();
                        }
                        input.readMessage(this.admobParams);
                        break;
                    case 18:
                        if (this.appLovinInterstitialParams == null) {
                            this.appLovinInterstitialParams = new AppLovinInterstitialParams();
                        }
                        input.readMessage(this.appLovinInterstitialParams);
                        break;
                    case 26:
                        if (this.topOnInterstitialParams == null) {
                            this.topOnInterstitialParams = new TopOnInterstitialParams();
                        }
                        input.readMessage(this.topOnInterstitialParams);
                        break;
                    case 34:
                        if (this.tradPlusParams == null) {
                            this.tradPlusParams = new TradPlusInterstitialParams();
                        }
                        input.readMessage(this.tradPlusParams);
                        break;
                    // Unknown tags are skipped; an end-group tag ends the message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static ExtInterstitialExpressParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtInterstitialExpressParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static ExtInterstitialExpressParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtInterstitialExpressParams().mergeFrom(input);
        }
    }

    /**
     * Shared by both interstitial format messages as their field 1: one bool, field 1 (tag 8),
     * written only when true.
     */
    public static final class AdmobInterstitialParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile AdmobInterstitialParams[] _emptyArray;
        /**
         * Field 1, written only when true, as two bytes.
         */
        public boolean appOpenAds;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static AdmobInterstitialParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdmobInterstitialParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with the flag false.
         */
        public AdmobInterstitialParams() {
            clear();
        }

        /**
         * Clears the flag and marks the cached size unknown.
         */
        public AdmobInterstitialParams clear() {
            this.appOpenAds = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 when true, then the base part.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.appOpenAds) {
                output.writeBool(1, this.appOpenAds);
            }
            super.writeTo(output);
        }

        /**
         * 2 bytes when true, none when false.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.appOpenAds) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.appOpenAds);
            }
            return size;
        }

        /**
         * Reads field 1; other tags are skipped.
         */
        @Override
        public AdmobInterstitialParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.appOpenAds = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static AdmobInterstitialParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdmobInterstitialParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static AdmobInterstitialParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdmobInterstitialParams().mergeFrom(input);
        }
    }

    /**
     * Field 2 of both interstitial format messages: two bools, fields 1 and 2 (tags 8 and 16).
     * TopOnInterstitialParams and TradPlusInterstitialParams share this wire layout.
     */
    public static final class AppLovinInterstitialParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile AppLovinInterstitialParams[] _emptyArray;
        /**
         * Field 1, written only when true.
         */
        public boolean appOpenAds;
        /**
         * Field 2, written only when true.
         */
        public boolean appLovinClientRTB;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static AppLovinInterstitialParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppLovinInterstitialParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with both flags false.
         */
        public AppLovinInterstitialParams() {
            clear();
        }

        /**
         * Clears both flags and marks the cached size unknown.
         */
        public AppLovinInterstitialParams clear() {
            this.appOpenAds = false;
            this.appLovinClientRTB = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the true flags in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.appOpenAds) {
                output.writeBool(1, this.appOpenAds);
            }
            if (this.appLovinClientRTB) {
                output.writeBool(2, this.appLovinClientRTB);
            }
            super.writeTo(output);
        }

        /**
         * 0, 2 or 4 bytes, by the number of true flags.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.appOpenAds) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.appOpenAds);
            }
            if (this.appLovinClientRTB) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.appLovinClientRTB);
            }
            return size;
        }

        /**
         * Reads both flags; the last occurrence of each wins, and other tags are skipped.
         */
        @Override
        public AppLovinInterstitialParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.appOpenAds = input.readBool();
                        break;
                    case 16:
                        this.appLovinClientRTB = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static AppLovinInterstitialParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppLovinInterstitialParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static AppLovinInterstitialParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AppLovinInterstitialParams().mergeFrom(input);
        }
    }

    /**
     * Field 3 of both interstitial format messages: two bools, fields 1 and 2 (tags 8 and 16).
     */
    public static final class TopOnInterstitialParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile TopOnInterstitialParams[] _emptyArray;
        /**
         * Field 1, written only when true.
         */
        public boolean appOpenAds;
        /**
         * Field 2, written only when true.
         */
        public boolean topOnClientRTB;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static TopOnInterstitialParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopOnInterstitialParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with both flags false.
         */
        public TopOnInterstitialParams() {
            clear();
        }

        /**
         * Clears both flags and marks the cached size unknown.
         */
        public TopOnInterstitialParams clear() {
            this.appOpenAds = false;
            this.topOnClientRTB = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the true flags in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.appOpenAds) {
                output.writeBool(1, this.appOpenAds);
            }
            if (this.topOnClientRTB) {
                output.writeBool(2, this.topOnClientRTB);
            }
            super.writeTo(output);
        }

        /**
         * Example: only topOnClientRTB true gives 2 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.appOpenAds) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.appOpenAds);
            }
            if (this.topOnClientRTB) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.topOnClientRTB);
            }
            return size;
        }

        /**
         * Reads both flags; other tags are skipped.
         */
        @Override
        public TopOnInterstitialParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.appOpenAds = input.readBool();
                        break;
                    case 16:
                        this.topOnClientRTB = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static TopOnInterstitialParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TopOnInterstitialParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static TopOnInterstitialParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TopOnInterstitialParams().mergeFrom(input);
        }
    }

    /**
     * Field 4 of both interstitial format messages: two bools, fields 1 and 2 (tags 8 and 16).
     */
    public static final class TradPlusInterstitialParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile TradPlusInterstitialParams[] _emptyArray;
        /**
         * Field 1, written only when true.
         */
        public boolean appOpenAds;
        /**
         * Field 2, written only when true.
         */
        public boolean tradPlusClientRTB;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static TradPlusInterstitialParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradPlusInterstitialParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with both flags false.
         */
        public TradPlusInterstitialParams() {
            clear();
        }

        /**
         * Clears both flags and marks the cached size unknown.
         */
        public TradPlusInterstitialParams clear() {
            this.appOpenAds = false;
            this.tradPlusClientRTB = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the true flags in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.appOpenAds) {
                output.writeBool(1, this.appOpenAds);
            }
            if (this.tradPlusClientRTB) {
                output.writeBool(2, this.tradPlusClientRTB);
            }
            super.writeTo(output);
        }

        /**
         * Both flags true give 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.appOpenAds) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.appOpenAds);
            }
            if (this.tradPlusClientRTB) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.tradPlusClientRTB);
            }
            return size;
        }

        /**
         * Reads both flags; other tags are skipped.
         */
        @Override
        public TradPlusInterstitialParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.appOpenAds = input.readBool();
                        break;
                    case 16:
                        this.tradPlusClientRTB = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static TradPlusInterstitialParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradPlusInterstitialParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static TradPlusInterstitialParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TradPlusInterstitialParams().mergeFrom(input);
        }
    }

    /**
     * Member class for field 5 of AdsPlacement's group: three independent optional sub-messages,
     * fields 1 to 3 (tags 10, 18, 26).
     */
    public static final class NativeExpressParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile NativeExpressParams[] _emptyArray;
        /**
         * Field 1; null means absent.
         */
        public AdmobNativeExpressParams admobNativeExpressParams;
        /**
         * Field 2; null means absent.
         */
        public AppLovinNativeExpressParams appLovinNativeExpressParams;
        /**
         * Field 3; null means absent.
         */
        public TradPlusNativeExpressParams tradPlusNativeExpressParams;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static NativeExpressParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NativeExpressParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with all three sub-messages absent.
         */
        public NativeExpressParams() {
            clear();
        }

        /**
         * Sets all three to null and marks the cached size unknown.
         */
        public NativeExpressParams clear() {
            this.admobNativeExpressParams = null;
            this.appLovinNativeExpressParams = null;
            this.tradPlusNativeExpressParams = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes every non-null sub-message in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.admobNativeExpressParams != null) {
                output.writeMessage(1, this.admobNativeExpressParams);
            }
            if (this.appLovinNativeExpressParams != null) {
                output.writeMessage(2, this.appLovinNativeExpressParams);
            }
            if (this.tradPlusNativeExpressParams != null) {
                output.writeMessage(3, this.tradPlusNativeExpressParams);
            }
            super.writeTo(output);
        }

        /**
         * Example: an AdmobNativeExpressParams with nativeStyle 1 and adChoicesLocation 2 has a
         * 4-byte body, so it adds 1 + 1 + 4 = 6 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.admobNativeExpressParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.admobNativeExpressParams);
            }
            if (this.appLovinNativeExpressParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.appLovinNativeExpressParams);
            }
            if (this.tradPlusNativeExpressParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.tradPlusNativeExpressParams);
            }
            return size;
        }

        /**
         * Each tag creates its sub-message on first sight and merges later records into it.
         */
        @Override
        public NativeExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.admobNativeExpressParams == null) {
                            this.admobNativeExpressParams = new AdmobNativeExpressParams();
                        }
                        input.readMessage(this.admobNativeExpressParams);
                        break;
                    case 18:
                        if (this.appLovinNativeExpressParams == null) {
                            this.appLovinNativeExpressParams = new AppLovinNativeExpressParams();
                        }
                        input.readMessage(this.appLovinNativeExpressParams);
                        break;
                    case 26:
                        if (this.tradPlusNativeExpressParams == null) {
                            this.tradPlusNativeExpressParams = new TradPlusNativeExpressParams();
                        }
                        input.readMessage(this.tradPlusNativeExpressParams);
                        break;
                    // Unknown tags are skipped; an end-group tag ends the message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static NativeExpressParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NativeExpressParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static NativeExpressParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NativeExpressParams().mergeFrom(input);
        }
    }

    /**
     * Field 1 of NativeExpressParams: two int32 varints, fields 1 and 2 (tags 8 and 16), each left
     * out when 0.
     */
    public static final class AdmobNativeExpressParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile AdmobNativeExpressParams[] _emptyArray;
        /**
         * Field 1, left out when 0.
         */
        public int nativeStyle;
        /**
         * Field 2, left out when 0.
         */
        public int adChoicesLocation;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static AdmobNativeExpressParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdmobNativeExpressParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with both numbers at 0.
         */
        public AdmobNativeExpressParams() {
            clear();
        }

        /**
         * Zeroes both numbers and marks the cached size unknown.
         */
        public AdmobNativeExpressParams clear() {
            this.nativeStyle = 0;
            this.adChoicesLocation = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-zero number in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.nativeStyle != 0) {
                output.writeInt32(1, this.nativeStyle);
            }
            if (this.adChoicesLocation != 0) {
                output.writeInt32(2, this.adChoicesLocation);
            }
            super.writeTo(output);
        }

        /**
         * Each small non-zero value costs 2 bytes; a negative one costs 11.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.nativeStyle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.nativeStyle);
            }
            if (this.adChoicesLocation != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.adChoicesLocation);
            }
            return size;
        }

        /**
         * Reads both numbers as sent; other tags are skipped.
         */
        @Override
        public AdmobNativeExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.nativeStyle = input.readInt32();
                        break;
                    case 16:
                        this.adChoicesLocation = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static AdmobNativeExpressParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdmobNativeExpressParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static AdmobNativeExpressParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdmobNativeExpressParams().mergeFrom(input);
        }
    }

    /**
     * Field 2 of NativeExpressParams: an int32 as field 1 (tag 8) and a bool as field 2 (tag 16).
     */
    public static final class AppLovinNativeExpressParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile AppLovinNativeExpressParams[] _emptyArray;
        /**
         * Field 1, left out when 0.
         */
        public int nativeStyle;
        /**
         * Field 2, written only when true.
         */
        public boolean appLovinClientRTB;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static AppLovinNativeExpressParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppLovinNativeExpressParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts at 0 and false.
         */
        public AppLovinNativeExpressParams() {
            clear();
        }

        /**
         * Resets both fields and marks the cached size unknown.
         */
        public AppLovinNativeExpressParams clear() {
            this.nativeStyle = 0;
            this.appLovinClientRTB = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the number when non-zero and the flag when true.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.nativeStyle != 0) {
                output.writeInt32(1, this.nativeStyle);
            }
            if (this.appLovinClientRTB) {
                output.writeBool(2, this.appLovinClientRTB);
            }
            super.writeTo(output);
        }

        /**
         * Example: nativeStyle 3 and the flag true give 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.nativeStyle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.nativeStyle);
            }
            if (this.appLovinClientRTB) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.appLovinClientRTB);
            }
            return size;
        }

        /**
         * Reads both fields; other tags are skipped.
         */
        @Override
        public AppLovinNativeExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.nativeStyle = input.readInt32();
                        break;
                    case 16:
                        this.appLovinClientRTB = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static AppLovinNativeExpressParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppLovinNativeExpressParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static AppLovinNativeExpressParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AppLovinNativeExpressParams().mergeFrom(input);
        }
    }

    /**
     * Field 3 of NativeExpressParams, holding one bool as field 1 (tag 8).
     */
    public static final class TradPlusNativeExpressParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile TradPlusNativeExpressParams[] _emptyArray;
        /**
         * Field 1, written only when true.
         */
        public boolean tradPlusClientRTB;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static TradPlusNativeExpressParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradPlusNativeExpressParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with the flag false.
         */
        public TradPlusNativeExpressParams() {
            clear();
        }

        /**
         * Clears the flag and marks the cached size unknown.
         */
        public TradPlusNativeExpressParams clear() {
            this.tradPlusClientRTB = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 when true, then the base part.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.tradPlusClientRTB) {
                output.writeBool(1, this.tradPlusClientRTB);
            }
            super.writeTo(output);
        }

        /**
         * 2 bytes when true, none when false.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.tradPlusClientRTB) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.tradPlusClientRTB);
            }
            return size;
        }

        /**
         * Reads field 1; other tags are skipped.
         */
        @Override
        public TradPlusNativeExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.tradPlusClientRTB = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static TradPlusNativeExpressParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradPlusNativeExpressParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static TradPlusNativeExpressParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TradPlusNativeExpressParams().mergeFrom(input);
        }
    }

    /**
     * Which reward-video events are reported as interactions, and the networks' own parameters.
     */
    public static final class RewardParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile RewardParams[] _emptyArray;
        /**
         * Field 1, a bool written only when true.
         */
        public boolean reportClick;
        /**
         * Field 2, a bool written only when true.
         */
        public boolean reportReward;
        /**
         * Field 3, a bool written only when true.
         */
        public boolean reportVideoComplete;
        /**
         * Field 4, an optional message; null means absent.
         */
        public MediaCacheParams mediaCacheParams;
        /**
         * Field 5, an optional message; null means absent.
         */
        public AppLovinRewardParams appLovinRewardParams;
        /**
         * Field 6, an optional message; null means absent.
         */
        public TopOnRewardParams topOnRewardParams;
        /**
         * Field 7, an optional message; null means absent.
         */
        public TradPlusRewardParams tradPlusRewardParams;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static RewardParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RewardParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with all flags false and all sub-messages absent.
         */
        public RewardParams() {
            clear();
        }

        /**
         * Clears the three flags, drops the four sub-messages to null and marks the cached size
         * unknown.
         */
        public RewardParams clear() {
            this.reportClick = false;
            this.reportReward = false;
            this.reportVideoComplete = false;
            this.mediaCacheParams = null;
            this.appLovinRewardParams = null;
            this.topOnRewardParams = null;
            this.tradPlusRewardParams = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the three flags when true, then each non-null sub-message, in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.reportClick) {
                output.writeBool(1, this.reportClick);
            }
            if (this.reportReward) {
                output.writeBool(2, this.reportReward);
            }
            if (this.reportVideoComplete) {
                output.writeBool(3, this.reportVideoComplete);
            }
            // A set MediaCacheParams has an empty body, so it always costs 2 bytes, tag 34 and
            // length 0.
            if (this.mediaCacheParams != null) {
                output.writeMessage(4, this.mediaCacheParams);
            }
            if (this.appLovinRewardParams != null) {
                output.writeMessage(5, this.appLovinRewardParams);
            }
            if (this.topOnRewardParams != null) {
                output.writeMessage(6, this.topOnRewardParams);
            }
            if (this.tradPlusRewardParams != null) {
                output.writeMessage(7, this.tradPlusRewardParams);
            }
            super.writeTo(output);
        }

        /**
         * Example: reportReward true and an empty MediaCacheParams give 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.reportClick) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.reportClick);
            }
            if (this.reportReward) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.reportReward);
            }
            if (this.reportVideoComplete) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.reportVideoComplete);
            }
            if (this.mediaCacheParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.mediaCacheParams);
            }
            if (this.appLovinRewardParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.appLovinRewardParams);
            }
            if (this.topOnRewardParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.topOnRewardParams);
            }
            if (this.tradPlusRewardParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.tradPlusRewardParams);
            }
            return size;
        }

        /**
         * Reads the flags and merges each sub-message into an instance made on first sight; other
         * tags are skipped.
         */
        @Override
        public RewardParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.reportClick = input.readBool();
                        break;
                    case 16:
                        this.reportReward = input.readBool();
                        break;
                    case 24:
                        this.reportVideoComplete = input.readBool();
                        break;
                    // Tag 34 (4 << 3 | 2): field 4.
                    case 34:
                        if (this.mediaCacheParams == null) {
                            this.mediaCacheParams = new MediaCacheParams();
                        }
                        input.readMessage(this.mediaCacheParams);
                        break;
                    // Tag 42: field 5.
                    case 42:
                        if (this.appLovinRewardParams == null) {
                            this.appLovinRewardParams = new AppLovinRewardParams();
                        }
                        input.readMessage(this.appLovinRewardParams);
                        break;
                    // Tag 50: field 6.
                    case 50:
                        if (this.topOnRewardParams == null) {
                            this.topOnRewardParams = new TopOnRewardParams();
                        }
                        input.readMessage(this.topOnRewardParams);
                        break;
                    // Tag 58: field 7.
                    case 58:
                        if (this.tradPlusRewardParams == null) {
                            this.tradPlusRewardParams = new TradPlusRewardParams();
                        }
                        input.readMessage(this.tradPlusRewardParams);
                        break;
                    // Unknown tags are skipped; an end-group tag ends the message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static RewardParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static RewardParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RewardParams().mergeFrom(input);
        }
    }

    /**
     * Reward-video media caching; no field is read yet.
     */
    public static final class MediaCacheParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile MediaCacheParams[] _emptyArray;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static MediaCacheParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaCacheParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * A new instance has nothing to set beyond the cached size.
         */
        public MediaCacheParams() {
            clear();
        }

        /**
         * With no fields, only the cached size is reset.
         */
        public MediaCacheParams clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes only the base part, so as field 4 of RewardParams it appears as tag 34 and length
         * 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Only the base part counts.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Every tag but 0 goes to default and is skipped, so any content is read past and dropped;
         * an end-group tag ends the loop.
         */
        @Override
        public MediaCacheParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static MediaCacheParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaCacheParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static MediaCacheParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MediaCacheParams().mergeFrom(input);
        }
    }

    /**
     * Field 5 of RewardParams, holding one bool as field 1 (tag 8).
     */
    public static final class AppLovinRewardParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile AppLovinRewardParams[] _emptyArray;
        /**
         * Field 1, written only when true.
         */
        public boolean appLovinClientRTB;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static AppLovinRewardParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppLovinRewardParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with the flag false.
         */
        public AppLovinRewardParams() {
            clear();
        }

        /**
         * Clears the flag and marks the cached size unknown.
         */
        public AppLovinRewardParams clear() {
            this.appLovinClientRTB = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 when true, then the base part.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.appLovinClientRTB) {
                output.writeBool(1, this.appLovinClientRTB);
            }
            super.writeTo(output);
        }

        /**
         * 2 bytes when true, none when false.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.appLovinClientRTB) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.appLovinClientRTB);
            }
            return size;
        }

        /**
         * Reads field 1; other tags are skipped.
         */
        @Override
        public AppLovinRewardParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.appLovinClientRTB = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static AppLovinRewardParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppLovinRewardParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static AppLovinRewardParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AppLovinRewardParams().mergeFrom(input);
        }
    }

    /**
     * Field 6 of RewardParams, holding one bool as field 1 (tag 8).
     */
    public static final class TopOnRewardParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile TopOnRewardParams[] _emptyArray;
        /**
         * Field 1, written only when true.
         */
        public boolean topOnClientRTB;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static TopOnRewardParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopOnRewardParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with the flag false.
         */
        public TopOnRewardParams() {
            clear();
        }

        /**
         * Clears the flag and marks the cached size unknown.
         */
        public TopOnRewardParams clear() {
            this.topOnClientRTB = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 when true, then the base part.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.topOnClientRTB) {
                output.writeBool(1, this.topOnClientRTB);
            }
            super.writeTo(output);
        }

        /**
         * 2 bytes when true, none when false.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.topOnClientRTB) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.topOnClientRTB);
            }
            return size;
        }

        /**
         * Reads field 1; other tags are skipped.
         */
        @Override
        public TopOnRewardParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.topOnClientRTB = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static TopOnRewardParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TopOnRewardParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static TopOnRewardParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TopOnRewardParams().mergeFrom(input);
        }
    }

    /**
     * Field 7 of RewardParams, holding one bool as field 1 (tag 8); same wire layout as
     * TopOnRewardParams and AppLovinRewardParams.
     */
    public static final class TradPlusRewardParams extends MessageNano {
        /**
         * Shared empty array, created lazily.
         */
        private static volatile TradPlusRewardParams[] _emptyArray;
        /**
         * Field 1, written only when true.
         */
        public boolean tradPlusClientRTB;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static TradPlusRewardParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradPlusRewardParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with the flag false.
         */
        public TradPlusRewardParams() {
            clear();
        }

        /**
         * Clears the flag and marks the cached size unknown.
         */
        public TradPlusRewardParams clear() {
            this.tradPlusClientRTB = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 when true, then the base part.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.tradPlusClientRTB) {
                output.writeBool(1, this.tradPlusClientRTB);
            }
            super.writeTo(output);
        }

        /**
         * 2 bytes when true, none when false.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.tradPlusClientRTB) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.tradPlusClientRTB);
            }
            return size;
        }

        /**
         * Reads field 1; other tags are skipped, and an end-group tag ends the message.
         */
        @Override
        public TradPlusRewardParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.tradPlusClientRTB = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static TradPlusRewardParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradPlusRewardParams(), data);
        }

        /**
         * Parses from the caller's stream.
         */
        public static TradPlusRewardParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TradPlusRewardParams().mergeFrom(input);
        }
    }
}
