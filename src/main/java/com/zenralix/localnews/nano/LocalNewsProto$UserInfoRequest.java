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
 * Nano protobuf message with one string field, number 1. It can also be passed as a Parcelable
 * through CREATOR.
 */
public final class LocalNewsProto$UserInfoRequest extends ParcelableMessageNano {
    private static volatile LocalNewsProto$UserInfoRequest[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$UserInfoRequest> CREATOR = new ParcelableCreator<>(LocalNewsProto$UserInfoRequest.class);
    public String content;

    /**
     * Lazily creates one shared zero-length array under the library's init lock. The volatile
     * field and the second null check stop other threads from seeing a half-set value.
     */
    public static LocalNewsProto$UserInfoRequest[] emptyArray() {
        if (_emptyArray == null) {
            Object lock = InternalNano.LAZY_INIT_LOCK;
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$UserInfoRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$UserInfoRequest() {
        clear();
    }

    /**
     * Resets content to empty rather than null, because size and write always encode it. A
     * cachedSize of -1 marks the cached size as stale.
     */
    public LocalNewsProto$UserInfoRequest clear() {
        this.content = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.content);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Field 1 is written even when empty, so an empty string still produces a tag and a zero
        // length.
        codedOutputByteBufferNano.writeString(1, this.content);
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public LocalNewsProto$UserInfoRequest mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // A tag of zero means the input is exhausted.
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is (field 1 << 3) | wire type 2, which is length-delimited.
            if (readTag != 10) {
                // Other fields are skipped. A false result ends parsing at an end-group tag.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.content = codedInputByteBufferNano.readString();
            }
        }
    }

    public static LocalNewsProto$UserInfoRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$UserInfoRequest(), bArr);
    }

    public static LocalNewsProto$UserInfoRequest parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new LocalNewsProto$UserInfoRequest().mergeFrom(codedInputByteBufferNano);
    }
}
