package w;

/**
 * A container's dependency graph; {@link #b} asks for it to be built again.
 */
public final class DependencyGraph {
    public boolean b;
}
