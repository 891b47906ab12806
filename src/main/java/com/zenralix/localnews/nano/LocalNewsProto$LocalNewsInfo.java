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
 * Nano protobuf message for one news item. Field numbers 1 to 25 set the wire format, so they must
 * stay in step across writeTo, computeSerializedSize and mergeFrom. Every String field must be
 * non-null, because writeTo and computeSerializedSize call equals on them.
 */
public final class LocalNewsProto$LocalNewsInfo extends ParcelableMessageNano {

    private static volatile LocalNewsProto$LocalNewsInfo[] _emptyArray;
    public String id;
    public String title;
    public String content;
    public int contentLength;
    public String url;
    public long publishedAt;
    public String fullContent;
    public String desc;
    public String imgUrl;
    public String imageSize;
    public String videoUrl;
    public String source;
    public String websiteUrl;
    public String imageReferer;
    public String videoReferer;
    public int commentCount;
    public int likeCount;
    public String sourceId;
    public String sourceIcon;
    public int hotFlg;
    public LocalNewsProto$Comment hotComment;
    public LocalNewsProto$UserInfo[] commentatorList;
    public String[] imageList;
    public LocalNewsProto$ChannelInfo[] channel;
    public LocalNewsProto$TagInfo[] tag;

    /**
     * Returns one shared zero-length array. Callers must not rely on getting a new instance.
     */
    public static LocalNewsProto$LocalNewsInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Double-checked locking. The volatile field makes sure a thread that skips the lock
            // still sees the finished array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$LocalNewsInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$LocalNewsInfo() {
        clear();
    }

    /**
     * Resets every field to its protobuf default and returns this, so it can be chained. Call it
     * before reusing an instance with mergeFrom, which otherwise appends to the repeated fields.
     */
    public LocalNewsProto$LocalNewsInfo clear() {
        id = "";
        title = "";
        content = "";
        contentLength = 0;
        url = "";
        publishedAt = 0L;
        fullContent = "";
        desc = "";
        imgUrl = "";
        imageSize = "";
        videoUrl = "";
        source = "";
        websiteUrl = "";
        imageReferer = "";
        videoReferer = "";
        commentCount = 0;
        likeCount = 0;
        sourceId = "";
        sourceIcon = "";
        hotFlg = 0;
        hotComment = null;
        commentatorList = LocalNewsProto$UserInfo.emptyArray();
        imageList = WireFormatNano.EMPTY_STRING_ARRAY;
        channel = LocalNewsProto$ChannelInfo.emptyArray();
        tag = LocalNewsProto$TagInfo.emptyArray();
        // -1 marks the cached size as not yet computed, so the next size query computes it again.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields 1 to 6 are always written, even when empty or zero. From field 7 on, default
        // values are left off the wire.
        output.writeString(1, this.id);
        output.writeString(2, this.title);
        output.writeString(3, this.content);
        output.writeInt32(4, this.contentLength);
        output.writeString(5, this.url);
        output.writeInt64(6, this.publishedAt);
        if (!this.fullContent.equals("")) {
            output.writeString(7, this.fullContent);
        }
        if (!this.desc.equals("")) {
            output.writeString(8, this.desc);
        }
        if (!this.imgUrl.equals("")) {
            output.writeString(9, this.imgUrl);
        }
        if (!this.imageSize.equals("")) {
            output.writeString(10, this.imageSize);
        }
        if (!this.videoUrl.equals("")) {
            output.writeString(11, this.videoUrl);
        }
        if (!this.source.equals("")) {
            output.writeString(12, this.source);
        }
        if (!this.websiteUrl.equals("")) {
            output.writeString(13, this.websiteUrl);
        }
        if (!this.imageReferer.equals("")) {
            output.writeString(14, this.imageReferer);
        }
        if (!this.videoReferer.equals("")) {
            output.writeString(15, this.videoReferer);
        }
        if (this.commentCount != 0) {
            output.writeInt32(16, this.commentCount);
        }
        if (this.likeCount != 0) {
            output.writeInt32(17, this.likeCount);
        }
        if (!this.sourceId.equals("")) {
            output.writeString(18, this.sourceId);
        }
        if (!this.sourceIcon.equals("")) {
            output.writeString(19, this.sourceIcon);
        }
        if (this.hotFlg != 0) {
            output.writeInt32(20, this.hotFlg);
        }
        // A null message is left out. An empty but non-null message is still written as a
        // zero-length field 21.
        if (this.hotComment != null) {
            output.writeMessage(21, this.hotComment);
        }
        // Null arrays and null elements are skipped. The size pass skips the same ones, so both
        // methods agree.
        if (this.commentatorList != null && this.commentatorList.length > 0) {
            for (int i = 0; i < this.commentatorList.length; i++) {
                LocalNewsProto$UserInfo element = this.commentatorList[i];
                if (element != null) {
                    output.writeMessage(22, element);
                }
            }
        }
        if (this.imageList != null && this.imageList.length > 0) {
            for (int i = 0; i < this.imageList.length; i++) {
                String element = this.imageList[i];
                if (element != null) {
                    output.writeString(23, element);
                }
            }
        }
        if (this.channel != null && this.channel.length > 0) {
            for (int i = 0; i < this.channel.length; i++) {
                LocalNewsProto$ChannelInfo element = this.channel[i];
                if (element != null) {
                    output.writeMessage(24, element);
                }
            }
        }
        if (this.tag != null && this.tag.length > 0) {
            for (int i = 0; i < this.tag.length; i++) {
                LocalNewsProto$TagInfo element = this.tag[i];
                if (element != null) {
                    output.writeMessage(25, element);
                }
            }
        }
        // Unknown fields kept from parsing are written last, after all known fields.
        super.writeTo(output);
    }

    /**
     * Must add up exactly the bytes writeTo emits, in the same cases. Any mismatch breaks writing
     * into a buffer sized from this result.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.contentLength);
        size += CodedOutputByteBufferNano.computeStringSize(5, this.url);
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.publishedAt);
        if (!this.fullContent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.fullContent);
        }
        if (!this.desc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.desc);
        }
        if (!this.imgUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.imgUrl);
        }
        if (!this.imageSize.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.imageSize);
        }
        if (!this.videoUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.videoUrl);
        }
        if (!this.source.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.source);
        }
        if (!this.websiteUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.websiteUrl);
        }
        if (!this.imageReferer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.imageReferer);
        }
        if (!this.videoReferer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.videoReferer);
        }
        if (this.commentCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, this.commentCount);
        }
        if (this.likeCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, this.likeCount);
        }
        if (!this.sourceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(18, this.sourceId);
        }
        if (!this.sourceIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(19, this.sourceIcon);
        }
        if (this.hotFlg != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(20, this.hotFlg);
        }
        if (this.hotComment != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(21, this.hotComment);
        }
        if (this.commentatorList != null && this.commentatorList.length > 0) {
            for (int i = 0; i < this.commentatorList.length; i++) {
                LocalNewsProto$UserInfo element = this.commentatorList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(22, element);
                }
            }
        }
        if (this.imageList != null && this.imageList.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.imageList.length; i++) {
                String element = this.imageList[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // The tag for field 23 is (23 << 3) | 2 = 186. Because it is 128 or more, the varint
            // takes 2 bytes, so each non-null element adds 2 tag bytes on top of its
            // length-prefixed data.
            size += 2 * dataCount;
        }
        if (this.channel != null && this.channel.length > 0) {
            for (int i = 0; i < this.channel.length; i++) {
                LocalNewsProto$ChannelInfo element = this.channel[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(24, element);
                }
            }
        }
        if (this.tag != null && this.tag.length > 0) {
            for (int i = 0; i < this.tag.length; i++) {
                LocalNewsProto$TagInfo element = this.tag[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(25, element);
                }
            }
        }
        return size;
    }

    /**
     * Reads fields until the input ends. Scalars and strings overwrite the current value, nested
     * messages merge into the existing one, and repeated fields append.
     */
    @Override
    public LocalNewsProto$LocalNewsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input or the current length limit.
                case 0:
                    return this;
                // Each case value is (field number << 3) | wire type. For example, 10 = (1 << 3) |
                // 2 is a length-delimited field 1, and 32 = (4 << 3) | 0 is a varint field 4.
                case 10:
                    this.id = input.readString();
                    break;
                case 18:
                    this.title = input.readString();
                    break;
                case 26:
                    this.content = input.readString();
                    break;
                case 32:
                    this.contentLength = input.readInt32();
                    break;
                case 42:
                    this.url = input.readString();
                    break;
                case 48:
                    this.publishedAt = input.readInt64();
                    break;
                case 58:
                    this.fullContent = input.readString();
                    break;
                case 66:
                    this.desc = input.readString();
                    break;
                case 74:
                    this.imgUrl = input.readString();
                    break;
                case 82:
                    this.imageSize = input.readString();
                    break;
                case 90:
                    this.videoUrl = input.readString();
                    break;
                case 98:
                    this.source = input.readString();
                    break;
                case 106:
                    this.websiteUrl = input.readString();
                    break;
                case 114:
                    this.imageReferer = input.readString();
                    break;
                case 122:
                    this.videoReferer = input.readString();
                    break;
                // Field 16 and up need two-byte tags: (16 << 3) | 0 = 128.
                case 128:
                    this.commentCount = input.readInt32();
                    break;
                case 136:
                    this.likeCount = input.readInt32();
                    break;
                case 146:
                    this.sourceId = input.readString();
                    break;
                case 154:
                    this.sourceIcon = input.readString();
                    break;
                case 160:
                    this.hotFlg = input.readInt32();
                    break;
                // Merges into an existing hotComment instead of replacing it, so fields from
                // repeated occurrences combine.
                case 170: {
                    if (this.hotComment == null) {
                        this.hotComment = new LocalNewsProto$Comment();
                    }
                    input.readMessage(this.hotComment);
                }
                break;
                case 178: {
                    // Counts how many consecutive field-22 entries come next. At least this one is
                    // always counted, so the array grows by one or more.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 178);
                    // Appends after the existing entries. For example, with 2 entries already and
                    // 3 incoming, newArray has length 5 and slots 2 to 4 are filled.
                    int i = this.commentatorList == null ? 0 : this.commentatorList.length;
                    LocalNewsProto$UserInfo[] newArray = new LocalNewsProto$UserInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.commentatorList, 0, newArray, 0, i);
                    }
                    // Between elements, readTag consumes the repeated tag that was already
                    // counted. The last element is read outside the loop, so the outer loop's
                    // readTag gets the next field's tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LocalNewsProto$UserInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LocalNewsProto$UserInfo();
                    input.readMessage(newArray[i]);
                    this.commentatorList = newArray;
                    break;
                }
                case 186: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 186);
                    int i = this.imageList == null ? 0 : this.imageList.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.imageList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Same pattern as commentatorList, with strings in place of messages.
                    newArray[i] = input.readString();
                    this.imageList = newArray;
                    break;
                }
                case 194: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
                    int i = this.channel == null ? 0 : this.channel.length;
                    LocalNewsProto$ChannelInfo[] newArray = new LocalNewsProto$ChannelInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.channel, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LocalNewsProto$ChannelInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LocalNewsProto$ChannelInfo();
                    input.readMessage(newArray[i]);
                    this.channel = newArray;
                    break;
                }
                case 202: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 202);
                    int i = this.tag == null ? 0 : this.tag.length;
                    LocalNewsProto$TagInfo[] newArray = new LocalNewsProto$TagInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.tag, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LocalNewsProto$TagInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LocalNewsProto$TagInfo();
                    input.readMessage(newArray[i]);
                    this.tag = newArray;
                    break;
                }
                // Unknown tags are skipped or kept by parseUnknownField. A false result ends this
                // message and returns what was read so far.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance. Malformed data throws
     * InvalidProtocolBufferNanoException.
     */
    public static LocalNewsProto$LocalNewsInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$LocalNewsInfo(), data);
    }

    public static LocalNewsProto$LocalNewsInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$LocalNewsInfo().mergeFrom(input);
    }

    /**
     * Android looks up this public static CREATOR field by name to recreate the message from a
     * Parcel.
     */
    public static final Parcelable.Creator<LocalNewsProto$LocalNewsInfo> CREATOR = new ParcelableCreator<>(LocalNewsProto$LocalNewsInfo.class);
}
