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
 * User with nickname in field 1 and avatar in field 2. The declaration order of the fields
 * differs, but only the field number reaches the wire.
 */
public final class LocalNewsProto$UserInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<LocalNewsProto$UserInfo> CREATOR = new ParcelableCreator<LocalNewsProto$UserInfo>(LocalNewsProto$UserInfo.class);
    private static volatile LocalNewsProto$UserInfo[] _emptyArray;
    public String avatar;
    public String nickname;

    public static LocalNewsProto$UserInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$UserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$UserInfo() {
        this.clear();
    }

    public static LocalNewsProto$UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$UserInfo(), data);
    }

    public static LocalNewsProto$UserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new LocalNewsProto$UserInfo()).mergeFrom(input);
    }

    public LocalNewsProto$UserInfo clear() {
        this.nickname = "";
        this.avatar = "";
        // -1 invalidates the cached serialized size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Both strings are always counted, so a cleared user still costs 4 bytes.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.nickname);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.avatar);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Must match computeSerializedSize, or the size cached for this message would be wrong.
        output.writeString(1, this.nickname);
        output.writeString(2, this.avatar);
        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag;
            do {
                tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    // 10 is nickname and 18 is avatar, both length-delimited. A repeated field
                    // keeps its last value.
                    case 10:
                        this.nickname = input.readString();
                        break;
                    case 18:
                        this.avatar = input.readString();
                        break;
                    default:
                        // Unknown fields are skipped until an end-group tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            } while(true);
        }
    }
}
