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
 * Request with optional pageInfo (field 1) and cityInfo (field 2) messages, plus a languageCode
 * (field 3) sent only when non-empty.
 */
public final class LocalNewsProto$MediaRequest extends ParcelableMessageNano {
    private static volatile LocalNewsProto$MediaRequest[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$MediaRequest> CREATOR = new ParcelableCreator<>(LocalNewsProto$MediaRequest.class);
    public LocalNewsProto$CityInfo cityInfo;
    public String languageCode;
    public LocalNewsProto$PageInfo pageInfo;

    public static LocalNewsProto$MediaRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$MediaRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Nested messages start as null, meaning absent. languageCode starts as "" so equals can be
     * called on it.
     */
    public LocalNewsProto$MediaRequest clear() {
        this.pageInfo = null;
        this.cityInfo = null;
        this.languageCode = "";
        this.cachedSize = -1;
        return this;
    }

    public LocalNewsProto$MediaRequest() {
        clear();
    }

    /**
     * Null nested messages add nothing. The languageCode test matches writeTo, so the result
     * equals the number of bytes written.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        LocalNewsProto$PageInfo page = this.pageInfo;
        if (page != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, page);
        }
        LocalNewsProto$CityInfo city = this.cityInfo;
        if (city != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, city);
        }
        return !this.languageCode.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.languageCode) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        LocalNewsProto$PageInfo page = this.pageInfo;
        if (page != null) {
            codedOutputByteBufferNano.writeMessage(1, page);
        }
        LocalNewsProto$CityInfo city = this.cityInfo;
        if (city != null) {
            codedOutputByteBufferNano.writeMessage(2, city);
        }
        if (!this.languageCode.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.languageCode);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public LocalNewsProto$MediaRequest mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // When pageInfo is already set, the incoming field 1 is merged into that object,
                // so fields it lacks keep their earlier values.
                LocalNewsProto$PageInfo page = this.pageInfo;
                if (page == null) {
                    this.pageInfo = new LocalNewsProto$PageInfo();
                }
                codedInputByteBufferNano.readMessage(this.pageInfo);
            } else if (readTag == 18) {
                // Same merge rule for cityInfo and tag 18.
                LocalNewsProto$CityInfo city = this.cityInfo;
                if (city == null) {
                    this.cityInfo = new LocalNewsProto$CityInfo();
                }
                codedInputByteBufferNano.readMessage(this.cityInfo);
            } else if (readTag == 26) {
                this.languageCode = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static LocalNewsProto$MediaRequest parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new LocalNewsProto$MediaRequest().mergeFrom(codedInputByteBufferNano);
    }

    /**
     * Malformed bytes surface as InvalidProtocolBufferNanoException.
     */
    public static LocalNewsProto$MediaRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$MediaRequest(), data);
    }
}
