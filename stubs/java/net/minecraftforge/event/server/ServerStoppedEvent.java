// Stand-in for Forge 47 (stubs/): posted on the game's event bus when the server has stopped.
package net.minecraftforge.event.server;

public class ServerStoppedEvent {
}
