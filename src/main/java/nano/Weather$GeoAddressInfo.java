package nano;

import android.os.Parcelable;

import b5.ParcelableCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import java.io.IOException;

/**
 * 地址信息
 */
public final class Weather$GeoAddressInfo extends ParcelableMessageNano {

    /**
     * Android's Parcelable contract looks up this public static CREATOR field by name when
     * unparcelling.
     */
    public static final Parcelable.Creator<Weather$GeoAddressInfo> CREATOR =
            new ParcelableCreator<>(Weather$GeoAddressInfo.class);
    private static volatile Weather$GeoAddressInfo[] _emptyArray;
    /**
     * 国家代码
     */
    public String countryCode;
    /**
     * 国家名
     */
    public String countryName;
    /**
     * Fields 3 to 9 and 11 hold address parts as plain strings. Every string field uses "" as its
     * unset value and is never null after clear.
     */
    public String adminArea;
    public String subAdminArea;
    public String locality;
    public String subLocality;
    public String thoroughfare;
    public String subThoroughfare;
    public String premises;
    /**
     * 邮编
     */
    public String postalCode;
    public String featureName;

    public Weather$GeoAddressInfo() {
        clear();
    }

    public static Weather$GeoAddressInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$GeoAddressInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static Weather$GeoAddressInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$GeoAddressInfo(), data);
    }

    public static Weather$GeoAddressInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new Weather$GeoAddressInfo().mergeFrom(input);
    }

    /**
     * Every field goes back to "", so nothing is written until it is set. cachedSize -1 forces the
     * size to be recomputed.
     */
    public Weather$GeoAddressInfo clear() {
        countryCode = "";
        countryName = "";
        adminArea = "";
        subAdminArea = "";
        locality = "";
        subLocality = "";
        thoroughfare = "";
        subThoroughfare = "";
        premises = "";
        postalCode = "";
        featureName = "";
        cachedSize = -1;
        return this;
    }

    /**
     * A field equal to "" adds no bytes and is not written. A null field throws
     * NullPointerException here and in writeTo, so assign "" rather than null.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each present field costs one tag byte, a length varint and its UTF-8 bytes. For example,
        // countryCode "CN" costs 1 + 1 + 2 = 4 bytes.
        if (!countryCode.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, countryCode);
        }
        if (!countryName.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, countryName);
        }
        if (!adminArea.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, adminArea);
        }
        if (!subAdminArea.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, subAdminArea);
        }
        if (!locality.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, locality);
        }
        if (!subLocality.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(6, subLocality);
        }
        if (!thoroughfare.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(7, thoroughfare);
        }
        if (!subThoroughfare.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(8, subThoroughfare);
        }
        if (!premises.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(9, premises);
        }
        if (!postalCode.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(10, postalCode);
        }
        if (!featureName.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(11, featureName);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order. The empty checks match
        // computeSerializedSize, so the two sizes agree.
        if (!countryCode.equals("")) {
            output.writeString(1, countryCode);
        }
        if (!countryName.equals("")) {
            output.writeString(2, countryName);
        }
        if (!adminArea.equals("")) {
            output.writeString(3, adminArea);
        }
        if (!subAdminArea.equals("")) {
            output.writeString(4, subAdminArea);
        }
        if (!locality.equals("")) {
            output.writeString(5, locality);
        }
        if (!subLocality.equals("")) {
            output.writeString(6, subLocality);
        }
        if (!thoroughfare.equals("")) {
            output.writeString(7, thoroughfare);
        }
        if (!subThoroughfare.equals("")) {
            output.writeString(8, subThoroughfare);
        }
        if (!premises.equals("")) {
            output.writeString(9, premises);
        }
        if (!postalCode.equals("")) {
            output.writeString(10, postalCode);
        }
        if (!featureName.equals("")) {
            output.writeString(11, featureName);
        }
        super.writeTo(output);
    }

    /**
     * Each tag is the field number times 8, plus wire type 2. Field 1 is 10 and field 11 is 11 * 8
     * + 2 = 90. If a field appears more than once, the last value read wins.
     */
    @Override
    public Weather$GeoAddressInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                case 10: {
                    countryCode = input.readString();
                    break;
                }
                case 18: {
                    countryName = input.readString();
                    break;
                }
                case 26: {
                    adminArea = input.readString();
                    break;
                }
                case 34: {
                    subAdminArea = input.readString();
                    break;
                }
                case 42: {
                    locality = input.readString();
                    break;
                }
                case 50: {
                    subLocality = input.readString();
                    break;
                }
                case 58: {
                    thoroughfare = input.readString();
                    break;
                }
                case 66: {
                    subThoroughfare = input.readString();
                    break;
                }
                case 74: {
                    premises = input.readString();
                    break;
                }
                case 82: {
                    postalCode = input.readString();
                    break;
                }
                case 90: {
                    featureName = input.readString();
                    break;
                }
                default: {
                    // Unknown fields are skipped rather than rejected. A false result ends the
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
