// Stand-in for Fabric Loader's FabricLoader (written from the mod's calls; not Fabric's code).
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Optional;

import stubs.game.ModLoader;

/** The loader: folders of the game, the mods found and their metadata. */
public interface FabricLoader {

    static FabricLoader getInstance() { return ModLoader.get(); }

    /** {@code -Dstandin.gameDir}, default "run" under the working directory. */
    Path getGameDir();

    /** gameDir/config. */
    Path getConfigDir();

    /** {@code -Dfabric.development=true}. */
    boolean isDevelopmentEnvironment();

    Optional<ModContainer> getModContainer(String id);

    Collection<ModContainer> getAllMods();
}
