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
 * Day and night forecast for a city. Fields 1 to 12 are always written; string fields 13 to 16 are
 * written only when non-empty.
 */
public final class Weather$CityWeather extends ParcelableMessageNano {
    public static final Parcelable.Creator<Weather$CityWeather> CREATOR = new ParcelableCreator<>(Weather$CityWeather.class);
    private static volatile Weather$CityWeather[] _emptyArray;
    public String cityCode;
    public String cityName;
    public String codeDay;
    public String codeNight;
    public String country;
    public String countryCode;
    public String date;
    public int high;
    public boolean ipCity;
    public double lat;
    public double lon;
    public int low;
    public String province;
    public String provinceCode;
    public String textDay;
    public String textNight;

    public static Weather$CityWeather[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$CityWeather[0];
                }
            }
        }
        return _emptyArray;
    }

    public Weather$CityWeather() {
        clear();
    }

    public Weather$CityWeather clear() {
        // Every string field must stay non-null, because writeTo passes them to writeString and
        // calls equals on them.
        this.textDay = "";
        this.codeDay = "";
        this.textNight = "";
        this.codeNight = "";
        this.high = 0;
        this.low = 0;
        this.date = "";
        this.country = "";
        this.cityName = "";
        this.ipCity = false;
        this.lon = 0.0d;
        this.lat = 0.0d;
        this.provinceCode = "";
        this.province = "";
        this.countryCode = "";
        this.cityCode = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.textDay);
        output.writeString(2, this.codeDay);
        output.writeString(3, this.textNight);
        output.writeString(4, this.codeNight);
        // high and low may be negative. A negative value costs 11 bytes (1 tag byte plus 10 varint
        // bytes).
        output.writeInt32(5, this.high);
        output.writeInt32(6, this.low);
        output.writeString(7, this.date);
        output.writeString(8, this.country);
        output.writeString(9, this.cityName);
        // ipCity is written even when false, costing 2 bytes. lon and lat that follow cost 9 bytes
        // each.
        output.writeBool(10, this.ipCity);
        output.writeDouble(11, this.lon);
        output.writeDouble(12, this.lat);
        // These empty checks must match computeSerializedSize, or the cached size will differ from
        // the bytes written.
        if (!this.provinceCode.equals("")) {
            output.writeString(13, this.provinceCode);
        }
        if (!this.province.equals("")) {
            output.writeString(14, this.province);
        }
        if (!this.countryCode.equals("")) {
            output.writeString(15, this.countryCode);
        }
        // cityCode is field 16, the first number past 15, so its tag takes two bytes. For example,
        // "ab" costs 2 + 1 + 2 = 5 bytes.
        if (!this.cityCode.equals("")) {
            output.writeString(16, this.cityCode);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Counts the same fields in the same order as writeTo, with the same empty checks.
        int size = super.computeSerializedSize();
        size = size + CodedOutputByteBufferNano.computeStringSize(1, this.textDay) + CodedOutputByteBufferNano.computeStringSize(2, this.codeDay);
        size = (((((size + CodedOutputByteBufferNano.computeStringSize(3, this.textNight)) + CodedOutputByteBufferNano.computeStringSize(4, this.codeNight)) + CodedOutputByteBufferNano.computeInt32Size(5, this.high)) + CodedOutputByteBufferNano.computeInt32Size(6, this.low)) + CodedOutputByteBufferNano.computeStringSize(7, this.date)) + CodedOutputByteBufferNano.computeStringSize(8, this.country);
        size = ((size + CodedOutputByteBufferNano.computeStringSize(9, this.cityName)) + CodedOutputByteBufferNano.computeBoolSize(10, this.ipCity)) + CodedOutputByteBufferNano.computeDoubleSize(11, this.lon);
        size += CodedOutputByteBufferNano.computeDoubleSize(12, this.lat);
        if (!this.provinceCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.provinceCode);
        }
        if (!this.province.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.province);
        }
        if (!this.countryCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.countryCode);
        }
        if (this.cityCode.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(16, this.cityCode);
    }

    @Override
    public Weather$CityWeather mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Nothing is cleared first. Fields absent from the input keep their earlier values, and a
        // repeated tag overwrites the earlier value.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.textDay = input.readString();
                    break;
                case 18:
                    this.codeDay = input.readString();
                    break;
                case 26:
                    this.textNight = input.readString();
                    break;
                case 34:
                    this.codeNight = input.readString();
                    break;
                case 40:
                    this.high = input.readInt32();
                    break;
                case 48:
                    this.low = input.readInt32();
                    break;
                case 58:
                    this.date = input.readString();
                    break;
                case 66:
                    this.country = input.readString();
                    break;
                case 74:
                    this.cityName = input.readString();
                    break;
                case 80:
                    this.ipCity = input.readBool();
                    break;
                // 89 is field 11 (88) with wire type 1, fixed 64-bit, for lon. 97 is field 12 (96)
                // with wire type 1, for lat.
                case 89:
                    this.lon = input.readDouble();
                    break;
                case 97:
                    this.lat = input.readDouble();
                    break;
                case 106:
                    this.provinceCode = input.readString();
                    break;
                case 114:
                    this.province = input.readString();
                    break;
                case 122:
                    this.countryCode = input.readString();
                    break;
                // 130 is field 16 (128) length-delimited (2). readTag returns it whole, even
                // though it spans two bytes.
                case 130:
                    this.cityCode = input.readString();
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

    public static Weather$CityWeather parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses into a fresh instance, so absent fields stay at their defaults.
        return MessageNano.mergeFrom(new Weather$CityWeather(), data);
    }

    public static Weather$CityWeather parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Weather$CityWeather().mergeFrom(input);
    }
}
