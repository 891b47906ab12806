package nano;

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
 * Two-field reply. status is always written, and taskId only when non-empty.
 */
public final class Weather$AskResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<Weather$AskResponse> CREATOR = new ParcelableCreator<>(Weather$AskResponse.class);
    private static volatile Weather$AskResponse[] _emptyArray;
    public boolean status;
    public String taskId;

    public static Weather$AskResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$AskResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public Weather$AskResponse() {
        clear();
    }

    public Weather$AskResponse clear() {
        this.status = false;
        this.taskId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // status is written even when false, costing 2 bytes (tag and value).
        output.writeBool(1, this.status);
        // taskId must not be null. An empty taskId is sent as absence.
        if (!this.taskId.equals("")) {
            output.writeString(2, this.taskId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo: the bool is always counted, and taskId only when non-empty.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.status);
        if (this.taskId.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(2, this.taskId);
    }

    @Override
    public Weather$AskResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Same dispatch as a switch. 0 marks the end of input, 8 is field 1 as a varint, and
            // 18 is field 2 length-delimited.
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    // Unknown fields are skipped, not kept. A false result ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.taskId = input.readString();
                }
            } else {
                this.status = input.readBool();
            }
        }
    }

    public static Weather$AskResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$AskResponse(), data);
    }

    public static Weather$AskResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Weather$AskResponse().mergeFrom(input);
    }
}
