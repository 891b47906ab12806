/*
 * Protocol-buffer messages in the nano runtime's form, where each message is a class with public
 * fields. In each class, clear() sets the defaults and is called by the constructor. writeTo and
 * computeSerializedSize skip any field still at its default, and mergeFrom reads tags until the
 * input ends, so writing then parsing gives back the same values. Offers nest a
 * UniAdsProto.AdsPlacement; AppLovinRTBOffer wraps a BaseRTBOffer. An RTBRequest carries an id, a
 * Geo and a UniAdsProto.BaseAdsPlacement, and an RTBResponse wraps the catch-all price range.
 * computeSerializedSize must follow writeTo field by field, because an enclosing message prefixes
 * this one with that size.
 */
package com.zenralix.uniads.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of the own RTB server (auction and catch-all price) and the bid offers the waterfall places.
 */
public final class RTBProto {

    /**
     * RTBProto only groups the message classes and cannot be instantiated.
     */
    private RTBProto() {
    }

    /**
     * A bid for a placement: price, flags (1 skip the provider's other placements, 2 only those at or below the bid, 4 a losing ad may be cached, 8 place above the lowest band without catch-all prices) and the margins a price is scaled by against a band's eCPMs.
     */
    public static final class BaseRTBOffer extends MessageNano {
        /**
         * One zero-length array shared by all callers of emptyArray(); it stays null until first
         * asked for.
         */
        private static volatile BaseRTBOffer[] _emptyArray;
        /**
         * Field 1; null means absent, so it is neither written nor counted in the size.
         */
        public com.zenralix.uniads.proto.nano.UniAdsProto.AdsPlacement placement;
        /**
         * Fields 2 to 5 treat 0 as unset: writeTo leaves them out, and a parse that does not find
         * them keeps 0.
         */
        public float price;
        public int flags;
        public float maxMargin;
        public float minMargin;

        /**
         * Double-checked locking: the volatile read avoids the lock once the array exists, and the
         * second check inside the lock stops two threads from each building one.
         */
        public static BaseRTBOffer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BaseRTBOffer[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear() here is what gives a new instance its default field values.
         */
        public BaseRTBOffer() {
            clear();
        }

        /**
         * cachedSize -1 marks the cached wire size as stale, so the next size query recomputes it
         * instead of using a value from before the reset.
         */
        public BaseRTBOffer clear() {
            this.placement = null;
            this.price = 0f;
            this.flags = 0;
            this.maxMargin = 0f;
            this.minMargin = 0f;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field-number order.
            if (this.placement != null) {
                output.writeMessage(1, this.placement);
            }
            // The comparison is by bit pattern, so -0f counts as set and is written (its bits
            // differ from 0f), and NaN is written too; a plain != 0f would drop -0f and write NaN.
            if (Float.floatToIntBits(this.price) != Float.floatToIntBits(0f)) {
                output.writeFloat(2, this.price);
            }
            if (this.flags != 0) {
                output.writeInt32(3, this.flags);
            }
            if (Float.floatToIntBits(this.maxMargin) != Float.floatToIntBits(0f)) {
                output.writeFloat(4, this.maxMargin);
            }
            if (Float.floatToIntBits(this.minMargin) != Float.floatToIntBits(0f)) {
                output.writeFloat(5, this.minMargin);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Each condition here matches the one in writeTo; if one differed, the length written
            // ahead of this message inside a parent would not match its bytes.
            int size = super.computeSerializedSize();
            if (this.placement != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.placement);
            }
            if (Float.floatToIntBits(this.price) != Float.floatToIntBits(0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.price);
            }
            if (this.flags != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.flags);
            }
            if (Float.floatToIntBits(this.maxMargin) != Float.floatToIntBits(0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.maxMargin);
            }
            if (Float.floatToIntBits(this.minMargin) != Float.floatToIntBits(0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, this.minMargin);
            }
            return size;
        }

        @Override
        public BaseRTBOffer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The loop ends only on tag 0, which readTag returns at the end of the input or of the
            // current nested message's limit.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A tag is the field number shifted left by three, ORed with the wire type: 10
                    // is field 1, length-delimited.
                    case 10:
                        // An existing placement is reused, so a second field-1 entry merges into
                        // the first rather than replacing it.
                        if (this.placement == null) {
                            this.placement = new com.zenralix.uniads.proto.nano.UniAdsProto.AdsPlacement();
                        }
                        input.readMessage(this.placement);
                        break;
                    // 21 is field 2 with a 32-bit fixed wire type, which a float uses; 37 and 45
                    // are fields 4 and 5 the same way.
                    case 21:
                        this.price = input.readFloat();
                        break;
                    // 24 is field 3 as a varint.
                    case 24:
                        this.flags = input.readInt32();
                        break;
                    case 37:
                        this.maxMargin = input.readFloat();
                        break;
                    case 45:
                        this.minMargin = input.readFloat();
                        break;
                    // An unknown field is skipped so that data with newer fields still parses;
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array and throws InvalidProtocolBufferNanoException on malformed
         * data.
         */
        public static BaseRTBOffer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BaseRTBOffer(), data);
        }

        /**
         * Reads from the stream's current position until its end or limit.
         */
        public static BaseRTBOffer parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BaseRTBOffer().mergeFrom(input);
        }
    }

    /**
     * Holds no fields of its own, only a BaseRTBOffer as field 1, encoded as a nested message.
     */
    public static final class AppLovinRTBOffer extends MessageNano {
        private static volatile AppLovinRTBOffer[] _emptyArray;
        public BaseRTBOffer base;

        public static AppLovinRTBOffer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppLovinRTBOffer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AppLovinRTBOffer() {
            clear();
        }

        public AppLovinRTBOffer clear() {
            this.base = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.base != null) {
                output.writeMessage(1, this.base);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.base != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.base);
            }
            return size;
        }

        @Override
        public AppLovinRTBOffer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 as a nested message; a base that is already set is merged
                    // into, not replaced.
                    case 10:
                        if (this.base == null) {
                            this.base = new BaseRTBOffer();
                        }
                        input.readMessage(this.base);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AppLovinRTBOffer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppLovinRTBOffer(), data);
        }

        public static AppLovinRTBOffer parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AppLovinRTBOffer().mergeFrom(input);
        }
    }

    /**
     * A country string as field 1, and lat and long_ as float fields 2 and 3.
     */
    public static final class Geo extends MessageNano {
        private static volatile Geo[] _emptyArray;
        public String country;
        public float lat;
        public float long_;

        public static Geo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Geo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Geo() {
            clear();
        }

        public Geo clear() {
            // country starts as "" and must stay non-null, because writeTo and
            // computeSerializedSize call equals on it.
            this.country = "";
            this.lat = 0f;
            this.long_ = 0f;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The empty string counts as unset, so it is not written and parses back as "".
            if (!this.country.equals("")) {
                output.writeString(1, this.country);
            }
            if (Float.floatToIntBits(this.lat) != Float.floatToIntBits(0f)) {
                output.writeFloat(2, this.lat);
            }
            if (Float.floatToIntBits(this.long_) != Float.floatToIntBits(0f)) {
                output.writeFloat(3, this.long_);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.country);
            }
            if (Float.floatToIntBits(this.lat) != Float.floatToIntBits(0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.lat);
            }
            if (Float.floatToIntBits(this.long_) != Float.floatToIntBits(0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.long_);
            }
            return size;
        }

        @Override
        public Geo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.country = input.readString();
                        break;
                    // 21 is field 2 and 29 is field 3, both 32-bit fixed floats.
                    case 21:
                        this.lat = input.readFloat();
                        break;
                    case 29:
                        this.long_ = input.readFloat();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Geo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Geo(), data);
        }

        public static Geo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Geo().mergeFrom(input);
        }
    }

    /**
     * Field 1 is the id string, field 2 a Geo and field 3 a UniAdsProto.BaseAdsPlacement; both
     * messages are nested.
     */
    public static final class RTBRequest extends MessageNano {
        private static volatile RTBRequest[] _emptyArray;
        public String id;
        public Geo geo;
        public com.zenralix.uniads.proto.nano.UniAdsProto.BaseAdsPlacement params;

        public static RTBRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RTBRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RTBRequest() {
            clear();
        }

        public RTBRequest clear() {
            // id must not be null, for the same reason as Geo.country: writing it calls equals on
            // it.
            this.id = "";
            this.geo = null;
            this.params = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (this.geo != null) {
                output.writeMessage(2, this.geo);
            }
            if (this.params != null) {
                output.writeMessage(3, this.params);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (this.geo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.geo);
            }
            if (this.params != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.params);
            }
            return size;
        }

        @Override
        public RTBRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.id = input.readString();
                        break;
                    // 18 is field 2 and 26 is field 3, both length-delimited nested messages that
                    // are created on first sight and merged into afterwards.
                    case 18:
                        if (this.geo == null) {
                            this.geo = new Geo();
                        }
                        input.readMessage(this.geo);
                        break;
                    case 26:
                        if (this.params == null) {
                            this.params = new com.zenralix.uniads.proto.nano.UniAdsProto.BaseAdsPlacement();
                        }
                        input.readMessage(this.params);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RTBRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RTBRequest(), data);
        }

        public static RTBRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RTBRequest().mergeFrom(input);
        }
    }

    /**
     * The reply carries only the catch-all price range as field 1; when it is absent,
     * catchAllPrice stays null after parsing.
     */
    public static final class RTBResponse extends MessageNano {
        private static volatile RTBResponse[] _emptyArray;
        public RTBCatchAllPriceResponse catchAllPrice;

        public static RTBResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RTBResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RTBResponse() {
            clear();
        }

        public RTBResponse clear() {
            this.catchAllPrice = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.catchAllPrice != null) {
                output.writeMessage(1, this.catchAllPrice);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.catchAllPrice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.catchAllPrice);
            }
            return size;
        }

        @Override
        public RTBResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.catchAllPrice == null) {
                            this.catchAllPrice = new RTBCatchAllPriceResponse();
                        }
                        input.readMessage(this.catchAllPrice);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RTBResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RTBResponse(), data);
        }

        public static RTBResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RTBResponse().mergeFrom(input);
        }
    }

    /**
     * A repeated string field 1: each element is its own field-1 entry on the wire, in array
     * order.
     */
    public static final class RTBCatchAllPriceRequest extends MessageNano {
        private static volatile RTBCatchAllPriceRequest[] _emptyArray;
        public String[] placements;

        public static RTBCatchAllPriceRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RTBCatchAllPriceRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RTBCatchAllPriceRequest() {
            clear();
        }

        public RTBCatchAllPriceRequest clear() {
            // The shared empty array from WireFormatNano is never written into; mergeFrom always
            // builds a new array.
            this.placements = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null elements are skipped in writing and in computeSerializedSize alike, so both
            // agree on the size.
            if (this.placements != null) {
                for (String element : this.placements) {
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.placements != null) {
                for (String element : this.placements) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public RTBCatchAllPriceRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // The library counts how many field-1 entries follow in an unbroken run,
                        // starting at the current one, then returns to where it was, so the array
                        // is grown once per run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.placements == null ? 0 : this.placements.length;
                        // With 2 strings held and a run of 3, newArray has length 5; i starts at 2
                        // after the copy.
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.placements, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by readTag to step past the next
                        // entry's tag; in the example, indexes 2 and 3 are read this way.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // The last element is read without taking another tag, so the outer loop's
                        // readTag sees whatever field comes next; in the example this fills index
                        // 4.
                        newArray[i] = input.readString();
                        // The field now points to the longer array; the earlier array is left as
                        // it was.
                        this.placements = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RTBCatchAllPriceRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RTBCatchAllPriceRequest(), data);
        }

        public static RTBCatchAllPriceRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RTBCatchAllPriceRequest().mergeFrom(input);
        }
    }

    /**
     * The price range of a page's lowest band.
     */
    public static final class RTBCatchAllPriceResponse extends MessageNano {
        /**
         * Both prices are floats: lowestPrice is field 1 and highestPrice is field 2.
         */
        private static volatile RTBCatchAllPriceResponse[] _emptyArray;
        public float lowestPrice;
        public float highestPrice;

        public static RTBCatchAllPriceResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RTBCatchAllPriceResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RTBCatchAllPriceResponse() {
            clear();
        }

        public RTBCatchAllPriceResponse clear() {
            this.lowestPrice = 0f;
            this.highestPrice = 0f;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A price of exactly 0f is not written and reads back as 0f, so on the wire a zero
            // price looks the same as a missing one.
            if (Float.floatToIntBits(this.lowestPrice) != Float.floatToIntBits(0f)) {
                output.writeFloat(1, this.lowestPrice);
            }
            if (Float.floatToIntBits(this.highestPrice) != Float.floatToIntBits(0f)) {
                output.writeFloat(2, this.highestPrice);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(this.lowestPrice) != Float.floatToIntBits(0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, this.lowestPrice);
            }
            if (Float.floatToIntBits(this.highestPrice) != Float.floatToIntBits(0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.highestPrice);
            }
            return size;
        }

        @Override
        public RTBCatchAllPriceResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 13 is field 1 and 21 is field 2, both 32-bit fixed floats.
                    case 13:
                        this.lowestPrice = input.readFloat();
                        break;
                    case 21:
                        this.highestPrice = input.readFloat();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Same as the other parseFrom(byte[]) methods: a new instance, filled from the whole
         * array.
         */
        public static RTBCatchAllPriceResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RTBCatchAllPriceResponse(), data);
        }

        public static RTBCatchAllPriceResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RTBCatchAllPriceResponse().mergeFrom(input);
        }
    }
}
