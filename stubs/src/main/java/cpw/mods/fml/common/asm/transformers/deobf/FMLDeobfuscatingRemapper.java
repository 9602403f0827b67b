// Stand-in for FML's FMLDeobfuscatingRemapper: maps obfuscated names to the running game's. The stand-in runs
// deobfuscated (fml.deobfuscatedEnvironment), so every name maps to itself.
package cpw.mods.fml.common.asm.transformers.deobf;

public class FMLDeobfuscatingRemapper {
    public static final FMLDeobfuscatingRemapper INSTANCE = new FMLDeobfuscatingRemapper();

    public String mapMethodName(String owner, String name, String desc) {
        return name;
    }
}
