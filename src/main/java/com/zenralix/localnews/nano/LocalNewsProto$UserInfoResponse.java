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
 * Nano protobuf message with one bool field, number 1. It can also be passed as a Parcelable
 * through CREATOR.
 */
public final class LocalNewsProto$UserInfoResponse extends ParcelableMessageNano {
    private static volatile LocalNewsProto$UserInfoResponse[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$UserInfoResponse> CREATOR = new ParcelableCreator<>(LocalNewsProto$UserInfoResponse.class);
    public boolean status;

    /**
     * Lazily creates one shared zero-length array under the library's init lock. The volatile
     * field and the second null check stop other threads from seeing a half-set value.
     */
    public static LocalNewsProto$UserInfoResponse[] emptyArray() {
        if (_emptyArray == null) {
            Object lock = InternalNano.LAZY_INIT_LOCK;
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$UserInfoResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$UserInfoResponse() {
        clear();
    }

    /**
     * A cachedSize of -1 marks the cached serialized size as stale.
     */
    public LocalNewsProto$UserInfoResponse clear() {
        this.status = false;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.status);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The bool is written even when false, so the output always holds field 1.
        codedOutputByteBufferNano.writeBool(1, this.status);
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public LocalNewsProto$UserInfoResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // A tag of zero means the input is exhausted.
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is (field 1 << 3) | wire type 0, which is varint.
            if (readTag != 8) {
                // Other fields are skipped. A false result ends parsing at an end-group tag.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.status = codedInputByteBufferNano.readBool();
            }
        }
    }

    public static LocalNewsProto$UserInfoResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$UserInfoResponse(), bArr);
    }

    public static LocalNewsProto$UserInfoResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new LocalNewsProto$UserInfoResponse().mergeFrom(codedInputByteBufferNano);
    }
}
