/*
 * Nano protobuf messages for sending the device token: a request with one string in field 1, and a
 * response with no known fields. Each parseFrom builds a cleared instance, then mergeFrom reads
 * tags until the input ends. computeSerializedSize and writeTo must apply the same presence rules,
 * or the reported size will not match the bytes written. CREATOR lets either message travel as a
 * Parcelable.
 */
package com.zenralix.fcm.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import java.io.IOException;

/**
 * Messages of POST tool-api/fcm/fcm-token.
 */
public final class FcmProto {

    /**
     * Only static nested classes are used, so the holder class is never instantiated.
     */
    private FcmProto() {
    }
    /**
     * The device's FCM registration token.
     */
    public static final class FcmTokenRequest extends ParcelableMessageNano {
        public static final Parcelable.Creator<FcmTokenRequest> CREATOR = new ParcelableMessageNanoCreator<>(FcmTokenRequest.class);
        private static volatile FcmTokenRequest[] _emptyArray;
        public String token;

        public static FcmTokenRequest[] emptyArray() {
            // Double-checked locking: the volatile field lets later calls skip the lock once the
            // shared zero-length array exists.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FcmTokenRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FcmTokenRequest() {
            clear();
        }

        public FcmTokenRequest clear() {
            // The token starts as "" rather than null, so a cleared request writes nothing for
            // field 1.
            this.token = "";
            // A cachedSize of -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null or empty token is left off the wire, and computeSerializedSize uses the same
            // test.
            if (this.token != null && !this.token.equals("")) {
                output.writeString(1, this.token);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.token != null && !this.token.equals("")) {
                // For example, token "abc" costs 5 bytes: one tag byte, one length byte and three
                // data bytes.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.token);
            }
            return size;
        }

        @Override
        public FcmTokenRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the message.
                    case 0:
                        return this;
                    // Tag 10 is field 1 shifted left three bits with wire type 2, which is
                    // length-delimited. A repeated field 1 keeps its last value.
                    case 10:
                        this.token = input.readString();
                        break;
                    default:
                        // Unknown fields are skipped. A false result ends parsing and keeps what
                        // has been read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static FcmTokenRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Malformed bytes raise InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new FcmTokenRequest(), data);
        }

        public static FcmTokenRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FcmTokenRequest().mergeFrom(input);
        }
    }

    /**
     * Carries no field the app reads.
     */
    public static final class FcmTokenResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<FcmTokenResponse> CREATOR = new ParcelableMessageNanoCreator<>(FcmTokenResponse.class);
        private static volatile FcmTokenResponse[] _emptyArray;

        public static FcmTokenResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FcmTokenResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FcmTokenResponse() {
            clear();
        }

        public FcmTokenResponse clear() {
            // With no fields of its own, clearing only invalidates the cached size.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The size is whatever the superclass reports, since this message adds no fields.
            return size;
        }

        @Override
        public FcmTokenResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Every tag except 0 goes to parseUnknownField, because this message reads no
                    // field.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static FcmTokenResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Starts from a fresh instance, so a successful parse always returns an object even
            // for empty input.
            return MessageNano.mergeFrom(new FcmTokenResponse(), data);
        }

        public static FcmTokenResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FcmTokenResponse().mergeFrom(input);
        }
    }
}
