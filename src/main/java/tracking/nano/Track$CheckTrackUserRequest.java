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
 * Single field: trackId as field 1, tag 10 (1 times 8 plus wire type 2).
 */
public final class Track$CheckTrackUserRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$CheckTrackUserRequest> CREATOR = new ParcelableCreator<>(Track$CheckTrackUserRequest.class);
    private static volatile Track$CheckTrackUserRequest[] _emptyArray;
    public String trackId;

    public static Track$CheckTrackUserRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$CheckTrackUserRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$CheckTrackUserRequest() {
        clear();
    }

    public Track$CheckTrackUserRequest clear() {
        this.trackId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Always written, so an empty trackId still produces tag 10 and length 0.
        output.writeString(1, this.trackId);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must stay in step with writeTo, which writes this one field unconditionally.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.trackId);
    }

    @Override
    public Track$CheckTrackUserRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    this.trackId = input.readString();
                    break;
                default:
                    // Unknown fields are skipped. A false return (end-group tag) ends parsing of
                    // this message.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static Track$CheckTrackUserRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on malformed data. Fields absent from data
        // keep the values set by clear().
        return MessageNano.mergeFrom(new Track$CheckTrackUserRequest(), data);
    }

    public static Track$CheckTrackUserRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$CheckTrackUserRequest().mergeFrom(input);
    }
}
