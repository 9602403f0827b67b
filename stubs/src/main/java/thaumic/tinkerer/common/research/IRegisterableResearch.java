// Stand-in for Thaumic Tinkerer's research registration entry (the addon only names the type).
package thaumic.tinkerer.common.research;

public interface IRegisterableResearch {
}
