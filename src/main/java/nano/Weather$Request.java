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
 * Six fields: areaCode, province, city and district as strings, and lon and lat as doubles. Unlike
 * the other messages, fields equal to their defaults (empty string or 0.0) are omitted. An
 * untouched Request therefore encodes to the base size only.
 */
public final class Weather$Request extends ParcelableMessageNano {
    private static volatile Weather$Request[] _emptyArray;
    public static final Parcelable.Creator<Weather$Request> CREATOR = new ParcelableCreator<Weather$Request>(Weather$Request.class);
    public String areaCode;
    public String city;
    public String district;
    public double lat;
    public double lon;
    public String province;

    public static Weather$Request parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new Weather$Request()).mergeFrom(input);
    }

    public static Weather$Request[] emptyArray() {
        Object lock;
        if (_emptyArray == null) {
            lock = InternalNano.LAZY_INIT_LOCK;
            synchronized(lock) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$Request[0];
                }
            }
        }

        return _emptyArray;
    }

    public Weather$Request() {
        this.clear();
    }

    public static Weather$Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$Request(), data);
    }

    public Weather$Request clear() {
        this.areaCode = "";
        // Fields are reset in field-number order: 1 areaCode, 2 lon, 3 lat, then 4 to 6.
        this.lon = 0.0D;
        this.lat = 0.0D;
        this.province = "";
        this.city = "";
        this.district = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int total = size;
        // String fields must be non-null, since equals is called on them. Each check here must
        // match the same check in writeTo, or the computed size disagrees with the bytes written.
        if (!this.areaCode.equals("")) {
            total = size + CodedOutputByteBufferNano.computeStringSize(1, this.areaCode);
        }

        size = total;
        // Comparing raw bits means -0.0 differs from 0.0 and is written, and NaN is always
        // written. A written double costs 9 bytes: one tag byte and eight data bytes.
        if (Double.doubleToLongBits(this.lon) != Double.doubleToLongBits(0.0D)) {
            size = total + CodedOutputByteBufferNano.computeDoubleSize(2, this.lon);
        }

        total = size;
        if (Double.doubleToLongBits(this.lat) != Double.doubleToLongBits(0.0D)) {
            total = size + CodedOutputByteBufferNano.computeDoubleSize(3, this.lat);
        }

        size = total;
        if (!this.province.equals("")) {
            size = total + CodedOutputByteBufferNano.computeStringSize(4, this.province);
        }

        total = size;
        if (!this.city.equals("")) {
            total = size + CodedOutputByteBufferNano.computeStringSize(5, this.city);
        }

        int result = total;
        if (!this.district.equals("")) {
            result = total + CodedOutputByteBufferNano.computeStringSize(6, this.district);
        }

        return result;
    }

    @Override
    public Weather$Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            if (tag != 10) {
                // 17 and 25 are fields 2 and 3 with the 64-bit fixed wire type. 34, 42 and 50 are
                // fields 4 to 6, length-delimited.
                if (tag != 17) {
                    if (tag != 25) {
                        if (tag != 34) {
                            if (tag != 42) {
                                if (tag != 50) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.district = input.readString();
                                }
                            } else {
                                this.city = input.readString();
                            }
                        } else {
                            this.province = input.readString();
                        }
                    } else {
                        this.lat = input.readDouble();
                    }
                } else {
                    this.lon = input.readDouble();
                }
            } else {
                this.areaCode = input.readString();
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Because empty strings are skipped, a reader cannot tell an empty value from an absent
        // one.
        if (!this.areaCode.equals("")) {
            output.writeString(1, this.areaCode);
        }

        if (Double.doubleToLongBits(this.lon) != Double.doubleToLongBits(0.0D)) {
            output.writeDouble(2, this.lon);
        }

        if (Double.doubleToLongBits(this.lat) != Double.doubleToLongBits(0.0D)) {
            output.writeDouble(3, this.lat);
        }

        if (!this.province.equals("")) {
            output.writeString(4, this.province);
        }

        if (!this.city.equals("")) {
            output.writeString(5, this.city);
        }

        if (!this.district.equals("")) {
            output.writeString(6, this.district);
        }

        super.writeTo(output);
    }
}
