package io.github.bribevik.tiktok.messages.data;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its Builder, so code can read the timestamps from either.
 */
public interface TimeStampContainerOrBuilder extends
  MessageOrBuilder {

  /**
   * <code>uint64 timestamp1 = 1;</code>
   * @return The timestamp1.
   */
  long getTimestamp1();

  /**
   * <code>uint64 timestamp2 = 2;</code>
   * @return The timestamp2.
   */
  long getTimestamp2();

  /**
   * <code>uint64 timestamp3 = 3;</code>
   * @return The timestamp3.
   */
  long getTimestamp3();
}
