// Stand-in for metalib's PlaceType: where text is anchored.
package su.ixneren.lib.api.fonts;

public enum PlaceType {
    DEFAULT, CENTERED
}
