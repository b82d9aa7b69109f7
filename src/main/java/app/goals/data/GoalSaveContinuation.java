/*
 * Suspension state for GoalRepository.replaceGoalImage. Its fields hold a file, a goal, a file
 * name and a second repository reference. j stores the result, sets the top bit of label, and
 * calls replaceGoalImage with two null arguments and this object.
 */
package app.goals.data;

import com.draronex.cyvifen.domain.goals.Goal;

import java.io.File;

public final class GoalSaveContinuation extends ja.c_2 {
    public Object result;
    public int label;
    public final GoalRepository repository;

    public File file;
    public Goal goal;

    public String fileName;

    public GoalRepository store;

    public GoalSaveContinuation(GoalRepository repository, ja.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // Flags the call as a resumption of this continuation
        label |= Integer.MIN_VALUE;
        return repository.replaceGoalImage(null, null, this);
    }
}
