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
 * latitude (field 1) and longitude (field 2) are doubles with tags 9 and 17. trackTimestamp is
 * field 3 as a varint (tag 24). All three are always written.
 */
public final class Track$UserTrack extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$UserTrack> CREATOR = new ParcelableCreator<>(Track$UserTrack.class);
    private static volatile Track$UserTrack[] _emptyArray;
    public double latitude;
    public double longitude;
    public long trackTimestamp;

    public static Track$UserTrack[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$UserTrack[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$UserTrack() {
        clear();
    }

    public Track$UserTrack clear() {
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.trackTimestamp = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeDouble(1, this.latitude);
        output.writeDouble(2, this.longitude);
        // Written even when 0, unlike currentTs in Location.
        output.writeInt64(3, this.trackTimestamp);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeDoubleSize(1, this.latitude);
        // Adds the same three fields as writeTo in a different order, which does not change the
        // sum. Example: all zero gives 9 + 9 + 2 = 20 bytes.
        return size + CodedOutputByteBufferNano.computeInt64Size(3, this.trackTimestamp) + CodedOutputByteBufferNano.computeDoubleSize(2, this.longitude);
    }

    @Override
    public Track$UserTrack mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 9:
                    this.latitude = input.readDouble();
                    break;
                case 17:
                    this.longitude = input.readDouble();
                    break;
                case 24:
                    this.trackTimestamp = input.readInt64();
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

    public static Track$UserTrack parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Track$UserTrack(), data);
    }

    public static Track$UserTrack parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$UserTrack().mergeFrom(input);
    }
}
