/*
 * Holds the two string-only messages of the attribution call. Each message resets its fields to
 * the empty string in `clear()`, writes only non-null, non-empty fields in `writeTo`, sums the
 * same fields in `computeSerializedSize`, and reads them back by tag in `mergeFrom`, skipping
 * unknown tags. Both are Parcelable through their bytes and parsed back by their `CREATOR`. Field
 * numbers, size checks and write checks must stay in step, because `toByteArray` sizes its buffer
 * from `computeSerializedSize` before `writeTo` fills it.
 */
package com.zenralix.attribute.nano;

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
 * Messages of POST tool-api/attribute: the install attribution as the backend resolves it.
 */
public final class AttributeProto {

    /**
     * Private, so the outer class serves only as a namespace for the nested messages.
     */
    private AttributeProto() {
    }
    /**
     * The app package and the attribution Adjust reported, as text.
     */
    public static final class AttributeRequest extends ParcelableMessageNano {
        /**
         * Lets the message be read back from a `Parcel`; the base class's `writeToParcel` writes
         * its serialized bytes.
         */
        public static final Parcelable.Creator<AttributeRequest> CREATOR = new ParcelableMessageNanoCreator<>(AttributeRequest.class);
        /**
         * Volatile, so a thread that sees the non-null array also sees it fully built.
         */
        private static volatile AttributeRequest[] _emptyArray;
        public String packageName;
        public String adjustAttribution;

        /**
         * Returns one shared zero-length array, created on first call under `InternalNano`'s
         * lazy-init lock and reused afterwards.
         */
        public static AttributeRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AttributeRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AttributeRequest() {
            clear();
        }

        /**
         * Sets both fields to the empty string, which `writeTo` treats as absent, and marks the
         * cached size as unknown with -1 so it is computed again.
         */
        public AttributeRequest clear() {
            this.packageName = "";
            this.adjustAttribution = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty or null field is left out of the output; since `clear()` sets the empty
            // string, such a field parses back unchanged.
            if (this.packageName != null && !this.packageName.equals("")) {
                output.writeString(1, this.packageName);
            }
            if (this.adjustAttribution != null && !this.adjustAttribution.equals("")) {
                output.writeString(2, this.adjustAttribution);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base size so the sum matches what `writeTo` emits; each check here
            // must mirror `writeTo` exactly or the output buffer is mis-sized.
            int size = super.computeSerializedSize();
            if (this.packageName != null && !this.packageName.equals("")) {
                // `computeStringSize` counts the tag, the length varint and the UTF-8 bytes; for
                // example `packageName` "ab" adds 1 + 1 + 2 = 4.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.packageName);
            }
            if (this.adjustAttribution != null && !this.adjustAttribution.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.adjustAttribution);
            }
            return size;
        }

        @Override
        public AttributeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // `readTag` returns 0 at the end of the input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A tag is the field number shifted left by three plus wire type 2 for
                    // length-delimited data: field 1 gives (1 << 3) | 2 = 10, field 2 gives 18.
                    case 10:
                        this.packageName = input.readString();
                        break;
                    case 18:
                        this.adjustAttribution = input.readString();
                        break;
                    default:
                        // Unknown fields are skipped; `parseUnknownField` returns false on an
                        // end-group tag, which stops parsing and returns what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AttributeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Throws `InvalidProtocolBufferNanoException` on malformed bytes; fields absent from
            // the data keep their cleared empty value.
            return MessageNano.mergeFrom(new AttributeRequest(), data);
        }

        public static AttributeRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads from the stream's current position until its end or an end-group tag.
            return new AttributeRequest().mergeFrom(input);
        }
    }

    /**
     * The resolved attribution, field for field as the "attribute_helper" store keeps it.
     */
    public static final class AttributeResponse extends ParcelableMessageNano {
        /**
         * Same `Parcel` round trip as the request, so a parsed answer can travel in an `Intent` or
         * `Bundle`.
         */
        public static final Parcelable.Creator<AttributeResponse> CREATOR = new ParcelableMessageNanoCreator<>(AttributeResponse.class);
        private static volatile AttributeResponse[] _emptyArray;
        /**
         * Each of these strings becomes the `Attribute` constructor argument of the same name.
         */
        public String mediaSource;
        public String clickTime;
        public String installTime;
        public String adSiteId;
        public String adPlanId;
        public String adCampaignId;
        public String adCreativeId;
        public String extraInfo;
        public String mtParams;

        public static AttributeResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AttributeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AttributeResponse() {
            clear();
        }

        /**
         * An empty string marks an unset field, so an answer without a media source leaves
         * `mediaSource` empty and `Attribute.isValid` false.
         */
        public AttributeResponse clear() {
            this.mediaSource = "";
            this.clickTime = "";
            this.installTime = "";
            this.adSiteId = "";
            this.adPlanId = "";
            this.adCampaignId = "";
            this.adCreativeId = "";
            this.extraInfo = "";
            this.mtParams = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in field-number order 1 to 9, each only when non-null and non-empty.
            if (this.mediaSource != null && !this.mediaSource.equals("")) {
                output.writeString(1, this.mediaSource);
            }
            if (this.clickTime != null && !this.clickTime.equals("")) {
                output.writeString(2, this.clickTime);
            }
            if (this.installTime != null && !this.installTime.equals("")) {
                output.writeString(3, this.installTime);
            }
            if (this.adSiteId != null && !this.adSiteId.equals("")) {
                output.writeString(4, this.adSiteId);
            }
            if (this.adPlanId != null && !this.adPlanId.equals("")) {
                output.writeString(5, this.adPlanId);
            }
            if (this.adCampaignId != null && !this.adCampaignId.equals("")) {
                output.writeString(6, this.adCampaignId);
            }
            if (this.adCreativeId != null && !this.adCreativeId.equals("")) {
                output.writeString(7, this.adCreativeId);
            }
            if (this.extraInfo != null && !this.extraInfo.equals("")) {
                output.writeString(8, this.extraInfo);
            }
            if (this.mtParams != null && !this.mtParams.equals("")) {
                output.writeString(9, this.mtParams);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Mirrors `writeTo` field for field; a new field has to be added to `clear`,
            // `writeTo`, this sum and `mergeFrom` together.
            if (this.mediaSource != null && !this.mediaSource.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.mediaSource);
            }
            if (this.clickTime != null && !this.clickTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.clickTime);
            }
            if (this.installTime != null && !this.installTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.installTime);
            }
            if (this.adSiteId != null && !this.adSiteId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.adSiteId);
            }
            if (this.adPlanId != null && !this.adPlanId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.adPlanId);
            }
            if (this.adCampaignId != null && !this.adCampaignId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.adCampaignId);
            }
            if (this.adCreativeId != null && !this.adCreativeId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.adCreativeId);
            }
            if (this.extraInfo != null && !this.extraInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.extraInfo);
            }
            if (this.mtParams != null && !this.mtParams.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.mtParams);
            }
            return size;
        }

        @Override
        public AttributeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags follow field × 8 + 2: 10 for field 1, 18, 26 and so on up to 74 for
                    // field 9 (9 × 8 + 2).
                    case 10:
                        this.mediaSource = input.readString();
                        break;
                    case 18:
                        this.clickTime = input.readString();
                        break;
                    case 26:
                        this.installTime = input.readString();
                        break;
                    case 34:
                        this.adSiteId = input.readString();
                        break;
                    case 42:
                        this.adPlanId = input.readString();
                        break;
                    case 50:
                        this.adCampaignId = input.readString();
                        break;
                    case 58:
                        this.adCreativeId = input.readString();
                        break;
                    case 66:
                        this.extraInfo = input.readString();
                        break;
                    case 74:
                        this.mtParams = input.readString();
                        break;
                    default:
                        // A field numbered above 9 is skipped rather than failing the parse;
                        // parsing stops early only on an end-group tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Bytes that end in the middle of a field make this throw instead of returning a partial
         * message.
         */
        public static AttributeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AttributeResponse(), data);
        }

        /**
         * Reads from the stream's current position until its end or an end-group tag.
         */
        public static AttributeResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AttributeResponse().mergeFrom(input);
        }
    }
}
