/*
 * Declares an invoker: once a Screen instance is cast to this interface, it calls that screen's
 * own addRenderableWidget with the given widget.
 */
package com.telsanix.mixin;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes Screen's protected addRenderableWidget to mixins into its subclasses. */
@Mixin(Screen.class)
public interface ScreenAccessor {

    /**
     * The widget must be a listener, renderable and narratable at once, and the call returns the
     * widget it was given.
     */
    @Invoker("addRenderableWidget")
    <T extends GuiEventListener & Renderable & NarratableEntry> T invokeAddRenderableWidget(T widget);
}
