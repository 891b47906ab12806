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
 * Request with fields 1 to 7: channelId, pageInfo, cityInfo, repeated disIdList, filter, dateRange
 * and languageCode.
 */
public final class LocalNewsProto$ChannelNewsRequest extends ParcelableMessageNano {
    private static volatile LocalNewsProto$ChannelNewsRequest[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$ChannelNewsRequest> CREATOR = new ParcelableCreator<>(LocalNewsProto$ChannelNewsRequest.class);
    public String channelId;
    public LocalNewsProto$CityInfo cityInfo;
    public int dateRange;
    public String[] disIdList;
    public String filter;
    public String languageCode;
    public LocalNewsProto$PageInfo pageInfo;

    public static LocalNewsProto$ChannelNewsRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$ChannelNewsRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$ChannelNewsRequest() {
        clear();
    }

    /**
     * A null pageInfo or cityInfo means absent. disIdList starts as the shared empty array, not
     * null.
     */
    public LocalNewsProto$ChannelNewsRequest clear() {
        this.channelId = "";
        this.pageInfo = null;
        this.cityInfo = null;
        this.disIdList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.filter = "";
        this.dateRange = 0;
        this.languageCode = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // channelId is always written. The other fields are written only when non-null, non-empty
        // or nonzero.
        output.writeString(1, this.channelId);
        if (this.pageInfo != null) {
            output.writeMessage(2, this.pageInfo);
        }
        if (this.cityInfo != null) {
            output.writeMessage(3, this.cityInfo);
        }
        if (this.disIdList != null && this.disIdList.length > 0) {
            for (int i = 0; i < this.disIdList.length; i++) {
                String element = this.disIdList[i];
                // Null entries are skipped here and in the size count, so they never reach the
                // wire.
                if (element != null) {
                    output.writeString(4, element);
                }
            }
        }
        if (!this.filter.equals("")) {
            output.writeString(5, this.filter);
        }
        if (this.dateRange != 0) {
            output.writeInt32(6, this.dateRange);
        }
        if (!this.languageCode.equals("")) {
            output.writeString(7, this.languageCode);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.channelId);
        if (this.pageInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.pageInfo);
        }
        if (this.cityInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.cityInfo);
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
            // Each entry costs one tag byte plus its length-prefixed bytes, because tag 34 fits in
            // a single varint byte. For example, "ab" and "c" give 3 + 2 data bytes plus 2 tag
            // bytes, which is 7.
            size = (size + dataSize) + (dataCount * 1);
        }
        if (!this.filter.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.filter);
        }
        if (this.dateRange != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.dateRange);
        }
        if (this.languageCode.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(7, this.languageCode);
    }

    @Override
    public LocalNewsProto$ChannelNewsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.channelId = input.readString();
            } else if (tag == 18) {
                // An existing pageInfo is merged into rather than replaced, so repeated
                // occurrences of field 2 combine.
                if (this.pageInfo == null) {
                    this.pageInfo = new LocalNewsProto$PageInfo();
                }
                input.readMessage(this.pageInfo);
            } else if (tag == 26) {
                if (this.cityInfo == null) {
                    this.cityInfo = new LocalNewsProto$CityInfo();
                }
                input.readMessage(this.cityInfo);
            } else if (tag == 34) {
                // Counts this entry and any directly following entries with tag 34, then rewinds.
                // The result is at least 1. New entries are appended after any already held.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                int i = this.disIdList == null ? 0 : this.disIdList.length;
                String[] newArray = new String[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.disIdList, 0, newArray, 0, i);
                }
                // Every entry but the last is followed by a readTag that consumes the next tag 34.
                // The tag after the last entry is left for the outer loop.
                while (i < newArray.length - 1) {
                    newArray[i] = input.readString();
                    input.readTag();
                    i++;
                }
                newArray[i] = input.readString();
                this.disIdList = newArray;
            } else if (tag == 42) {
                this.filter = input.readString();
            } else if (tag == 48) {
                // Tag 48 is field 6 with wire type 0 (varint).
                this.dateRange = input.readInt32();
            } else if (tag == 58) {
                this.languageCode = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static LocalNewsProto$ChannelNewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$ChannelNewsRequest(), data);
    }

    public static LocalNewsProto$ChannelNewsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$ChannelNewsRequest().mergeFrom(input);
    }
}
