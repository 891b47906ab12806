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
 * Ten fields, numbered 1 to 10 in the order writeTo emits them.
 */
public final class LocalNewsProto$Reply extends ParcelableMessageNano {
    private static volatile LocalNewsProto$Reply[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$Reply> CREATOR = new ParcelableCreator<>(LocalNewsProto$Reply.class);
    public String commentId;
    public String fromUserContent;
    public LocalNewsProto$UserInfo fromUserInfo;
    public String fromUserReplyId;
    public int likeNum;
    public long replyTime;
    public boolean toComment;
    public String toUserContent;
    public LocalNewsProto$UserInfo toUserInfo;
    public String toUserReplyId;

    public static LocalNewsProto$Reply[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$Reply[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$Reply() {
        clear();
    }

    /**
     * Strings reset to "" rather than null, because writeTo and computeSerializedSize call equals
     * on them. Nested user infos reset to null, meaning absent.
     */
    public LocalNewsProto$Reply clear() {
        this.fromUserInfo = null;
        this.fromUserContent = "";
        this.likeNum = 0;
        this.fromUserReplyId = "";
        this.toComment = false;
        this.toUserInfo = null;
        this.toUserContent = "";
        this.toUserReplyId = "";
        this.commentId = "";
        this.replyTime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.fromUserInfo != null) {
            output.writeMessage(1, this.fromUserInfo);
        }
        // Fields 1, 2, 6, 7 and 8 are skipped when null or empty. Fields 3, 4, 5, 9 and 10 are
        // always written, even at 0, "" or false.
        if (!this.fromUserContent.equals("")) {
            output.writeString(2, this.fromUserContent);
        }
        output.writeInt32(3, this.likeNum);
        output.writeString(4, this.fromUserReplyId);
        output.writeBool(5, this.toComment);
        if (this.toUserInfo != null) {
            output.writeMessage(6, this.toUserInfo);
        }
        if (!this.toUserContent.equals("")) {
            output.writeString(7, this.toUserContent);
        }
        if (!this.toUserReplyId.equals("")) {
            output.writeString(8, this.toUserReplyId);
        }
        output.writeString(9, this.commentId);
        // A replyTime of 0 still takes two bytes: one for the tag and one for the varint.
        output.writeInt64(10, this.replyTime);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.fromUserInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.fromUserInfo);
        }
        if (!this.fromUserContent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.fromUserContent);
        }
        // Sums the always-written fields 3, 4, 5, 9 and 10 in one expression. The order differs
        // from writeTo, but the total is the same. Each conditional term must mirror its test in
        // writeTo.
        size = ((((size + CodedOutputByteBufferNano.computeInt32Size(3, this.likeNum)) + CodedOutputByteBufferNano.computeStringSize(4, this.fromUserReplyId)) + CodedOutputByteBufferNano.computeBoolSize(5, this.toComment)) + CodedOutputByteBufferNano.computeStringSize(9, this.commentId)) + CodedOutputByteBufferNano.computeInt64Size(10, this.replyTime);
        if (this.toUserInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.toUserInfo);
        }
        if (!this.toUserContent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.toUserContent);
        }
        if (this.toUserReplyId.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(8, this.toUserReplyId);
    }

    @Override
    public LocalNewsProto$Reply mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case is (field << 3) | wire type. Varints use type 0: 24 is field 3, 40 is
            // field 5 and 80 is field 10. Strings and messages use type 2: 10, 18, 34, 50, 58, 66
            // and 74.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Nested user infos are merged into any existing instance, so a field seen
                    // twice combines both occurrences.
                    if (this.fromUserInfo == null) {
                        this.fromUserInfo = new LocalNewsProto$UserInfo();
                    }
                    input.readMessage(this.fromUserInfo);
                    break;
                case 18:
                    this.fromUserContent = input.readString();
                    break;
                case 24:
                    this.likeNum = input.readInt32();
                    break;
                case 34:
                    this.fromUserReplyId = input.readString();
                    break;
                case 40:
                    this.toComment = input.readBool();
                    break;
                case 50:
                    if (this.toUserInfo == null) {
                        this.toUserInfo = new LocalNewsProto$UserInfo();
                    }
                    input.readMessage(this.toUserInfo);
                    break;
                case 58:
                    this.toUserContent = input.readString();
                    break;
                case 66:
                    this.toUserReplyId = input.readString();
                    break;
                case 74:
                    this.commentId = input.readString();
                    break;
                case 80:
                    this.replyTime = input.readInt64();
                    break;
                // Unknown fields are skipped. A false return stops parsing and keeps what has been
                // read so far.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LocalNewsProto$Reply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$Reply(), data);
    }

    public static LocalNewsProto$Reply parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$Reply().mergeFrom(input);
    }
}
