/*
 * Drives the client handlers against the shared Minecraft singleton and counts the faces
 * ESPRendererCore.submit draws, which stays zero until the renderer is started. The NeoForge
 * handlers are registered as classes on a newly built bus and fed posted events, so work they hand
 * to the client's task queue shows only after client.runTasks. Slot fills are checked by exact
 * corners, taken from FabricHost.screen's eighteen-pixel slot grid on a screen placed at 125, 37.
 */
package net.telbetia.fastfind;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import example.FabricHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Fill;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.telbetia.fastfind.client.GuiRenderHandler;
import net.telbetia.fastfind.client.GuiRenderHelper;
import net.telbetia.fastfind.client.GuiScanHandler;
import net.telbetia.fastfind.client.InventoryGuiDetector;
import net.telbetia.fastfind.procedures.ClientStartupProcedure;
import net.telbetia.fastfind.procedures.ESPRendererCore;
import net.telbetia.fastfind.procedures.InventoryGuiLogic;
import net.telbetia.fastfind.procedures.ScanProcedure;
import org.junit.jupiter.api.Test;

/**
 * The client handlers outside the Fabric entry points: NeoForge's, posted on a real event bus,
 * ClientStartupProcedure and GuiRenderHelper.
 */
class ClientHandlersTest {
    private final Minecraft client = Minecraft.getInstance();

    /**
     * Clears the recorded faces first so the count covers one frame only; submit does not read the
     * position passed.
     */
    private int drawnFaces() {
        client.levelRenderer.faces.clear();
        ESPRendererCore.submit(BlockPos.of(0));
        return client.levelRenderer.faces.size();
    }

    @Test
    void clientStartupStartsTheRenderer() {
        BlockPos pos = new BlockPos(1, 2, 3);
        ESPRendererCore.addChestPosition(pos);
        // Zero although a position is stored, because submit returns at once until the renderer is
        // initialised.
        assertEquals(0, drawnFaces());
        ClientStartupProcedure.execute();
        ESPRendererCore.addChestPosition(pos);
        // Six faces of one block, not twelve, shows that starting cleared the position added
        // before it.
        assertEquals(6, drawnFaces());

        IEventBus bus = BusBuilder.builder().build();
        bus.register(ClientStartupProcedure.class);
        // The setup handler does not restart the renderer at once: the six faces stay until
        // client.runTasks runs the queued start, which clears the list.
        bus.post(new FMLClientSetupEvent());
        assertEquals(6, drawnFaces());
        client.runTasks();
        assertEquals(0, drawnFaces());
    }

    @Test
    void neoForgeHandlersScanAndDrawLikeTheirFabricTwins() {
        IEventBus bus = BusBuilder.builder().build();
        bus.register(GuiScanHandler.class);
        bus.register(GuiRenderHandler.class);
        bus.register(InventoryGuiDetector.class);
        BaseContainerBlockEntity chest = new BaseContainerBlockEntity(27);
        chest.setItem(1, new ItemStack(Items.DIAMOND, 2));
        AbstractContainerScreen<?> screen = FabricHost.screen(chest);
        client.gui.setScreen(screen);
        ScanProcedure.setSearchedItem(Items.DIAMOND);

        // Init only queues the scan on the client, so no slots are found before runTasks.
        bus.post(new ScreenEvent.Init.Post(screen));
        assertEquals(List.of(), InventoryGuiLogic.getSlotsWithItem());
        client.runTasks();
        assertEquals(List.of(1), InventoryGuiLogic.getSlotsWithItem());
        assertEquals(List.of(1), InventoryGuiDetector.getSlotsWithItem());

        chest.setItem(1, ItemStack.EMPTY);
        chest.setItem(13, new ItemStack(Items.DIAMOND, 1));
        bus.post(new ClientTickEvent.Post());
        assertEquals(List.of(13), InventoryGuiLogic.getSlotsWithItem());
        assertEquals(List.of(13), InventoryGuiDetector.getSlotsWithItem());

        GuiGraphicsExtractor frame = new GuiGraphicsExtractor();
        bus.post(new ScreenEvent.Render.Post(screen, frame));
        // Slot 13 is column 4, row 1: x = 8 + 4 * 18 = 80, y = 18 + 18 = 36, offset by the
        // screen's 125, 37, sixteen pixels square, in green.
        assertEquals(List.of(new Fill(125 + 80, 37 + 36, 125 + 96, 37 + 52, 0x8800FF00)), frame.fills);
    }

    @Test
    void renderHighlightSlotsFillsRedOverTheListedSlotsInRange() {
        GuiGraphicsExtractor frame = new GuiGraphicsExtractor();
        // Only 0 and 10 lie within the 27 slots; slot 10 is column 1, row 1, so 26, 36. These red
        // fills carry no screen offset.
        GuiRenderHelper.renderHighlightSlots(FabricHost.screen(new BaseContainerBlockEntity(27)), List.of(0, 10, 27, -1), frame);
        assertEquals(List.of(new Fill(8, 18, 24, 34, 0x80FF0000), new Fill(26, 36, 42, 52, 0x80FF0000)), frame.fills);
    }
}
