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
 * Same field numbers as the add request (trackId 1, nickName 2, trackState 3, sex 4), but nickName
 * is omitted when empty.
 */
public final class Track$ModifyTrackingUserRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$ModifyTrackingUserRequest> CREATOR = new ParcelableCreator<>(Track$ModifyTrackingUserRequest.class);
    private static volatile Track$ModifyTrackingUserRequest[] _emptyArray;
    public String nickName;
    public int sex;
    public String trackId;
    public int trackState;

    public static Track$ModifyTrackingUserRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$ModifyTrackingUserRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$ModifyTrackingUserRequest() {
        clear();
    }

    public Track$ModifyTrackingUserRequest clear() {
        this.trackId = "";
        this.nickName = "";
        this.trackState = 0;
        // Default sex is 3. writeTo skips 3, so 3 and "not sent" read back the same.
        this.sex = 3;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.trackId);
        // An empty nickName is not sent. nickName must not be null, since equals is called on it.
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
        // Must apply the same conditions as writeTo. Example: trackId "" with other fields at
        // default gives 2 bytes, and sex 1 adds 2 more (tag 32, value 1).
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.trackId);
        if (!this.nickName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
        }
        if (this.trackState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.trackState);
        }
        if (this.sex != 3) {
            return size + CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
        }
        return size;
    }

    @Override
    public Track$ModifyTrackingUserRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 and 18 are strings (fields 1 and 2). 24 and 32 are varints (fields 3 and 4).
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
                    // Unknown fields are skipped. A false return on an end-group tag ends this
                    // message.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static Track$ModifyTrackingUserRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Track$ModifyTrackingUserRequest(), data);
    }

    public static Track$ModifyTrackingUserRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$ModifyTrackingUserRequest().mergeFrom(input);
    }
}
