/*
 * Defines an empty protobuf-nano message that can also be passed in an Android Parcel. It declares
 * no fields, so it serializes to nothing of its own, and parsing reads past every field it meets
 * until the input ends.
 */
package com.zenralix.matrix.nano;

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
 * The common empty answer of the backend.
 */
public final class MatrixProto {

    /**
     * The outer class only groups message types and is never instantiated.
     */
    private MatrixProto() {
    }
    /**
     * Carries no field the app reads.
     */
    public static final class HttpProtoResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<HttpProtoResponse> CREATOR = new ParcelableMessageNanoCreator<>(HttpProtoResponse.class);
        /**
         * Shared zero-length array, built once under the library's lazy-init lock; the volatile
         * field and the second null check ensure that only one array is ever published.
         */
        private static volatile HttpProtoResponse[] _emptyArray;

        public static HttpProtoResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HttpProtoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HttpProtoResponse() {
            clear();
        }

        public HttpProtoResponse clear() {
            // A value of -1 marks the cached serialized size as unknown, so the next size query
            // recomputes it.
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
            return size;
        }

        @Override
        public HttpProtoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Since the message has no fields, every tag is skipped; reading stops at tag 0 (end
            // of input), or when parseUnknownField returns false on an end-group tag.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes, including input that stops
         * on an end-group tag rather than at its end.
         */
        public static HttpProtoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HttpProtoResponse(), data);
        }

        public static HttpProtoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HttpProtoResponse().mergeFrom(input);
        }
    }
}
