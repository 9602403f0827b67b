/*
 * Tests the coremod inside a server-side launch. The single loaded core mod's transformer must
 * leave other classes alone and add a primaryMeta field to TileEntity that survives a write and
 * read through NBT. Each mixin loader's config must name a mixin whose target is the expected GUI
 * class. The tested classes are built in memory with ASM and defined by a private class loader.
 */
package su.ixneren.ar1ls.metalocker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.objectweb.asm.Opcodes.ACC_PUBLIC;
import static org.objectweb.asm.Opcodes.ALOAD;
import static org.objectweb.asm.Opcodes.CHECKCAST;
import static org.objectweb.asm.Opcodes.GETFIELD;
import static org.objectweb.asm.Opcodes.ILOAD;
import static org.objectweb.asm.Opcodes.INVOKESPECIAL;
import static org.objectweb.asm.Opcodes.INVOKESTATIC;
import static org.objectweb.asm.Opcodes.INVOKEVIRTUAL;
import static org.objectweb.asm.Opcodes.IRETURN;
import static org.objectweb.asm.Opcodes.POP;
import static org.objectweb.asm.Opcodes.PUTFIELD;
import static org.objectweb.asm.Opcodes.RETURN;
import static org.objectweb.asm.Opcodes.V1_5;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;

import codechicken.nei.guihook.GuiContainerManager;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;
import cpw.mods.fml.relauncher.Side;

import io.github.tox1cozz.mixinbooterlegacy.IEarlyMixinLoader;
import io.github.tox1cozz.mixinbooterlegacy.LateMixin;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.Launch;

class CoreModTest {
    static final String TILE = "net/minecraft/tileentity/TileEntity";

    @BeforeAll
    static void start() {
        // Runs once before the tests, which then read the loaded core mods from Launch.coreMods.
        Launch.start(Side.SERVER);
    }

    static IFMLLoadingPlugin coreMod() {
        assertEquals(1, Launch.coreMods.size());
        return Launch.coreMods.get(0);
    }

    @Test
    void coreModTransformerAddsPrimaryMetaSavedAndLoadedWithTheTile() throws Exception {
        // The transformer is built by reflection from the first class name the core mod reports.
        IClassTransformer transformer = (IClassTransformer) Class.forName(coreMod().getASMTransformerClass()[0]).getDeclaredConstructor().newInstance();
        byte[] tile = obfuscatedTileEntity();
        // assertSame demands the very same array back: a class other than TileEntity must pass
        // through unchanged, not even copied.
        assertSame(tile, transformer.transform("aqz", "net.minecraft.block.Block", tile));

        Definer loader = new Definer();
        // dh is defined first in the same loader, because Definer has no findClass and the tile's
        // methods can reach dh only as a class this loader has already defined.
        Class<?> tagClass = loader.define("dh", nbtTagCompound());
        Class<?> tileClass = loader.define(TILE.replace('/', '.'), transformer.transform("aor", TILE.replace('/', '.'), tile));
        Object written = tileClass.getConstructor().newInstance();
        tileClass.getField("metaMods$primaryMeta").setInt(written, 7);
        Map<?, ?> tag = (Map<?, ?>) tagClass.getConstructor().newInstance();
        tileClass.getMethod("b", tagClass).invoke(written, tag);
        // The tag must hold both the untouched x, still 0, and primaryMeta 7, so the transformer
        // kept the original write and added its own. Comparing with Map.of works because dh
        // extends HashMap.
        assertEquals(Map.of("x", 0, "primaryMeta", 7), tag);

        // A new instance reads the same tag and must come back with 7.
        Object read = tileClass.getConstructor().newInstance();
        tileClass.getMethod("a", tagClass).invoke(read, tag);
        assertEquals(7, tileClass.getField("metaMods$primaryMeta").getInt(read));
    }

    @Test
    void mixinsAreListedInTheConfigsTheirLoadersName() throws IOException {
        // The late loader is found through its LateMixin annotation and its config must target
        // GuiContainerManager, while the core mod's early config must target GuiContainer itself.
        assertTrue(MixinLoadLate.class.isAnnotationPresent(LateMixin.class));
        assertMixin(new MixinLoadLate().getMixinConfigs(), GuiContainerManager.class);
        assertMixin(((IEarlyMixinLoader) coreMod()).getMixinConfigs(), GuiContainer.class);
    }

    /** The one config names one client mixin, which exists and targets the class; its refmap, if named, maps it. */
    static void assertMixin(List<String> configs, Class<?> target) throws IOException {
        assertEquals(1, configs.size());
        JsonObject config = json(configs.get(0));
        // Only the first client entry is checked, and its class name is the config package plus
        // that entry.
        String mixin = config.get("package").getAsString() + "." + config.getAsJsonArray("client").get(0).getAsString();
        // Refmap mappings are keyed by the mixin's internal slash name.
        if (config.has("refmap")) assertTrue(json(config.get("refmap").getAsString()).getAsJsonObject("mappings").has(mixin.replace('.', '/')));
        ClassNode node = new ClassNode();
        new ClassReader(mixin).accept(node, 0);
        // @Mixin has class retention, so it appears among the invisible annotations, and
        // orElseThrow fails the test when the class lacks it.
        AnnotationNode mark = node.invisibleAnnotations.stream().filter(a -> a.desc.equals(Type.getDescriptor(Mixin.class))).findFirst().orElseThrow();
        // Annotation values alternate name and value, so index 1 is the first attribute's value,
        // which must be a one-element class list equal to the target.
        assertEquals(List.of(Type.getType(target)), mark.values.get(1));
    }

    static JsonObject json(String resource) throws IOException {
        // A missing resource gives null, and the reader constructor then throws, failing the test.
        try (InputStreamReader in = new InputStreamReader(CoreModTest.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** TileEntity as the obfuscated game has it: writeToNBT is b(dh), readFromNBT is a(dh); x goes to NBT. */
    static byte[] obfuscatedTileEntity() {
        // COMPUTE_MAXS fills in the zeros passed to visitMaxs. Java 5 class files need no stack
        // map frames, so none are computed.
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        cw.visit(V1_5, ACC_PUBLIC, TILE, null, "java/lang/Object", null);
        cw.visitField(ACC_PUBLIC, "c", "I", null, null).visitEnd();
        constructor(cw, "java/lang/Object");
        MethodVisitor write = cw.visitMethod(ACC_PUBLIC, "b", "(Ldh;)V", null, null);
        write.visitVarInsn(ALOAD, 1);
        write.visitLdcInsn("x");
        write.visitVarInsn(ALOAD, 0);
        write.visitFieldInsn(GETFIELD, TILE, "c", "I");
        write.visitMethodInsn(INVOKEVIRTUAL, "dh", "a", "(Ljava/lang/String;I)V", false);
        end(write, RETURN);
        MethodVisitor read = cw.visitMethod(ACC_PUBLIC, "a", "(Ldh;)V", null, null);
        read.visitVarInsn(ALOAD, 0);
        read.visitVarInsn(ALOAD, 1);
        read.visitLdcInsn("x");
        read.visitMethodInsn(INVOKEVIRTUAL, "dh", "f", "(Ljava/lang/String;)I", false);
        read.visitFieldInsn(PUTFIELD, TILE, "c", "I");
        end(read, RETURN);
        return cw.toByteArray();
    }

    /** NBTTagCompound's obfuscated dh with setInteger a(String, int) and getInteger f(String), kept in a map. */
    static byte[] nbtTagCompound() {
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        // Extending HashMap lets the test cast a tag to Map and compare its contents directly.
        cw.visit(V1_5, ACC_PUBLIC, "dh", null, "java/util/HashMap", null);
        constructor(cw, "java/util/HashMap");
        MethodVisitor set = cw.visitMethod(ACC_PUBLIC, "a", "(Ljava/lang/String;I)V", null, null);
        set.visitVarInsn(ALOAD, 0);
        set.visitVarInsn(ALOAD, 1);
        set.visitVarInsn(ILOAD, 2);
        set.visitMethodInsn(INVOKESTATIC, "java/lang/Integer", "valueOf", "(I)Ljava/lang/Integer;", false);
        set.visitMethodInsn(INVOKEVIRTUAL, "java/util/HashMap", "put", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", false);
        // put returns the old value, which is dropped so the void method returns with an empty
        // stack.
        set.visitInsn(POP);
        end(set, RETURN);
        MethodVisitor get = cw.visitMethod(ACC_PUBLIC, "f", "(Ljava/lang/String;)I", null, null);
        get.visitVarInsn(ALOAD, 0);
        get.visitVarInsn(ALOAD, 1);
        get.visitMethodInsn(INVOKEVIRTUAL, "java/util/HashMap", "get", "(Ljava/lang/Object;)Ljava/lang/Object;", false);
        // A key that was never set yields null here, and intValue then throws.
        get.visitTypeInsn(CHECKCAST, "java/lang/Integer");
        get.visitMethodInsn(INVOKEVIRTUAL, "java/lang/Integer", "intValue", "()I", false);
        end(get, IRETURN);
        return cw.toByteArray();
    }

    static void constructor(ClassWriter cw, String superName) {
        MethodVisitor init = cw.visitMethod(ACC_PUBLIC, "<init>", "()V", null, null);
        init.visitVarInsn(ALOAD, 0);
        init.visitMethodInsn(INVOKESPECIAL, superName, "<init>", "()V", false);
        end(init, RETURN);
    }

    static void end(MethodVisitor method, int returnOpcode) {
        method.visitInsn(returnOpcode);
        method.visitMaxs(0, 0);
        method.visitEnd();
    }

    /**
     * Its parent is the test's loader, so JDK classes resolve there while classes defined here
     * stay separate.
     */
    static final class Definer extends ClassLoader {
        Definer() {
            super(CoreModTest.class.getClassLoader());
        }

        Class<?> define(String name, byte[] bytes) {
            return defineClass(name, bytes, 0, bytes.length);
        }
    }
}
