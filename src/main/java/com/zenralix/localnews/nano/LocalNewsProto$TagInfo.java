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
 * Tag with id in field 1 and name in field 2. Both are always written, so even a cleared tag
 * serializes to 4 bytes: 2 per empty string.
 */
public final class LocalNewsProto$TagInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<LocalNewsProto$TagInfo> CREATOR = new ParcelableCreator<LocalNewsProto$TagInfo>(LocalNewsProto$TagInfo.class);
    private static volatile LocalNewsProto$TagInfo[] _emptyArray;
    public String id;
    public String name;

    public static LocalNewsProto$TagInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$TagInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$TagInfo() {
        this.clear();
    }

    public static LocalNewsProto$TagInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$TagInfo(), data);
    }

    public static LocalNewsProto$TagInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new LocalNewsProto$TagInfo()).mergeFrom(input);
    }

    public LocalNewsProto$TagInfo clear() {
        this.id = "";
        this.name = "";
        // -1 forces the serialized size to be recomputed after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The same two fields must be counted in computeSerializedSize, or the size cached for
        // this message goes wrong.
        output.writeString(1, this.id);
        output.writeString(2, this.name);
        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$TagInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag;
            do {
                tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    // 10 and 18 are fields 1 and 2 as length-delimited values. When a field
                    // repeats, the last string wins.
                    case 10:
                        this.id = input.readString();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    default:
                        // Skips unknown fields and stops only on an end-group tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            } while(true);
        }
    }
}
