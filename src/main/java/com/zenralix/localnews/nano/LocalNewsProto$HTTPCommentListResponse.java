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
 * A page of comments: commentList (field 1, repeated), hasNext and total. The last two are always
 * written, even when false or zero.
 */
public final class LocalNewsProto$HTTPCommentListResponse extends ParcelableMessageNano {
    private static volatile LocalNewsProto$HTTPCommentListResponse[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$HTTPCommentListResponse> CREATOR = new ParcelableCreator<>(LocalNewsProto$HTTPCommentListResponse.class);
    public LocalNewsProto$Comment[] commentList;
    public boolean hasNext;
    public int total;
    public LocalNewsProto$HTTPCommentListResponse() {
        clear();
    }
    public static LocalNewsProto$HTTPCommentListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$HTTPCommentListResponse().mergeFrom(input);
    }
    public static LocalNewsProto$HTTPCommentListResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$HTTPCommentListResponse(), bytes);
    }

    public static LocalNewsProto$HTTPCommentListResponse[] emptyArray() {
        if (_emptyArray == null) {
            Object lock = InternalNano.LAZY_INIT_LOCK;
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$HTTPCommentListResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$HTTPCommentListResponse clear() {
        // Shared empty array, never written into. mergeFrom copies into a new array.
        this.commentList = LocalNewsProto$Comment.emptyArray();
        this.hasNext = false;
        this.total = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.commentList != null && this.commentList.length > 0) {
            int i = 0;
            while (i < this.commentList.length) {
                LocalNewsProto$Comment instance = this.commentList[i];
                // Null entries are skipped by both size and writeTo, so they stay in step.
                if (instance != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, instance);
                }
                i++;
            }
        }
        computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(2, this.hasNext);
        return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, this.total);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.commentList != null && this.commentList.length > 0) {
            int i = 0;
            while (i < this.commentList.length) {
                LocalNewsProto$Comment instance = this.commentList[i];
                if (instance != null) {
                    output.writeMessage(1, instance);
                }
                i++;
            }
        }
        output.writeBool(2, this.hasNext);
        output.writeInt32(3, this.total);
        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$HTTPCommentListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Counts the consecutive tag-10 entries ahead, then rewinds the input. New
                    // comments go after any held from an earlier merge: 4 held plus 2 ahead gives
                    // 6 slots, filling 4 and 5.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.commentList == null ? 0 : this.commentList.length;
                    LocalNewsProto$Comment[] newArray = new LocalNewsProto$Comment[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.commentList, 0, newArray, 0, i);
                    }
                    // Each element but the last also reads the tag after it. The last one's tag is
                    // left for the outer readTag.
                    for (int j = i + length - 1; i < j; i++) {
                        newArray[i] = new LocalNewsProto$Comment();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LocalNewsProto$Comment();
                    input.readMessage(newArray[i]);
                    this.commentList = newArray;
                    break;
                // Tags 16 and 24 are fields 2 and 3 as varints.
                case 16:
                    this.hasNext = input.readBool();
                    break;
                case 24:
                    this.total = input.readInt32();
                    break;
                default:
                    // A false return from parseUnknownField stops parsing and returns what has
                    // been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
