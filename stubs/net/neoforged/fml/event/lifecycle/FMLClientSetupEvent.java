// Stand-in for FML's FMLClientSetupEvent: work it is given runs on the client thread's next tick.
package net.neoforged.fml.event.lifecycle;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.Event;

/**
 * Posted once while the client sets up mods.
 */
public class FMLClientSetupEvent extends Event {
    public void enqueueWork(Runnable work) {
        Minecraft.getInstance().execute(work);
    }
}
