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
 * Holds fields 1-22 listed below, all written every time. A cleared instance encodes to 65 bytes
 * of its own. Fields 16 and up carry two-byte tags, so date costs 3 bytes and the six int32 fields
 * there cost 3 each. The rest cost 2 per string or int32 and 9 per double.
 */
final public class Weather$WeaDaily extends ParcelableMessageNano {

    /**
     * volatile makes the array built under the lock visible to lock-free readers.
     */
    private static volatile Weather$WeaDaily[] _emptyArray;
    public static Weather$WeaDaily[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock because another thread may have won the race.
                if (_emptyArray == null) {
                    _emptyArray = new Weather$WeaDaily[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Android reads this public static CREATOR field when unparcelling.
     */
    public static final Parcelable.Creator<Weather$WeaDaily> CREATOR =
            new ParcelableCreator<>(Weather$WeaDaily.class);

    // string textDay = 1;
    public String textDay;

    // string codeDay = 2;
    public String codeDay;

    // string textNight = 3;
    public String textNight;

    // string codeNight = 4;
    public String codeNight;

    // int32 high = 5;
    public int high;

    // int32 low = 6;
    public int low;

    // string wcDay = 7;
    public String wcDay;

    // string wdDay = 8;
    public String wdDay;

    // string wcNight = 9;
    public String wcNight;

    // int32 waDay = 10;
    public int waDay;

    // int32 waNight = 11;
    public int waNight;

    // double wsDay = 12;
    public double wsDay;

    // double wsNight = 13;
    public double wsNight;

    // int32 pop = 14;
    public int pop;

    // int32 pressure = 15;
    public int pressure;

    // int32 maxrh = 16;
    public int maxrh;

    // int32 minrh = 17;
    public int minrh;

    // int32 vis = 18;
    public int vis;

    // int32 cloudsDay = 19;
    public int cloudsDay;

    // int32 cloudsNight = 20;
    public int cloudsNight;

    // string date = 21;
    public String date;

    // int32 uv = 22;
    public int uv;

    public Weather$WeaDaily() {
        clear();
    }

    /**
     * Resets all fields to defaults; strings become empty, not null.
     */
    public Weather$WeaDaily clear() {
        textDay = "";
        codeDay = "";
        textNight = "";
        codeNight = "";
        high = 0;
        low = 0;
        wcDay = "";
        wdDay = "";
        wcNight = "";
        waDay = 0;
        waNight = 0;
        wsDay = 0D;
        wsNight = 0D;
        pop = 0;
        pressure = 0;
        maxrh = 0;
        minrh = 0;
        vis = 0;
        cloudsDay = 0;
        cloudsNight = 0;
        date = "";
        uv = 0;
        // -1 marks the cached encoded size as stale.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Must count exactly the fields writeTo writes, with matching numbers and types, or the
        // encoded length is wrong.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano
                .computeStringSize(1, textDay);
        size += CodedOutputByteBufferNano
                .computeStringSize(2, codeDay);
        size += CodedOutputByteBufferNano
                .computeStringSize(3, textNight);
        size += CodedOutputByteBufferNano
                .computeStringSize(4, codeNight);
        // Negative int32 values such as a low of -3 are sign-extended to a 10-byte varint: 11
        // bytes with the tag.
        size += CodedOutputByteBufferNano
                .computeInt32Size(5, high);
        size += CodedOutputByteBufferNano
                .computeInt32Size(6, low);
        size += CodedOutputByteBufferNano
                .computeStringSize(7, wcDay);
        size += CodedOutputByteBufferNano
                .computeStringSize(8, wdDay);
        size += CodedOutputByteBufferNano
                .computeStringSize(9, wcNight);
        size += CodedOutputByteBufferNano
                .computeInt32Size(10, waDay);
        size += CodedOutputByteBufferNano
                .computeInt32Size(11, waNight);
        size += CodedOutputByteBufferNano
                .computeDoubleSize(12, wsDay);
        size += CodedOutputByteBufferNano
                .computeDoubleSize(13, wsNight);
        size += CodedOutputByteBufferNano
                .computeInt32Size(14, pop);
        size += CodedOutputByteBufferNano
                .computeInt32Size(15, pressure);
        // Field 16 is the first needing a two-byte tag (16 << 3 = 128): 3 bytes for a zero value.
        size += CodedOutputByteBufferNano
                .computeInt32Size(16, maxrh);
        size += CodedOutputByteBufferNano
                .computeInt32Size(17, minrh);
        size += CodedOutputByteBufferNano
                .computeInt32Size(18, vis);
        size += CodedOutputByteBufferNano
                .computeInt32Size(19, cloudsDay);
        size += CodedOutputByteBufferNano
                .computeInt32Size(20, cloudsNight);
        // Field 21 takes a two-byte tag too: an empty date costs 3 bytes.
        size += CodedOutputByteBufferNano
                .computeStringSize(21, date);
        size += CodedOutputByteBufferNano
                .computeInt32Size(22, uv);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // No default check: every field is written even when empty or zero.
        output.writeString(1, textDay);
        output.writeString(2, codeDay);
        output.writeString(3, textNight);
        output.writeString(4, codeNight);
        output.writeInt32(5, high);
        output.writeInt32(6, low);
        output.writeString(7, wcDay);
        output.writeString(8, wdDay);
        output.writeString(9, wcNight);
        output.writeInt32(10, waDay);
        output.writeInt32(11, waNight);
        output.writeDouble(12, wsDay);
        output.writeDouble(13, wsNight);
        output.writeInt32(14, pop);
        output.writeInt32(15, pressure);
        output.writeInt32(16, maxrh);
        output.writeInt32(17, minrh);
        output.writeInt32(18, vis);
        output.writeInt32(19, cloudsDay);
        output.writeInt32(20, cloudsNight);
        output.writeString(21, date);
        output.writeInt32(22, uv);
        super.writeTo(output);
    }

    public static Weather$WeaDaily parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new Weather$WeaDaily(), data);
    }

    public static Weather$WeaDaily parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new Weather$WeaDaily().mergeFrom(input);
    }

    /**
     * Reads into this instance without clearing. Fields absent from the input keep their current
     * values, and a repeated field ends with the last value.
     */
    @Override
    public Weather$WeaDaily mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // tag = field << 3 | wire type. high (5, varint) gives 40, wsDay (12, fixed64 1) gives
            // 97, maxrh (16, varint) gives 128, and date (21, length-delimited) gives 170.
            int tag = input.readTag();
            switch (tag) {
                // 0 signals end of input.
                case 0:
                    return this;
                default: {
                    // Skips unknown fields or mismatched wire types; false ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.textDay = input.readString();
                    break;
                }
                case 18: {
                    this.codeDay = input.readString();
                    break;
                }
                case 26: {
                    this.textNight = input.readString();
                    break;
                }
                case 34: {
                    this.codeNight = input.readString();
                    break;
                }
                case 40: {
                    this.high = input.readInt32();
                    break;
                }
                case 48: {
                    this.low = input.readInt32();
                    break;
                }
                case 58: {
                    this.wcDay = input.readString();
                    break;
                }
                case 66: {
                    this.wdDay = input.readString();
                    break;
                }
                case 74: {
                    this.wcNight = input.readString();
                    break;
                }
                case 80: {
                    this.waDay = input.readInt32();
                    break;
                }
                case 88: {
                    this.waNight = input.readInt32();
                    break;
                }
                case 97: {
                    this.wsDay = input.readDouble();
                    break;
                }
                case 105: {
                    this.wsNight = input.readDouble();
                    break;
                }
                case 112: {
                    this.pop = input.readInt32();
                    break;
                }
                case 120: {
                    this.pressure = input.readInt32();
                    break;
                }
                case 128: {
                    this.maxrh = input.readInt32();
                    break;
                }
                case 136: {
                    this.minrh = input.readInt32();
                    break;
                }
                case 144: {
                    this.vis = input.readInt32();
                    break;
                }
                case 152: {
                    this.cloudsDay = input.readInt32();
                    break;
                }
                case 160: {
                    this.cloudsNight = input.readInt32();
                    break;
                }
                case 170: {
                    this.date = input.readString();
                    break;
                }
                case 176: {
                    this.uv = input.readInt32();
                    break;
                }
            }
        }
    }

}
