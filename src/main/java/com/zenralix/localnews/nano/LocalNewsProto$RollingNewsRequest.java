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
 * Three optional fields: pageInfo (1), cityInfo (2) and languageCode (3). None is written when
 * null or empty, so a freshly cleared instance serializes to no bytes.
 */
public final class LocalNewsProto$RollingNewsRequest extends ParcelableMessageNano {
    private static volatile LocalNewsProto$RollingNewsRequest[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$RollingNewsRequest> CREATOR = new ParcelableCreator<>(LocalNewsProto$RollingNewsRequest.class);
    public LocalNewsProto$CityInfo cityInfo;
    public String languageCode;
    public LocalNewsProto$PageInfo pageInfo;

    public static LocalNewsProto$RollingNewsRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$RollingNewsRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$RollingNewsRequest() {
        clear();
    }

    public LocalNewsProto$RollingNewsRequest clear() {
        // Nested messages reset to null (absent) and languageCode to "", which writeTo treats as
        // absent. languageCode must never be null, since equals is called on it.
        this.pageInfo = null;
        this.cityInfo = null;
        this.languageCode = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.pageInfo != null) {
            output.writeMessage(1, this.pageInfo);
        }
        if (this.cityInfo != null) {
            output.writeMessage(2, this.cityInfo);
        }
        if (!this.languageCode.equals("")) {
            output.writeString(3, this.languageCode);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.pageInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.pageInfo);
        }
        if (this.cityInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.cityInfo);
        }
        // Uses the same presence tests as writeTo, in the same order. The two must change
        // together.
        if (this.languageCode.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(3, this.languageCode);
    }

    @Override
    public LocalNewsProto$RollingNewsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 (pageInfo), 18 is field 2 (cityInfo) and 26 is field 3
            // (languageCode). All are length-delimited.
            if (tag == 10) {
                // Existing nested messages are reused so repeated fields merge. mergeFrom does not
                // clear first, so fields absent from the input keep their current values.
                if (this.pageInfo == null) {
                    this.pageInfo = new LocalNewsProto$PageInfo();
                }
                input.readMessage(this.pageInfo);
            } else if (tag == 18) {
                if (this.cityInfo == null) {
                    this.cityInfo = new LocalNewsProto$CityInfo();
                }
                input.readMessage(this.cityInfo);
            } else if (tag != 26) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.languageCode = input.readString();
            }
        }
    }

    /**
     * Parses into a fresh, cleared instance. Truncated or malformed bytes throw
     * InvalidProtocolBufferNanoException.
     */
    public static LocalNewsProto$RollingNewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$RollingNewsRequest(), data);
    }

    public static LocalNewsProto$RollingNewsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$RollingNewsRequest().mergeFrom(input);
    }
}
