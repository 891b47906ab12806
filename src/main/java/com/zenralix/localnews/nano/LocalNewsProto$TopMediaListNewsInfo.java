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
 * Media entry with its news list. news is repeated field 2 and is never null after clear, since it
 * starts as the shared empty array.
 */
public final class LocalNewsProto$TopMediaListNewsInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<LocalNewsProto$TopMediaListNewsInfo> CREATOR = new ParcelableCreator<LocalNewsProto$TopMediaListNewsInfo>(LocalNewsProto$TopMediaListNewsInfo.class);
    private static volatile LocalNewsProto$TopMediaListNewsInfo[] _emptyArray;
    public LocalNewsProto$MediaInfo mediaInfo;
    public LocalNewsProto$LocalNewsInfo[] news;

    public static LocalNewsProto$TopMediaListNewsInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$TopMediaListNewsInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$TopMediaListNewsInfo() {
        this.clear();
    }

    public static LocalNewsProto$TopMediaListNewsInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$TopMediaListNewsInfo(), data);
    }

    public static LocalNewsProto$TopMediaListNewsInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new LocalNewsProto$TopMediaListNewsInfo()).mergeFrom(input);
    }

    public LocalNewsProto$TopMediaListNewsInfo clear() {
        this.mediaInfo = null;
        // The shared zero-length array has no slots, so sharing it cannot leak elements between
        // messages.
        this.news = LocalNewsProto$LocalNewsInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.mediaInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.mediaInfo);
        }

        // Null entries are skipped here and in writeTo alike, keeping the computed size and the
        // written bytes in step.
        if (this.news != null && this.news.length > 0) {
            for(int i = 0; i < this.news.length; ++i) {
                LocalNewsProto$LocalNewsInfo element = this.news[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.mediaInfo != null) {
            output.writeMessage(1, this.mediaInfo);
        }

        if (this.news != null && this.news.length > 0) {
            for(int i = 0; i < this.news.length; ++i) {
                LocalNewsProto$LocalNewsInfo element = this.news[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }

        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$TopMediaListNewsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag;
            do {
                tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        // A second mediaInfo field merges into the existing object.
                        if (this.mediaInfo == null) {
                            this.mediaInfo = new LocalNewsProto$MediaInfo();
                        }

                        input.readMessage(this.mediaInfo);
                        break;
                    case 18:
                        // Counts how many consecutive field-2 entries follow, without consuming
                        // them. Parsing appends to the elements already present. For example, 2
                        // existing entries plus a run of 3 give an array of 5, filled at indices 2
                        // to 4.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.news == null ? 0 : this.news.length;

                        LocalNewsProto$LocalNewsInfo[] newArray = new LocalNewsProto$LocalNewsInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.news, 0, newArray, 0, i);
                        }

                        // Every element but the last is followed by readTag, which consumes the
                        // next copy of tag 18. The last one is not, so the outer loop reads
                        // whatever tag follows the run.
                        while(i < newArray.length - 1) {
                            newArray[i] = new LocalNewsProto$LocalNewsInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }

                        newArray[i] = new LocalNewsProto$LocalNewsInfo();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after the whole run parses. An exception
                        // partway through leaves the old array in place.
                        this.news = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            } while(true);
        }
    }
}
