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
 * Paging parameters. pageNum is always written, even when 0. pageSize is left off the wire when it
 * equals 20.
 */
public final class LocalNewsProto$PageInfo extends ParcelableMessageNano {
    private static volatile LocalNewsProto$PageInfo[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$PageInfo> CREATOR = new ParcelableCreator<>(LocalNewsProto$PageInfo.class);
    public int pageNum;
    public int pageSize;

    public static LocalNewsProto$PageInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$PageInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$PageInfo() {
        clear();
    }

    public LocalNewsProto$PageInfo clear() {
        this.pageNum = 0;
        // This default must match the 20 tested in writeTo and computeSerializedSize. A reader
        // that finds no field 2 keeps this value.
        this.pageSize = 20;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.pageNum);
        // Omitted at the default, so the receiving side must also assume 20.
        if (this.pageSize != 20) {
            output.writeInt32(2, this.pageSize);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.pageNum);
        if (this.pageSize != 20) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
        }
        return size;
    }

    @Override
    public LocalNewsProto$PageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint: (1 << 3) | 0. Tag 16 is field 2 as a varint.
            if (tag == 8) {
                this.pageNum = input.readInt32();
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.pageSize = input.readInt32();
            }
        }
    }

    public static LocalNewsProto$PageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$PageInfo(), data);
    }

    public static LocalNewsProto$PageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$PageInfo().mergeFrom(input);
    }
}
