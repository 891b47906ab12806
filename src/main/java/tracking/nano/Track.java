/*
 * Defines the request and response messages of a tracking service as nested protobuf nano classes
 * that can also be passed through an Android Parcel. Each list response carries TrackUserInfo
 * entries, which embed a Location. GetUserTrackResponse carries UserTrack points instead. Every
 * message follows the same cycle: the constructor calls clear to set defaults, and
 * computeSerializedSize must count exactly what writeTo emits, because serialization sizes its
 * buffer and length prefixes from it. mergeFrom reads tags until the input ends and skips fields
 * it does not know. parseFrom starts from a cleared instance, so any field absent from the input
 * keeps the default set by clear.
 */
package tracking.nano;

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
 * Serves only as a namespace for the nested message types; the private constructor stops it from
 * being instantiated.
 */
public final class Track {

    private Track() {
    }

    /**
     * Request with trackId, nickName, trackState and sex as fields 1 to 4.
     * ModifyTrackingUserRequest has the same fields, but there an empty nickName is left off the
     * wire, while here it is always sent.
     */
    public static final class AddTrackingUserRequest extends ParcelableMessageNano {
        /**
         * Parcelable factory, so the message can travel in a Bundle or Intent and be rebuilt on
         * the other side from its serialized bytes.
         */
        public static final Parcelable.Creator<AddTrackingUserRequest> CREATOR = new ParcelableMessageNanoCreator<>(AddTrackingUserRequest.class);
        /**
         * One shared zero-length array, created lazily by emptyArray. It is volatile so that a
         * thread seeing it non-null also sees the finished array.
         */
        private static volatile AddTrackingUserRequest[] _emptyArray;
        public String nickName;
        /**
         * Defaults to 3 rather than 0. writeTo leaves it out at 3, and mergeFrom accepts only 1, 2
         * or 3 for it.
         */
        public int sex;
        public String trackId;
        /**
         * Omitted on the wire when 0, so a reader cannot tell 0 from a value that was never sent.
         */
        public int trackState;

        /**
         * Hands out one shared empty array so that callers need not allocate a new one each time.
         * The second null check inside the lock stops two threads that both passed the first check
         * from each creating an array.
         */
        public static AddTrackingUserRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddTrackingUserRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Delegates to clear, so a new instance and a cleared one hold the same defaults.
         */
        public AddTrackingUserRequest() {
            clear();
        }

        /**
         * Restores every field to its default and returns this for chaining. Parsing relies on
         * these defaults for any field missing from the input.
         */
        public AddTrackingUserRequest clear() {
            this.trackId = "";
            this.nickName = "";
            this.trackState = 0;
            this.sex = 3;
            // -1 marks the size as not yet known, so the next getSerializedSize call recomputes it
            // instead of reusing a size measured before the fields changed.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Strings go out even when empty: an empty trackId still costs two bytes, the tag byte
            // 10 and a zero length. trackId must not be null here.
            output.writeString(1, this.trackId);
            output.writeString(2, this.nickName);
            // trackState and sex are written only away from their defaults. computeSerializedSize
            // below must test the same conditions, or the size it reports will not match the bytes
            // written.
            if (this.trackState != 0) {
                // A negative trackState is sign-extended to a ten-byte varint, so -1 takes 11
                // bytes including its tag.
                output.writeInt32(3, this.trackState);
            }
            if (this.sex != 3) {
                output.writeInt32(4, this.sex);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Worked example: trackId "ab", nickName "", trackState 1 and sex 3 give 4 + 2 + 2 + 0
            // = 8 bytes. That is tag, length and two characters; then tag and zero length; then
            // tag and one varint byte. sex is skipped at its default.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.trackId);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
            if (this.trackState != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.trackState);
            }
            if (this.sex != 3) {
                // Adds the sex field only under the same condition writeTo uses to write it.
                return size + CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
            }
            return size;
        }

        @Override
        public AddTrackingUserRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each case value is the field number times 8 plus the wire type. So 10 and 18 are
            // length-delimited fields 1 and 2, and 24 and 32 are varint fields 3 and 4. A field
            // that appears twice keeps its last value.
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input is exhausted, and returning here is the normal exit.
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        this.trackId = input.readString();
                        break;
                    case 18:
                        this.nickName = input.readString();
                        break;
                    case 24:
                        this.trackState = input.readInt32();
                        break;
                    case 32:
                        // values outside the known range are ignored
                        int value = input.readInt32();
                        // An out-of-range value such as 5 leaves sex unchanged, which after
                        // parseFrom is still the default 3.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                                this.sex = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        // Unknown tags are skipped together with their payload and are not kept,
                        // so writing this message again leaves them out. parseUnknownField returns
                        // false only for an end-group tag, which ends this message.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Parses a whole buffer into a fresh instance. Malformed or truncated bytes, or a buffer
         * that stops on an end-group tag, raise InvalidProtocolBufferNanoException.
         */
        public static AddTrackingUserRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddTrackingUserRequest(), data);
        }

        /**
         * Reads from a stream the caller already holds, stopping at its end or at an end-group
         * tag. Bytes after that tag are left unread for the caller.
         */
        public static AddTrackingUserRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AddTrackingUserRequest().mergeFrom(input);
        }
    }

    /**
     * Response with the resulting TrackUserInfo entries as repeated field 1 and a state code as
     * field 2.
     */
    public static final class AddTrackingUserResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<AddTrackingUserResponse> CREATOR = new ParcelableMessageNanoCreator<>(AddTrackingUserResponse.class);
        private static volatile AddTrackingUserResponse[] _emptyArray;
        public int state;
        /**
         * Set to the shared empty array by clear, not to null, though writeTo,
         * computeSerializedSize and mergeFrom still accept null.
         */
        public TrackUserInfo[] users;

        public static AddTrackingUserResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddTrackingUserResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AddTrackingUserResponse() {
            clear();
        }

        public AddTrackingUserResponse clear() {
            // This array is shared by every message that defaults to it. To add users, assign a
            // new array rather than relying on this one.
            this.users = TrackUserInfo.emptyArray();
            this.state = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element becomes its own tag-10 record. Null entries are skipped, so a
            // reader may see fewer users than the array length.
            if (this.users != null && this.users.length > 0) {
                for (TrackUserInfo element : this.users) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // state is written even when 0, unlike most int fields in this file, so it always
            // costs at least two bytes.
            output.writeInt32(2, this.state);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Must count exactly the non-null elements writeTo emits. computeMessageSize asks each
            // TrackUserInfo for its size and caches it, and the later write uses that cached size
            // as the length prefix.
            int size = super.computeSerializedSize();
            if (this.users != null && this.users.length > 0) {
                for (TrackUserInfo element : this.users) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.state);
        }

        @Override
        public AddTrackingUserResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        // Counts how many tag-10 records lie back to back, starting with the one
                        // whose tag was just read, then rewinds so the loop below can read them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New records are appended after any users already held, so merging two
                        // buffers yields both lists.
                        int i = this.users == null ? 0 : this.users.length;
                        // Example: 2 users already held and 3 consecutive records give an array of
                        // 5. The loop fills indices 2 and 3, and index 4 is read after it.
                        TrackUserInfo[] newArray = new TrackUserInfo[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.users, 0, newArray, 0, i);
                        }
                        // Each pass reads one embedded message, then consumes the next tag, which
                        // the count above guarantees is another 10.
                        while (i < newArray.length - 1) {
                            newArray[i] = new TrackUserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The last record is read without consuming a following tag, so the outer
                        // loop's readTag sees whatever field comes next.
                        newArray[i] = new TrackUserInfo();
                        input.readMessage(newArray[i]);
                        this.users = newArray;
                        break;
                    case 16:
                        // Tag 16 is field 2 as a varint.
                        this.state = input.readInt32();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static AddTrackingUserResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddTrackingUserResponse(), data);
        }

        public static AddTrackingUserResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AddTrackingUserResponse().mergeFrom(input);
        }
    }

    /**
     * Request carrying only a trackId as field 1, written even when empty.
     */
    public static final class CheckTrackUserRequest extends ParcelableMessageNano {
        public static final Parcelable.Creator<CheckTrackUserRequest> CREATOR = new ParcelableMessageNanoCreator<>(CheckTrackUserRequest.class);
        private static volatile CheckTrackUserRequest[] _emptyArray;
        /**
         * Must not be null when writing, because writeString and computeStringSize need the
         * string's contents.
         */
        public String trackId;

        public static CheckTrackUserRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckTrackUserRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckTrackUserRequest() {
            clear();
        }

        public CheckTrackUserRequest clear() {
            // Resetting to "" rather than null keeps writeTo from failing on a cleared message.
            this.trackId = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.trackId);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // The size is just the string field: trackId "abc" gives 1 tag byte + 1 length byte +
            // 3 = 5.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.trackId);
        }

        @Override
        public CheckTrackUserRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        // A second tag 10 in the input replaces the first trackId.
                        this.trackId = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * An empty buffer parses to a message with trackId "".
         */
        public static CheckTrackUserRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckTrackUserRequest(), data);
        }

        public static CheckTrackUserRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckTrackUserRequest().mergeFrom(input);
        }
    }

    /**
     * isExist is field 1 as a varint. Tag 8 is 1 times 8 plus wire type 0. status is field 2 (tag 16),
     * 0 when the server accepts the id.
     */
    public static final class CheckTrackUserResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<CheckTrackUserResponse> CREATOR = new ParcelableMessageNanoCreator<>(CheckTrackUserResponse.class);
        private static volatile CheckTrackUserResponse[] _emptyArray;
        public boolean isExist;
        public int status;

        public static CheckTrackUserResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckTrackUserResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckTrackUserResponse() {
            clear();
        }

        /**
         * Defaults match what the reader assumes when a field is absent: false and 0.
         */
        public CheckTrackUserResponse clear() {
            this.isExist = false;
            this.status = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // isExist is always written, costing two bytes even when false. status is left out at
            // 0.
            output.writeBool(1, this.isExist);
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // computeBoolSize for field 1 is always 2, so a response with status 0 serializes to
            // exactly 2 bytes.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.isExist);
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            return size;
        }

        @Override
        public CheckTrackUserResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        // Any nonzero varint reads as true.
                        this.isExist = input.readBool();
                        break;
                    case 16:
                        this.status = input.readInt32();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static CheckTrackUserResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckTrackUserResponse(), data);
        }

        public static CheckTrackUserResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckTrackUserResponse().mergeFrom(input);
        }
    }

    /**
     * Message with no fields. Its writeTo and computeSerializedSize are the base versions, so it
     * serializes to zero bytes.
     */
    public static final class GetTrackIdRequest extends ParcelableMessageNano {
        public static final Parcelable.Creator<GetTrackIdRequest> CREATOR = new ParcelableMessageNanoCreator<>(GetTrackIdRequest.class);
        private static volatile GetTrackIdRequest[] _emptyArray;

        public static GetTrackIdRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetTrackIdRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * There are no fields to reset; clear only marks the size as unknown.
         */
        public GetTrackIdRequest() {
            clear();
        }

        public GetTrackIdRequest clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Skips every field it meets, so any well-formed input parses to the same empty message.
         * It stops at the end of input or at an end-group tag.
         */
        @Override
        public GetTrackIdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static GetTrackIdRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetTrackIdRequest(), data);
        }

        public static GetTrackIdRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetTrackIdRequest().mergeFrom(input);
        }
    }

    /**
     * Response with trackId as field 1, always written, and trackingAllowedState as field 2, left
     * out at 0.
     */
    public static final class GetTrackIdResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<GetTrackIdResponse> CREATOR = new ParcelableMessageNanoCreator<>(GetTrackIdResponse.class);
        private static volatile GetTrackIdResponse[] _emptyArray;
        public String trackId;
        public int trackingAllowedState;

        public static GetTrackIdResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetTrackIdResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetTrackIdResponse() {
            clear();
        }

        /**
         * trackingAllowedState defaults to 0, the same value writeTo treats as absent.
         */
        public GetTrackIdResponse clear() {
            this.trackId = "";
            this.trackingAllowedState = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.trackId);
            if (this.trackingAllowedState != 0) {
                output.writeInt32(2, this.trackingAllowedState);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.trackId);
            if (this.trackingAllowedState != 0) {
                // Example: trackId "x" and trackingAllowedState 2 give 3 + 2 = 5 bytes.
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.trackingAllowedState);
            }
            return size;
        }

        @Override
        public GetTrackIdResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        this.trackId = input.readString();
                        break;
                    case 16:
                        // Tag 16 is field 2 as a varint.
                        this.trackingAllowedState = input.readInt32();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static GetTrackIdResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetTrackIdResponse(), data);
        }

        public static GetTrackIdResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetTrackIdResponse().mergeFrom(input);
        }
    }

    /**
     * Request with no fields; it serializes to an empty byte array.
     */
    public static final class GetTrackingUsersRequest extends ParcelableMessageNano {
        public static final Parcelable.Creator<GetTrackingUsersRequest> CREATOR = new ParcelableMessageNanoCreator<>(GetTrackingUsersRequest.class);
        private static volatile GetTrackingUsersRequest[] _emptyArray;

        public static GetTrackingUsersRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetTrackingUsersRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetTrackingUsersRequest() {
            clear();
        }

        public GetTrackingUsersRequest clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Any fields found are discarded, and the loop ends at the end of input.
         */
        @Override
        public GetTrackingUsersRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static GetTrackingUsersRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetTrackingUsersRequest(), data);
        }

        public static GetTrackingUsersRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetTrackingUsersRequest().mergeFrom(input);
        }
    }

    /**
     * Holds only the repeated users list. An empty list serializes to zero bytes, which parses
     * back to the shared empty array.
     */
    public static final class GetTrackingUsersResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<GetTrackingUsersResponse> CREATOR = new ParcelableMessageNanoCreator<>(GetTrackingUsersResponse.class);
        private static volatile GetTrackingUsersResponse[] _emptyArray;
        public TrackUserInfo[] users;

        public static GetTrackingUsersResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetTrackingUsersResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetTrackingUsersResponse() {
            clear();
        }

        public GetTrackingUsersResponse clear() {
            // Resets users to the shared empty array. Any array held before is dropped, not
            // changed.
            this.users = TrackUserInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only non-null entries are written, each as a separate tag-10 record.
            if (this.users != null && this.users.length > 0) {
                for (TrackUserInfo element : this.users) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // With no users, the size is whatever the base reports for a message without fields,
            // normally 0.
            int size = super.computeSerializedSize();
            if (this.users != null && this.users.length > 0) {
                for (TrackUserInfo element : this.users) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GetTrackingUsersResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // A null users array is treated as empty, so merging starts at index 0
                        // instead of failing.
                        int i = this.users == null ? 0 : this.users.length;
                        TrackUserInfo[] newArray = new TrackUserInfo[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.users, 0, newArray, 0, i);
                        }
                        // The bound is the length minus one because the final record must not
                        // consume a trailing tag.
                        while (i < newArray.length - 1) {
                            newArray[i] = new TrackUserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // Even when the count was 1, one record is read here, so at least one
                        // element is added per run of tag 10.
                        newArray[i] = new TrackUserInfo();
                        input.readMessage(newArray[i]);
                        this.users = newArray;
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static GetTrackingUsersResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetTrackingUsersResponse(), data);
        }

        public static GetTrackingUsersResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetTrackingUsersResponse().mergeFrom(input);
        }
    }

    /**
     * Request with ymd as field 1, always written, and trackId as field 2, left out when empty.
     * Here trackId is field 2, not field 1 as in the other requests.
     */
    public static final class GetUserTrackRequest extends ParcelableMessageNano {
        public static final Parcelable.Creator<GetUserTrackRequest> CREATOR = new ParcelableMessageNanoCreator<>(GetUserTrackRequest.class);
        private static volatile GetUserTrackRequest[] _emptyArray;
        public String trackId;
        public String ymd;

        public static GetUserTrackRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserTrackRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetUserTrackRequest() {
            clear();
        }

        public GetUserTrackRequest clear() {
            // Both strings default to "" so the equals check in writeTo never meets null on a
            // cleared message.
            this.ymd = "";
            this.trackId = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.ymd);
            // Compares with equals, so trackId must not be null. An empty id leaves field 2 off
            // the wire, and the reader sees "" again.
            if (!this.trackId.equals("")) {
                output.writeString(2, this.trackId);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.ymd);
            // Skips field 2 under the same empty-string test writeTo uses, so the two stay in
            // step.
            if (this.trackId.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.trackId);
        }

        @Override
        public GetUserTrackRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        // Tag 10 fills ymd, not trackId, because ymd is field 1 in this message.
                        this.ymd = input.readString();
                        break;
                    case 18:
                        this.trackId = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static GetUserTrackRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserTrackRequest(), data);
        }

        public static GetUserTrackRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetUserTrackRequest().mergeFrom(input);
        }
    }

    /**
     * Response listing UserTrack points as repeated field 1.
     */
    public static final class GetUserTrackResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<GetUserTrackResponse> CREATOR = new ParcelableMessageNanoCreator<>(GetUserTrackResponse.class);
        private static volatile GetUserTrackResponse[] _emptyArray;
        public UserTrack[] userTrack;

        public static GetUserTrackResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserTrackResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetUserTrackResponse() {
            clear();
        }

        public GetUserTrackResponse clear() {
            // Starts from UserTrack's shared empty array, so a response without points is never
            // null after construction.
            this.userTrack = UserTrack.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null points in the array are not written; the remaining points keep their order on
            // the wire.
            if (this.userTrack != null && this.userTrack.length > 0) {
                for (UserTrack element : this.userTrack) {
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
            if (this.userTrack != null && this.userTrack.length > 0) {
                for (UserTrack element : this.userTrack) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GetUserTrackResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        // Example: an empty userTrack and one tag-10 record give an array of 1.
                        // The while loop does not run, and the single record is read after it.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.userTrack == null ? 0 : this.userTrack.length;
                        // Held points are copied into a larger array, so earlier points stay ahead
                        // of newly read ones.
                        UserTrack[] newArray = new UserTrack[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.userTrack, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new UserTrack();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new UserTrack();
                        input.readMessage(newArray[i]);
                        this.userTrack = newArray;
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static GetUserTrackResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserTrackResponse(), data);
        }

        public static GetUserTrackResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetUserTrackResponse().mergeFrom(input);
        }
    }

    /**
     * A point with latitude and longitude as fixed 64-bit doubles, fields 1 and 2, and currentTs
     * as an int64 varint, field 3.
     */
    public static final class Location extends ParcelableMessageNano {
        public static final Parcelable.Creator<Location> CREATOR = new ParcelableMessageNanoCreator<>(Location.class);
        private static volatile Location[] _emptyArray;
        public long currentTs;
        public double latitude;
        public double longitude;

        public static Location[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Location[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Location() {
            clear();
        }

        public Location clear() {
            // All three reset to zero. writeTo still writes the zero coordinates but leaves out a
            // zero currentTs.
            this.latitude = 0.0;
            this.longitude = 0.0;
            this.currentTs = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Both doubles are written even at 0.0, costing 9 bytes each: one tag byte plus eight
            // value bytes.
            output.writeDouble(1, this.latitude);
            output.writeDouble(2, this.longitude);
            // currentTs is left out at 0. A negative value would take ten varint bytes.
            if (this.currentTs != 0) {
                output.writeInt64(3, this.currentTs);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // The minimum size is 18 bytes with currentTs 0. currentTs 1 adds 2 bytes, for 20.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeDoubleSize(1, this.latitude);
            size += CodedOutputByteBufferNano.computeDoubleSize(2, this.longitude);
            if (this.currentTs != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(3, this.currentTs);
            }
            return size;
        }

        @Override
        public Location mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tags 9 and 17 are fields 1 and 2 with wire type 1, the fixed 64-bit form. A
                    // coordinate sent in any other wire type falls to the default case and is
                    // skipped.
                    case 9:
                        this.latitude = input.readDouble();
                        break;
                    case 17:
                        this.longitude = input.readDouble();
                        break;
                    case 24:
                        // Tag 24 is field 3 as a varint.
                        this.currentTs = input.readInt64();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static Location parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Location(), data);
        }

        public static Location parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Location().mergeFrom(input);
        }
    }

    /**
     * Same four fields as AddTrackingUserRequest, with one difference: nickName is left off the
     * wire when empty.
     */
    public static final class ModifyTrackingUserRequest extends ParcelableMessageNano {
        public static final Parcelable.Creator<ModifyTrackingUserRequest> CREATOR = new ParcelableMessageNanoCreator<>(ModifyTrackingUserRequest.class);
        private static volatile ModifyTrackingUserRequest[] _emptyArray;
        public String nickName;
        public int sex;
        public String trackId;
        public int trackState;

        public static ModifyTrackingUserRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ModifyTrackingUserRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ModifyTrackingUserRequest() {
            clear();
        }

        public ModifyTrackingUserRequest clear() {
            this.trackId = "";
            this.nickName = "";
            this.trackState = 0;
            // sex starts at 3, the value writeTo treats as absent.
            this.sex = 3;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.trackId);
            // An empty nickName is left out, so a reader cannot tell an empty name from one that
            // was not sent. It must not be null, because equals is called on it.
            if (!this.nickName.equals("")) {
                output.writeString(2, this.nickName);
            }
            if (this.trackState != 0) {
                output.writeInt32(3, this.trackState);
            }
            if (this.sex != 3) {
                output.writeInt32(4, this.sex);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.trackId);
            // Counts nickName only when writeTo writes it.
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
            }
            if (this.trackState != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.trackState);
            }
            if (this.sex != 3) {
                // Example: trackId "a", nickName "", trackState 0 and sex 1 give 3 + 0 + 0 + 2 = 5
                // bytes.
                return size + CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
            }
            return size;
        }

        @Override
        public ModifyTrackingUserRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        this.trackId = input.readString();
                        break;
                    case 18:
                        this.nickName = input.readString();
                        break;
                    case 24:
                        this.trackState = input.readInt32();
                        break;
                    case 32:
                        // values outside the known range are ignored
                        int value = input.readInt32();
                        // Only 1, 2 and 3 are stored. Since 3 is the default, receiving 3 and
                        // receiving nothing end in the same state.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                                this.sex = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static ModifyTrackingUserRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ModifyTrackingUserRequest(), data);
        }

        public static ModifyTrackingUserRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ModifyTrackingUserRequest().mergeFrom(input);
        }
    }

    /**
     * Response carrying the updated TrackUserInfo list as repeated field 1.
     */
    public static final class ModifyTrackingUserResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<ModifyTrackingUserResponse> CREATOR = new ParcelableMessageNanoCreator<>(ModifyTrackingUserResponse.class);
        private static volatile ModifyTrackingUserResponse[] _emptyArray;
        public TrackUserInfo[] users;

        public static ModifyTrackingUserResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ModifyTrackingUserResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ModifyTrackingUserResponse() {
            clear();
        }

        public ModifyTrackingUserResponse clear() {
            // Shares TrackUserInfo's empty array rather than allocating a new one.
            this.users = TrackUserInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The length check avoids an empty loop; the null check allows a users field set to
            // null.
            if (this.users != null && this.users.length > 0) {
                for (TrackUserInfo element : this.users) {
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
            if (this.users != null && this.users.length > 0) {
                for (TrackUserInfo element : this.users) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ModifyTrackingUserResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        // Counts the tag-10 run and rewinds, so the loop below reads exactly that
                        // many records.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.users == null ? 0 : this.users.length;
                        TrackUserInfo[] newArray = new TrackUserInfo[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.users, 0, newArray, 0, i);
                        }
                        // Reads every record but the last, each followed by a readTag that
                        // consumes the next tag 10.
                        while (i < newArray.length - 1) {
                            newArray[i] = new TrackUserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new TrackUserInfo();
                        input.readMessage(newArray[i]);
                        this.users = newArray;
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static ModifyTrackingUserResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ModifyTrackingUserResponse(), data);
        }

        public static ModifyTrackingUserResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ModifyTrackingUserResponse().mergeFrom(input);
        }
    }

    /**
     * Request carrying only the trackId to remove, as field 1.
     */
    public static final class RemoveTrackingUserRequest extends ParcelableMessageNano {
        public static final Parcelable.Creator<RemoveTrackingUserRequest> CREATOR = new ParcelableMessageNanoCreator<>(RemoveTrackingUserRequest.class);
        private static volatile RemoveTrackingUserRequest[] _emptyArray;
        public String trackId;

        public static RemoveTrackingUserRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RemoveTrackingUserRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RemoveTrackingUserRequest() {
            clear();
        }

        public RemoveTrackingUserRequest clear() {
            this.trackId = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.trackId);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Example: an empty trackId still gives 2 bytes, one tag byte and one zero length.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.trackId);
        }

        @Override
        public RemoveTrackingUserRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        // Tag 10 is field 1, length-delimited.
                        this.trackId = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static RemoveTrackingUserRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RemoveTrackingUserRequest(), data);
        }

        public static RemoveTrackingUserRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RemoveTrackingUserRequest().mergeFrom(input);
        }
    }

    /**
     * Response carrying the TrackUserInfo list left after removal, as repeated field 1.
     */
    public static final class RemoveTrackingUserResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<RemoveTrackingUserResponse> CREATOR = new ParcelableMessageNanoCreator<>(RemoveTrackingUserResponse.class);
        private static volatile RemoveTrackingUserResponse[] _emptyArray;
        public TrackUserInfo[] users;

        public static RemoveTrackingUserResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RemoveTrackingUserResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RemoveTrackingUserResponse() {
            clear();
        }

        public RemoveTrackingUserResponse clear() {
            // A cleared response holds an empty list, not null.
            this.users = TrackUserInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.users != null && this.users.length > 0) {
                for (TrackUserInfo element : this.users) {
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
            // Counts the same non-null entries writeTo writes. This also caches each entry's size
            // for the length prefix used during the write.
            if (this.users != null && this.users.length > 0) {
                for (TrackUserInfo element : this.users) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public RemoveTrackingUserResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Appends to the users already held, so parsing into a non-cleared
                        // instance extends the list.
                        int i = this.users == null ? 0 : this.users.length;
                        TrackUserInfo[] newArray = new TrackUserInfo[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.users, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new TrackUserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The final record is read without taking the following tag, leaving it
                        // for the outer loop.
                        newArray[i] = new TrackUserInfo();
                        input.readMessage(newArray[i]);
                        this.users = newArray;
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static RemoveTrackingUserResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RemoveTrackingUserResponse(), data);
        }

        public static RemoveTrackingUserResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RemoveTrackingUserResponse().mergeFrom(input);
        }
    }

    /**
     * Request sending one Location as embedded field 1 and trackingAllowedState as field 2.
     */
    public static final class ReportLocationRequest extends ParcelableMessageNano {
        public static final Parcelable.Creator<ReportLocationRequest> CREATOR = new ParcelableMessageNanoCreator<>(ReportLocationRequest.class);
        private static volatile ReportLocationRequest[] _emptyArray;
        public Location location;
        public int trackingAllowedState;

        public static ReportLocationRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportLocationRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReportLocationRequest() {
            clear();
        }

        public ReportLocationRequest clear() {
            // location defaults to null, not to an empty Location, so writeTo and
            // computeSerializedSize check it before use.
            this.location = null;
            this.trackingAllowedState = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null location writes nothing. A non-null one is written even if all its values are
            // zero, costing at least 20 bytes: tag, length byte and Location's 18.
            if (this.location != null) {
                output.writeMessage(1, this.location);
            }
            if (this.trackingAllowedState != 0) {
                output.writeInt32(2, this.trackingAllowedState);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.location);
            }
            if (this.trackingAllowedState != 0) {
                // Example: a default Location and trackingAllowedState 1 give 20 + 2 = 22 bytes.
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.trackingAllowedState);
            }
            return size;
        }

        @Override
        public ReportLocationRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        // A second location record merges into the first instead of replacing it,
                        // so fields missing from the later record keep the earlier values.
                        if (this.location == null) {
                            this.location = new Location();
                        }
                        input.readMessage(this.location);
                        break;
                    case 16:
                        this.trackingAllowedState = input.readInt32();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static ReportLocationRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportLocationRequest(), data);
        }

        public static ReportLocationRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReportLocationRequest().mergeFrom(input);
        }
    }

    /**
     * Response with no fields. It serializes to an empty byte array, and parsing accepts and
     * discards any fields.
     */
    public static final class ReportLocationResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<ReportLocationResponse> CREATOR = new ParcelableMessageNanoCreator<>(ReportLocationResponse.class);
        private static volatile ReportLocationResponse[] _emptyArray;

        public static ReportLocationResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportLocationResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReportLocationResponse() {
            clear();
        }

        public ReportLocationResponse clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Consumes fields until the input ends or an end-group tag appears; nothing is stored.
         */
        @Override
        public ReportLocationResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static ReportLocationResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportLocationResponse(), data);
        }

        public static ReportLocationResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReportLocationResponse().mergeFrom(input);
        }
    }

    /**
     * Per-user entry used by the list responses: trackId, nickName, trackState,
     * trackingAllowedState, an optional Location, lastUpdateSiteTime and sex, as fields 1 to 7.
     */
    public static final class TrackUserInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<TrackUserInfo> CREATOR = new ParcelableMessageNanoCreator<>(TrackUserInfo.class);
        private static volatile TrackUserInfo[] _emptyArray;
        public long lastUpdateSiteTime;
        public Location location;
        public String nickName;
        public int sex;
        public String trackId;
        public int trackState;
        public int trackingAllowedState;

        public static TrackUserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrackUserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TrackUserInfo() {
            clear();
        }

        public TrackUserInfo clear() {
            this.trackId = "";
            this.nickName = "";
            this.trackState = 0;
            this.trackingAllowedState = 0;
            this.location = null;
            this.lastUpdateSiteTime = 0;
            // sex starts at 3, the same default as in the requests, and is left out on the wire at
            // that value.
            this.sex = 3;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.trackId);
            output.writeString(2, this.nickName);
            // Unlike in the requests, trackState and trackingAllowedState are written even at 0,
            // so each always costs at least two bytes.
            output.writeInt32(3, this.trackState);
            output.writeInt32(4, this.trackingAllowedState);
            if (this.location != null) {
                // The embedded Location gets a length prefix taken from its cached size, which
                // computeSerializedSize sets first.
                output.writeMessage(5, this.location);
            }
            if (this.lastUpdateSiteTime != 0) {
                output.writeInt64(6, this.lastUpdateSiteTime);
            }
            if (this.sex != 3) {
                output.writeInt32(7, this.sex);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // With all defaults the size is 2 + 2 + 2 + 2 = 8 bytes. A null location, a
            // lastUpdateSiteTime of 0 and sex 3 add nothing.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.trackId);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.trackState);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.trackingAllowedState);
            if (this.location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.location);
            }
            if (this.lastUpdateSiteTime != 0) {
                // Example: lastUpdateSiteTime 1 adds 2 bytes. A value needing 41 bits, 2 to the
                // 40th or more, adds 1 + 6 = 7.
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.lastUpdateSiteTime);
            }
            if (this.sex != 3) {
                return size + CodedOutputByteBufferNano.computeInt32Size(7, this.sex);
            }
            return size;
        }

        @Override
        public TrackUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        this.trackId = input.readString();
                        break;
                    case 18:
                        this.nickName = input.readString();
                        break;
                    case 24:
                        this.trackState = input.readInt32();
                        break;
                    case 32:
                        this.trackingAllowedState = input.readInt32();
                        break;
                    case 42:
                        // Tag 42 is field 5, length-delimited. It fills the existing location when
                        // there is one, so repeated records merge.
                        if (this.location == null) {
                            this.location = new Location();
                        }
                        input.readMessage(this.location);
                        break;
                    case 48:
                        // Tag 48 is field 6 as a varint.
                        this.lastUpdateSiteTime = input.readInt64();
                        break;
                    case 56:
                        // values outside the known range are ignored
                        int value = input.readInt32();
                        // Tag 56 is field 7. Values other than 1 to 3 leave sex as it was.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                                this.sex = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static TrackUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrackUserInfo(), data);
        }

        public static TrackUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TrackUserInfo().mergeFrom(input);
        }
    }

    /**
     * One point of a user's track: latitude, longitude and trackTimestamp as fields 1 to 3, all
     * always written.
     */
    public static final class UserTrack extends ParcelableMessageNano {
        public static final Parcelable.Creator<UserTrack> CREATOR = new ParcelableMessageNanoCreator<>(UserTrack.class);
        private static volatile UserTrack[] _emptyArray;
        public double latitude;
        public double longitude;
        public long trackTimestamp;

        public static UserTrack[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserTrack[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserTrack() {
            clear();
        }

        public UserTrack clear() {
            this.latitude = 0.0;
            this.longitude = 0.0;
            this.trackTimestamp = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeDouble(1, this.latitude);
            output.writeDouble(2, this.longitude);
            // trackTimestamp is written even at 0, unlike Location.currentTs, so every point costs
            // at least 20 bytes.
            output.writeInt64(3, this.trackTimestamp);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeDoubleSize(1, this.latitude);
            // The terms are summed in a different order from writeTo but cover the same three
            // fields. With timestamp 0 the total is 9 + 9 + 2 = 20 bytes.
            return size + CodedOutputByteBufferNano.computeInt64Size(3, this.trackTimestamp) + CodedOutputByteBufferNano.computeDoubleSize(2, this.longitude);
        }

        @Override
        public UserTrack mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 9:
                        this.latitude = input.readDouble();
                        break;
                    case 17:
                        this.longitude = input.readDouble();
                        break;
                    case 24:
                        // Tag 24 is field 3 as a varint; the doubles use tags 9 and 17, wire type
                        // 1.
                        this.trackTimestamp = input.readInt64();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * An empty buffer parses to a point with zero coordinates and timestamp 0.
         */
        public static UserTrack parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserTrack(), data);
        }

        public static UserTrack parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserTrack().mergeFrom(input);
        }
    }
}
