package subway.nano;

import android.os.Parcelable;

import parcel.ParcelableCreator;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

/**
 * Nano message holding one coordinate pair, longitude as field 1 and latitude as field 2.
 */
public final class SubwayProto$LocationResponse extends ParcelableMessageNano {

    /**
     * Location longitude
     *
     * <code>double lon = 1;</code>
     */
    public double lon;

    /**
     * Location latitude
     *
     * <code>double lat = 2;</code>
     */
    public double lat;

    private static volatile SubwayProto$LocationResponse[] _emptyArray;

    public static SubwayProto$LocationResponse[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SubwayProto$LocationResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public static final Parcelable.Creator<SubwayProto$LocationResponse> CREATOR
            = new ParcelableCreator<>(SubwayProto$LocationResponse.class);

    public SubwayProto$LocationResponse() {
        clear();
    }

    public SubwayProto$LocationResponse clear() {
        // Both coordinates default to 0.0. That is also a real location, so an unset response
        // looks the same as one at 0,0.
        lon = 0D;
        lat = 0D;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Both doubles are always written at 9 bytes each (1 tag byte plus 8 fixed bytes), so the
        // message is 18 bytes.
        output.writeDouble(1, this.lon);
        output.writeDouble(2, this.lat);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeDoubleSize(1, this.lon);
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.lat);
        return size;
    }

    @Override
    public SubwayProto$LocationResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags use wire type 1, fixed 64-bit: 9 = 1<<3|1 for lon and 17 = 2<<3|1 for lat.
                // A coordinate sent with another wire type falls to the unknown-field branch and
                // is skipped.
                case 9: {
                    this.lon = input.readDouble();
                    break;
                }
                case 17: {
                    this.lat = input.readDouble();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static SubwayProto$LocationResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SubwayProto$LocationResponse(), data);
    }

    public static SubwayProto$LocationResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new SubwayProto$LocationResponse().mergeFrom(input);
    }
}
