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
 * Every field here is optional on the wire. Sub-messages are written only when non-null, strings
 * only when non-empty and dateRange only when non-zero, so a cleared instance writes nothing for
 * its own fields.
 */
public final class LocalNewsProto$ForyouNewsRequest extends ParcelableMessageNano {
    private static volatile LocalNewsProto$ForyouNewsRequest[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$ForyouNewsRequest> CREATOR = new ParcelableCreator<>(LocalNewsProto$ForyouNewsRequest.class);
    public String languageCode;
    public LocalNewsProto$PageInfo pageInfo;
    public String filter;
    public int dateRange;
    public String[] disIdList;
    public LocalNewsProto$CityInfo cityInfo;
    public LocalNewsProto$ForyouNewsRequest() {
        clear();
    }
    public static LocalNewsProto$ForyouNewsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$ForyouNewsRequest().mergeFrom(input);
    }
    public static LocalNewsProto$ForyouNewsRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$ForyouNewsRequest(), bytes);
    }

    public static LocalNewsProto$ForyouNewsRequest[] emptyArray() {
        if (_emptyArray == null) {
            Object lock = InternalNano.LAZY_INIT_LOCK;
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$ForyouNewsRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$ForyouNewsRequest clear() {
        this.pageInfo = null;
        this.cityInfo = null;
        // Shared empty array, not null. mergeFrom replaces it with a new array instead of writing
        // into it.
        this.disIdList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.filter = "";
        this.dateRange = 0;
        this.languageCode = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.pageInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.pageInfo);
        }
        if (this.cityInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.cityInfo);
        }
        // Field 3 is written as one tag-and-string entry per non-null element, never packed. For
        // {"ab", null, "c"} this is 3 + 2 bytes of length-prefixed data plus 2 tag bytes added
        // below, 7 in all.
        if (this.disIdList != null && this.disIdList.length > 0) {
            int i = 0;
            int i2 = 0;
            while (i < this.disIdList.length) {
                String str = this.disIdList[i];
                if (str != null) {
                    i2++;
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
                i++;
            }
            // one tag byte per written element
            computeSerializedSize = computeSerializedSize + i2;
        }
        if (!this.filter.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.filter);
        }
        // A zero dateRange is left off. A reader gets 0 back anyway, because clear() sets it.
        if (this.dateRange != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.dateRange);
        }
        if (this.languageCode.equals("")) {
            return computeSerializedSize;
        }
        return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(6, this.languageCode);
    }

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
                String str = this.disIdList[i];
                if (str != null) {
                    output.writeString(3, str);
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

    @Override
    public LocalNewsProto$ForyouNewsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Repeated occurrences of fields 1 and 2 merge into the same sub-message.
                if (this.pageInfo == null) {
                    this.pageInfo = new LocalNewsProto$PageInfo();
                }
                input.readMessage(this.pageInfo);
            } else if (tag == 18) {
                if (this.cityInfo == null) {
                    this.cityInfo = new LocalNewsProto$CityInfo();
                }
                input.readMessage(this.cityInfo);
            } else if (tag == 26) {
                // Grows the array by the number of consecutive tag-26 entries ahead, keeping
                // existing ids in front. With 1 id held and 2 more in a row, the array becomes 3
                // long.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                String[] strArr = this.disIdList;
                int length2 = strArr == null ? 0 : strArr.length;
                String[] newArray = new String[(length + length2)];
                if (length2 != 0) {
                    System.arraycopy(strArr, 0, newArray, 0, length2);
                }
                // All but the last string consume the tag after them. The last leaves its tag for
                // the outer loop to read.
                while (length2 < newArray.length - 1) {
                    newArray[length2] = input.readString();
                    input.readTag();
                    length2++;
                }
                newArray[length2] = input.readString();

                this.disIdList = newArray;
            } else if (tag == 34) {
                this.filter = input.readString();
            } else if (tag == 40) {
                this.dateRange = input.readInt32();
            } else if (tag == 50) {
                this.languageCode = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
