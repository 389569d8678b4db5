package n2;

import java.util.List;
import java.util.Set;

/**
 * WorkManager's tag DAO as the merged code reads it (R8 name u_2): tags of a work spec.
 */
public interface u_2 {
    void insertTags(String workSpecId, Set<String> tags);

    List<String> getTagsForWorkSpec(String workSpecId);
}
