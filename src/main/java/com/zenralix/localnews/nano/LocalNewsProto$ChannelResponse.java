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
 * Response with a single repeated field, channel (field 1).
 */
public final class LocalNewsProto$ChannelResponse extends ParcelableMessageNano {
    private static volatile LocalNewsProto$ChannelResponse[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$ChannelResponse> CREATOR = new ParcelableCreator<>(LocalNewsProto$ChannelResponse.class);
    public LocalNewsProto$ChannelInfo[] channel;

    public static LocalNewsProto$ChannelResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$ChannelResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$ChannelResponse() {
        clear();
    }

    /**
     * Starts as the shared empty array. writeTo and computeSerializedSize also accept null and
     * write nothing for it.
     */
    public LocalNewsProto$ChannelResponse clear() {
        this.channel = LocalNewsProto$ChannelInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channel != null && this.channel.length > 0) {
            for (int i = 0; i < this.channel.length; i++) {
                LocalNewsProto$ChannelInfo element = this.channel[i];
                // Null entries are skipped here and in the size count, so they are not sent.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channel != null && this.channel.length > 0) {
            for (int i = 0; i < this.channel.length; i++) {
                LocalNewsProto$ChannelInfo element = this.channel[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public LocalNewsProto$ChannelResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts this entry and any directly following entries with tag 10, then rewinds.
                // The array grows by that count and keeps any entries already held.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.channel == null ? 0 : this.channel.length;
                LocalNewsProto$ChannelInfo[] newArray = new LocalNewsProto$ChannelInfo[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.channel, 0, newArray, 0, i);
                }
                // Reads all entries but the last, consuming the next tag 10 after each. The last
                // is read after the loop, so its following tag is left for the outer loop.
                while (i < newArray.length - 1) {
                    newArray[i] = new LocalNewsProto$ChannelInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                // The array always has at least one slot here, so the final entry never overruns
                // it.
                newArray[i] = new LocalNewsProto$ChannelInfo();
                input.readMessage(newArray[i]);
                this.channel = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static LocalNewsProto$ChannelResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // The new instance is cleared by its constructor, so only fields present in the data
        // differ from their defaults.
        return MessageNano.mergeFrom(new LocalNewsProto$ChannelResponse(), data);
    }

    public static LocalNewsProto$ChannelResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$ChannelResponse().mergeFrom(input);
    }
}
