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
 * Message holding a nested user info and four strings. Field numbers 1 to 5 must agree across
 * writeTo, computeSerializedSize and mergeFrom.
 */
public final class LocalNewsProto$HTTPReplyRequest
        extends ParcelableMessageNano {
    private static volatile LocalNewsProto$HTTPReplyRequest[] _emptyArray;
    public LocalNewsProto$UserInfo userInfo;
    public String replyTo;
    public String commentId;
    public String newsId;
    public String content;

    /**
     * Returns a shared zero-length array. The volatile field and the second null check under the
     * library lock mean later callers get the same instance.
     */
    public static LocalNewsProto$HTTPReplyRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$HTTPReplyRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$HTTPReplyRequest() {
        clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1 so the size is recomputed.
     * Strings become "" rather than null because writeTo and computeSerializedSize pass them on
     * unchecked.
     */
    public LocalNewsProto$HTTPReplyRequest clear() {
        userInfo = null;
        replyTo = "";
        commentId = "";
        newsId = "";
        content = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (userInfo != null) {
            output.writeMessage(1, userInfo);
        }
        // Unlike userInfo, the strings are written even when empty. An empty replyTo still costs 2
        // bytes: tag 18 plus a zero length.
        output.writeString(2, replyTo);
        output.writeString(3, commentId);
        output.writeString(4, newsId);
        output.writeString(5, content);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must apply the same conditions as writeTo. A mismatch corrupts the length prefix written
        // for an enclosing message.
        int size = super.computeSerializedSize();
        if (userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, userInfo);
        }
        size += CodedOutputByteBufferNano.computeStringSize(2, replyTo);
        size += CodedOutputByteBufferNano.computeStringSize(3, commentId);
        size += CodedOutputByteBufferNano.computeStringSize(4, newsId);
        size += CodedOutputByteBufferNano.computeStringSize(5, content);
        return size;
    }

    @Override
    public LocalNewsProto$HTTPReplyRequest mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by 3, OR wire type 2 for length-delimited
            // data. Field 1 gives 10 and field 5 gives 42.
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is exhausted.
                case 0:
                    return this;
                default: {
                    // Unrecognised fields are skipped. False means an end-group tag was read,
                    // which also ends this message.
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // An existing userInfo is merged into rather than replaced. A repeated string
                    // field keeps only its last value.
                    if (userInfo == null) {
                        userInfo = new LocalNewsProto$UserInfo();
                    }
                    input.readMessage(userInfo);
                    break;
                }
                case 18: {
                    replyTo = input.readString();
                    break;
                }
                case 26: {
                    commentId = input.readString();
                    break;
                }
                case 34: {
                    newsId = input.readString();
                    break;
                }
                case 42: {
                    content = input.readString();
                    break;
                }
            }
        }
    }

    public static LocalNewsProto$HTTPReplyRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano
                .mergeFrom(new LocalNewsProto$HTTPReplyRequest(), data);
    }

    public static LocalNewsProto$HTTPReplyRequest parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$HTTPReplyRequest().mergeFrom(input);
    }

    public static final Parcelable.Creator<LocalNewsProto$HTTPReplyRequest> CREATOR
            = new ParcelableCreator<LocalNewsProto$HTTPReplyRequest>(LocalNewsProto$HTTPReplyRequest.class);
}
