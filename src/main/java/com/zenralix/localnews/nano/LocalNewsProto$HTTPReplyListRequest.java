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
 * Request for one page of replies under a comment. newsId, commentId, count and page are fields 1
 * to 4.
 */
public final  class LocalNewsProto$HTTPReplyListRequest extends ParcelableMessageNano {

    public static final Creator<LocalNewsProto$HTTPReplyListRequest> CREATOR =
            new ParcelableCreator<LocalNewsProto$HTTPReplyListRequest>(LocalNewsProto$HTTPReplyListRequest.class);

    private static volatile LocalNewsProto$HTTPReplyListRequest[] _emptyArray;

    public static LocalNewsProto$HTTPReplyListRequest[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$HTTPReplyListRequest[0];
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
     * Sent as an int32 varint: 20 takes 1 byte after the tag, 300 takes 2, and any negative value
     * takes 10.
     */
    public int count;

    public int page;

    public LocalNewsProto$HTTPReplyListRequest() {
        clear();
    }

    /**
     * Resets ids to "" and count and page to 0. cachedSize of -1 forces a fresh size.
     */
    public LocalNewsProto$HTTPReplyListRequest clear() {
        newsId = "";
        commentId = "";
        count = 0;
        page = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // All four fields are always written, even at defaults. With empty ids and zero count and
        // page the message is 8 bytes.
        size += CodedOutputByteBufferNano.computeStringSize(1, newsId);
        size += CodedOutputByteBufferNano.computeStringSize(2, commentId);
        size += CodedOutputByteBufferNano.computeInt32Size(3, count);
        size += CodedOutputByteBufferNano.computeInt32Size(4, page);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        output.writeString(1, newsId);
        output.writeString(2, commentId);
        output.writeInt32(3, count);
        output.writeInt32(4, page);
        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$HTTPReplyListRequest mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // 10 and 18 are fields 1 and 2, length-delimited, and 24 and 32 are fields 3 and 4,
            // varint. Tag 0 ends the input, and a later duplicate overwrites an earlier value.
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
                case 24: {
                    count = input.readInt32();
                    break;
                }
                case 32: {
                    page = input.readInt32();
                    break;
                }
            }
        }
    }

    public static LocalNewsProto$HTTPReplyListRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$HTTPReplyListRequest(), data);
    }

    public static LocalNewsProto$HTTPReplyListRequest parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new LocalNewsProto$HTTPReplyListRequest().mergeFrom(input);
    }

}
