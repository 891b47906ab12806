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
 * Resolved place description. Fields 1-3 are always serialized, fields 4-7 only when non-empty,
 * and geoAddress only when non-null.
 */
public final class Weather$GoogleQueryCityResponse extends ParcelableMessageNano {
    private static volatile Weather$GoogleQueryCityResponse[] _emptyArray;
    public static final Parcelable.Creator<Weather$GoogleQueryCityResponse> CREATOR;
    public String city;
    public String cityCode;
    public String country;
    public String countryCode;
    public String district;
    public Weather$GeoAddressInfo geoAddress;
    public String province;
    public String provinceCode;

    static {
        CREATOR = new ParcelableCreator<>(Weather$GoogleQueryCityResponse.class);
    }

    public Weather$GoogleQueryCityResponse() {
        clear();
    }

    public static Weather$GoogleQueryCityResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$GoogleQueryCityResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public static Weather$GoogleQueryCityResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$GoogleQueryCityResponse(), data);
    }

    public Weather$GoogleQueryCityResponse clear() {
        // Strings start as "" rather than null; fields 4-7 are tested with equals in both size and
        // write, so a null there throws.
        this.province = "";
        this.city = "";
        this.district = "";
        this.country = "";
        this.provinceCode = "";
        this.countryCode = "";
        this.cityCode = "";
        this.geoAddress = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // province, city and district are counted even when empty, since an empty string still
        // costs 2 bytes (tag plus zero length). Every condition here must mirror writeTo.
        int size = ((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.province)) + CodedOutputByteBufferNano.computeStringSize(2, this.city)) + CodedOutputByteBufferNano.computeStringSize(3, this.district);
        if (!this.provinceCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.provinceCode);
        }
        if (!this.country.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.country);
        }
        if (!this.countryCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.countryCode);
        }
        if (!this.cityCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.cityCode);
        }
        if (this.geoAddress != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(8, this.geoAddress);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Order follows field number, not declaration: provinceCode (4) goes out before country
        // (5).
        output.writeString(1, this.province);
        output.writeString(2, this.city);
        output.writeString(3, this.district);
        if (!this.provinceCode.equals("")) {
            output.writeString(4, this.provinceCode);
        }
        if (!this.country.equals("")) {
            output.writeString(5, this.country);
        }
        if (!this.countryCode.equals("")) {
            output.writeString(6, this.countryCode);
        }
        if (!this.cityCode.equals("")) {
            output.writeString(7, this.cityCode);
        }
        if (this.geoAddress != null) {
            output.writeMessage(8, this.geoAddress);
        }
        super.writeTo(output);
    }

    public static Weather$GoogleQueryCityResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Weather$GoogleQueryCityResponse().mergeFrom(input);
    }

    @Override
    public Weather$GoogleQueryCityResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // String fields are length-delimited (wire type 2), so tag = field << 3 | 2: 10 is
            // field 1, 18 field 2, and so on up to 66 for field 8.
            if (tag == 10) {
                this.province = input.readString();
            } else if (tag == 18) {
                this.city = input.readString();
            } else if (tag == 26) {
                this.district = input.readString();
            } else if (tag == 34) {
                this.provinceCode = input.readString();
            } else if (tag == 42) {
                this.country = input.readString();
            } else if (tag == 50) {
                this.countryCode = input.readString();
            } else if (tag == 58) {
                this.cityCode = input.readString();
            } else if (tag == 66) {
                // Merging into an existing geoAddress combines repeated occurrences instead of
                // replacing them.
                if (this.geoAddress == null) {
                    this.geoAddress = new Weather$GeoAddressInfo();
                }
                input.readMessage(this.geoAddress);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
