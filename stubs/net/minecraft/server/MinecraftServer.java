// Stand-in for Minecraft's MinecraftServer: the server handed to tick listeners.
package net.minecraft.server;

/**
 * The game server.
 */
public class MinecraftServer {
}
