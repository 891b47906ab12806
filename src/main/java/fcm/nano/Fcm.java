/*
 * Defines the wire form of a client-info update as a protobuf nano message: token in field 1,
 * app-instance id in field 2 and time zone as an int64 in field 3. writeTo and
 * computeSerializedSize both skip a field left at its default, so the two must test the same
 * conditions. mergeFrom maps tags back onto fields, and parseFrom starts from a cleared instance.
 * CREATOR lets the message pass through a Parcel as its serialized bytes.
 */
package fcm.nano;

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
 * Messages of POST tool-api/update-client-info.
 */
public final class Fcm {

    private Fcm() {
    }
    /**
     * FCM token, Firebase app-instance id and the raw time-zone offset in minutes.
     */
    public static final class UpdateClientInfoRequest extends ParcelableMessageNano {
        public static final Parcelable.Creator<UpdateClientInfoRequest> CREATOR = new ParcelableMessageNanoCreator<>(UpdateClientInfoRequest.class);
        /**
         * Shared zero-length array, created once by emptyArray with a double-checked lock.
         */
        private static volatile UpdateClientInfoRequest[] _emptyArray;
        public String fcmToken;
        public String firebaseAppInstanceId;
        public long timeZone;

        public static UpdateClientInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateClientInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdateClientInfoRequest() {
            clear();
        }

        public UpdateClientInfoRequest clear() {
            // Strings start as "" rather than null, so writeTo and the size count leave them out
            // until they are set.
            this.fcmToken = "";
            this.firebaseAppInstanceId = "";
            this.timeZone = 0L;
            // -1 marks the cached size as stale after a reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null or empty token is not written, so the reader sees "" either way. For example,
            // "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
            if (this.fcmToken != null && !this.fcmToken.equals("")) {
                output.writeString(1, this.fcmToken);
            }
            if (this.firebaseAppInstanceId != null && !this.firebaseAppInstanceId.equals("")) {
                output.writeString(2, this.firebaseAppInstanceId);
            }
            // A zero time zone is omitted and parses back as 0. A negative value is sign-extended
            // to a 10-byte varint, 11 bytes with its tag.
            if (this.timeZone != 0) {
                output.writeInt64(3, this.timeZone);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Adds the same terms, under the same tests, that writeTo emits.
            int size = super.computeSerializedSize();
            if (this.fcmToken != null && !this.fcmToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.fcmToken);
            }
            if (this.firebaseAppInstanceId != null && !this.firebaseAppInstanceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.firebaseAppInstanceId);
            }
            if (this.timeZone != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.timeZone);
            }
            return size;
        }

        @Override
        public UpdateClientInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Nothing is cleared first, so fields absent from the input keep their values and a
            // repeated tag overwrites the earlier one.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A tag is the field number shifted left 3 bits plus the wire type. 10 is
                    // field 1 and 18 is field 2, both length-delimited, and 24 is field 3 as a
                    // varint.
                    case 10:
                        this.fcmToken = input.readString();
                        break;
                    case 18:
                        this.firebaseAppInstanceId = input.readString();
                        break;
                    case 24:
                        this.timeZone = input.readInt64();
                        break;
                    default:
                        // Unknown fields are skipped and dropped. A false result stops parsing and
                        // returns what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UpdateClientInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Malformed bytes throw InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new UpdateClientInfoRequest(), data);
        }

        public static UpdateClientInfoRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpdateClientInfoRequest().mergeFrom(input);
        }
    }
}
