package app.choice;

import java.util.List;
import java.util.Set;

/**
 * WorkManager's tag DAO: tags of a work spec.
 */
public interface WorkTagDao {
    void insertTags(String workSpecId, Set<String> tags);

    List<String> getTagsForWorkSpec(String workSpecId);
}
