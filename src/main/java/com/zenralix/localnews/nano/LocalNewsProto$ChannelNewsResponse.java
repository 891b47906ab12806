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
 * Response holding repeated news entries (field 1) and a hasNext flag (field 2).
 */
public final class LocalNewsProto$ChannelNewsResponse extends ParcelableMessageNano {
    private static volatile LocalNewsProto$ChannelNewsResponse[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$ChannelNewsResponse> CREATOR = new ParcelableCreator<>(LocalNewsProto$ChannelNewsResponse.class);
    public boolean hasNext;
    public LocalNewsProto$LocalNewsInfo[] news;

    public static LocalNewsProto$ChannelNewsResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$ChannelNewsResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$ChannelNewsResponse() {
        clear();
    }

    /**
     * news starts as the shared empty array, so it can be iterated without a null check.
     */
    public LocalNewsProto$ChannelNewsResponse clear() {
        this.news = LocalNewsProto$LocalNewsInfo.emptyArray();
        this.hasNext = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.news != null && this.news.length > 0) {
            for (int i = 0; i < this.news.length; i++) {
                LocalNewsProto$LocalNewsInfo element = this.news[i];
                // Null entries are skipped both here and in computeSerializedSize.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // hasNext is always written, even when false, so every serialization carries it: 2 bytes,
        // one for tag 16 and one for the value.
        output.writeBool(2, this.hasNext);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.news != null && this.news.length > 0) {
            for (int i = 0; i < this.news.length; i++) {
                LocalNewsProto$LocalNewsInfo element = this.news[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size + CodedOutputByteBufferNano.computeBoolSize(2, this.hasNext);
    }

    @Override
    public LocalNewsProto$ChannelNewsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts this entry and any directly following entries with tag 10, without
                // consuming them. The new entries are appended to any already held.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.news == null ? 0 : this.news.length;
                LocalNewsProto$LocalNewsInfo[] newArray = new LocalNewsProto$LocalNewsInfo[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.news, 0, newArray, 0, i);
                }
                // Each entry gets a fresh instance filled from its length-prefixed bytes. The
                // readTag between entries consumes the next tag 10. The last entry is read after
                // the loop, so the outer loop reads the following tag.
                while (i < newArray.length - 1) {
                    newArray[i] = new LocalNewsProto$LocalNewsInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new LocalNewsProto$LocalNewsInfo();
                input.readMessage(newArray[i]);
                this.news = newArray;
            } else if (tag == 16) {
                // Tag 16 is field 2 with wire type 0.
                this.hasNext = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static LocalNewsProto$ChannelNewsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$ChannelNewsResponse(), data);
    }

    public static LocalNewsProto$ChannelNewsResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$ChannelNewsResponse().mergeFrom(input);
    }
}
