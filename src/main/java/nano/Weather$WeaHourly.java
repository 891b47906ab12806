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
 * Holds fields 1-13 listed below, all written every time. A cleared instance encodes to 40 bytes
 * of its own: 5 strings × 2, 6 int32 × 2 and 2 doubles × 9.
 */
final public class Weather$WeaHourly extends ParcelableMessageNano {

    /**
     * volatile lets threads reading without the lock see the created array.
     */
    private static volatile Weather$WeaHourly[] _emptyArray;
    public static Weather$WeaHourly[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock in case another thread created it first.
                if (_emptyArray == null) {
                    _emptyArray = new Weather$WeaHourly[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Android reads this public static CREATOR field to rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<Weather$WeaHourly> CREATOR =
            new ParcelableCreator<>(Weather$WeaHourly.class);

    // string text = 1;
    public String text;

    // string code = 2;
    public String code;

    // int32 tempFc = 3;
    public int tempFc;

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

    // int32 pressure = 12;
    public int pressure;

    // string dataTime = 13;
    public String dataTime;

    public Weather$WeaHourly() {
        clear();
    }

    /**
     * Resets fields to defaults, with strings empty rather than null. cachedSize -1 drops any
     * stale size.
     */
    public Weather$WeaHourly clear() {
        text = "";
        code = "";
        tempFc = 0;
        feelsLike = 0;
        rh = 0;
        windClass = "";
        windSpeed = 0D;
        windDir = "";
        windAngle = 0;
        prec = 0D;
        clouds = 0;
        pressure = 0;
        dataTime = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Must mirror writeTo's fields, numbers and types exactly.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano
                .computeStringSize(1, text);
        size += CodedOutputByteBufferNano
                .computeStringSize(2, code);
        // tempFc is a varint, so a negative value such as -8 costs 11 bytes.
        size += CodedOutputByteBufferNano
                .computeInt32Size(3, tempFc);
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
                .computeInt32Size(12, pressure);
        size += CodedOutputByteBufferNano
                .computeStringSize(13, dataTime);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Empty and zero values are written too; nothing is skipped.
        output.writeString(1, text);
        output.writeString(2, code);
        output.writeInt32(3, tempFc);
        output.writeInt32(4, feelsLike);
        output.writeInt32(5, rh);
        output.writeString(6, windClass);
        output.writeDouble(7, windSpeed);
        output.writeString(8, windDir);
        output.writeInt32(9, windAngle);
        output.writeDouble(10, prec);
        output.writeInt32(11, clouds);
        output.writeInt32(12, pressure);
        output.writeString(13, dataTime);
        super.writeTo(output);
    }

    public static Weather$WeaHourly parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new Weather$WeaHourly(), data);
    }

    public static Weather$WeaHourly parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new Weather$WeaHourly().mergeFrom(input);
    }

    /**
     * Merges without clearing, so absent fields keep their values and a repeated field keeps the
     * last one.
     */
    @Override
    public Weather$WeaHourly mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // tag = field << 3 | wire type. windSpeed (7, fixed64 1) gives 57, and dataTime (13,
            // length-delimited) gives 106.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips unknown fields and mismatched wire types; false ends parsing.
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
                // Field 3 here is an int32 with tag 24. A field 3 double with tag 25 is not read
                // into tempFc but skipped as unknown.
                case 24: {
                    this.tempFc = input.readInt32();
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
                    this.pressure = input.readInt32();
                    break;
                }
                case 106: {
                    this.dataTime = input.readString();
                    break;
                }
            }
        }
    }

}
