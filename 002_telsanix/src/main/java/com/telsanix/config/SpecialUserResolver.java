package com.telsanix.config;

import com.telsanix.model.ChatBadge;
import com.telsanix.model.Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Añade insignias especiales a la lista de insignias de un mensaje. */
public class SpecialUserResolver {

    /** Usuarios que reciben automáticamente la insignia betatester. */
    private static final java.util.Set<String> BETATESTERS = java.util.Set.of(
        "lead_dev", "tester_one", "tester_three", "tester_two", "Tester_one", "Tester_two", "Tester_three");

    /**
     * Añade insignias especiales propias si el usuario coincide con alguna entrada.
     * Devuelve una nueva lista; nunca modifica la original.
     */
    public static List<ChatBadge> injectIfSpecial(List<ChatBadge> badges,
                                                   String displayName,
                                                   Platform platform) {
        TelsaNixConfig cfg = ConfigManager.get();
        // The caller's list is copied, so the input is never changed.
        List<ChatBadge> result = new ArrayList<>(badges);

        // telsanix: para el desarrollador principal o si el autor es el canal
        // configurado en esa plataforma.
        if ("lead_dev".equalsIgnoreCase(displayName) || isConfiguredOwner(cfg, displayName, platform)) {
            // Each add at index 0 puts the badge before the ones added earlier, so the final order
            // is wanted, zeres, betatester, telsanix.
            result.add(0, new ChatBadge("telsanix", "telsanix", "", -3));
        }

        // betatester: prioridad -3, igual que telsanix.
        if (displayName != null && BETATESTERS.contains(displayName.toLowerCase())) {
            result.add(0, new ChatBadge("betatester", "betatester", "", -3));
        }

        // zeres: como máximo una insignia aunque coincidan varias entradas.
        String zeresIcon = (cfg.zeresGroup != null && cfg.zeresGroup.iconUrl != null)
                ? cfg.zeresGroup.iconUrl : "";
        // The break limits this to one zeres badge even when several entries match.
        for (SpecialUser su : cfg.specialUsers) {
            if (matches(su, displayName, platform)) {
                result.add(0, new ChatBadge("zeres", "zeres", zeresIcon, -2));
                break;
            }
        }

        // wanted: como máximo una insignia, prioridad -1.
        String wantedIcon = (cfg.wantedGroup != null && cfg.wantedGroup.iconUrl != null)
                ? cfg.wantedGroup.iconUrl : "";
        for (SpecialUser su : cfg.wantedUsers) {
            if (matches(su, displayName, platform)) {
                result.add(0, new ChatBadge("wanted", "wanted", wantedIcon, -1));
                break;
            }
        }

        return result;
    }

    /**
     * Detecta si el mensaje lo envía el canal configurado del portador del mod.
     */
    private static boolean isConfiguredOwner(TelsaNixConfig cfg, String displayName, Platform platform) {
        if (displayName == null || displayName.isBlank()) return false;
        // The switch covers every platform case; a null platform throws NullPointerException.
        String own = switch (platform) {
            case TWITCH   -> cfg.twitch   != null ? cfg.twitch.channelName         : null;
            case YOUTUBE  -> cfg.youtube  != null ? cfg.youtube.channelHandle      : null;
            case KICK     -> cfg.kick     != null ? cfg.kick.channelName           : null;
            case TIKTOK   -> cfg.tiktok   != null ? cfg.tiktok.channelName         : null;
        };
        if (own == null) return false;
        // Every "@" is removed, so "@Name" matches the display name "Name".
        own = own.replace("@", "").trim();
        return !own.isEmpty() && own.equalsIgnoreCase(displayName);
    }

    public static boolean matches(SpecialUser su, String name, Platform platform) {
        // A null name gives false rather than an exception; a null su.username would throw.
        boolean nameMatch     = su.username.equalsIgnoreCase(name);
        // A null platform throws here unless su.platform is "ALL".
        boolean platformMatch = "ALL".equalsIgnoreCase(su.platform)
                             || platform.name().equalsIgnoreCase(su.platform);
        return nameMatch && platformMatch;
    }

    /**
     * Devuelve {@code true} si alguno de los canales configurados en cualquier
     * plataforma pertenece al equipo de desarrollo.
     */
    public static boolean isDevTeam() {
        TelsaNixConfig cfg = ConfigManager.get();
        String[] owners = {
            cfg.twitch  != null ? cfg.twitch.channelName    : null,
            cfg.kick    != null ? cfg.kick.channelName      : null,
            cfg.youtube != null ? cfg.youtube.channelHandle: null,
            cfg.tiktok  != null ? cfg.tiktok.channelName    : null,
        };
        for (String o : owners) {
            if (o == null) continue;
            String n = o.replace("@", "").trim().toLowerCase();
            // Owner names are lowercased, so "lead_dev" or a betatester matches in any case.
            if (!n.isEmpty() && ("lead_dev".equals(n) || BETATESTERS.contains(n))) return true;
        }
        return false;
    }
}
