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
 * Request body for posting a comment. On the wire userInfo is field 1, newsId is field 2 and
 * content is field 3.
 */
public final  class LocalNewsProto$HTTPCommentRequest extends ParcelableMessageNano {

    public static final Creator<LocalNewsProto$HTTPCommentRequest> CREATOR =
            new ParcelableCreator<LocalNewsProto$HTTPCommentRequest>(LocalNewsProto$HTTPCommentRequest.class);

    private static volatile LocalNewsProto$HTTPCommentRequest[] _emptyArray;

    /**
     * Returns one shared zero-length array. The volatile field and the second null check under
     * InternalNano.LAZY_INIT_LOCK make every thread get the same instance.
     */
    public static LocalNewsProto$HTTPCommentRequest[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$HTTPCommentRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$UserInfo userInfo;

    /**
     * News id
     */
    public String newsId;

    /**
     * Content of the comment.
     */
    public String content;

    public LocalNewsProto$HTTPCommentRequest() {
        clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1 so the next size query
     * recomputes. Returns this for chaining.
     */
    public LocalNewsProto$HTTPCommentRequest clear() {
        userInfo = null;
        newsId = "";
        content = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A null userInfo is left out. These conditions must match writeTo exactly, or the
        // computed size will not match the bytes written.
        if (userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, userInfo);
        }
        // Both strings are always written, even when empty. "" still costs 2 bytes (tag plus zero
        // length), and "abc" costs 5.
        size += CodedOutputByteBufferNano.computeStringSize(2, newsId);
        size += CodedOutputByteBufferNano.computeStringSize(3, content);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (userInfo != null) {
            output.writeMessage(1, userInfo);
        }
        output.writeString(2, newsId);
        output.writeString(3, content);
        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$HTTPCommentRequest mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        // A tag is (field number << 3) | wire type, so 10, 18 and 26 are fields 1, 2 and 3,
        // length-delimited. Tag 0 means end of input.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped. False comes back on an end-group tag, which ends
                    // this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // An existing userInfo is merged into rather than replaced, so repeated
                    // field-1 entries combine.
                    if (userInfo == null) {
                        userInfo = new LocalNewsProto$UserInfo();
                    }
                    input.readMessage(userInfo);
                    break;
                }
                case 18: {
                    newsId = input.readString();
                    break;
                }
                case 26: {
                    content = input.readString();
                    break;
                }
            }
        }
    }

    public static LocalNewsProto$HTTPCommentRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$HTTPCommentRequest(), data);
    }

    public static LocalNewsProto$HTTPCommentRequest parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new LocalNewsProto$HTTPCommentRequest().mergeFrom(input);
    }


}
