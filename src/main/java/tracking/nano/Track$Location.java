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
 * latitude (field 1) and longitude (field 2) are 64-bit doubles with tags 9 and 17, wire type 1.
 * currentTs is field 3 as a varint (tag 24).
 */
public final class Track$Location extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$Location> CREATOR = new ParcelableCreator<>(Track$Location.class);
    private static volatile Track$Location[] _emptyArray;
    public long currentTs;
    public double latitude;
    public double longitude;

    public static Track$Location[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$Location[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$Location() {
        clear();
    }

    public Track$Location clear() {
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.currentTs = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Both coordinates are always written, each taking 9 bytes: 1 tag byte plus 8 value bytes.
        output.writeDouble(1, this.latitude);
        output.writeDouble(2, this.longitude);
        // A zero timestamp is omitted, and the reader then keeps its default of 0.
        if (this.currentTs != 0) {
            output.writeInt64(3, this.currentTs);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Example: with currentTs 0 the size is 18. A nonzero currentTs adds 1 tag byte plus its
        // varint length.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeDoubleSize(1, this.latitude);
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.longitude);
        if (this.currentTs != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(3, this.currentTs);
        }
        return size;
    }

    @Override
    public Track$Location mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.currentTs = input.readInt64();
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

    public static Track$Location parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Track$Location(), data);
    }

    public static Track$Location parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$Location().mergeFrom(input);
    }
}
