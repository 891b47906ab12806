package tracking.nano;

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
 * ymd is field 1 (tag 10) and trackId is field 2 (tag 18). Both are strings.
 */
public final class Track$GetUserTrackRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$GetUserTrackRequest> CREATOR = new ParcelableCreator<>(Track$GetUserTrackRequest.class);
    private static volatile Track$GetUserTrackRequest[] _emptyArray;
    public String trackId;
    public String ymd;

    public static Track$GetUserTrackRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$GetUserTrackRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$GetUserTrackRequest() {
        clear();
    }

    public Track$GetUserTrackRequest clear() {
        this.ymd = "";
        this.trackId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // ymd is always written, even when empty.
        output.writeString(1, this.ymd);
        // An empty trackId is left off the wire. trackId must not be null, since equals is called
        // on it.
        if (!this.trackId.equals("")) {
            output.writeString(2, this.trackId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.ymd);
        // Same empty check as writeTo, so the computed size matches the written bytes. Example:
        // ymd "" and trackId "" give 2 bytes.
        if (this.trackId.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(2, this.trackId);
    }

    @Override
    public Track$GetUserTrackRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    this.ymd = input.readString();
                    break;
                case 18:
                    // If field 2 appears more than once, the last occurrence wins.
                    this.trackId = input.readString();
                    break;
                default:
                    // Unknown fields are skipped. A false return on an end-group tag ends this
                    // message.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static Track$GetUserTrackRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Track$GetUserTrackRequest(), data);
    }

    public static Track$GetUserTrackRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$GetUserTrackRequest().mergeFrom(input);
    }
}
