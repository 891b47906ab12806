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
 * Search request. The field numbers are pageInfo 1, cityInfo 2, query 3 and languageCode 4, and
 * they must agree across computeSerializedSize, writeTo and mergeFrom.
 */
public final class LocalNewsProto$SearchNewsRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<LocalNewsProto$SearchNewsRequest> CREATOR = new ParcelableCreator<LocalNewsProto$SearchNewsRequest>(LocalNewsProto$SearchNewsRequest.class);
    private static volatile LocalNewsProto$SearchNewsRequest[] _emptyArray;
    public String languageCode;
    public LocalNewsProto$CityInfo cityInfo;
    public String query;
    public LocalNewsProto$PageInfo pageInfo;

    /**
     * Double-checked lazy init. The volatile field publishes the zero-length array safely to other
     * threads, and every caller gets the same instance.
     */
    public static LocalNewsProto$SearchNewsRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$SearchNewsRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$SearchNewsRequest() {
        this.clear();
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are truncated or malformed, so
     * callers never get a half-built message.
     */
    public static LocalNewsProto$SearchNewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$SearchNewsRequest(), data);
    }

    public static LocalNewsProto$SearchNewsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new LocalNewsProto$SearchNewsRequest()).mergeFrom(input);
    }

    public LocalNewsProto$SearchNewsRequest clear() {
        this.pageInfo = null;
        this.cityInfo = null;
        this.query = "";
        this.languageCode = "";
        // -1 marks the cached serialized size as stale, so the next size query recomputes it.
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

        // query is counted even when empty, costing a tag byte and a zero length byte (2 bytes).
        // languageCode is left out when empty.
        size += CodedOutputByteBufferNano.computeStringSize(3, this.query);
        if (!this.languageCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.languageCode);
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Must count and write exactly the same fields as computeSerializedSize, or a length
        // prefix written for this message would disagree with its bytes.
        if (this.pageInfo != null) {
            output.writeMessage(1, this.pageInfo);
        }

        if (this.cityInfo != null) {
            output.writeMessage(2, this.cityInfo);
        }

        output.writeString(3, this.query);
        if (!this.languageCode.equals("")) {
            output.writeString(4, this.languageCode);
        }

        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$SearchNewsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag;
            do {
                tag = input.readTag();
                switch(tag) {
                    // readTag returns 0 at end of input. A string field that appears twice keeps
                    // the last value.
                    case 0:
                        return this;
                    // A tag is the field number shifted left 3 with wire type 2, which is
                    // length-delimited. So 10 is field 1, 18 is field 2, 26 is field 3 and 34 is
                    // field 4.
                    case 10:
                        // A repeated pageInfo merges into the existing object instead of replacing
                        // it.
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
                    case 26:
                        this.query = input.readString();
                        break;
                    case 34:
                        this.languageCode = input.readString();
                        break;
                    default:
                        // Unknown fields are skipped. False comes back only for an end-group tag,
                        // which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            } while(true);
        }
    }
}
