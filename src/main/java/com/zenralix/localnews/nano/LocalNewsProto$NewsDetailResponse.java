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
 * Response carrying one nested message as field 1. A null news means absent.
 */
public final class LocalNewsProto$NewsDetailResponse extends ParcelableMessageNano {
    private static volatile LocalNewsProto$NewsDetailResponse[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$NewsDetailResponse> CREATOR = new ParcelableCreator<>(LocalNewsProto$NewsDetailResponse.class);
    public LocalNewsProto$LocalNewsInfo news;

    public static LocalNewsProto$NewsDetailResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$NewsDetailResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$NewsDetailResponse() {
        clear();
    }

    public LocalNewsProto$NewsDetailResponse clear() {
        this.news = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A null news is left off the wire. computeSerializedSize applies the same test, and the
        // two must stay in step.
        if (this.news != null) {
            output.writeMessage(1, this.news);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.news != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.news);
        }
        return size;
    }

    @Override
    public LocalNewsProto$NewsDetailResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A repeated field 1 is merged into the existing instance rather than replacing
                // it, as protobuf does for embedded messages.
                if (this.news == null) {
                    this.news = new LocalNewsProto$LocalNewsInfo();
                }
                input.readMessage(this.news);
            }
        }
    }

    /**
     * Starts from a fresh instance, so news begins null. Malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static LocalNewsProto$NewsDetailResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$NewsDetailResponse(), data);
    }

    public static LocalNewsProto$NewsDetailResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$NewsDetailResponse().mergeFrom(input);
    }
}
