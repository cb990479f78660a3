// Stand-in for Fabric Loader's ModInitializer.
package net.fabricmc.api;

/**
 * A mod's "main" entry point.
 */
public interface ModInitializer {
    void onInitialize();
}
