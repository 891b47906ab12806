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
 * trackId is field 1 (tag 10). trackingAllowedState is field 2 (tag 16, varint).
 */
public final class Track$GetTrackIdResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$GetTrackIdResponse> CREATOR = new ParcelableCreator<>(Track$GetTrackIdResponse.class);
    private static volatile Track$GetTrackIdResponse[] _emptyArray;
    public String trackId;
    public int trackingAllowedState;

    public static Track$GetTrackIdResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$GetTrackIdResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$GetTrackIdResponse() {
        clear();
    }

    public Track$GetTrackIdResponse clear() {
        this.trackId = "";
        this.trackingAllowedState = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Always written, even when empty.
        output.writeString(1, this.trackId);
        // 0 is the default and is omitted. A reader that finds no field 2 keeps 0, so the value
        // survives a round trip.
        if (this.trackingAllowedState != 0) {
            output.writeInt32(2, this.trackingAllowedState);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must add the same fields writeTo emits, under the same zero check. Example: trackId ""
        // and state 0 give 2 bytes, and state 1 adds 2 more.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.trackId);
        if (this.trackingAllowedState != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.trackingAllowedState);
        }
        return size;
    }

    @Override
    public Track$GetTrackIdResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.trackingAllowedState = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped. A false return means an end-group tag and ends
                    // this message.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static Track$GetTrackIdResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Track$GetTrackIdResponse(), data);
    }

    public static Track$GetTrackIdResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$GetTrackIdResponse().mergeFrom(input);
    }
}
