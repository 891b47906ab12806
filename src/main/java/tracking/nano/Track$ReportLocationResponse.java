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
 * Carries no fields. writeTo and computeSerializedSize are inherited.
 */
public final class Track$ReportLocationResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$ReportLocationResponse> CREATOR = new ParcelableCreator<>(Track$ReportLocationResponse.class);
    private static volatile Track$ReportLocationResponse[] _emptyArray;

    public static Track$ReportLocationResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$ReportLocationResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$ReportLocationResponse() {
        clear();
    }

    /**
     * Only the cached size is reset. -1 means not yet computed.
     */
    public Track$ReportLocationResponse clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Track$ReportLocationResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static Track$ReportLocationResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new Track$ReportLocationResponse(), data);
    }

    public static Track$ReportLocationResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$ReportLocationResponse().mergeFrom(input);
    }
}
