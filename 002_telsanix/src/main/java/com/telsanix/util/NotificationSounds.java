package com.telsanix.util;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

/**
 * Catálogo curado de sonidos de notificación.
 * Solo IDs de SoundEvents vanilla — no requiere sound.json del mod.
 */
public final class NotificationSounds {

    /** Entrada del catálogo: nombre amigable + ID registry de Minecraft. */
    public record Entry(String label, String id) {}

    public static final List<Entry> CATALOG = List.of(
        new Entry("Campana",        "minecraft:block.note_block.bell"),
        new Entry("Carillón",       "minecraft:block.note_block.chime"),
        new Entry("Pling",          "minecraft:block.note_block.pling"),
        new Entry("Arpa",           "minecraft:block.note_block.harp"),
        new Entry("Bit",            "minecraft:block.note_block.bit"),
        new Entry("Flauta",         "minecraft:block.note_block.flute"),
        new Entry("XP",             "minecraft:entity.experience_orb.pickup"),
        new Entry("Subir nivel",    "minecraft:entity.player.levelup"),
        new Entry("Click UI",       "minecraft:ui.button.click"),
        new Entry("Item",           "minecraft:entity.item.pickup"),
        new Entry("Amatista",       "minecraft:block.amethyst_block.chime"),
        new Entry("Cofre del fin",  "minecraft:block.ender_chest.open"),
        new Entry("Cohete",         "minecraft:entity.firework_rocket.launch"),
        new Entry("Estela",         "minecraft:entity.arrow.hit_player")
    );

    // ── Defaults ────────────────────────────────────────────────────────────
    public static final String DEFAULT_MENTION      = "minecraft:block.note_block.bell";
    public static final String DEFAULT_SUBSCRIPTION = "minecraft:entity.player.levelup";
    public static final String DEFAULT_DONATION     = "minecraft:entity.experience_orb.pickup";

    private NotificationSounds() {}

    public static String labelOf(String id) {
        if (id == null || id.isEmpty()) return "(ninguno)";
        // Unknown ids are shown as the raw id, not as a label.
        for (Entry e : CATALOG) if (e.id.equals(id)) return e.label;
        return id;
    }

    public static String cycle(String current, int dir) {
        int idx = -1;
        for (int i = 0; i < CATALOG.size(); i++)
            if (CATALOG.get(i).id.equals(current)) { idx = i; break; }
        // An id not in the catalog, including null, restarts at the first entry regardless of
        // direction.
        if (idx < 0) return CATALOG.get(0).id;
        // Adding size keeps the result non-negative for dir -1, e.g. idx 0, size 14: (0 - 1 + 14)
        // % 14 = 13. Only dir in -size..size wraps correctly.
        int next = (idx + dir + CATALOG.size()) % CATALOG.size();
        return CATALOG.get(next).id;
    }

    public static SoundEvent resolve(String id) {
        // Every failure path falls back to the note-block bell, so callers never get null.
        if (id == null || id.isEmpty()) return SoundEvents.NOTE_BLOCK_BELL.value();
        try {
            Identifier ident = Identifier.tryParse(id);
            if (ident == null) return SoundEvents.NOTE_BLOCK_BELL.value();
            // BuiltInRegistries.SOUND_EVENT.get(id) devuelve Optional<Holder.Reference<SoundEvent>>;
            // desempaquetamos el Holder y llamamos .value() para obtener el SoundEvent.
            Optional<Holder.Reference<SoundEvent>> holderOpt =
                BuiltInRegistries.SOUND_EVENT.get(ident);
            SoundEvent ev = holderOpt.isPresent() ? holderOpt.get().value() : null;
            return ev != null ? ev : SoundEvents.NOTE_BLOCK_BELL.value();
        } catch (Exception e) {
            return SoundEvents.NOTE_BLOCK_BELL.value();
        }
    }

    /**
     * Reproduce el sonido por id al volumen y pitch dados (UI, sin distancia
     * de mundo). No-op si el volumen es 0 o menor; un id inválido usa la campana.
     * La reproducción se encola en el hilo cliente.
     */
    public static void play(String id, float volume, float pitch) {
        // Zero or negative volume skips everything, including id lookup.
        if (volume <= 0f) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc == null) return;
        SoundEvent ev = resolve(id);
        // Note forUI takes pitch before volume.
        mc.execute(() -> mc.getSoundManager().play(
            SimpleSoundInstance.forUI(ev, pitch, volume)));
    }
}
