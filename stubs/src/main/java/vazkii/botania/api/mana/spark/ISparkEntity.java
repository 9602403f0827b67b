// Stand-in for Botania's ISparkEntity: the mark of a spark entity that moves mana between attachable blocks.
package vazkii.botania.api.mana.spark;

public interface ISparkEntity {
}
