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
 * Request with optional pageInfo and cityInfo messages and a repeated sourceIdList (field 3).
 * filter, dateRange and languageCode are sent only when they differ from their defaults.
 */
public final class LocalNewsProto$MediaNewsRequest extends ParcelableMessageNano {
    private static volatile LocalNewsProto$MediaNewsRequest[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$MediaNewsRequest> CREATOR = new ParcelableCreator<>(LocalNewsProto$MediaNewsRequest.class);
    public LocalNewsProto$CityInfo cityInfo;
    public int dateRange;
    public String filter;
    public String languageCode;
    public LocalNewsProto$PageInfo pageInfo;
    public String[] sourceIdList;

    public static LocalNewsProto$MediaNewsRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$MediaNewsRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * pageInfo and cityInfo are null when absent, so nothing is written for them. sourceIdList
     * starts as the shared empty array, and null entries in it are skipped on output.
     */
    public LocalNewsProto$MediaNewsRequest clear() {
        this.pageInfo = null;
        this.cityInfo = null;
        this.sourceIdList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.filter = "";
        this.dateRange = 0;
        this.languageCode = "";
        this.cachedSize = -1;
        return this;
    }

    public LocalNewsProto$MediaNewsRequest() {
        clear();
    }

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
        // Each id is written as its own tag-26 field, and that tag fits in one byte. For example,
        // the ids "ab", null and "c" give a dataSize of (1+2)+(1+1)=5 and a count of 2, so 7
        // bytes.
        String[] ids = this.sourceIdList;
        if (ids != null && ids.length > 0) {
            int dataSize = 0;
            int i = 0;
            int count = 0;
            while (true) {
                String[] currentIds = this.sourceIdList;
                if (i >= currentIds.length) {
                    break;
                }
                String id = currentIds[i];
                if (id != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(id);
                }
                i++;
            }
            // one tag byte per non-null id
            size = size + dataSize + count;
        }
        if (!this.filter.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.filter);
        }
        // A dateRange of 0 is never written, so a receiver cannot tell 0 from absent. A negative
        // value takes a 10-byte varint, which computeInt32Size accounts for.
        int range = this.dateRange;
        if (range != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, range);
        }
        return !this.languageCode.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(6, this.languageCode) : size;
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
        String[] ids = this.sourceIdList;
        if (ids != null && ids.length > 0) {
            int i = 0;
            while (true) {
                String[] currentIds = this.sourceIdList;
                if (i >= currentIds.length) {
                    break;
                }
                String id = currentIds[i];
                if (id != null) {
                    codedOutputByteBufferNano.writeString(3, id);
                }
                i++;
            }
        }
        if (!this.filter.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.filter);
        }
        int range = this.dateRange;
        if (range != 0) {
            codedOutputByteBufferNano.writeInt32(5, range);
        }
        if (!this.languageCode.equals("")) {
            codedOutputByteBufferNano.writeString(6, this.languageCode);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public LocalNewsProto$MediaNewsRequest mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 (pageInfo) is handled in the final else branch. The nested tests route tags
            // 18, 26 and the rest.
            if (readTag != 10) {
                if (readTag == 18) {
                    // An existing cityInfo is reused, so a repeated field 2 merges into it rather
                    // than replacing it.
                    LocalNewsProto$CityInfo city = this.cityInfo;
                    if (city == null) {
                        this.cityInfo = new LocalNewsProto$CityInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.cityInfo);
                } else if (readTag != 26) {
                    if (readTag == 34) {
                        this.filter = codedInputByteBufferNano.readString();
                    } else if (readTag == 40) {
                        // Tag 40 is field 5 as a varint.
                        this.dateRange = codedInputByteBufferNano.readInt32();
                    } else if (readTag == 50) {
                        this.languageCode = codedInputByteBufferNano.readString();
                    } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // Counts the run of consecutive tag-26 strings and appends them after any ids
                    // already present. The loop consumes the tag between strings and leaves the
                    // tag after the last one for the outer loop.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                    String[] existing = this.sourceIdList;
                    int length = existing == null ? 0 : existing.length;
                    int i = repeatedFieldArrayLength + length;
                    String[] merged = new String[i];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < i - 1) {
                        merged[length] = codedInputByteBufferNano.readString();
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    merged[length] = codedInputByteBufferNano.readString();
                    this.sourceIdList = merged;
                }
            } else {
                // Same reuse rule as cityInfo: a repeated field 1 merges into the existing
                // pageInfo.
                LocalNewsProto$PageInfo page = this.pageInfo;
                if (page == null) {
                    this.pageInfo = new LocalNewsProto$PageInfo();
                }
                codedInputByteBufferNano.readMessage(this.pageInfo);
            }
        }
    }

    public static LocalNewsProto$MediaNewsRequest parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new LocalNewsProto$MediaNewsRequest().mergeFrom(codedInputByteBufferNano);
    }

    public static LocalNewsProto$MediaNewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$MediaNewsRequest(), data);
    }
}
