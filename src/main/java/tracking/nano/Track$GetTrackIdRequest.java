package tracking.nano;

import android.os.Parcelable;

import parcel.ParcelableCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import java.io.IOException;

/**
 * Has no fields and does not override writeTo or computeSerializedSize.
 */
public final class Track$GetTrackIdRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$GetTrackIdRequest> CREATOR = new ParcelableCreator<>(Track$GetTrackIdRequest.class);
    private static volatile Track$GetTrackIdRequest[] _emptyArray;

    public static Track$GetTrackIdRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$GetTrackIdRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$GetTrackIdRequest() {
        clear();
    }

    /**
     * Only the size cache needs resetting. -1 means not yet computed.
     */
    public Track$GetTrackIdRequest clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Track$GetTrackIdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static Track$GetTrackIdRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Track$GetTrackIdRequest(), data);
    }

    public static Track$GetTrackIdRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$GetTrackIdRequest().mergeFrom(input);
    }
}
