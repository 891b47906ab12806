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
 * Message with three string fields: id (field 1), name (field 2) and bgUrl (field 3).
 */
public final class LocalNewsProto$ChannelInfo extends ParcelableMessageNano {
    private static volatile LocalNewsProto$ChannelInfo[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$ChannelInfo> CREATOR = new ParcelableCreator<>(LocalNewsProto$ChannelInfo.class);
    public String bgUrl;
    public String id;
    public String name;

    /**
     * Zero-length array shared by every caller and created once under the library lock. The field
     * is volatile, so the second null check sees a fully published array.
     */
    public static LocalNewsProto$ChannelInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$ChannelInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$ChannelInfo() {
        clear();
    }

    /**
     * Resets every field to its default. A cachedSize of -1 marks the serialized size as not yet
     * computed.
     */
    public LocalNewsProto$ChannelInfo clear() {
        this.id = "";
        this.name = "";
        this.bgUrl = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // id and name are written even when empty, but bgUrl only when it is non-empty.
        // computeSerializedSize must follow the same rules, or the reported size will not match
        // the bytes written.
        output.writeString(1, this.id);
        output.writeString(2, this.name);
        if (!this.bgUrl.equals("")) {
            output.writeString(3, this.bgUrl);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        if (this.bgUrl.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(3, this.bgUrl);
    }

    @Override
    public LocalNewsProto$ChannelInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of the input, which ends the message.
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number shifted left by three, plus wire type 2
            // (length-delimited): 10 is field 1, 18 is field 2 and 26 is field 3.
            if (tag == 10) {
                this.id = input.readString();
            } else if (tag == 18) {
                this.name = input.readString();
            } else if (tag == 26) {
                this.bgUrl = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static LocalNewsProto$ChannelInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$ChannelInfo(), data);
    }

    public static LocalNewsProto$ChannelInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$ChannelInfo().mergeFrom(input);
    }
}
