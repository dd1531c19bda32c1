// Stand-in: boots the stand-in game's Mixin service (see StandInMixinService).
package stubs.game.mixin;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public final class StandInMixinServiceBootstrap implements IMixinServiceBootstrap {
    @Override public String getName() { return "Stand-in game"; }

    @Override public String getServiceClassName() { return StandInMixinService.class.getName(); }

    @Override public void bootstrap() {}
}
