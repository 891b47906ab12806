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
 * Country, region and city are strings in fields 1 to 3. Latitude and longitude are 32-bit floats
 * in fields 4 and 5, so they keep only about seven significant decimal digits.
 */
public final class Weather$LocationInfo extends ParcelableMessageNano {
    private static volatile Weather$LocationInfo[] _emptyArray;
    public static final Parcelable.Creator<Weather$LocationInfo> CREATOR = new ParcelableCreator<Weather$LocationInfo>(Weather$LocationInfo.class);
    public String city;
    public String country;
    public float latitude;
    public float longitude;
    public String region;

    /**
     * Shared zero-length array, created lazily under the library lock.
     */
    public static Weather$LocationInfo[] emptyArray() {
        Object lock;
        if (_emptyArray == null) {
            lock = InternalNano.LAZY_INIT_LOCK;
            synchronized(lock) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$LocationInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public Weather$LocationInfo() {
        this.clear();
    }

    public static Weather$LocationInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new Weather$LocationInfo()).mergeFrom(input);
    }

    public static Weather$LocationInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$LocationInfo(), data);
    }

    public Weather$LocationInfo clear() {
        this.country = "";
        this.region = "";
        this.city = "";
        // Zero is the default but is still serialized, because writeTo has no default checks.
        this.latitude = 0.0F;
        this.longitude = 0.0F;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Each float is fixed width: one tag byte plus four data bytes. Latitude and longitude
        // therefore always add 10 bytes together.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.country) + CodedOutputByteBufferNano.computeStringSize(2, this.region) + CodedOutputByteBufferNano.computeStringSize(3, this.city) + CodedOutputByteBufferNano.computeFloatSize(4, this.latitude) + CodedOutputByteBufferNano.computeFloatSize(5, this.longitude);
    }

    @Override
    public Weather$LocationInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        // 37 and 45 are fields 4 and 5 with the 32-bit fixed wire type. The same
                        // field number under another wire type falls to the unknown-field path and
                        // is skipped.
                        if (tag != 37) {
                            if (tag != 45) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.longitude = input.readFloat();
                            }
                        } else {
                            this.latitude = input.readFloat();
                        }
                    } else {
                        this.city = input.readString();
                    }
                } else {
                    this.region = input.readString();
                }
            } else {
                this.country = input.readString();
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.country);
        output.writeString(2, this.region);
        output.writeString(3, this.city);
        output.writeFloat(4, this.latitude);
        output.writeFloat(5, this.longitude);
        super.writeTo(output);
    }
}
