/*
 * Bridges Streamlabs donation alerts into the chat pipeline. connect passes the configured token
 * URL-encoded in the engine.io query. No authenticate step is sent, so joining the Socket.IO
 * namespace alone sets the connected flag. Each "event" of type donation can carry several entries
 * in its message array. Each entry becomes its own DONATION chat message and its own goal
 * increment.
 */
package com.telsanix.platform.alerts;

import com.telsanix.TelsaNix;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.DonationGoalState;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.GoalMetric;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.MessageType;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.ThreadUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/** Cliente de Streamlabs (sockets.streamlabs.com). Las alertas llegan como eventos
 *  genéricos con {@code type}; de momento solo procesamos "donation". */
public final class StreamlabsClient {

    public static final StreamlabsClient INSTANCE = new StreamlabsClient();
    private static final String URL = "wss://sockets.streamlabs.com";

    private final MiniSocketIoClient client = new MiniSocketIoClient("Streamlabs", new ClientListener());
    private final AtomicBoolean connected = new AtomicBoolean(false);

    private StreamlabsClient() {}

    public boolean isConnected() { return connected.get(); }

    public void connect() {
        disconnect();
        String token = ConfigManager.get().streamlabs.token;
        if (token == null || token.isBlank()) {
            TelsaNix.LOGGER.warn("Streamlabs: token no configurado, saltando connect");
            return;
        }
        // URL-encoding stops characters such as '&' or '=' in the token from splitting the query.
        client.connect(URL, "token=" + URLEncoder.encode(token, StandardCharsets.UTF_8));
    }

    public void disconnect() {
        connected.set(false);
        client.close();
    }

    private class ClientListener implements MiniSocketIoClient.Listener {
        @Override
        public void onSocketConnected() {
            // Joining the namespace counts as connected; no event confirms the token.
            connected.set(true);
            ThreadUtil.onRenderThread(() -> ChatNotifier.ok("Streamlabs: alertas conectadas"));
        }

        @Override
        public void onEvent(String name, JSONObject data) {
            // Only the "event" channel is handled; other event names are ignored.
            if ("event".equals(name) && data != null) handleEvent(data);
        }

        @Override
        public void onDisconnected() {
            connected.set(false);
        }

        @Override
        public void onError(String message) {
            connected.set(false);
            TelsaNix.LOGGER.warn("Streamlabs: error de conexión: {}", message);
        }
    }

    private void handleEvent(JSONObject json) {
        try {
            if (ConfigManager.debugLogging()) {
                TelsaNix.LOGGER.info("[Streamlabs] evento crudo: {}", json);
            }
            String type = json.optString("type", "");
            // Solo procesamos donaciones.
            if (!"donation".equals(type)) return;
            JSONArray messages = json.optJSONArray("message");
            if (messages == null) return;
            // Each array entry is one donation; entries that are not objects are skipped and the
            // rest are still processed.
            for (int i = 0; i < messages.length(); i++) {
                JSONObject m = messages.optJSONObject(i);
                if (m == null) continue;
                String name     = m.optString("name", "Alguien");
                // The amount stays text, so it is shown exactly as sent.
                String amount   = m.optString("amount", "");
                String currency = m.optString("currency", "");
                String msgText  = m.optString("message", "");

                String content = "ha donado " + amount + " " + currency
                    + (msgText.isBlank() ? "" : ": " + msgText);
                dispatchDonation(name, content.trim());
                // A missing or non-numeric amount still shows the message but skips the goal
                // update; for example "10.50" adds 10.5, while "" throws NumberFormatException,
                // which is ignored.
                try {
                    DonationGoalState.INSTANCE.add(GoalMetric.DONATIONS,
                        Double.parseDouble(amount.trim()));
                } catch (NumberFormatException ignored) {}
            }
        } catch (Exception e) {
            // An exception while dispatching one entry stops the remaining entries of that event.
            TelsaNix.LOGGER.debug("[Streamlabs] error procesando evento: {}", e.getMessage());
        }
    }

    private void dispatchDonation(String name, String content) {
        // A random author id per donation means repeated donors are not linked across messages.
        UserProfile author = new UserProfile(
            "streamlabs_" + UUID.randomUUID(),
            name, "", 0xFF80F5FF);
        // The platform is set to TWITCH and a streamlabs badge is attached.
        UnifiedChatMessage msg = new UnifiedChatMessage(
            "streamlabs-" + UUID.randomUUID(),
            Platform.TWITCH,
            System.currentTimeMillis(),
            author,
            content,
            List.of(new MessageSegment.TextSegment(content)),
            List.of(new ChatBadge("streamlabs", "streamlabs", "", -1)),
            MessageType.DONATION);
        ChatMessageDispatcher.INSTANCE.dispatch(msg);
    }
}
