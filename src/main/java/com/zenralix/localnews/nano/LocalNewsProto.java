/*
 * Message classes for the local news service. They cover requests for news pages, channels,
 * sources, details, comments, replies and likes, and the responses that carry them. They also
 * include shared parts such as PageInfo, CityInfo, UserInfo and LocalNewsInfo that nest inside the
 * others. Every class follows the same cycle: the constructor calls clear() to set non-null
 * defaults, computeSerializedSize and writeTo must agree byte for byte on which fields go out, and
 * mergeFrom reads tags until the input ends, merging into the values already held. Parcels carry
 * the same serialized bytes, and each class's CREATOR reads them back.
 */
package com.zenralix.localnews.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import java.io.IOException;

public final class LocalNewsProto {

    /**
     * Only the nested classes are used, and the private constructor keeps the holder from having
     * any instances.
     */
    private LocalNewsProto() {
    }

    /**
     * A channel, as listed in ChannelResponse (field 1) and attached to LocalNewsInfo (field 24).
     * id and name are always written; bgUrl is written only when it is not empty, so a reader
     * cannot tell an empty bgUrl from a missing one.
     */
    public static final class ChannelInfo extends ParcelableMessageNano {
        /**
         * Cache for the zero-length array. It is volatile so that a thread reading it outside the
         * lock sees a fully set reference.
         */
        private static volatile ChannelInfo[] _emptyArray;
        /**
         * Parcel readers rebuild a ChannelInfo through this creator, from the bytes that
         * ParcelableMessageNano.writeToParcel stored.
         */
        public static final Parcelable.Creator<ChannelInfo> CREATOR = new ParcelableMessageNanoCreator<>(ChannelInfo.class);
        public String bgUrl;
        public String id;
        public String name;

        /**
         * Hands out one shared zero-length array, built on first use. The second null check inside
         * InternalNano.LAZY_INIT_LOCK keeps two first callers from each building their own.
         * ChannelResponse.clear() and LocalNewsInfo.clear() put this array in their channel
         * fields.
         */
        public static ChannelInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear(), so all three strings start out empty and not null, which writeTo relies on
         * when it calls equals and writeString.
         */
        public ChannelInfo() {
            clear();
        }

        /**
         * Restores every field to its default and sets cachedSize to -1, the mark that no size has
         * been computed yet. A reused message is then measured again before its next write.
         */
        public ChannelInfo clear() {
            this.id = "";
            this.name = "";
            this.bgUrl = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * id and name go out even when empty: a default ChannelInfo is four bytes, tag 10 with
         * length 0 followed by tag 18 with length 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.id);
            output.writeString(2, this.name);
            // bgUrl is skipped when empty, under the same check computeSerializedSize uses; the
            // two methods must stay in step.
            if (!this.bgUrl.equals("")) {
                output.writeString(3, this.bgUrl);
            }
            super.writeTo(output);
        }

        /**
         * Must count exactly the bytes writeTo emits. MessageNano.toByteArray allocates this many
         * bytes, and writeMessage writes this value as the length of a nested ChannelInfo.
         * Example: id "a" with name and bgUrl empty gives 3 (tag, length 1, one byte) + 2 (tag,
         * length 0) = 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            if (this.bgUrl.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.bgUrl);
        }

        @Override
        public ChannelInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 once the input, or the length limit that readMessage sets
                // around a nested message, is used up; that is the normal way out of the loop.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number × 8 plus the wire type, so 10, 18 and 26 are fields 1,
                // 2 and 3 sent length-delimited (type 2). If a field appears twice, the later
                // string wins.
                if (tag == 10) {
                    this.id = input.readString();
                } else if (tag == 18) {
                    this.name = input.readString();
                } else if (tag == 26) {
                    this.bgUrl = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses a complete byte array into a new ChannelInfo. Malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static ChannelInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChannelInfo(), data);
        }

        /**
         * Reads from the current position until the input ends, so the input must hold this
         * message alone. Nested copies are read through readMessage, which limits the length
         * first.
         */
        public static ChannelInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChannelInfo().mergeFrom(input);
        }
    }

    /**
     * Asks for one page of a channel's news. channelId (field 1) is always sent; pageInfo (2) and
     * cityInfo (3) only when set; each non-null entry of disIdList as its own field-4 record;
     * filter (5), dateRange (6) and languageCode (7) only when they differ from their defaults.
     */
    public static final class ChannelNewsRequest extends ParcelableMessageNano {
        private static volatile ChannelNewsRequest[] _emptyArray;
        public static final Parcelable.Creator<ChannelNewsRequest> CREATOR = new ParcelableMessageNanoCreator<>(ChannelNewsRequest.class);
        public String channelId;
        public CityInfo cityInfo;
        /**
         * Written only when non-zero. A negative value is sign-extended to a 10-byte varint, so
         * with its tag it costs 11 bytes.
         */
        public int dateRange;
        /**
         * Repeated field 4: one record per non-null entry, in array order. The default is the
         * library's shared empty string array, never null.
         */
        public String[] disIdList;
        public String filter;
        public String languageCode;
        public PageInfo pageInfo;

        /**
         * Same lazily built, shared zero-length array as the other messages, guarded by the
         * library-wide InternalNano.LAZY_INIT_LOCK.
         */
        public static ChannelNewsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelNewsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChannelNewsRequest() {
            clear();
        }

        /**
         * pageInfo and cityInfo go back to null rather than to empty messages, so they are left
         * out of the output until they are assigned again.
         */
        public ChannelNewsRequest clear() {
            this.channelId = "";
            this.pageInfo = null;
            this.cityInfo = null;
            this.disIdList = WireFormatNano.EMPTY_STRING_ARRAY;
            this.filter = "";
            this.dateRange = 0;
            this.languageCode = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // channelId is sent even when empty, costing 2 bytes, so a default request serializes
            // to exactly those 2 bytes.
            output.writeString(1, this.channelId);
            if (this.pageInfo != null) {
                output.writeMessage(2, this.pageInfo);
            }
            if (this.cityInfo != null) {
                output.writeMessage(3, this.cityInfo);
            }
            // Null entries are passed over rather than written, so the array a reader parses can
            // be shorter than this one.
            if (this.disIdList != null && this.disIdList.length > 0) {
                for (int i = 0; i < this.disIdList.length; i++) {
                    String element = this.disIdList[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            // filter, dateRange and languageCode are written only when they differ from the values
            // clear() sets, so a reader cannot tell a default from an absent field.
            if (!this.filter.equals("")) {
                output.writeString(5, this.filter);
            }
            if (this.dateRange != 0) {
                output.writeInt32(6, this.dateRange);
            }
            if (!this.languageCode.equals("")) {
                output.writeString(7, this.languageCode);
            }
            super.writeTo(output);
        }

        /**
         * Adds up the same fields in the same order as writeTo; every condition here mirrors one
         * there.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.channelId);
            if (this.pageInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.pageInfo);
            }
            if (this.cityInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.cityInfo);
            }
            // Counts data and tags separately: dataSize sums each id's length varint and bytes,
            // and dataCount counts the ids that are not null.
            if (this.disIdList != null && this.disIdList.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.disIdList.length; i++) {
                    String element = this.disIdList[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                // One tag byte per id, since field 4 as a string is tag 34, under 128. For ids
                // "ab" and "c", the data is 3 + 2 bytes and the tags add 2, giving 7 bytes.
                size = (size + dataSize) + (dataCount * 1);
            }
            if (!this.filter.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.filter);
            }
            if (this.dateRange != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.dateRange);
            }
            if (this.languageCode.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(7, this.languageCode);
        }

        @Override
        public ChannelNewsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.channelId = input.readString();
                } else if (tag == 18) {
                    // A repeated pageInfo record merges into the object already held instead of
                    // replacing it; the object is created only the first time the field is seen.
                    if (this.pageInfo == null) {
                        this.pageInfo = new PageInfo();
                    }
                    input.readMessage(this.pageInfo);
                } else if (tag == 26) {
                    if (this.cityInfo == null) {
                        this.cityInfo = new CityInfo();
                    }
                    input.readMessage(this.cityInfo);
                } else if (tag == 34) {
                    // getRepeatedFieldArrayLength skips over this record and each directly
                    // following tag-34 record, counts them, then rewinds the input; the count is
                    // at least 1. Earlier ids are kept and the new ones appended, so 2 ids held
                    // plus 3 records in a row give an array of 5.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.disIdList == null ? 0 : this.disIdList.length;
                    String[] newArray = new String[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.disIdList, 0, newArray, 0, i);
                    }
                    // Each element but the last is followed by readTag, which consumes the
                    // repeated tag 34 already counted. The last one is read without it, so the
                    // outer loop reads the next, different tag.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.disIdList = newArray;
                } else if (tag == 42) {
                    this.filter = input.readString();
                } else if (tag == 48) {
                    // Tag 48 is field 6 as a varint (6 × 8 + 0).
                    this.dateRange = input.readInt32();
                } else if (tag == 58) {
                    this.languageCode = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Builds a fresh request from a whole byte array; fields absent from the bytes keep their
         * clear() defaults, so channelId comes back empty rather than null.
         */
        public static ChannelNewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChannelNewsRequest(), data);
        }

        public static ChannelNewsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChannelNewsRequest().mergeFrom(input);
        }
    }

    /**
     * One page of a channel's news: each non-null LocalNewsInfo as a field-1 record, then hasNext
     * (field 2), which is written even when false. An empty page is therefore two bytes, 16 and 0.
     */
    public static final class ChannelNewsResponse extends ParcelableMessageNano {
        private static volatile ChannelNewsResponse[] _emptyArray;
        public static final Parcelable.Creator<ChannelNewsResponse> CREATOR = new ParcelableMessageNanoCreator<>(ChannelNewsResponse.class);
        public boolean hasNext;
        /**
         * Starts as LocalNewsInfo's shared empty array, so it is never null after clear() and can
         * be looped over without a check.
         */
        public LocalNewsInfo[] news;

        public static ChannelNewsResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelNewsResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChannelNewsResponse() {
            clear();
        }

        /**
         * The news array is reset to the shared empty array rather than null, and hasNext to
         * false.
         */
        public ChannelNewsResponse clear() {
            this.news = LocalNewsInfo.emptyArray();
            this.hasNext = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The null and length checks let a caller store null or a zero-length array; either
            // one writes no news records.
            if (this.news != null && this.news.length > 0) {
                for (int i = 0; i < this.news.length; i++) {
                    LocalNewsInfo element = this.news[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Always two bytes: tag 16 and a one-byte value.
            output.writeBool(2, this.hasNext);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each item adds its tag (1 byte), the varint of its size, and the size itself.
            // computeMessageSize gets the size from the item, which also caches it there for
            // writeMessage.
            if (this.news != null && this.news.length > 0) {
                for (int i = 0; i < this.news.length; i++) {
                    LocalNewsInfo element = this.news[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size + CodedOutputByteBufferNano.computeBoolSize(2, this.hasNext);
        }

        @Override
        public ChannelNewsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // With no news held yet (the shared empty array, length 0) and 3 tag-10
                    // records in a row, the array has 3 slots. Items 0 and 1 are each followed by
                    // a readTag that consumes the next 10; item 2 is read last.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.news == null ? 0 : this.news.length;
                    LocalNewsInfo[] newArray = new LocalNewsInfo[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.news, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        // Each slot gets a new LocalNewsInfo before readMessage fills it;
                        // readMessage limits the input to the item's length prefix while it
                        // parses.
                        newArray[i] = new LocalNewsInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new LocalNewsInfo();
                    input.readMessage(newArray[i]);
                    this.news = newArray;
                } else if (tag == 16) {
                    // Tag 16 is field 2 as a varint; a later hasNext record overrides an earlier
                    // one.
                    this.hasNext = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static ChannelNewsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChannelNewsResponse(), data);
        }

        public static ChannelNewsResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChannelNewsResponse().mergeFrom(input);
        }
    }

    /**
     * Asks for the channel list. Here languageCode is field 1 and cityInfo field 2, and neither
     * goes out at its default, so a default ChannelRequest serializes to zero bytes.
     */
    public static final class ChannelRequest extends ParcelableMessageNano {
        private static volatile ChannelRequest[] _emptyArray;
        public static final Parcelable.Creator<ChannelRequest> CREATOR = new ParcelableMessageNanoCreator<>(ChannelRequest.class);
        public CityInfo cityInfo;
        public String languageCode;

        public static ChannelRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChannelRequest() {
            clear();
        }

        /**
         * languageCode goes back to empty and cityInfo to null; both are then left out when
         * written.
         */
        public ChannelRequest clear() {
            this.languageCode = "";
            this.cityInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written only when not empty; a request with no language sends no field 1 at all.
            if (!this.languageCode.equals("")) {
                output.writeString(1, this.languageCode);
            }
            if (this.cityInfo != null) {
                output.writeMessage(2, this.cityInfo);
            }
            super.writeTo(output);
        }

        /**
         * An empty languageCode and a null cityInfo add nothing. A cityInfo holding only nation
         * "ab" adds 1 (tag) + 1 (length) + 4 = 6 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.languageCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.languageCode);
            }
            if (this.cityInfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, this.cityInfo);
            }
            return size;
        }

        @Override
        public ChannelRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // The field numbers differ from the news-list requests: here tag 10 is
                // languageCode and tag 18 is cityInfo.
                if (tag == 10) {
                    this.languageCode = input.readString();
                } else if (tag == 18) {
                    // cityInfo is created only the first time it is seen; a second record merges
                    // into it.
                    if (this.cityInfo == null) {
                        this.cityInfo = new CityInfo();
                    }
                    input.readMessage(this.cityInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static ChannelRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChannelRequest(), data);
        }

        public static ChannelRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChannelRequest().mergeFrom(input);
        }
    }

    /**
     * The channel list: one field-1 record per non-null ChannelInfo and nothing else. An empty
     * list serializes to zero bytes and parses back as the shared empty array.
     */
    public static final class ChannelResponse extends ParcelableMessageNano {
        private static volatile ChannelResponse[] _emptyArray;
        public static final Parcelable.Creator<ChannelResponse> CREATOR = new ParcelableMessageNanoCreator<>(ChannelResponse.class);
        public ChannelInfo[] channel;

        public static ChannelResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChannelResponse() {
            clear();
        }

        /**
         * The default is ChannelInfo's shared empty array; a caller replaces it with a new array
         * rather than filling it, since its length is zero.
         */
        public ChannelResponse clear() {
            this.channel = ChannelInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.channel != null && this.channel.length > 0) {
                for (int i = 0; i < this.channel.length; i++) {
                    ChannelInfo element = this.channel[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sums computeMessageSize for each channel. The null checks mirror those in writeTo,
            // so skipped entries cost nothing in either method.
            if (this.channel != null && this.channel.length > 0) {
                for (int i = 0; i < this.channel.length; i++) {
                    ChannelInfo element = this.channel[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ChannelResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Appends to the channels already held, so calling mergeFrom twice on the same
                    // object adds to the list instead of replacing it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.channel == null ? 0 : this.channel.length;
                    ChannelInfo[] newArray = new ChannelInfo[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.channel, 0, newArray, 0, i);
                    }
                    // The loop stops one short of the end. The final slot, filled after the loop,
                    // must not be followed by readTag, or the next, different tag would be
                    // consumed and lost.
                    while (i < newArray.length - 1) {
                        newArray[i] = new ChannelInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new ChannelInfo();
                    input.readMessage(newArray[i]);
                    this.channel = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static ChannelResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChannelResponse(), data);
        }

        public static ChannelResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChannelResponse().mergeFrom(input);
        }
    }

    /**
     * Location scope sent inside most requests, as field 2, or as field 3 in ChannelNewsRequest.
     * nation (field 1) is always written; province (2) and city (3) only when they are not empty.
     */
    public static final class CityInfo extends ParcelableMessageNano {
        private static volatile CityInfo[] _emptyArray;
        public static final Parcelable.Creator<CityInfo> CREATOR = new ParcelableMessageNanoCreator<>(CityInfo.class);
        public String nation;
        public String province;
        public String city;
        /**
         * Runs clear(), so the three strings start out empty, never null.
         */
        public CityInfo() {
            clear();
        }
        /**
         * Reads a whole CityInfo from an input that holds nothing else; within an enclosing
         * message, readMessage is used instead.
         */
        public static CityInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CityInfo().mergeFrom(input);
        }
        public static CityInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CityInfo(), bytes);
        }

        /**
         * Same lazily built, shared empty array as the other messages. Here the lock object is
         * read into a local first, which makes no difference to the locking.
         */
        public static CityInfo[] emptyArray() {
            if (_emptyArray == null) {
                Object lock = InternalNano.LAZY_INIT_LOCK;
                synchronized (lock) {
                    if (_emptyArray == null) {
                        _emptyArray = new CityInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CityInfo clear() {
            this.nation = "";
            this.province = "";
            this.city = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * nation is counted unconditionally: nation "ab" alone gives 1 (tag) + 1 (length) + 2 = 4
         * bytes. As a nested field, the enclosing message adds 2 more bytes for its tag and
         * length.
         */
        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.nation);
            if (!this.province.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.province);
            }
            // Returns early with city counted, or without it when city is empty; either path must
            // match the city check in writeTo.
            if (!this.city.equals("")) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.city);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // nation goes out even when empty, so every CityInfo written is at least 2 bytes long.
            output.writeString(1, this.nation);
            if (!this.province.equals("")) {
                output.writeString(2, this.province);
            }
            if (!this.city.equals("")) {
                output.writeString(3, this.city);
            }
            super.writeTo(output);
        }

        /**
         * A second CityInfo record for the same field overwrites each string it contains; strings
         * absent from the new record keep their old values.
         */
        @Override
        public CityInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.nation = input.readString();
                } else if (tag == 18) {
                    this.province = input.readString();
                } else if (tag == 26) {
                    this.city = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * A comment on a news item: userInfo (field 1) when set; commentId, content, replyNum and
     * likeNum (fields 2-5) always; each non-null Reply as field 6; commentTime (field 7) always.
     * It appears in comment list responses, as LocalNewsInfo.hotComment and in
     * HTTPCommentResponse.
     */
    public static final class Comment extends ParcelableMessageNano {
        private static volatile Comment[] _emptyArray;
        public static final Parcelable.Creator<Comment> CREATOR = new ParcelableMessageNanoCreator<>(Comment.class);
        public String commentId;
        public int likeNum;
        /**
         * int64 field 7, always written: 0 costs 2 bytes and a negative value 11.
         */
        public long commentTime;
        /**
         * Defaults to Reply's shared empty array. replyNum is a separate field, and nothing here
         * keeps it equal to this array's length.
         */
        public Reply[] replyList;
        public int replyNum;
        public UserInfo userInfo;
        public String content;
        public Comment() {
            clear();
        }
        public static Comment parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Comment().mergeFrom(input);
        }
        public static Comment parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Comment(), bytes);
        }

        /**
         * Comment's shared zero-length array; HTTPCommentListResponse.clear() puts it in
         * commentList.
         */
        public static Comment[] emptyArray() {
            if (_emptyArray == null) {
                Object lock = InternalNano.LAZY_INIT_LOCK;
                synchronized (lock) {
                    if (_emptyArray == null) {
                        _emptyArray = new Comment[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * userInfo goes back to null, so a cleared Comment writes no field 1 until a UserInfo is
         * assigned.
         */
        public Comment clear() {
            this.userInfo = null;
            this.commentId = "";
            this.content = "";
            this.replyNum = 0;
            this.likeNum = 0;
            this.replyList = Reply.emptyArray();
            this.commentTime = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * The always-written fields give a default Comment 10 bytes: 2 each for the empty
         * commentId and content, and for replyNum 0, likeNum 0 and commentTime 0.
         */
        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.userInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.userInfo);
            }
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.commentId);
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.content);
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.replyNum);
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.likeNum);
            // Each reply adds its tag 50 (one byte), its length varint and its own size; null
            // entries add nothing.
            if (this.replyList != null && this.replyList.length > 0) {
                int i = 0;
                while (i < this.replyList.length) {
                    Reply instance = this.replyList[i];
                    if (instance != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, instance);
                    }
                    i++;
                }
            }
            // commentTime is added last, like its write after the replies. The order does not
            // affect the total, which is all that must match writeTo.
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(7, this.commentTime);
        }

        /**
         * Fields go out in field-number order, with the replies between likeNum and commentTime.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.userInfo != null) {
                output.writeMessage(1, this.userInfo);
            }
            output.writeString(2, this.commentId);
            output.writeString(3, this.content);
            output.writeInt32(4, this.replyNum);
            output.writeInt32(5, this.likeNum);
            if (this.replyList != null && this.replyList.length > 0) {
                int i = 0;
                while (i < this.replyList.length) {
                    Reply instance = this.replyList[i];
                    if (instance != null) {
                        output.writeMessage(6, instance);
                    }
                    i++;
                }
            }
            output.writeInt64(7, this.commentTime);
            super.writeTo(output);
        }

        @Override
        public Comment mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags: 10 userInfo, 18 commentId, 26 content, 32 replyNum (field 4 varint), 40
                // likeNum (field 5 varint), 50 replies, 56 commentTime (field 7 varint).
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    case 18:
                        this.commentId = input.readString();
                        break;
                    case 26:
                        this.content = input.readString();
                        break;
                    case 32:
                        this.replyNum = input.readInt32();
                        break;
                    case 40:
                        this.likeNum = input.readInt32();
                        break;
                    case 50:
                        // Reply records are counted, then appended after any already held. The for
                        // loop fills slots up to j = length + i - 1. With 1 reply held and 2
                        // records in a row, the array has 3 slots; slot 1 is read and followed by
                        // readTag, and slot 2 is read after the loop.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = this.replyList == null ? 0 : this.replyList.length;
                        Reply[] newArray = new Reply[(length + i)];
                        if (i != 0) {
                            System.arraycopy(this.replyList, 0, newArray, 0, i);
                        }
                        for (int j = length + i - 1; i < j; i++) {
                            newArray[i] = new Reply();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Reply();
                        input.readMessage(newArray[i]);
                        this.replyList = newArray;
                        break;
                    case 56:
                        this.commentTime = input.readInt64();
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
     * News page request with pageInfo (1), cityInfo (2), disIdList (3, repeated), filter (4),
     * dateRange (5) and languageCode (6), the same numbering as LocalNewsRequest and
     * LatestNewsRequest. Unlike ChannelNewsRequest it has no channel id, so pageInfo takes tag 10.
     */
    public static final class ForyouNewsRequest extends ParcelableMessageNano {
        private static volatile ForyouNewsRequest[] _emptyArray;
        public static final Parcelable.Creator<ForyouNewsRequest> CREATOR = new ParcelableMessageNanoCreator<>(ForyouNewsRequest.class);
        public String languageCode;
        public PageInfo pageInfo;
        public String filter;
        public int dateRange;
        /**
         * Each non-null id becomes one tag-26 record; a reader gets them back in order, without
         * the nulls.
         */
        public String[] disIdList;
        public CityInfo cityInfo;
        public ForyouNewsRequest() {
            clear();
        }
        public static ForyouNewsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ForyouNewsRequest().mergeFrom(input);
        }
        public static ForyouNewsRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ForyouNewsRequest(), bytes);
        }

        public static ForyouNewsRequest[] emptyArray() {
            if (_emptyArray == null) {
                Object lock = InternalNano.LAZY_INIT_LOCK;
                synchronized (lock) {
                    if (_emptyArray == null) {
                        _emptyArray = new ForyouNewsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets the two nested messages to null and the id list to the library's shared empty
         * string array; a default request then writes nothing at all.
         */
        public ForyouNewsRequest clear() {
            this.pageInfo = null;
            this.cityInfo = null;
            this.disIdList = WireFormatNano.EMPTY_STRING_ARRAY;
            this.filter = "";
            this.dateRange = 0;
            this.languageCode = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.pageInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.pageInfo);
            }
            if (this.cityInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.cityInfo);
            }
            // Null ids count for nothing. For {"x", null, "yz"}, the data comes to 2 + 3 bytes and
            // two ids are counted, so 7 bytes with their tags.
            if (this.disIdList != null && this.disIdList.length > 0) {
                int i = 0;
                int i2 = 0;
                while (i < this.disIdList.length) {
                    String str = this.disIdList[i];
                    if (str != null) {
                        i2++;
                        computeSerializedSize += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                    }
                    i++;
                }
                // one tag byte per written element
                computeSerializedSize = computeSerializedSize + i2;
            }
            if (!this.filter.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.filter);
            }
            if (this.dateRange != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.dateRange);
            }
            // An empty languageCode ends the sum here, matching writeTo, which also skips field 6
            // when it is empty.
            if (this.languageCode.equals("")) {
                return computeSerializedSize;
            }
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(6, this.languageCode);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // pageInfo and cityInfo are written only when set; a null one is absent from the bytes
            // and stays null when parsed.
            if (this.pageInfo != null) {
                output.writeMessage(1, this.pageInfo);
            }
            if (this.cityInfo != null) {
                output.writeMessage(2, this.cityInfo);
            }
            if (this.disIdList != null && this.disIdList.length > 0) {
                for (int i = 0; i < this.disIdList.length; i++) {
                    String str = this.disIdList[i];
                    if (str != null) {
                        output.writeString(3, str);
                    }
                }
            }
            if (!this.filter.equals("")) {
                output.writeString(4, this.filter);
            }
            if (this.dateRange != 0) {
                output.writeInt32(5, this.dateRange);
            }
            if (!this.languageCode.equals("")) {
                output.writeString(6, this.languageCode);
            }
            super.writeTo(output);
        }

        @Override
        public ForyouNewsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.pageInfo == null) {
                        this.pageInfo = new PageInfo();
                    }
                    input.readMessage(this.pageInfo);
                } else if (tag == 18) {
                    if (this.cityInfo == null) {
                        this.cityInfo = new CityInfo();
                    }
                    input.readMessage(this.cityInfo);
                } else if (tag == 26) {
                    // Same append scheme as the other lists: length counts the run of tag-26
                    // records, and length2 starts at the number of ids already held and walks up
                    // to the last slot.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    String[] strArr = this.disIdList;
                    int length2 = strArr == null ? 0 : strArr.length;
                    String[] newArray = new String[(length + length2)];
                    if (length2 != 0) {
                        System.arraycopy(strArr, 0, newArray, 0, length2);
                    }
                    while (length2 < newArray.length - 1) {
                        newArray[length2] = input.readString();
                        input.readTag();
                        length2++;
                    }
                    // Last slot: no readTag follows it, so the tag that ended the run is read by
                    // the outer loop and dispatched normally.
                    newArray[length2] = input.readString();

                    this.disIdList = newArray;
                } else if (tag == 34) {
                    this.filter = input.readString();
                } else if (tag == 40) {
                    this.dateRange = input.readInt32();
                } else if (tag == 50) {
                    this.languageCode = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Asks for one page of comments on a news item. newsId (1), count (2) and page (3) are all
     * written every time, zeros and an empty id included.
     */
    public static final class HTTPCommentListRequest extends ParcelableMessageNano {
        private static volatile HTTPCommentListRequest[] _emptyArray;
        public static final Parcelable.Creator<HTTPCommentListRequest> CREATOR = new ParcelableMessageNanoCreator<>(HTTPCommentListRequest.class);
        public String newsId;
        /**
         * count and page are int32 varints; a negative value takes 10 bytes plus its tag.
         */
        public int count;
        public int page;
        public HTTPCommentListRequest() {
            clear();
        }
        public static HTTPCommentListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HTTPCommentListRequest().mergeFrom(input);
        }
        public static HTTPCommentListRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HTTPCommentListRequest(), bytes);
        }

        public static HTTPCommentListRequest[] emptyArray() {
            if (_emptyArray == null) {
                Object lock = InternalNano.LAZY_INIT_LOCK;
                synchronized (lock) {
                    if (_emptyArray == null) {
                        _emptyArray = new HTTPCommentListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets newsId to empty and both numbers to 0, values that writeTo still sends.
         */
        public HTTPCommentListRequest clear() {
            this.newsId = "";
            this.count = 0;
            this.page = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Everything is always counted. A default request is 2 (empty newsId) + 2 (count 0) + 2
         * (page 0) = 6 bytes; newsId "n1", count 20 and page 3 give 4 + 2 + 2 = 8.
         */
        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.newsId);
            return computeSerializedSize + ((CodedOutputByteBufferNano.computeInt32Size(2, this.count) + CodedOutputByteBufferNano.computeInt32Size(3, this.page))
            );
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.newsId);
            output.writeInt32(2, this.count);
            output.writeInt32(3, this.page);
            super.writeTo(output);
        }

        @Override
        public HTTPCommentListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 10, 16 and 24 are fields 1-3; 16 and 24 carry varints (wire type 0).
                if (tag == 10) {
                    this.newsId = input.readString();
                } else if (tag == 16) {
                    this.count = input.readInt32();
                } else if (tag == 24) {
                    this.page = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * A page of comments: each non-null Comment as field 1, then hasNext (2) and total (3), both
     * written every time.
     */
    public static final class HTTPCommentListResponse extends ParcelableMessageNano {
        private static volatile HTTPCommentListResponse[] _emptyArray;
        public static final Parcelable.Creator<HTTPCommentListResponse> CREATOR = new ParcelableMessageNanoCreator<>(HTTPCommentListResponse.class);
        public Comment[] commentList;
        public boolean hasNext;
        /**
         * Written as an int32 varint even at 0. Nothing here ties it to the number of comments in
         * this page.
         */
        public int total;
        public HTTPCommentListResponse() {
            clear();
        }
        public static HTTPCommentListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HTTPCommentListResponse().mergeFrom(input);
        }
        public static HTTPCommentListResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HTTPCommentListResponse(), bytes);
        }

        public static HTTPCommentListResponse[] emptyArray() {
            if (_emptyArray == null) {
                Object lock = InternalNano.LAZY_INIT_LOCK;
                synchronized (lock) {
                    if (_emptyArray == null) {
                        _emptyArray = new HTTPCommentListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * commentList defaults to Comment's shared empty array; hasNext false and total 0 are
         * still written by writeTo.
         */
        public HTTPCommentListResponse clear() {
            this.commentList = Comment.emptyArray();
            this.hasNext = false;
            this.total = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * hasNext and total always count, 2 bytes each at their defaults, so an empty response is
         * 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.commentList != null && this.commentList.length > 0) {
                int i = 0;
                while (i < this.commentList.length) {
                    Comment instance = this.commentList[i];
                    if (instance != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, instance);
                    }
                    i++;
                }
            }
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(2, this.hasNext);
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, this.total);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.commentList != null && this.commentList.length > 0) {
                int i = 0;
                while (i < this.commentList.length) {
                    Comment instance = this.commentList[i];
                    if (instance != null) {
                        output.writeMessage(1, instance);
                    }
                    i++;
                }
            }
            output.writeBool(2, this.hasNext);
            output.writeInt32(3, this.total);
            super.writeTo(output);
        }

        @Override
        public HTTPCommentListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Comments in a run of tag-10 records are appended. The j bound is the
                        // index of the last new slot, the one read after the loop without a
                        // readTag.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.commentList == null ? 0 : this.commentList.length;
                        Comment[] newArray = new Comment[(length + i)];
                        if (i != 0) {
                            System.arraycopy(this.commentList, 0, newArray, 0, i);
                        }
                        for (int j = i + length - 1; i < j; i++) {
                            newArray[i] = new Comment();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Comment();
                        input.readMessage(newArray[i]);
                        this.commentList = newArray;
                        break;
                    // Tag 16 is field 2 (hasNext) and tag 24 is field 3 (total), both varints.
                    case 16:
                        this.hasNext = input.readBool();
                        break;
                    case 24:
                        this.total = input.readInt32();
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
     * Posts a comment on a news item: userInfo (field 1) when set, newsId (2) and content (3)
     * always.
     */
    public static final class HTTPCommentRequest extends ParcelableMessageNano {

        /**
         * Creator resolves to Parcelable.Creator through the interface ParcelableMessageNano
         * implements. ParcelableMessageNanoCreator rebuilds the request from the bytes that
         * writeToParcel stored.
         */
        public static final Creator<HTTPCommentRequest> CREATOR =
                new ParcelableMessageNanoCreator<HTTPCommentRequest>(HTTPCommentRequest.class);

        private static volatile HTTPCommentRequest[] _emptyArray;

        public static HTTPCommentRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HTTPCommentRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Author of the comment: null until assigned, and left out of the output while null.
         */
        public UserInfo userInfo;

        /**
         * News id
         */
        public String newsId;

        /**
         * Content of the comment.
         */
        public String content;

        public HTTPCommentRequest() {
            clear();
        }

        /**
         * userInfo goes back to null; newsId and content go back to empty, and writeTo still sends
         * them.
         */
        public HTTPCommentRequest clear() {
            userInfo = null;
            newsId = "";
            content = "";
            cachedSize = -1;
            return this;
        }

        /**
         * newsId and content count even when empty, so a default request is 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, userInfo);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, newsId);
            size += CodedOutputByteBufferNano.computeStringSize(3, content);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (userInfo != null) {
                output.writeMessage(1, userInfo);
            }
            output.writeString(2, newsId);
            output.writeString(3, content);
            super.writeTo(output);
        }

        @Override
        public HTTPCommentRequest mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // The default branch comes first in the source but only catches tags that no case
            // names; a Java switch dispatches by value, not by position.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skips unknown fields. parseUnknownField returns false only for an
                        // end-group tag, and parsing then stops with what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    }
                    case 18: {
                        newsId = input.readString();
                        break;
                    }
                    case 26: {
                        content = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array; a request without field 1 comes back with userInfo null.
         */
        public static HTTPCommentRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HTTPCommentRequest(), data);
        }

        public static HTTPCommentRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new HTTPCommentRequest().mergeFrom(input);
        }


    }

    /**
     * Answer to a posted comment: a Comment (field 1) when set, and success (field 2), written
     * every time.
     */
    public static final class HTTPCommentResponse extends ParcelableMessageNano {

        public static final Creator<HTTPCommentResponse> CREATOR =
                new ParcelableMessageNanoCreator<HTTPCommentResponse>(HTTPCommentResponse.class);

        private static volatile HTTPCommentResponse[] _emptyArray;

        public static HTTPCommentResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HTTPCommentResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null when the answer carries no comment, so readers must check it before use.
         */
        public Comment comment;

        public boolean success;

        public HTTPCommentResponse() {
            clear();
        }

        public HTTPCommentResponse clear() {
            comment = null;
            success = false;
            cachedSize = -1;
            return this;
        }

        /**
         * success always adds 2 bytes, so even an empty answer is 2 bytes long.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (comment != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, comment);
            }
            size += CodedOutputByteBufferNano.computeBoolSize(2, success);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (comment != null) {
                output.writeMessage(1, comment);
            }
            output.writeBool(2, success);
            super.writeTo(output);
        }

        @Override
        public HTTPCommentResponse mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 merges into the comment already held, creating one only when none
                    // exists.
                    case 10: {
                        if (comment == null) {
                            comment = new Comment();
                        }
                        input.readMessage(comment);
                        break;
                    }
                    case 16: {
                        success = input.readBool();
                        break;
                    }
                }
            }
        }

        public static HTTPCommentResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HTTPCommentResponse(), data);
        }

        public static HTTPCommentResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new HTTPCommentResponse().mergeFrom(input);
        }

    }

    /**
     * Sets or clears a like on a news item, a comment or a reply. newsId (1) and like (4) are
     * always written; commentId (2) and replyId (3) only when not empty, so a reader sees an empty
     * id and a missing one alike.
     */
    public static final class HTTPLikeRequest extends ParcelableMessageNano {

        public static final Creator<HTTPLikeRequest> CREATOR =
                new ParcelableMessageNanoCreator<HTTPLikeRequest>(HTTPLikeRequest.class);

        private static volatile HTTPLikeRequest[] _emptyArray;

        public static HTTPLikeRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HTTPLikeRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * News id
         */
        public String newsId;

        /**
         * Comment id
         */
        public String commentId;

        /**
         * Reply id
         */
        public String replyId;

        /**
         * Like (True) or unlike (False)
         */
        public boolean like;

        public HTTPLikeRequest() {
            clear();
        }

        /**
         * All three ids go back to empty and like to false.
         */
        public HTTPLikeRequest clear() {
            newsId = "";
            commentId = "";
            replyId = "";
            like = false;
            cachedSize = -1;
            return this;
        }

        /**
         * newsId "n1" with no comment or reply id and like true comes to 4 + 2 = 6 bytes; adding
         * commentId "c" adds 3 more.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, newsId);
            if (!commentId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, commentId);
            }
            if (!replyId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, replyId);
            }
            size += CodedOutputByteBufferNano.computeBoolSize(4, like);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeString(1, newsId);
            // The two optional ids share one rule: written only when not empty, exactly as
            // computeSerializedSize counts them.
            if (!commentId.equals("")) {
                output.writeString(2, commentId);
            }
            if (!replyId.equals("")) {
                output.writeString(3, replyId);
            }
            // like goes out even when false, so the reader always receives an explicit value.
            output.writeBool(4, like);
            super.writeTo(output);
        }

        @Override
        public HTTPLikeRequest mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        newsId = input.readString();
                        break;
                    }
                    case 18: {
                        commentId = input.readString();
                        break;
                    }
                    case 26: {
                        replyId = input.readString();
                        break;
                    }
                    // Tag 32 is field 4 (like) as a varint.
                    case 32: {
                        like = input.readBool();
                        break;
                    }
                }
            }
        }

        public static HTTPLikeRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HTTPLikeRequest(), data);
        }

        public static HTTPLikeRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new HTTPLikeRequest().mergeFrom(input);
        }

    }

    /**
     * Holds only success at field 1 (tag 8). It is always written, so every response is exactly 2
     * bytes.
     */
    public static final class HTTPLikeResponse extends ParcelableMessageNano {

        public static final Creator<HTTPLikeResponse> CREATOR =
                new ParcelableMessageNanoCreator<HTTPLikeResponse>(HTTPLikeResponse.class);

        private static volatile HTTPLikeResponse[] _emptyArray;

        public static HTTPLikeResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HTTPLikeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean success;

        public HTTPLikeResponse() {
            clear();
        }

        public HTTPLikeResponse clear() {
            success = false;
            cachedSize = -1;
            return this;
        }

        /**
         * computeBoolSize(1, …) is 2: a one-byte tag and a one-byte value.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeBoolSize(1, success);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeBool(1, success);
            super.writeTo(output);
        }

        @Override
        public HTTPLikeResponse mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Here success is field 1, tag 8; in HTTPCommentResponse and HTTPReplyResponse
                    // it is field 2, tag 16.
                    case 8: {
                        success = input.readBool();
                        break;
                    }
                }
            }
        }

        public static HTTPLikeResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HTTPLikeResponse(), data);
        }

        public static HTTPLikeResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new HTTPLikeResponse().mergeFrom(input);
        }

    }

    /**
     * Asks for one page of replies to a comment: newsId (1), commentId (2), count (3) and page
     * (4), all four written every time.
     */
    public static final class HTTPReplyListRequest extends ParcelableMessageNano {

        public static final Creator<HTTPReplyListRequest> CREATOR =
                new ParcelableMessageNanoCreator<HTTPReplyListRequest>(HTTPReplyListRequest.class);

        private static volatile HTTPReplyListRequest[] _emptyArray;

        public static HTTPReplyListRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HTTPReplyListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * News id
         */
        public String newsId;

        /**
         * Comment id
         */
        public String commentId;

        /**
         * int32 field 3, written even when 0.
         */
        public int count;

        public int page;

        public HTTPReplyListRequest() {
            clear();
        }

        public HTTPReplyListRequest clear() {
            newsId = "";
            commentId = "";
            count = 0;
            page = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * No conditions, so a default request is 2 + 2 + 2 + 2 = 8 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, newsId);
            size += CodedOutputByteBufferNano.computeStringSize(2, commentId);
            size += CodedOutputByteBufferNano.computeInt32Size(3, count);
            size += CodedOutputByteBufferNano.computeInt32Size(4, page);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeString(1, newsId);
            output.writeString(2, commentId);
            output.writeInt32(3, count);
            output.writeInt32(4, page);
            super.writeTo(output);
        }

        @Override
        public HTTPReplyListRequest mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        newsId = input.readString();
                        break;
                    }
                    case 18: {
                        commentId = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 (count) and tag 32 is field 4 (page), both varints.
                    case 24: {
                        count = input.readInt32();
                        break;
                    }
                    case 32: {
                        page = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static HTTPReplyListRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HTTPReplyListRequest(), data);
        }

        public static HTTPReplyListRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new HTTPReplyListRequest().mergeFrom(input);
        }

    }

    /**
     * A page of replies: each non-null Reply as field 1, then hasNext (2) and total (3), both
     * always written. The layout matches HTTPCommentListResponse, with Reply in place of Comment.
     */
    public static final class HTTPReplyListResponse extends ParcelableMessageNano {

        public static final Creator<HTTPReplyListResponse> CREATOR =
                new ParcelableMessageNanoCreator<HTTPReplyListResponse>(HTTPReplyListResponse.class);

        private static volatile HTTPReplyListResponse[] _emptyArray;

        public static HTTPReplyListResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HTTPReplyListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Reply[] replyList;

        public boolean hasNext;

        public int total;

        public HTTPReplyListResponse() {
            clear();
        }

        /**
         * replyList starts as Reply's shared empty array, the same one Comment.clear() uses.
         */
        public HTTPReplyListResponse clear() {
            replyList = Reply.emptyArray();
            hasNext = false;
            total = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null replies are skipped here and in writeTo alike, so the size stays exact.
            if (replyList != null && replyList.length > 0) {
                for (int i = 0; i < replyList.length; i++) {
                    Reply element = replyList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeBoolSize(2, hasNext);
            size += CodedOutputByteBufferNano.computeInt32Size(3, total);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (replyList != null && replyList.length > 0) {
                for (int i = 0; i < replyList.length; i++) {
                    Reply element = replyList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            output.writeBool(2, hasNext);
            output.writeInt32(3, total);
            super.writeTo(output);
        }

        @Override
        public HTTPReplyListResponse mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // The run of consecutive tag-10 records is counted and appended after the
                        // replies already held. A second, separate run later in the input is
                        // appended as well, not lost.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                10);
                        int i = replyList == null ? 0 : replyList.length;
                        Reply[] newArray =
                                new Reply[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(replyList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Reply();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Reply();
                        input.readMessage(newArray[i]);
                        replyList = newArray;
                        break;
                    }
                    case 16: {
                        hasNext = input.readBool();
                        break;
                    }
                    case 24: {
                        total = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static HTTPReplyListResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HTTPReplyListResponse(), data);
        }

        public static HTTPReplyListResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new HTTPReplyListResponse().mergeFrom(input);
        }

    }

    /**
     * Posts a reply: userInfo (1) when set, then replyTo (2), commentId (3), newsId (4) and
     * content (5), all four strings written every time.
     */
    public static final class HTTPReplyRequest
            extends ParcelableMessageNano {
        private static volatile HTTPReplyRequest[] _emptyArray;
        /**
         * The replying user, written only when not null.
         */
        public UserInfo userInfo;
        public String replyTo;
        public String commentId;
        public String newsId;
        public String content;

        public static HTTPReplyRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HTTPReplyRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HTTPReplyRequest() {
            clear();
        }

        public HTTPReplyRequest clear() {
            userInfo = null;
            replyTo = "";
            commentId = "";
            newsId = "";
            content = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (userInfo != null) {
                output.writeMessage(1, userInfo);
            }
            // The four strings are written even when empty and must not be null, since writeString
            // reads their length.
            output.writeString(2, replyTo);
            output.writeString(3, commentId);
            output.writeString(4, newsId);
            output.writeString(5, content);
            super.writeTo(output);
        }

        /**
         * A default request is four empty strings at 2 bytes each, 8 bytes; a userInfo adds its
         * tag, length and size.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, userInfo);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, replyTo);
            size += CodedOutputByteBufferNano.computeStringSize(3, commentId);
            size += CodedOutputByteBufferNano.computeStringSize(4, newsId);
            size += CodedOutputByteBufferNano.computeStringSize(5, content);
            return size;
        }

        @Override
        public HTTPReplyRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    }
                    case 18: {
                        replyTo = input.readString();
                        break;
                    }
                    case 26: {
                        commentId = input.readString();
                        break;
                    }
                    case 34: {
                        newsId = input.readString();
                        break;
                    }
                    case 42: {
                        content = input.readString();
                        break;
                    }
                }
            }
        }

        public static HTTPReplyRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new HTTPReplyRequest(), data);
        }

        public static HTTPReplyRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new HTTPReplyRequest().mergeFrom(input);
        }

        /**
         * Declared after the methods. Static fields still initialize in source order, and no other
         * static field here reads this one.
         */
        public static final Parcelable.Creator<HTTPReplyRequest> CREATOR
                = new ParcelableMessageNanoCreator<HTTPReplyRequest>(HTTPReplyRequest.class);
    }

    /**
     * Answer to a posted reply: a Reply (field 1) when set, and success (field 2), written every
     * time.
     */
    public static final class HTTPReplyResponse
            extends ParcelableMessageNano {
        private static volatile HTTPReplyResponse[] _emptyArray;
        public Reply reply;
        public boolean success;

        public static HTTPReplyResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HTTPReplyResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HTTPReplyResponse() {
            clear();
        }

        public HTTPReplyResponse clear() {
            reply = null;
            success = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (reply != null) {
                output.writeMessage(1, reply);
            }
            // success follows the reply and is written even when false.
            output.writeBool(2, success);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (reply != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, reply);
            }
            size += CodedOutputByteBufferNano.computeBoolSize(2, success);
            return size;
        }

        @Override
        public HTTPReplyResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    // An existing reply object is reused and merged into; only a missing one is
                    // created.
                    case 10: {
                        if (reply == null) {
                            reply = new Reply();
                        }
                        input.readMessage(reply);
                        break;
                    }
                    case 16: {
                        success = input.readBool();
                        break;
                    }
                }
            }
        }

        public static HTTPReplyResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new HTTPReplyResponse(), data);
        }

        public static HTTPReplyResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new HTTPReplyResponse().mergeFrom(input);
        }

        public static final Parcelable.Creator<HTTPReplyResponse> CREATOR
                = new ParcelableMessageNanoCreator<HTTPReplyResponse>(HTTPReplyResponse.class);
    }

    /**
     * Hot news page request without an id list: pageInfo (1), cityInfo (2), filter (3), dateRange
     * (4), languageCode (5). Its filter is tag 26 and its languageCode tag 42, where
     * LocalNewsRequest uses 34 and 50, so the bytes of one read as the other would put values in
     * the wrong fields.
     */
    public static final class HotNewsRequest
            extends ParcelableMessageNano {
        private static volatile HotNewsRequest[] _emptyArray;
        public PageInfo pageInfo;
        public CityInfo cityInfo;
        public String filter;
        /**
         * Only non-zero values are written, so 0 and an absent field read back the same.
         */
        public int dateRange;
        public String languageCode;

        public static HotNewsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HotNewsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HotNewsRequest() {
            clear();
        }

        /**
         * Resets both nested messages to null and the scalars to the defaults that writeTo leaves
         * out.
         */
        public HotNewsRequest clear() {
            pageInfo = null;
            cityInfo = null;
            filter = "";
            dateRange = 0;
            languageCode = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (pageInfo != null) {
                output.writeMessage(1, pageInfo);
            }
            if (cityInfo != null) {
                output.writeMessage(2, cityInfo);
            }
            // The if without braces covers only the next statement, the write.
            if (!filter.equals(""))
                output.writeString(3, filter);
            if (dateRange != 0) {
                output.writeInt32(4, dateRange);
            }
            if (!languageCode.equals(""))
                output.writeString(5, languageCode);
            super.writeTo(output);
        }

        /**
         * filter and languageCode are counted under the same non-empty checks that writeTo uses; a
         * default request is zero bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (pageInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, pageInfo);
            }
            if (cityInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, cityInfo);
            }
            if (!filter.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(3, filter);
            if (dateRange != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, dateRange);
            }
            if (!languageCode.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(5, languageCode);
            return size;
        }

        @Override
        public HotNewsRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (pageInfo == null) {
                            pageInfo = new PageInfo();
                        }
                        input.readMessage(pageInfo);
                        break;
                    }
                    case 18: {
                        if (cityInfo == null) {
                            cityInfo = new CityInfo();
                        }
                        input.readMessage(cityInfo);
                        break;
                    }
                    case 26: {
                        filter = input.readString();
                        break;
                    }
                    // Tag 32 is field 4 (dateRange) as a varint.
                    case 32: {
                        dateRange = input.readInt32();
                        break;
                    }
                    case 42: {
                        languageCode = input.readString();
                        break;
                    }
                }
            }
        }

        public static HotNewsRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new HotNewsRequest(), data);
        }

        public static HotNewsRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new HotNewsRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<HotNewsRequest> CREATOR
                = new ParcelableMessageNanoCreator<HotNewsRequest>(HotNewsRequest.class);
    }

    /**
     * Latest news page request. Its field numbers match LocalNewsRequest and ForyouNewsRequest:
     * pageInfo 1, cityInfo 2, disIdList 3 (repeated), filter 4, dateRange 5, languageCode 6.
     */
    public static final class LatestNewsRequest
            extends ParcelableMessageNano {
        private static volatile LatestNewsRequest[] _emptyArray;
        public PageInfo pageInfo;
        public CityInfo cityInfo;
        public String[] disIdList;
        public String filter;
        public int dateRange;
        public String languageCode;

        public static LatestNewsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LatestNewsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LatestNewsRequest() {
            clear();
        }

        public LatestNewsRequest clear() {
            pageInfo = null;
            cityInfo = null;
            disIdList = WireFormatNano.EMPTY_STRING_ARRAY;
            filter = "";
            dateRange = 0;
            languageCode = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (pageInfo != null) {
                output.writeMessage(1, pageInfo);
            }
            if (cityInfo != null) {
                output.writeMessage(2, cityInfo);
            }
            // One tag-26 record per non-null id, in array order.
            if (disIdList != null && disIdList.length > 0) {
                for (int i = 0; i < disIdList.length; i++) {
                    String element = disIdList[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if (!filter.equals(""))
                output.writeString(4, filter);
            if (dateRange != 0) {
                output.writeInt32(5, dateRange);
            }
            if (!languageCode.equals(""))
                output.writeString(6, languageCode);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (pageInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, pageInfo);
            }
            if (cityInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, cityInfo);
            }
            if (disIdList != null && disIdList.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < disIdList.length; i++) {
                    String element = disIdList[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                // dataSize covers each id's length varint and bytes; the next line adds one tag
                // byte per counted id, since tag 26 is below 128.
                size += dataSize;
                size += 1 * dataCount;
            }
            if (!filter.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(4, filter);
            if (dateRange != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, dateRange);
            }
            if (!languageCode.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(6, languageCode);
            return size;
        }

        @Override
        public LatestNewsRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (pageInfo == null) {
                            pageInfo = new PageInfo();
                        }
                        input.readMessage(pageInfo);
                        break;
                    }
                    case 18: {
                        if (cityInfo == null) {
                            cityInfo = new CityInfo();
                        }
                        input.readMessage(cityInfo);
                        break;
                    }
                    case 26: {
                        // The run of tag-26 records, starting with the one just read, is counted;
                        // the list grows by that many, and the ids are appended in input order.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = disIdList == null
                                ? 0
                                : disIdList.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(disIdList, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readString();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readString();
                        disIdList = newArray;
                        break;
                    }
                    case 34: {
                        filter = input.readString();
                        break;
                    }
                    case 40: {
                        dateRange = input.readInt32();
                        break;
                    }
                    case 50: {
                        languageCode = input.readString();
                        break;
                    }
                }
            }
        }

        public static LatestNewsRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new LatestNewsRequest(), data);
        }

        public static LatestNewsRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new LatestNewsRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<LatestNewsRequest> CREATOR
                = new ParcelableMessageNanoCreator<LatestNewsRequest>(LatestNewsRequest.class);
    }

    /**
     * One news item, carried in list responses, in NewsDetailResponse and in TopMediaListNewsInfo.
     * Fields 1-6 (id, title, content, contentLength, url, publishedAt) are always written; fields
     * 7-20 only when not empty or non-zero; hotComment (21) when set; and commentatorList,
     * imageList, channel and tag (22-25) as one record per non-null element.
     */
    public static final class LocalNewsInfo extends ParcelableMessageNano {

        private static volatile LocalNewsInfo[] _emptyArray;
        public String id;
        public String title;
        public String content;
        public int contentLength;
        public String url;
        /**
         * int64 field 6, always written; 0 costs 2 bytes.
         */
        public long publishedAt;
        public String fullContent;
        public String desc;
        public String imgUrl;
        public String imageSize;
        public String videoUrl;
        public String source;
        public String websiteUrl;
        public String imageReferer;
        public String videoReferer;
        /**
         * commentCount and likeCount are fields 16 and 17, so their tags take two bytes; each is
         * written only when non-zero.
         */
        public int commentCount;
        public int likeCount;
        public String sourceId;
        public String sourceIcon;
        public int hotFlg;
        /**
         * A single nested Comment, null unless received or assigned.
         */
        public Comment hotComment;
        public UserInfo[] commentatorList;
        /**
         * Repeated string field 23; each image is one record with a two-byte tag.
         */
        public String[] imageList;
        public ChannelInfo[] channel;
        /**
         * The TagInfo array. Inside mergeFrom, the local int named tag hides this field, which is
         * why the code there reaches it as this.tag.
         */
        public TagInfo[] tag;

        /**
         * LocalNewsInfo's shared zero-length array, the default news list of ChannelNewsResponse,
         * LocalNewsResponse and TopMediaListNewsInfo.
         */
        public static LocalNewsInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocalNewsInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LocalNewsInfo() {
            clear();
        }

        /**
         * Resets every field: strings to empty, numbers to 0, hotComment to null and the four
         * arrays to their shared empty arrays, then marks the size as not yet computed.
         */
        public LocalNewsInfo clear() {
            id = "";
            title = "";
            content = "";
            contentLength = 0;
            url = "";
            publishedAt = 0L;
            fullContent = "";
            desc = "";
            imgUrl = "";
            imageSize = "";
            videoUrl = "";
            source = "";
            websiteUrl = "";
            imageReferer = "";
            videoReferer = "";
            commentCount = 0;
            likeCount = 0;
            sourceId = "";
            sourceIcon = "";
            hotFlg = 0;
            hotComment = null;
            commentatorList = UserInfo.emptyArray();
            imageList = WireFormatNano.EMPTY_STRING_ARRAY;
            channel = ChannelInfo.emptyArray();
            tag = TagInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * The six always-written fields give a default item 12 bytes: 2 each for the empty id,
         * title, content and url, for contentLength 0 and for publishedAt 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.id);
            output.writeString(2, this.title);
            output.writeString(3, this.content);
            output.writeInt32(4, this.contentLength);
            output.writeString(5, this.url);
            output.writeInt64(6, this.publishedAt);
            // From field 7 on, each string is skipped when empty and each number when 0, so
            // defaults cost nothing.
            if (!this.fullContent.equals("")) {
                output.writeString(7, this.fullContent);
            }
            if (!this.desc.equals("")) {
                output.writeString(8, this.desc);
            }
            if (!this.imgUrl.equals("")) {
                output.writeString(9, this.imgUrl);
            }
            if (!this.imageSize.equals("")) {
                output.writeString(10, this.imageSize);
            }
            if (!this.videoUrl.equals("")) {
                output.writeString(11, this.videoUrl);
            }
            if (!this.source.equals("")) {
                output.writeString(12, this.source);
            }
            if (!this.websiteUrl.equals("")) {
                output.writeString(13, this.websiteUrl);
            }
            if (!this.imageReferer.equals("")) {
                output.writeString(14, this.imageReferer);
            }
            if (!this.videoReferer.equals("")) {
                output.writeString(15, this.videoReferer);
            }
            // Fields 16 and above need two tag bytes: field 16 as a varint is tag 128, the first
            // value that no longer fits in seven bits.
            if (this.commentCount != 0) {
                output.writeInt32(16, this.commentCount);
            }
            if (this.likeCount != 0) {
                output.writeInt32(17, this.likeCount);
            }
            if (!this.sourceId.equals("")) {
                output.writeString(18, this.sourceId);
            }
            if (!this.sourceIcon.equals("")) {
                output.writeString(19, this.sourceIcon);
            }
            if (this.hotFlg != 0) {
                output.writeInt32(20, this.hotFlg);
            }
            // hotComment goes out as field 21 (tag 170) only when set.
            if (this.hotComment != null) {
                output.writeMessage(21, this.hotComment);
            }
            // The four lists follow in field order, 22 to 25; null elements are skipped, and every
            // other element is written as its own record.
            if (this.commentatorList != null && this.commentatorList.length > 0) {
                for (int i = 0; i < this.commentatorList.length; i++) {
                    UserInfo element = this.commentatorList[i];
                    if (element != null) {
                        output.writeMessage(22, element);
                    }
                }
            }
            if (this.imageList != null && this.imageList.length > 0) {
                for (int i = 0; i < this.imageList.length; i++) {
                    String element = this.imageList[i];
                    if (element != null) {
                        output.writeString(23, element);
                    }
                }
            }
            if (this.channel != null && this.channel.length > 0) {
                for (int i = 0; i < this.channel.length; i++) {
                    ChannelInfo element = this.channel[i];
                    if (element != null) {
                        output.writeMessage(24, element);
                    }
                }
            }
            if (this.tag != null && this.tag.length > 0) {
                for (int i = 0; i < this.tag.length; i++) {
                    TagInfo element = this.tag[i];
                    if (element != null) {
                        output.writeMessage(25, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field for field. A field added to one method must be added to the other
         * under the same condition, or the length prefix and the byte count go wrong.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.contentLength);
            size += CodedOutputByteBufferNano.computeStringSize(5, this.url);
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.publishedAt);
            if (!this.fullContent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.fullContent);
            }
            if (!this.desc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.desc);
            }
            if (!this.imgUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.imgUrl);
            }
            if (!this.imageSize.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.imageSize);
            }
            if (!this.videoUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.videoUrl);
            }
            if (!this.source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.source);
            }
            if (!this.websiteUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.websiteUrl);
            }
            if (!this.imageReferer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.imageReferer);
            }
            if (!this.videoReferer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.videoReferer);
            }
            if (this.commentCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.commentCount);
            }
            if (this.likeCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, this.likeCount);
            }
            if (!this.sourceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.sourceId);
            }
            if (!this.sourceIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.sourceIcon);
            }
            if (this.hotFlg != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, this.hotFlg);
            }
            if (this.hotComment != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, this.hotComment);
            }
            if (this.commentatorList != null && this.commentatorList.length > 0) {
                for (int i = 0; i < this.commentatorList.length; i++) {
                    UserInfo element = this.commentatorList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(22, element);
                    }
                }
            }
            // imageList is counted like the other string lists: data first, tags after.
            if (this.imageList != null && this.imageList.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.imageList.length; i++) {
                    String element = this.imageList[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Two tag bytes per image: field 23 as a string is tag 186, above 127, so its
                // varint takes two bytes. Images "ab" and "c" come to 3 + 2 + 2 × 2 = 9 bytes.
                size += 2 * dataCount;
            }
            if (this.channel != null && this.channel.length > 0) {
                for (int i = 0; i < this.channel.length; i++) {
                    ChannelInfo element = this.channel[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(24, element);
                    }
                }
            }
            if (this.tag != null && this.tag.length > 0) {
                for (int i = 0; i < this.tag.length; i++) {
                    TagInfo element = this.tag[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(25, element);
                    }
                }
            }
            return size;
        }

        @Override
        public LocalNewsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags up to 122 (field 15) fit in one byte; from 128 (field 16) on they are
                // two-byte varints, which readTag decodes the same way.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.id = input.readString();
                        break;
                    case 18:
                        this.title = input.readString();
                        break;
                    case 26:
                        this.content = input.readString();
                        break;
                    case 32:
                        this.contentLength = input.readInt32();
                        break;
                    case 42:
                        this.url = input.readString();
                        break;
                    case 48:
                        this.publishedAt = input.readInt64();
                        break;
                    case 58:
                        this.fullContent = input.readString();
                        break;
                    case 66:
                        this.desc = input.readString();
                        break;
                    case 74:
                        this.imgUrl = input.readString();
                        break;
                    case 82:
                        this.imageSize = input.readString();
                        break;
                    case 90:
                        this.videoUrl = input.readString();
                        break;
                    case 98:
                        this.source = input.readString();
                        break;
                    case 106:
                        this.websiteUrl = input.readString();
                        break;
                    case 114:
                        this.imageReferer = input.readString();
                        break;
                    case 122:
                        this.videoReferer = input.readString();
                        break;
                    // 128 = 16 × 8 + 0: commentCount as a varint.
                    case 128:
                        this.commentCount = input.readInt32();
                        break;
                    // 136 = 17 × 8 + 0 (likeCount); 146 and 154 are fields 18 and 19 as strings;
                    // 160 is field 20 (hotFlg) as a varint.
                    case 136:
                        this.likeCount = input.readInt32();
                        break;
                    case 146:
                        this.sourceId = input.readString();
                        break;
                    case 154:
                        this.sourceIcon = input.readString();
                        break;
                    case 160:
                        this.hotFlg = input.readInt32();
                        break;
                    // Tag 170 = 21 × 8 + 2. The hot comment is merged into the existing object
                    // when one is held.
                    case 170: {
                        if (this.hotComment == null) {
                            this.hotComment = new Comment();
                        }
                        input.readMessage(this.hotComment);
                    }
                    break;
                    case 178: {
                        // Tag 178 = 22 × 8 + 2. The run of commentator records is counted, then
                        // appended to the list already held; with none held and one record, the
                        // array has one slot, which is read after the loop.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 178);
                        int i = this.commentatorList == null ? 0 : this.commentatorList.length;
                        UserInfo[] newArray = new UserInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.commentatorList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new UserInfo();
                        input.readMessage(newArray[i]);
                        this.commentatorList = newArray;
                        break;
                    }
                    case 186: {
                        // Tag 186 = 23 × 8 + 2. Images are appended the same way, as plain
                        // strings.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 186);
                        int i = this.imageList == null ? 0 : this.imageList.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.imageList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.imageList = newArray;
                        break;
                    }
                    case 194: {
                        // Tag 194 = 24 × 8 + 2: channels, each a ChannelInfo parsed within its own
                        // length limit.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
                        int i = this.channel == null ? 0 : this.channel.length;
                        ChannelInfo[] newArray = new ChannelInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.channel, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ChannelInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ChannelInfo();
                        input.readMessage(newArray[i]);
                        this.channel = newArray;
                        break;
                    }
                    case 202: {
                        // Tag 202 = 25 × 8 + 2. this.tag is the TagInfo[] field; the bare name tag
                        // here would be the local int read at the top of the loop.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 202);
                        int i = this.tag == null ? 0 : this.tag.length;
                        TagInfo[] newArray = new TagInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tag, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TagInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new TagInfo();
                        input.readMessage(newArray[i]);
                        this.tag = newArray;
                        break;
                    }
                    default:
                        // Any tag not listed, such as one for a field this class does not declare,
                        // is skipped and dropped.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LocalNewsInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocalNewsInfo(), data);
        }

        public static LocalNewsInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LocalNewsInfo().mergeFrom(input);
        }

        /**
         * Parcel readers use this creator to rebuild a LocalNewsInfo from its serialized bytes.
         */
        public static final Parcelable.Creator<LocalNewsInfo> CREATOR = new ParcelableMessageNanoCreator<>(LocalNewsInfo.class);
    }

    /**
     * Local news page request: pageInfo (1) and cityInfo (2) when set, each non-null disIdList
     * entry as field 3, and filter (4), dateRange (5) and languageCode (6) only when they differ
     * from their defaults. Field for field, it matches LatestNewsRequest and ForyouNewsRequest.
     */
    public static final class LocalNewsRequest extends ParcelableMessageNano {

        private static volatile LocalNewsRequest[] _emptyArray;
        public PageInfo pageInfo;
        public CityInfo cityInfo;
        public String[] disIdList;
        public String filter;
        public int dateRange;
        public String languageCode;

        public static LocalNewsRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocalNewsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LocalNewsRequest() {
            clear();
        }

        public LocalNewsRequest clear() {
            pageInfo = null;
            cityInfo = null;
            disIdList = WireFormatNano.EMPTY_STRING_ARRAY;
            filter = "";
            dateRange = 0;
            languageCode = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes in field-number order; a default request writes nothing and serializes to zero
         * bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pageInfo != null) {
                output.writeMessage(1, this.pageInfo);
            }
            if (this.cityInfo != null) {
                output.writeMessage(2, this.cityInfo);
            }
            if (this.disIdList != null && this.disIdList.length > 0) {
                for (int i = 0; i < this.disIdList.length; i++) {
                    String element = this.disIdList[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if (!this.filter.equals("")) {
                output.writeString(4, this.filter);
            }
            if (this.dateRange != 0) {
                output.writeInt32(5, this.dateRange);
            }
            if (!this.languageCode.equals("")) {
                output.writeString(6, this.languageCode);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.pageInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.pageInfo);
            }
            if (this.cityInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.cityInfo);
            }
            if (this.disIdList != null && this.disIdList.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.disIdList.length; i++) {
                    String element = this.disIdList[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // 1 * dataCount: one tag byte for each id that was counted; nulls cost nothing.
                size += 1 * dataCount;
            }
            if (!this.filter.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.filter);
            }
            if (this.dateRange != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.dateRange);
            }
            if (!this.languageCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.languageCode);
            }
            return size;
        }

        @Override
        public LocalNewsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // The braces close each case body before its break. The break still belongs to
                    // the case, so control never falls through to the next tag.
                    case 10: {
                        if (this.pageInfo == null) {
                            this.pageInfo = new PageInfo();
                        }
                        input.readMessage(this.pageInfo);
                    }
                    break;
                    case 18: {
                        if (this.cityInfo == null) {
                            this.cityInfo = new CityInfo();
                        }
                        input.readMessage(this.cityInfo);
                    }
                    break;
                    case 26: {
                        // With ids {"a"} held and two tag-26 records in a row, arrayLength is 2
                        // and the new array has 3 slots: "a", then the two ids read.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.disIdList == null ? 0 : this.disIdList.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.disIdList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.disIdList = newArray;
                    }
                    break;
                    case 34:
                        this.filter = input.readString();
                        break;
                    case 40: {
                        this.dateRange = input.readInt32();
                    }
                    break;
                    case 50:
                        this.languageCode = input.readString();
                        break;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                    break;
                }
            }
        }

        /**
         * Parses a whole byte array; an empty array yields a request with every field at its
         * clear() default.
         */
        public static LocalNewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocalNewsRequest(), data);
        }

        public static LocalNewsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LocalNewsRequest().mergeFrom(input);
        }

        public static final Parcelable.Creator<LocalNewsRequest> CREATOR = new ParcelableMessageNanoCreator<>(LocalNewsRequest.class);
    }

    /**
     * One page of local news: each non-null LocalNewsInfo as field 1, and hasNext (field 2),
     * always written. The layout matches ChannelNewsResponse.
     */
    public static final class LocalNewsResponse extends ParcelableMessageNano {
        private static volatile LocalNewsResponse[] _emptyArray;
        public static final Parcelable.Creator<LocalNewsResponse> CREATOR = new ParcelableMessageNanoCreator<>(LocalNewsResponse.class);
        public boolean hasNext;
        public LocalNewsInfo[] news;

        public static LocalNewsResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocalNewsResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LocalNewsResponse clear() {
            this.news = LocalNewsInfo.emptyArray();
            this.hasNext = false;
            this.cachedSize = -1;
            return this;
        }

        public LocalNewsResponse() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The local copy only gates the loop; the loop re-reads this.news for its length and
            // items on each pass.
            LocalNewsInfo[] newsArray = this.news;
            if (newsArray != null && newsArray.length > 0) {
                int i = 0;
                while (true) {
                    LocalNewsInfo[] items = this.news;
                    if (i >= items.length) {
                        break;
                    }
                    LocalNewsInfo info = items[i];
                    if (info != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, info);
                    }
                    i++;
                }
            }
            // hasNext adds its 2 bytes whether true or false.
            return size + CodedOutputByteBufferNano.computeBoolSize(2, this.hasNext);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            LocalNewsInfo[] newsArray = this.news;
            if (newsArray != null && newsArray.length > 0) {
                int i = 0;
                while (true) {
                    LocalNewsInfo[] items = this.news;
                    if (i >= items.length) {
                        break;
                    }
                    LocalNewsInfo info = items[i];
                    if (info != null) {
                        codedOutputByteBufferNano.writeMessage(1, info);
                    }
                    i++;
                }
            }
            codedOutputByteBufferNano.writeBool(2, this.hasNext);
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public LocalNewsResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    // repeatedFieldArrayLength counts the run of tag-10 records starting with the
                    // one just read. i is the final size, and length is the next slot to fill,
                    // starting after the items already held.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    LocalNewsInfo[] existing = this.news;
                    int length = existing == null ? 0 : existing.length;
                    int i = repeatedFieldArrayLength + length;
                    LocalNewsInfo[] merged = new LocalNewsInfo[i];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    // Fills the slots up to i - 2, each followed by a readTag, then slot i - 1
                    // below without one.
                    while (length < i - 1) {
                        merged[length] = new LocalNewsInfo();
                        codedInputByteBufferNano.readMessage(merged[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    merged[length] = new LocalNewsInfo();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    this.news = merged;
                } else if (readTag == 16) {
                    this.hasNext = codedInputByteBufferNano.readBool();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static LocalNewsResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new LocalNewsResponse().mergeFrom(codedInputByteBufferNano);
        }

        public static LocalNewsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocalNewsResponse(), data);
        }
    }

    /**
     * A news source: sourceId (1), sourceIcon (2) and source (3) always written, websiteUrl (4)
     * only when not empty. Used in MediaResponse and as TopMediaListNewsInfo.mediaInfo.
     */
    public static final class MediaInfo extends ParcelableMessageNano {
        private static volatile MediaInfo[] _emptyArray;
        public static final Parcelable.Creator<MediaInfo> CREATOR = new ParcelableMessageNanoCreator<>(MediaInfo.class);
        public String source;
        public String sourceIcon;
        public String sourceId;
        public String websiteUrl;

        /**
         * MediaInfo's shared zero-length array, which MediaResponse.clear() puts in mediaList.
         */
        public static MediaInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MediaInfo clear() {
            this.sourceId = "";
            this.sourceIcon = "";
            this.source = "";
            this.websiteUrl = "";
            this.cachedSize = -1;
            return this;
        }

        public MediaInfo() {
            clear();
        }

        /**
         * The three always-counted strings give a default MediaInfo 6 bytes; a non-empty
         * websiteUrl adds its tag, length and bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.sourceId) + CodedOutputByteBufferNano.computeStringSize(2, this.sourceIcon) + CodedOutputByteBufferNano.computeStringSize(3, this.source);
            return !this.websiteUrl.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(4, this.websiteUrl) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // Written in field-number order, whatever the declaration order of the fields above.
            codedOutputByteBufferNano.writeString(1, this.sourceId);
            codedOutputByteBufferNano.writeString(2, this.sourceIcon);
            codedOutputByteBufferNano.writeString(3, this.source);
            if (!this.websiteUrl.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.websiteUrl);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public MediaInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // 10, 18, 26 and 34 are fields 1-4 as strings; a later record of the same field
                // overwrites an earlier one.
                if (readTag == 10) {
                    this.sourceId = codedInputByteBufferNano.readString();
                } else if (readTag == 18) {
                    this.sourceIcon = codedInputByteBufferNano.readString();
                } else if (readTag == 26) {
                    this.source = codedInputByteBufferNano.readString();
                } else if (readTag == 34) {
                    this.websiteUrl = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static MediaInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MediaInfo().mergeFrom(codedInputByteBufferNano);
        }

        public static MediaInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaInfo(), data);
        }
    }

    /**
     * News page from chosen sources: pageInfo (1), cityInfo (2), sourceIdList (3, repeated),
     * filter (4), dateRange (5), languageCode (6). sourceIdList sits at field 3, where the other
     * list requests keep disIdList.
     */
    public static final class MediaNewsRequest extends ParcelableMessageNano {
        private static volatile MediaNewsRequest[] _emptyArray;
        public static final Parcelable.Creator<MediaNewsRequest> CREATOR = new ParcelableMessageNanoCreator<>(MediaNewsRequest.class);
        public CityInfo cityInfo;
        public int dateRange;
        public String filter;
        public String languageCode;
        public PageInfo pageInfo;
        /**
         * Each non-null source id is sent as its own tag-26 record; the default is the shared
         * empty string array.
         */
        public String[] sourceIdList;

        public static MediaNewsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaNewsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MediaNewsRequest clear() {
            this.pageInfo = null;
            this.cityInfo = null;
            this.sourceIdList = WireFormatNano.EMPTY_STRING_ARRAY;
            this.filter = "";
            this.dateRange = 0;
            this.languageCode = "";
            this.cachedSize = -1;
            return this;
        }

        public MediaNewsRequest() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            PageInfo page = this.pageInfo;
            if (page != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, page);
            }
            CityInfo city = this.cityInfo;
            if (city != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, city);
            }
            // ids gates the loop, while the loop reads this.sourceIdList again on each pass.
            String[] ids = this.sourceIdList;
            if (ids != null && ids.length > 0) {
                int dataSize = 0;
                int i = 0;
                int count = 0;
                while (true) {
                    String[] currentIds = this.sourceIdList;
                    if (i >= currentIds.length) {
                        break;
                    }
                    String id = currentIds[i];
                    if (id != null) {
                        count++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(id);
                    }
                    i++;
                }
                // one tag byte per non-null id
                size = size + dataSize + count;
            }
            if (!this.filter.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.filter);
            }
            // dateRange is counted only when non-zero, as in writeTo; a negative range counts 11
            // bytes.
            int range = this.dateRange;
            if (range != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, range);
            }
            // The languageCode check ends the sum; an empty code adds nothing.
            return !this.languageCode.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(6, this.languageCode) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            PageInfo page = this.pageInfo;
            if (page != null) {
                codedOutputByteBufferNano.writeMessage(1, page);
            }
            CityInfo city = this.cityInfo;
            if (city != null) {
                codedOutputByteBufferNano.writeMessage(2, city);
            }
            String[] ids = this.sourceIdList;
            if (ids != null && ids.length > 0) {
                int i = 0;
                while (true) {
                    String[] currentIds = this.sourceIdList;
                    if (i >= currentIds.length) {
                        break;
                    }
                    String id = currentIds[i];
                    if (id != null) {
                        codedOutputByteBufferNano.writeString(3, id);
                    }
                    i++;
                }
            }
            if (!this.filter.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.filter);
            }
            int range = this.dateRange;
            if (range != 0) {
                codedOutputByteBufferNano.writeInt32(5, range);
            }
            if (!this.languageCode.equals("")) {
                codedOutputByteBufferNano.writeString(6, this.languageCode);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public MediaNewsRequest mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // The branches are nested the other way round: tag 10 (pageInfo) is handled in the
                // outer else, tag 26 (sourceIdList) in the inner else, and every other tag goes
                // through the inner chain.
                if (readTag != 10) {
                    if (readTag == 18) {
                        CityInfo city = this.cityInfo;
                        if (city == null) {
                            this.cityInfo = new CityInfo();
                        }
                        codedInputByteBufferNano.readMessage(this.cityInfo);
                    } else if (readTag != 26) {
                        if (readTag == 34) {
                            this.filter = codedInputByteBufferNano.readString();
                        } else if (readTag == 40) {
                            this.dateRange = codedInputByteBufferNano.readInt32();
                        } else if (readTag == 50) {
                            this.languageCode = codedInputByteBufferNano.readString();
                        } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        // Source ids in the run of tag-26 records are appended after those already
                        // held: 1 held and 3 in a row give an array of 4.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                        String[] existing = this.sourceIdList;
                        int length = existing == null ? 0 : existing.length;
                        int i = repeatedFieldArrayLength + length;
                        String[] merged = new String[i];
                        if (length != 0) {
                            System.arraycopy(existing, 0, merged, 0, length);
                        }
                        while (length < i - 1) {
                            merged[length] = codedInputByteBufferNano.readString();
                            codedInputByteBufferNano.readTag();
                            length++;
                        }
                        merged[length] = codedInputByteBufferNano.readString();
                        this.sourceIdList = merged;
                    }
                } else {
                    // Tag 10: pageInfo is created the first time it is seen and merged into
                    // afterwards.
                    PageInfo page = this.pageInfo;
                    if (page == null) {
                        this.pageInfo = new PageInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.pageInfo);
                }
            }
        }

        public static MediaNewsRequest parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MediaNewsRequest().mergeFrom(codedInputByteBufferNano);
        }

        public static MediaNewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaNewsRequest(), data);
        }
    }

    /**
     * Asks for a page of sources: pageInfo (1), cityInfo (2) and languageCode (3), none written at
     * its default, so an all-default request is zero bytes.
     */
    public static final class MediaRequest extends ParcelableMessageNano {
        private static volatile MediaRequest[] _emptyArray;
        public static final Parcelable.Creator<MediaRequest> CREATOR = new ParcelableMessageNanoCreator<>(MediaRequest.class);
        public CityInfo cityInfo;
        public String languageCode;
        public PageInfo pageInfo;

        public static MediaRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MediaRequest clear() {
            this.pageInfo = null;
            this.cityInfo = null;
            this.languageCode = "";
            this.cachedSize = -1;
            return this;
        }

        public MediaRequest() {
            clear();
        }

        /**
         * languageCode counts only when not empty, exactly as writeTo writes it.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            PageInfo page = this.pageInfo;
            if (page != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, page);
            }
            CityInfo city = this.cityInfo;
            if (city != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, city);
            }
            return !this.languageCode.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.languageCode) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            PageInfo page = this.pageInfo;
            if (page != null) {
                codedOutputByteBufferNano.writeMessage(1, page);
            }
            CityInfo city = this.cityInfo;
            if (city != null) {
                codedOutputByteBufferNano.writeMessage(2, city);
            }
            if (!this.languageCode.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.languageCode);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public MediaRequest mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    PageInfo page = this.pageInfo;
                    if (page == null) {
                        this.pageInfo = new PageInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.pageInfo);
                } else if (readTag == 18) {
                    CityInfo city = this.cityInfo;
                    if (city == null) {
                        this.cityInfo = new CityInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.cityInfo);
                } else if (readTag == 26) {
                    this.languageCode = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static MediaRequest parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MediaRequest().mergeFrom(codedInputByteBufferNano);
        }

        public static MediaRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaRequest(), data);
        }
    }

    /**
     * A page of sources: each non-null MediaInfo as field 1, and hasNext (field 2), always
     * written.
     */
    public static final class MediaResponse extends ParcelableMessageNano {
        private static volatile MediaResponse[] _emptyArray;
        public static final Parcelable.Creator<MediaResponse> CREATOR = new ParcelableMessageNanoCreator<>(MediaResponse.class);
        public boolean hasNext;
        public MediaInfo[] mediaList;

        public static MediaResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * mediaList starts as MediaInfo's shared empty array, so an unparsed or empty response can
         * be iterated without a null check.
         */
        public MediaResponse clear() {
            this.mediaList = MediaInfo.emptyArray();
            this.hasNext = false;
            this.cachedSize = -1;
            return this;
        }

        public MediaResponse() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            MediaInfo[] media = this.mediaList;
            if (media != null && media.length > 0) {
                int i = 0;
                while (true) {
                    MediaInfo[] items = this.mediaList;
                    if (i >= items.length) {
                        break;
                    }
                    MediaInfo info = items[i];
                    if (info != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, info);
                    }
                    i++;
                }
            }
            return size + CodedOutputByteBufferNano.computeBoolSize(2, this.hasNext);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            MediaInfo[] media = this.mediaList;
            if (media != null && media.length > 0) {
                int i = 0;
                while (true) {
                    MediaInfo[] items = this.mediaList;
                    if (i >= items.length) {
                        break;
                    }
                    MediaInfo info = items[i];
                    if (info != null) {
                        codedOutputByteBufferNano.writeMessage(1, info);
                    }
                    i++;
                }
            }
            codedOutputByteBufferNano.writeBool(2, this.hasNext);
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public MediaResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    // Counts this and the following tag-10 records, grows the list by that many
                    // and appends the parsed MediaInfo entries.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    MediaInfo[] existing = this.mediaList;
                    int length = existing == null ? 0 : existing.length;
                    int i = repeatedFieldArrayLength + length;
                    MediaInfo[] merged = new MediaInfo[i];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < i - 1) {
                        merged[length] = new MediaInfo();
                        codedInputByteBufferNano.readMessage(merged[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    merged[length] = new MediaInfo();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    this.mediaList = merged;
                } else if (readTag == 16) {
                    this.hasNext = codedInputByteBufferNano.readBool();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static MediaResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MediaResponse().mergeFrom(codedInputByteBufferNano);
        }

        public static MediaResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaResponse(), data);
        }
    }

    /**
     * Asks for a single news item by id. id (field 1) is always written, so even an empty id makes
     * a 2-byte request.
     */
    public static final class NewsDetailRequest extends ParcelableMessageNano {
        private static volatile NewsDetailRequest[] _emptyArray;
        public static final Parcelable.Creator<NewsDetailRequest> CREATOR = new ParcelableMessageNanoCreator<>(NewsDetailRequest.class);
        public String id;

        public static NewsDetailRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewsDetailRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewsDetailRequest() {
            clear();
        }

        public NewsDetailRequest clear() {
            this.id = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.id);
            super.writeTo(output);
        }

        /**
         * Single field: 1 tag byte, the length varint and the id's UTF-8 bytes; id "abc" gives 5.
         */
        @Override
        public int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id);
        }

        @Override
        public NewsDetailRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Every tag except 10 is skipped, or ends parsing if it is an end-group tag.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.id = input.readString();
                }
            }
        }

        public static NewsDetailRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewsDetailRequest(), data);
        }

        public static NewsDetailRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NewsDetailRequest().mergeFrom(input);
        }
    }

    /**
     * One news item in field 1, left out when null. Parsing an empty response leaves news null
     * rather than an empty item, so callers must check it.
     */
    public static final class NewsDetailResponse extends ParcelableMessageNano {
        private static volatile NewsDetailResponse[] _emptyArray;
        public static final Parcelable.Creator<NewsDetailResponse> CREATOR = new ParcelableMessageNanoCreator<>(NewsDetailResponse.class);
        public LocalNewsInfo news;

        public static NewsDetailResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewsDetailResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewsDetailResponse() {
            clear();
        }

        public NewsDetailResponse clear() {
            this.news = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.news != null) {
                output.writeMessage(1, this.news);
            }
            super.writeTo(output);
        }

        /**
         * Without news the size is 0; with it, the tag, the length varint and the item's own size.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.news != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.news);
            }
            return size;
        }

        @Override
        public NewsDetailResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // The item is created on the first tag-10 record; a second one merges into it.
                    if (this.news == null) {
                        this.news = new LocalNewsInfo();
                    }
                    input.readMessage(this.news);
                }
            }
        }

        public static NewsDetailResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewsDetailResponse(), data);
        }

        public static NewsDetailResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NewsDetailResponse().mergeFrom(input);
        }
    }

    /**
     * Paging for list requests: pageNum (field 1) always written, pageSize (field 2) only when it
     * differs from 20.
     */
    public static final class PageInfo extends ParcelableMessageNano {
        private static volatile PageInfo[] _emptyArray;
        public static final Parcelable.Creator<PageInfo> CREATOR = new ParcelableMessageNanoCreator<>(PageInfo.class);
        public int pageNum;
        public int pageSize;

        public static PageInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PageInfo() {
            clear();
        }

        public PageInfo clear() {
            this.pageNum = 0;
            // 20 is the default pageSize: clear() sets it, and writeTo leaves field 2 out while it
            // still holds 20. The reader, whose constructor also sets 20, ends up with the same
            // value.
            this.pageSize = 20;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.pageNum);
            // A pageSize of 0 is not the default here and is written; only 20 is left out.
            if (this.pageSize != 20) {
                output.writeInt32(2, this.pageSize);
            }
            super.writeTo(output);
        }

        /**
         * pageNum 3 with pageSize 20 is 2 bytes; pageSize 10 adds 2 more, making 4. Nested in a
         * request, 2 bytes of tag and length come on top.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.pageNum);
            if (this.pageSize != 20) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
            }
            return size;
        }

        @Override
        public PageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 (pageNum) and tag 16 is field 2 (pageSize), both varints.
                if (tag == 8) {
                    this.pageNum = input.readInt32();
                } else if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.pageSize = input.readInt32();
                }
            }
        }

        /**
         * A PageInfo parsed from bytes without field 2 keeps pageSize 20 from its constructor.
         */
        public static PageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PageInfo(), data);
        }

        public static PageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PageInfo().mergeFrom(input);
        }
    }

    /**
     * Asks for news related to one item: pageInfo (1) when set, id (2) always, languageCode (3)
     * only when not empty.
     */
    public static final class RelatedNewsRequest extends ParcelableMessageNano {
        private static volatile RelatedNewsRequest[] _emptyArray;
        public static final Parcelable.Creator<RelatedNewsRequest> CREATOR = new ParcelableMessageNanoCreator<>(RelatedNewsRequest.class);
        public String id;
        public String languageCode;
        public PageInfo pageInfo;

        public static RelatedNewsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RelatedNewsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RelatedNewsRequest() {
            clear();
        }

        public RelatedNewsRequest clear() {
            this.pageInfo = null;
            this.id = "";
            this.languageCode = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pageInfo != null) {
                output.writeMessage(1, this.pageInfo);
            }
            // id goes out even when empty, costing 2 bytes.
            output.writeString(2, this.id);
            if (!this.languageCode.equals("")) {
                output.writeString(3, this.languageCode);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.pageInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.pageInfo);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, this.id);
            if (this.languageCode.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.languageCode);
        }

        @Override
        public RelatedNewsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.pageInfo == null) {
                        this.pageInfo = new PageInfo();
                    }
                    input.readMessage(this.pageInfo);
                } else if (tag == 18) {
                    this.id = input.readString();
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.languageCode = input.readString();
                }
            }
        }

        public static RelatedNewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RelatedNewsRequest(), data);
        }

        public static RelatedNewsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RelatedNewsRequest().mergeFrom(input);
        }
    }

    /**
     * One reply under a comment. fromUserInfo (1) and toUserInfo (6) are written when set;
     * fromUserContent (2), toUserContent (7) and toUserReplyId (8) when not empty; likeNum (3),
     * fromUserReplyId (4), toComment (5), commentId (9) and replyTime (10) every time.
     */
    public static final class Reply extends ParcelableMessageNano {
        private static volatile Reply[] _emptyArray;
        public static final Parcelable.Creator<Reply> CREATOR = new ParcelableMessageNanoCreator<>(Reply.class);
        public String commentId;
        public String fromUserContent;
        public UserInfo fromUserInfo;
        public String fromUserReplyId;
        public int likeNum;
        /**
         * int64 field 10, always written.
         */
        public long replyTime;
        public boolean toComment;
        public String toUserContent;
        public UserInfo toUserInfo;
        public String toUserReplyId;

        /**
         * Reply's shared zero-length array, the default replyList of Comment and
         * HTTPReplyListResponse.
         */
        public static Reply[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Reply[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Reply() {
            clear();
        }

        /**
         * Both UserInfo fields return to null and the strings to empty; replyTime and likeNum
         * return to 0 and toComment to false.
         */
        public Reply clear() {
            this.fromUserInfo = null;
            this.fromUserContent = "";
            this.likeNum = 0;
            this.fromUserReplyId = "";
            this.toComment = false;
            this.toUserInfo = null;
            this.toUserContent = "";
            this.toUserReplyId = "";
            this.commentId = "";
            this.replyTime = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Always-written fields sit between the optional ones, so the bytes follow field numbers 1
         * to 10, not a split into optional and always-written fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.fromUserInfo != null) {
                output.writeMessage(1, this.fromUserInfo);
            }
            if (!this.fromUserContent.equals("")) {
                output.writeString(2, this.fromUserContent);
            }
            output.writeInt32(3, this.likeNum);
            output.writeString(4, this.fromUserReplyId);
            output.writeBool(5, this.toComment);
            if (this.toUserInfo != null) {
                output.writeMessage(6, this.toUserInfo);
            }
            if (!this.toUserContent.equals("")) {
                output.writeString(7, this.toUserContent);
            }
            if (!this.toUserReplyId.equals("")) {
                output.writeString(8, this.toUserReplyId);
            }
            output.writeString(9, this.commentId);
            output.writeInt64(10, this.replyTime);
            super.writeTo(output);
        }

        /**
         * All five always-written fields are summed in one expression, outside field order; only
         * the total has to match writeTo. A default Reply is 10 bytes: 2 each for likeNum 0, the
         * empty fromUserReplyId, toComment false, the empty commentId and replyTime 0.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.fromUserInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.fromUserInfo);
            }
            if (!this.fromUserContent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.fromUserContent);
            }
            size = ((((size + CodedOutputByteBufferNano.computeInt32Size(3, this.likeNum)) + CodedOutputByteBufferNano.computeStringSize(4, this.fromUserReplyId)) + CodedOutputByteBufferNano.computeBoolSize(5, this.toComment)) + CodedOutputByteBufferNano.computeStringSize(9, this.commentId)) + CodedOutputByteBufferNano.computeInt64Size(10, this.replyTime);
            if (this.toUserInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.toUserInfo);
            }
            if (!this.toUserContent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.toUserContent);
            }
            // toUserReplyId is the last optional field and ends the sum; when empty it adds
            // nothing.
            if (this.toUserReplyId.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(8, this.toUserReplyId);
        }

        @Override
        public Reply mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags 10 and 50 are the two UserInfo messages (fields 1 and 6); 24, 40 and 80 are
                // varints for likeNum, toComment and replyTime (fields 3, 5 and 10); the rest are
                // strings.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.fromUserInfo == null) {
                            this.fromUserInfo = new UserInfo();
                        }
                        input.readMessage(this.fromUserInfo);
                        break;
                    case 18:
                        this.fromUserContent = input.readString();
                        break;
                    case 24:
                        this.likeNum = input.readInt32();
                        break;
                    case 34:
                        this.fromUserReplyId = input.readString();
                        break;
                    case 40:
                        this.toComment = input.readBool();
                        break;
                    case 50:
                        // toUserInfo is created only the first time it is seen and merged into
                        // afterwards, like fromUserInfo.
                        if (this.toUserInfo == null) {
                            this.toUserInfo = new UserInfo();
                        }
                        input.readMessage(this.toUserInfo);
                        break;
                    case 58:
                        this.toUserContent = input.readString();
                        break;
                    case 66:
                        this.toUserReplyId = input.readString();
                        break;
                    case 74:
                        this.commentId = input.readString();
                        break;
                    case 80:
                        this.replyTime = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Reply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Reply(), data);
        }

        public static Reply parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Reply().mergeFrom(input);
        }
    }

    /**
     * Rolling news page request: pageInfo (1) and cityInfo (2) when set, languageCode (3) when not
     * empty. It uses the same numbering as MediaRequest, so the two share one byte layout.
     */
    public static final class RollingNewsRequest extends ParcelableMessageNano {
        private static volatile RollingNewsRequest[] _emptyArray;
        public static final Parcelable.Creator<RollingNewsRequest> CREATOR = new ParcelableMessageNanoCreator<>(RollingNewsRequest.class);
        public CityInfo cityInfo;
        public String languageCode;
        public PageInfo pageInfo;

        public static RollingNewsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RollingNewsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RollingNewsRequest() {
            clear();
        }

        public RollingNewsRequest clear() {
            this.pageInfo = null;
            this.cityInfo = null;
            this.languageCode = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pageInfo != null) {
                output.writeMessage(1, this.pageInfo);
            }
            if (this.cityInfo != null) {
                output.writeMessage(2, this.cityInfo);
            }
            if (!this.languageCode.equals("")) {
                output.writeString(3, this.languageCode);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.pageInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.pageInfo);
            }
            if (this.cityInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.cityInfo);
            }
            if (this.languageCode.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.languageCode);
        }

        @Override
        public RollingNewsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.pageInfo == null) {
                        this.pageInfo = new PageInfo();
                    }
                    input.readMessage(this.pageInfo);
                } else if (tag == 18) {
                    if (this.cityInfo == null) {
                        this.cityInfo = new CityInfo();
                    }
                    input.readMessage(this.cityInfo);
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.languageCode = input.readString();
                }
            }
        }

        public static RollingNewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RollingNewsRequest(), data);
        }

        public static RollingNewsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RollingNewsRequest().mergeFrom(input);
        }
    }

    /**
     * Search request: pageInfo (1) and cityInfo (2) when set, query (3) always, languageCode (4)
     * when not empty.
     */
    public static final class SearchNewsRequest extends ParcelableMessageNano {
        public static final Parcelable.Creator<SearchNewsRequest> CREATOR = new ParcelableMessageNanoCreator<SearchNewsRequest>(SearchNewsRequest.class);
        private static volatile SearchNewsRequest[] _emptyArray;
        public String languageCode;
        public CityInfo cityInfo;
        /**
         * Always written, even when empty, and must not be null.
         */
        public String query;
        public PageInfo pageInfo;

        public static SearchNewsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchNewsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SearchNewsRequest() {
            this.clear();
        }

        public static SearchNewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchNewsRequest(), data);
        }

        public static SearchNewsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new SearchNewsRequest()).mergeFrom(input);
        }

        public SearchNewsRequest clear() {
            this.pageInfo = null;
            this.cityInfo = null;
            this.query = "";
            this.languageCode = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * query counts unconditionally: "abc" adds 1 + 1 + 3 = 5 bytes, and an empty query adds 2.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.pageInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.pageInfo);
            }

            if (this.cityInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.cityInfo);
            }

            size += CodedOutputByteBufferNano.computeStringSize(3, this.query);
            if (!this.languageCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.languageCode);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pageInfo != null) {
                output.writeMessage(1, this.pageInfo);
            }

            if (this.cityInfo != null) {
                output.writeMessage(2, this.cityInfo);
            }

            output.writeString(3, this.query);
            if (!this.languageCode.equals("")) {
                output.writeString(4, this.languageCode);
            }

            super.writeTo(output);
        }

        @Override
        public SearchNewsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The inner do-while never ends by itself. The method leaves only through the return
            // for tag 0 or for an unskippable tag, so the outer while(true) runs its body once.
            while(true) {
                int tag;
                do {
                    tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 10:
                            if (this.pageInfo == null) {
                                this.pageInfo = new PageInfo();
                            }

                            input.readMessage(this.pageInfo);
                            break;
                        case 18:
                            if (this.cityInfo == null) {
                                this.cityInfo = new CityInfo();
                            }

                            input.readMessage(this.cityInfo);
                            break;
                        case 26:
                            this.query = input.readString();
                            break;
                        case 34:
                            this.languageCode = input.readString();
                            break;
                        // Unknown tags are skipped and the loop goes on; the default case comes
                        // last, so nothing falls through after it.
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                    }
                } while(true);
            }
        }
    }

    /**
     * A tag attached to a news item (LocalNewsInfo field 25): id (1) and name (2), both always
     * written.
     */
    public static final class TagInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<TagInfo> CREATOR = new ParcelableMessageNanoCreator<TagInfo>(TagInfo.class);
        private static volatile TagInfo[] _emptyArray;
        public String id;
        public String name;

        /**
         * TagInfo's shared zero-length array, which LocalNewsInfo.clear() puts in its tag field.
         */
        public static TagInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TagInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TagInfo() {
            this.clear();
        }

        public static TagInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TagInfo(), data);
        }

        public static TagInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new TagInfo()).mergeFrom(input);
        }

        public TagInfo clear() {
            this.id = "";
            this.name = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Both fields always count, so a default TagInfo is 4 bytes; id "t" and name "ab" give 3 +
         * 4 = 7.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.id);
            output.writeString(2, this.name);
            super.writeTo(output);
        }

        @Override
        public TagInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag;
                do {
                    tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 10:
                            this.id = input.readString();
                            break;
                        case 18:
                            this.name = input.readString();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                    }
                } while(true);
            }
        }
    }

    /**
     * One source with its news: mediaInfo (field 1) when set, then each non-null LocalNewsInfo as
     * field 2. Carried in TopMediaListNewsResponse.infoList.
     */
    public static final class TopMediaListNewsInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<TopMediaListNewsInfo> CREATOR = new ParcelableMessageNanoCreator<TopMediaListNewsInfo>(TopMediaListNewsInfo.class);
        private static volatile TopMediaListNewsInfo[] _emptyArray;
        public MediaInfo mediaInfo;
        public LocalNewsInfo[] news;

        public static TopMediaListNewsInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopMediaListNewsInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TopMediaListNewsInfo() {
            this.clear();
        }

        public static TopMediaListNewsInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TopMediaListNewsInfo(), data);
        }

        public static TopMediaListNewsInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new TopMediaListNewsInfo()).mergeFrom(input);
        }

        /**
         * mediaInfo goes back to null and news to LocalNewsInfo's shared empty array, so a default
         * entry serializes to zero bytes.
         */
        public TopMediaListNewsInfo clear() {
            this.mediaInfo = null;
            this.news = LocalNewsInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.mediaInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.mediaInfo);
            }

            if (this.news != null && this.news.length > 0) {
                for(int i = 0; i < this.news.length; ++i) {
                    LocalNewsInfo element = this.news[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.mediaInfo != null) {
                output.writeMessage(1, this.mediaInfo);
            }

            if (this.news != null && this.news.length > 0) {
                for(int i = 0; i < this.news.length; ++i) {
                    LocalNewsInfo element = this.news[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }

            super.writeTo(output);
        }

        @Override
        public TopMediaListNewsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag;
                do {
                    tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 10:
                            if (this.mediaInfo == null) {
                                this.mediaInfo = new MediaInfo();
                            }

                            input.readMessage(this.mediaInfo);
                            break;
                        case 18:
                            // Tag 18 here is the repeated news list (field 2), not a single
                            // message; the run is counted and appended after any items already
                            // held.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = this.news == null ? 0 : this.news.length;

                            LocalNewsInfo[] newArray = new LocalNewsInfo[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.news, 0, newArray, 0, i);
                            }

                            while(i < newArray.length - 1) {
                                newArray[i] = new LocalNewsInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                ++i;
                            }

                            newArray[i] = new LocalNewsInfo();
                            input.readMessage(newArray[i]);
                            this.news = newArray;
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                    }
                } while(true);
            }
        }
    }

    /**
     * Request with pageInfo (1) and cityInfo (2) when set, newsCount (3) always, and languageCode
     * (4) when not empty.
     */
    public static final class TopMediaListNewsRequest extends ParcelableMessageNano {
        public static final Parcelable.Creator<TopMediaListNewsRequest> CREATOR = new ParcelableMessageNanoCreator<TopMediaListNewsRequest>(TopMediaListNewsRequest.class);
        private static volatile TopMediaListNewsRequest[] _emptyArray;
        public String languageCode;
        public CityInfo cityInfo;
        /**
         * Always written, 0 included; it is the only int field of this request sent without a zero
         * check.
         */
        public int newsCount;
        public PageInfo pageInfo;

        public static TopMediaListNewsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopMediaListNewsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TopMediaListNewsRequest() {
            this.clear();
        }

        public static TopMediaListNewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TopMediaListNewsRequest(), data);
        }

        public static TopMediaListNewsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new TopMediaListNewsRequest()).mergeFrom(input);
        }

        public TopMediaListNewsRequest clear() {
            this.pageInfo = null;
            this.cityInfo = null;
            this.newsCount = 0;
            this.languageCode = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * newsCount always adds its tag and varint, so a default request is 2 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.pageInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.pageInfo);
            }

            if (this.cityInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.cityInfo);
            }

            size += CodedOutputByteBufferNano.computeInt32Size(3, this.newsCount);
            if (!this.languageCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.languageCode);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pageInfo != null) {
                output.writeMessage(1, this.pageInfo);
            }

            if (this.cityInfo != null) {
                output.writeMessage(2, this.cityInfo);
            }

            output.writeInt32(3, this.newsCount);
            if (!this.languageCode.equals("")) {
                output.writeString(4, this.languageCode);
            }

            super.writeTo(output);
        }

        @Override
        public TopMediaListNewsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag;
                do {
                    tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 10:
                            if (this.pageInfo == null) {
                                this.pageInfo = new PageInfo();
                            }

                            input.readMessage(this.pageInfo);
                            break;
                        case 18:
                            if (this.cityInfo == null) {
                                this.cityInfo = new CityInfo();
                            }

                            input.readMessage(this.cityInfo);
                            break;
                        case 24:
                            this.newsCount = input.readInt32();
                            break;
                        case 34:
                            this.languageCode = input.readString();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                    }
                } while(true);
            }
        }
    }

    /**
     * A list of TopMediaListNewsInfo entries, one field-1 record each, with no paging flag; an
     * empty list is zero bytes.
     */
    public static final class TopMediaListNewsResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<TopMediaListNewsResponse> CREATOR = new ParcelableMessageNanoCreator<TopMediaListNewsResponse>(TopMediaListNewsResponse.class);
        private static volatile TopMediaListNewsResponse[] _emptyArray;
        public TopMediaListNewsInfo[] infoList;

        /**
         * TopMediaListNewsInfo is given its own shared empty array in clear(); this one is for
         * arrays of the response type itself.
         */
        public static TopMediaListNewsResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopMediaListNewsResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TopMediaListNewsResponse() {
            this.clear();
        }

        public static TopMediaListNewsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TopMediaListNewsResponse(), data);
        }

        public static TopMediaListNewsResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new TopMediaListNewsResponse()).mergeFrom(input);
        }

        public TopMediaListNewsResponse clear() {
            this.infoList = TopMediaListNewsInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.infoList != null && this.infoList.length > 0) {
                for(int i = 0; i < this.infoList.length; ++i) {
                    TopMediaListNewsInfo element = this.infoList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.infoList != null && this.infoList.length > 0) {
                for(int i = 0; i < this.infoList.length; ++i) {
                    TopMediaListNewsInfo element = this.infoList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }

            super.writeTo(output);
        }

        @Override
        public TopMediaListNewsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag;
                do {
                    tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 10:
                            // infoList is extended by the run of tag-10 records, and each entry is
                            // parsed within its own length limit by readMessage.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = this.infoList == null ? 0 : this.infoList.length;

                            TopMediaListNewsInfo[] newArray = new TopMediaListNewsInfo[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.infoList, 0, newArray, 0, i);
                            }

                            while(i < newArray.length - 1) {
                                newArray[i] = new TopMediaListNewsInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                ++i;
                            }

                            newArray[i] = new TopMediaListNewsInfo();
                            input.readMessage(newArray[i]);
                            this.infoList = newArray;
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                    }
                } while(true);
            }
        }
    }

    /**
     * Author data used in comments, replies and the comment and reply requests: nickname (field 1)
     * and avatar (field 2), both always written, so a default UserInfo is 4 bytes.
     */
    public static final class UserInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<UserInfo> CREATOR = new ParcelableMessageNanoCreator<UserInfo>(UserInfo.class);
        private static volatile UserInfo[] _emptyArray;
        public String avatar;
        public String nickname;

        /**
         * UserInfo's shared zero-length array, which LocalNewsInfo.clear() puts in
         * commentatorList.
         */
        public static UserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserInfo() {
            this.clear();
        }

        public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserInfo(), data);
        }

        public static UserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new UserInfo()).mergeFrom(input);
        }

        public UserInfo clear() {
            this.nickname = "";
            this.avatar = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.nickname);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.avatar);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // nickname and avatar are written even when empty and must not be null.
            output.writeString(1, this.nickname);
            output.writeString(2, this.avatar);
            super.writeTo(output);
        }

        @Override
        public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag;
                do {
                    tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 10:
                            this.nickname = input.readString();
                            break;
                        case 18:
                            this.avatar = input.readString();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                    }
                } while(true);
            }
        }
    }

    /**
     * Holds a single string, content, at field 1, always written; a default request is 2 bytes.
     */
    public static final class UserInfoRequest extends ParcelableMessageNano {
        private static volatile UserInfoRequest[] _emptyArray;
        public static final Parcelable.Creator<UserInfoRequest> CREATOR = new ParcelableMessageNanoCreator<>(UserInfoRequest.class);
        public String content;

        public static UserInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                Object lock = InternalNano.LAZY_INIT_LOCK;
                synchronized (lock) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserInfoRequest() {
            clear();
        }

        public UserInfoRequest clear() {
            this.content = "";
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.content);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            codedOutputByteBufferNano.writeString(1, this.content);
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public UserInfoRequest mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Any tag but 10 is skipped, or ends parsing if it is an end-group tag.
                if (readTag != 10) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.content = codedInputByteBufferNano.readString();
                }
            }
        }

        public static UserInfoRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserInfoRequest(), bArr);
        }

        public static UserInfoRequest parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new UserInfoRequest().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * Holds a single status flag at field 1 (tag 8), always written, so every response is 2 bytes.
     */
    public static final class UserInfoResponse extends ParcelableMessageNano {
        private static volatile UserInfoResponse[] _emptyArray;
        public static final Parcelable.Creator<UserInfoResponse> CREATOR = new ParcelableMessageNanoCreator<>(UserInfoResponse.class);
        public boolean status;

        public static UserInfoResponse[] emptyArray() {
            if (_emptyArray == null) {
                Object lock = InternalNano.LAZY_INIT_LOCK;
                synchronized (lock) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserInfoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserInfoResponse() {
            clear();
        }

        public UserInfoResponse clear() {
            this.status = false;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.status);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            codedOutputByteBufferNano.writeBool(1, this.status);
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public UserInfoResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 8 is the only field; any other tag is skipped.
                if (readTag != 8) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.status = codedInputByteBufferNano.readBool();
                }
            }
        }

        public static UserInfoResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserInfoResponse(), bArr);
        }

        public static UserInfoResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new UserInfoResponse().mergeFrom(codedInputByteBufferNano);
        }
    }
}
