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
 * isExist is field 1 as a varint. Tag 8 is 1 times 8 plus wire type 0.
 */
public final class Track$CheckTrackUserResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$CheckTrackUserResponse> CREATOR = new ParcelableCreator<>(Track$CheckTrackUserResponse.class);
    private static volatile Track$CheckTrackUserResponse[] _emptyArray;
    public boolean isExist;

    public static Track$CheckTrackUserResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$CheckTrackUserResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$CheckTrackUserResponse() {
        clear();
    }

    public Track$CheckTrackUserResponse clear() {
        this.isExist = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written even when false, so the field is always on the wire as two bytes. Example: false
        // is 0x08 0x00 and true is 0x08 0x01.
        output.writeBool(1, this.isExist);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must agree with writeTo, which always emits the bool.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.isExist);
    }

    @Override
    public Track$CheckTrackUserResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    // If field 1 appears more than once, the last value read wins.
                    this.isExist = input.readBool();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static Track$CheckTrackUserResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Empty data yields isExist false, the value clear() sets.
        return MessageNano.mergeFrom(new Track$CheckTrackUserResponse(), data);
    }

    public static Track$CheckTrackUserResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$CheckTrackUserResponse().mergeFrom(input);
    }
}
