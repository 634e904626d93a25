// Stand-in for org.bukkit.Particle of the Paper API: only the particles and data that the
// plug-in uses.
package org.bukkit;

public enum Particle {
    DUST,
    REVERSE_PORTAL;

    /** The data of a DUST particle: its colour and size. */
    public static class DustOptions {

        private final Color color;
        private final float size;

        public DustOptions(Color color, float size) {
            this.color = color;
            this.size = size;
        }

        public Color getColor() {
            return color;
        }
    }
}
