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
 * Nano protobuf request message. Unlike LocalNewsInfo, every field here is left off the wire when
 * it holds its default value. filter and languageCode must be non-null.
 */
public final class LocalNewsProto$LocalNewsRequest extends ParcelableMessageNano {

    private static volatile LocalNewsProto$LocalNewsRequest[] _emptyArray;
    public LocalNewsProto$PageInfo pageInfo;
    public LocalNewsProto$CityInfo cityInfo;
    public String[] disIdList;
    public String filter;
    public int dateRange;
    public String languageCode;

    public static LocalNewsProto$LocalNewsRequest[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$LocalNewsRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$LocalNewsRequest() {
        clear();
    }

    public LocalNewsProto$LocalNewsRequest clear() {
        pageInfo = null;
        cityInfo = null;
        disIdList = WireFormatNano.EMPTY_STRING_ARRAY;
        filter = "";
        dateRange = 0;
        languageCode = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Fields are written in field-number order, and unknown fields last. Null arrays and null
     * disIdList elements are skipped.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.pageInfo != null) {
            output.writeMessage(1, this.pageInfo);
        }
        if (this.cityInfo != null) {
            output.writeMessage(2, this.cityInfo);
        }
        if (this.disIdList != null && this.disIdList.length > 0) {
            for (int i = 0; i < this.disIdList.length; i++) {
                String element = this.disIdList[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        if (!this.filter.equals("")) {
            output.writeString(4, this.filter);
        }
        if (this.dateRange != 0) {
            output.writeInt32(5, this.dateRange);
        }
        if (!this.languageCode.equals("")) {
            output.writeString(6, this.languageCode);
        }
        super.writeTo(output);
    }

    /**
     * Must count the same bytes writeTo emits, under the same conditions.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.pageInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.pageInfo);
        }
        if (this.cityInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.cityInfo);
        }
        if (this.disIdList != null && this.disIdList.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.disIdList.length; i++) {
                String element = this.disIdList[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // The tag for field 3 is (3 << 3) | 2 = 26, which fits in one varint byte, so each
            // non-null element adds 1 tag byte.
            size += 1 * dataCount;
        }
        if (!this.filter.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.filter);
        }
        if (this.dateRange != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.dateRange);
        }
        if (!this.languageCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.languageCode);
        }
        return size;
    }

    /**
     * Scalars overwrite, pageInfo and cityInfo merge into their existing objects, and disIdList
     * appends.
     */
    @Override
    public LocalNewsProto$LocalNewsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (this.pageInfo == null) {
                        this.pageInfo = new LocalNewsProto$PageInfo();
                    }
                    input.readMessage(this.pageInfo);
                }
                break;
                case 18: {
                    if (this.cityInfo == null) {
                        this.cityInfo = new LocalNewsProto$CityInfo();
                    }
                    input.readMessage(this.cityInfo);
                }
                break;
                case 26: {
                    // Counts the consecutive field-3 entries ahead, including the current one.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.disIdList == null ? 0 : this.disIdList.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.disIdList, 0, newArray, 0, i);
                    }
                    // The readTag between elements consumes the already-counted repeated tag. The
                    // last element is read outside the loop, so the next tag is left for the outer
                    // loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.disIdList = newArray;
                }
                break;
                case 34:
                    this.filter = input.readString();
                    break;
                case 40: {
                    this.dateRange = input.readInt32();
                }
                break;
                case 50:
                    this.languageCode = input.readString();
                    break;
                default: {
                    // A false result ends parsing of this message and keeps the fields read so
                    // far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
                break;
            }
        }
    }

    public static LocalNewsProto$LocalNewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$LocalNewsRequest(), data);
    }

    public static LocalNewsProto$LocalNewsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$LocalNewsRequest().mergeFrom(input);
    }

    public static final Parcelable.Creator<LocalNewsProto$LocalNewsRequest> CREATOR = new ParcelableCreator<>(LocalNewsProto$LocalNewsRequest.class);
}
