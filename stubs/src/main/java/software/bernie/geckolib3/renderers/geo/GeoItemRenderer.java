// Stand-in for GeckoLib's GeoItemRenderer: the item renderer of an animated item. It binds the texture and
// runs the item's animation controllers with the rendered stack; the model itself is not drawn (no OpenGL).
package software.bernie.geckolib3.renderers.geo;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class GeoItemRenderer<T extends Item & IAnimatable> implements IItemRenderer {
    protected AnimatedGeoModel<T> modelProvider;
    protected ItemStack currentItemStack;

    public GeoItemRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void renderItem(ItemRenderType type, ItemStack stack, Object... data) {
        render((T) stack.func_77973_b(), stack, type);
    }

    public void render(T animatable, ItemStack itemStack, ItemRenderType type) {
        currentItemStack = itemStack;
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(animatable));
        AnimationEvent<T> event = new AnimationEvent<>(animatable, 0, 0, 0, false, Collections.singletonList(itemStack));
        modelProvider.setLivingAnimations(animatable, getUniqueID(animatable), event);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(getTextureLocation(animatable));
        Color color = getRenderColor(animatable, 0);
        render(model, animatable, 0, color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, color.getAlpha() / 255f);
    }

    /** Draws the model's bones; nothing is drawn here. */
    public void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {
    }

    /** The view transforms per kind of rendering: matrix moves, nothing here. */
    protected void renderFirstPerson() {
    }

    protected void renderThirdPerson() {
    }

    protected void renderEntity() {
    }

    protected void renderInFrame() {
    }

    protected void renderInventory() {
    }

    public ResourceLocation getTextureLocation(T instance) {
        return modelProvider.getTextureLocation(instance);
    }

    /** One animation instance per item. */
    public Integer getUniqueID(T animatable) {
        return System.identityHashCode(animatable);
    }

    public Color getRenderColor(T animatable, float partialTicks) {
        return Color.ofRGBA(255, 255, 255, 255);
    }
}
