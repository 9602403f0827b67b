// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemSword: a one-stack weapon wearing out by its material.
package net.minecraft.item;

public class ItemSword extends Item {
    public ItemSword(ToolMaterial material) {
        func_77625_d(1);
        func_77656_e(material.func_77997_a());
    }
}
