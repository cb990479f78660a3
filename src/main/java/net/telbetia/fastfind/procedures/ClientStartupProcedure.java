package net.telbetia.fastfind.procedures;

import com.mojang.logging.LogUtils;

import net.telbetia.fastfind.client.ClientPacketHandlers;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import org.slf4j.Logger;

/**
 * Client startup procedure.
 * Initializes ESP renderer and client-side ESP rendering systems.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class ClientStartupProcedure {

    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void init(FMLClientSetupEvent event) {
        // Setup listeners can run off the main thread. The work below is queued to run on it, with
        // the renderer first and then the packet handlers.
        LOGGER.info("[FastFind] Client startup procedure started");
        
        // Enqueue client-side initialization work
        event.enqueueWork(() -> {
            // Initialize ESP Renderer
            ESPRendererCore.initialize();
            LOGGER.info("[FastFind] ESP Renderer initialized!");
            
            // Initialize client-side components
            ClientPacketHandlers.initialize();
            
            LOGGER.info("[FastFind] Client-side components initialized!");
        });
    }

    /**
     * Alternative entry point for startup logic.
     */
    public static void execute() {
        // Initialize ESP Renderer
        ESPRendererCore.initialize();
        // This path initializes only the renderer, not ClientPacketHandlers.
        LOGGER.info("[FastFind] ESP Renderer initialized in execute!");
        
        LOGGER.info("[FastFind] Client startup completed");
    }
    
}
