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
 * Request built from id, an optional pageInfo and an optional languageCode.
 */
public final class LocalNewsProto$RelatedNewsRequest extends ParcelableMessageNano {
    private static volatile LocalNewsProto$RelatedNewsRequest[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$RelatedNewsRequest> CREATOR = new ParcelableCreator<>(LocalNewsProto$RelatedNewsRequest.class);
    public String id;
    public String languageCode;
    public LocalNewsProto$PageInfo pageInfo;

    public static LocalNewsProto$RelatedNewsRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$RelatedNewsRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$RelatedNewsRequest() {
        clear();
    }

    public LocalNewsProto$RelatedNewsRequest clear() {
        this.pageInfo = null;
        this.id = "";
        this.languageCode = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order. pageInfo and languageCode are omitted when
        // null or empty, while id is always written.
        if (this.pageInfo != null) {
            output.writeMessage(1, this.pageInfo);
        }
        output.writeString(2, this.id);
        // languageCode must not be null, because equals is called on it directly here and in
        // computeSerializedSize.
        if (!this.languageCode.equals("")) {
            output.writeString(3, this.languageCode);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.pageInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.pageInfo);
        }
        size += CodedOutputByteBufferNano.computeStringSize(2, this.id);
        // Must test the same condition as writeTo, or the cached size would not match the bytes
        // written.
        if (this.languageCode.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(3, this.languageCode);
    }

    @Override
    public LocalNewsProto$RelatedNewsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags: 10 is field 1 (pageInfo), 18 is field 2 (id), 26 is field 3 (languageCode).
            // All are length-delimited.
            if (tag == 10) {
                // An existing pageInfo is reused so repeated occurrences merge. A new PageInfo
                // starts with pageSize 20.
                if (this.pageInfo == null) {
                    this.pageInfo = new LocalNewsProto$PageInfo();
                }
                input.readMessage(this.pageInfo);
            } else if (tag == 18) {
                this.id = input.readString();
            } else if (tag != 26) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.languageCode = input.readString();
            }
        }
    }

    public static LocalNewsProto$RelatedNewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$RelatedNewsRequest(), data);
    }

    public static LocalNewsProto$RelatedNewsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$RelatedNewsRequest().mergeFrom(input);
    }
}
