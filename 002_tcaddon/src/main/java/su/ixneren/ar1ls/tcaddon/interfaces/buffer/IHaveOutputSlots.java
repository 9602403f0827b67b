package su.ixneren.ar1ls.tcaddon.interfaces.buffer;

/**
 * Помечает тайл, у которого есть выходные слоты
 */
public interface IHaveOutputSlots {
}
