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
 * Air-quality message with ten fields, numbered 1 to 10. writeTo always writes every field, even a
 * zero number or an empty date.
 */
public final class Weather$AirPollution extends ParcelableMessageNano {
    public static final Parcelable.Creator<Weather$AirPollution> CREATOR = new ParcelableCreator<>(Weather$AirPollution.class);
    private static volatile Weather$AirPollution[] _emptyArray;
    public int aqi;
    public int co;
    public String date;
    public int nh3;
    public int no;
    public int no2;
    public int o3;
    public int pm10;
    public int pm25;
    public int so2;

    /**
     * One shared zero-length array, built on first use. The volatile field and the second null
     * check under the lock make all threads see the same instance.
     */
    public static Weather$AirPollution[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$AirPollution[0];
                }
            }
        }
        return _emptyArray;
    }

    public Weather$AirPollution() {
        clear();
    }

    /**
     * Resets every field to its default and sets the cached size to -1, so the next size query
     * recomputes it. Returns this for chaining.
     */
    public Weather$AirPollution clear() {
        this.aqi = 0;
        this.co = 0;
        this.no = 0;
        this.no2 = 0;
        this.o3 = 0;
        this.so2 = 0;
        this.pm25 = 0;
        this.pm10 = 0;
        this.nh3 = 0;
        this.date = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending number order with no zero check, so default values still
        // cost bytes. computeSerializedSize must count exactly the same fields.
        output.writeInt32(1, this.aqi);
        output.writeInt32(2, this.co);
        output.writeInt32(3, this.no);
        output.writeInt32(4, this.no2);
        output.writeInt32(5, this.o3);
        output.writeInt32(6, this.so2);
        output.writeInt32(7, this.pm25);
        output.writeInt32(8, this.pm10);
        output.writeInt32(9, this.nh3);
        // date must not be null. clear sets it to "".
        output.writeString(10, this.date);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: aqi 42 costs 2 bytes (1 tag byte and 1 varint byte). A negative int32 costs 11
        // bytes, because it is sign-extended to ten varint bytes.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.aqi);
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.co);
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.no);
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.no2);
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.o3);
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.so2);
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.pm25);
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.pm10);
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.nh3);
        return size + CodedOutputByteBufferNano.computeStringSize(10, this.date);
    }

    @Override
    public Weather$AirPollution mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Nothing is cleared first. Fields absent from the input keep their current values, and a
        // repeated tag overwrites the earlier value.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input.
                case 0:
                    return this;
                // Each tag is the field number times 8 plus the wire type. For example, 8 is field
                // 1 as a varint, and 82 is field 10 (80) length-delimited (2).
                case 8:
                    this.aqi = input.readInt32();
                    break;
                case 16:
                    this.co = input.readInt32();
                    break;
                case 24:
                    this.no = input.readInt32();
                    break;
                case 32:
                    this.no2 = input.readInt32();
                    break;
                case 40:
                    this.o3 = input.readInt32();
                    break;
                case 48:
                    this.so2 = input.readInt32();
                    break;
                case 56:
                    this.pm25 = input.readInt32();
                    break;
                case 64:
                    this.pm10 = input.readInt32();
                    break;
                case 72:
                    this.nh3 = input.readInt32();
                    break;
                case 82:
                    this.date = input.readString();
                    break;
                default:
                    // Unknown fields are skipped, not kept. A false result ends parsing and
                    // returns what was read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static Weather$AirPollution parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$AirPollution(), data);
    }

    public static Weather$AirPollution parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Weather$AirPollution().mergeFrom(input);
    }
}
