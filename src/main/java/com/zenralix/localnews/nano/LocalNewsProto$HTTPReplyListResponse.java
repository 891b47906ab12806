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
 * One page of replies plus hasNext and total. Each reply is its own field-1 entry.
 */
public final class LocalNewsProto$HTTPReplyListResponse extends ParcelableMessageNano {

    public static final Creator<LocalNewsProto$HTTPReplyListResponse> CREATOR =
            new ParcelableCreator<LocalNewsProto$HTTPReplyListResponse>(LocalNewsProto$HTTPReplyListResponse.class);

    private static volatile LocalNewsProto$HTTPReplyListResponse[] _emptyArray;

    public static LocalNewsProto$HTTPReplyListResponse[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$HTTPReplyListResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * After clear this holds the shared empty array rather than null.
     */
    public LocalNewsProto$Reply[] replyList;

    public boolean hasNext;

    public int total;

    public LocalNewsProto$HTTPReplyListResponse() {
        clear();
    }

    public LocalNewsProto$HTTPReplyListResponse clear() {
        replyList = LocalNewsProto$Reply.emptyArray();
        hasNext = false;
        total = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Null elements are skipped here and in writeTo alike, so the size and the output agree.
        if (replyList != null && replyList.length > 0) {
            for (int i = 0; i < replyList.length; i++) {
                LocalNewsProto$Reply element = replyList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        // hasNext and total are always sent. With no replies, false and 0 give 4 bytes.
        size += CodedOutputByteBufferNano.computeBoolSize(2, hasNext);
        size += CodedOutputByteBufferNano.computeInt32Size(3, total);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (replyList != null && replyList.length > 0) {
            for (int i = 0; i < replyList.length; i++) {
                LocalNewsProto$Reply element = replyList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        output.writeBool(2, hasNext);
        output.writeInt32(3, total);
        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$HTTPReplyListResponse mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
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
                    // Counts how many consecutive field-1 tags follow, including the one just
                    // read, then rewinds so they can be read below.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                            10);
                    // Merging appends to existing replies. For example, 2 held and 3 incoming give
                    // a 5-slot array, with the 2 copied and 3 read.
                    int i = replyList == null ? 0 : replyList.length;
                    LocalNewsProto$Reply[] newArray =
                            new LocalNewsProto$Reply[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(replyList, 0, newArray, 0, i);
                    }
                    // Each element but the last is followed by reading its next tag, already
                    // counted as 10. The tag after the last element is left for the outer readTag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LocalNewsProto$Reply();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LocalNewsProto$Reply();
                    input.readMessage(newArray[i]);
                    // Assigned only after every read succeeds, so an IOException part way through
                    // leaves replyList as it was.
                    replyList = newArray;
                    break;
                }
                case 16: {
                    hasNext = input.readBool();
                    break;
                }
                case 24: {
                    total = input.readInt32();
                    break;
                }
            }
        }
    }

    public static LocalNewsProto$HTTPReplyListResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$HTTPReplyListResponse(), data);
    }

    public static LocalNewsProto$HTTPReplyListResponse parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new LocalNewsProto$HTTPReplyListResponse().mergeFrom(input);
    }

}
