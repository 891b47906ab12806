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
 * Request for top media lists. It uses the same field numbers as the search request, but field 3
 * here is the int32 newsCount.
 */
public final class LocalNewsProto$TopMediaListNewsRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<LocalNewsProto$TopMediaListNewsRequest> CREATOR = new ParcelableCreator<LocalNewsProto$TopMediaListNewsRequest>(LocalNewsProto$TopMediaListNewsRequest.class);
    private static volatile LocalNewsProto$TopMediaListNewsRequest[] _emptyArray;
    public String languageCode;
    public LocalNewsProto$CityInfo cityInfo;
    public int newsCount;
    public LocalNewsProto$PageInfo pageInfo;

    public static LocalNewsProto$TopMediaListNewsRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$TopMediaListNewsRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$TopMediaListNewsRequest() {
        this.clear();
    }

    public static LocalNewsProto$TopMediaListNewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$TopMediaListNewsRequest(), data);
    }

    public static LocalNewsProto$TopMediaListNewsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new LocalNewsProto$TopMediaListNewsRequest()).mergeFrom(input);
    }

    public LocalNewsProto$TopMediaListNewsRequest clear() {
        this.pageInfo = null;
        this.cityInfo = null;
        this.newsCount = 0;
        this.languageCode = "";
        // -1 invalidates the cached size after the fields are reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.pageInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.pageInfo);
        }

        if (this.cityInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.cityInfo);
        }

        // newsCount is always counted. 0 takes 2 bytes, a tag plus one varint byte. A negative
        // value is sign-extended to a 10-byte varint, 11 bytes in all.
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.newsCount);
        if (!this.languageCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.languageCode);
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.pageInfo != null) {
            output.writeMessage(1, this.pageInfo);
        }

        if (this.cityInfo != null) {
            output.writeMessage(2, this.cityInfo);
        }

        // Must write the same fields, in the same conditions, as computeSerializedSize counts.
        output.writeInt32(3, this.newsCount);
        if (!this.languageCode.equals("")) {
            output.writeString(4, this.languageCode);
        }

        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$TopMediaListNewsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag;
            do {
                tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated pageInfo field merges into the existing object.
                        if (this.pageInfo == null) {
                            this.pageInfo = new LocalNewsProto$PageInfo();
                        }

                        input.readMessage(this.pageInfo);
                        break;
                    case 18:
                        if (this.cityInfo == null) {
                            this.cityInfo = new LocalNewsProto$CityInfo();
                        }

                        input.readMessage(this.cityInfo);
                        break;
                    // 24 is field 3 with wire type 0, a varint. A later occurrence overwrites an
                    // earlier one.
                    case 24:
                        this.newsCount = input.readInt32();
                        break;
                    case 34:
                        this.languageCode = input.readString();
                        break;
                    default:
                        // Unknown fields are skipped. Only an end-group tag returns early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            } while(true);
        }
    }
}
