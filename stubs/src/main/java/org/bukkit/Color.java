// Stand-in for org.bukkit.Color of the Paper API: an RGB colour, with the members the plug-in
// calls, compared by value.
package org.bukkit;

public final class Color {

    public static final Color GREEN = fromRGB(0, 128, 0);

    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static Color fromRGB(int red, int green, int blue) {
        if ((red | green | blue) < 0 || red > 255 || green > 255 || blue > 255) {
            throw new IllegalArgumentException("RGB values must each be from 0 to 255");
        }
        return new Color(red, green, blue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color color && color.red == red && color.green == green && color.blue == blue;
    }

    @Override
    public int hashCode() {
        return (red << 16) | (green << 8) | blue;
    }

    @Override
    public String toString() {
        // Real Bukkit prints the colour in hex; this stub prints three decimal channels.
        return "Color[" + red + "," + green + "," + blue + "]";
    }
}
