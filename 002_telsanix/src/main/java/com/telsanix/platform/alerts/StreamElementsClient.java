/*
 * Bridges StreamElements tip alerts into the chat pipeline. connect reads the configured JWT and
 * opens the socket. After the Socket.IO namespace is joined, the listener emits an authenticate
 * event with that JWT, and only the server's "authenticated" reply sets the connected flag. Tip
 * events become DONATION messages sent through ChatMessageDispatcher, and their amount is added to
 * the donation goal. disconnect, "unauthorized" replies, disconnects and errors clear the flag.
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

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/** Cliente de StreamElements (Socket.IO). Recibe tips y los presenta como mensajes
 *  unificados tipo {@link MessageType#DONATION}. */
public final class StreamElementsClient {

    public static final StreamElementsClient INSTANCE = new StreamElementsClient();
    private static final String URL = "wss://realtime.streamelements.com";

    private final MiniSocketIoClient client = new MiniSocketIoClient("StreamElements", new ClientListener());
    /**
     * Tracks authentication, not just the socket: it is true only between an "authenticated" event
     * and the next disconnect, error, "unauthorized" reply or connect.
     */
    private final AtomicBoolean connected = new AtomicBoolean(false);

    private StreamElementsClient() {}

    public boolean isConnected() { return connected.get(); }

    public void connect() {
        // Tearing down first means a missing JWT leaves the client disconnected instead of on an
        // older session.
        disconnect();
        String jwt = ConfigManager.get().streamElements.jwtToken;
        if (jwt == null || jwt.isBlank()) {
            TelsaNix.LOGGER.warn("StreamElements: JWT no configurado, saltando connect");
            return;
        }
        // No query is added, because the JWT is sent in the authenticate event instead of the URL.
        client.connect(URL, null);
    }

    public void disconnect() {
        connected.set(false);
        client.close();
    }

    private class ClientListener implements MiniSocketIoClient.Listener {
        @Override
        public void onSocketConnected() {
            // The JWT is read from the config again at this point, so a token changed after
            // connect is the one that gets sent.
            String jwt = ConfigManager.get().streamElements.jwtToken;
            JSONObject auth = new JSONObject();
            try {
                auth.put("method", "jwt").put("token", jwt);
            } catch (Exception ignored) {}
            client.emit("authenticate", auth);
        }

        @Override
        public void onEvent(String name, JSONObject data) {
            switch (name) {
                case "authenticated" -> {
                    connected.set(true);
                    // The notification is passed to ThreadUtil.onRenderThread instead of running
                    // inside the socket callback.
                    ThreadUtil.onRenderThread(() -> ChatNotifier.ok("StreamElements: alertas conectadas"));
                }
                case "unauthorized" -> {
                    connected.set(false);
                    TelsaNix.LOGGER.warn("StreamElements: JWT rechazado por el servidor");
                }
                case "event" -> {
                    if (data != null) handleEvent(data);
                }
                default -> {}
            }
        }

        @Override
        public void onDisconnected() {
            connected.set(false);
        }

        @Override
        public void onError(String message) {
            connected.set(false);
            TelsaNix.LOGGER.warn("StreamElements: error de conexión: {}", message);
        }
    }

    private void handleEvent(JSONObject json) {
        try {
            if (ConfigManager.debugLogging()) {
                TelsaNix.LOGGER.info("[StreamElements] evento crudo: {}", json);
            }
            String listener = json.optString("listener", "");
            // Accepts the "tip-latest" listener or any listener ending in ":tip"; every other
            // alert kind is dropped.
            if (!"tip-latest".equals(listener) && !listener.endsWith(":tip")) return;
            JSONObject event = json.optJSONObject("event");
            if (event == null) return;
            JSONObject data = event.optJSONObject("data");
            String name     = event.optString("name", "Alguien");
            String amountStr = "";
            String currency  = "";
            double amountNum = 0;
            if (data != null) {
                // The amount is read as a double and printed with String.valueOf, so 5 shows as
                // "5.0"; without data the text is empty and 0 is added to the goal.
                amountNum   = data.optDouble("amount", 0);
                amountStr   = String.valueOf(amountNum);
                currency    = data.optString("currency", "");
            }
            String tipMessage = event.optString("message", "");

            // Example: amount 5, currency USD and message "hi" give "ha donado 5.0 USD: hi"; with
            // no data the trimmed content is just "ha donado".
            String content = "ha donado " + amountStr + " " + currency
                + (tipMessage.isBlank() ? "" : ": " + tipMessage);
            dispatchDonation(name, content.trim());
            // The goal is updated after dispatch, so an exception from dispatch skips the goal
            // update and is only logged at debug level.
            DonationGoalState.INSTANCE.add(GoalMetric.DONATIONS, amountNum);
        } catch (Exception e) {
            TelsaNix.LOGGER.debug("[StreamElements] error procesando evento: {}", e.getMessage());
        }
    }

    private void dispatchDonation(String name, String content) {
        // A random author id per donation means repeated donors are not linked across messages.
        UserProfile author = new UserProfile(
            "streamelements_" + UUID.randomUUID(),
            name, "", 0xFF6BE585);
        // The platform is set to TWITCH and a streamelements badge is attached.
        UnifiedChatMessage msg = new UnifiedChatMessage(
            "streamelements-" + UUID.randomUUID(),
            Platform.TWITCH,
            System.currentTimeMillis(),
            author,
            content,
            List.of(new MessageSegment.TextSegment(content)),
            List.of(new ChatBadge("streamelements", "streamelements", "", -1)),
            MessageType.DONATION);
        ChatMessageDispatcher.INSTANCE.dispatch(msg);
    }
}
