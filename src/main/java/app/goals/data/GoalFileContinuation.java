/*
 * Holds suspension state for GoalRepository.saveImage. j stores the delivered result, sets the top
 * bit of label, and calls saveImage again with a null first argument and this object.
 */
package app.goals.data;

import java.io.File;

public final class GoalFileContinuation extends ja.c_2 {
    public Object result;
    public int label;
    public final GoalRepository repository;

    public File file;
    public String pathName;

    public GoalFileContinuation(GoalRepository repository, ja.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // Flags the call as a resumption of this continuation
        label |= Integer.MIN_VALUE;
        return repository.saveImage(null, this);
    }

}
