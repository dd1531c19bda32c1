package com.telsanix.config;

import com.telsanix.model.GoalMetric;

import java.util.ArrayList;
import java.util.List;

public class OverlayConfig {

    public enum DisplayMode { FULL, COMPACT, MINIMAL }

    /**
     * Chat overlay position. A fresh config puts it at (10, 200), which is also the countdown
     * widget's default.
     */
    public float x = 10;
    public float y = 200;
    public int width = 320;
    /**
     * The 0–1 range applies to the backdrop.
     */
    public float opacity = 0.65f;
    /**
     * Upper limit on chat lines shown at once.
     */
    public int maxMessages = 6;
    public boolean visible = true;

    /** Escala del overlay del chat. Cada widget tiene su propio campo de
        escala (overlay/poll/music/view/goal/countdown). */
    public float scale = 1.0f;

    public boolean showTwitch = true;
    public boolean showYoutube = true;
    public boolean showKick = true;
    public boolean showTiktok = true;

    /** Milliseconds a message stays visible before auto-hide. 0 = stay forever. */
    public int messageLifetimeMs = 0;

    /** Milliseconds the fade-out takes once a message's lifetime ends. 0 = instant hide. */
    public int messageFadeMs = 0;

    /** If true, messages slide in from the edge on entry. */
    public boolean messageSlideIn = true;

    /** Background color. */
    public int backgroundColor = 0x00000000;

    /** If false, the backdrop quad is skipped entirely (text only over the world). */
    public boolean backgroundEnabled = true;

    /** How much info to show on each chat line. */
    public DisplayMode displayMode = DisplayMode.FULL;

    /** Multiplier for the chat text size. 1.0 = default. */
    public float textScale = 1.0f;

    // Colors theme
    public OverlayTheme theme = OverlayTheme.DEFAULT;

    /** Highlight messages that mention the configured streamer name. */
    public boolean highlightMentions = true;

    /** Highlight subscribe/resub events. */
    public boolean notifySubscriptions = true;

    /** Highlight donation events. */
    public boolean notifyDonations = true;

    /** Time window in seconds used for duplicate message detection. */
    public int duplicateThresholdSec = 5;

    /** Play a sound (vanilla sound id) on mention / sub / donation. */
    public boolean mentionSound = true;
    /**
     * A 0–1 volume, unlike ttsVolume, which runs from 0 to 100.
     */
    public float mentionVolume = 0.6f;
    /**
     * Vanilla sound IDs. An ID that does not resolve will play no sound.
     */
    public String mentionSoundId = "minecraft:block.note_block.bell";
    public String subSoundId = "minecraft:entity.player.levelup";
    public String donationSoundId = "minecraft:entity.experience_orb.pickup";

    public boolean subSound = true;
    public boolean donationSound = true;

    /** Enable BetterTTV/FrankerFaceZ third-party emote sets. */
    public boolean enableBttv = true;
    public boolean enableFfz = true;

    /** Render Twitch chat badges (mod, vip, broadcaster). */
    public boolean highlightRoles = true;

    /** Per-role colors (RGB ints). */
    public int roleColorBroadcaster = 0xFF7043;  // orange
    public int roleColorModerator   = 0x4CAF50;  // green
    public int roleColorVip         = 0xE91E63;  // pink-magenta
    public int roleColorSubscriber  = 0x9C27B0;  // purple

    /** Per-role enable toggles. Default all true. */
    public boolean roleEnabledBroadcaster = true;
    public boolean roleEnabledModerator   = true;
    public boolean roleEnabledVip         = true;
    public boolean roleEnabledSubscriber  = true;

    /** Cap how many copies of the same message can show at once. */
    public int duplicateMaxVisible = 3;

    /** Per-user throttle: at most this many messages from one user within
        userThrottleWindowSec are displayed. 0 = no cap. */
    public int userThrottleMax = 0;
    public int userThrottleWindowSec = 10;

    /** Skip slide-in / fade animations. */
    public boolean reduceMotion = false;

    /** Only show messages that mention the streamer. */
    public boolean onlyMentions = false;

    /** Show only messages from the team. Off by default. */
    public boolean onlyTeam = false;

    /** Show a stream preview thumbnail. */
    public boolean showStreamPreview = false;

    /** Preview card width in GUI-scaled pixels. */
    public int streamPreviewWidth = 160;

    // --- Text-to-speech ---
    /** Master switch for TTS. */
    public boolean ttsEnabled = false;
    /** Enables the in-chat TTS command. */
    public boolean ttsCommandEnabled = true;
    /** When on, the author's name is read along with the message. */
    public boolean ttsReadAuthor = true;
    /** Legacy single toggle, superseded by the ttsAllow* fields below. */
    @Deprecated
    public boolean ttsModOnly = false;
    // --- Who may trigger TTS (author roles / a specific user) ---
    public boolean ttsAllowAll = true;
    public boolean ttsAllowMod = false;
    public boolean ttsAllowVip = false;
    public boolean ttsAllowSub = false;
    /** Usernames allowed to trigger TTS. */
    public List<String> ttsAllowedUsers = new ArrayList<>();
    /** Words filtered out of TTS. */
    public List<String> ttsBlockedWords = new ArrayList<>();
    /** TTS volume, 0–100. */
    public int ttsVolume = 80;
    /** TTS pitch offset. 0 = default. */
    public int ttsPitch = 0;
    /** TTS speed offset. 0 = default. */
    public int ttsRate = 0;
    /** TTS voice. "" = default voice. */
    public String ttsVoice = "";
    /** Seconds of silence between spoken messages. Default 0 (no gap). */
    public int ttsGapSeconds = 0;
    /** Per-network TTS mode. */
    public int ttsModeTwitch = 1;
    public int ttsModeYoutube = 1;
    public int ttsModeKick = 1;
    public int ttsModeTiktok = 1;

    /** Continuous message export toggle. */
    public boolean continuousExport = false;

    /** Messages-per-minute rate that switches the chat into hype mode.
        0 disables hype mode. */
    public int hypeThresholdPerMin = 0;

    // ── Poll widget position (separate from the chat overlay) ──

    public float pollX = 10;
    public float pollY = 178;
    public int   pollWidth = 320;
    /** Scale for the poll widget. */
    public float pollScale = 1.0f;

    /** Master toggle for the poll widget. */
    public boolean pollWidgetEnabled = true;

    // ── Music widget config ("now playing" card) ──
    public MusicWidgetConfig music = new MusicWidgetConfig();
    public ViewCounterWidgetConfig viewCounter = new ViewCounterWidgetConfig();
    /** Multiple donation goal widgets. */
    public List<DonationGoalWidgetConfig> donationGoals = new ArrayList<>(List.of(new DonationGoalWidgetConfig()));
    public CountdownWidgetConfig countdown = new CountdownWidgetConfig();

    public static class MusicWidgetConfig {
        public boolean enabled = false;
        public float x = 10;
        public float y = 240;
        /** Card width in GUI-scaled pixels. */
        public int width = 280;
        /** Scale for the music widget. */
        public float scale = 1.0f;
        public Style style = Style.COMPACT;

        /** Accent color for the card. */
        public int accentColor = 0xFF7A1A; // orange
        /** Background color for the card body. */
        public int backgroundColor = 0x3E5B34; // dark green

        /** How often to poll for new playback state, in seconds. */
        public int pollIntervalSec = 2;

        public enum Style { COMPACT, EXPANDED }
    }

    /** Live count of platform viewers. Off by default. */
    public static class ViewCounterWidgetConfig {
        public boolean enabled = false;
        public float x = 10;
        public float y = 300;
        /** Scale for the view counter widget. */
        public float scale = 1.0f;
        /** Which platforms to show. */
        public boolean twitch = true;
        public boolean kick   = true;
        public boolean youtube = true;
        public boolean tiktok  = true;
    }

    /** Donation goal bar. Disabled by default. */
    public static class DonationGoalWidgetConfig {
        public boolean enabled = false;
        public float x = 10;
        public float y = 160;
        public int width = 220;
        /** Scale for this donation goal widget. */
        public float scale = 1.0f;
        /** Goal value the progress bar fills to. */
        public double goalAmount = 100.0;
        /** What the goal measures. */
        public GoalMetric metric = GoalMetric.DONATIONS;
        /** Short label drawn with the bar (e.g. "Meta de donaciones"). */
        public String label = "Meta de donaciones";
        /**
         * ARGB with full alpha, unlike the RGB accent colors elsewhere in this file.
         */
        public int accentColor = 0xFF55CC55; // green
    }

    /** Stream start countdown timer with a live banner. */
    public static class CountdownWidgetConfig {
        public boolean enabled = false;
        public float x = 10;
        public float y = 200;
        /** Scale for the countdown widget. */
        public float scale = 1.0f;
        /**
         * 0 means no fixed target is set. The duration below then sets how long the countdown
         * runs.
         */
        public long targetEpochMs = 0;
        /** Countdown duration in seconds. */
        public int durationSeconds = 300;
        public String label = "Empezamos en";
        public String liveText = "¡EN VIVO!";
    }

    /** Per-platform style override entry stored in TelsaNixConfig.platformOverrides. */
    public static class PlatformOverride {
        /** Background color. */
        public int backgroundColor = 0x00000000;
        /** If false, the backdrop for this platform is skipped entirely. */
        public boolean backgroundEnabled = true;
        /** Opacity override 0-1. */
        public float opacity = 0.65f;
        /** Message lifetime override in ms. */
        public int messageLifetimeMs = 0;
        /** Fade time override in ms. */
        public int messageFadeMs = 0;
    }

    /**
     * Preset color theme for the chat overlay.
     * Each theme defines a background color, a text color and a border color.
     */
    public enum OverlayTheme {
        /**
         * Arguments are background, text and border colors, all plain RGB.
         */
        DEFAULT     (0x000000,  0xFFFFFF,  0xFFFFFF),
        DARK_GLASS  (0x0A0A0A,  0xE0E0E0,  0x88AABB),
        PREMIUM_GLASS(0x000000, 0xFFFFFF,  0x55AAFF),
        QSMP        (0x1A0A2E,  0xFFD700,  0x9146FF),
        MINIMAL_WHITE (0xFFFFFF, 0x000000, 0x888888),
        HIGH_CONTRAST (0x000000, 0xFFFFFF, 0xFFFF00),
        /**
         * For CUSTOM the background listed here is only a placeholder. resolvedBg returns the
         * user's color instead.
         */
        CUSTOM      (0x000000,  0xFFFFFF,  0xFFFFFF);

        /** Background color. CUSTOM uses the color passed to resolvedBg. */
        public final int bgColor;
        /** Text color. */
        public final int textColor;
        /** Border color. */
        public final int borderColor;

        OverlayTheme(int bg, int text, int border) {
            this.bgColor = bg;
            this.textColor = text;
            this.borderColor = border;
        }

        /**
         * Wraps from the last value back to DEFAULT. Adding or reordering values changes the cycle
         * order.
         */
        public OverlayTheme next() {
            OverlayTheme[] vals = values();
            return vals[(this.ordinal() + 1) % vals.length];
        }

        /**
         * Only CUSTOM uses customBg. Every preset ignores it and keeps its own background.
         */
        public int resolvedBg(int customBg) {
            return this == CUSTOM ? customBg : this.bgColor;
        }
    }
}
