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
 * Holds fields 1-16 listed below. Every field is written on each serialization, even empty strings
 * and zeros, so a cleared instance encodes to 61 bytes of its own: 4 strings × 2, 3 doubles × 9,
 * snow at 10, and 8 int32 × 2.
 */
final public class Weather$RtWeather extends ParcelableMessageNano {

    /**
     * volatile makes the array created under the lock visible to threads that read it without
     * taking the lock.
     */
    private static volatile Weather$RtWeather[] _emptyArray;
    /**
     * Returns one shared zero-length array, created on first use and handed to every later caller.
     */
    public static Weather$RtWeather[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock because another thread may have created the array
                // between the first check and getting the lock.
                if (_emptyArray == null) {
                    _emptyArray = new Weather$RtWeather[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Android reads this public static CREATOR field to rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<Weather$RtWeather> CREATOR =
            new ParcelableCreator<>(Weather$RtWeather.class);

    // string text = 1;
    public String text;

    // string code = 2;
    public String code;

    // double temp = 3;
    public double temp;

    // int32 feelsLike = 4;
    public int feelsLike;

    // int32 rh = 5;
    public int rh;

    // string windClass = 6;
    public String windClass;

    // double windSpeed = 7;
    public double windSpeed;

    // string windDir = 8;
    public String windDir;

    // int32 windAngle = 9;
    public int windAngle;

    // double prec = 10;
    public double prec;

    // int32 clouds = 11;
    public int clouds;

    // int32 vis = 12;
    public int vis;

    // int32 pressure = 13;
    public int pressure;

    // int32 dew = 14;
    public int dew;

    // int32 uv = 15;
    public int uv;

    // double snow = 16;
    public double snow;

    /**
     * Starting from clear() leaves every string empty rather than null.
     */
    public Weather$RtWeather() {
        clear();
    }

    /**
     * Resets every field to its default and returns this so calls can be chained.
     */
    public Weather$RtWeather clear() {
        text = "";
        code = "";
        temp = 0D;
        feelsLike = 0;
        rh = 0;
        windClass = "";
        windSpeed = 0D;
        windDir = "";
        windAngle = 0;
        prec = 0D;
        clouds = 0;
        vis = 0;
        pressure = 0;
        dew = 0;
        uv = 0;
        snow = 0D;
        // -1 marks the cached encoded size as stale, so a size computed for earlier contents is
        // not reused.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Must count exactly what writeTo writes, with the same field numbers and types. A field
        // added to one method but not the other breaks the encoded length.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano
                .computeStringSize(1, text);
        size += CodedOutputByteBufferNano
                .computeStringSize(2, code);
        // A double is always 8 bytes plus a one-byte tag: 9 bytes for field 3.
        size += CodedOutputByteBufferNano
                .computeDoubleSize(3, temp);
        // int32 is a varint, and negative values are sign-extended to 10 bytes. feelsLike = -5
        // costs 11 bytes, while 25 costs 2.
        size += CodedOutputByteBufferNano
                .computeInt32Size(4, feelsLike);
        size += CodedOutputByteBufferNano
                .computeInt32Size(5, rh);
        size += CodedOutputByteBufferNano
                .computeStringSize(6, windClass);
        size += CodedOutputByteBufferNano
                .computeDoubleSize(7, windSpeed);
        size += CodedOutputByteBufferNano
                .computeStringSize(8, windDir);
        size += CodedOutputByteBufferNano
                .computeInt32Size(9, windAngle);
        size += CodedOutputByteBufferNano
                .computeDoubleSize(10, prec);
        size += CodedOutputByteBufferNano
                .computeInt32Size(11, clouds);
        size += CodedOutputByteBufferNano
                .computeInt32Size(12, vis);
        size += CodedOutputByteBufferNano
                .computeInt32Size(13, pressure);
        size += CodedOutputByteBufferNano
                .computeInt32Size(14, dew);
        size += CodedOutputByteBufferNano
                .computeInt32Size(15, uv);
        // Field 16 needs a two-byte tag: 2 + 8 = 10 bytes.
        size += CodedOutputByteBufferNano
                .computeDoubleSize(16, snow);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // There is no default check, so empty and zero values are written too.
        output.writeString(1, text);
        output.writeString(2, code);
        output.writeDouble(3, temp);
        output.writeInt32(4, feelsLike);
        output.writeInt32(5, rh);
        output.writeString(6, windClass);
        output.writeDouble(7, windSpeed);
        output.writeString(8, windDir);
        output.writeInt32(9, windAngle);
        output.writeDouble(10, prec);
        output.writeInt32(11, clouds);
        output.writeInt32(12, vis);
        output.writeInt32(13, pressure);
        output.writeInt32(14, dew);
        output.writeInt32(15, uv);
        output.writeDouble(16, snow);
        super.writeTo(output);
    }

    public static Weather$RtWeather parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException when the bytes are malformed.
        return MessageNano.mergeFrom(new Weather$RtWeather(), data);
    }

    public static Weather$RtWeather parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new Weather$RtWeather().mergeFrom(input);
    }

    /**
     * Reads into this instance without clearing it. Fields absent from the input keep their
     * current values, and a field that repeats ends with the last value read.
     */
    @Override
    public Weather$RtWeather mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // tag = field number << 3 | wire type. text (1, length-delimited 2) gives 10, temp (3,
            // fixed64 1) gives 25, feelsLike (4, varint 0) gives 32, and snow (16, 1) gives 129.
            int tag = input.readTag();
            switch (tag) {
                // 0 means end of input; no valid tag is 0.
                case 0:
                    return this;
                default: {
                    // Skips unknown fields, including a known number arriving with another wire
                    // type. false ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.text = input.readString();
                    break;
                }
                case 18: {
                    this.code = input.readString();
                    break;
                }
                case 25: {
                    this.temp = input.readDouble();
                    break;
                }
                case 32: {
                    this.feelsLike = input.readInt32();
                    break;
                }
                case 40: {
                    this.rh = input.readInt32();
                    break;
                }
                case 50: {
                    this.windClass = input.readString();
                    break;
                }
                case 57: {
                    this.windSpeed = input.readDouble();
                    break;
                }
                case 66: {
                    this.windDir = input.readString();
                    break;
                }
                case 72: {
                    this.windAngle = input.readInt32();
                    break;
                }
                case 81: {
                    this.prec = input.readDouble();
                    break;
                }
                case 88: {
                    this.clouds = input.readInt32();
                    break;
                }
                case 96: {
                    this.vis = input.readInt32();
                    break;
                }
                case 104: {
                    this.pressure = input.readInt32();
                    break;
                }
                case 112: {
                    this.dew = input.readInt32();
                    break;
                }
                case 120: {
                    this.uv = input.readInt32();
                    break;
                }
                case 129: {
                    this.snow = input.readDouble();
                    break;
                }
            }
        }
    }

}
