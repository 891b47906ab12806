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
 * Request with an optional languageCode (field 1) and an optional cityInfo (field 2).
 */
public final class LocalNewsProto$ChannelRequest extends ParcelableMessageNano {
    private static volatile LocalNewsProto$ChannelRequest[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$ChannelRequest> CREATOR = new ParcelableCreator<>(LocalNewsProto$ChannelRequest.class);
    public LocalNewsProto$CityInfo cityInfo;
    public String languageCode;

    public static LocalNewsProto$ChannelRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$ChannelRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$ChannelRequest() {
        clear();
    }

    public LocalNewsProto$ChannelRequest clear() {
        // An empty languageCode and a null cityInfo both mean not set. Neither is written in that
        // case.
        this.languageCode = "";
        this.cityInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Neither field is always written, so a cleared request adds no bytes beyond what the
        // superclass writes.
        if (!this.languageCode.equals("")) {
            output.writeString(1, this.languageCode);
        }
        if (this.cityInfo != null) {
            output.writeMessage(2, this.cityInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must mirror the conditions in writeTo, or the computed size will not match the bytes
        // written.
        if (!this.languageCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.languageCode);
        }
        if (this.cityInfo != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(2, this.cityInfo);
        }
        return size;
    }

    @Override
    public LocalNewsProto$ChannelRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited.
            if (tag == 10) {
                this.languageCode = input.readString();
            } else if (tag == 18) {
                // An existing cityInfo is merged into rather than replaced, so repeated
                // occurrences combine.
                if (this.cityInfo == null) {
                    this.cityInfo = new LocalNewsProto$CityInfo();
                }
                input.readMessage(this.cityInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * A malformed buffer raises InvalidProtocolBufferNanoException. Fields missing from the data
     * keep the defaults set by clear.
     */
    public static LocalNewsProto$ChannelRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$ChannelRequest(), data);
    }

    public static LocalNewsProto$ChannelRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$ChannelRequest().mergeFrom(input);
    }
}
