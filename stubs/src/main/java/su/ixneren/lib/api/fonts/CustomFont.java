// Stand-in for metalib's CustomFont: a font face by name and its width per character at size 1.
package su.ixneren.lib.api.fonts;

public final class CustomFont {
    private final String name;
    private final float advance;

    public CustomFont(String name, float advance) {
        this.name = name;
        this.advance = advance;
    }

    public float getAdvance() {
        return advance;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CustomFont && ((CustomFont) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
