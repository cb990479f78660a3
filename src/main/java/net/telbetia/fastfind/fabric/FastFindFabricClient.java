/*
 * Sets up the client side of FastFind on Fabric. It wires three server payloads into the shared
 * state held by ESPRendererCore, ScanProcedure and InventoryGuiLogic. Each receiver hands its work
 * to the client main thread. On the render side, ESP boxes are submitted after translucent terrain
 * on every frame while a world is loaded. On each client tick, the open container screen is
 * rescanned. Each container screen also gets a hook that draws green boxes over the slot indices
 * found by InventoryGuiLogic.
 */
package net.telbetia.fastfind.fabric;

import java.util.List;

import net.telbetia.fastfind.fabric.mixin.AbstractContainerScreenAccessor;
import net.telbetia.fastfind.network.ClearESPPayload;
import net.telbetia.fastfind.network.ESPUpdatePayload;
import net.telbetia.fastfind.network.SetSearchedItemPayload;
import net.telbetia.fastfind.procedures.ESPRendererCore;
import net.telbetia.fastfind.procedures.InventoryGuiLogic;
import net.telbetia.fastfind.procedures.ScanProcedure;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Items;

public class FastFindFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ESPRendererCore.initialize();

        ClientPlayNetworking.registerGlobalReceiver(ClearESPPayload.TYPE, (payload, context) -> {
            // Receivers may run off the main thread. execute moves the state changes onto the
            // client thread, the same thread where rendering and tick code read that state.
            context.client().execute(() -> {
                ESPRendererCore.clear();
                // AIR is used as the "no item searched" value. The GUI search state is reset along
                // with it, so the slot highlights disappear together with the world ESP.
                ScanProcedure.setSearchedItem(Items.AIR);
                InventoryGuiLogic.searchedItem = null;
                InventoryGuiLogic.slotsWithItem.clear();
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(SetSearchedItemPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                ScanProcedure.setSearchedItem(payload.item());
                // Blocked faces from the previous search are dropped as soon as a new item is
                // chosen.
                ESPRendererCore.clearBlockedFaces();

            });
        });

        ClientPlayNetworking.registerGlobalReceiver(ESPUpdatePayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                // The positions and their blocked faces arrive in one payload and are stored
                // together.
                ESPRendererCore.setChestEspListWithBlockedFaces(payload.chestPositions(), payload.blockedFaces());
            });
        });

        LevelRenderEvents.AFTER_TRANSLUCENT_TERRAIN.register(context -> {
            Minecraft mc = Minecraft.getInstance();
            // Between worlds or on the title screen there is no player or level, so nothing is
            // drawn.
            if (mc.player == null || mc.level == null) return;
            // The player's current block position is the reference point passed to the renderer.
            ESPRendererCore.submit(mc.player.blockPosition());
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            Screen currentScreen = client.gui.screen();
            // Only container screens are scanned. Any other screen leaves InventoryGuiLogic's last
            // results as they were.
            if (currentScreen instanceof AbstractContainerScreen<?> containerScreen) {
                InventoryGuiLogic.scanCurrentGuiForItem(containerScreen);
            }
        });

        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof AbstractContainerScreen<?> containerScreen) {
                // The listener is attached to this one screen instance and captures
                // containerScreen for reading its menu and position.
                ScreenEvents.afterExtract(screen).register((extractScreen, guiGraphics, mouseX, mouseY, tickDelta) -> {
                    List<Integer> slots = InventoryGuiLogic.getSlotsWithItem();
                    if (slots == null || slots.isEmpty()) return;

                    for (int slotIndex : slots) {
                        // Indices outside this menu's slot list are skipped. This covers a list
                        // left over from a screen with more slots.
                        if (slotIndex >= 0 && slotIndex < containerScreen.getMenu().slots.size()) {
                            Slot slot = containerScreen.getMenu().slots.get(slotIndex);
                            AbstractContainerScreenAccessor access = (AbstractContainerScreenAccessor) containerScreen;
                            // Slot coordinates are relative to the container's top-left corner, so
                            // the screen offset is added. For example, leftPos 100 plus slot.x 8
                            // gives x = 108.
                            int x = access.fastfind$getLeftPos() + slot.x;
                            int y = access.fastfind$getTopPos() + slot.y;
                            // Semi-transparent green highlight over matching slots
                            guiGraphics.fill(x, y, x + 16, y + 16, 0x8800FF00);
                        }
                    }
                });
            }
        });
    }
}
