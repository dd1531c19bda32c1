// Stand-in for Minecraft's SoundEvents (written from the mod's calls; not the game's code).
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

/** The game's sounds. */
public final class SoundEvents {
    private SoundEvents() {}

    public static final Holder.Reference<SoundEvent> NOTE_BLOCK_BELL = BuiltInRegistries.sound("block.note_block.bell");
}
