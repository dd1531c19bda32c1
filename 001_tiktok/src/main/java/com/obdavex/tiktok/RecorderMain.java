/*
 * Runs a line-oriented TCP server on the loopback interface. Each accepted connection gets a
 * pipeline that splits incoming bytes at line ends, decodes each line as UTF-8 text and hands it
 * to RecorderServerHandler. Outgoing strings are encoded as UTF-8 with a Unix newline appended.
 * One SessionRegistry is created up front and shared by the handlers of every connection, so its
 * state outlives any single socket.
 */
package com.obdavex.tiktok;

import com.obdavex.tiktok.netty.RecorderServerHandler;
import com.obdavex.tiktok.record.SessionRegistry;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.LineEncoder;
import io.netty.handler.codec.string.LineSeparator;
import io.netty.handler.codec.string.StringDecoder;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Starts the recorder: one JSON RecorderMessage per line over TCP on the loopback port given as the
 * only argument.
 */
public final class RecorderMain {
    private RecorderMain() {
    }

    public static void main(String[] args) throws InterruptedException {
        SessionRegistry sessionRegistry = new SessionRegistry();
        // One single-thread event loop group serves as both the accepting group and the child
        // group, so every connection's handler runs on that one thread. A missing or non-numeric
        // argument fails before binding. main then blocks on the server channel's close future,
        // keeping the process alive until the listening socket closes.
        new ServerBootstrap()
                .group(new NioEventLoopGroup(1))
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // Inbound data passes the frame decoder and the string decoder before
                        // reaching the handler, and the LineEncoder only applies to writes. A line
                        // longer than 1 << 20 = 1,048,576 bytes makes LineBasedFrameDecoder fail
                        // rather than keep buffering.
                        ch.pipeline().addLast(
                                new LineBasedFrameDecoder(1 << 20),
                                new StringDecoder(StandardCharsets.UTF_8),
                                new LineEncoder(LineSeparator.UNIX, StandardCharsets.UTF_8),
                                new RecorderServerHandler(sessionRegistry));
                    }
                })
                .bind(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0]))
                .sync().channel().closeFuture().sync();
    }
}
