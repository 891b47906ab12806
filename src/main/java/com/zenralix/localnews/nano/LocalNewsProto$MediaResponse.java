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
 * Response carrying a repeated mediaList (field 1) of MediaInfo messages and a hasNext flag (field
 * 2).
 */
public final class LocalNewsProto$MediaResponse extends ParcelableMessageNano {
    private static volatile LocalNewsProto$MediaResponse[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$MediaResponse> CREATOR = new ParcelableCreator<>(LocalNewsProto$MediaResponse.class);
    public boolean hasNext;
    public LocalNewsProto$MediaInfo[] mediaList;

    public static LocalNewsProto$MediaResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$MediaResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * mediaList starts as the shared empty MediaInfo array, not null. Setting cachedSize to -1
     * forces the size to be recomputed.
     */
    public LocalNewsProto$MediaResponse clear() {
        this.mediaList = LocalNewsProto$MediaInfo.emptyArray();
        this.hasNext = false;
        this.cachedSize = -1;
        return this;
    }

    public LocalNewsProto$MediaResponse() {
        clear();
    }

    /**
     * Null entries in mediaList are skipped here exactly as in writeTo. hasNext adds its bytes
     * even when false, since it is always written.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        LocalNewsProto$MediaInfo[] media = this.mediaList;
        if (media != null && media.length > 0) {
            int i = 0;
            while (true) {
                LocalNewsProto$MediaInfo[] items = this.mediaList;
                if (i >= items.length) {
                    break;
                }
                LocalNewsProto$MediaInfo info = items[i];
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
        LocalNewsProto$MediaInfo[] media = this.mediaList;
        if (media != null && media.length > 0) {
            int i = 0;
            while (true) {
                LocalNewsProto$MediaInfo[] items = this.mediaList;
                if (i >= items.length) {
                    break;
                }
                LocalNewsProto$MediaInfo info = items[i];
                if (info != null) {
                    codedOutputByteBufferNano.writeMessage(1, info);
                }
                i++;
            }
        }
        // hasNext is written even when false, so it is always present on the wire.
        codedOutputByteBufferNano.writeBool(2, this.hasNext);
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public LocalNewsProto$MediaResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // The run of consecutive tag-10 entries is counted first, then appended after existing
            // items. For example, 1 existing item and 2 incoming entries give an array of 3, with
            // slots 1 and 2 filled.
            if (readTag == 10) {
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                LocalNewsProto$MediaInfo[] existing = this.mediaList;
                int length = existing == null ? 0 : existing.length;
                int i = repeatedFieldArrayLength + length;
                LocalNewsProto$MediaInfo[] merged = new LocalNewsProto$MediaInfo[i];
                if (length != 0) {
                    System.arraycopy(existing, 0, merged, 0, length);
                }
                // The readTag inside the loop consumes the tag of the next entry in the run. The
                // final entry is read without it so the outer loop sees the following tag.
                while (length < i - 1) {
                    merged[length] = new LocalNewsProto$MediaInfo();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                merged[length] = new LocalNewsProto$MediaInfo();
                codedInputByteBufferNano.readMessage(merged[length]);
                this.mediaList = merged;
            } else if (readTag == 16) {
                this.hasNext = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static LocalNewsProto$MediaResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new LocalNewsProto$MediaResponse().mergeFrom(codedInputByteBufferNano);
    }

    public static LocalNewsProto$MediaResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$MediaResponse(), data);
    }
}
