package com.telsanix;

/**
 * Hardcoded service credentials and endpoints used by TelsaNix.
 */
public final class TelsaNixConstants {

    private TelsaNixConstants() {}

    // ── Twitch client-id ────────────────────────────────────────────────
    public static String twitchCid() {
        // Each accessor returns a fixed literal. Callers get the same value on every call.
        return "YOUR_TWITCH_CLIENT_ID";
    }

    // ── Discord webhook for bug reports ─────────────────────────────────
    public static String reportWebhookUrl() {
        // This is the endpoint used for bug reports; -Dtelsanix.reportWebhookUrl=... overrides it.
        return System.getProperty("telsanix.reportWebhookUrl", "YOUR_REPORT_WEBHOOK_URL");
    }

    // ── Euler Stream API key ────────────────────────────────────────────
    public static String eulerKey() {
        return "YOUR_EULER_API_KEY";
    }
}
