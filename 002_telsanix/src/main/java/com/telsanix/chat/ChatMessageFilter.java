/*
 * Decides whether an incoming message reaches the dispatcher. It drops null messages, blank chat
 * lines and messages from platforms disabled in the config. It then applies the user and word
 * blocklists, unless team bypass is on and the author is a team member. Every check reads the
 * current config through ConfigManager on each call, so config edits apply to the next message.
 */
package com.telsanix.chat;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.SpecialUser;
import com.telsanix.config.SpecialUserResolver;
import com.telsanix.model.MessageType;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;

import java.util.List;

public class ChatMessageFilter {

    public boolean accept(UnifiedChatMessage message) {
        if (message == null) return false;

        // Reject blank chat messages.
        if (message.type() == MessageType.CHAT &&
                (message.rawContent() == null || message.rawContent().isBlank()))
            return false;

        Platform p = message.platform();
        // The switch covers each Platform constant, so adding a constant requires adding a case
        // here.
        boolean platformEnabled = switch (p) {
            case TWITCH  -> ConfigManager.get().twitch.enabled;
            case YOUTUBE -> ConfigManager.get().youtube.enabled;
            case KICK    -> ConfigManager.get().kick.enabled;
            case TIKTOK  -> ConfigManager.get().tiktok.enabled;
        };
        if (!platformEnabled) return false;

        // The team exemption skips only the two blocklists. The blank-text and platform checks
        // above still apply to team members.
        boolean exempt = ConfigManager.get().teamBypassesBlocklist && isTeamMember(message);

        if (!exempt) {
            List<String> blockedUsers = ConfigManager.get().blockedUsers;
            if (blockedUsers != null && message.author() != null) {
                String name = message.author().displayName();
                if (name != null) {
                    String nameLower = name.toLowerCase();
                    for (String blocked : blockedUsers) {
                        // Names must match exactly, ignoring case, and null entries are skipped.
                        if (blocked != null && nameLower.equals(blocked.toLowerCase()))
                            return false;
                    }
                }
            }

            List<String> blockedWords = ConfigManager.get().blockedWords;
            if (blockedWords != null) {
                String contentLower = message.rawContent().toLowerCase();
                for (String word : blockedWords) {
                    // Words match as case-insensitive substrings, so blocking "bad" also drops
                    // "badge".
                    if (word != null && !word.isBlank() && contentLower.contains(word.toLowerCase()))
                        return false;
                }
            }
        }

        return true;
    }

    private static boolean isTeamMember(UnifiedChatMessage message) {
        if (message.author() == null || message.author().displayName() == null) return false;
        List<SpecialUser> team = ConfigManager.get().teamUsers;
        if (team == null) return false;
        for (SpecialUser su : team) {
            // The first team entry that matches the author name on this platform ends the loop.
            if (SpecialUserResolver.matches(su, message.author().displayName(), message.platform()))
                return true;
        }
        return false;
    }
}
