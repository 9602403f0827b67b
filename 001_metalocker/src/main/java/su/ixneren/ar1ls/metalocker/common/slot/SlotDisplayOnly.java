/*
 * Slot that only displays an item and also pushes limit definitions to the repository. It has no
 * backing inventory and keeps its stack in its own field, and its placement check and take check
 * return false for any stack or player. putStackToMongo decides from the limit's type whether to
 * act at all, then processData chooses removal or update-or-add. Both paths turn the LimitObject
 * and its groups into documents and LimitData before calling LimitsRepository.
 */
package su.ixneren.ar1ls.metalocker.common.slot;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.bson.Document;

import su.ixneren.ar1ls.metalocker.api.interfaces.ICustomSlotSize;
import su.ixneren.ar1ls.metalocker.common.LimitsRepository;
import su.ixneren.ar1ls.metalocker.common.mongo.data.GroupData;
import su.ixneren.ar1ls.metalocker.common.mongo.data.LimitData;
import su.ixneren.ar1ls.metalocker.common.objects.GroupLimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitTypeEnum;

public class SlotDisplayOnly extends Slot implements ICustomSlotSize {

    /**
     * Holds the shown stack because the slot is built with a null inventory; null means the slot
     * is empty.
     */
    private ItemStack stack = null;

    public SlotDisplayOnly(int index, int x, int y) {
        // With a null inventory the slot has no container to read from, so the overrides here read
        // and write the field above instead.
        super(null, index, x, y);
    }

    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    @Override
    public ItemStack func_75211_c() {
        return stack;
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        // Null stacks and stacks whose field_77994_a is zero or below are stored as null, so the
        // field holds either null or a stack with a positive value there.
        if (stack != null && stack.field_77994_a > 0) {
            this.stack = stack;
        } else {
            this.stack = null;
        }
    }

    /**
     * Types BLOCK, TILE, FLOWER and APPLIEDPARTS all take the same path; any other enum value
     * falls to default and nothing is sent to the repository. A remove value of true deletes, and
     * false updates or adds.
     */
    public void putStackToMongo(LimitObject limitObject, boolean remove) {
        LimitTypeEnum.getByName(limitObject.getType());
        switch (LimitTypeEnum.getByName(limitObject.getType())) {
            case BLOCK:
                processData(limitObject, remove);
                break;
            case TILE:
                processData(limitObject, remove);
                break;
            case FLOWER:
                processData(limitObject, remove);
                break;
            case APPLIEDPARTS:
                processData(limitObject, remove);
                break;
            default:
                break;
        }
    }

    private void processData(LimitObject limitObject, boolean remove) {
        if (remove) {
            removeData(limitObject);
        } else {
            updateOrAddData(limitObject);
        }
    }

    private void removeData(LimitObject limitObject) {
        // Each group entry is rebuilt as GroupData and converted to a Document, keeping the list
        // order of limitObject.getGroup().
        ArrayList<Document> group = new ArrayList<>();
        for (GroupLimitObject groupLimitObject : limitObject.getGroup()) {
            Document groupDataDocument = LimitsRepository.getInstance().groupDataToDocument(
                    GroupData.of(groupLimitObject.getLimitItemId(), groupLimitObject.getLimitName(), groupLimitObject.getNbt(), groupLimitObject.getMeta(), groupLimitObject.getType())
            );
            group.add(groupDataDocument);
        }

        // The LimitData carries every field of the LimitObject plus the converted group documents.
        LimitData data = LimitData.of(
                limitObject.getLimitItemId(), limitObject.getLimitName(), limitObject.getNbt(),
                limitObject.getMeta(), limitObject.getLimitCount(), limitObject.isWorldLimit(),
                limitObject.getType(), limitObject.getGroupName(), group
        );

        // The boolean returned by remove only selects which console message is printed.
        if (LimitsRepository.getInstance().remove(data)) {
            System.out.println("Лимит для " + limitObject.getLimitName() + " удалён");
        } else {
            System.out.println("Лимит для " + limitObject.getLimitName() + " не существует");
        }
    }

    private void updateOrAddData(LimitObject limitObject) {
        ArrayList<Document> group = new ArrayList<>();
        for (GroupLimitObject groupLimitObject : limitObject.getGroup()) {
            Document groupDataDocument = LimitsRepository.getInstance().groupDataToDocument(
                    GroupData.of(groupLimitObject.getLimitItemId(), groupLimitObject.getLimitName(), groupLimitObject.getNbt(), groupLimitObject.getMeta(), groupLimitObject.getType())
            );
            group.add(groupDataDocument);
        }

        LimitData data = LimitData.of(
                limitObject.getLimitItemId(), limitObject.getLimitName(), limitObject.getNbt(),
                limitObject.getMeta(), limitObject.getLimitCount(), limitObject.isWorldLimit(),
                limitObject.getType(), limitObject.getGroupName(), group
        );

        // Update is tried first, and add only when update returns false; if both return false,
        // only a message is printed.
        if (LimitsRepository.getInstance().updateLimitData(data)) {
            System.out.println("Лимит для " + limitObject.getLimitName() + " обновлён");
        } else if (LimitsRepository.getInstance().add(data)) {
            System.out.println("Лимит для " + limitObject.getLimitName() + " добавлен");
        } else {
            System.out.println("Лимит для " + limitObject.getLimitName() + " невозможно добавить или обновить");
        }
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return false;
    }

    /**
     * Reports 32 on both axes through ICustomSlotSize, so the slot is 32 by 32.
     */
    @Override
    public int getXSize() {
        return 32;
    }

    @Override
    public int getYSize() {
        return 32;
    }
}
