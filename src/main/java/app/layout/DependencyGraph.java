package app.layout;

/**
 * A container's dependency graph; {@link #needBuildGraph} asks for it to be built again.
 */
public final class DependencyGraph {
    public boolean needBuildGraph;
}
