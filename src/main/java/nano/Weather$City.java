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
 * Location message. Fields 1 to 10 are always written; provinceCode (11) and cityCode (12) are
 * written only when non-empty.
 */
public final class Weather$City extends ParcelableMessageNano {
    public static final Parcelable.Creator<Weather$City> CREATOR = new ParcelableCreator<>(Weather$City.class);
    private static volatile Weather$City[] _emptyArray;
    public String areacode;
    public String city;
    public String cityCode;
    public String countryCode;
    public String district;
    public double lat;
    public double lon;
    public String nation;
    public String province;
    public String provinceCode;
    public String timeConverter;
    public String timezone;

    public static Weather$City[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$City[0];
                }
            }
        }
        return _emptyArray;
    }

    public Weather$City() {
        clear();
    }

    public Weather$City clear() {
        // String fields must stay non-null, because writeTo passes them to writeString and calls
        // equals on them.
        this.areacode = "";
        this.lon = 0.0d;
        this.lat = 0.0d;
        this.district = "";
        this.city = "";
        this.province = "";
        this.nation = "";
        this.countryCode = "";
        this.timezone = "";
        this.timeConverter = "";
        this.provinceCode = "";
        this.cityCode = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.areacode);
        // Each double is fixed 64-bit: 1 tag byte plus 8 data bytes, 9 in all, even at 0.0. So lon
        // and lat always add 18 bytes.
        output.writeDouble(2, this.lon);
        output.writeDouble(3, this.lat);
        output.writeString(4, this.district);
        output.writeString(5, this.city);
        output.writeString(6, this.province);
        output.writeString(7, this.nation);
        output.writeString(8, this.countryCode);
        output.writeString(9, this.timezone);
        output.writeString(10, this.timeConverter);
        // The empty checks here must match those in computeSerializedSize, or the cached size will
        // differ from the bytes written.
        if (!this.provinceCode.equals("")) {
            output.writeString(11, this.provinceCode);
        }
        if (!this.cityCode.equals("")) {
            output.writeString(12, this.cityCode);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Terms follow the writeTo order. The total must equal what writeTo emits.
        size = size + CodedOutputByteBufferNano.computeStringSize(1, this.areacode) + CodedOutputByteBufferNano.computeDoubleSize(2, this.lon);
        size = (((((size + CodedOutputByteBufferNano.computeDoubleSize(3, this.lat)) + CodedOutputByteBufferNano.computeStringSize(4, this.district)) + CodedOutputByteBufferNano.computeStringSize(5, this.city)) + CodedOutputByteBufferNano.computeStringSize(6, this.province)) + CodedOutputByteBufferNano.computeStringSize(7, this.nation)) + CodedOutputByteBufferNano.computeStringSize(8, this.countryCode);
        size = (size + CodedOutputByteBufferNano.computeStringSize(9, this.timezone)) + CodedOutputByteBufferNano.computeStringSize(10, this.timeConverter);
        if (!this.provinceCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.provinceCode);
        }
        if (this.cityCode.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(12, this.cityCode);
    }

    @Override
    public Weather$City mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Nothing is cleared first. Fields absent from the input keep their earlier values, and a
        // repeated tag overwrites the earlier value.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.areacode = input.readString();
                    break;
                // 17 is field 2 (16) with wire type 1, fixed 64-bit, for lon. 25 is field 3 with
                // the same wire type, for lat.
                case 17:
                    this.lon = input.readDouble();
                    break;
                case 25:
                    this.lat = input.readDouble();
                    break;
                case 34:
                    this.district = input.readString();
                    break;
                case 42:
                    this.city = input.readString();
                    break;
                case 50:
                    this.province = input.readString();
                    break;
                case 58:
                    this.nation = input.readString();
                    break;
                case 66:
                    this.countryCode = input.readString();
                    break;
                case 74:
                    this.timezone = input.readString();
                    break;
                case 82:
                    this.timeConverter = input.readString();
                    break;
                case 90:
                    this.provinceCode = input.readString();
                    break;
                case 98:
                    this.cityCode = input.readString();
                    break;
                default:
                    // Unknown fields are skipped and dropped. A false result ends parsing.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static Weather$City parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses into a fresh instance, so absent fields stay at their defaults.
        return MessageNano.mergeFrom(new Weather$City(), data);
    }

    public static Weather$City parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Weather$City().mergeFrom(input);
    }
}
