// Stand-in for Blaze3D's RenderPipeline (written from the mod's calls; not the game's code).
package com.mojang.blaze3d.pipeline;

/** How something is drawn; the stand-in only draws plain textured quads. */
public final class RenderPipeline {
    private final String name;

    public RenderPipeline(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
