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
 * All three fields are always written, even at defaults. Tag 10 is field 1, length-delimited, and
 * tags 16 and 24 are fields 2 and 3 as varints.
 */
public final class LocalNewsProto$HTTPCommentListRequest extends ParcelableMessageNano {
    private static volatile LocalNewsProto$HTTPCommentListRequest[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$HTTPCommentListRequest> CREATOR = new ParcelableCreator<>(LocalNewsProto$HTTPCommentListRequest.class);
    public String newsId;
    public int count;
    public int page;
    public LocalNewsProto$HTTPCommentListRequest() {
        clear();
    }
    public static LocalNewsProto$HTTPCommentListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$HTTPCommentListRequest().mergeFrom(input);
    }
    public static LocalNewsProto$HTTPCommentListRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$HTTPCommentListRequest(), bytes);
    }

    public static LocalNewsProto$HTTPCommentListRequest[] emptyArray() {
        if (_emptyArray == null) {
            Object lock = InternalNano.LAZY_INIT_LOCK;
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$HTTPCommentListRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$HTTPCommentListRequest clear() {
        this.newsId = "";
        this.count = 0;
        this.page = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.newsId);
        // Each field costs one tag byte plus its value. With newsId "", count 0 and page 0 the
        // total is 6 bytes. A negative count or page takes 10 varint bytes, so 11 for that field.
        return computeSerializedSize + ((CodedOutputByteBufferNano.computeInt32Size(2, this.count) + CodedOutputByteBufferNano.computeInt32Size(3, this.page))
        );
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.newsId);
        output.writeInt32(2, this.count);
        output.writeInt32(3, this.page);
        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$HTTPCommentListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.newsId = input.readString();
            } else if (tag == 16) {
                this.count = input.readInt32();
            } else if (tag == 24) {
                this.page = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
