// Stand-in for Baubles' BaubleType: the kind of slot a bauble is worn in.
package baubles.api;

public enum BaubleType {
    RING
}
