/*
 * Rewrites the TileEntity class as it is loaded: adds an int field metaMods$primaryMeta and
 * inserts instructions into two methods with descriptor (Ldh;)V. One inserted block passes the key
 * "primaryMeta" and the field's value to a call on the method's argument; the other reads an int
 * back under that key and stores it in the field. transform picks the class by name, and
 * transformTileEntity parses the bytes into a tree, edits it, and writes it back with stack sizes
 * and frames recomputed.
 */
package su.ixneren.ar1ls.metalocker.asm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class TileEntityTransformer implements IClassTransformer {

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // Only the class whose transformed name is TileEntity is edited; every other class is
        // returned as the same byte array, unchanged.
        if ("net.minecraft.tileentity.TileEntity".equals(transformedName)) {
            return this.transformTileEntity(basicClass);
        }

        return basicClass;
    }
    // Obfuscated names:
    // b -> (Ldh;)V, writeToNBT
    // a -> (Ldh;)V, readFromNBT

    private void dumpClass(String className, byte[] classData) {
        try {
            String path = className.replace('.', '/') + ".class";
            File file = new File("dumped_classes", path);
            file.getParentFile().mkdirs();
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(classData);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private byte[] transformTileEntity(byte[] basicClass) {
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(basicClass);
        classReader.accept(classNode, 0);

        boolean fieldAdded = false;
        // The field is added only when no field of that name exists yet, so running the transform
        // twice cannot declare a duplicate field, which would stop the class from loading.
        for (FieldNode field : classNode.fields) {
            if (field.name.equals("metaMods$primaryMeta")) {
                fieldAdded = true;
                break;
            }
        }
        if (!fieldAdded) {
            // Public, so code outside the class can read and write the field by name.
            classNode.fields.add(new FieldNode(Opcodes.ACC_PUBLIC, "metaMods$primaryMeta", "I", null, 0));
            fieldAdded = true;
        }

        boolean writeMethodModified = false;
        boolean readMethodModified = false;

        for (MethodNode method : classNode.methods) {
            // Matching uses both name and descriptor, so only the method b that takes a single dh
            // and returns void is edited. In the inserted code, local 0 is this and local 1 is
            // that dh argument.
            if (method.name.equals("b") && method.desc.equals("(Ldh;)V")) {
                // nbt.setInteger("primaryMeta", this.metaMods$primaryMeta)
                InsnList instructions = new InsnList();
                instructions.add(new VarInsnNode(Opcodes.ALOAD, 1));
                instructions.add(new LdcInsnNode("primaryMeta"));
                instructions.add(new VarInsnNode(Opcodes.ALOAD, 0));
                // 180 is GETFIELD, which reads the new field from this. 182 is INVOKEVIRTUAL,
                // which calls a(String, int) on the argument with the key and that value.
                instructions.add(new FieldInsnNode(180, "net/minecraft/tileentity/TileEntity", "metaMods$primaryMeta", "I"));
                instructions.add(new MethodInsnNode(182, "dh", "a", "(Ljava/lang/String;I)V", false));


                // The block goes ahead of the node just before the method's last one. That point
                // must still be reached before the method returns, so this placement depends on
                // how the method body ends.
                method.instructions.insertBefore(method.instructions.getLast().getPrevious(), instructions);
                writeMethodModified = true;
            }

            if (method.name.equals("a") && method.desc.equals("(Ldh;)V")) {
                // this.metaMods$primaryMeta = nbt.getInteger("primaryMeta")
                InsnList instructions = new InsnList();
                instructions.add(new VarInsnNode(Opcodes.ALOAD, 0)); // this
                instructions.add(new VarInsnNode(Opcodes.ALOAD, 1));
                instructions.add(new LdcInsnNode("primaryMeta"));
                // this is pushed first, so once f leaves its int on the stack, PUTFIELD finds the
                // object beneath the value.
                instructions.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL,"dh", "f", "(Ljava/lang/String;)I", false));
                instructions.add(new FieldInsnNode(Opcodes.PUTFIELD, "net/minecraft/tileentity/TileEntity", "metaMods$primaryMeta", "I"));

                method.instructions.insertBefore(method.instructions.getLast().getPrevious(), instructions);
                readMethodModified = true;
            }

        }

        // The inserted code changes stack depth and method layout, so max stack and stack map
        // frames must be rebuilt instead of being copied from the input.
        ClassWriter classWriter = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
        classNode.accept(classWriter);
        return classWriter.toByteArray();
    }
}
