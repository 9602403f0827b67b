/*
 * Turns each constant's dotted localization key, built once at enum setup by putting the fixed
 * prefix "metathaumcraft" into a "%s..." pattern, into translated text on demand. The keys are
 * grouped by feature: tool modes, machine GUIs, the engineers key's mode names and chat
 * notifications, the item filter and backpack tooltips. Callers keep only the constant and call
 * getString when drawing or sending text, so the enum stores keys and never translated strings.
 */
package su.ixneren.ar1ls.tcaddon.common.objects;

import net.minecraft.util.StatCollector;

public enum MetaLangEnum {
    /**
     * The format call runs once per constant when the enum class initializes, so this one stores
     * "metathaumcraft.misc.guiMetaDeconstructionTable.aspect.amount". The key path after the
     * prefix must match the language file exactly.
     */
    DECONSTRUCTION_TABLE_GUI_ASPECT_TOOLTIP(String.format("%s.misc.guiMetaDeconstructionTable.aspect.amount", "metathaumcraft")),
    PURE_DAISY_NAME(String.format("%s.gui.guiAdvMetaPureDaisy.name", "metathaumcraft")),
    TOOL_HELPER_ERROR_MESSAGE(String.format("%s.misc.error.mode.message", "metathaumcraft")),
    WARDING_STONE_MODE(String.format("%s.misc.wardingstone.mode", "metathaumcraft")),
    UPDATE_MODE(String.format("%s.misc.change.mode", "metathaumcraft")),
    UPDATE_MODE_COOLDOWN(String.format("%s.misc.warding.cooldown", "metathaumcraft")),
    DIMENSION_CONQUEROR_ARROW(String.format("%s.misc.dimensionConqueror.arrow", "metathaumcraft")),


    BREAKER_INFO(String.format("%s.misc.breaker.mode", "metathaumcraft")),
    SWORD_INFO(String.format("%s.misc.sword.mode", "metathaumcraft")),
    HOE_INFO(String.format("%s.misc.hoe.mode", "metathaumcraft")),
    PICK_AXE_INFO(String.format("%s.misc.pickAxe.mode", "metathaumcraft")),
    SHOVEL_INFO(String.format("%s.misc.shovel.mode", "metathaumcraft")),
    /**
     * Key paths do not follow one scheme: this one has no "misc" segment, and some other constants
     * have none either. Copy a key from its constant, not from a neighbour's pattern.
     */
    RECIPE_INFO_TOOLTIP(String.format("%s.recipe.nei", "metathaumcraft")),
    WARNING_TILE_IS_LIMIT_TO_WORLD(String.format("%s.warning.tile.limit.world", "metathaumcraft")),
    LIMIT_TILE_TO_WORLD(String.format("%s.tile.limit.world", "metathaumcraft")),

    GUI_ADV_HELL_FURNACE_HEAT_STRING(String.format("%s.gui.adv.hell.furnace.heat", "metathaumcraft")),


    /**
     * The numeric suffixes make two separate keys, one per tooltip line, not a single indexed
     * entry.
     */
    I_MODE_TOOL_TOOLTIP_DESC_0(String.format("%s.tooltip.mode.tool_0", "metathaumcraft")),
    I_MODE_TOOL_TOOLTIP_DESC_1(String.format("%s.tooltip.mode.tool_1", "metathaumcraft")),

    I_COOLDOWN_ENGINEERS_KEY_TOOL(String.format("%s.engineers.key.cooldown", "metathaumcraft")),

    GUI_Q_GEN_ENERGY_STORAGE_STRING(String.format("%s.gui.qGen.energy.storage", "metathaumcraft")),
    GUI_Q_GEN_ENERGY_TOOLTIP_TITLE(String.format("%s.gui.qGen.tooltip.title", "metathaumcraft")),
    GUI_Q_GEN_ENERGY_MAX_STORAGE_STRING(String.format("%s.gui.qGen.energy.max.storage", "metathaumcraft")),
    GUI_Q_GEN_ENERGY_MAX_ENERGY_OUT_STRING(String.format("%s.gui.qGen.energy.energy.out", "metathaumcraft")),
    GUI_Q_GEN_ENERGY_MAX_GENERATION_STRING(String.format("%s.gui.qGen.energy.generation", "metathaumcraft")),

    ITEM_ELEMENTAL_LENS_TOOLTIP(String.format("%s.misc.tooltip.lens.storage", "metathaumcraft")),

    //~Engineers key
    ITEM_ENGINEERS_KEY_MODE_CONSTRUCT_MULTIPART(String.format("%s.misc.mode.construct.multipart.name", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_MODE_LINK_ASPECT_PYLON(String.format("%s.misc.mode.link.aspect.pylon.name", "metathaumcraft")),
    /**
     * Key of the engineers key's mode label. The individual mode names have their own constants
     * with a ".name" suffix.
     */
    ITEM_ENGINEERS_KEY_MODE(String.format("%s.misc.mode.engineers.key", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_MODE_UNBIND_ASPECT_PYLON(String.format("%s.misc.mode.unbind.aspect.pylon.name", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_NOTIFY_TITLE(String.format("%s.misc.notify.title", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_OUT_OF_RANGE(String.format("%s.misc.notify.out.of.range", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_NOTIFY_ERROR_UNBIND(String.format("%s.misc.notify.error.unbind", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_NOTIFY_SUCCESSFUL_UNBIND(String.format("%s.misc.notify.successful.unbind", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_NOTIFY_SUCCESSFUL_BIND(String.format("%s.misc.notify.successful.bind", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_NOTIFY_SUCCESSFUL_SELECT_PYLON(String.format("%s.misc.notify.successful.select.pylon", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_NOTIFY_SUCCESSFUL_CLEAR(String.format("%s.misc.notify.successful.clear", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_NOTIFY_SUCCESSFUL_BUILD(String.format("%s.misc.notify.successful.build", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_NOTIFY_ERROR_NO_MULTIPART(String.format("%s.misc.notify.error.no.multipart", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_NOTIFY_ERROR_WRONG_BLOCK(String.format("%s.misc.notify.error.wrong.block", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_NOTIFY_ERROR_ACTIVATE_POSITION(String.format("%s.misc.notify.error.activate.position", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_NOTIFY_ERROR_DIMENSIONS(String.format("%s.misc.notify.error.dimensions", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_NOTIFY_ERROR_RESEARCH(String.format("%s.misc.notify.error.research", "metathaumcraft")),
    ITEM_ENGINEERS_KEY_NOTIFY_ERROR_VIS(String.format("%s.misc.notify.error.vis", "metathaumcraft")),


    // ~Filter
    ITEM_FILTER_MODE(String.format("%s.misc.filter.mode", "metathaumcraft")),
    ITEM_FILTER_NAME_BLACKLIST(String.format("%s.misc.filter.mode.blacklist", "metathaumcraft")),
    ITEM_FILTER_NAME_WHITELIST(String.format("%s.misc.filter.mode.whitelist", "metathaumcraft")),

    //~Backpack
    BACKPACK_TOOLTIP_STRING_UNIQUE(String.format("%s.misc.backpack.tooltip.unique", "metathaumcraft")),
    /**
     * The space inside the call has no effect; the key comes out in the same form as the others.
     */
    BACKPACK_TOOLTIP_STRING_PRESS_SHIFT_TO_FULL_VIEW(String.format( "%s.misc.backpack.tooltip.shift.view", "metathaumcraft")),
    BACKPACK_TOOLTIP_STRING_CONTAINS_ITEM(String.format("%s.misc.backpack.tooltip.contains.item", "metathaumcraft")),
    BACKPACK_TOOLTIP_STRING_AND_ANOTHER_ITEMS(String.format("%s.misc.backpack.tooltip.and.another.items", "metathaumcraft")),
    BACKPACK_TOOLTIP_STRING_ITEM(String.format("%s.misc.backpack.tooltip.item", "metathaumcraft")),
    BACKPACK_TOOLTIP_STRING_SCROLL_ITEM_LIST(String.format("%s.misc.backpack.tooltip.scroll.item.list", "metathaumcraft")),
    /**
     * This lone semicolon ends the constant list and must stay before the field and constructor;
     * the trailing comma before it is legal.
     */
    ;

    /**
     * Holds the full untranslated key, fixed for the life of the constant.
     */
    private final String string;

    MetaLangEnum(String string) {
        this.string = string;
    }

    /**
     * Passes the stored key to StatCollector on every call. Nothing translated is cached, so each
     * call uses whatever language table is loaded at that moment.
     */
    public String getString() {
        return StatCollector.func_74838_a(string);
    }
}
