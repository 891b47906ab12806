package nano;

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
 * Request carrying a coordinate pair and optional address info; lon is field 1, lat field 2, info
 * field 3.
 */
public final class Weather$GoogleQueryCityRequest extends ParcelableMessageNano {
    private static volatile Weather$GoogleQueryCityRequest[] _emptyArray;
    public static final Parcelable.Creator<Weather$GoogleQueryCityRequest> CREATOR;
    public Weather$GeoAddressInfo info;
    public double lat;
    public double lon;

    static {
        CREATOR = new ParcelableCreator<>(Weather$GoogleQueryCityRequest.class);
    }

    public Weather$GoogleQueryCityRequest() {
        clear();
    }

    public static Weather$GoogleQueryCityRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$GoogleQueryCityRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public static Weather$GoogleQueryCityRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$GoogleQueryCityRequest(), data);
    }

    public Weather$GoogleQueryCityRequest clear() {
        this.lon = 0.0d;
        this.lat = 0.0d;
        this.info = null;
        // -1 marks the serialized size as not yet computed, so it is worked out again after
        // clearing.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // lon and lat are counted even at 0.0, 9 bytes each (1 tag byte + 8 data bytes); this must
        // match writeTo exactly.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeDoubleSize(1, this.lon);
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.lat);
        if (this.info != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(3, this.info);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Both doubles are written even when zero; info is written only when non-null.
        output.writeDouble(1, this.lon);
        output.writeDouble(2, this.lat);
        if (this.info != null) {
            output.writeMessage(3, this.info);
        }
        super.writeTo(output);
    }

    public static Weather$GoogleQueryCityRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Weather$GoogleQueryCityRequest().mergeFrom(input);
    }

    @Override
    public Weather$GoogleQueryCityRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags are (field << 3) | wire type: 9 is field 1 as a 64-bit value, 17 is field 2,
            // and 26 is field 3 length-delimited.
            if (tag == 9) {
                this.lon = input.readDouble();
            } else if (tag == 17) {
                this.lat = input.readDouble();
            } else if (tag == 26) {
                // An existing info is merged into rather than replaced, so repeated occurrences of
                // field 3 combine.
                if (this.info == null) {
                    this.info = new Weather$GeoAddressInfo();
                }
                input.readMessage(this.info);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
