/*
 * Read-only view of a message with no fields, adding nothing to MessageOrBuilder.
 */
package io.github.bribevik.tiktok.messages.data;

import com.google.protobuf.MessageOrBuilder;

public interface CohostListChangeContentOrBuilder extends
    MessageOrBuilder {
}
