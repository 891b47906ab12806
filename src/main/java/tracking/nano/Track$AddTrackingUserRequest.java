package tracking.nano;

import android.os.Parcelable;

import parcel.ParcelableCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import java.io.IOException;

/**
 * Wire layout: trackId is field 1, nickName 2, trackState 3, sex 4. writeTo, computeSerializedSize
 * and the tags in mergeFrom must all use these numbers.
 */
public final class Track$AddTrackingUserRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$AddTrackingUserRequest> CREATOR = new ParcelableCreator<>(Track$AddTrackingUserRequest.class);
    private static volatile Track$AddTrackingUserRequest[] _emptyArray;
    public String nickName;
    public int sex;
    public String trackId;
    public int trackState;

    public static Track$AddTrackingUserRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$AddTrackingUserRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$AddTrackingUserRequest() {
        clear();
    }

    public Track$AddTrackingUserRequest clear() {
        this.trackId = "";
        this.nickName = "";
        this.trackState = 0;
        // sex defaults to 3, not 0. writeTo and computeSerializedSize treat 3 as unset and leave
        // it off the wire.
        this.sex = 3;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written even when empty, so an empty trackId still costs two bytes: tag 10 and length 0.
        output.writeString(1, this.trackId);
        output.writeString(2, this.nickName);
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
        // Must count exactly what writeTo emits, under the same conditions, or the size will not
        // match the bytes written.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.trackId);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
        if (this.trackState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.trackState);
        }
        if (this.sex != 3) {
            return size + CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
        }
        return size;
    }

    @Override
    public Track$AddTrackingUserRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag is field number times 8 plus wire type. 10 is field 1 length-delimited, 24
                // is field 3 varint, and 32 is field 4 varint.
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

    public static Track$AddTrackingUserRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Track$AddTrackingUserRequest(), data);
    }

    public static Track$AddTrackingUserRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$AddTrackingUserRequest().mergeFrom(input);
    }
}
