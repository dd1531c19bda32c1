package io.github.bribevik.tiktok.messages.data;

/**
 * Read-only view shared by the Indicator message and its builder, so callers can read key and op
 * from either without building.
 */
public interface IndicatorOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * @return The key.
   */
  java.lang.String getKey();
  /**
   * @return The bytes for key.
   */
  com.google.protobuf.ByteString
      getKeyBytes();

  /**
   * @return The op.
   */
  long getOp();
}
