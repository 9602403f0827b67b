/*
 * Draws the quantum generator item, normally with the tier-0 resource. When the stack's
 * "recipeMultipartName" string has an entry in RenderMetaQuantumGenerator.modelsResource, that
 * entry's model and texture are used instead. The public renderItem sets the offset, scale and
 * blending. render binds the texture, resolves the model, pushes a centring rotation, applies the
 * per-view transform and draws with the animatable's colour. currentItemStack is set at the start
 * of render and read later when the animation event is built.
 */
package su.ixneren.ar1ls.tcaddon.client.render.metaQuantumGenerator;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.item.GeoItemBlock;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.client.geckoModel.GeckoModel;
import su.ixneren.lib.api.models.GeoModelResource;

public class RenderMetaQuantumGeneratorItem extends GeoItemRenderer<GeoItemBlock> {

    public static GeoModelResource model = GeoModelResource.of("textures/models/quantumGeneratorTier0", false, "metathaumcraft");

    public RenderMetaQuantumGeneratorItem() {
        super(new GeckoModel<>(model));
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack stack, Object... data) {
        GL11.glPushMatrix();
        GL11.glTranslatef(-0.5f, -0.5f-0.15f, -0.5f);
        GL11.glScalef(0.3f, 0.3f, 0.3f);
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        super.renderItem(type, stack, data);
        GL11.glPopMatrix();
    }

    @Override
    public void render(GeoItemBlock animatable, ItemStack itemStack, IItemRenderer.ItemRenderType type) {
        // Stored first because the private renderItem overload reads it when it builds the
        // animation event.
        this.currentItemStack = itemStack;

        ResourceLocation textureLocation = this.getTextureLocation(animatable);
        // The default texture is bound before getGeoModel runs, so a recipe texture bound inside
        // that method replaces it.
        bindTexture(textureLocation);

        GeoModel model = getGeoModel(animatable, itemStack);

        // This return comes before setupRenderState, so no matrix has been pushed yet and nothing
        // needs popping.
        if (model == null) return;

        // Задаем стейт рендера
        setupRenderState();

        // Рендерим все
        renderItem(type, animatable, model);

        // Сбрасываем состояние рендера
        resetRenderState();
    }

    private GeoModel getGeoModel(GeoItemBlock animatable, ItemStack itemStack) {
        GeoModel model = this.modelProvider.getModel(this.modelProvider.getModelLocation(animatable));
        // Null is passed as the fallback, so a stack without the tag skips the override and keeps
        // the default model.
        String recipeName = ItemNBTHelper.getString(itemStack, "recipeMultipartName", null);

        if (recipeName != null) {
            // An unknown recipe name gives null here. Both the default model and the texture
            // already bound by render then stay in use.
            GeoModelResource geoModelResource = RenderMetaQuantumGenerator.modelsResource.getOrDefault(recipeName, null);

            // Проверяем полученный ресурс
            if (geoModelResource != null) {
                // Биндим текстуру
                bindTexture(geoModelResource.textures[0].get());

                // Получаем ResourceLocation
                ResourceLocation modelLocation = geoModelResource.model.get();

                // Получаем GeoModel на основе ResourceLocation
                model = this.modelProvider.getModel(modelLocation);
            }
        }

        return model;
    }

    private void bindTexture(ResourceLocation textureLocation) {
        if (textureLocation != null) {
            Minecraft.func_71410_x().field_71446_o.func_110577_a(textureLocation);
        }
    }

    /**
     * The two translations sum to (0.5, -0.04, 0.5) before the 180 degree turn about Y. The push
     * must be matched by the pop in resetRenderState.
     */
    private void setupRenderState() {
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0F, 0.01F, 0.0F);
        GL11.glTranslatef(0.5F, -0.05F, 0.5F);
        GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
    }

    private void resetRenderState() {
        GL11.glPopMatrix();
    }

    /**
     * This overload has a different parameter list from the public renderItem, so the call from
     * render lands here and does not repeat the offset and scale setup. It feeds the current stack
     * and the client timer value, as the partial tick, into the provider's animation update before
     * drawing.
     */
    private void renderItem(IItemRenderer.ItemRenderType type, GeoItemBlock animatable, GeoModel model) {
        AnimationEvent<?> itemEvent = new AnimationEvent(
                animatable,
                0.0F, 0.0F,
                Minecraft.func_71410_x().field_71428_T.field_74281_c,
                false,
                Collections.singletonList(this.currentItemStack)
        );
        // Задаем анимации живому объекту
        this.modelProvider.setLivingAnimations(animatable, this.getUniqueID(animatable), itemEvent);

        // Рендер моделей в разных режимах
        switch (type) {
            case EQUIPPED_FIRST_PERSON:
                renderFirstPerson();
                break;
            case EQUIPPED:
                renderThirdPerson();
                break;
            case ENTITY:
                renderEntity();
                // In ENTITY mode, the frame transform is applied after the entity transform only
                // when RenderItem's static flag is set.
                if (RenderItem.field_82407_g) {
                    renderInFrame();
                }
                break;
            case INVENTORY:
                renderInventory();
                break;
            default:
                break;
        }

        // Получаем цвет рендера и рендерим
        Color renderColor = getRenderColor(animatable, 0.0F);
        // Colour channels arrive as 0-255 and are scaled to 0-1, so 255 gives 1.0 and 128 gives
        // about 0.502.
        render(model, animatable, 0.0F,
                renderColor.getRed() / 255.0F,
                renderColor.getGreen() / 255.0F,
                renderColor.getBlue() / 255.0F,
                renderColor.getAlpha() / 255.0F
        );
    }
}
