// Stand-in for every outside service the mod and the recorder reach (Twitch, Kick, YouTube,
// TikTok, EulerStream, Streamlabs, StreamElements, OBS, Spotify, Modrinth, Discord, emote CDNs):
// HTTPS and WSS on 127.0.0.1:443, plain WS on the OBS port. It does no service's logic: it prints
// each request and client frame, answers HTTP from files, and sends the frames it is given.
package stubs.services;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpRequest;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrameAggregator;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshakerFactory;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslProvider;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.DefaultThreadFactory;
import io.netty.util.concurrent.GlobalEventExecutor;

import javax.net.ssl.KeyManagerFactory;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Services implements AutoCloseable {

    /** Longest body text printed; the rest is only counted. */
    private static final int PREVIEW = 4000;
    private static final int MAX_BODY = 64 * 1024 * 1024;
    private static final AttributeKey<String> HOST = AttributeKey.valueOf("standin.host");

    private final Path answersDir;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final ChannelGroup sockets = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    private final EventLoopGroup boss = new NioEventLoopGroup(1, new DefaultThreadFactory("standin-boss", true));
    private final EventLoopGroup workers = new NioEventLoopGroup(2, new DefaultThreadFactory("standin-io", true));
    private final List<Channel> servers = new ArrayList<>();

    private Services(Path answersDir) {
        this.answersDir = answersDir;
    }

    /** HTTPS/WSS on 127.0.0.1:443 (key store {@code p12}, made if missing); plain WS on obsPort (0 = none). */
    public static Services start(Path answersDir, Path p12, int obsPort) throws Exception {
        StandInCertificate.ensure(p12);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(p12)) {
            ks.load(in, StandInCertificate.PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, StandInCertificate.PASSWORD.toCharArray());
        SslContext ssl = SslContextBuilder.forServer(kmf).sslProvider(SslProvider.JDK).build();

        Services s = new Services(answersDir);
        try {
            s.bind(443, ssl);
            if (obsPort > 0) s.bind(obsPort, null);
        } catch (Exception e) {
            s.close();
            throw e;
        }
        return s;
    }

    /** Everything printed so far (thread-safe; iterate inside synchronized (log())). */
    public List<String> log() {
        return log;
    }

    /** Sends a text frame to every open WebSocket of that host; returns how many got it. */
    public int send(String host, String frameText) {
        String key = host.toLowerCase(Locale.ROOT);
        int n = 0;
        for (Channel ch : sockets) {
            if (key.equals(ch.attr(HOST).get())) {
                ch.writeAndFlush(new TextWebSocketFrame(frameText));
                n++;
            }
        }
        print("WS " + key + " > " + frameText + " (" + n + " open)");
        return n;
    }

    @Override
    public void close() {
        for (Channel ch : servers) ch.close().awaitUninterruptibly();
        sockets.close().awaitUninterruptibly();
        workers.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).awaitUninterruptibly();
        boss.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).awaitUninterruptibly();
    }

    private void print(String line) {
        log.add(line);
        System.out.println(line);
    }

    /** Another build's tests may hold the port for a while: waits up to a minute for it. */
    private void bind(int port, SslContext ssl) throws Exception {
        ServerBootstrap b = new ServerBootstrap().group(boss, workers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ChannelPipeline p = ch.pipeline();
                        if (ssl != null) p.addLast(ssl.newHandler(ch.alloc()));
                        p.addLast(new HttpServerCodec(16384, 65536, 8192), new HttpObjectAggregator(MAX_BODY),
                                new HttpHandler(ssl != null));
                    }
                });
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                servers.add(b.bind(new InetSocketAddress("127.0.0.1", port)).sync().channel());
                return;
            } catch (Exception e) {
                if (!(e instanceof BindException) || System.currentTimeMillis() > deadline) throw e;
                Thread.sleep(200);
            }
        }
    }

    private final class HttpHandler extends SimpleChannelInboundHandler<FullHttpRequest> {
        private final boolean tls;

        HttpHandler(boolean tls) {
            this.tls = tls;
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest req) {
            // on the OBS port the host is always "localhost"
            String host = "localhost";
            String hostHeader = req.headers().get(HttpHeaderNames.HOST);
            if (tls && hostHeader != null) {
                host = hostHeader.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            }
            if ("websocket".equalsIgnoreCase(req.headers().get(HttpHeaderNames.UPGRADE))) {
                upgrade(ctx, req, host);
                return;
            }
            // Only the host and the path pick the reply. The method, the query string and the body
            // are printed but never change the answer, unlike the real services, whose replies
            // depend on them.
            QueryStringDecoder qs = new QueryStringDecoder(req.uri());
            byte[] answer = answer(host, qs.path());
            // A path with no file behind it gets 404 with an empty body, where a real service
            // would send its own error document.
            HttpResponseStatus status = answer != null ? HttpResponseStatus.OK : HttpResponseStatus.NOT_FOUND;
            String body = describeBody(req);
            print("HTTP " + req.method() + " " + host + req.uri() + " -> " + status.code()
                    + (body.isEmpty() ? "" : "\n" + body));

            ByteBuf content = answer != null ? Unpooled.wrappedBuffer(answer) : Unpooled.EMPTY_BUFFER;
            FullHttpResponse res = new DefaultFullHttpResponse(req.protocolVersion(), status, content);
            // The type comes from the extension, or from a leading "{" or "[" within the first 64
            // bytes, rather than from the endpoint.
            res.headers().set(HttpHeaderNames.CONTENT_TYPE, contentType(qs.path(), answer));
            HttpUtil.setContentLength(res, content.readableBytes());
            boolean keepAlive = HttpUtil.isKeepAlive(req);
            HttpUtil.setKeepAlive(res, keepAlive);
            if (keepAlive) {
                ctx.writeAndFlush(res);
            } else {
                ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
            }
        }

        private void upgrade(ChannelHandlerContext ctx, FullHttpRequest req, String host) {
            String url = (tls ? "wss://" : "ws://") + host + req.uri();
            // The subprotocol "*" accepts whatever the client offers, so no service's protocol
            // negotiation is checked.
            WebSocketServerHandshaker hs = new WebSocketServerHandshakerFactory(url, "*", true, MAX_BODY)
                    .newHandshaker(req);
            if (hs == null) {
                WebSocketServerHandshakerFactory.sendUnsupportedVersionResponse(ctx.channel());
                return;
            }
            Channel ch = ctx.channel();
            ch.attr(HOST).set(host);
            ctx.pipeline().replace(this, "ws", new WsHandler(hs, host));
            ctx.pipeline().addBefore("ws", "wsAggregator", new WebSocketFrameAggregator(MAX_BODY));
            // logged and listed before the client gets the answer, so a test may send() at once
            sockets.add(ch);
            print("WS open " + host + req.uri());
            ch.closeFuture().addListener(c -> print("WS closed " + host + req.uri()));
            hs.handshake(ch, new DefaultFullHttpRequest(req.protocolVersion(), req.method(), req.uri(),
                    Unpooled.EMPTY_BUFFER, req.headers(), req.trailingHeaders()));
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    private final class WsHandler extends SimpleChannelInboundHandler<WebSocketFrame> {
        private final WebSocketServerHandshaker hs;
        private final String host;

        WsHandler(WebSocketServerHandshaker hs, String host) {
            this.hs = hs;
            this.host = host;
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, WebSocketFrame frame) {
            // Client frames are only printed. Nothing answers a subscribe, an auth or any other
            // request; the only replies are pongs to pings and the close handshake. Any other
            // server frame must come from send().
            if (frame instanceof TextWebSocketFrame) {
                print("WS " + host + " < " + ((TextWebSocketFrame) frame).text());
            } else if (frame instanceof BinaryWebSocketFrame) {
                print("WS " + host + " < (binary, " + frame.content().readableBytes() + " bytes)");
            } else if (frame instanceof PingWebSocketFrame) {
                ctx.writeAndFlush(new PongWebSocketFrame(frame.content().retain()));
            } else if (frame instanceof CloseWebSocketFrame) {
                hs.close(ctx.channel(), (CloseWebSocketFrame) frame.retain());
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    /** {@code <answersDir>/<host>/<path>}; a folder answers with its file "index". */
    private byte[] answer(String host, String path) {
        try {
            Path hostDir = answersDir.resolve(host).normalize();
            Path file = hostDir.resolve(path.replaceFirst("^/+", "")).normalize();
            if (!file.startsWith(hostDir)) return null;
            if (Files.isDirectory(file)) file = file.resolve("index");
            return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String contentType(String path, byte[] body) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".jar")) return "application/java-archive";
        if (p.endsWith(".html")) return "text/html; charset=utf-8";
        if (body != null) {
            String head = new String(body, 0, Math.min(body.length, 64), StandardCharsets.UTF_8).stripLeading();
            if (head.startsWith("{") || head.startsWith("[")) return "application/json; charset=utf-8";
        }
        return body == null ? "text/plain; charset=utf-8" : "application/octet-stream";
    }

    /** The body as text; multipart and form posts part by part, each cut to a preview. */
    private static String describeBody(FullHttpRequest req) {
        if (!req.content().isReadable()) return "";
        String type = req.headers().get(HttpHeaderNames.CONTENT_TYPE, "");
        if (type.toLowerCase(Locale.ROOT).startsWith(HttpHeaderValues.MULTIPART_FORM_DATA.toString())) {
            HttpPostRequestDecoder dec = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), req);
            try {
                StringBuilder sb = new StringBuilder();
                for (InterfaceHttpData d : dec.getBodyHttpDatas()) {
                    if (sb.length() > 0) sb.append('\n');
                    if (d instanceof FileUpload) {
                        FileUpload f = (FileUpload) d;
                        sb.append("part ").append(f.getName()).append(" file=").append(f.getFilename())
                                .append(" (").append(f.getContentType()).append(", ").append(f.length())
                                .append(" bytes)\n").append(preview(f.getByteBuf()));
                    } else if (d instanceof Attribute) {
                        Attribute a = (Attribute) d;
                        sb.append("part ").append(a.getName()).append(" = ").append(preview(a.getByteBuf()));
                    }
                }
                return sb.toString();
            } catch (Exception e) {
                return preview(req.content());
            } finally {
                dec.destroy();
            }
        }
        return preview(req.content());
    }

    private static String preview(ByteBuf buf) {
        int n = buf.readableBytes();
        String text = buf.toString(buf.readerIndex(), Math.min(n, PREVIEW), StandardCharsets.UTF_8);
        return n > PREVIEW ? text + "... (" + n + " bytes)" : text;
    }
}
