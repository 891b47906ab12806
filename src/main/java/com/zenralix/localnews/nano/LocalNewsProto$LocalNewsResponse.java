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
 * Response message holding a repeated news list (field 1) and a hasNext flag (field 2). CREATOR is
 * the Parcelable.Creator Android looks up by that field name.
 */
public final class LocalNewsProto$LocalNewsResponse extends ParcelableMessageNano {
    private static volatile LocalNewsProto$LocalNewsResponse[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$LocalNewsResponse> CREATOR = new ParcelableCreator<>(LocalNewsProto$LocalNewsResponse.class);
    public boolean hasNext;
    public LocalNewsProto$LocalNewsInfo[] news;

    /**
     * Returns one shared zero-length array, created on first use under the nano library's global
     * lock. The volatile field lets the first null test run without the lock.
     */
    public static LocalNewsProto$LocalNewsResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$LocalNewsResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Sets cachedSize to -1 so the next size query recomputes instead of reusing a stale value.
     */
    public LocalNewsProto$LocalNewsResponse clear() {
        this.news = LocalNewsProto$LocalNewsInfo.emptyArray();
        this.hasNext = false;
        this.cachedSize = -1;
        return this;
    }

    public LocalNewsProto$LocalNewsResponse() {
        clear();
    }

    /**
     * Must count exactly what writeTo emits. Null entries in news are skipped in both places, and
     * hasNext is counted even when false because writeTo always writes it.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        LocalNewsProto$LocalNewsInfo[] newsArray = this.news;
        if (newsArray != null && newsArray.length > 0) {
            int i = 0;
            while (true) {
                LocalNewsProto$LocalNewsInfo[] items = this.news;
                if (i >= items.length) {
                    break;
                }
                LocalNewsProto$LocalNewsInfo info = items[i];
                if (info != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, info);
                }
                i++;
            }
        }
        return size + CodedOutputByteBufferNano.computeBoolSize(2, this.hasNext);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        LocalNewsProto$LocalNewsInfo[] newsArray = this.news;
        if (newsArray != null && newsArray.length > 0) {
            int i = 0;
            while (true) {
                LocalNewsProto$LocalNewsInfo[] items = this.news;
                if (i >= items.length) {
                    break;
                }
                LocalNewsProto$LocalNewsInfo info = items[i];
                if (info != null) {
                    codedOutputByteBufferNano.writeMessage(1, info);
                }
                i++;
            }
        }
        codedOutputByteBufferNano.writeBool(2, this.hasNext);
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public LocalNewsProto$LocalNewsResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // readTag returns 0 at end of input, which ends the message.
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2). The count
            // covers this entry and every directly following tag-10 entry, and they are appended
            // after any already in news. For example, 2 existing and 3 consecutive entries give an
            // array of 5, with slots 2 to 4 filled.
            if (readTag == 10) {
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                LocalNewsProto$LocalNewsInfo[] existing = this.news;
                int length = existing == null ? 0 : existing.length;
                int i = repeatedFieldArrayLength + length;
                LocalNewsProto$LocalNewsInfo[] merged = new LocalNewsProto$LocalNewsInfo[i];
                if (length != 0) {
                    System.arraycopy(existing, 0, merged, 0, length);
                }
                // Each readTag here consumes the identical tag of the next entry. The last entry
                // is read outside the loop so the tag after the run stays for the outer loop.
                while (length < i - 1) {
                    merged[length] = new LocalNewsProto$LocalNewsInfo();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                merged[length] = new LocalNewsProto$LocalNewsInfo();
                codedInputByteBufferNano.readMessage(merged[length]);
                this.news = merged;
            } else if (readTag == 16) {
                this.hasNext = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static LocalNewsProto$LocalNewsResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new LocalNewsProto$LocalNewsResponse().mergeFrom(codedInputByteBufferNano);
    }

    public static LocalNewsProto$LocalNewsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$LocalNewsResponse(), data);
    }
}
