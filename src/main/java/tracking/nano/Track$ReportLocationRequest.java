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
 * location is field 1 (tag 10, a nested Location message). trackingAllowedState is field 2 (tag
 * 16, varint).
 */
public final class Track$ReportLocationRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$ReportLocationRequest> CREATOR = new ParcelableCreator<>(Track$ReportLocationRequest.class);
    private static volatile Track$ReportLocationRequest[] _emptyArray;
    public Track$Location location;
    public int trackingAllowedState;

    public static Track$ReportLocationRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$ReportLocationRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$ReportLocationRequest() {
        clear();
    }

    public Track$ReportLocationRequest clear() {
        // location defaults to null, and null means not sent rather than an empty Location.
        this.location = null;
        this.trackingAllowedState = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only written when set. An empty Location instance would still be sent as a tag plus
        // length 0.
        if (this.location != null) {
            output.writeMessage(1, this.location);
        }
        // 0 is the default and is omitted.
        if (this.trackingAllowedState != 0) {
            output.writeInt32(2, this.trackingAllowedState);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.location != null) {
            // Must follow the same null and zero checks as writeTo.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.location);
        }
        if (this.trackingAllowedState != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.trackingAllowedState);
        }
        return size;
    }

    @Override
    public Track$ReportLocationRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // A second field 1 merges into the same Location instead of replacing it, so
                    // fields it omits keep their earlier values.
                    if (this.location == null) {
                        this.location = new Track$Location();
                    }
                    input.readMessage(this.location);
                    break;
                case 16:
                    this.trackingAllowedState = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped. A false return on an end-group tag ends parsing.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static Track$ReportLocationRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Track$ReportLocationRequest(), data);
    }

    public static Track$ReportLocationRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$ReportLocationRequest().mergeFrom(input);
    }
}
