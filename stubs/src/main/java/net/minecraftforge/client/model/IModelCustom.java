// Stand-in for Forge's IModelCustom: a loaded model that can be drawn whole or by its named parts.
package net.minecraftforge.client.model;

public interface IModelCustom {
    void renderAll();

    void renderPart(String partName);
}
