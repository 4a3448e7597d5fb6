// Stand-in for Forge's ClientCommandHandler (not Forge): runs the commands typed in chat on the client.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.util.ChatComponentText;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, CommandBase> commands = new HashMap<String, CommandBase>();

    public void func_71560_a(CommandBase command) {
        commands.put(command.func_71517_b(), command);
    }

    /** Runs a chat line such as "/nametag a b"; answers 1 when a client command ran, else 0. */
    public int executeCommand(ICommandSender sender, String message) {
        // Drops the first character even without a slash; Forge strips only a leading slash.
        String[] words = message.substring(1).split(" ");
        CommandBase command = commands.get(words[0]);
        if (command == null) {
            return 0;
        }
        // A client player has permission level 0
        if (command.func_82362_a() > 0) {
            sender.func_145747_a(new ChatComponentText("You do not have permission to use this command."));
            return 0;
        }
        try {
            command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
            return 1;
        } catch (WrongUsageException e) {
            sender.func_145747_a(new ChatComponentText(e.getMessage()));
            return 0;
        }
    }
}
