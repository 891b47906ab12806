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
 * Source description. Fields 1 to 3 are always written, even when empty, while websiteUrl (field
 * 4) is written only when non-empty.
 */
public final class LocalNewsProto$MediaInfo extends ParcelableMessageNano {
    private static volatile LocalNewsProto$MediaInfo[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$MediaInfo> CREATOR = new ParcelableCreator<>(LocalNewsProto$MediaInfo.class);
    public String source;
    public String sourceIcon;
    public String sourceId;
    public String websiteUrl;

    public static LocalNewsProto$MediaInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$MediaInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * websiteUrl starts as "" rather than null because both the size and write paths call equals
     * on it.
     */
    public LocalNewsProto$MediaInfo clear() {
        this.sourceId = "";
        this.sourceIcon = "";
        this.source = "";
        this.websiteUrl = "";
        this.cachedSize = -1;
        return this;
    }

    public LocalNewsProto$MediaInfo() {
        clear();
    }

    /**
     * Fields 1 to 3 are counted unconditionally. The websiteUrl test must stay identical to the
     * one in writeTo, or the declared size will not match the bytes written.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.sourceId) + CodedOutputByteBufferNano.computeStringSize(2, this.sourceIcon) + CodedOutputByteBufferNano.computeStringSize(3, this.source);
        return !this.websiteUrl.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(4, this.websiteUrl) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.sourceId);
        codedOutputByteBufferNano.writeString(2, this.sourceIcon);
        codedOutputByteBufferNano.writeString(3, this.source);
        if (!this.websiteUrl.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.websiteUrl);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public LocalNewsProto$MediaInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tags 10, 18, 26 and 34 are fields 1 to 4, each length-delimited. A repeated field
            // number overwrites the earlier value.
            if (readTag == 10) {
                this.sourceId = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.sourceIcon = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.source = codedInputByteBufferNano.readString();
            } else if (readTag == 34) {
                this.websiteUrl = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static LocalNewsProto$MediaInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new LocalNewsProto$MediaInfo().mergeFrom(codedInputByteBufferNano);
    }

    /**
     * Malformed bytes surface as InvalidProtocolBufferNanoException.
     */
    public static LocalNewsProto$MediaInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$MediaInfo(), data);
    }
}
