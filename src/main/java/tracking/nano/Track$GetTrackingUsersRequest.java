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
 * Has no fields and relies on the inherited writeTo and computeSerializedSize.
 */
public final class Track$GetTrackingUsersRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$GetTrackingUsersRequest> CREATOR = new ParcelableCreator<>(Track$GetTrackingUsersRequest.class);
    private static volatile Track$GetTrackingUsersRequest[] _emptyArray;

    public static Track$GetTrackingUsersRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$GetTrackingUsersRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$GetTrackingUsersRequest() {
        clear();
    }

    /**
     * -1 marks the cached size as stale.
     */
    public Track$GetTrackingUsersRequest clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Track$GetTrackingUsersRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static Track$GetTrackingUsersRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Track$GetTrackingUsersRequest(), data);
    }

    public static Track$GetTrackingUsersRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$GetTrackingUsersRequest().mergeFrom(input);
    }
}
