/*
 * Handles a parent's connection over a string-based Netty pipeline. It greets the parent with
 * READY, decodes each inbound string as JSON into a RecorderMessage, and turns START, STOP and
 * HEARTBEAT commands into calls on the shared SessionRegistry. Session events come back through
 * write, which serializes them to JSON on the same channel. When the channel goes inactive, every
 * session is stopped and the whole process exits.
 */
package com.obdavex.tiktok.netty;

import com.obdavex.tiktok.Jsons;
import com.obdavex.tiktok.protocol.MessageType;
import com.obdavex.tiktok.protocol.RecorderMessage;
import com.obdavex.tiktok.record.SessionRegistry;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecorderServerHandler extends SimpleChannelInboundHandler<String> {
    private static final Logger log = LoggerFactory.getLogger(RecorderServerHandler.class);

    private final SessionRegistry sessionRegistry;
    /**
     * Context saved on connect; write falls back to it only when it is handed a null context.
     */
    private volatile ChannelHandlerContext activeCtx;

    public RecorderServerHandler(SessionRegistry sessionRegistry) {
        this.sessionRegistry = sessionRegistry;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        this.activeCtx = ctx;
        write(ctx, RecorderMessage.ready());
        log.info("parent connected: {}", ctx.channel().remoteAddress());
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String raw) {
        RecorderMessage message = Jsons.fromJson(raw, RecorderMessage.class);
        // Input that yields null or has no type is dropped without a reply.
        if (message == null || message.type == null) {
            return;
        }

        switch (message.type) {
            case MessageType.START -> {
                log.info("start record session={} uniqueId={}", message.sessionId, message.uniqueId);
                // The sink captures this ctx, so events raised on session threads go back to the
                // channel that sent START.
                sessionRegistry.start(message, event -> write(ctx, event));
            }
            case MessageType.STOP -> {
                log.info("stop record session={}", message.sessionId);
                sessionRegistry.stop(message.sessionId);
            }
            case MessageType.HEARTBEAT -> write(ctx, heartbeat(message.sessionId));
            default -> log.warn("unknown message type: {}", message.type);
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        log.info("parent disconnected, stop all sessions");
        sessionRegistry.stopAll();
        // Shutdown is scheduled on the channel's event loop, which sleeps there about 200 ms and
        // then ends the JVM with status 0.
        ctx.channel().eventLoop().execute(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            System.exit(0);
        });
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        log.error("netty error", cause);
        // Closing the channel leads to channelInactive, which stops all sessions and exits the
        // process.
        ctx.close();
    }

    private void write(ChannelHandlerContext ctx, RecorderMessage message) {
        ChannelHandlerContext target = ctx != null ? ctx : activeCtx;
        // Messages for a missing or closed channel are discarded silently.
        if (target == null || !target.channel().isActive()) {
            return;
        }
        target.writeAndFlush(Jsons.toJson(message));
    }

    private static RecorderMessage heartbeat(String sessionId) {
        RecorderMessage msg = new RecorderMessage();
        msg.type = MessageType.HEARTBEAT;
        msg.sessionId = sessionId;
        return msg;
    }
}
