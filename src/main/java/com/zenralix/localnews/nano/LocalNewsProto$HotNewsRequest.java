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
 * Message with page and city info, a filter, a date range and a language code. Field numbers 1 to
 * 5 must agree across the wire methods.
 */
public final class LocalNewsProto$HotNewsRequest
        extends ParcelableMessageNano {
    private static volatile LocalNewsProto$HotNewsRequest[] _emptyArray;
    public LocalNewsProto$PageInfo pageInfo;
    public LocalNewsProto$CityInfo cityInfo;
    public String filter;
    public int dateRange;
    public String languageCode;

    public static LocalNewsProto$HotNewsRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$HotNewsRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$HotNewsRequest() {
        clear();
    }

    /**
     * These defaults also mean "absent", since writeTo leaves them off the wire.
     */
    public LocalNewsProto$HotNewsRequest clear() {
        pageInfo = null;
        cityInfo = null;
        filter = "";
        dateRange = 0;
        languageCode = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (pageInfo != null) {
            output.writeMessage(1, pageInfo);
        }
        if (cityInfo != null) {
            output.writeMessage(2, cityInfo);
        }
        // Empty strings and a zero dateRange are omitted, so a reader cannot tell "" or 0 from
        // unset. filter and languageCode must be non-null, or equals throws NullPointerException.
        if (!filter.equals(""))
            output.writeString(3, filter);
        // A negative int32 is written as a ten-byte varint. dateRange = 7 costs 2 bytes with its
        // tag, while -1 costs 11.
        if (dateRange != 0) {
            output.writeInt32(4, dateRange);
        }
        if (!languageCode.equals(""))
            output.writeString(5, languageCode);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must mirror every condition in writeTo.
        int size = super.computeSerializedSize();
        if (pageInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, pageInfo);
        }
        if (cityInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, cityInfo);
        }
        if (!filter.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(3, filter);
        if (dateRange != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, dateRange);
        }
        if (!languageCode.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(5, languageCode);
        return size;
    }

    @Override
    public LocalNewsProto$HotNewsRequest mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 32 is field 4 as a varint (4<<3|0). The other cases are length-delimited: 10,
            // 18, 26 and 42.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Unknown fields are skipped. False means an end-group tag, which stops parsing.
                default: {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Existing nested messages are merged into. Scalars keep the last value read.
                    if (pageInfo == null) {
                        pageInfo = new LocalNewsProto$PageInfo();
                    }
                    input.readMessage(pageInfo);
                    break;
                }
                case 18: {
                    if (cityInfo == null) {
                        cityInfo = new LocalNewsProto$CityInfo();
                    }
                    input.readMessage(cityInfo);
                    break;
                }
                case 26: {
                    filter = input.readString();
                    break;
                }
                case 32: {
                    dateRange = input.readInt32();
                    break;
                }
                case 42: {
                    languageCode = input.readString();
                    break;
                }
            }
        }
    }

    public static LocalNewsProto$HotNewsRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano
                .mergeFrom(new LocalNewsProto$HotNewsRequest(), data);
    }

    public static LocalNewsProto$HotNewsRequest parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$HotNewsRequest().mergeFrom(input);
    }

    public static final Parcelable.Creator<LocalNewsProto$HotNewsRequest> CREATOR
            = new ParcelableCreator<LocalNewsProto$HotNewsRequest>(LocalNewsProto$HotNewsRequest.class);
}
