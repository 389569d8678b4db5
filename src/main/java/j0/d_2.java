package j0;

/**
 * A further interface of the merged MultiTypeHolder (R8 name d_2); nothing here calls a member of it.
 */
public interface d_2 {
}
