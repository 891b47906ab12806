package nano;

import android.os.Parcelable;

import b5.ParcelableCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import java.io.IOException;

/**
 * API 获取回答结果 Request
 */
public final class Weather$GetAskResultRequest
        extends ParcelableMessageNano {

    public static final Parcelable.Creator<Weather$GetAskResultRequest> CREATOR =
            new ParcelableCreator<>(Weather$GetAskResultRequest.class);
    private static volatile Weather$GetAskResultRequest[] _emptyArray;
    /**
     * 任务 ID
     */
    public String taskId;

    public Weather$GetAskResultRequest() {
        clear();
    }

    public static Weather$GetAskResultRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$GetAskResultRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public static Weather$GetAskResultRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$GetAskResultRequest(), data);
    }

    public static Weather$GetAskResultRequest parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new Weather$GetAskResultRequest().mergeFrom(input);
    }

    /**
     * Resets taskId to "" and sets cachedSize to -1, so the size is recomputed.
     */
    public Weather$GetAskResultRequest clear() {
        taskId = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // taskId is counted even when empty. An empty taskId still costs 2 bytes: tag 10 and
        // length 0. writeTo must keep the same rule, or the cached size will be wrong.
        size += CodedOutputByteBufferNano
                .computeStringSize(1, taskId);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written unconditionally to match computeSerializedSize.
        output.writeString(1, taskId);
        super.writeTo(output);
    }

    /**
     * Tag 10 is field 1 with wire type 2, and a repeated taskId overwrites the earlier one. Tag 0
     * ends the input, and unknown fields are skipped.
     */
    @Override
    public Weather$GetAskResultRequest mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    taskId = input.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
