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
 * Seven-field comment message. userInfo is written only when non-null, and replyList only when it
 * has entries. Every other field is written even at its default value.
 */
public final class LocalNewsProto$Comment extends ParcelableMessageNano {
    private static volatile LocalNewsProto$Comment[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$Comment> CREATOR = new ParcelableCreator<>(LocalNewsProto$Comment.class);
    public String commentId;
    public int likeNum;
    public long commentTime;
    public LocalNewsProto$Reply[] replyList;
    public int replyNum;
    public LocalNewsProto$UserInfo userInfo;
    public String content;
    public LocalNewsProto$Comment() {
        clear();
    }
    public static LocalNewsProto$Comment parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$Comment().mergeFrom(input);
    }
    public static LocalNewsProto$Comment parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$Comment(), bytes);
    }

    public static LocalNewsProto$Comment[] emptyArray() {
        if (_emptyArray == null) {
            Object lock = InternalNano.LAZY_INIT_LOCK;
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$Comment[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$Comment clear() {
        this.userInfo = null;
        this.commentId = "";
        this.content = "";
        this.replyNum = 0;
        this.likeNum = 0;
        // Starts as the shared empty array. mergeFrom always builds a new array rather than
        // writing into the existing one, so the shared instance stays empty.
        this.replyList = LocalNewsProto$Reply.emptyArray();
        this.commentTime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.userInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.userInfo);
        }
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.commentId);
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.content);
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.replyNum);
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.likeNum);
        if (this.replyList != null && this.replyList.length > 0) {
            int i = 0;
            while (i < this.replyList.length) {
                LocalNewsProto$Reply instance = this.replyList[i];
                // Null entries are skipped here and in writeTo alike, so size and output agree.
                if (instance != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, instance);
                }
                i++;
            }
        }
        return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(7, this.commentTime);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userInfo != null) {
            output.writeMessage(1, this.userInfo);
        }
        output.writeString(2, this.commentId);
        output.writeString(3, this.content);
        output.writeInt32(4, this.replyNum);
        output.writeInt32(5, this.likeNum);
        if (this.replyList != null && this.replyList.length > 0) {
            int i = 0;
            while (i < this.replyList.length) {
                LocalNewsProto$Reply instance = this.replyList[i];
                if (instance != null) {
                    output.writeMessage(6, instance);
                }
                i++;
            }
        }
        output.writeInt64(7, this.commentTime);
        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$Comment mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A second field-1 occurrence merges into the existing UserInfo instead of
                    // replacing it.
                    if (this.userInfo == null) {
                        this.userInfo = new LocalNewsProto$UserInfo();
                    }
                    input.readMessage(this.userInfo);
                    break;
                case 18:
                    this.commentId = input.readString();
                    break;
                case 26:
                    this.content = input.readString();
                    break;
                // Varint tags: 32 is field 4, 40 is field 5 and 56 is field 7. Tag 50 is field 6,
                // length-delimited.
                case 32:
                    this.replyNum = input.readInt32();
                    break;
                case 40:
                    this.likeNum = input.readInt32();
                    break;
                case 50:
                    // Counts how many tag-50 entries follow in a row, then rewinds the input. With
                    // 2 replies already held and 3 more in a row, the new array has 5 slots and
                    // slots 2 to 4 are filled.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = this.replyList == null ? 0 : this.replyList.length;
                    LocalNewsProto$Reply[] newArray = new LocalNewsProto$Reply[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.replyList, 0, newArray, 0, i);
                    }
                    // Every element but the last reads the next tag to step over it. The last one
                    // leaves its following tag for the outer readTag.
                    for (int j = length + i - 1; i < j; i++) {
                        newArray[i] = new LocalNewsProto$Reply();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LocalNewsProto$Reply();
                    input.readMessage(newArray[i]);
                    this.replyList = newArray;
                    break;
                case 56:
                    this.commentTime = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
