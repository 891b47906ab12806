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
 * Fields 1 to 7 are trackId, nickName, trackState, trackingAllowedState, location,
 * lastUpdateSiteTime and sex. The first four are always written; the last three only when set.
 */
public final class Track$TrackUserInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$TrackUserInfo> CREATOR = new ParcelableCreator<>(Track$TrackUserInfo.class);
    private static volatile Track$TrackUserInfo[] _emptyArray;
    public long lastUpdateSiteTime;
    public Track$Location location;
    public String nickName;
    public int sex;
    public String trackId;
    public int trackState;
    public int trackingAllowedState;

    public static Track$TrackUserInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$TrackUserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$TrackUserInfo() {
        clear();
    }

    public Track$TrackUserInfo clear() {
        this.trackId = "";
        this.nickName = "";
        this.trackState = 0;
        this.trackingAllowedState = 0;
        // null means no location, and the field is then not sent.
        this.location = null;
        this.lastUpdateSiteTime = 0;
        // Default sex is 3 and is skipped on write. mergeFrom only accepts 1 to 3.
        this.sex = 3;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.trackId);
        output.writeString(2, this.nickName);
        // trackState and trackingAllowedState are written even when 0, unlike the request
        // messages, which omit 0.
        output.writeInt32(3, this.trackState);
        output.writeInt32(4, this.trackingAllowedState);
        if (this.location != null) {
            output.writeMessage(5, this.location);
        }
        if (this.lastUpdateSiteTime != 0) {
            output.writeInt64(6, this.lastUpdateSiteTime);
        }
        if (this.sex != 3) {
            output.writeInt32(7, this.sex);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo field by field. Example: all defaults give 8 bytes, 2 each for the two
        // empty strings and the two zero varints.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.trackId);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.trackState);
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.trackingAllowedState);
        if (this.location != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.location);
        }
        if (this.lastUpdateSiteTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.lastUpdateSiteTime);
        }
        if (this.sex != 3) {
            return size + CodedOutputByteBufferNano.computeInt32Size(7, this.sex);
        }
        return size;
    }

    @Override
    public Track$TrackUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    this.trackId = input.readString();
                    break;
                case 18:
                    this.nickName = input.readString();
                    break;
                case 24:
                    this.trackState = input.readInt32();
                    break;
                case 32:
                    this.trackingAllowedState = input.readInt32();
                    break;
                // 42 is field 5 length-delimited (5 times 8 plus 2). A repeated field 5 merges
                // into the existing Location.
                case 42:
                    if (this.location == null) {
                        this.location = new Track$Location();
                    }
                    input.readMessage(this.location);
                    break;
                // 48 is field 6 as a varint.
                case 48:
                    this.lastUpdateSiteTime = input.readInt64();
                    break;
                // 56 is field 7 as a varint.
                case 56:
                    // values outside the known range are ignored
                    int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                            this.sex = value;
                            break;
                        default:
                            break;
                    }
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

    public static Track$TrackUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Track$TrackUserInfo(), data);
    }

    public static Track$TrackUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$TrackUserInfo().mergeFrom(input);
    }
}
