// Stand-in for Forge's AdvancedModelLoader: loads a model by its resource location. The stand-in draws nothing,
// so the model only keeps its location and drawing it, whole or by part, is a no-op.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader {
    public static IModelCustom loadModel(ResourceLocation resource) {
        return new IModelCustom() {
            public void renderAll() {
            }

            public void renderPart(String partName) {
            }

            @Override
            public String toString() {
                return resource.toString();
            }
        };
    }
}
