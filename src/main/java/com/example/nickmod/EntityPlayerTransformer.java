/*
 * Rewrites the bytecode of the player entity class as it loads, so that its display-name and name
 * getters first ask NickModCore for a replacement value. transform parses the class into a tree,
 * matches methods by name and descriptor, and passes each match to one of two helpers. Each helper
 * puts the same call, null check and early return at the head of the method; the two differ only
 * in the NickModCore method called and the return type. If nothing matches or anything is thrown,
 * the original bytes are returned unchanged.
 */
package com.example.nickmod;

import java.util.ListIterator;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class EntityPlayerTransformer implements IClassTransformer, Opcodes {

    private static final String TARGET_CLASS = "net.minecraft.entity.player.EntityPlayer";

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // Every class other than the player class is returned as the same array, untouched.
        if (!TARGET_CLASS.equals(transformedName)) {
            return basicClass;
        }

        try {
            ClassNode classNode = new ClassNode();
            ClassReader cr = new ClassReader(basicClass);
            cr.accept(classNode, 0);

            boolean changed = false;

            // Iterate methods
            ListIterator<MethodNode> it = classNode.methods.listIterator();
            while (it.hasNext()) {
                MethodNode m = it.next();
                
                // 1. Handle getDisplayName()
                if ((m.name.equals("getDisplayName") || m.name.equals("func_145748_c_")) && m.desc.equals("()Lnet/minecraft/util/IChatComponent;")) {
                    insertIChatComponentHook(m);
                    changed = true;
                }

                // 2. Handle getCommandSenderName()
                if (m.name.equals("getCommandSenderName") && m.desc.equals("()Ljava/lang/String;")) {
                    insertStringHook(m);
                    changed = true;
                }
                
                // 3. Handle getName()
                if ((m.name.equals("getName") || m.name.equals("func_70005_c_")) && m.desc.equals("()Ljava/lang/String;")) {
                    insertStringHook(m);
                    changed = true;
                }
            }

            // No method matched, so the class is not rewritten.
            if (!changed) return basicClass;

            // COMPUTE_FRAMES is needed because the inserted IFNULL adds a jump target that needs a
            // stack map frame, and COMPUTE_MAXS recomputes the stack depth the extra loads need.
            ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
            classNode.accept(cw);
            return cw.toByteArray();

        } catch (Throwable t) {
            t.printStackTrace();
        }
        return basicClass;
    }

    private void insertIChatComponentHook(MethodNode m) {
        // Insert at HEAD: return the nick component if NickModCore provides one,
        // otherwise fall through to the original method body.
        
        InsnList insns = new InsnList();
        insns.add(new VarInsnNode(ALOAD, 0)); // this
        insns.add(new MethodInsnNode(
            INVOKESTATIC, 
            "com/example/nickmod/NickModCore", 
            "getNickComponent", 
            "(Lnet/minecraft/entity/player/EntityPlayer;)Lnet/minecraft/util/IChatComponent;",
            false
        ));
        
        // Store result
        int localIndex = m.maxLocals;
        // The result gets the first slot past every existing local, so no original variable is
        // overwritten. For example, if maxLocals was 1 (only this), the result goes to slot 1 and
        // maxLocals becomes 2.
        m.maxLocals++;
        insns.add(new VarInsnNode(ASTORE, localIndex));
        insns.add(new VarInsnNode(ALOAD, localIndex));
        LabelNode lContinue = new LabelNode();
        // IFNULL pops the reloaded value; on null, control jumps to the label and runs the
        // original body.
        insns.add(new JumpInsnNode(IFNULL, lContinue));
        insns.add(new VarInsnNode(ALOAD, localIndex));
        insns.add(new InsnNode(ARETURN));
        insns.add(lContinue);
        
        // insert puts the sequence before the first original instruction, so the hook runs before
        // anything else.
        m.instructions.insert(insns);
    }

    private void insertStringHook(MethodNode m) {
        InsnList insns = new InsnList();
        insns.add(new VarInsnNode(ALOAD, 0)); // this
        insns.add(new MethodInsnNode(
            INVOKESTATIC, 
            "com/example/nickmod/NickModCore", 
            "getNickString", 
            "(Lnet/minecraft/entity/player/EntityPlayer;)Ljava/lang/String;",
            false
        ));
        
        // The same slot reservation as in the component hook, here for the String result.
        int localIndex = m.maxLocals;
        m.maxLocals++;
        insns.add(new VarInsnNode(ASTORE, localIndex));
        insns.add(new VarInsnNode(ALOAD, localIndex));
        LabelNode lContinue = new LabelNode();
        insns.add(new JumpInsnNode(IFNULL, lContinue));
        insns.add(new VarInsnNode(ALOAD, localIndex));
        insns.add(new InsnNode(ARETURN));
        insns.add(lContinue);
        
        m.instructions.insert(insns);
    }
}
