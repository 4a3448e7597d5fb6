// Stand-in for Minecraft 1.8.9's CommandBase (not the game): name, usage, run and permission level of a command.
package net.minecraft.command;

public abstract class CommandBase {
    public abstract String func_71517_b();

    public abstract String func_71518_a(ICommandSender sender);

    public abstract void func_71515_b(ICommandSender sender, String[] args) throws WrongUsageException;

    public abstract int func_82362_a();
}
