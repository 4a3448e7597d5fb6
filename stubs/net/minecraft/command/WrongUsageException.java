// Stand-in for Minecraft 1.8.9's WrongUsageException (not the game).
package net.minecraft.command;

public class WrongUsageException extends Exception {
    public WrongUsageException(String message, Object... args) {
        // Args are dropped; the game keeps them to format the message.
        super(message);
    }
}
