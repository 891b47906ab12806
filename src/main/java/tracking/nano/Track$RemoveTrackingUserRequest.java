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
 * trackId is the only field: number 1, tag 10, a length-delimited string.
 */
public final class Track$RemoveTrackingUserRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$RemoveTrackingUserRequest> CREATOR = new ParcelableCreator<>(Track$RemoveTrackingUserRequest.class);
    private static volatile Track$RemoveTrackingUserRequest[] _emptyArray;
    public String trackId;

    public static Track$RemoveTrackingUserRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$RemoveTrackingUserRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$RemoveTrackingUserRequest() {
        clear();
    }

    public Track$RemoveTrackingUserRequest clear() {
        this.trackId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written even when empty: tag 10 plus length 0, 2 bytes.
        output.writeString(1, this.trackId);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must match writeTo, which always emits trackId. Example: trackId "" gives 2.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.trackId);
    }

    @Override
    public Track$RemoveTrackingUserRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // A repeated field 1 replaces the earlier value.
                    this.trackId = input.readString();
                    break;
                default:
                    // Unknown fields are skipped. A false return on an end-group tag returns
                    // early.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static Track$RemoveTrackingUserRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on malformed bytes. Empty input gives trackId
        // "".
        return MessageNano.mergeFrom(new Track$RemoveTrackingUserRequest(), data);
    }

    public static Track$RemoveTrackingUserRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$RemoveTrackingUserRequest().mergeFrom(input);
    }
}
