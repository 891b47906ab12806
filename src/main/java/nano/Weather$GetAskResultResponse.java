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
 * API 获取回答结果 Response
 */
public final class Weather$GetAskResultResponse
        extends ParcelableMessageNano {

    public static final Parcelable.Creator<Weather$GetAskResultResponse> CREATOR =
            new ParcelableCreator<>(Weather$GetAskResultResponse.class);
    private static volatile Weather$GetAskResultResponse[] _emptyArray;
    /**
     * 任务状态
     */
    public String status;
    /**
     * 结果内容
     */
    public String content;

    public Weather$GetAskResultResponse() {
        clear();
    }

    public static Weather$GetAskResultResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$GetAskResultResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public static Weather$GetAskResultResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$GetAskResultResponse(), data);
    }

    public static Weather$GetAskResultResponse parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new Weather$GetAskResultResponse().mergeFrom(input);
    }

    public Weather$GetAskResultResponse clear() {
        status = "";
        content = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // status (field 1) is always counted, costing at least 2 bytes even when "". content
        // (field 2) counts only when non-empty. writeTo follows the same rule, so the two stay in
        // step.
        size += CodedOutputByteBufferNano
                .computeStringSize(1, status);
        // content must not be null, since calling equals on null throws NullPointerException.
        if (!content.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, content);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Same always/optional split as computeSerializedSize. A change to one must be made in the
        // other.
        output.writeString(1, status);
        if (!content.equals("")) {
            output.writeString(2, content);
        }
        super.writeTo(output);
    }

    /**
     * Tags 10 and 18 are fields 1 and 2, wire type 2. Repeated occurrences overwrite the earlier
     * value. Tag 0 ends the input, and unknown tags are skipped.
     */
    @Override
    public Weather$GetAskResultResponse mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    status = input.readString();
                    break;
                }
                case 18: {
                    content = input.readString();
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
