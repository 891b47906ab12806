package com.zenralix.localnews.nano;

import parcel.ParcelableCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

/**
 * Like or unlike request. commentId and replyId are sent only when non-empty, while newsId and
 * like are always sent.
 */
public final  class LocalNewsProto$HTTPLikeRequest extends ParcelableMessageNano {

    public static final Creator<LocalNewsProto$HTTPLikeRequest> CREATOR =
            new ParcelableCreator<LocalNewsProto$HTTPLikeRequest>(LocalNewsProto$HTTPLikeRequest.class);

    private static volatile LocalNewsProto$HTTPLikeRequest[] _emptyArray;

    public static LocalNewsProto$HTTPLikeRequest[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$HTTPLikeRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * News id
     */
    public String newsId;

    /**
     * Comment id
     */
    public String commentId;

    /**
     * Reply id
     */
    public String replyId;

    /**
     * Like (True) or unlike (False)
     */
    public boolean like;

    public LocalNewsProto$HTTPLikeRequest() {
        clear();
    }

    /**
     * Resets to defaults and sets cachedSize to -1 so the size is recomputed.
     */
    public LocalNewsProto$HTTPLikeRequest clear() {
        newsId = "";
        commentId = "";
        replyId = "";
        like = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, newsId);
        // Empty commentId and replyId are skipped here and in writeTo alike. For example, newsId
        // "n1" with like true and both ids empty gives 4 + 2 = 6 bytes.
        if (!commentId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, commentId);
        }
        if (!replyId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, replyId);
        }
        size += CodedOutputByteBufferNano.computeBoolSize(4, like);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // The conditions must mirror computeSerializedSize. An absent id and an empty one read
        // back the same, as "".
        output.writeString(1, newsId);
        if (!commentId.equals("")) {
            output.writeString(2, commentId);
        }
        if (!replyId.equals("")) {
            output.writeString(3, replyId);
        }
        output.writeBool(4, like);
        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$HTTPLikeRequest mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // 10, 18 and 26 are fields 1 to 3, length-delimited, and 32 is field 4, varint. A
            // repeated field overwrites the earlier value.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    newsId = input.readString();
                    break;
                }
                case 18: {
                    commentId = input.readString();
                    break;
                }
                case 26: {
                    replyId = input.readString();
                    break;
                }
                case 32: {
                    like = input.readBool();
                    break;
                }
            }
        }
    }

    public static LocalNewsProto$HTTPLikeRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$HTTPLikeRequest(), data);
    }

    public static LocalNewsProto$HTTPLikeRequest parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new LocalNewsProto$HTTPLikeRequest().mergeFrom(input);
    }

}
