/*
 * Defines protobuf-nano messages for a news request, a news list with per-style title limits and
 * shown ids, and a user-action report, each also passable in a Parcel through its CREATOR. Every
 * message follows one pattern: the constructor calls clear() for defaults, writeTo() emits fields
 * by number, computeSerializedSize() must count exactly what writeTo() emits, and mergeFrom()
 * reads tags until the input ends, skipping unknown fields. Repeated fields are appended to, not
 * replaced, when more input is merged. NewsResponse nests NewsInfo and
 * NotificationStyleCharacterLimitEntry as length-delimited fields, and the three static helpers
 * read, write and size the repeated string fields of NewsInfo.
 */
package com.zenralix.news.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Messages of the recall-news endpoints (tool-api/news/get_news_v3 and tool-api/news/report) and
 * of the news cache kept in the NewsResponse.pb DataStore. Written from their callers: the
 * fields are the ones the app reads and writes; the field numbers are this file's own.
 */
public final class NewsProto {

    private NewsProto() {
    }

    /** Appends the strings of a run of equal tags (the current one included) to an array. */
    private static String[] readStrings(CodedInputByteBufferNano input, String[] existing, int tag) throws IOException {
        // The library counts the tag just read plus the identical tags that follow it directly,
        // then rewinds, so count is at least 1.
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
        // New strings go after the ones already held: with 2 existing strings and a run of 3 tags,
        // merged has 5 slots and filling starts at index 2.
        int i = existing == null ? 0 : existing.length;
        String[] merged = new String[i + count];
        if (i != 0) {
            System.arraycopy(existing, 0, merged, 0, i);
        }
        // Each value but the last is followed by reading the next tag, which is known to be the
        // same one. The last value is read without consuming a tag, so the caller's readTag sees
        // the next field. For example, a run of 3 gives: string, tag, string, tag, string.
        for (; i < merged.length - 1; i++) {
            merged[i] = input.readString();
            input.readTag();
        }
        merged[i] = input.readString();
        return merged;
    }

    /**
     * Each non-null string becomes its own field occurrence (tag, length, bytes). A null array or
     * null element is skipped, which stringsSize must match.
     */
    private static void writeStrings(CodedOutputByteBufferNano output, int field, String[] values) throws IOException {
        if (values != null) {
            for (String value : values) {
                if (value != null) {
                    output.writeString(field, value);
                }
            }
        }
    }

    /**
     * Applies the same null skips as writeStrings; any mismatch makes the enclosing message's
     * length prefix disagree with the bytes written.
     */
    private static int stringsSize(int field, String[] values) {
        int size = 0;
        if (values != null) {
            for (String value : values) {
                if (value != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(field, value);
                }
            }
        }
        return size;
    }

    /** Request of get_news_v3: the device's place (nation, province, city codes) and language. */
    public static final class NewsRequest extends ParcelableMessageNano {
        /**
         * Parcel support: the creator rebuilds a message of this class from its serialized bytes.
         */
        public static final Parcelable.Creator<NewsRequest> CREATOR = new ParcelableMessageNanoCreator<>(NewsRequest.class);
        public String countryCode;
        public String provinceCode;
        public String cityCode;
        public String languageCode;

        public NewsRequest() {
            clear();
        }

        /**
         * Resets every field to "" and invalidates the cached size; the constructor relies on it
         * for defaults.
         */
        public NewsRequest clear() {
            this.countryCode = "";
            this.provinceCode = "";
            this.cityCode = "";
            this.languageCode = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty strings are left out, so a field never set stays off the wire and reads back
            // as "".
            if (!this.countryCode.equals("")) {
                output.writeString(1, this.countryCode);
            }
            if (!this.provinceCode.equals("")) {
                output.writeString(2, this.provinceCode);
            }
            if (!this.cityCode.equals("")) {
                output.writeString(3, this.cityCode);
            }
            if (!this.languageCode.equals("")) {
                output.writeString(4, this.languageCode);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Adds exactly the fields writeTo emits, under the same empty-string conditions.
            int size = super.computeSerializedSize();
            if (!this.countryCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.countryCode);
            }
            if (!this.provinceCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.provinceCode);
            }
            if (!this.cityCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.cityCode);
            }
            if (!this.languageCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.languageCode);
            }
            return size;
        }

        @Override
        public NewsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag is fieldNumber << 3 | wireType. Here 10, 18, 26 and 34 are fields 1 to 4
                // with wire type 2 (length-delimited); 0 means the input has ended.
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    this.countryCode = input.readString();
                } else if (tag == 18) {
                    this.provinceCode = input.readString();
                } else if (tag == 26) {
                    this.cityCode = input.readString();
                } else if (tag == 34) {
                    this.languageCode = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes or on input that stops on
         * an end-group tag.
         */
        public static NewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewsRequest(), data);
        }
    }

    /**
     * One news item for a recall notification or dialog: its ids (id and templateId identify the
     * push, newsId the article), texts, image, the templates and modes it may be shown with, and
     * the alternative titles (showTitles) to fit a notification style's length limit.
     */
    public static final class NewsInfo extends ParcelableMessageNano {
        /**
         * Shared zero-length array, created once; NewsResponse.clear uses it as the empty news
         * list.
         */
        private static volatile NewsInfo[] _emptyArray;
        public static final Parcelable.Creator<NewsInfo> CREATOR = new ParcelableMessageNanoCreator<>(NewsInfo.class);
        /**
         * id and templateId go on the wire only when non-zero.
         */
        public long id;
        public String newsId;
        public long templateId;
        public String category;
        public String title;
        public String description;
        public String url;
        public String imgUrl;
        public String referer;
        public String positiveBtn;
        public String negativeBtn;
        /**
         * clear sets the repeated fields to the library's shared empty arrays. mergeFrom replaces
         * them with new, longer arrays instead of writing into them, and writeTo also accepts
         * null.
         */
        public String[] notificationTemplate;
        public String[] dialogTemplate;
        /**
         * Values may arrive one per tag or packed, and both are read.
         */
        public int[] mode;
        public String language;
        public String[] showTitles;

        public static NewsInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewsInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewsInfo() {
            clear();
        }

        /**
         * Resets every field to its default and invalidates the cached size.
         */
        public NewsInfo clear() {
            this.id = 0L;
            this.newsId = "";
            this.templateId = 0L;
            this.category = "";
            this.title = "";
            this.description = "";
            this.url = "";
            this.imgUrl = "";
            this.referer = "";
            this.positiveBtn = "";
            this.negativeBtn = "";
            this.notificationTemplate = WireFormatNano.EMPTY_STRING_ARRAY;
            this.dialogTemplate = WireFormatNano.EMPTY_STRING_ARRAY;
            this.mode = WireFormatNano.EMPTY_INT_ARRAY;
            this.language = "";
            this.showTitles = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            // Unlike in NewsRequest, these strings are written even when empty. An empty string
            // still costs 2 bytes (a 1-byte tag and a zero length), so an empty item is not zero
            // bytes long.
            output.writeString(2, this.newsId);
            if (this.templateId != 0L) {
                output.writeInt64(3, this.templateId);
            }
            output.writeString(4, this.category);
            output.writeString(5, this.title);
            output.writeString(6, this.description);
            output.writeString(7, this.url);
            output.writeString(8, this.imgUrl);
            output.writeString(9, this.referer);
            output.writeString(10, this.positiveBtn);
            output.writeString(11, this.negativeBtn);
            // Each template string is written as its own occurrence of field 12 or 13.
            writeStrings(output, 12, this.notificationTemplate);
            writeStrings(output, 13, this.dialogTemplate);
            // mode is written unpacked, one int32 per tag 112 (14 << 3 | 0), and mergeFrom also
            // reads the packed form.
            if (this.mode != null) {
                for (int value : this.mode) {
                    output.writeInt32(14, value);
                }
            }
            output.writeString(15, this.language);
            // Field 16's tag, 16 << 3 | 2 = 130, is 128 or more and so takes two varint bytes.
            writeStrings(output, 16, this.showTitles);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Must add exactly what writeTo writes, under the same conditions, because
            // NewsResponse writes this size as the item's length prefix. A field counted here but
            // not written, or the reverse, corrupts every message stored after it.
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, this.newsId);
            if (this.templateId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.templateId);
            }
            size += CodedOutputByteBufferNano.computeStringSize(4, this.category);
            size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
            size += CodedOutputByteBufferNano.computeStringSize(6, this.description);
            size += CodedOutputByteBufferNano.computeStringSize(7, this.url);
            size += CodedOutputByteBufferNano.computeStringSize(8, this.imgUrl);
            size += CodedOutputByteBufferNano.computeStringSize(9, this.referer);
            size += CodedOutputByteBufferNano.computeStringSize(10, this.positiveBtn);
            size += CodedOutputByteBufferNano.computeStringSize(11, this.negativeBtn);
            size += stringsSize(12, this.notificationTemplate);
            size += stringsSize(13, this.dialogTemplate);
            if (this.mode != null) {
                for (int value : this.mode) {
                    size += CodedOutputByteBufferNano.computeInt32Size(14, value);
                }
            }
            size += CodedOutputByteBufferNano.computeStringSize(15, this.language);
            size += stringsSize(16, this.showTitles);
            return size;
        }

        @Override
        public NewsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags are fieldNumber << 3 | wireType: 8 and 24 are varint fields 1 and 3,
                    // and the even-numbered string cases are fields 2 and 4 to 11 with wire type
                    // 2.
                    case 8:
                        this.id = input.readInt64();
                        break;
                    case 18:
                        this.newsId = input.readString();
                        break;
                    case 24:
                        this.templateId = input.readInt64();
                        break;
                    case 34:
                        this.category = input.readString();
                        break;
                    case 42:
                        this.title = input.readString();
                        break;
                    case 50:
                        this.description = input.readString();
                        break;
                    case 58:
                        this.url = input.readString();
                        break;
                    case 66:
                        this.imgUrl = input.readString();
                        break;
                    case 74:
                        this.referer = input.readString();
                        break;
                    case 82:
                        this.positiveBtn = input.readString();
                        break;
                    case 90:
                        this.negativeBtn = input.readString();
                        break;
                    // 98 and 106 are fields 12 and 13, length-delimited; each run of repeated tags
                    // is appended through readStrings.
                    case 98:
                        this.notificationTemplate = readStrings(input, this.notificationTemplate, 98);
                        break;
                    case 106:
                        this.dialogTemplate = readStrings(input, this.dialogTemplate, 106);
                        break;
                    // 112 is field 14 with wire type 0, one value per tag. It uses the same count,
                    // copy and fill steps as readStrings.
                    case 112: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 112);
                        int i = this.mode == null ? 0 : this.mode.length;
                        int[] merged = new int[i + count];
                        if (i != 0) {
                            System.arraycopy(this.mode, 0, merged, 0, i);
                        }
                        for (; i < merged.length - 1; i++) {
                            merged[i] = input.readInt32();
                            input.readTag();
                        }
                        merged[i] = input.readInt32();
                        this.mode = merged;
                        break;
                    }
                    case 114: {
                        // packed form of field 14
                        int limit = input.pushLimit(input.readRawVarint32());
                        // A varint takes 1 to 10 bytes, so values are counted first and then read
                        // in a second pass after rewinding. For example, the block 01 96 01 holds
                        // 1 and 150 and gives count 2.
                        int start = input.getPosition();
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            count++;
                        }
                        input.rewindToPosition(start);
                        int i = this.mode == null ? 0 : this.mode.length;
                        int[] merged = new int[i + count];
                        if (i != 0) {
                            System.arraycopy(this.mode, 0, merged, 0, i);
                        }
                        // Fills every slot, with no tag read between values, because a packed
                        // block has none.
                        for (; i < merged.length; i++) {
                            merged[i] = input.readInt32();
                        }
                        this.mode = merged;
                        // Restoring the outer limit lets the rest of the message be read.
                        input.popLimit(limit);
                        break;
                    }
                    // 122 is field 15, length-delimited.
                    case 122:
                        this.language = input.readString();
                        break;
                    // 130 is field 16, length-delimited, read as a run through readStrings.
                    case 130:
                        this.showTitles = readStrings(input, this.showTitles, 130);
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
         * Throws InvalidProtocolBufferNanoException on malformed bytes or on input that stops on
         * an end-group tag.
         */
        public static NewsInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewsInfo(), data);
        }
    }

    /**
     * Answer of get_news_v3, also the stored news cache: the news, until when it is fresh (ttl, a
     * time in ms), the title length allowed per notification style, and (kept on the device
     * only) the ids already shown.
     */
    public static final class NewsResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<NewsResponse> CREATOR = new ParcelableMessageNanoCreator<>(NewsResponse.class);
        /**
         * Each item is written as a length-delimited field 1; null items are skipped when writing.
         */
        public NewsInfo[] news;
        /**
         * Ids are written unpacked, one int64 per tag 16.
         */
        public long[] displayedIds;
        /**
         * Written only when non-zero, so 0 survives a round trip as 0.
         */
        public long ttl;
        public NotificationStyleCharacterLimitEntry[] notificationStyleCharacterLimit;

        /** One entry of the style → character limit map. */
        public static final class NotificationStyleCharacterLimitEntry extends ParcelableMessageNano {
            private static volatile NotificationStyleCharacterLimitEntry[] _emptyArray;
            public static final Parcelable.Creator<NotificationStyleCharacterLimitEntry> CREATOR =
                    new ParcelableMessageNanoCreator<>(NotificationStyleCharacterLimitEntry.class);
            /**
             * Key and value are always written, even when "" or 0.
             */
            public String key;
            public int value;

            public static NotificationStyleCharacterLimitEntry[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NotificationStyleCharacterLimitEntry[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public NotificationStyleCharacterLimitEntry() {
                clear();
            }

            public NotificationStyleCharacterLimitEntry clear() {
                this.key = "";
                this.value = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeString(1, this.key);
                output.writeInt32(2, this.value);
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                // Sums the same two fields writeTo always writes, so the entry's length prefix
                // inside NewsResponse matches its bytes.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.key)
                        + CodedOutputByteBufferNano.computeInt32Size(2, this.value);
            }

            @Override
            public NotificationStyleCharacterLimitEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    // 10 is field 1, length-delimited (key); 16 is field 2, varint (value).
                    if (tag == 0) {
                        return this;
                    } else if (tag == 10) {
                        this.key = input.readString();
                    } else if (tag == 16) {
                        this.value = input.readInt32();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public NewsResponse() {
            clear();
        }

        public NewsResponse clear() {
            // Uses shared empty arrays, so fresh and cleared messages allocate nothing for their
            // lists.
            this.news = NewsInfo.emptyArray();
            this.displayedIds = WireFormatNano.EMPTY_LONG_ARRAY;
            this.ttl = 0L;
            this.notificationStyleCharacterLimit = NotificationStyleCharacterLimitEntry.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.news != null) {
                for (NewsInfo info : this.news) {
                    if (info != null) {
                        // writeMessage writes the tag, then the item's computeSerializedSize as a
                        // length, then the item's bytes.
                        output.writeMessage(1, info);
                    }
                }
            }
            if (this.displayedIds != null) {
                for (long id : this.displayedIds) {
                    // Each id gets its own tag 16; no packed form is written.
                    output.writeInt64(2, id);
                }
            }
            if (this.ttl != 0L) {
                output.writeInt64(3, this.ttl);
            }
            if (this.notificationStyleCharacterLimit != null) {
                for (NotificationStyleCharacterLimitEntry entry : this.notificationStyleCharacterLimit) {
                    if (entry != null) {
                        output.writeMessage(4, entry);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Mirrors writeTo: skips the same nulls and counts ttl only when non-zero.
            if (this.news != null) {
                for (NewsInfo info : this.news) {
                    if (info != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, info);
                    }
                }
            }
            if (this.displayedIds != null) {
                for (long id : this.displayedIds) {
                    size += CodedOutputByteBufferNano.computeInt64Size(2, id);
                }
            }
            if (this.ttl != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.ttl);
            }
            if (this.notificationStyleCharacterLimit != null) {
                for (NotificationStyleCharacterLimitEntry entry : this.notificationStyleCharacterLimit) {
                    if (entry != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, entry);
                    }
                }
            }
            return size;
        }

        @Override
        public NewsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1, length-delimited. Each occurrence is parsed into a fresh
                    // NewsInfo by readMessage, which reads the length prefix and parses only that
                    // many bytes. Items already held are kept and new ones appended: 2 held plus a
                    // run of 3 gives 5.
                    case 10: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.news == null ? 0 : this.news.length;
                        NewsInfo[] merged = new NewsInfo[i + count];
                        if (i != 0) {
                            System.arraycopy(this.news, 0, merged, 0, i);
                        }
                        for (; i < merged.length - 1; i++) {
                            // A new NewsInfo for each slot keeps items from sharing state across
                            // merges.
                            merged[i] = new NewsInfo();
                            input.readMessage(merged[i]);
                            input.readTag();
                        }
                        merged[i] = new NewsInfo();
                        input.readMessage(merged[i]);
                        this.news = merged;
                        break;
                    }
                    // 16 is field 2 as varints, appended with the same run-reading steps.
                    case 16: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = this.displayedIds == null ? 0 : this.displayedIds.length;
                        long[] merged = new long[i + count];
                        if (i != 0) {
                            System.arraycopy(this.displayedIds, 0, merged, 0, i);
                        }
                        for (; i < merged.length - 1; i++) {
                            merged[i] = input.readInt64();
                            input.readTag();
                        }
                        merged[i] = input.readInt64();
                        this.displayedIds = merged;
                        break;
                    }
                    // 24 is field 3, varint; a later value overwrites an earlier one.
                    case 24:
                        this.ttl = input.readInt64();
                        break;
                    // 34 is field 4, length-delimited; entries are appended like news items.
                    case 34: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.notificationStyleCharacterLimit == null ? 0 : this.notificationStyleCharacterLimit.length;
                        NotificationStyleCharacterLimitEntry[] merged = new NotificationStyleCharacterLimitEntry[i + count];
                        if (i != 0) {
                            System.arraycopy(this.notificationStyleCharacterLimit, 0, merged, 0, i);
                        }
                        for (; i < merged.length - 1; i++) {
                            merged[i] = new NotificationStyleCharacterLimitEntry();
                            input.readMessage(merged[i]);
                            input.readTag();
                        }
                        merged[i] = new NotificationStyleCharacterLimitEntry();
                        input.readMessage(merged[i]);
                        this.notificationStyleCharacterLimit = merged;
                        break;
                    }
                    default:
                        // Unknown fields are skipped; an end-group tag ends the read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes or on input that stops on
         * an end-group tag.
         */
        public static NewsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewsResponse(), data);
        }
    }

    /** Report of what the user did with a recall news item (action: shown, clicked ...). */
    public static final class NewsReportRequest extends ParcelableMessageNano {
        public static final Parcelable.Creator<NewsReportRequest> CREATOR = new ParcelableMessageNanoCreator<>(NewsReportRequest.class);
        /**
         * All four fields are always written, even when 0 or "", so every report carries each of
         * them.
         */
        public long id;
        public String newsId;
        public long templateId;
        /**
         * The numeric meaning of each action value is set by callers, not here.
         */
        public int action;

        public NewsReportRequest() {
            clear();
        }

        public NewsReportRequest clear() {
            this.id = 0L;
            this.newsId = "";
            this.templateId = 0L;
            this.action = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.id);
            output.writeString(2, this.newsId);
            output.writeInt64(3, this.templateId);
            output.writeInt32(4, this.action);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Sums the four fields writeTo always writes, with no conditions.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.id)
                    + CodedOutputByteBufferNano.computeStringSize(2, this.newsId)
                    + CodedOutputByteBufferNano.computeInt64Size(3, this.templateId)
                    + CodedOutputByteBufferNano.computeInt32Size(4, this.action);
        }

        @Override
        public NewsReportRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // 8 and 24 are varint fields 1 and 3, 18 is field 2 as a string, and 32 is field 4
                // as a varint.
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    this.id = input.readInt64();
                } else if (tag == 18) {
                    this.newsId = input.readString();
                } else if (tag == 24) {
                    this.templateId = input.readInt64();
                } else if (tag == 32) {
                    this.action = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes or on input that stops on
         * an end-group tag.
         */
        public static NewsReportRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewsReportRequest(), data);
        }
    }

    /** Answer of the report call; the app reads nothing from it. */
    public static final class NewsReportResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<NewsReportResponse> CREATOR = new ParcelableMessageNanoCreator<>(NewsReportResponse.class);

        /**
         * The message has no fields, so only the cached size needs resetting and there is no
         * clear().
         */
        public NewsReportResponse() {
            this.cachedSize = -1;
        }

        @Override
        public NewsReportResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Every tag is skipped; reading stops at tag 0 or when parseUnknownField returns
                // false on an end-group tag.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Succeeds on any well-formed input and throws InvalidProtocolBufferNanoException
         * otherwise.
         */
        public static NewsReportResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewsReportResponse(), data);
        }
    }
}
