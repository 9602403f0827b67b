/*
 * Exercises, in one client-side launch with a logged-in player, the addon's script-facing recipe
 * methods, its mixin setup, its NEI recipe handlers, its Waila tooltips, and its GUIs and
 * renderers. Recipes added through the Zen classes land in RecipeManager's lists. The MineTweaker
 * reload after each test is what empties those lists between tests, so any test that needs machine
 * recipes calls addMachineRecipes itself. Several checks read the build's own classes: ClassGraph
 * scans for mixins, tiles, GUIs and renderers, and ASM reads the bytes of one mixin and its
 * target. field() reaches private state of handlers, GUIs and renderers by reflection.
 */
package su.ixneren.ar1ls.tcaddon.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.GuiCraftingRecipe;
import codechicken.nei.recipe.GuiUsageRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import io.github.classgraph.AnnotationClassRef;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import mcp.mobius.waila.api.impl.DataAccessorCommon;
import mcp.mobius.waila.api.impl.ModuleRegistrar;
import mcp.mobius.waila.overlay.WailaTickHandler;

import minetweaker.MineTweakerImplementationAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.minecraft.MineTweakerMC;

import modtweaker2.mods.thaumcraft.handlers.Research;
import modtweaker2.mods.thaumcraft.research.SetResearch;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import thaumcraft.api.aspects.Aspect;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.MixinLoadEarly;
import su.ixneren.ar1ls.tcaddon.MixinLoadLate;
import su.ixneren.ar1ls.tcaddon.Reference;
import su.ixneren.ar1ls.tcaddon.api.TextureUtils;
import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.client.gui.base.component.Bar;
import su.ixneren.ar1ls.tcaddon.client.render.metaMagicWorkbenchCharger.RenderMetaTileMagicWorkbenchCharger;
import su.ixneren.ar1ls.tcaddon.client.render.metaNodeStabilizer.RenderTileMetaNodeStabilizer;
import su.ixneren.ar1ls.tcaddon.client.nei.recipeHandler.MetaDecryptorRecipeHandler;
import su.ixneren.ar1ls.tcaddon.client.nei.recipeHandler.MetaMagicTransformerRecipeHandler;
import su.ixneren.ar1ls.tcaddon.common.objects.ancientPedestal.MetaPedestalRecipeObject;
import su.ixneren.ar1ls.tcaddon.common.objects.magicTransformer.MagicTransformerCraftRecipeObject;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaMultipartTileEntityNozzle;
import su.ixneren.ar1ls.tcaddon.common.tile.magicTransformer.MetaTileMagicTransformer;
import su.ixneren.ar1ls.tcaddon.common.tile.nodeStabilizer.MetaTileNodeStabilizer;
import su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator.MetaTileQuantumGenerator;
import su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator.MetaTileQuantumGeneratorNozzle;
import su.ixneren.ar1ls.tcaddon.common.tile.workbenchCharger.MetaTileMagicWorkbenchCharger;
import su.ixneren.ar1ls.tcaddon.handler.MetaGUIHandler;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;
import su.ixneren.ar1ls.tcaddon.interfaces.mixin.IAddSlotToContainer;
import su.ixneren.ar1ls.tcaddon.interfaces.mixin.IAdvancedBellow;
import su.ixneren.ar1ls.tcaddon.interfaces.mixin.IResearchItemSpecialKey;
import su.ixneren.ar1ls.tcaddon.interfaces.multipart.IHaveRecipeName;
import su.ixneren.ar1ls.tcaddon.mixins.late.modtweaker.MixinSetResearch;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.ar1ls.tcaddon.tweaker.ancientPedestal.ZenAncientPedestal;
import su.ixneren.ar1ls.tcaddon.tweaker.ancientPedestal.ZenMob;
import su.ixneren.ar1ls.tcaddon.tweaker.backpack.ZenBackpackBlacklist;
import su.ixneren.ar1ls.tcaddon.tweaker.decryptor.ZenDecryptorRecipe;
import su.ixneren.ar1ls.tcaddon.tweaker.dimensionConqueror.ZenDimensionConqueror;
import su.ixneren.ar1ls.tcaddon.tweaker.greenHouse.ZenGreenHouse;
import su.ixneren.ar1ls.tcaddon.tweaker.improvedCrystallizer.ZenImprovedCrystallizer;
import su.ixneren.ar1ls.tcaddon.tweaker.lensExtrapolator.ZenLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.tweaker.magicTransformer.ZenAspects;
import su.ixneren.ar1ls.tcaddon.tweaker.magicTransformer.ZenMagicTransformerRecipe;
import su.ixneren.ar1ls.tcaddon.tweaker.multipart.ZenMultipartBlueprintRecipe;
import su.ixneren.ar1ls.tcaddon.tweaker.specialResearch.ZenSpecialDescription;

/** ZenScript methods, special research, NEI handlers, Waila, GUIs and renderers, on a client start. */
class ScriptsNeiWailaGuisTest {
    /**
     * The player and the Minecraft instance, shared by all tests and set once in start().
     */
    static EntityPlayerMP player;
    static Minecraft mc;

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        Launch.start(Side.CLIENT);
        player = Launch.login("Scripter");
        mc = Minecraft.func_71410_x();
        // No keyboard exists here: LWJGL's Keyboard is marked created, so key queries answer "not held".
        Field created = Keyboard.class.getDeclaredField("created");
        created.setAccessible(true);
        created.setBoolean(null, true);
    }

    @AfterEach
    void reload() {
        // Runs after every test, so recipes a test added through the script methods do not carry
        // over into the next test. The first test checks that this reload empties each list.
        MineTweakerImplementationAPI.reload();
    }

    /**
     * A script stack holding one of the item at the given damage value.
     */
    static IItemStack zen(Item item, int damage) {
        return MineTweakerMC.getIItemStack(new ItemStack(item, 1, damage));
    }

    static IItemStack zen(Block block) {
        return MineTweakerMC.getIItemStack(new ItemStack(block));
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** A magic transformer recipe using the coal twice, and a decryptor recipe using it once. */
    static void addMachineRecipes() {
        IItemStack coal = zen(Items.field_151044_h, 0);
        // 500 and 100 are the values the NEI test later finds in the handler's mana and blood
        // caches, and the values the lookup below passes. The trailing 200 is passed as it stands.
        ZenMagicTransformerRecipe.addRecipe(new IItemStack[] {coal, coal, zen(Items.field_151055_y, 0)}, 500,
                new MagicTransformerCraftRecipeObject.Aspects[] {ZenAspects.create("ignis", 8), ZenAspects.create("aer", 3)}, 100, zen(Items.field_151042_j, 0), 200);
        // The decryptor recipe uses the coal once, which is why the usage check below counts it
        // once.
        ZenDecryptorRecipe.addRecipe(new IItemStack[] {coal}, 300, new MagicTransformerCraftRecipeObject.Aspects[] {ZenAspects.create("ordo", 2)}, 50, zen(Items.field_151043_k, 0), 100);
    }

    @Test
    void zenScriptMethodsAddTheirRecipesForTheMachinesAndReloadRemovesThem() {
        addMachineRecipes();
        ItemStack coal = new ItemStack(Items.field_151044_h), stick = new ItemStack(Items.field_151055_y);
        ZenAncientPedestal.addRecipe(zen(Items.field_151072_bj, 0), 100, "#ffffff", "#000000", 5, new MetaPedestalRecipeObject.Mob[] {ZenMob.create("Zombie", 2)});
        // A script stack may convert to a new ItemStack each time: the blacklist's undo must still remove it.
        ZenBackpackBlacklist.addRecipe(new IItemStack[] {() -> new ItemStack(Items.field_151034_e)});
        // The last array is read back by getKillsToUp, where index 1 gives 20.
        ZenDimensionConqueror.addRecipe("dimensionConqueror_0", "Nether", new int[] {1, 2}, new int[] {0, 1}, new int[] {10, 20});
        ZenGreenHouse.addSolid(zen(Blocks.field_150329_H), 10, new IItemStack[] {zen(Items.field_151044_h, 0)}, 200, "GENERATING");
        // The liquid recipe is found below by the block it names, and its first fuel must carry a
        // fluid.
        ZenGreenHouse.addLiquid(zen(Blocks.field_150330_I), 20, new ILiquidStack[] {MineTweakerMC.getILiquidStack(new FluidStack(new Fluid("lava"), 1000))}, 100, "GENERATING_LIQUIDS");
        // The aspects are given as text. "ignis 5" comes back from the fast aspect list as 5 of
        // ignis.
        ZenImprovedCrystallizer.addRecipe(zen(Items.field_151072_bj, 1), "ignis 5", "aer 2", zen(Items.field_151043_k, 0));
        ZenLensExtrapolator.addRecipe(zen(Items.field_151072_bj, 2), 100, "ignis 5", zen(Items.field_151042_j, 0));
        ZenMultipartBlueprintRecipe.addRecipe("blueprint", new IItemStack[][][] {{{zen(Blocks.field_150348_b), null}}}, zen(Blocks.field_150347_e));
        // The values after the item are read back through the lookup by name, whose max storage is
        // 1000.
        ZenMultipartBlueprintRecipe.addRecipeQGen("qgen", new IItemStack[][][] {{{zen(Blocks.field_150348_b)}}}, zen(Blocks.field_150343_Z), 10, 1000, 100, false, false);

        // Each machine's lookup finds its recipe.
        assertSame(Items.field_151042_j, RecipeManager.getCraftingResult(new ItemStack[] {coal, stick, coal}, 500,
                List.of(MagicTransformerCraftRecipeObject.Aspects.of("aer", 3), MagicTransformerCraftRecipeObject.Aspects.of("ignis", 8)), 100).func_77973_b());
        assertSame(Items.field_151043_k, RecipeManager.findRecipeDecryptor(new ItemStack[] {coal}).getOutputItem().func_77973_b());
        // Index 0 of the pedestal recipe's mob list is the single mob given, with its count of 2.
        assertEquals(2, RecipeManager.findRecipe(new ItemStack(Items.field_151072_bj)).getMobList()[0].getMobCount());
        assertEquals(20, RecipeManager.findRecipe("Nether").getKillsToUp()[1]);
        assertTrue(RecipeManager.flowerObjects.stream().anyMatch(f -> f.haveRecipe(new ItemStack(Blocks.field_150330_I)) && f.getFuels().get(0).getFluid() != null));
        assertEquals(5, RecipeManager.improvedCrystallizer.iterator().next().getFastAspectList().getDouble(Aspect.getAspect("ignis")));
        assertEquals(100, RecipeManager.lensExtrapolator.iterator().next().getCraftTime());
        assertTrue(RecipeManager.multiPartZenObjects.iterator().next().isEquals("blueprint"));
        assertEquals(1000, RecipeManager.findMultipartQGen("qgen").getMaxStorage());
        // One blacklist entry, the one added through the lambda stack above.
        assertEquals(1, RecipeManager.backpackBlackList.size());

        // Removing by output empties the transformer's list. That list is not in the loop below
        // because it is already empty.
        ZenMagicTransformerRecipe.removeRecipe(zen(Items.field_151042_j, 0));
        assertTrue(RecipeManager.recipes.isEmpty());

        MineTweakerImplementationAPI.reload();
        // The reload undoes every other script action. A list left non-empty prints its contents
        // in the failure message.
        for (var list : List.of(RecipeManager.decryptorRecipe, RecipeManager.pedestal, RecipeManager.backpackBlackList, RecipeManager.dimensionConqueror,
                RecipeManager.flowerObjects, RecipeManager.improvedCrystallizer, RecipeManager.lensExtrapolator, RecipeManager.multiPartZenObjects,
                RecipeManager.multiPartZenQGenObjects)) assertTrue(list.isEmpty(), list.toString());
    }

    @Test
    void specialResearchKeepsItsDescriptionAndItsMixinsAreJoined() throws Exception {
        ZenSpecialDescription.addDesc("META_RESEARCH", "Made by a script");
        // A script description is found by its key until the reload below removes it.
        assertEquals("Made by a script", RecipeManager.findSpecialResearchDescription("META_RESEARCH").getDescription());
        MineTweakerImplementationAPI.reload();
        assertNull(RecipeManager.findSpecialResearchDescription("META_RESEARCH"));

        // No mixin runtime here: the loaders hand over the configs Reference names, and those list every mixin class.
        assertTrue(Launch.coreMods.stream().anyMatch(plugin -> plugin instanceof MixinLoadEarly && ((MixinLoadEarly) plugin).getMixinConfigs().equals(List.of(Reference.MIXIN_CONFIG_EARLY))));
        assertEquals(List.of(Reference.MIXIN_CONFIG_LATE), new MixinLoadLate().getMixinConfigs());
        Set<String> listed = new HashSet<>();
        for (String config : List.of(Reference.MIXIN_CONFIG_EARLY, Reference.MIXIN_CONFIG_LATE)) {
            // Each config names a package once and lists its mixins relative to it. Entries in
            // both the common "mixins" array and the "client" array count.
            JsonObject json = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/" + config), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String side : List.of("mixins", "client")) {
                if (json.has(side)) json.getAsJsonArray(side).forEach(name -> listed.add(json.get("package").getAsString() + "." + name.getAsString()));
            }
        }
        Set<Class<?>> targets = new HashSet<>(), interfaces = new HashSet<>();
        // The @Mixin classes found under the mixins package must be exactly the listed ones, with
        // none missing on either side.
        try (ScanResult scan = new ClassGraph().enableClassInfo().enableAnnotationInfo().acceptPackages(Main.class.getPackage().getName() + ".mixins").scan()) {
            assertEquals(listed, new HashSet<>(scan.getClassesWithAnnotation(Mixin.class.getName()).getNames()));
            for (ClassInfo info : scan.getClassesWithAnnotation(Mixin.class.getName())) {
                // The targets are read as class refs from the annotation's value array and loaded,
                // so they can be compared as classes.
                for (Object target : (Object[]) info.getAnnotationInfo(Mixin.class.getName()).getParameterValues().getValue("value")) targets.add(((AnnotationClassRef) target).loadClass());
                // The interfaces the mixins add are collected from the mixin classes' own declared
                // interfaces.
                interfaces.addAll(List.of(info.loadClass().getInterfaces()));
            }
        }
        assertTrue(targets.contains(Research.SetType.class));
        assertTrue(interfaces.containsAll(List.of(IAddSlotToContainer.class, IAdvancedBellow.class, IResearchItemSpecialKey.class)));
    }

    @Test
    void setResearchMixinShadowsModTweakersFieldsAndMarksItsActionApplied() throws IOException {
        // The mixin applies only if each shadow is a field of SetResearch, @Final just where that field is final.
        ClassNode mixin = new ClassNode(), target = new ClassNode();
        // Reads both classes' bytes with ASM, without loading or applying anything. Shadow and
        // Final are looked up among invisible annotations, the ones kept in the class file but not
        // visible at run time.
        new ClassReader(MixinSetResearch.class.getName()).accept(mixin, 0);
        new ClassReader(SetResearch.class.getName()).accept(target, 0);
        Set<String> shadows = new HashSet<>();
        for (FieldNode field : mixin.fields) {
            List<String> marks = field.invisibleAnnotations == null ? List.of() : field.invisibleAnnotations.stream().map(a -> a.desc).toList();
            if (!marks.contains(Type.getDescriptor(Shadow.class))) continue;
            // A shadow with no field of the same name and descriptor in SetResearch fails, naming
            // that field.
            FieldNode real = target.fields.stream().filter(f -> f.name.equals(field.name) && f.desc.equals(field.desc)).findFirst().orElseThrow(() -> new AssertionError(field.name));
            // The real field's final flag must match whether the shadow carries @Final.
            assertEquals((real.access & Opcodes.ACC_FINAL) != 0, marks.contains(Type.getDescriptor(Final.class)), field.name);
            shadows.add(field.name);
        }
        assertTrue(shadows.contains("applied"));
        // Handling a SPECIALKEY action marks it applied, so MineTweaker keeps it to undo on a reload.
        MethodNode apply = mixin.methods.stream().filter(m -> m.name.equals("metaMods$apply")).findFirst().orElseThrow();
        // Passes if any instruction in the method is a PUTFIELD to a field named applied.
        assertTrue(Arrays.stream(apply.instructions.toArray()).anyMatch(i -> i.getOpcode() == Opcodes.PUTFIELD && ((FieldInsnNode) i).name.equals("applied")));
    }

    @Test
    void neiHandlersListTheRegisteredRecipes() throws Exception {
        // The NEI mod loaded NEIConfig on the client start.
        assertTrue(GuiCraftingRecipe.craftinghandlers.stream().anyMatch(MetaMagicTransformerRecipeHandler.class::isInstance));
        assertTrue(GuiUsageRecipe.usagehandlers.stream().anyMatch(MetaDecryptorRecipeHandler.class::isInstance));
        addMachineRecipes();

        // Opens NEI's crafting view by the handler's own id, which lists every transformer recipe.
        assertTrue(GuiCraftingRecipe.openRecipeGui("metaBlockMagicTransformer"));
        TemplateRecipeHandler all = (TemplateRecipeHandler) ((GuiCraftingRecipe) mc.field_71462_r).currenthandlers.get(0);
        // The three input slots sit 19 pixels apart on one row, with the result to the right.
        assertEquals(List.of("15,21", "34,21", "53,21"), all.arecipes.get(0).getIngredients().stream().map(s -> s.relx + "," + s.rely).toList());
        PositionedStack result = all.arecipes.get(0).getResult();
        assertEquals("128,22", result.relx + "," + result.rely);
        assertSame(Items.field_151042_j, result.item.func_77973_b());
        // The caches drawn with each recipe: its aspects and the mana and blood bars.
        assertEquals(List.of(500), field(all, "manaCache"));
        assertEquals(List.of(100), field(all, "bloodCache"));
        // The cached aspect list of the first recipe gives 8 for ignis, as added.
        assertEquals(8, ((List<thaumcraft.api.aspects.AspectList>) field(all, "aspectCache")).get(0).getAmount(Aspect.getAspect("ignis")));

        assertTrue(GuiCraftingRecipe.openRecipeGui("item", new ItemStack(Items.field_151043_k)));
        List<?> byOutput = ((GuiCraftingRecipe) mc.field_71462_r).currenthandlers;
        assertInstanceOf(MetaDecryptorRecipeHandler.class, byOutput.get(0));
        // Only the decryptor's handler answers for this output, because only its recipe makes this
        // item.
        assertEquals(1, byOutput.size());

        // By input: the transformer lists its recipe once per slot the coal fills, the decryptor once.
        assertTrue(GuiUsageRecipe.openRecipeGui("item", new ItemStack(Items.field_151044_h)));
        assertEquals(Set.of("MetaMagicTransformerRecipeHandler 2", "MetaDecryptorRecipeHandler 1"), ((GuiUsageRecipe) mc.field_71462_r).currenthandlers.stream()
                .map(h -> h.getClass().getSimpleName() + " " + h.numRecipes()).collect(Collectors.toSet()));
        // An item that no recipe uses opens no screen, and the call returns false.
        assertFalse(GuiUsageRecipe.openRecipeGui("item", new ItemStack(Items.field_151034_e)));
        // Closes the NEI screen so the next test starts without it.
        mc.func_147108_a(null);
    }

    /** Places a part of a multiblock at the same place in the server and the client world. */
    static TileEntity[] place(Block block, int meta, int x, int y, int z) {
        // Both worlds get the same block and meta. The returned array holds the server tile at
        // index 0 and the client tile at index 1, the order the Waila test relies on.
        Launch.serverWorld(0).func_147465_d(x, y, z, block, meta, 3);
        mc.field_71441_e.func_147465_d(x, y, z, block, meta, 3);
        return new TileEntity[] {Launch.serverWorld(0).func_147438_o(x, y, z), mc.field_71441_e.func_147438_o(x, y, z)};
    }

    static void link(TileEntity nozzle, int x, int y, int z) {
        MetaMultipartTileEntityNozzle<?> part = (MetaMultipartTileEntityNozzle<?>) nozzle;
        part.setCoreBlockX(x);
        part.setCoreBlockY(y);
        part.setCoreBlockZ(z);
        // Sets the core position on the nozzle first, then calls func_145845_h on it once with
        // that position in place.
        part.func_145845_h();
    }

    @Test
    void wailaShowsTheGreenhouseAndGeneratorValues() {
        Block greenhouse = GameRegistry.findBlock(Main.MODID, "advGreenHouse"), generator = GameRegistry.findBlock(Main.MODID, "metaQuantumGenerator");
        // The greenhouse core is the server tile. Its values are set directly below.
        MetaTileAdvGreenHouse core = (MetaTileAdvGreenHouse) place(greenhouse, 0, 40, 64, 40)[0];
        TileEntity[] nozzle = place(greenhouse, 1, 41, 64, 40);
        link(nozzle[0], 40, 64, 40);
        // 1500 mana shows in the tooltip as "1K", compressed by the same helper the expected cap
        // text uses.
        core.receiveMana(1500);
        core.setProgressValue(40);
        core.setSpeedBoost(3);
        core.setEfficiencyBoost(2);
        core.getAspectMap().put(Aspect.getAspect("ignis"), 12);
        // The tooltip is asked for the nozzle's position, not the core's, yet shows the core's
        // values.
        List<String> tip = WailaTickHandler.tooltip(player, mc.field_71439_g, 41, 64, 40);
        assertEquals(List.of("Mana: 1K / " + Utils.compressNumber(core.getManaCap(), ""), "Progress: 40 / " + core.getProgressMaxValue(), "Speed boost: 3", "Efficiency boost: 2",
                Aspect.getAspect("ignis").getName() + ": 12"), tip);

        // The generator's lines come from the client's tiles, as synced; its stack carries the recipe's model name.
        MetaTileQuantumGenerator clientCore = (MetaTileQuantumGenerator) place(generator, 0, 40, 64, 50)[1];
        TileEntity[] qNozzle = place(generator, 1, 41, 64, 50);
        link(qNozzle[1], 40, 64, 50);
        clientCore.setStorage(25000);
        clientCore.setRecipeMultipartName("quantumGeneratorTier1");
        // The store of 25000 shows as 25K and the maximum of 1e8 as 100M. Generation 10 and output
        // 1K, that is 1000, are not set in this test.
        assertEquals(List.of("Energy stored: 25K / 100M", "Generation: 10", "Output: 1K"), WailaTickHandler.tooltip(player, mc.field_71439_g, 41, 64, 50));
        // Asks the stack provider registered for the generator nozzle class for the stack Waila
        // shows, with no config.
        ItemStack shown = ModuleRegistrar.instance().stackProviders.get(MetaTileQuantumGeneratorNozzle.class).get(0)
                .getWailaStack(new DataAccessorCommon(mc.field_71441_e, mc.field_71439_g, 41, 64, 50, null), null);
        assertEquals("quantumGeneratorTier1", shown.func_77978_p().func_74779_i(IHaveRecipeName.TAG_RECIPE_MULTIPART_NAME));
    }

    @Test
    void everyGuiOpensUpdatesAndClicksAndEveryRendererIsBound() throws Exception {
        World world = Launch.serverWorld(0);
        int x = 60;
        List<Class<?>> opened = new ArrayList<>();
        try (ScanResult scan = new ClassGraph().enableClassInfo().acceptPackages(Main.class.getPackage().getName() + ".common.tile").scan()) {
            for (ClassInfo info : scan.getClassesImplementing(ISexGui.class.getName())) {
                if (info.isAbstract() || info.getSimpleName().endsWith("Nozzle")) continue;
                // A new tile of that class is set at the same place in the server and the client
                // world, so each side can build its half of the GUI.
                for (World w : List.of(world, mc.field_71441_e)) w.func_147455_a(x, 64, 60, (TileEntity) info.loadClass().getDeclaredConstructor().newInstance());
                player.openGui(Main.instance, MetaGUIHandler.GuiID.TILE.getId(), world, x, 64, 60);
                GuiContainer gui = (GuiContainer) mc.field_71462_r;
                // The client GUI's container must be the same one the client player has open.
                assertSame(gui.field_147002_h, mc.field_71439_g.field_71070_bA, info.getName());
                gui.func_73876_c();
                // A left click 8 pixels inside the GUI's top-left corner exercises each GUI's
                // click handling.
                gui.click(gui.field_147003_i + 8, gui.field_147009_r + 8, 0);
                opened.add(gui.getClass());
                // Each tile class gets its own x, two blocks apart, and the transformer later uses
                // the next free one.
                x += 2;
            }
        }
        for (String held : List.of("metaBackpack", "metaFilter")) {
            mc.field_71439_g.func_71053_j();
            ItemStack stack = new ItemStack(GameRegistry.findItem(Main.MODID, held));
            player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = stack;
            // The client player holds a copy of the same stack, so the client side finds the same
            // item.
            mc.field_71439_g.field_71071_by.field_70462_a[mc.field_71439_g.field_71071_by.field_70461_c] = stack.func_77946_l();
            // Calling func_77957_a on the server stack brings up the item's screen, which is then
            // read from mc.
            stack.func_77957_a(world, player);
            mc.field_71462_r.func_73876_c();
            opened.add(mc.field_71462_r.getClass());
        }
        try (ScanResult scan = new ClassGraph().enableClassInfo().acceptPackages(Main.class.getPackage().getName() + ".client.gui").scan()) {
            // Every concrete GuiContainer subclass under client.gui must have been opened above,
            // and no other class may appear.
            assertEquals(new HashSet<>(scan.getSubclasses(GuiContainer.class.getName()).filter(c -> !c.isAbstract()).loadClasses()), new HashSet<>(opened));
        }

        // Value updates: the infinity mana upgrade shows the transformer's mana bar full. A click on the arrow lists its recipes in NEI.
        addMachineRecipes();
        MetaTileMagicTransformer transformer = new MetaTileMagicTransformer();
        world.func_147455_a(x, 64, 60, transformer);
        mc.field_71441_e.func_147455_a(x, 64, 60, new MetaTileMagicTransformer());
        // Puts the infinity mana upgrade into slot 0.
        transformer.func_70299_a(0, new ItemStack(GameRegistry.findItem(Main.MODID, "infinityUpgrade"), 1, 0));
        player.openGui(Main.instance, MetaGUIHandler.GuiID.TILE.getId(), world, x, 64, 60);
        GuiContainer gui = (GuiContainer) mc.field_71462_r;
        gui.func_73876_c();
        // With the upgrade, the mana bar reads the full cap while the blood bar stays at 0.
        assertEquals(transformer.getManaCap(), ((Bar) field(gui, "manaComponent")).getValue());
        assertEquals(0, ((Bar) field(gui, "bloodBarComponent")).getValue());
        // The arrow sits at 120,60 from the GUI's corner.
        gui.click(gui.field_147003_i + 120, gui.field_147009_r + 60, 0);
        assertInstanceOf(MetaMagicTransformerRecipeHandler.class, ((GuiCraftingRecipe) mc.field_71462_r).currenthandlers.get(0));
        mc.func_147108_a(null);

        // Every renderer of the mod is bound on the client start: tile, item and block renderers.
        Set<Class<?>> bound = new HashSet<>();
        // Collects the renderer classes from the tile, item and block renderer registries into one
        // set.
        TileEntityRendererDispatcher.field_147556_a.field_147559_m.values().forEach(r -> bound.add(r.getClass()));
        MinecraftForgeClient.itemRenderers.values().forEach(r -> bound.add(r.getClass()));
        RenderingRegistry.blockRenderers.values().forEach(r -> bound.add(r.getClass()));
        try (ScanResult scan = new ClassGraph().enableClassInfo().acceptPackages(Main.class.getPackage().getName() + ".client.render").scan()) {
            for (ClassInfo info : scan.getAllStandardClasses()) {
                // Abstract classes, inner classes and the base package are skipped. Every other
                // class under client.render must be among the bound renderers.
                if (!info.isAbstract() && !info.isInnerClass() && !info.getPackageName().endsWith(".base")) assertTrue(bound.contains(info.loadClass()), info.getName());
            }
        }
        // The node stabilizer's and the charger's tile renderers, bound to their tiles, name an OBJ model and a texture that exist.
        for (Object renderer : List.of(
                assertInstanceOf(RenderTileMetaNodeStabilizer.class, TileEntityRendererDispatcher.field_147556_a.field_147559_m.get(MetaTileNodeStabilizer.class)),
                assertInstanceOf(RenderMetaTileMagicWorkbenchCharger.class, TileEntityRendererDispatcher.field_147556_a.field_147559_m.get(MetaTileMagicWorkbenchCharger.class)))) {
            // Both the model name and the texture's resource location are turned from
            // "domain:path" into a classpath path under /assets/, and each must exist.
            for (String location : List.of(field(renderer, "model").toString(), TextureUtils.getResourceLocation(field(renderer, "TEXTURE")).toString()))
                assertNotNull(getClass().getResource("/assets/" + location.replace(':', '/')), location);
        }
    }
}
