// Stand-in for Fabric API's LevelRenderEvents.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.renderer.LevelRenderer;

/**
 * World frame events.
 */
public class LevelRenderEvents {
    public static final Event<AfterTranslucentTerrain> AFTER_TRANSLUCENT_TERRAIN = new Event<>();

    @FunctionalInterface
    public interface AfterTranslucentTerrain {
        void afterTranslucentTerrain(LevelRenderer context);
    }
}
