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
 * Like the hot news request, but with a repeated disIdList as field 3. This shifts filter,
 * dateRange and languageCode to 4, 5 and 6, so tags differ between the two classes.
 */
public final class LocalNewsProto$LatestNewsRequest
        extends ParcelableMessageNano {
    private static volatile LocalNewsProto$LatestNewsRequest[] _emptyArray;
    public LocalNewsProto$PageInfo pageInfo;
    public LocalNewsProto$CityInfo cityInfo;
    public String[] disIdList;
    public String filter;
    public int dateRange;
    public String languageCode;

    public static LocalNewsProto$LatestNewsRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$LatestNewsRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$LatestNewsRequest() {
        clear();
    }

    public LocalNewsProto$LatestNewsRequest clear() {
        pageInfo = null;
        cityInfo = null;
        // Starts as a shared empty array rather than null. A null set later is still tolerated by
        // writeTo, the size computation and merging.
        disIdList = WireFormatNano.EMPTY_STRING_ARRAY;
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
        // Null elements are skipped. Every other element becomes its own tag-26 entry; the list is
        // not packed.
        if (disIdList != null && disIdList.length > 0) {
            for (int i = 0; i < disIdList.length; i++) {
                String element = disIdList[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        if (!filter.equals(""))
            output.writeString(4, filter);
        if (dateRange != 0) {
            output.writeInt32(5, dateRange);
        }
        if (!languageCode.equals(""))
            output.writeString(6, languageCode);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (pageInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, pageInfo);
        }
        if (cityInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, cityInfo);
        }
        if (disIdList != null && disIdList.length > 0) {
            // Example: {"a", null, "bc"} gives dataSize (1+1)+(1+2) = 5 and dataCount 2, for 7
            // bytes in total.
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < disIdList.length; i++) {
                String element = disIdList[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Tag 26 fits in one varint byte, hence 1 byte per element. Field numbers 16 and up
            // would need 2.
            size += 1 * dataCount;
        }
        if (!filter.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(4, filter);
        if (dateRange != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, dateRange);
        }
        if (!languageCode.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(6, languageCode);
        return size;
    }

    @Override
    public LocalNewsProto$LatestNewsRequest mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 26 is field 3 and tag 50 is field 6, both length-delimited. Tag 40 is field 5 as
            // a varint.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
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
                    // Counts the consecutive tag-26 entries ahead, including the current one, and
                    // leaves the read position where it was.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    // Merging appends to elements already held instead of replacing them.
                    int i = disIdList == null
                            ? 0
                            : disIdList.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(disIdList, 0, newArray, 0, i);
                    }
                    // The count guarantees each tag read here is another 26. The last string is
                    // read without consuming the following tag, so the outer loop still sees it.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    disIdList = newArray;
                    break;
                }
                case 34: {
                    filter = input.readString();
                    break;
                }
                case 40: {
                    dateRange = input.readInt32();
                    break;
                }
                case 50: {
                    languageCode = input.readString();
                    break;
                }
            }
        }
    }

    public static LocalNewsProto$LatestNewsRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano
                .mergeFrom(new LocalNewsProto$LatestNewsRequest(), data);
    }

    public static LocalNewsProto$LatestNewsRequest parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$LatestNewsRequest().mergeFrom(input);
    }

    public static final Parcelable.Creator<LocalNewsProto$LatestNewsRequest> CREATOR
            = new ParcelableCreator<LocalNewsProto$LatestNewsRequest>(LocalNewsProto$LatestNewsRequest.class);
}
