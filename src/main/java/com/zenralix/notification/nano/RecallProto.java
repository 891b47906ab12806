/*
 * Defines the protobuf-nano wire messages for a contents request and its reply.
 * NotificationRequest carries a language code, and NotificationResponse carries NotificationInfo
 * entries, shown ids and a ttl. Each message writes only its non-default fields in writeTo and
 * sizes them under the same conditions in computeSerializedSize. mergeFrom reads them back in a
 * tag loop that ends on tag 0 and skips unknown tags. NotificationResponse reads each nested
 * NotificationInfo by handing the input to that element's mergeFrom through readMessage, and every
 * class can also travel in an Android Parcel through its CREATOR.
 */
package com.zenralix.notification.nano;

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

/**
 * Messages of POST tool-api/get-contents: the server-configured recall contents per scene.
 */
public final class RecallProto {

    /**
     * The class only groups the nested message classes, and the private constructor keeps it from
     * being instantiated.
     */
    private RecallProto() {
    }
    /**
     * The language the contents are wanted in.
     */
    public static final class NotificationRequest extends ParcelableMessageNano {
        /**
         * Lets a request be written to a Parcel and rebuilt from one, so it can pass between
         * Android components as a Parcelable.
         */
        public static final Parcelable.Creator<NotificationRequest> CREATOR = new ParcelableMessageNanoCreator<>(NotificationRequest.class);
        /**
         * Zero-length array created on first use; volatile so that the double-checked lock in
         * emptyArray publishes it to other threads.
         */
        private static volatile NotificationRequest[] _emptyArray;
        public String languageCode;

        /**
         * Returns one cached empty array; the second null check inside the lock stops two threads
         * that both saw null from each building one.
         */
        public static NotificationRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NotificationRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NotificationRequest() {
            // Starts from the defaults so that no field of a new message is null.
            clear();
        }

        /**
         * Resets to the wire defaults and returns this for chaining; an empty languageCode is also
         * what an absent field 1 decodes to.
         */
        public NotificationRequest clear() {
            this.languageCode = "";
            // -1 marks the cached size as unknown, so the library recomputes it instead of reusing
            // a stale value after fields change.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null or empty code writes nothing, so a reader sees field 1 as absent and keeps
            // "".
            if (this.languageCode != null && !this.languageCode.equals("")) {
                output.writeString(1, this.languageCode);
            }
            // Lets the base class append what it holds after the known fields.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must keep the same condition as writeTo, or the reported size would not match the
            // bytes written.
            if (this.languageCode != null && !this.languageCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.languageCode);
            }
            return size;
        }

        @Override
        public NotificationRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left three bits, ORed with the wire type;
                // readTag gives 0 at the end of the input or of the current limit.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1 with wire type 2 (length-delimited), so it is languageCode; if
                    // field 1 appears twice, the last value wins.
                    case 10:
                        this.languageCode = input.readString();
                        break;
                    default:
                        // Skips a tag this class does not know; when the library reports false,
                        // parsing stops and returns what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh message; malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static NotificationRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NotificationRequest(), data);
        }

        /**
         * Reads from the current position until tag 0, so the caller must bound the input to this
         * message, for example with a limit.
         */
        public static NotificationRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NotificationRequest().mergeFrom(input);
        }
    }

    /**
     * One recall content: texts, icon, allowed templates and launch modes, route key (action), language and scene.
     */
    public static final class NotificationInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<NotificationInfo> CREATOR = new ParcelableMessageNanoCreator<>(NotificationInfo.class);
        private static volatile NotificationInfo[] _emptyArray;
        public String contentId;
        public String title;
        public String content;
        public String positiveBtn;
        public String negativeBtn;
        public String iconUrl;
        /**
         * Repeated field 7: each element is written under its own tag, and null elements are
         * skipped on write.
         */
        public String[] notificationTemplate;
        public String[] dialogTemplate;
        /**
         * Repeated int32 field 9 is read in both unpacked form (tag 72) and packed form (tag 74),
         * but writeTo writes it unpacked.
         */
        public int[] mode;
        public String action;
        public String language;
        public String scene;

        public static NotificationInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NotificationInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NotificationInfo() {
            clear();
        }

        /**
         * Repeated fields reset to the library's shared empty arrays rather than null, so the
         * loops in writeTo see an empty array on a fresh message.
         */
        public NotificationInfo clear() {
            this.contentId = "";
            this.title = "";
            this.content = "";
            this.positiveBtn = "";
            this.negativeBtn = "";
            this.iconUrl = "";
            this.notificationTemplate = WireFormatNano.EMPTY_STRING_ARRAY;
            this.dialogTemplate = WireFormatNano.EMPTY_STRING_ARRAY;
            this.mode = WireFormatNano.EMPTY_INT_ARRAY;
            this.action = "";
            this.language = "";
            this.scene = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each singular string is written only when it is non-null and non-empty, in field
            // order 1 to 12, and computeSerializedSize matches this check for check.
            if (this.contentId != null && !this.contentId.equals("")) {
                output.writeString(1, this.contentId);
            }
            if (this.title != null && !this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (this.content != null && !this.content.equals("")) {
                output.writeString(3, this.content);
            }
            if (this.positiveBtn != null && !this.positiveBtn.equals("")) {
                output.writeString(4, this.positiveBtn);
            }
            if (this.negativeBtn != null && !this.negativeBtn.equals("")) {
                output.writeString(5, this.negativeBtn);
            }
            if (this.iconUrl != null && !this.iconUrl.equals("")) {
                output.writeString(6, this.iconUrl);
            }
            if (this.notificationTemplate != null) {
                for (String element : this.notificationTemplate) {
                    // A null element is dropped, so a reader gets a shorter array than the one
                    // that was written.
                    if (element != null) {
                        output.writeString(7, element);
                    }
                }
            }
            if (this.dialogTemplate != null) {
                for (String element : this.dialogTemplate) {
                    if (element != null) {
                        output.writeString(8, element);
                    }
                }
            }
            if (this.mode != null) {
                for (int element : this.mode) {
                    // Each mode value gets its own tag-9 varint; a negative value is sign-extended
                    // to ten bytes, so -1 costs one tag byte plus ten.
                    output.writeInt32(9, element);
                }
            }
            if (this.action != null && !this.action.equals("")) {
                output.writeString(10, this.action);
            }
            if (this.language != null && !this.language.equals("")) {
                output.writeString(11, this.language);
            }
            if (this.scene != null && !this.scene.equals("")) {
                output.writeString(12, this.scene);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each check mirrors writeTo, so a change to one must also be made to the other.
            if (this.contentId != null && !this.contentId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.contentId);
            }
            if (this.title != null && !this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (this.content != null && !this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
            }
            if (this.positiveBtn != null && !this.positiveBtn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.positiveBtn);
            }
            if (this.negativeBtn != null && !this.negativeBtn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.negativeBtn);
            }
            if (this.iconUrl != null && !this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.iconUrl);
            }
            if (this.notificationTemplate != null) {
                for (String element : this.notificationTemplate) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(7, element);
                    }
                }
            }
            if (this.dialogTemplate != null) {
                for (String element : this.dialogTemplate) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(8, element);
                    }
                }
            }
            if (this.mode != null) {
                for (int element : this.mode) {
                    // computeInt32Size counts the tag plus the varint: mode 1 takes 2 bytes, and
                    // mode 300 takes 3 because 300 needs a two-byte varint.
                    size += CodedOutputByteBufferNano.computeInt32Size(9, element);
                }
            }
            if (this.action != null && !this.action.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.action);
            }
            if (this.language != null && !this.language.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.language);
            }
            if (this.scene != null && !this.scene.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.scene);
            }
            return size;
        }

        @Override
        public NotificationInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10 through 50 are fields 1 to 6 as length-delimited strings; a repeat
                    // of one of these fields replaces the earlier value.
                    case 10:
                        this.contentId = input.readString();
                        break;
                    case 18:
                        this.title = input.readString();
                        break;
                    case 26:
                        this.content = input.readString();
                        break;
                    case 34:
                        this.positiveBtn = input.readString();
                        break;
                    case 42:
                        this.negativeBtn = input.readString();
                        break;
                    case 50:
                        this.iconUrl = input.readString();
                        break;
                    case 58: {
                        // Counts how many tag-58 entries follow back to back, including the
                        // current one, then rewinds, so one array of the total size is allocated
                        // instead of one per element.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        // mergeFrom appends to the existing elements rather than replacing them,
                        // so merging into a used message keeps its old templates.
                        int i = this.notificationTemplate == null ? 0 : this.notificationTemplate.length;
                        String[] newArray = new String[i + length];
                        if (i != 0) {
                            System.arraycopy(this.notificationTemplate, 0, newArray, 0, i);
                        }
                        // Reads all but the last element, each followed by readTag to consume the
                        // next identical tag. For example, 2 existing templates and 3 back-to-back
                        // tag-58 entries give length 3 and a 5-slot array; slots 2 and 3 are read
                        // here, each with a tag after it, and slot 4 is read below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // The last element is read without a following readTag, so the next pass
                        // of the loop reads the tag of whatever field comes next.
                        newArray[i] = input.readString();
                        this.notificationTemplate = newArray;
                        break;
                    }
                    case 66: {
                        // Same batching as for field 7, applied to dialogTemplate.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = this.dialogTemplate == null ? 0 : this.dialogTemplate.length;
                        String[] newArray = new String[i + length];
                        if (i != 0) {
                            System.arraycopy(this.dialogTemplate, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.dialogTemplate = newArray;
                        break;
                    }
                    // 72 is field 9 with wire type 0: one unpacked varint per tag.
                    case 72: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 72);
                        int i = this.mode == null ? 0 : this.mode.length;
                        int[] newArray = new int[i + length];
                        if (i != 0) {
                            System.arraycopy(this.mode, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.mode = newArray;
                        break;
                    }
                    // 74 is field 9 with wire type 2: packed form, one length prefix followed by
                    // varints back to back.
                    case 74: {
                        // Restricts reading to the packed bytes and keeps the old limit so it can
                        // be restored afterwards.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        // The first pass only counts values, because varints have no fixed width;
                        // for example, the bytes 01 AC 02 03 hold 3 values (1, 300 and 3), so
                        // arrayLength is 3.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // The second pass re-reads from the start of the packed bytes into the
                        // sized array, after any existing modes.
                        input.rewindToPosition(startPos);
                        int i = this.mode == null ? 0 : this.mode.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.mode, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.mode = newArray;
                        // Restores the outer limit so the tag loop carries on with the rest of the
                        // message.
                        input.popLimit(limit);
                        break;
                    }
                    // Tags 82, 90 and 98 are fields 10, 11 and 12, all length-delimited strings.
                    case 82:
                        this.action = input.readString();
                        break;
                    case 90:
                        this.language = input.readString();
                        break;
                    case 98:
                        this.scene = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static NotificationInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NotificationInfo(), data);
        }

        public static NotificationInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NotificationInfo().mergeFrom(input);
        }
    }

    /**
     * The contents, the ids already shown and the expiry time (ttl, epoch ms).
     */
    public static final class NotificationResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<NotificationResponse> CREATOR = new ParcelableMessageNanoCreator<>(NotificationResponse.class);
        private static volatile NotificationResponse[] _emptyArray;
        /**
         * Field 1: each element is a nested NotificationInfo, written as a length-delimited
         * message.
         */
        public NotificationInfo[] notifications;
        public String[] displayedIds;
        public long ttl;

        public static NotificationResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NotificationResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NotificationResponse() {
            clear();
        }

        public NotificationResponse clear() {
            // Uses NotificationInfo's shared empty array, so every cleared response points at the
            // same zero-length array.
            this.notifications = NotificationInfo.emptyArray();
            this.displayedIds = WireFormatNano.EMPTY_STRING_ARRAY;
            this.ttl = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.notifications != null) {
                for (NotificationInfo element : this.notifications) {
                    if (element != null) {
                        // writeMessage emits the tag, the nested message's size and then its
                        // bytes, with the size taken from the nested computeSerializedSize.
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.displayedIds != null) {
                for (String element : this.displayedIds) {
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            // A ttl of 0 is the default and is not written, so a reader cannot tell 0 apart from
            // an absent ttl.
            if (this.ttl != 0) {
                output.writeInt64(3, this.ttl);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.notifications != null) {
                for (NotificationInfo element : this.notifications) {
                    if (element != null) {
                        // computeMessageSize counts the tag, the length prefix and the nested
                        // message's own size.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.displayedIds != null) {
                for (String element : this.displayedIds) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, element);
                    }
                }
            }
            if (this.ttl != 0) {
                // A negative ttl takes ten varint bytes as an int64.
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.ttl);
            }
            return size;
        }

        @Override
        public NotificationResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Same batching as for the repeated strings: counts back-to-back tag-10
                        // entries so that one array holds both the old and the new contents.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.notifications == null ? 0 : this.notifications.length;
                        NotificationInfo[] newArray = new NotificationInfo[i + length];
                        if (i != 0) {
                            System.arraycopy(this.notifications, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            // Each element gets a fresh NotificationInfo; readMessage reads its
                            // length, limits the input to it and runs that element's mergeFrom.
                            newArray[i] = new NotificationInfo();
                            input.readMessage(newArray[i]);
                            // Consumes the next tag 10 so that the loop lands on the next
                            // element's bytes.
                            input.readTag();
                        }
                        newArray[i] = new NotificationInfo();
                        input.readMessage(newArray[i]);
                        this.notifications = newArray;
                        break;
                    }
                    // Field 2 strings are appended after the existing ids, in the same way as the
                    // other repeated strings.
                    case 18: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.displayedIds == null ? 0 : this.displayedIds.length;
                        String[] newArray = new String[i + length];
                        if (i != 0) {
                            System.arraycopy(this.displayedIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.displayedIds = newArray;
                        break;
                    }
                    // 24 is field 3 with wire type 0, read as a signed 64-bit varint.
                    case 24:
                        this.ttl = input.readInt64();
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
         * Builds a response and all of its nested contents from one byte array; malformed bytes
         * raise InvalidProtocolBufferNanoException.
         */
        public static NotificationResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NotificationResponse(), data);
        }

        public static NotificationResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NotificationResponse().mergeFrom(input);
        }
    }
}
