// Stand-in for Minecraft's BuiltInRegistries (written from the mod's calls; not the game's code).
package net.minecraft.core.registries;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

/** The game's registries. */
public final class BuiltInRegistries {
    private BuiltInRegistries() {}

    /**
     * Holds only the sounds listed below and is never frozen, so later sound calls still register,
     * unlike the game's registry.
     */
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();

    static {
        // the stand-in game's sounds
        for (String s : new String[] {"block.note_block.bell", "block.note_block.chime", "block.note_block.pling",
                "block.note_block.harp", "block.note_block.bit", "block.note_block.flute",
                "entity.experience_orb.pickup", "entity.player.levelup", "ui.button.click", "entity.item.pickup",
                "block.amethyst_block.chime", "block.ender_chest.open", "entity.firework_rocket.launch",
                "entity.arrow.hit_player"})
            sound(s);
    }

    public static Holder.Reference<SoundEvent> sound(String path) {
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", path);
        return SOUND_EVENT.register(id, new SoundEvent(id));
    }
}
