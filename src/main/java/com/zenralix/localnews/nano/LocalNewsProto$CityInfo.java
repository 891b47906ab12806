package com.zenralix.localnews.nano;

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
 * Three string fields: nation (tag 1), province (tag 2) and city (tag 3). clear() runs from the
 * constructor, so none of them is null after construction.
 */
public final class LocalNewsProto$CityInfo extends ParcelableMessageNano {
    private static volatile LocalNewsProto$CityInfo[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$CityInfo> CREATOR = new ParcelableCreator<>(LocalNewsProto$CityInfo.class);
    public String nation;
    public String province;
    public String city;
    public LocalNewsProto$CityInfo() {
        clear();
    }
    public static LocalNewsProto$CityInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$CityInfo().mergeFrom(input);
    }
    public static LocalNewsProto$CityInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$CityInfo(), bytes);
    }

    /**
     * Double-checked lazy creation of one shared zero-length array. The volatile field lets the
     * unlocked first check see a fully built array.
     */
    public static LocalNewsProto$CityInfo[] emptyArray() {
        if (_emptyArray == null) {
            Object lock = InternalNano.LAZY_INIT_LOCK;
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$CityInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$CityInfo clear() {
        this.nation = "";
        this.province = "";
        this.city = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Nation is written even when empty, while province and city are skipped when empty.
        // writeTo must follow the same rules, or the cached size will not match the bytes.
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.nation);
        if (!this.province.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.province);
        }
        if (!this.city.equals("")) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.city);
        }
        return computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.nation);
        if (!this.province.equals("")) {
            output.writeString(2, this.province);
        }
        if (!this.city.equals("")) {
            output.writeString(3, this.city);
        }
        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$CityInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left three bits plus wire type 2, so 10, 18 and 26
            // are fields 1 to 3.
            if (tag == 10) {
                this.nation = input.readString();
            } else if (tag == 18) {
                this.province = input.readString();
            } else if (tag == 26) {
                this.city = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
