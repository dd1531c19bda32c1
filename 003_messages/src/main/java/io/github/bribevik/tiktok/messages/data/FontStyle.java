/*
 * Holds a four-field message (two int32 values and two UTF-8 strings), converts it to and from the
 * protobuf wire format, and provides value equality and hashing plus a mutable Builder. Parsing
 * goes from PARSER to a fresh Builder, whose stream mergeFrom reads tags, stores each known field
 * and sets its presence bit; buildPartial then copies only the marked fields into a new immutable
 * FontStyle. Both classes keep each string as an Object holding either a String or a ByteString,
 * convert it lazily in the getters and cache the converted form. Zero numbers and empty strings
 * count as defaults: they are not written, not counted in the size and not copied by a merge. The
 * descriptor and reflection accessor table come from the Data class and are shared by both
 * classes.
 */
package io.github.bribevik.tiktok.messages.data;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code TikTok.FontStyle}
 */
public final class FontStyle extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:TikTok.FontStyle)
    FontStyleOrBuilder {
private static final long serialVersionUID = 0L;
  // Use FontStyle.newBuilder() to construct.
  private FontStyle(GeneratedMessage.Builder<?> builder) {
    // Fields stay at their declared defaults here; Builder.buildPartial0 fills in the ones the
    // builder marked as set after this constructor returns.
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE, so that instance has both numbers at zero and both strings empty.
   */
  private FontStyle() {
    fontColor_ = "";
    borderColor_ = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return Data.internal_static_TikTok_FontStyle_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to this class and Builder on first use; later calls
    // reuse the initialized table.
    return Data.internal_static_TikTok_FontStyle_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            FontStyle.class, Builder.class);
  }

  public static final int FONT_SIZE_FIELD_NUMBER = 1;
  /**
   * Zero is both the default and the "not present" value, so an explicit 0 cannot be told apart
   * from an absent field.
   */
  private int fontSize_ = 0;
  /**
   * <code>int32 font_size = 1;</code>
   * @return The fontSize.
   */
  @Override
  public int getFontSize() {
    return fontSize_;
  }

  public static final int FONT_WIDTH_FIELD_NUMBER = 2;
  private int fontWidth_ = 0;
  /**
   * <code>int32 font_width = 2;</code>
   * @return The fontWidth.
   */
  @Override
  public int getFontWidth() {
    return fontWidth_;
  }

  public static final int FONT_COLOR_FIELD_NUMBER = 3;
  /**
   * Holds either a String or a ByteString. Volatile makes a form cached by one thread's getter
   * visible to other threads.
   */
  @SuppressWarnings("serial")
  private volatile Object fontColor_ = "";
  /**
   * <code>string font_color = 3;</code>
   * @return The fontColor.
   */
  @Override
  public String getFontColor() {
    // Read into a local once so the type check and the cast act on the same object even if another
    // thread swaps the cached form in between.
    Object ref = fontColor_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      // Decodes once and caches the String, so later calls take the first branch without decoding
      // again.
      String s = bs.toStringUtf8();
      fontColor_ = s;
      return s;
    }
  }
  /**
   * <code>string font_color = 3;</code>
   * @return The bytes for fontColor.
   */
  @Override
  public ByteString
      getFontColorBytes() {
    Object ref = fontColor_;
    if (ref instanceof String) {
      // Encodes the String to UTF-8 bytes and caches them. For "red" this is a 3-byte ByteString,
      // and the field holds bytes until getFontColor swaps it back.
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      fontColor_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int BORDER_COLOR_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private volatile Object borderColor_ = "";
  /**
   * <code>string border_color = 4;</code>
   * @return The borderColor.
   */
  @Override
  public String getBorderColor() {
    // Follows the same decode-and-cache steps as getFontColor, for field 4.
    Object ref = borderColor_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      borderColor_ = s;
      return s;
    }
  }
  /**
   * <code>string border_color = 4;</code>
   * @return The bytes for borderColor.
   */
  @Override
  public ByteString
      getBorderColorBytes() {
    // Follows the same encode-and-cache steps as getFontColorBytes; the field's form flips between
    // String and ByteString, depending on which getter ran last.
    Object ref = borderColor_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      borderColor_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Tri-state cache: -1 means not yet checked, 0 means false, 1 means true. The message has no
   * required fields, so the first check stores 1.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Each field is written as a tag, field number shifted left by 3 and ORed with the wire type,
    // followed by its value. For fontSize 12 this gives bytes 0x08 0x0C; a value of 0 writes
    // nothing.
    if (fontSize_ != 0) {
      output.writeInt32(1, fontSize_);
    }
    if (fontWidth_ != 0) {
      output.writeInt32(2, fontWidth_);
    }
    // isStringEmpty accepts either stored form, so an empty String and an empty ByteString are
    // both skipped.
    if (!GeneratedMessage.isStringEmpty(fontColor_)) {
      GeneratedMessage.writeString(output, 3, fontColor_);
    }
    if (!GeneratedMessage.isStringEmpty(borderColor_)) {
      GeneratedMessage.writeString(output, 4, borderColor_);
    }
    // Unknown fields kept from parsing are written after the known ones, so a parse-and-write
    // round trip keeps them.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize of -1 means not yet computed. The message is immutable, so the first result is
    // cached and reused.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (fontSize_ != 0) {
      // An int32 costs one tag byte plus its varint. Example: fontSize 12 takes 2 bytes, but a
      // negative value such as -1 is sign-extended and takes 1 + 10 = 11 bytes.
      size += CodedOutputStream
        .computeInt32Size(1, fontSize_);
    }
    if (fontWidth_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(2, fontWidth_);
    }
    if (!GeneratedMessage.isStringEmpty(fontColor_)) {
      // A string costs one tag byte, a varint length and its UTF-8 bytes. Example: "red" takes 1 +
      // 1 + 3 = 5 bytes, so fontSize 12 plus fontColor "red" totals 7 bytes.
      size += GeneratedMessage.computeStringSize(3, fontColor_);
    }
    if (!GeneratedMessage.isStringEmpty(borderColor_)) {
      size += GeneratedMessage.computeStringSize(4, borderColor_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects that are not a FontStyle fall back to the base class comparison.
    if (!(obj instanceof FontStyle)) {
      return super.equals(obj);
    }
    FontStyle other = (FontStyle) obj;

    if (getFontSize()
        != other.getFontSize()) return false;
    if (getFontWidth()
        != other.getFontWidth()) return false;
    // Comparison goes through the getters, which decode bytes, so one message holding a String and
    // another holding the same text as a ByteString compare equal.
    if (!getFontColor()
        .equals(other.getFontColor())) return false;
    if (!getBorderColor()
        .equals(other.getBorderColor())) return false;
    // Unknown fields take part in equality, so two messages with equal known fields can still
    // differ.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks "not computed", so a hash that happens to equal 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixes the descriptor, then each field number and value, with fixed multipliers. It uses the
    // same fields as equals, so equal messages hash alike.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + FONT_SIZE_FIELD_NUMBER;
    hash = (53 * hash) + getFontSize();
    hash = (37 * hash) + FONT_WIDTH_FIELD_NUMBER;
    hash = (53 * hash) + getFontWidth();
    hash = (37 * hash) + FONT_COLOR_FIELD_NUMBER;
    hash = (53 * hash) + getFontColor().hashCode();
    hash = (37 * hash) + BORDER_COLOR_FIELD_NUMBER;
    hash = (53 * hash) + getBorderColor().hashCode();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static FontStyle parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each array, ByteString and ByteBuffer overload hands off to PARSER and reports malformed
    // input as InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static FontStyle parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static FontStyle parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static FontStyle parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static FontStyle parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static FontStyle parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static FontStyle parseFrom(InputStream input)
      throws IOException {
    // Stream overloads go through parseWithIOException, which lets I/O failures surface as
    // IOException instead of a protocol exception.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static FontStyle parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static FontStyle parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and parses only that many bytes, so several messages can
    // be read one after another from one stream.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static FontStyle parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static FontStyle parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static FontStyle parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder returns an empty Builder, so a new builder starts with all
    // fields at defaults and no presence bits set.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(FontStyle prototype) {
    // Only non-default fields of the prototype are copied, following the mergeFrom rules.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Skips the merge for the default instance, which has nothing to copy.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      AbstractMessage.BuilderParent parent) {
    // The parent is notified when this builder changes, which nested message builders rely on.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code TikTok.FontStyle}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:TikTok.FontStyle)
      FontStyleOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Data.internal_static_TikTok_FontStyle_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Data.internal_static_TikTok_FontStyle_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FontStyle.class, Builder.class);
    }

    // Construct using FontStyle.newBuilder()
    private Builder() {

    }

    private Builder(
        AbstractMessage.BuilderParent parent) {
      // The parent given here receives the change notifications that onChanged sends.
      super(parent);

    }
    @Override
    public Builder clear() {
      // Clears every presence bit as well as the values, so a following buildPartial copies
      // nothing.
      super.clear();
      bitField0_ = 0;
      fontSize_ = 0;
      fontWidth_ = 0;
      fontColor_ = "";
      borderColor_ = "";
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Data.internal_static_TikTok_FontStyle_descriptor;
    }

    @Override
    public FontStyle getDefaultInstanceForType() {
      return FontStyle.getDefaultInstance();
    }

    @Override
    public FontStyle build() {
      FontStyle result = buildPartial();
      // isInitialized on FontStyle never yields false, so build gives the same result as
      // buildPartial and never throws here.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public FontStyle buildPartial() {
      FontStyle result = new FontStyle(this);
      // With no bits set, the copy is skipped and the result keeps every default.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(FontStyle result) {
      // Each bit marks one field: 0x1 fontSize, 0x2 fontWidth, 0x4 fontColor, 0x8 borderColor. For
      // example, bits 0x5 copy only fontSize and fontColor.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.fontSize_ = fontSize_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.fontWidth_ = fontWidth_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        // Copies the reference in whatever form it is held, so the message and builder share the
        // same immutable String or ByteString.
        result.fontColor_ = fontColor_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.borderColor_ = borderColor_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      // A FontStyle takes the typed merge path; any other Message goes through the reflective
      // merge in the base class.
      if (other instanceof FontStyle) {
        return mergeFrom((FontStyle)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(FontStyle other) {
      // Identity check: the default instance holds only defaults, so merging it changes nothing.
      if (other == FontStyle.getDefaultInstance())
       return this;
      // Only non-zero values overwrite. If the builder holds fontSize 10 and other holds 0, the
      // builder keeps 10.
      if (other.getFontSize() != 0) {
        setFontSize(other.getFontSize());
      }
      if (other.getFontWidth() != 0) {
        setFontWidth(other.getFontWidth());
      }
      if (!other.getFontColor().isEmpty()) {
        // Copies the raw stored form and sets the bit directly, so no String-to-bytes conversion
        // or UTF-8 check happens here.
        fontColor_ = other.fontColor_;
        bitField0_ |= 0x00000004;
        onChanged();
      }
      if (!other.getBorderColor().isEmpty()) {
        borderColor_ = other.borderColor_;
        bitField0_ |= 0x00000008;
        onChanged();
      }
      // Unknown fields from other are combined with the builder's own, not replacing them.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // The message has no required fields, so the builder is always complete.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag equals (field number << 3) | wire type. Here 8 is field 1 varint, 16 is field 2
            // varint, and 26 and 34 are fields 3 and 4 length-delimited; for example, 3 << 3 | 2 =
            // 26.
            case 8: {
              // If the field appears more than once in the input, the last value read wins.
              fontSize_ = input.readInt32();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              fontWidth_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 26: {
              // Input that is not valid UTF-8 throws an InvalidProtocolBufferException here, and
              // fields read earlier stay in the builder.
              fontColor_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 34: {
              borderColor_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            default: {
              // Unrecognized tags are stored as unknown fields. A false result means an end-group
              // tag was read, which stops this message's loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the protocol exception wraps an I/O failure, the underlying IOException is rethrown
        // instead.
        throw e.unwrapIOException();
      } finally {
        // Runs on failure too, so the parent learns of the fields that were already read before
        // the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Presence bits for the four fields; buildPartial0 copies only the fields whose bit is set.
     */
    private int bitField0_;

    private int fontSize_ ;
    /**
     * <code>int32 font_size = 1;</code>
     * @return The fontSize.
     */
    @Override
    public int getFontSize() {
      return fontSize_;
    }
    /**
     * <code>int32 font_size = 1;</code>
     * @param value The fontSize to set.
     * @return This builder for chaining.
     */
    public Builder setFontSize(int value) {

      fontSize_ = value;
      // The bit is set even for 0, so an explicit zero is still copied into the built message.
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>int32 font_size = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearFontSize() {
      // Clearing both the bit and the value makes buildPartial leave this field at its default.
      bitField0_ = (bitField0_ & ~0x00000001);
      fontSize_ = 0;
      onChanged();
      return this;
    }

    private int fontWidth_ ;
    /**
     * <code>int32 font_width = 2;</code>
     * @return The fontWidth.
     */
    @Override
    public int getFontWidth() {
      return fontWidth_;
    }
    /**
     * <code>int32 font_width = 2;</code>
     * @param value The fontWidth to set.
     * @return This builder for chaining.
     */
    public Builder setFontWidth(int value) {

      fontWidth_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>int32 font_width = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearFontWidth() {
      bitField0_ = (bitField0_ & ~0x00000002);
      fontWidth_ = 0;
      onChanged();
      return this;
    }

    /**
     * Like the message field, this holds either a String or a ByteString, but it is not volatile
     * because a builder is not meant to be shared across threads.
     */
    private Object fontColor_ = "";
    /**
     * <code>string font_color = 3;</code>
     * @return The fontColor.
     */
    public String getFontColor() {
      Object ref = fontColor_;
      // Decodes a byte form once and caches the String for later calls.
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        fontColor_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string font_color = 3;</code>
     * @return The bytes for fontColor.
     */
    @Override
    public ByteString
        getFontColorBytes() {
      Object ref = fontColor_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        fontColor_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string font_color = 3;</code>
     * @param value The fontColor to set.
     * @return This builder for chaining.
     */
    public Builder setFontColor(
        String value) {
      // Null is rejected; use clearFontColor to reset the field to empty.
      if (value == null) { throw new NullPointerException(); }
      fontColor_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>string font_color = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearFontColor() {
      // Resets to the default instance's value, which is the empty string.
      fontColor_ = getDefaultInstance().getFontColor();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * <code>string font_color = 3;</code>
     * @param value The bytes for fontColor to set.
     * @return This builder for chaining.
     */
    public Builder setFontColorBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Throws on invalid UTF-8, so the stored bytes can later be decoded by getFontColor.
      checkByteStringIsUtf8(value);
      fontColor_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    private Object borderColor_ = "";
    /**
     * <code>string border_color = 4;</code>
     * @return The borderColor.
     */
    public String getBorderColor() {
      Object ref = borderColor_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        borderColor_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string border_color = 4;</code>
     * @return The bytes for borderColor.
     */
    @Override
    public ByteString
        getBorderColorBytes() {
      Object ref = borderColor_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        borderColor_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string border_color = 4;</code>
     * @param value The borderColor to set.
     * @return This builder for chaining.
     */
    public Builder setBorderColor(
        String value) {
      // Null is rejected, as in setFontColor.
      if (value == null) { throw new NullPointerException(); }
      borderColor_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>string border_color = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearBorderColor() {
      borderColor_ = getDefaultInstance().getBorderColor();
      bitField0_ = (bitField0_ & ~0x00000008);
      onChanged();
      return this;
    }
    /**
     * <code>string border_color = 4;</code>
     * @param value The bytes for borderColor to set.
     * @return This builder for chaining.
     */
    public Builder setBorderColorBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Same UTF-8 check as setFontColorBytes, for field 4.
      checkByteStringIsUtf8(value);
      borderColor_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:TikTok.FontStyle)
  }

  // @@protoc_insertion_point(class_scope:TikTok.FontStyle)
  private static final FontStyle DEFAULT_INSTANCE;
  static {
    // Checks the linked protobuf runtime against the listed values and throws if they do not
    // match, which stops this class from loading before DEFAULT_INSTANCE is created.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        26,
        1,
        "",
        FontStyle.class.getName());
    // The single shared empty instance; identity checks in toBuilder and mergeFrom rely on it.
    DEFAULT_INSTANCE = new FontStyle();
  }

  public static FontStyle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared stateless parser; each call fills a fresh Builder, so concurrent parses do not share
   * state.
   */
  private static final Parser<FontStyle>
      PARSER = new AbstractParser<FontStyle>() {
    @Override
    public FontStyle parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The fields read before the failure are attached to the exception as an unfinished
        // message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converted to the protocol exception type so callers handle a single exception type, with
        // the partial message attached.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Other I/O failures are wrapped the same way, carrying the partial result.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is used because this message has no required fields to check.
      return builder.buildPartial();
    }
  };

  public static Parser<FontStyle> parser() {
    return PARSER;
  }

  @Override
  public Parser<FontStyle> getParserForType() {
    // Returns the same shared PARSER as parser().
    return PARSER;
  }

  @Override
  public FontStyle getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }


}
