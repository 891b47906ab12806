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
 * Response holding a list of top media entries in repeated field 1. infoList starts as the shared
 * empty array, not null.
 */
public final class LocalNewsProto$TopMediaListNewsResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<LocalNewsProto$TopMediaListNewsResponse> CREATOR = new ParcelableCreator<LocalNewsProto$TopMediaListNewsResponse>(LocalNewsProto$TopMediaListNewsResponse.class);
    private static volatile LocalNewsProto$TopMediaListNewsResponse[] _emptyArray;
    public LocalNewsProto$TopMediaListNewsInfo[] infoList;

    public static LocalNewsProto$TopMediaListNewsResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$TopMediaListNewsResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$TopMediaListNewsResponse() {
        this.clear();
    }

    public static LocalNewsProto$TopMediaListNewsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$TopMediaListNewsResponse(), data);
    }

    public static LocalNewsProto$TopMediaListNewsResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new LocalNewsProto$TopMediaListNewsResponse()).mergeFrom(input);
    }

    public LocalNewsProto$TopMediaListNewsResponse clear() {
        this.infoList = LocalNewsProto$TopMediaListNewsInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Null entries are skipped here and in writeTo, so the size matches the bytes written.
        if (this.infoList != null && this.infoList.length > 0) {
            for(int i = 0; i < this.infoList.length; ++i) {
                LocalNewsProto$TopMediaListNewsInfo element = this.infoList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.infoList != null && this.infoList.length > 0) {
            for(int i = 0; i < this.infoList.length; ++i) {
                LocalNewsProto$TopMediaListNewsInfo element = this.infoList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }

        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$TopMediaListNewsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag;
            do {
                tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        // Counts the run of consecutive tag-10 entries without consuming it. New
                        // entries are appended after existing ones. For example, an empty list and
                        // a run of 4 skip the copy and fill indices 0 to 3.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.infoList == null ? 0 : this.infoList.length;

                        LocalNewsProto$TopMediaListNewsInfo[] newArray = new LocalNewsProto$TopMediaListNewsInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.infoList, 0, newArray, 0, i);
                        }

                        // Each element except the last consumes the following repeat of tag 10.
                        // The last one leaves the next tag for the outer loop to read.
                        while(i < newArray.length - 1) {
                            newArray[i] = new LocalNewsProto$TopMediaListNewsInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }

                        newArray[i] = new LocalNewsProto$TopMediaListNewsInfo();
                        input.readMessage(newArray[i]);
                        // The list is swapped in only after every element parsed, so a failure
                        // partway through keeps the old list.
                        this.infoList = newArray;
                        break;
                    default:
                        // Skips unknown fields. False only for an end-group tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            } while(true);
        }
    }
}
